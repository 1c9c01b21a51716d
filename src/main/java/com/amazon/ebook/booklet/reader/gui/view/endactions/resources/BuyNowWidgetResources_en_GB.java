/*
 * Supplies the en_GB label, font style, font size step and feature id for a Buy Now button, looked
 * up by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class BuyNowWidgetResources_en_GB extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Shares its four keys with the wish-list and store-link button bundles; only the label and
     * the feature id differ.
     */
    static final Object[][] contents = new Object[][] { { "button.text", "Buy Now" },
                                                       { "font.style", new Integer(1) },
                                                       { "steps.away.from.current.font.size", new Integer(1) },
                                                       { "ref.tag.feature.id", "bn_b" }
    };
}
