/*
 * Supplies the font, colors, alignments, buy text, time message, insets and sizes for the timed
 * ownership footer bar. Every value sits in the default table filled by the constructor, and the
 * three per-screen tables are empty.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Insets;

import javax.swing.SwingConstants;

/**
 * Localizable resources for the timed ownership footer chrome.
 */

public class TimedOwnershipResources_sq extends KindleResourceBundle
{
    /**
     * Every value is built here, including the font lookup and all pixVal calls, so their cost
     * falls on construction.
     */
    public TimedOwnershipResources_sq()
    {
        // The time message uses the project's own MessageFormat rather than java.text, with a
        // plural pattern that has =0, one and other branches. In the usual plural syntax, an
        // argument of exactly 0 selects the first branch, and the other branch prints the number
        // as an integer, so 12 gives a count of 12. The footer insets and the border thickness
        // both come from pixVal(0.68f), and the alignments store SwingConstants values as Integer.
        CONTENTS_DEFAULT = new Object[][] 
            {
                { "footer.chrome.font", FontCache.getInstance().getFont( "10261\u300cd\u00ec\u00e0l\u00f2g\u300d", 1, 9 )
                },
                { "footer.chrome.time.remaining.horizontal.alignment", new Integer( SwingConstants.LEFT )
                },
                { "footer.chrome.buy.horizontal.alignment", new Integer( SwingConstants.RIGHT )
                },
                { "footer.chrome.buy.text", "03367\u300cB\u00f9y \u25b6\u300d"
                },
                { "color.foreground", KindleColor.black
                },
                { "color.background", KindleColor.white
                },
                { "time.remaining.message", new MessageFormat( "63522\u300cR\u00e8\u00e1d f\u00f3r Fr\u00e9\u00ea t\u00edm\u00eb r\u00e8m\u00e2\u00een\u00efng : {0,plural,=0 {Expired} one {<1 min.} other {{0,number,integer} mins.}}\u2014\u2014\u2014\u2014\u300d" )
                },
                { "footer.chrome.insets", new Insets( 0, 0, pixVal( 0.68f ), 0 )
                },
                { "buy.button.insets", new Insets( pixVal( 8.49f ), pixVal( 5.09f ), pixVal( 7.81f ), pixVal( 5.09f ))
                },
                { "buy.button.holder.insets", new Insets( 0, 0, 0, pixVal( 8.49f ))
                },
                { "time.remaining.insets", new Insets( pixVal( 8.49f ), pixVal( 13.58f ), pixVal( 7.81f ), 0 )
                },
                { "toolbar.height", new Integer( pixVal( 27.17f ))
                },
                { "chrome.footer.border.thickness", new Integer( pixVal( 0.68f ))
                },
            };

        // This table and the two that follow are empty, so this bundle has no entries specific to
        // them.
        CONTENTS_600x800_167 = new Object[][] 
            {
            };

        CONTENTS_758x1024_212 = new Object[][] 
            {
            };

        CONTENTS_1072x1448_300 = new Object[][] 
            {
            };
    }
}
