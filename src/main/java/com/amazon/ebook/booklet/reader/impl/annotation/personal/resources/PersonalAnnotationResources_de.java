/*
 * German label texts for personal annotations, served by ListResourceBundle from the contents
 * table.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * German localizable strings for the personal annotation feature.
 */
public class PersonalAnnotationResources_de extends ListResourceBundle {

    /**
     * The range value is a MessageFormat, not a String, so read it with getObject; formatting 3
     * and 7 gives 3-7.
     */
    static final Object[][] contents = {
            { "note.label", "Meine Notiz" },
            { "bookmark.label", "Mein Lesezeichen" },
            { "highlight.label", "Meine Markierung" },
            { "clip_article.label", "Artikel speichern" },
            { "clip_article.range.label", new MessageFormat("{0}-{1}") }
    };

    @Override
    public Object[][] getContents() {
        return contents;
    }

}
