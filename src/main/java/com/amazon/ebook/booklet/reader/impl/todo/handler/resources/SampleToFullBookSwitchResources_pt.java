package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * The purpose of this KindleResourceBundle is to define a group of properties
 * meant to be used when controlling the way in which titles are reading as the
 * user switches from sample to full book.
 */
public class SampleToFullBookSwitchResources_pt extends KindleResourceBundle {

	/**
	 * The values here are read by key, so each type must match what the reader casts to. The times
	 * are Long values in milliseconds, and the offsets and sizes are Integer values.
	 */
	public SampleToFullBookSwitchResources_pt () {
		// The reading text shows after a 3000 ms delay and stays for 3000 ms. The height offset of
		// 1 is a fixed pixel count, while the other sizes are scaled through pixVal.
		CONTENTS_DEFAULT = new Object[][] {
            // Text of the message to be displayed in the dialog...
            { "notification.dialog.reading.text", "Voc\u00EA agora est\u00E1 lendo a obra integral." },
            // Font used to display the text in the dialog
            { "notification.dialog.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            
            // Length of time (in ms) to display this dialog.
            { "notification.dialog.display.time", new Long( 3000 ) },
            // Length of delay (in ms) before displaying reading text dialog.
            { "notification.dialog.display.reading.text.delay.time", new Long( 3000 ) },
            // Length of delay (in ms) before displaying disappearing dialog.
            { "notification.dialog.display.delay.time", new Long( 1000 ) },
            
            // Colors of the dialog's border
            { "notification.dialog.border.color", KindleColor.BLACK },
            
            // Background color of the dialog
            { "notification.dialog.background.color", KindleColor.WHITE },

            { "notification.dialog.height.offset", new Integer( 1 )},	// 1 px for the size of the border line

            // Location on the screen where we should draw the dialog (yLoc == y location or row on the screen)
            { "notification.dialog.yLoc", new Integer(pixVal(1.02f))},
            { "notification.dialog.height.gap", new Integer(pixVal(1.02f))},
            { "notification.dialog.width", new Integer( pixVal( 135.85f ))},
            { "notification.dialog.shadow.border.thickness", new Integer(pixVal(1.7f))},

        };

		// The empty screen-specific tables leave every key to CONTENTS_DEFAULT.
		CONTENTS_600x800_167 = new Object[][] {
            // Empty
        };

		CONTENTS_758x1024_212 = new Object[][] {
            // Empty
        };

		CONTENTS_1072x1448_300 = new Object[][] {
            // Empty
        };
	}
}
