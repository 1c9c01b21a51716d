package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel with associated layout manager that has a method to prevent it's working contents from being pegged to 
 * the size of the largest item in it, allowing the allocation of the panel to determine the size of it's contents
 * instead.  This is termed <b>stretchable</b>.  Items instantiated as non-stretchable are pegged to their default
 * height and width by the frameworks minimum, preferred and maximum size contracts.
 *  
 */
public class StretchyBoxPanel extends JPanel {

    /**
     * -1 marks no fixed height, so the sizes from the superclass are used.
     */
    private final static int UNSET_HEIGHT = -1;

	private int height = UNSET_HEIGHT;

    private boolean stretchable = true;

	public StretchyBoxPanel(final int type) {
        this(type, UNSET_HEIGHT);
	}

	public StretchyBoxPanel(final int type, final int height) {
        super();
        // type is a BoxLayout axis constant.
        this.setLayout(new BoxLayout(this, type));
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
        // Width and height are chosen separately: a fixed height still leaves the width
        // stretchable.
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
