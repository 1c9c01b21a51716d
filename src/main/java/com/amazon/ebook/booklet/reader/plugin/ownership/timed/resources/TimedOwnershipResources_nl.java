/*
 * Supplies Dutch footer-chrome resources for timed ownership: the footer font and colors, the buy
 * label, a pluralized time-remaining format, and insets and heights for the footer, the buy button
 * and the time label. Only the default table holds entries.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipResources_nl extends KindleResourceBundle
{
    public TimedOwnershipResources_nl() 
    {
        // The time-remaining pattern picks its branch from argument 0: exactly 0 gives voorbij,
        // the one category gives < 1 minuut, and any other count such as 12 gives 12 minuten. The
        // alignment values 2 and 4 are stored as raw Integers.
        CONTENTS_DEFAULT = new Object[][] 
        {
            { "footer.chrome.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
            { "footer.chrome.time.remaining.horizontal.alignment", new Integer( 2 ) },
            { "footer.chrome.buy.horizontal.alignment", new Integer( 4 ) },
			{ "footer.chrome.buy.text", "Kopen \u25B6" },
            
            { "color.foreground", KindleColor.black },
            { "color.background", KindleColor.white },
            
            // messages regarding how much time remains
            { "time.remaining.message", new MessageFormat( "Resterende gratis leestijd: {0,plural,=0 {voorbij} one {< 1 minuut} other {{0,number,integer} minuten}}" ) },
            
            // insets for the footer
            { "footer.chrome.insets", new Insets( 0, 0, pixVal( 0.68f ), 0 ) },
            
            // insets for the buy button
            { "buy.button.insets", new Insets( pixVal( 8.49f ), pixVal( 5.09f ), pixVal( 7.81f ), pixVal( 5.09f ) ) },
            { "buy.button.holder.insets", new Insets( 0, 0, 0, pixVal( 8.49f ) ) },
            { "time.remaining.insets", new Insets( pixVal( 8.49f ), pixVal( 13.58f ), pixVal( 7.81f ), 0 ) },
            
            { "toolbar.height", new Integer( pixVal( 27.17f ) ) },
            { "chrome.footer.border.thickness", new Integer( pixVal( 0.68f ) ) },
            
        };

        CONTENTS_600x800_167 = new Object[][] 
        {
        };

        CONTENTS_758x1024_212 = new Object[][] 
        {
        };

	    CONTENTS_1072x1448_300 = new Object[][]{
	    };
    }
}
