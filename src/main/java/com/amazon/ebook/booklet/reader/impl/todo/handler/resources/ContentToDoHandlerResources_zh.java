/*
 * Gives the Chinese text for the content-downloaded message key through ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

public class ContentToDoHandlerResources_zh extends ListResourceBundle
{
    static final Object[][] CONTENTS = 
    {
        { "content.downloaded.message", "内容已下载" }
    };

    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
