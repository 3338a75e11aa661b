package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * A stand-in for the applet host (a browser's applet plug-in or the JDK's
 * appletviewer), none of which runs on this JDK.  It creates the applet,
 * hands it its parameters, code base, status line and images, shows it in
 * a Frame with a status line under it, and calls init() and start().
 *
 * Usage: java -cp target/classes appletviewer.AppletViewer CLASS WIDTH HEIGHT [name=value ...]
 */
public class AppletViewer implements AppletStub, AppletContext {
    public final Applet applet;
    public final Frame frame;
    public final Label status = new Label();
    protected Hashtable parameters = new Hashtable();

    public AppletViewer (String className, int width, int height, String[] arguments) throws Exception {
        for (int i = 0; i < arguments.length; i++) {
            int index = arguments[i].indexOf('=');
            parameters.put(arguments[i].substring(0, index), arguments[i].substring(index + 1));
        }
        applet = (Applet) Class.forName(className).newInstance();
        applet.setStub(this);
        // The applet's bounds start at (0,0) of its container, as on a page.
        Panel page = new Panel(null);
        page.setPreferredSize(new Dimension(width, height));
        applet.setBounds(0, 0, width, height);
        page.add(applet);
        frame = new Frame(className);
        frame.add(page, BorderLayout.CENTER);
        frame.add(status, BorderLayout.SOUTH);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing (WindowEvent e) {
                close();
                System.exit(0);
            }
        });
        frame.pack();
        // As in a host, the applet is shown once init() is done.
        applet.init();
        applet.validate();
        frame.setVisible(true);
        applet.start();
    }

    /**
    * Stop and destroy the applet, and close its window.
    */
    public void close () {
        applet.stop();
        applet.destroy();
        frame.dispose();
    }

    public static void main (String[] args) throws Exception {
        String[] arguments = new String[args.length - 3];
        System.arraycopy(args, 3, arguments, 0, arguments.length);
        new AppletViewer(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]), arguments);
    }

    // AppletStub

    public boolean isActive () {
        // Always true in this stub, even before start() and after stop(); a real host reports true
        // only while the applet is started.
        return true;
    }

    public URL getDocumentBase () {
        // Gives the code base in this stub; a real host gives the URL of the page that holds the
        // applet.
        return getCodeBase();
    }

    /**
    * The folder that the applet's classes were loaded from.
    */
    public URL getCodeBase () {
        return applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    }

    public String getParameter (String name) {
        return (String) parameters.get(name);
    }

    public AppletContext getAppletContext () {
        return this;
    }

    public void appletResize (int width, int height) {
    }

    // AppletContext

    public AudioClip getAudioClip (URL url) {
        return null;
    }

    public Image getImage (URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet (String name) {
        return null;
    }

    public Enumeration getApplets () {
        return new Vector().elements();
    }

    public void showDocument (URL url) {
    }

    public void showDocument (URL url, String target) {
    }

    public void showStatus (String text) {
        status.setText(text);
    }

    public void setStream (String key, InputStream stream) {
    }

    public InputStream getStream (String key) {
        return null;
    }

    public Iterator getStreamKeys () {
        return null;
    }

}
