/*
 * Supplies the toolbar footer's default font, alignments, Buy label, colors, insets, height,
 * border thickness and a time-remaining message pattern. TimedOwnershipUI loads this bundle by its
 * class name and casts each value back to its type. The resolution-specific tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Text Resource Keys and other kinds of constants used for the Timed Ownership Toolbar.
 */
public class TimedOwnershipResources extends KindleResourceBundle {

	public TimedOwnershipResources() {
		// Alignments and sizes are boxed as Integer so they can sit in the Object table; the UI
		// unboxes them with intValue. The time.remaining.message entry is a MessageFormat object,
		// not a string. Its pattern picks Expired for an argument of exactly 0, the one plural
		// form for 1, and a whole-number count such as 5 mins. otherwise. Because the UI rounds
		// remaining time up, an argument of 1 covers anything up to a full minute.
		// footer.chrome.insets and chrome.footer.border.thickness use the same measurement, so the
		// bottom inset reserves room for the line the border paints.
		CONTENTS_DEFAULT = new Object[][] {
	    	{ "footer.chrome.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
	        { "footer.chrome.time.remaining.horizontal.alignment", new Integer( JLabel.LEFT ) },
	        { "footer.chrome.buy.horizontal.alignment", new Integer( JButton.RIGHT ) },

	        { "footer.chrome.buy.text", "Buy \u25b6" },

	        { "color.foreground", KindleColor.black },
	        { "color.background", KindleColor.white },

	        { "time.remaining.message", new MessageFormat("Read for Free time remaining : {0,plural,=0 {Expired} one {<1 min.} other {{0,number,integer} mins.}}") },
	        
	        { "footer.chrome.insets", new Insets( 0, 0, pixVal(0.68F), 0 ) },

	        { "buy.button.insets", new Insets( pixVal(8.49F), pixVal(5.09F), pixVal(7.81F), pixVal(5.09F) ) },
	        { "buy.button.holder.insets", new Insets( 0, 0, 0, pixVal(8.49F) ) },
	        { "time.remaining.insets", new Insets( pixVal(8.49F), pixVal(13.58F), pixVal(7.81F), 0 ) },

	        { "toolbar.height", new Integer( pixVal(27.17F) ) },

	        { "chrome.footer.border.thickness", new Integer( pixVal( 0.68F) ) },
	    };

	    // These tables are empty, so no key gets a value specific to one resolution.
	    CONTENTS_600x800_167 = new Object[][] {};

	    CONTENTS_758x1024_212 = new Object[][] {};

	    CONTENTS_1072x1448_300 = new Object[][] {};
	}

}
