package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel wrapping a single component with a separator border.
 */

public class KindleCell extends JPanel {

	/*
	 * ============================ PUBLIC STATIC CONSTANT FIELDS
	 * ============================
	 */

	public static final String RESOURCES = "com.amazon.agui.swing.resources.ComponentResources";

	/*
	 * =============================== PRIVATE INSTANCE FIELDS
	 * ===============================
	 */

	/**
	 * The component wrapped by this cell.
	 */
	private JComponent innerComponent;

	/**
	 * This separator thickness is in pixels.
	 */
	private int separatorThickness = KindleSwingUtilities
			.pixelsFromPoints(0.68f);

	public static final int BUTTON_XOR_TOP_BOTTOM = KindleSwingUtilities
			.pixelsFromPoints(1.02f);

	/*
	 * Reusable SeperatorBorder instance for the life of the KindleCell.
	 */
	private SeparatorBorder separatorBorder;


	/*
	 * ================================ CONSTRUCTORS
	 * ================================
	 */

	public KindleCell(JComponent component) {
		// A default GridLayout lays its components out in a single row, so the lone inner
		// component fills the area inside the border.
		setLayout(new GridLayout());
		if (component == null) {
			throw new IllegalArgumentException(
					"The component in a KindleCell cannot be null");
		}

		// Created once and kept. The thickness and inset setters change this border in place.
		separatorBorder = new SeparatorBorder(Color.BLACK,separatorThickness);
		setBorder(separatorBorder);
		
		innerComponent = component;

		add(innerComponent);
	}

	/*
	 * ================================ PUBLIC METHODS
	 * ================================
	 */

	/**
	 * Set the separator thickness in points.
	 * 
	 * @param points
	 */
	public void setSeparatorThickness(float points) {
		setSeparatorThickness(KindleSwingUtilities.pixelsFromPoints(points));
	}

	/**
	 * Set the separator thickness in pixels.
	 * 
	 * @param pixels
	 */
	public void setSeparatorThickness(int pixels) {
	    // A negative value is clamped to 0 on the border, but the unclamped value is kept in the
	    // field.
	    separatorBorder.setThickness((pixels > 0) ? pixels : 0);
		separatorThickness = pixels;
	}
	
	/**
	 * Set separator margins in points.
	 * 
	 * @param leftMarginPoints
	 * @param rightMarginPoints
	 */
	public void setSeparatorInsets(float leftMarginPoints,	float rightMarginPoints) {
		setSeparatorInsets(KindleSwingUtilities.pixelsFromPoints(leftMarginPoints),
				KindleSwingUtilities.pixelsFromPoints(rightMarginPoints));
	}

	/**
	 * Set separator margins in pixels.
	 * 
	 * @param leftMarginPixels
	 * @param rightMarginPixels
	 */
	public void setSeparatorInsets(int leftMarginPixels, int rightMarginPixels) {
		separatorBorder.setSeparatorInsets(leftMarginPixels, rightMarginPixels);
	}

	/**
	 * Set the bottom XOR inset of the inner component.
	 * 
	 * @param pixels
	 */
	protected void updateXORInsetsBottom(int pixels) {
		Insets xorInsets;
		// An existing insets object is changed in place and stored back. Otherwise a new one takes
		// the default top. Left and right always follow the separator insets when a border exists.
		Object obj = innerComponent.getClientProperty("button.xor.insets");
		if (obj != null) {
			xorInsets = (Insets) obj;
			xorInsets.bottom = pixels;
		} else {
			xorInsets = new Insets(BUTTON_XOR_TOP_BOTTOM, 0, pixels, 0);
		}
		if (separatorBorder != null) {
			xorInsets.left = separatorBorder.getLeftInset();
			xorInsets.right = separatorBorder.getRightInset();
		}
		innerComponent.putClientProperty("button.xor.insets", xorInsets);
	}

	/*
	 * ========================= public field inspectors
	 * =========================
	 */

	public JComponent getInnerComponent() {
		return innerComponent;
	}

	@Override
	public void addMouseListener(MouseListener listener) {
		super.addMouseListener(listener);

		// Listeners go to both the cell and the inner component, so clicks on either reach them.
		if (innerComponent != null) {
			innerComponent.addMouseListener(listener);
		}
	}

	@Override
	public void removeMouseListener(MouseListener listener) {
		super.removeMouseListener(listener);
		// Mirrors addMouseListener by removing from both the cell and the inner component.
		innerComponent.removeMouseListener(listener);
	}

	/*
	 * ========================= public manipulation interface
	 * =========================
	 */

	public void setBaseSize(int width, int height) {
		// The cell's preferred height adds the border thickness to the inner height, e.g. height
		// 40 with thickness 1 gives 41.
		setPreferredSize(new Dimension(width, height
				+ separatorBorder.getThickness()));
		innerComponent.setPreferredSize(new Dimension(width, height));
	}

	/**
	 * Get the width required to paint the cell in pixels.
	 * 
	 * @return int
	 */
	public int requiredWidthInPixels() {
		return getPreferredSize().width;
	}

	/**
	 * Get the width required to paint the cell in points.
	 * 
	 * @return float
	 */
	public float requiredWidthInPoints() {
		return KindleSwingUtilities.pointsFromPixels(requiredWidthInPixels());
	}

}
