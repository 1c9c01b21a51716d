package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;

/**
 * The multi-line TextWidget under the names the alert window uses.
 */
public class KTextArea extends TextWidget {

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
        return true;
    }

    public void draw(Graphics g) {
        paint(g);
    }
}
