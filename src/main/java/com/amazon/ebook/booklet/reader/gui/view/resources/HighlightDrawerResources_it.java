/*
 * Supplies the Italian table that ListResourceBundle serves for drawing highlights: line heights
 * and dash and gap widths for each highlight kind, font name, style and sizing values, colours,
 * and caption formats for highlighter counts. The combined popular-and-subscribed kind carries two
 * dash widths, {3,3}, where each single kind carries one. Lookups return the stored object as is,
 * so changing an entry's type changes what callers get. In "num.others.format", {0} is a count and
 * {1} a leading text: count 1 gives "{1}, 1 altro", count 2 gives "{1}, 2 altri".
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Italian highlight drawing settings, mixing sizes, dash patterns, colours and preformatted
 * MessageFormat objects.
 */
public class HighlightDrawerResources_it extends ListResourceBundle
{
    /**
     * Values are shared static objects; the MessageFormat instances are not thread safe, so
     * concurrent formatting through them needs outside care.
     */
    static final Object[][] CONTENTS = new Object[][] {
        { "highlight.head.and.leg.room", new Integer( 2 ) },
        { "user.highlight.height", new Integer( 2 ) },
        { "popular.and.subscribed.highlight.height", new Integer( 1 ) },
        { "popular.highlight.dash.widths", new int[] {3} },
        { "popular.highlight.space.width", new Integer(3)} ,
        { "subscribed.highlight.dash.widths", new int[] {3} },
        { "subscribed.highlight.space.width", new Integer(3)} ,
        { "popular.and.subscribed.highlight.dash.widths", new int[] {3,3} },
        { "popular.and.subscribed.highlight.space.width", new Integer(3)} ,
        
        { "font.name", "SansSerif-aa" },
        { "font.style", new Integer( 1 ) },
        { "font.size.minimum", new Integer( 14 ) },
        { "font.size.divisor", new Integer( 8 ) },
        
        { "popular.and.subscribed.highlight.color", Colors.l },
        { "user.highlight.color", com.amazon.ebook.framework.gui.Colors.L },
        { "user.highlight.focus.color", com.amazon.ebook.framework.gui.Colors.I },
        { "whiteout.color", Colors.C },
        
        { "num.highlighters.format", new MessageFormat( "{0} evidenziazioni" ) },
        { "num.others.format", new MessageFormat( "{1}, {0,choice,1#1 altro|2#{0} altri}" ) },
        { "self.reference", "Utente corrente" },
        { "text.separator", ", " },
        { "text.padding", new Integer( 2 ) },
        { "text.color", Colors.l },
    };

    /**
     * Declared public, widening the protected method inherited from ListResourceBundle, so code
     * outside the package can read the raw table.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, so a direct caller that writes into it
        // changes what other direct callers see.
        return CONTENTS;
    }
}
