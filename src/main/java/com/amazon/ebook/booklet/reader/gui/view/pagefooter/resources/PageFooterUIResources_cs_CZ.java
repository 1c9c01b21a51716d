/*
 * Collects the Czech footer's settings as key/value pairs: pixel sizes and offsets as Integers,
 * button and article labels as Strings, fonts fetched from FontProvider, colours, and a ready-made
 * MessageFormat. Callers must cast each value to the type stored under its key, since the array
 * holds plain Objects. The table is a static final field, so every font lookup runs once when the
 * class loads, and an exception there stops the class from initializing.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for PageFooterUI.
 * 
 */
public class PageFooterUIResources_cs_CZ extends ListResourceBundle {
    /**
     * Returns the same static array on every call; ListResourceBundle reads these pairs to build
     * its key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * footer.label.font.size is derived rather than fixed: it is the point size of FontProvider
     * font 785, the font also used for the next-article marker, title and labels, so the size
     * follows that font. The next.article.marker.message format holds the same prefix as
     * next.article.marker.text followed by {0}; formatting it with one argument, say a title T,
     * yields that prefix then T. Most offsets are positive, but label.y.offset is -16 and
     * right.arrow.x.offset is -6.
     */
    static final Object[][] contents = {
            { "secondary.indicator.size", new Integer(4) },
            { "reading.indicator.side", new Integer(3) },
            { "reading.indicator.height", new Integer(4) },
            // Text to display when on articles page for the articles button
            {"button.article.label", "Zav\u0159\u00edt seznam \u010dl\u00e1nk\u016f"},
            // padding between the text elements
            {"text.article.spacer", new Integer(5)},
            { "section.list.button.label", "Seznam sekc\u00ed a \u010dl\u00e1nk\u016f"},
            { "article.list.button.label", "Zobrazit seznam \u010dl\u00e1nk\u016f"},
            // Font for sectioninfo
            { "page.section.info.font", FontProvider.getInstance().getFontWithAntialias(275, true) },
            { "button.section.label", "Zav\u0159\u00edt seznam sekc\u00ed a \u010dl\u00e1nk\u016f"},
            { "close.search.result.label", "Zav\u0159\u00edt v\u00fdsledky hled\u00e1n\u00ed"},
            // Magazine mode - previous next articles
            {"article.prev.label" , "p\u0159edchoz\u00ed \u010dl\u00e1nek"}, {"article.next.label" , "dal\u0161\u00ed \u010dl\u00e1nek"}, 
            // footer style
            { "footer.label.font", "SansSerif-aa" },
            { "footer.label.font.size", 
                new Integer(FontProvider.getInstance().getFont(785).getSize()) },
            { "footer.label.centre.font", FontProvider.getInstance().getFontWithFlags(273, true,
                    true) },
            { "prev.next.marker.font",  FontProvider.getInstance().getFontWithAntialias(17,
                    true) },
            { "next.article.marker.text" , "dal\u0161\u00ed \u010dl\u00e1nek: "},
            { "next.article.marker.font", FontProvider.getInstance().getFont(785) },
            // The font for title of the article
            { "next.article.font", FontProvider.getInstance().getFont(785) },
            
            { "next.prev.article.label.font", FontProvider.getInstance().getFont(785) },
            { "footer.label.cursor.clearance", new Integer(5) },
            { "color.foreground", Colors.f},
            { "color.background", Colors.K},
            // Colour of the progress bar
            { "color.progressbar", Colors.l },
            { "next.article.marker.message", new MessageFormat("dal\u0161\u00ed \u010dl\u00e1nek: {0}")},
            {"rectangle.bounding.protrusion.length" , new Integer(1)},
            
            { "footer.ui.margin", new Integer(39) },
            { "footer.y.offset", new Integer(11) },
            { "progreebar.height", new Integer(3) },

            { "label.y.offset", new Integer(-16) },
            { "right.arrow.x.offset", new Integer(-6) },
            { "nav.string.x.offset", new Integer(17) },
            { "nav.string.y.offset", new Integer(21) },
            { "arrow.y.offset", new Integer(10) },
            { "button.x.offset", new Integer(200) },
            { "button.y.offset", new Integer(5) },
            { "bounding.rect.height", new Integer(6) },
            { "bounding.rect.arc.width", new Integer(6) },
            { "bounding.rect.arc.height", new Integer(4) },
            { "tick.width", new Integer(3) },
            { "tick.height", new Integer(2) },
            { "progressmeter.side.margin", new Integer(3)},
            { "footer.font", FontProvider.getInstance().getFont(270) },
            { "percent.font", FontProvider.getInstance().getFont(273) },
            { "location.font", FontProvider.getInstance().getFont(273) },
            // information about # annotations at a location
            { "annotations.font", FontProvider.getInstance().getFont(273) },
            // add to the height of the article menu icon
            { "article.height.adjust", new Integer(16) }, };
}
