package com.amazon.ebook.framework.gui.foundation;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A Button whose measure is its preferred size.
 */
public class KButton extends Button implements SelectableComponent {

    public KButton(String text) {
        super(text);
    }

    public Dimension measure(Graphics g) {
        return getPreferredSize(g);
    }
}
