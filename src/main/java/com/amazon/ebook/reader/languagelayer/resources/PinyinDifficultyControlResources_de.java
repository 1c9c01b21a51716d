/*
 * Builds German labels, fonts, borders, bounds and grid-bag constraints for the pinyin difficulty
 * slider, its hide and show buttons, and a first-use hint, storing them under fixed keys in
 * CONTENTS_DEFAULT. All values are built once in the constructor, and several (dialogFont,
 * slideRBorder, noIns) are reused under more than one key. The three resolution tables are left
 * empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * German layout and labels for the pinyin difficulty slider and its first-use hint.
 */
public class PinyinDifficultyControlResources_de extends KindleResourceBundle
{
	/**
	 * Every local must be created before the array literal below, which refers to them.
	 */
	public PinyinDifficultyControlResources_de() {

		// xMargin is the side inset of slideRBorder, which serves both slider.border and
		// ftux.border, so changing it moves both.
		final int xMargin = pixVal( 7.2f );
		// yMargin is used only as the bottom inset of contentBorder.
		final int yMargin = pixVal( 6.8f );

		// All-zero insets shared by the four constraint entries, so those cells sit flush with
		// their neighbours.
		final Insets noIns = new Insets( pixVal(0f), pixVal(0f), pixVal(0f), pixVal(0f) );

		// The 9-point plain font is used for both slider.font and ftux.font.
		final Font dialogFont = FontCache.getInstance().getFont("dialog", Font.PLAIN, 9);
		// The two button fonts share face and size and differ only in weight.
		final Font buttonFont = FontCache.getInstance().getFont("dialog", Font.PLAIN, 8);
		final Font buttonFontBold = FontCache.getInstance().getFont("dialog", Font.BOLD, 8);

		// Portrait and landscape share x 13.4 and height 80.2; only y and width differ (230.48
		// versus 320.72).
		final Rectangle portraitBounds = new Rectangle( pixVal(13.4f), pixVal(250.4f), pixVal(230.48f), pixVal(80.2f));
		// The hint's right edge meets the slider dialog's right edge in both orientations:
		// portrait 90.23 + 153.65 = 243.88 = 13.4 + 230.48, and landscape 180.47 + 153.65 = 334.12
		// = 13.4 + 320.72.
		final Rectangle landsBounds = new Rectangle( pixVal(13.4f), pixVal(159.4f), pixVal(320.72f), pixVal(80.2f));
		// Side insets only, with zero top and bottom.
		final Border slideRBorder = BorderFactory.createEmptyBorder( pixVal(0f), xMargin, pixVal(0f), xMargin );
		// One cell filling both ways with full weight, so the slider takes all the space it is
		// given.
		final GridBagConstraints gridL0 = KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noIns, 0, 0);
		// At 3.4 this is half of yMargin (6.8).
		final int bottomYMargin = pixVal( 3.4f );
		// Top margin is 3.4 while the bottom is yMargin 6.8, so the content sits closer to the top
		// edge.
		final Border contentBorder = BorderFactory.createEmptyBorder( bottomYMargin, pixVal(0f), yMargin, pixVal(0f));

		// The slider sits in row 0 and the widget and hint text in row 1. The hint button is
		// placed at NORTHEAST with no fill and zero weight, so it keeps its 18.2 by 18.2 size.
		CONTENTS_DEFAULT = new Object[][] { 
			{ "dialog.content.border",
				contentBorder },

			{ "dialog.portrait.bounds", portraitBounds },

			{ "dialog.landscape.bounds", landsBounds },

			{ "slider.font", dialogFont },

			{ "slider.border", slideRBorder },

			{ "slider.fewer.label", "Weniger Pinyin" },

			{ "slider.more.label", "Mehr Pinyin" },

			{ "slider.layout.constraints", gridL0 },

			{ "widget.hide.label", "Ausblenden" },

			{ "widget.show.label", "Einblenden" },

			{ "widget.button.border",
				 BorderFactory.createEmptyBorder( pixVal(2.4f), pixVal(4.8f), pixVal(2.4f), pixVal(4.8f) ) },

			{ "widget.button.font", buttonFont },

			{ "widget.button.font.bold",
				 buttonFontBold },

			{ "widget.layout.constraints",
				 KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noIns, 0, 0) },

			{ "ftux.font", dialogFont },

			{ "ftux.border", slideRBorder },

			{ "ftux.portrait.bounds",
				 new Rectangle( pixVal(90.23f), pixVal(250.4f), pixVal(153.65f), pixVal(85.2f)) },

			{ "ftux.landscape.bounds",
				 new Rectangle( pixVal(180.47f), pixVal(159.4f), pixVal(153.65f), pixVal(85.2f)) },

			{ "ftux.text",
				 "Tippen Sie auf \u201ePinyin\u201c und stellen Sie \u00fcber den Schieberegler ein, wie viele Hilfen Sie sehen m\u00f6chten." },

			{ "ftux.text.constraints",
				 KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, noIns, 0, 0) },

			{ "ftux.button.size",
				 new Dimension( pixVal(18.2f), pixVal(18.2f) ) },

			{ "ftux.button.constraints",
				 KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, noIns, 0, 0) },
		};

	    // No per-resolution overrides; defaults apply everywhere.
	    CONTENTS_1072x1448_300 = new Object[0][];

	    CONTENTS_758x1024_212  = new Object[0][];

	    CONTENTS_600x800_167   = new Object[0][];
	}
}
