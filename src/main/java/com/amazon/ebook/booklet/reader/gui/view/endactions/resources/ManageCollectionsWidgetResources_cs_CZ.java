/*
 * Czech text and font settings for the link that manages collections for the current book;
 * getContents is protected here, as ListResourceBundle declares it.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class ManageCollectionsWidgetResources_cs_CZ extends ListResourceBundle {
    
    static final Object[][] contents  =
    {{ "manage.collections.link", "Spravovat kolekce pro tuto knihu" },
    { "font.style", new Integer( 1 ) },
    { "steps.away.from.current.font.size", new Integer( 1 ) }};

    @Override
    protected Object[][] getContents() {

        return contents;
    }
}
