/*
 * An applet that builds an AnimatedCanvas named by its "component" parameter, sizes it to the
 * applet, and forwards start and stop to it.
 */
package edu.raldevia.cs.steele.utils;

import java.applet.Applet;
import java.awt.Graphics;

/**
 * "ComponentRunner" is a driver applet that instantiates and initializes an AnimatedCanvas.
 */
public class ComponentRunner extends Applet {
    protected AnimatedCanvas component;

    public Class getTargetClass () {
        String className = getParameter("component");
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e.toString());
        }
    }

    public AnimatedCanvas createTargetComponent () {
        try {
            // Needs a no-argument constructor; a class that is not an AnimatedCanvas fails the
            // cast and is rethrown as a RuntimeException.
            return (AnimatedCanvas) getTargetClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
    * Initialize the component instance of the specified target class.
    */
    public void init () {
        // With no layout manager, the bounds set next are kept.
        setLayout(null);
        component = createTargetComponent();
        component.setBounds(getBounds());
        add(component);
        // Called after setBounds, since a component such as Tiles sizes its board from getBounds
        // during init.
        component.init(this);
        repaint();
        component.repaint();
    }

    public void start () {
        component.start();
    }

    public void stop () {
        component.stop();
    }

    public void update (Graphics g) {
        paint(g);
    }

}
