/*
 * Supplies the Italian page-footer resources as key-value pairs: translated button and article
 * labels, pixel sizes and offsets, fonts, colors, and a MessageFormat for the next-article marker.
 * The single static array is filled once when the class loads, and getContents hands that same
 * array to ListResourceBundle, which builds its key lookup from it. Values have mixed types, so
 * each caller must cast by key, for example to Integer for footer.ui.margin (39) and to
 * MessageFormat for next.article.marker.message. Because the array is built during class
 * initialization, an exception from any FontProvider call there stops the class from initializing,
 * and the bundle cannot then be obtained.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Footer sizes, labels, fonts and colors. Several fonts come from FontProvider.getInstance() while the class
 * loads.
 */
public class PageFooterUIResources_it extends ListResourceBundle {
    /**
     * Returns the static array itself rather than a copy, so every call yields the same objects
     * built at class load. ListResourceBundle reads it on the first lookup and maps each key to
     * its value, and a key absent here is looked up in the parent bundle. Keys must stay unique
     * within the array, because the lookup keeps only one value per key. For example,
     * getObject("footer.y.offset") returns the Integer 11 created here.
     */
    public Object[][] getContents() { return contents; }

    /**
     * footer.label.font.size copies the size of the 785 font when the class loads, so a later
     * change to that font does not update it. Negative offsets, such as -16 and -6, shift the item
     * up or left.
     */
    static final Object[][] contents = new Object[][]{
            { "secondary.indicator.size", new Integer(4) },                     // pixel size of previous and next rectangles
            { "reading.indicator.side", new Integer(3) },
            { "reading.indicator.height", new Integer(4) },
            { "button.article.label", "Chiudi elenco articoli" },
            { "text.article.spacer", new Integer(5) },
            { "section.list.button.label", "Sezioni e articoli" },
            { "article.list.button.label", "Elenco articoli" },

            { "page.section.info.font", FontProvider.getInstance().getFontWithAntialias( 275, true ) },
            { "button.section.label", "Chiudi sezioni e articoli" },
            { "close.search.result.label", "Chiudi" },
            { "article.prev.label", "articolo precedente" },
            { "article.next.label", "articolo successivo" },

            { "footer.label.font",                 "SansSerif-aa" },
            { "footer.label.font.size", new Integer(FontProvider.getInstance().getFont( 785 ).getSize()) },

            { "footer.label.centre.font",        FontProvider.getInstance().getFontWithFlags  (273,      true, true ) },
            { "prev.next.marker.font"   ,        FontProvider.getInstance().getFontWithAntialias  (17, true ) },
            { "next.article.marker.text",   "articolo successivo: " },
            { "next.article.marker.font",        FontProvider.getInstance().getFont  (785)},
            { "next.article.font",        FontProvider.getInstance().getFont  (785)},
            { "next.prev.article.label.font", FontProvider.getInstance().getFont( 785 ) },

            { "footer.label.cursor.clearance",    new Integer( 5 ) },

            { "color.foreground",                 Colors.f },
            { "color.background",                 Colors.K },
            { "color.progressbar",                Colors.l },

            { "next.article.marker.message", new MessageFormat( "articolo successivo: {0}" ) },
            { "rectangle.bounding.protrusion.length",   new Integer(1) },

            { "footer.ui.margin",                 new Integer( 39 ) },

            { "footer.y.offset",                  new Integer( 11 ) },
            { "progreebar.height",                new Integer( 3 ) },
            { "label.y.offset",                   new Integer( -16 ) },
            { "right.arrow.x.offset",             new Integer( -6 ) },
            { "nav.string.x.offset",              new Integer( 17 ) },
            { "nav.string.y.offset",              new Integer( 21 ) },
            { "arrow.y.offset",                   new Integer( 10 ) },
            { "button.x.offset",                  new Integer( 200 ) },
            { "button.y.offset",                  new Integer( 5 ) },

            { "bounding.rect.height",             new Integer( 6 ) },
            { "bounding.rect.arc.width",          new Integer( 6 ) },
            { "bounding.rect.arc.height",         new Integer( 4 ) },
            { "tick.width",                       new Integer( 3 ) },
            { "tick.height",                      new Integer( 2 ) },
            { "progressmeter.side.margin",        new Integer( 3 ) },

            { "footer.font",              FontProvider.getInstance().getFont( 270 )  },
            { "percent.font",             FontProvider.getInstance().getFont( 273 )  },
            { "location.font",            FontProvider.getInstance().getFont( 273 )  },
            { "annotations.font",         FontProvider.getInstance().getFont( 273 )  },
            { "article.height.adjust",    new Integer( 16 ) },
    };
}
