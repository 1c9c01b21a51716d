package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for BuyNowWidget class.
 */
public class BuyNowWidgetResources_de extends ListResourceBundle {

    /**
     * This uses the same font style and size step as the other end-action buttons, with its own
     * ref tag id.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs for the BuyNowWidgetResources resource bundle.
     */
    static final Object[][] contents = {

        { "button.text", "Jetzt kaufen" },
        { "font.style", new Integer(1) },
        { "steps.away.from.current.font.size", new Integer(
                1) },
        { "ref.tag.feature.id", "bn_b" }, };
}
