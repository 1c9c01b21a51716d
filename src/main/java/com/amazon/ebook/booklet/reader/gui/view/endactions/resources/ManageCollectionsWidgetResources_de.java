package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for ManageCollectionsWidget class.
 */
public class ManageCollectionsWidgetResources_de extends ListResourceBundle 
{

        /**
         * The array of key-value pairs for the ManageCollectionsWidgetResources resource bundle.
         */
        static final Object[][] contents = {

                { "manage.collections.link", "Verwalten Sie Ihre Sammlungen f\u00fcr dieses Buch" },
                { "font.style", new Integer(1) },
                { "steps.away.from.current.font.size",
                        new Integer(1) }, };

        /**
         * This table has no ref tag, unlike the store-facing buttons.
         */
        protected Object[][] getContents() {
                return contents;
        }
}
