package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for RateBookWidget class.
 */
public class RateBookWidgetResources_de extends ListResourceBundle {

    /**
     * Minimum widget spacing of 20 keeps the title and stars apart.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs for the RateBookWidgetResources resource bundle.
     */
    static final Object[][] contents = {

        { "title", "Dieses Buch bewerten" },
        { "minimum.widget.spacing", new Integer(20) },
        { "font.style", new Integer(1) },
        { "steps.away.from.current.font.size",
                new Integer(1) }, };

}
