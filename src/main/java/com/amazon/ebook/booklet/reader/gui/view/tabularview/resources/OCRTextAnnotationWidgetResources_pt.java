package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese Resources for OCR Text Annotation Widget
 */
public class OCRTextAnnotationWidgetResources_pt extends ListResourceBundle {

    /**
     *  Retrieve translatable data.
     */
    public Object[][] getContents() {
    	// Returns the shared static table. "font.type" is Font.PLAIN, so the "Serif-aa" font is
    	// requested without bold or italic.
    	return contents;
    }

    /**
     *  Bundle for OCR text explanation text data.
     */
    static final Object[][] contents = {
        {"font.name",                   "Serif-aa"},
        {"font.type",               	new Integer(Font.PLAIN)},
        {"color.foreground",          	Colors.I},
        {"margin.bottom",    			new Integer(5)},
    };
}
