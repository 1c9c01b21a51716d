/*
 * Supplies the Italian labels, message patterns, margins and fonts for the annotation widget. The
 * page range entries come in pairs: each limits array, {0, 1, 2}, lines up with a three-string
 * choices array, so adding a choice needs a matching limit. The ".spoken" pair keeps the same
 * shape.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Italian annotation widget settings; CONTENTS is declared after getContents but is static, so it
 * is ready before any call.
 */
public class PrettyAnnotationWidgetResources_it extends ListResourceBundle
{
    /**
     * Public, so code outside the package can read the raw table as well as look values up by key.
     */
    public Object[][] getContents()
    {
        // Returns the one static array shared by every instance.
        return CONTENTS;
    }

    /**
     * Both fonts are fetched from FontProvider while the class initializes, so an exception thrown
     * there stops the class from loading at all.
     */
    static final Object[][] CONTENTS =  {
        { "margin.left", new Integer( 40 ) },
        { "margin.top", new Integer( 44 ) },

        { "location.margin", new Integer( 4 ) },
        
        { "length.dog.ear", new Integer( 20 ) },

        { "horizontal_gap", new Integer( 5 ) },

        { "label.bookmark", "Il mio segnalibro" },
        { "label.note", "Le mie note" },
        { "label.highlight", "La mia evidenziazione" },
        { "label.subscribed.note", "Nota" },
        { "label.subscribed.highlight", "Evidenzia" },
        
        { "format.subscribed_note", "Nota: {0}" },
        { "format.subscribed_highlight", "Evidenzia: {0}" },
        { "format.location", "Posizione {0}" },
        { "format.popular.highlight.contributor", "{0,number,integer} evidenziazioni" },
        { "format.page", "Pagina {0}" },
        { "format.page_range.limits", new double[]{ 0, 1, 2 } },
        { "format.page_range.limits.spoken", new double[]{ 0, 1, 2 } },
 
        { "font.main", FontProvider.getInstance().getFont( 275 ) },
        { "format.page_range.choices", new String[]{ "Pagina non numerata (Posizione {1})", "Pagina {1}", "Pagine {1}\u2013{2}" } },
        { "format.page_range.choices.spoken", new String[]{ "Unnumbered Page (Location {1})", "Page {1}", "Pages {1} to {2}" } },
        { "font.captions", FontProvider.getInstance().getFont( 273 ) },
    };
}
