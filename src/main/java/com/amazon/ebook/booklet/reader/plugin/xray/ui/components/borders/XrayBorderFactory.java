/*
 * Builds the separator borders and the vertical separator that X-Ray panels use. Every color is
 * fixed in the code, but every thickness, inset and size is read from the context's resource
 * loader, so changing the resources changes these dimensions. Each call builds a new object, so
 * callers never share one border instance. The horizontal variants differ only in color (black or
 * GRAY_04), thickness key (regular or thin) and insets (the X-Ray left/right resource insets, or
 * zero).
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.borders;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.KindleSeparator;
import com.amazon.agui.swing.plaf.kindle.NotchBorder;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;

import java.awt.Dimension;

import javax.swing.JSeparator;
import javax.swing.border.Border;

/**
 * Factory class for creating different types of borders for X-Ray.
 */
public class XrayBorderFactory {
	/**
	 * Uses the regular separator thickness with the same left and right X-Ray insets that the thin
	 * variants use.
	 */
	public static Border createSeparatorBorder(Context context) {
		SeparatorBorder separatorBorder = new SeparatorBorder(KindleColor.BLACK, context.getResourceLoader().getInt("horizontal.separator.thickness"));
		separatorBorder.setSeparatorInsets(context.getResourceLoader().getInt("xray.border.left.inset"), context.getResourceLoader().getInt("xray.border.right.inset"));

		return separatorBorder;
	}

	/**
	 * Unlike createThinSeparatorBorder, both separator insets are zero rather than read from
	 * resources.
	 */
	public static Border createThinZeroInsetBorder(Context context) {
		SeparatorBorder separatorBorder = new SeparatorBorder(KindleColor.BLACK, context.getResourceLoader().getInt("horizontal.separator.thin.thickness"));
		separatorBorder.setSeparatorInsets(0 , 0);

		return separatorBorder;
	}

	public static Border createThinSeparatorBorder(Context context) {
		SeparatorBorder separatorBorder = new SeparatorBorder(KindleColor.BLACK, context.getResourceLoader().getInt("horizontal.separator.thin.thickness"));
		separatorBorder.setSeparatorInsets(context.getResourceLoader().getInt("xray.border.left.inset"), context.getResourceLoader().getInt("xray.border.right.inset"));

		return separatorBorder;
	}

	/**
	 * Identical to createThinSeparatorBorder except that the line is GRAY_04 instead of black.
	 */
	public static Border createGrayThinSeparatorBorder(Context context) {
		SeparatorBorder separatorBorder = new SeparatorBorder(KindleColor.GRAY_04, context.getResourceLoader().getInt("horizontal.separator.thin.thickness"));
		separatorBorder.setSeparatorInsets(context.getResourceLoader().getInt("xray.border.left.inset"), context.getResourceLoader().getInt("xray.border.right.inset"));

		return separatorBorder;
	}

	public static JSeparator createVerticalSeparator(Context context) {
		JSeparator separator = new KindleSeparator(KindleSeparator.VERTICAL, context.getResourceLoader().getInt("vertical.separator.thickness"));
		Dimension size = context.getResourceLoader().getDimension("vertical.separator.min.size");
		// Preferred, maximum and minimum sizes are all set to one dimension, so a BoxLayout can
		// neither stretch nor shrink the separator.
		separator.setPreferredSize(size);
		separator.setMaximumSize(size);
		separator.setMinimumSize(size);

		return separator;
	}

	/**
	 * The notch starts at the caller's notchXStart, and both thicknesses come from the regular
	 * horizontal separator thickness.
	 */
	public static NotchBorder createNotchBorder(Context context, int notchXStart) {
		// XXX: fix magic numbers!!!!
		NotchBorder notchBorder = new NotchBorder(2, 0 ,notchXStart);
		int separatorThickness = context.getResourceLoader().getInt("horizontal.separator.thickness");
		notchBorder.setThicknesses(separatorThickness, separatorThickness);
		notchBorder.setDrawableEdges(new int[] {2});

		return notchBorder;
	}
}
