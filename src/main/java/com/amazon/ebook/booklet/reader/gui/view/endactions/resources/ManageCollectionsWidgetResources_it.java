/*
 * Italian-locale resources for the link that manages this book's collections: the link text, a
 * bold java.awt.Font style, and a size one step away from the current font size.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class ManageCollectionsWidgetResources_it extends ListResourceBundle {
    static final Object[][] contents =
    {   
        { "manage.collections.link",           "Gestisci raccolte per questo libro" },
        { "font.style",                        new Integer(Font.BOLD) },
        { "steps.away.from.current.font.size", new Integer(1) },
    };
    
    @Override
    protected Object[][] getContents()
    {
        return contents;
    }
}
