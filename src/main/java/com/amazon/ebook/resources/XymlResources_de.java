package com.amazon.ebook.resources;

import java.util.ListResourceBundle;

/**
 * German resource bundle.
 */
public class XymlResources_de extends ListResourceBundle {

    /** Object array which will contain the keys and the elements of the property. */
    static final Object[][] contents = {
        // widget labels
        {"button.yes.text", "Ja"},
        {"button.no.text", "Nein"}
    };

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object[][] getContents() {
        // Keys missing here fall back to the parent bundle that ResourceBundle lookup chooses.
        return contents;
    }
}
