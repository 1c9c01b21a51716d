package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the TableOfContentsView view.
 */
public class TableOfContentsViewResources_es extends ListResourceBundle
{
    /**
     * The view name is escaped as Unicode so the source file stays in plain ASCII.
     */
    static final Object[][] contents = new Object[][]
    {
        {"close.label", "Cerrar"},
        {"view.name", "Lista de art\u00EDculos"}
    };
    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself.
        return contents;
    }
}
