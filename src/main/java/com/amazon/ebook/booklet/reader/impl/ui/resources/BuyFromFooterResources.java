/*
 * Supplies the strings, fonts, sizes, Kindle Unlimited logo, empty borders and grid-bag
 * constraints for a footer that offers a purchase, reports processing, cancellation and download
 * progress, and links to the next book in a series. Everything is built eagerly in the constructor
 * as key/value rows. Each size goes through the inherited pixVal, which returns an int, before
 * being boxed or handed to AWT and Swing constructors. The three resolution-specific arrays are
 * left empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Kindle-specific resources for the buy-from-footer panel: strings, fonts,
 * spacing, borders and layout constraints.
 */

public class BuyFromFooterResources extends KindleResourceBundle {
	/**
	 * Fonts are looked up in the FontCache singleton and every pixVal call runs once here, while
	 * the constructor fills the arrays, not on each later lookup.
	 */
	public BuyFromFooterResources() {
		// Each row pairs a string key with its value. {0} in the price text and the percent-style
		// argument in the download pattern are MessageFormat placeholders; in percent style a
		// fraction such as 0.42 reads as 42%. The raw combined height equals next-in-series info
		// plus button height, 49.79 + 29.87 = 79.66, but pixVal converts each value separately, so
		// the integer results need not add up exactly. The link and cancel borders are identical,
		// and the start and end borders mirror a 10.19 inset on the left or right. Of the six
		// constraints, only the middle panel gets non-zero insets, 0.33 and 8.33 through pixVal.
		// The header uses 0.5 where title and author use 1.0 for the fifth argument.
		CONTENTS_DEFAULT = new Object[][] {
			/* default device */
			{ "buyfromfooter.buy.price.text", "Buy for {0}" },
			{ "buyfromfooter.buy.now.text", "Buy Now" },
			{ "buyfromfooter.details.text", "View in Store" },
			{ "buyfromfooter.learnmore.text", "Learn More" },
			{ "buyfromfooter.processing", "Processing purchase..." },
			{ "buyfromfooter.cancelling", "Canceling purchase..." },
			{ "buyfromfooter.wait.to.repurchase", "You can repurchase this title in a few minutes." },
			{ "buyfromfooter.label.cancel.text", "Purchased by accident? <ul>Cancel order</ul>" },
			{ "buyfromfooter.download.thankyou", "Thank you for your purchase" },
			{ "buyfromfooter.downloading", "Downloading" },
			{ "buyfromfooter.download.pattern", "Downloading - {0,number,percent}" },
			{ "buyfromfooter.download.error", "Download Error" },
			{ "buyfromfooter.connection.required.tap.to.connect", "Network connection required. Tap here to connect." },
			{ "buyfromfooter.open.text", "Open" },
			{ "buyfromfooter.download.text", "Download" },
			{ "buyfromfooter.next.in.series.label", "Next In Series" },
			{ "ku_panel.title.aria_label.accessibility", "Kindle Unlimited" },

			// fonts
			{ "buyfromfooter.label.font", FontCache.getInstance().getFont ("dialog", Font.PLAIN, 9) },
			{ "buyfromfooter.label.connection.font", FontCache.getInstance().getFont ("dialog", Font.PLAIN, 6) },
			{ "buyfromfooter.label.link.font", FontCache.getInstance().getFont ("dialog", Font.PLAIN, 6) },
			{ "buyfromfooter.label.header.font", FontCache.getInstance().getFont ("dialog", Font.PLAIN, 6) },
			{ "buyfromfooter.label.title.font", FontCache.getInstance().getFont ("dialog", Font.BOLD, 8) },
			{ "buyfromfooter.label.author.font", FontCache.getInstance().getFont ("dialog", Font.PLAIN, 7) },
			{ "buyfromfooter.message.panel.font", FontCache.getInstance().getFont ("dialog", Font.PLAIN, 8) },

			// spacing constants
			{ "buyfromfooter.separator.thickness", new Integer (2) },
			{ "buyfromfooter.inner.separator.thickness", new Integer (1) },
			{ "buyfromfooter.panel.button.height", new Integer (pixVal (29.87f)) },
			{ "buyfromfooter.panel.nextinseries.info.height", new Integer (pixVal (49.79f)) },
			{ "buyfromfooter.panel.bfs.height", new Integer (pixVal (44.66f)) },
			{ "buyfromfooter.panel.bfs.info.height", new Integer (pixVal (14.79f)) },
			{ "buyfromfooter.panel.combined.height", new Integer (pixVal (79.66f)) },

			// icons
			{ "kindle.unlimited.logo", createImageIcon ("/com/amazon/ebook/reader/assets/kindle_unlimited.png") },

			/* borders for all resolutions */
			{ "buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder (0, 0, 0, 0) },
			{ "buyfromfooter.label.start.border", BorderFactory.createEmptyBorder (0, pixVal (10.19f), 0, 0) },
			{ "buyfromfooter.label.end.border", BorderFactory.createEmptyBorder (0, 0, 0, pixVal (10.19f)) },
			{ "buyfromfooter.label.link.border", BorderFactory.createEmptyBorder (0, 0, pixVal (3.40f), pixVal (10.19f)) },
			{ "buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder (0, 0, pixVal (3.40f), pixVal (10.19f)) },
			{ "buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder (0, pixVal (10.19f), pixVal (3.40f), 0) },
			{ "buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder (0, pixVal (10.19f), 0, pixVal (10.19f)) },
			{ "buyfromfooter.bfs.message.panel.border", BorderFactory.createEmptyBorder (pixVal (4.32f), pixVal (10.80f), pixVal (4.32f), pixVal (10.80f)) },
			{ "buyfromfooter.nis.message.panel.border", BorderFactory.createEmptyBorder (pixVal (4.32f), 0, pixVal (4.32f), 0) },

			// layouts
			{ "buyfromfooter.header.layout",
					KindleSwingUtilities.createGridBagConstraints (0, 0, 1, 1, 0.5d, 0.3d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (
							0, 0, 0, 0), 0, 0) },
			{ "buyfromfooter.title.layout",
					KindleSwingUtilities.createGridBagConstraints (0, 1, 1, 1, 1.0d, 0.3d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (
							0, 0, 0, 0), 0, 0) },
			{ "buyfromfooter.author.layout",
					KindleSwingUtilities.createGridBagConstraints (0, 2, 1, 1, 1.0d, 0.3d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (
							0, 0, 0, 0), 0, 0) },
			{ "buyfromfooter.upperseparator.layout",
					KindleSwingUtilities.createGridBagConstraints (0, 0, 1, 1, 1.0d, 0.5d, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets (
							0, 0, 0, 0), 0, 0) },
			{ "buyfromfooter.middlepanel.layout",
					KindleSwingUtilities.createGridBagConstraints (0, 1, 1, 1, 1.0d, 0.5d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets (
							pixVal (0.33f), pixVal (8.33f), pixVal (0.33f), pixVal (8.33f)), 0, 0) },
			{ "buyfromfooter.bottomseparator.layout",
					KindleSwingUtilities.createGridBagConstraints (0, 2, 1, 1, 1.0d, 0.5d, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets (
							0, 0, 0, 0), 0, 0) } };
		// Empty: this resolution and density adds no entries of its own.
		CONTENTS_600x800_167 = new Object[][] {
		/* different resolutions with different density */};
		// Empty as well, so no entries are added for this resolution.
		CONTENTS_758x1024_212 = new Object[][] {
		/* different resolutions with different density */};
		// Also empty; no entries for this resolution.
		CONTENTS_1072x1448_300 = new Object[][] {
		/* different resolutions with different density */};
	}
}
