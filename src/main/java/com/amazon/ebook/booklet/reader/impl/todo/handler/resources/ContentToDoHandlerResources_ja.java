/*
 * Supplies a single Japanese string under the key content.downloaded.message, returned from
 * getContents for key lookups.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

public class ContentToDoHandlerResources_ja extends ListResourceBundle {


    static final Object[][] contents =
    {
     {
         "content.downloaded.message",
         "アイテムをダウンロードしました"
     }
    } ;

    @Override
    public Object[][] getContents()
    {
        return contents ;
    }

}
