/*
 * Panel stacking children top to bottom that a scroll pane scrolls vertically only. With no width
 * given it tracks the viewport width; with one, that width replaces the width in all three size
 * hints while heights come from the layout.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.Scrollable;

public class VerticalScrollablePanel extends JPanel
implements Scrollable {
    private static final float scrollFraction = .8f;
    public static final int UNSPECIFIED_WIDTH = -1;
    
    private final int width;
    public VerticalScrollablePanel() {
        this(UNSPECIFIED_WIDTH);
    }
    
    public VerticalScrollablePanel(final int width) {
        this.width = width;
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }
	
	/**
	 * Uses the layout's preferred size, not the fixed-width one from getPreferredSize.
	 */
	public Dimension getPreferredScrollableViewportSize() {
		return super.getPreferredSize();
	}

	/**
	 * Unit and block steps are both 80% of the visible height whatever the orientation or
	 * direction, so a 500-pixel view moves 400 pixels and keeps 100 in sight.
	 */
	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		return (int)(visibleRect.height * scrollFraction);
	}

    @Override
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return (int)(visibleRect.height * scrollFraction);
    }

    public boolean getScrollableTracksViewportWidth() {
        return width == UNSPECIFIED_WIDTH;
    }

    /**
     * Never tracks the viewport height, so taller content scrolls.
     */
    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
    
    @Override
    public Dimension getMinimumSize(){
        return new Dimension(
            width == UNSPECIFIED_WIDTH ? super.getMinimumSize().width : width,
            super.getMinimumSize().height
        );
    }
    
    @Override
    public Dimension getMaximumSize(){
        return new Dimension(
            width == UNSPECIFIED_WIDTH ? super.getMaximumSize().width : width,
            super.getMaximumSize().height
        );
    }
    
    @Override
    public Dimension getPreferredSize(){
        return new Dimension(
            width == UNSPECIFIED_WIDTH ? super.getPreferredSize().width : width,
            super.getPreferredSize().height
        );
    }
}
