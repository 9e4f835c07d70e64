/*
 * Stand-in for the Star handset runtime: a canvas drawn in a desktop window, which turns key
 * presses into the handset's key events.
 */
package com.nttdocomo.ui;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;

public abstract class Canvas extends JComponent {
    protected Canvas() {
        setPreferredSize(new Dimension(240, 320));
        setFocusable(true);
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int code = key(e.getKeyCode());
                if (code >= 0) {
                    processEvent(Display.KEY_PRESSED_EVENT, code);
                }
            }
        });
    }

    static int key(int vk) {
        switch (vk) {
            case KeyEvent.VK_LEFT: return Display.KEY_LEFT;
            case KeyEvent.VK_UP: return Display.KEY_UP;
            case KeyEvent.VK_RIGHT: return Display.KEY_RIGHT;
            case KeyEvent.VK_DOWN: return Display.KEY_DOWN;
            case KeyEvent.VK_ENTER: return Display.KEY_SELECT;
            case KeyEvent.VK_2: return Display.KEY_2;
            case KeyEvent.VK_4: return Display.KEY_4;
            case KeyEvent.VK_5: return Display.KEY_5;
            case KeyEvent.VK_6: return Display.KEY_6;
            case KeyEvent.VK_8: return Display.KEY_8;
            // In this stub, any key not listed gives -1 and sends no event, whereas the handset
            // runtime also reports keys such as the other digits.
            default: return -1;
        }
    }

    protected void paintComponent(java.awt.Graphics g) {
        paint(new Graphics(g));
    }

    public abstract void paint(Graphics g);

    public void processEvent(int type, int param) {
    }
}
