/*
 * Supplies Spanish text, fonts, colors, alignments and sizes for the footer bar on unowned,
 * time-limited books. The constructor puts every entry in CONTENTS_DEFAULT, and the three
 * screen-specific tables stay empty, so no key differs by screen size.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.SwingConstants;

/**********
 * Localization for unowned, time-limited books.
 *
 **********/    
public class TimedOwnershipResources_es extends KindleResourceBundle   
{
    public TimedOwnershipResources_es()
    {
        // The time-remaining entry is a formatter, not a plain string, and its pattern branches on
        // the minutes argument: exactly zero gives Vencido, the one category gives <1 min, and
        // other values give the integer count plus min.
        CONTENTS_DEFAULT = new Object[][]{
            // footer chrome
            { "footer.chrome.font"                    , FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
            { "footer.chrome.time.remaining.horizontal.alignment", new Integer( SwingConstants.LEFT ) },
            { "footer.chrome.buy.horizontal.alignment", new Integer( SwingConstants.RIGHT ) },
            { "footer.chrome.buy.text"                , "Comprar \u25b6" },
            { "color.foreground"                      , KindleColor.black },
            { "color.background"                      , KindleColor.white },
            { "time.remaining.message", new MessageFormat("Tiempo de lectura gratis restante : {0,plural,=0 {Vencido} one {<1 min} other {{0,number,integer} min}}") },

            // Sizes and insets
            { "footer.chrome.insets"                   , new Insets( 0, 0, pixVal( 0.680f ), 0 ) },
            { "buy.button.insets"                      , new Insets( pixVal( 8.490f ), pixVal( 5.090f ), pixVal( 7.810f ), pixVal( 5.090f ) ) },
            { "buy.button.holder.insets"               , new Insets( 0, 0, 0, pixVal( 8.490f ) ) },
            { "time.remaining.insets"                  , new Insets( pixVal( 8.490f ), pixVal(13.580f), pixVal( 7.810f ), 0 ) },
            { "toolbar.height"                         , new Integer( pixVal( 27.17f ) ) },
            { "chrome.footer.border.thickness"                 , new Integer( pixVal( 0.68f ) ) },
        };

        // Left empty, so every key for this screen comes only from the default table.
        CONTENTS_600x800_167 = new Object[][] {
        };


        // Also empty, with no overrides for this size.
        CONTENTS_758x1024_212  = new Object[][]{    
        };
        // Empty as well, like the other two.
        CONTENTS_1072x1448_300 = new Object[][]{ 

        };
    }
}
