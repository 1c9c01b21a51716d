package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

/**
 * The resource file for all footer notes user interface elements, and all
 * constants associated with footer notes images and coordinates.
 * <P>
 * The constants defined in this resources file are "density independent pixel"
 * values; pixVal translates them to the device's native pixel values.
 */
public class FooterNotesUIResources extends KindleResourceBundle {
	/** Constructs a FooterNotesUIResources object */
	public FooterNotesUIResources() {
		// Values are density independent and pass through pixVal; plain literals such as the Point
		// x of 0 stay unscaled. Several heights are stored as the raw int that pixVal returns, not
		// as an Integer built explicitly, so readers must cast them to Integer the same way as the
		// boxed entries. Portrait and landscape keys come in pairs, so a change to one orientation
		// usually needs its partner checked. The landscape rigid area is written as 319.438 - 60,
		// which is 259.438 before scaling. The page number format
		// "{0,number,###0}/{1,number,###0}" has no grouping, so page 1234 of 2000 shows as
		// "1234/2000". The go-back font size list holds 14 entries, indexed by the reader's font
		// size step.
		CONTENTS_DEFAULT = new Object[][] {
				{ "footnotes.goto.text", "Go To Footnotes \uf838" },
				{ "footnotes.close.icon", createImageIcon ("/com/amazon/ebook/reader/assets/close_icon_inverted.png") },
				{ "footnotes.close.xor.icon", createImageIcon ("/com/amazon/ebook/reader/assets/close_icon.png") },
				{ "footnotes.close.size", new Dimension (pixVal (17.2F), pixVal (17.2F)) },
				{ "footnotes.close.text", "Close" },
				{ "footnotes.bottomPanel.border", new MatteBorder (pixVal (4.08f), 0, 0, 0, KindleColor.WHITE) },

				// device independent based footnotes rendering layout arrays
				{ "footnotes.halfpage.bounds.topleftcorner.point.portrait", new Point (0, pixVal (220.14f)) },
				{ "footnotes.halfpage.bounds.height.portrait", pixVal (130.42f) },
				{ "footnotes.fullpanel.bounds.topleftcorner.point", new Point (0, 0) },
				{ "footnotes.fullpanel.bounds.height.portrait", pixVal (349.76f) },
				{ "footnotes.fullpanel.bounds.height.landscape", pixVal (258.94f) },
				{ "footnotes.halfpage.bounds.topleftcorner.point.landscape", new Point (0, pixVal (158.00f)) },
				{ "footnotes.halfpage.bounds.height.landscape", pixVal (108.72f) },

				{ "footnotes.toppanel.bounds.height.half.portrait", pixVal (18.20f) },
				{ "footnotes.toppanel.bounds.height.full.portrait", pixVal (21.20f) },
				{ "footnotes.toppanel.title.dimension.portrait", new Dimension (pixVal (208.58f), pixVal (12.00f)) },
				{ "footnotes.toppanel.title.dimension.landscape", new Dimension (pixVal (298.76f), pixVal (12.00f)) },
				{ "footnotes.contentpanel.bounds.height.half.portrait", pixVal (85.19f) },
				{ "footnotes.contentpanel.bounds.height.full.portrait", pixVal (303.53f) },
				{ "footnotes.toppanel.bounds.height.half.landscape", pixVal (19.20f) },
				{ "footnotes.toppanel.bounds.height.full.landscape", pixVal (21.20f) },
				{ "footnotes.contentpanel.bounds.height.half.landscape", pixVal (56.160f) },
				{ "footnotes.contentpanel.bounds.height.full.landscape", pixVal (210.10f) },
				// footnotes.bottompanel.bounds: go to button width x height
				{ "footnotes.bottompanel.bounds.portrait", new Dimension (pixVal (258.94f), pixVal (26.07f)) },
				{ "footnotes.bottompanel.bounds.landscape", new Dimension (pixVal (333.94f), pixVal (36.07f)) },

				// padding properties
				{ "footnotes.toppanel.verticalPadding.portrait", new Dimension (pixVal (174.438f), pixVal (2.094f)) },
				{ "footnotes.toppanel.verticalPadding.landscape", new Dimension (pixVal (254.438f), pixVal (0.07f)) },
				{ "footnotes.panel.verticalPadding.portrait", new Dimension (pixVal (174.438f), pixVal (1.094f)) },

				// rigid areas for the header and footer strips
				// these rigid areas provide required padding for the respective strips
				{ "footnotes.toppanel.portrait.rigidarea.bounds.portrait",
						new Dimension (pixVal (170.04f), pixVal (10.07f)) },
				{ "footnotes.toppanel.portrait.rigidarea.bounds.landscape",
						new Dimension (pixVal (319.438f - 60f), pixVal (10.07f)) },
				{ "footnotes.toppanel.padding.left", new Dimension (pixVal (15.962f), pixVal (10.07f)) },
				{ "footnotes.bottompanel.portrait.rigidarea.bounds.portrait",
						new Dimension (pixVal (14.880f), pixVal (24.150f)) },
				{ "footnotes.bottompanel.portrait.rigidarea.bounds.landscape",
						new Dimension (pixVal (8.880f), pixVal (24.150f)) },

				{ "footnotes.halfpage.rendering.height.portrait", new Integer (pixVal (77.94f)) },
				{ "footnotes.fullpage.rendering.height.portrait", new Integer (pixVal (300.11f)) },
				{ "footnotes.halfpage.rendering.height.landscape", new Integer (pixVal (56.16f)) },
				{ "footnotes.fullpage.rendering.height.landscape", new Integer (pixVal (208.94f)) },

				// portrait width == 251.94
				// landscape width == 342.76
				{ "footnotes.rendering.width.portrait", new Integer (pixVal (251.94f)) },
				// footnotes.rendering.bounds.(full/half): The init x,y, width, & height of footnotes panel
				// Portrait/Landscape
				// x: 0, 0
				// width: 251.94, 342.76
				// half-page: y = 30.49, y = 25.49
				// height: 69.12, 56.16
				// full-page: y = 29.49, y = 25.09
				// height: 69.12, 50.16
				{ "footnotes.rendering.bounds.half.portrait",
						new Rectangle (0, pixVal (30.49f), pixVal (251.94f), pixVal (69.12f)) },
				{ "footnotes.rendering.bounds.full.portrait",
						new Rectangle (0, pixVal (29.49f), pixVal (251.94f), pixVal (69.12f)) },
				{ "footnotes.rendering.width.landscape", new Integer (pixVal (342.76f)) },
				{ "footnotes.rendering.bounds.half.landscape",
						new Rectangle (0, pixVal (25.49f), pixVal (342.76f), pixVal (56.16f)) },
				{ "footnotes.rendering.bounds.full.landscape",
						new Rectangle (0, pixVal (25.09f), pixVal (342.76f), pixVal (50.16f)) },

				{ "footnotes.linespacing", new Double (3.0d) },

				// This is the page number format displayed in the footnotes popup footer
				{ "footnotes.pagenumber.format", "{0,number,###0}/{1,number,###0}" },
				{ "footnotes.bottompanel.rigidarea.center.bounds.portrait",
						new Dimension (pixVal (125.0f), pixVal (24.15f)) },
				{ "footnotes.bottompanel.rigidarea.center.bounds.landscape",
						new Dimension (pixVal (221.0f), pixVal (24.15f)) },

				{ "footnotes.panel.border",
						BorderFactory.createCompoundBorder (
								BorderFactory.createMatteBorder (pixVal (1.442f), 0, 0, 0, KindleColor.black),
								BorderFactory.createEmptyBorder (pixVal (5.4f), 0, 0, 0)) },

				{ "footnotes.section.go.back.label.font.size.list",
						new int[] { 7, 7, 8, 9, 10, 11, 12, 12, 13, 13, 13, 13, 14, 14 } },
						{ "footnotes.section.go.back.label.font.name", "dialog" },

						{ "footnotes.section.go.back.label.ltr", "\u25C0" },
						{ "footnotes.section.go.back.label.rtl", "\u25B6" },

						{ "title.term.font",
								FontCache.getInstance().getFont ("dialog", Font.BOLD, 11) }, // Title of
																					// footnotes
																					// popup

						{ "dialog.title", "Footnote" }, // Title of footnotes popup

						// Floating page number strip
						{ "footnotes.pagenumber.padding.right", new Integer (pixVal (24.0F)) },
						{ "footnotes.pagenumber.padding.bottom", new Integer (pixVal (12.0F)) },
						{ "footnotes.pagenumber.height", new Integer (pixVal (64.5F)) },

						// Accessibility
						{ "footnotes.dialog.aria_label.accessible", "Footnotes" },

				};
		// Empty; no per-resolution overrides, so the defaults apply.
		CONTENTS_600x800_167 = new Object[][] {
		/* different resolutions with different density */};
		// Empty; no per-resolution overrides, so the defaults apply.
		CONTENTS_758x1024_212 = new Object[][] {
		/* different resolutions with different density */};
		// Empty; no per-resolution overrides, so the defaults apply.
		CONTENTS_1072x1448_300 = new Object[][] {
		/* different resolutions with different density */};
	}
}
