package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel that shrinks vertically to contain all its elements with optional implementation of
 * horizontally flexibility.
 */
public class VerticalPanel extends JPanel {
	private static final int UNSET_SIZE = -1;
	private final int width;
	private final int height;

	/**
	 * Creating a panel with horizontal flexibility.
	 *
	 * @param height The height to use for all size calculations.
	 */
	public VerticalPanel(int height) {
		this(UNSET_SIZE, height);
	}

	/**
	 * Creating a panel with no horizontal flexibility.
	 *
	 * @param width The width to use for all size calculations.
	 * @param height The height to use for all size calculations.
	 */
	public VerticalPanel(int width, int height) {
		this.width = width;
		this.height = height;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	@Override
	public Dimension getMinimumSize() {
		int currentWidth = (width == UNSET_SIZE)? super.getMinimumSize().width : width;
		return new Dimension(currentWidth, height);
	}

	@Override
	public Dimension getMaximumSize() {
		int currentWidth = (width == UNSET_SIZE)? super.getMaximumSize().width : width;
		return new Dimension(currentWidth, height);
	}

	@Override
	public Dimension getPreferredSize() {
		int currentWidth = (width == UNSET_SIZE)? super.getPreferredSize().width : width;
		return new Dimension(currentWidth, height);
	}
}
