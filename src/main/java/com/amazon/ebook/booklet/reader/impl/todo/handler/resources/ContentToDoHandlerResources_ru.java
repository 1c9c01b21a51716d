/*
 * Supplies one Russian message for finished downloads, which ListResourceBundle reads through
 * getContents from a single-entry static table.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

/**
 * Russian resource bundle for ContentToDoHandler
 */
public class ContentToDoHandlerResources_ru extends ListResourceBundle
{
    static final Object[][] contents = new Object[][] {
        { "content.downloaded.message", "Элемент загружен" }
    };
    
    public Object[][] getContents()
    {
        return contents;
    }
}
