package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel with sizes that stretch according to their contents. Intended to be used with a
 * {@link BoxLayout}.
 */
public class StretchyBoxPanel extends JPanel {
	private static final int NO_HEIGHT = -1;
	private final int height;

	/**
	 * A panel that stretches vertically to contain all its elements.
	 *
	 * @param boxLayoutDirection The value to use to specify an axis for {@link BoxLayout}.
	 */
	public StretchyBoxPanel(int boxLayoutDirection) {
		this(boxLayoutDirection, NO_HEIGHT);
	}

	/**
	 * A panel that stretches horizontally to contain all its elements and starts with a given
	 * height.
	 *
	 * @param boxLayoutDirection The value to use to specify an axis for {@link BoxLayout}.
	 * @param height The default height to use for all the size calculations of this panel.
	 */
	public StretchyBoxPanel(int boxLayoutDirection, int height) {
		this.height = height;
		setLayout(new BoxLayout(this, boxLayoutDirection));
	}

	@Override
	public Dimension getMinimumSize() {
		// Minimum width is 0 so the panel may shrink horizontally inside a BoxLayout.
		int setHeight = (height == NO_HEIGHT)? super.getMinimumSize().height : height;
		return new Dimension(0, setHeight);
	}

	@Override
	public Dimension getMaximumSize() {
		int setHeight = (height == NO_HEIGHT)? super.getMaximumSize().height : height;
		// Short.MAX_VALUE width lets BoxLayout stretch the panel to fill any available width.
		return new Dimension(Short.MAX_VALUE, setHeight);
	}

	@Override
	public Dimension getPreferredSize() {
		int setHeight = (height == NO_HEIGHT)? super.getPreferredSize().height : height;
		return new Dimension(Short.MAX_VALUE, setHeight);
	}
}
