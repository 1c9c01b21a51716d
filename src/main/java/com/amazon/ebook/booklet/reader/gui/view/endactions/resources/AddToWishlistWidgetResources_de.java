package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for AddToWishlistWidget class.
 */
public class AddToWishlistWidgetResources_de extends ListResourceBundle {

    /**
     * The ref tag feature id is a fixed string, unlike the MessageFormat ref tags in the
     * recommendation bundles.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs for the AddToWishlistWidgetResources resource bundle.
     */
    static final Object[][] contents = {

        { "button.text", "Zur Wunschliste hinzuf\u00fcgen" },
        { "font.style", new Integer(1) },
        { "steps.away.from.current.font.size", new Integer(
                1) },
        { "ref.tag.feature.id", "aw" }, };
}
