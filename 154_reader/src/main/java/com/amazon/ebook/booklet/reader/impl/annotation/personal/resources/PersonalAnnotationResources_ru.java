/*
 * Russian labels for personal annotations, served by the ListResourceBundle lookup from the static
 * contents table.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_ru extends ListResourceBundle
{
    /**
     * The range entry is a MessageFormat rather than a String, so read it with getObject;
     * formatting 3 and 7 with it gives 3–7.
     */
    static final Object[][] contents = new Object[][] {

        { "note.label", "Ваша заметка" },
        { "bookmark.label", "Ваша закладка" },
        { "highlight.label", "Ваш выделенный отрывок" },
        { "clip_article.label", "Вырезка статьи" },
        { "clip_article.range.label", new MessageFormat("{0}–{1}") },
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
