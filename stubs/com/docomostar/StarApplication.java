/*
 * Stand-in for the Star handset runtime, so PulseRing builds and runs on a desktop: it does the
 * handset's part of starting an application.
 */
package com.docomostar;

import javax.swing.SwingUtilities;

public abstract class StarApplication {
    public abstract void started();

    // Creates the application class named by args[0] and calls its started() on the event thread.
    public static void main(String[] args) throws Exception {
        StarApplication app = (StarApplication) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        SwingUtilities.invokeLater(app::started);
    }
}
