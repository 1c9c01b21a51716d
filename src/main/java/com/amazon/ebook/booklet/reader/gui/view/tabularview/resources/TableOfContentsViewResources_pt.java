package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Resources used by the table of contents view
 */
public class TableOfContentsViewResources_pt extends ListResourceBundle {

    /**
     *  Retrieve translatable data.
     */
    public Object[][] getContents() {
    	// Returns the shared static table. "close.label" and "view.name" use the same "Lista de
    	// artigos" wording and should be translated together.
    	return contents;
    }

    /**
     * Bundle for all view data.
     */
    static final Object[][] contents = {
        {"close.label",         "Fechar Lista de artigos"},
        {"view.name",           "Lista de artigos"},
    };
}
