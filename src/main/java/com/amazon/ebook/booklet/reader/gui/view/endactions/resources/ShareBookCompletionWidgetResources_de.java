/*
 * German bundle for the share-on-completion button: its label plus boxed Integer entries for font
 * style and font step.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class ShareBookCompletionWidgetResources_de extends ListResourceBundle {

    /**
     * The array of key-value pairs for the ShareBookCompletionWidget resource bundle.
     */
    static final Object[][] contents = {

        { "button.text", "Twittern/Weiterempfehlen" },
        { "font.style",
                new Integer(1) },
        { "steps.away.from.current.font.size",
                new Integer(1) },

    };

    /**
     * Returns the static table above, which class loading fills before any call.
     */
    public Object[][] getContents() {
        return contents;
    }

}
