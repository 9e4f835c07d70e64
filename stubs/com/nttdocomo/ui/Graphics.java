/*
 * Stand-in for the Star handset runtime: draws on a desktop window's graphics.
 */
package com.nttdocomo.ui;

import java.awt.Color;

public class Graphics {
    final java.awt.Graphics g;

    Graphics(java.awt.Graphics g) {
        this.g = g;
    }

    // Colours are 0xAARRGGBB.
    public void setColor(int color) {
        g.setColor(new Color(color, true));
    }

    public void fillRect(int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public void drawString(String str, int x, int y) {
        g.drawString(str, x, y);
    }
}
