package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the new-collection widget.
 */
public class NewCollectionWidgetResources_it
    extends ListResourceBundle
{

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The font is created when the class is initialised, through the FontProvider singleton.
     */
    static final Object[][] contents = {
           { "new.collection.widget.font", FontProvider.getInstance().getFontWithFlags(791, true, false)},
           { "new.collection.widget.text", "Crea nuova raccolta"}
    };

}
