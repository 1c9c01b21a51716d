/*
 * JTextArea with the same size rules as StretchyLabel: width stretches from 0 to Short.MAX_VALUE
 * by default, and a set height is reported by every size hint until resetHeight restores the text
 * area's own heights.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JTextArea;

public class StretchyTextArea extends JTextArea {

    private final static int UNSET_HEIGHT = -1;

	private int height = UNSET_HEIGHT;

    private boolean stretchable = true;

	public StretchyTextArea(final String text) {
        this(text, UNSET_HEIGHT);
	}

	public StretchyTextArea(final String text, final int height) {
        super(text);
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
	
    /**
     * JComponent passes this request up to an enclosing viewport, so the empty override keeps
     * caret and selection changes from scrolling a surrounding scroll pane.
     */
    @Override
    public void scrollRectToVisible(Rectangle rectangle){
    	// intentionally does nothing: the text area never scrolls itself into view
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
