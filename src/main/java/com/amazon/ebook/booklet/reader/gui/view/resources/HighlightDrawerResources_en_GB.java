/*
 * Provides en_GB drawing parameters for highlights: stroke heights, dash and gap widths, font
 * settings, colours and count texts. The combined popular-and-subscribed dash pattern holds two
 * dashes, while each single kind holds one.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * num.others.format takes a count as {0} and names as {1}, so (1, You) gives "You, 1 other" and
 * (3, You) gives "You, 3 others". A count below 1 falls to the first choice. Both MessageFormat
 * objects are built once at class load and shared.
 */
public class HighlightDrawerResources_en_GB extends ListResourceBundle
{
    /**
     * The static resources for the UI.
     */
    static final Object[][] contents = {
            { "highlight.head.and.leg.room", new Integer( 2 ) },
            { "user.highlight.height", new Integer( 2 ) },
            { "popular.and.subscribed.highlight.height", new Integer( 1 ) },
            { "popular.highlight.dash.widths", new int[]{ 3 } },
            { "popular.highlight.space.width", new Integer( 3 ) },
            { "subscribed.highlight.dash.widths", new int[]{ 3 } },
            { "subscribed.highlight.space.width", new Integer( 3 ) },
            { "popular.and.subscribed.highlight.dash.widths", new int[]{ 3, 3 } },
            { "popular.and.subscribed.highlight.space.width", new Integer( 3 ) },

            { "font.name", "SansSerif-aa" },
            { "font.style", new Integer( 1 ) },

            { "font.size.minimum", new Integer( 14 ) },
            { "font.size.divisor", new Integer( 8 ) },

            { "popular.and.subscribed.highlight.color", Colors.l },
            { "user.highlight.color", Colors.L },
            { "user.highlight.focus.color", Colors.I },
            { "whiteout.color", Colors.C },

            { "num.highlighters.format", new MessageFormat( "{0} highlighters" ) },
            { "num.others.format", new MessageFormat( "{1}, {0,choice,1#1 other|2#{0} others}" ) },

            { "self.reference", "You" },
            { "text.separator", ", " },
            { "text.padding", new Integer( 2 ) },
            { "text.color", Colors.l },
    };


    /**
     * Public here, widening ListResourceBundle's protected method, so any caller can read the raw
     * table.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
