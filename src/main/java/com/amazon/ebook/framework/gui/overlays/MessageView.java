/*
 * Wraps a MessageContentPanel as a feature view: painting and the preferred height come from the
 * panel, and key events are ignored.
 */
package com.amazon.ebook.framework.gui.overlays;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

/**
 * A feature view with a title and a wrapped message (drawn by a MessageContentPanel).
 */
public class MessageView extends FeatureView {
    private final MessageContentPanel panel;

    public MessageView(String title, String message) {
        panel = new MessageContentPanel(title, message);
    }

    public void paint(Graphics g) {
        panel.paint(g);
    }

    public int getPreferredHeight() {
        return panel.getPreferredHeight();
    }

    /**
     * The panel is given the view's bounds, so it paints and measures its wrapped message within
     * the same box.
     */
    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, h);
        panel.setBounds(x, y, w, h);
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }
}
