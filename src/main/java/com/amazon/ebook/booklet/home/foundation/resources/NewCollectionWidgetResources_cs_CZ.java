package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * The Resources bundle used by the NewCollectionWidget class
 * 
 */
public class NewCollectionWidgetResources_cs_CZ extends ListResourceBundle {
    
    /**
     * The widget font is created through FontProvider while this class is being initialised.
     */
    static final Object [][] contents = { 
            
        { "new.collection.widget.font", FontProvider.getInstance ( ).getFontWithFlags (
                791, true, false ) },

        { "new.collection.widget.text", "Vytvořit novou kolekci" }
    };

    /*
     * (non-Javadoc)
     * 
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents ( ) {

        // The shared static array is returned, not a copy of it.
        return contents;
    }

}
