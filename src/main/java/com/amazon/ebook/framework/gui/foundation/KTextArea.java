package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;

/**
 * The multi-line TextWidget of the alert window.
 */
public class KTextArea extends TextWidget {

    /**
     * On by default, so every setText repaints until this is turned off.
     */
    private boolean autoRepaint = true;

    public void setMultiLine(boolean multiLine) {
        setWordWrap(multiLine);
    }

    public void setLeading(int leading) {
        setLineSpacing(leading);
    }

    /** Whether setText repaints the area at once. */
    public void setAutoRepaint(boolean b) {
        autoRepaint = b;
    }

    public boolean setText(String s) {
        super.setText(s);
        if (autoRepaint) {
            repaint();
        }
        // Always returns true.
        return true;
    }

    /** Whether the area is filled with its background colour before the text is drawn. */
    public void setFilled(boolean b) {
        filled = b;
    }

    /** Number of lines the text takes at the current width. */
    public int getLineCount() {
        // Lays the text out again on every call.
        return layout(maxLines).size();
    }

    public void draw(Graphics g) {
        // draw and paint do the same thing.
        paint(g);
    }

}
