package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese Resources for Popular Highlights
 */
public class PopularHighlightsListViewResources_pt extends ListResourceBundle {

    /**
     *  Retrieve translatable data.
     */
    public Object[][] getContents() {
    	// Returns the shared static table. It holds only "close.label", so any other key has to
    	// come from a parent bundle or the lookup fails.
    	return contents;
    }
    
    /**
     * Bundle for status message data.
     */
    static final Object[][] contents = {
    	
        {"close.label",                 "Fechar"},
    };
        
}
