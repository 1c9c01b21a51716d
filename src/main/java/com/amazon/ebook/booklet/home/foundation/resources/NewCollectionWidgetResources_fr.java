/*
 * Gives the French create-collection button its label and a font object fetched from FontProvider
 * during class initialization, so the font key must be read with getObject and cast.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * New Collection Button Resources
 */
public class NewCollectionWidgetResources_fr extends ListResourceBundle {
    static final Object [][] contents =
        new Object[][] {

        {"new.collection.widget.font",        FontProvider.getInstance().getFontWithFlags(791, true, false)},
        {"new.collection.widget.text",        "Cr\u00e9er une collection"},

    	};

    public Object [][] getContents() { return contents; }
}
