/*
 * Dutch labels for a reader's notes, bookmarks, highlights and article clipping, looked up by key.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_nl extends ListResourceBundle
{
    /**
     * The range label is a MessageFormat, not a String, so it must be read with getObject;
     * getString throws ClassCastException.
     */
    static final Object[][] contents =
        new Object[][] {
            { "note.label", "Je notitie" },
            { "bookmark.label", "Je bladwijzer" },
            { "highlight.label", "Je highlight" },
            { "clip_article.label", "Dit artikel uitknippen" },
            { "clip_article.range.label", new MessageFormat("{0} t/m {1}")}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
