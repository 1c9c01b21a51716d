package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for RecommendationsWidget class.
 */
public class RecommendationsWidgetResources_de extends ListResourceBundle {

    /**
     * A padding adjustment of -8 pulls text 8 units closer to the bullet. Buttons use the current
     * font size unchanged.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs for the RecommendationsWidgetResources resource bundle.
     */
    static final Object[][] contents = { { "title.font.style", new Integer(1) },
            { "title.steps.away.from.current.font.size",
                    new Integer(1) },
            { "button.font.style", new Integer(0) },
            { "button.steps.away.from.current.font.size",
                    new Integer(0) },
            { "bullet.right.padding.adjustment", new Integer(-8) }, };
}
