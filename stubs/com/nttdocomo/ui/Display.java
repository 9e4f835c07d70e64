/*
 * Stand-in for the Star handset runtime: the handset screen is a desktop window sized like it.
 */
package com.nttdocomo.ui;

import javax.swing.JFrame;

public class Display {
    public static final int KEY_PRESSED_EVENT = 0;

    public static final int KEY_2 = 2;

    public static final int KEY_4 = 4;

    public static final int KEY_5 = 5;

    public static final int KEY_6 = 6;

    public static final int KEY_8 = 8;

    public static final int KEY_LEFT = 16;

    public static final int KEY_UP = 17;

    public static final int KEY_RIGHT = 18;

    public static final int KEY_DOWN = 19;

    public static final int KEY_SELECT = 20;

    static JFrame frame;

    public static void setCurrent(Canvas canvas) {
        if (frame == null) {
            frame = new JFrame();
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setResizable(false);
        }
        frame.setContentPane(canvas);
        frame.pack();
        frame.setVisible(true);
        canvas.requestFocusInWindow();
    }
}
