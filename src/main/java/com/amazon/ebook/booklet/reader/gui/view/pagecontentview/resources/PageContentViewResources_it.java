/*
 * Italian-locale bundle for the page content view, mixing CursorHint prompts, Integer geometry for
 * the pan rectangle and the selection instruction box, two colours, a footer font and an
 * article-number pattern. ListResourceBundle reads this array on the first lookup and keeps the
 * pairs in its own map, and callers get each value through getObject and must cast it to the type
 * stored here.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageContentViewResources_it extends ListResourceBundle
{
    public Object[][] getContents() { return contents; }

    /**
     * The footer font is fetched from FontProvider during class initialization, so a failure there
     * makes loading this bundle fail. The six label hints each have one placeholder and one icon
     * name. The selection box's right edge sits at 27 + 559 = 586; its y margin of 5 comes off
     * both top and bottom, so the box loses 10 in height. The article pattern takes two arguments,
     * e.g. 3 and 12 give "articolo 3 di 12".
     */
    static final Object[][] contents = new Object[][]
    {
        { "popular.highlight.label.hint.show",                              new CursorHint ("Premere {0} per visualizzare gli utenti evidenziazioni",             new String[] { "5way_icon.gif" }, 0 ) },
        { "popular.highlight.label.hint.hide",                              new CursorHint ("Premere {0} per nascondere gli utenti evidenziazioni",            new String[] { "5way_icon.gif" }, 0 ) },
        { "publisher.label.hint.show",                                      new CursorHint ("Premere {0} per mostrare note",            new String[] { "5way_icon.gif" }, 0 ) },
        { "publisher.label.hint.hide",                                      new CursorHint ("Premere {0} per nascondere note",            new String[] { "5way_icon.gif" }, 0 ) },
        { "popular.highlight.and.publisher.label.hint.show",        		new CursorHint ("Premere {0} per mostrare note ed evidenziazioni di altri utenti",         new String[] { "5way_icon.gif" }, 0 ) },
        { "popular.highlight.and.publisher.label.hint.hide",        		new CursorHint ("Premere {0} per nascondere note ed evidenziazioni di altri utenti",         new String[] { "5way_icon.gif" }, 0 ) },

        { "pan.rectange.x.divider",                 new Integer(    2 ) },
        { "pan.rectange.y.divider",                 new Integer(    2 ) },
        { "pan.rectange.x.multiplier",              new Integer(    1 ) },
        { "pan.rectange.y.multiplier",              new Integer(    1 ) },
        { "pan.rectange.x.offset",                  new Integer(    0 ) },  // relative offset to the pan and zoom gui rectangle inside the panning rectangle indicator
        { "pan.rectange.y.offset",                  new Integer(    0 ) },

        { "selection.instruction.bound.x.offset"  , new Integer(   27 ) },  // distance from left margin
        { "selection.instruction.bound.y.margin"  , new Integer(    5 ) },  // top & bottom margins... note: this *shrinks* box from the center
        { "selection.instruction.baseline"        , new Integer(   61 ) },  // distance of baseline form top of bound box
        { "selection.instruction.bound.box.width" , new Integer(  559 ) },  // must fit inside page...

        { "color.foreground",          Colors.I },
        { "color.background",          Colors.C },
        { "footer.font",               FontProvider.getInstance().getFont( 273 ) },
        { "article.number.annoucement", new String("articolo {0} di {1}") },
    };
}
