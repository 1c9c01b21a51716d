package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for SeeThisBookInStoreWidget class.
 */
public class SeeThisBookInStoreWidgetResources_de extends ListResourceBundle
{

    /**
     * Ref tag "bn_v" separates this button from Buy Now's "bn_b".
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs for the SeeThisBookInStoreResources resource bundle.
     */
    static final Object[][] contents = { { "button.text", "Dieses Buch im Kindle-Shop suchen" },
            { "font.style", new Integer(1) },
            { "steps.away.from.current.font.size",
                    new Integer(1) },
            { "ref.tag.feature.id", "bn_v" }, };
}
