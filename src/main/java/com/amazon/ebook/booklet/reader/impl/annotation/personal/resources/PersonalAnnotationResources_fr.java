/*
 * Supplies French labels for personal annotations through the standard ListResourceBundle lookup,
 * where getContents returns one shared static key and value table.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_fr extends ListResourceBundle
{
    /**
     * The range entry holds a MessageFormat instead of a String, so it must be fetched with
     * getObject, since getString would fail; formatting 3 and 7 yields 3-7.
     */
    static final Object[][] CONTENTS = {      
        {"note.label",           "Votre note"},
        {"bookmark.label",       "Votre signet"},
        {"highlight.label",      "Votre surlignement"},
        {"clip_article.label", "D\u00E9couper cet article"},
        {"clip_article.range.label", new MessageFormat(
            "{0}-{1}")}
    };

    public Object[][] getContents()
    {
        return CONTENTS;
    }

}
