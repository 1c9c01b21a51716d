package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * A panel that can be used in the viewport of a {@link JScrollPane}. It uses the {@link BoxLayout}
 * to vertically stack the panels and allows the the option of controlling the horizontal
 * flexibility. Unit and block increments scroll by the visible height minus a reserved height.
 */
public class VerticalScrollablePanel extends JPanel implements Scrollable {
	public static final int UNSET_SIZE = -1;
	private final int width;
	private int reservedHeight = 0;

	public VerticalScrollablePanel() {
		this(UNSET_SIZE);
	}

	/**
	 * @param width The width to use instead of the natural width contained in the panel. If set to
	 *        {@link VerticalScrollablePanel#UNSET_SIZE} it allows for the container no size
	 *        limitations in the horizontal direction.
	 */
	public VerticalScrollablePanel(int width) {
		this.width = width;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/**
	 * This amount of height will be discounted to compute unit and block scroll.
	 *
	 * @param reservedHeight the height to discount
	 */
	public void setReservedHeight(int reservedHeight) {
		this.reservedHeight = reservedHeight;
	}

	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return super.getPreferredSize();
	}

	@Override
	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		// Clamped at 0 so a reserved height larger than the view never yields a negative
		// increment.
		return Math.max(visibleRect.height - reservedHeight, 0);
	}

	@Override
	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		return Math.max(visibleRect.height - reservedHeight, 0);
	}

	/**
	 * With no fixed width the panel follows the viewport width, so there is no horizontal
	 * scrolling.
	 */
	@Override
	public boolean getScrollableTracksViewportWidth() {
		return width == UNSET_SIZE;
	}

	/**
	 * Height never tracks the viewport, so content taller than the view scrolls vertically.
	 */
	@Override
	public boolean getScrollableTracksViewportHeight() {
		return false;
	}

	@Override
	public Dimension getMinimumSize() {
		int currentWidth = (width == -1)? super.getMinimumSize().width : width;
		return new Dimension(currentWidth, super.getMinimumSize().height);
	}

	@Override
	public Dimension getMaximumSize() {
		int currentWidth = (width == -1)? super.getMaximumSize().width : width;
		return new Dimension(currentWidth, super.getMaximumSize().height);
	}

	@Override
	public Dimension getPreferredSize() {
		int currentWidth = (width == -1)? super.getPreferredSize().width : width;
		return new Dimension(currentWidth, super.getPreferredSize().height);
	}
}
