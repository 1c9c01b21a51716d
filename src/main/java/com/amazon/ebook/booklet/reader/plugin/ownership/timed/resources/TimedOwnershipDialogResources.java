/*
 * Defines the default keys, texts, fonts, icon resource paths, insets and sizes for a dialog about
 * free reading time, using the KindleResourceBundle table fields. Every entry goes into
 * CONTENTS_DEFAULT. The three resolution-specific tables are set to empty arrays, so this class
 * adds no per-screen values. Fonts come from the shared FontCache, and each measurement passes
 * through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**
 * Text Resource Keys and other kinds of constants used for the Timed Ownership Dialog.
 */
public class TimedOwnershipDialogResources extends KindleResourceBundle {

	public TimedOwnershipDialogResources() {
		// Each entry is a key and an Object. Fonts, Insets and Integer values sit next to strings,
		// so callers must cast what getObject returns. pixVal turns each fractional measurement
		// into the int that the Insets constructor and the Integer wrapper need. The two
		// time-remaining labels are fixed texts paired with their own icon paths and messages, not
		// counts worked out from a timer.
		CONTENTS_DEFAULT = new Object[][] {
	    	{ "rff.dialog.title", "Read for Free" },
			{ "no.time.dialog.title", "Reading Period Over" },
					
			{ "button.buy.text", "Buy" },
			{ "button.close.book.text", "Close Book" },
			{ "button.ok.text", "OK" },
			
			{ "rff.time.remaining.warning", "5 Minutes" },
			{ "rff.time.remaining.expired", "0 Minutes" },
			
			{ "time.remaining.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12) },
			{ "time.remaining.message", "of free reading time remain." },
			{ "time.remaining.message.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
			{ "description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
			
			{ "rff.time.remaining.warning.message", "Your Read for Free time is almost over for today. To purchase this book, ask a bookseller for a print edition or tap Buy to go to the Kindle Store." },
			{ "rff.time.remaining.expired.message", "Your Read for Free time is over for today. To purchase this book, ask a bookseller for a print edition or tap Buy to go to the Kindle Store." },
			
			{ "unowned.time.remaining.expired.message", "This content has expired. To purchase this content, tap Buy to go to the Kindle Store." },
			
			{ "network.message", "You must be in the store and connected to the store network to Read for Free." },
			
			{ "image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png" },
			{ "image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png" },
			
			{ "time.remaining.label.insets", new Insets(pixVal(10.19F), pixVal(6.79F), 0, pixVal(6.79F)) },
			{ "time.remaining.message.insets", new Insets(0, pixVal(6.79F), pixVal(6.79F), pixVal(6.79F)) },
			{ "description.insets", new Insets(pixVal(6.79F), pixVal(8.49F), pixVal(10.19F), pixVal(8.49F)) },
			
			{ "dialog.width", new Integer(pixVal(196.98F)) },
			{ "max.height", new Integer(pixVal(347.77F)) },
	    };

	    // These tables are empty, so no key gets a value specific to one resolution.
	    CONTENTS_600x800_167 = new Object[][] {};

	    CONTENTS_758x1024_212 = new Object[][] {};

	    CONTENTS_1072x1448_300 = new Object[][] {};
	}

}
