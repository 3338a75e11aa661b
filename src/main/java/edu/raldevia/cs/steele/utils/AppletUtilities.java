/*
 * Reads applet parameters as typed values with a fallback default.
 */
package edu.raldevia.cs.steele.utils;

import java.applet.Applet;

public abstract class AppletUtilities {

    /**
    * Get an "int" parameter.
    */
    public static int getInt (Applet applet, String name, int defaultValue) {
        String value = applet.getParameter(name);
        // A missing or unparsable value, such as "abc" or " 20" with its space, returns
        // defaultValue.
        if (value != null) {
            try {
                return Integer.parseInt(value);
            }
            catch (NumberFormatException e) {
            }
        }
        return defaultValue;
    }

}
