/*
 * Supplies Russian labels for notes, bookmarks, highlights and article clips as a static table
 * that ListResourceBundle loads through getContents.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_ru extends ListResourceBundle
{
    /**
     * The range entry is a ready MessageFormat rather than a string, so formatting 12 and 15 with
     * it yields 12–15 with an en dash.
     */
    static final Object[][] contents = new Object[][] {
        { "note.label", "Ваша заметка" },
        { "bookmark.label", "Ваша закладка" },
        { "highlight.label", "Ваш выделенный отрывок" },
        { "clip_article.label", "Вырезка статьи" },
        { "clip_article.range.label", new MessageFormat("{0}–{1}") }
    };
    
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
