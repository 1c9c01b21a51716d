/*
 * Fills three rectangles centred on x: a top bar and a bottom bar, each width wide and
 * openingBottomLeft tall, joined by a column openingWidth wide.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Color;
import java.awt.Graphics;

public class Shapes {
	public static void fillCross(Graphics g, Color color, boolean useXOR, Color xorColor, int x, int top, int bottom, int width, int openingBottomLeft, int openingWidth) {
		if (useXOR) {
			g.setXORMode(xorColor);
		} else {
			g.setPaintMode();
		}
		g.setColor(color);
		int left = x - width / 2;
		g.fillRect(left, top, width, openingBottomLeft);
		g.fillRect(x - openingWidth / 2, top + openingBottomLeft, openingWidth, bottom - openingBottomLeft - openingBottomLeft - top);
		g.fillRect(left, bottom - openingBottomLeft, width, openingBottomLeft);
		// Switches back to paint mode so later drawing is not XORed.
		if (useXOR) {
			g.setPaintMode();
		}
	}
}
