package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**
 * Endnote dialog resources for the "sq" locale; most layout values are Float ratios of the screen,
 * not pixels, so they scale without per-resolution tables.
 */
public class EndnoteResources_sq extends KindleResourceBundle
{
	/**
	 * The constructor fills the tables so pixVal and FontCache can be called while building them.
	 */
	public EndnoteResources_sq() {

// Ratios here are fractions, for example 50/1024 = 0.048828125 for the Go To button height; keep
// new values in that form so the button keeps the same share of the screen on every size.
CONTENTS_DEFAULT = new Object[][] {
        // The ratio to determine the approximate maximum size of the endnote dialog
        { "dialog.maxSizeRatio", new Float( 0.8f ) },

        // Same as above but for the HTML endnote dialog
        { "dialog.html.maxSizeRatio", new Float( 0.9375f ) },

        // The ratio for the maximum height
        { "dialog.maxHeightRatio", new Float( 0.216f ) },
        
        // the default title for the endnotes
        { "dialog.title", "09130「Fòótnôtè」" },

        // the default border insets for the text in a footnote
        { "dialog.textPane.border.insets", new Insets( pixVal( 1.20f  ), pixVal( 14.40f  ), 0, 0 ) },

        // the ratio for the actual line spacing in an endnote
        { "dialog.linespacing.ratio", new Float( 8.0f ) },

        // the label for the goto endnotes button in a footnote
        { "dialog.goto.text", "47350「Gõ Tö Føòtnótés ▶」" },
        
        // Endnote Go To button font type
        { "dialog.goto.font", FontCache.getInstance().getFont( "00484「dìàlôg」", Font.BOLD, 10 ) },
        
        // Endnote partial preview indicator text
        { "dialog.partial.text", "41968「(Pártíâl Prêvîëw)」" },

        // Endnote partial preview indicator text font type
        { "dialog.partial.font", FontCache.getInstance().getFont( "19474「dïãlõg」", Font.PLAIN, 10 ) },

        // Relative inset to the right and left of the "Go to endnotes" button
        { "dialog.goto.button.padding.left", new Float( 0.019531250f ) },
        { "dialog.goto.button.padding.right", new Float( 0.019531250f ) },

        // Relative inset below the "Go to endnotes" button
        { "dialog.goto.button.padding.whitespace.bottom" , new Float( 0.0126953125f ) }, // 13/1024
        { "dialog.partial.padding.whitespace.bottom" , new Float( 0.029296875f ) }, // 30/1024

        // Relative value for endnote "Go to" button height
        { "dialog.goto.button.height", new Float( 0.048828125f ) }, // 50/1024

        // Line spacing value for CJK endnote text
        { "dialog.text.linespacing.cjk.value", new Float( 0.75f ) },
        
        // Minimum number of TOC entries for TOC page detection, horizontal and vertical
        { "toc.detection.count", new Integer( 5 ) },
        { "toc.detection.count.vertical", new Integer( 3 ) }
};

// No overrides; the ratios in the default table already adapt to this screen.
CONTENTS_600x800_167 = new Object[][] {
	};

// Left empty so the default ratios apply at this resolution too.
CONTENTS_758x1024_212 = new Object[][] {
	};

// Left empty; text insets still scale through pixVal in the default table.
CONTENTS_1072x1448_300 = new Object[][] {
    	};
}
}
