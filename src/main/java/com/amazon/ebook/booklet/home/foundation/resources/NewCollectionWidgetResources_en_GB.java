package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Supplies the font and label for the "Create New Collection" widget.
 */
public class NewCollectionWidgetResources_en_GB extends ListResourceBundle
{
    /**
     * The font is created when the class loads, through FontProvider.getInstance().
     */
    static final Object[][] CONTENTS = new Object[][] {
        // widget font -- used in the "+ Create New Collection" widget
        {"new.collection.widget.font", FontProvider.getInstance().getFontWithFlags(791, true, false)},
        
        // widget text -- displayed in the "+ Create New Collection" widget
        {"new.collection.widget.text", "Create New Collection"},
    };

    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
