/*
 * JLabel whose size hints let its container decide its width while holding a chosen height. When
 * stretchable, the default, width runs from 0 to Short.MAX_VALUE; otherwise the label's own widths
 * are used.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import java.awt.Dimension;

import javax.swing.JLabel;

public class StretchyLabel extends JLabel {

    private final static int UNSET_HEIGHT = -1;

	/**
	 * UNSET_HEIGHT means the label's own heights apply; any other value becomes the minimum,
	 * preferred and maximum height, so height 20 while stretchable gives sizes from 0x20 to
	 * 32767x20.
	 */
	private int height = UNSET_HEIGHT;

    private boolean stretchable = true;

	public StretchyLabel(final String label) {
        this(label, UNSET_HEIGHT);
	}

	public StretchyLabel(final String label, final int height) {
        super(label);
        this.height = height;
	}

    public void setStretchable(boolean stretchable) {
        this.stretchable = stretchable;
    }

	public void resetHeight() {
		height = UNSET_HEIGHT;
	}

	public void setHeight(int height) {
		this.height = height;
	}

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(stretchable ? 0 : super.getMinimumSize().width,
                height == UNSET_HEIGHT ? super.getMinimumSize().height : height);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(stretchable ? Short.MAX_VALUE : super.getPreferredSize().width,
                height == UNSET_HEIGHT ? super.getPreferredSize().height : height);
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(stretchable ? Short.MAX_VALUE : super.getMaximumSize().width,
                height == UNSET_HEIGHT ? super.getMaximumSize().height : height);
    }
}
