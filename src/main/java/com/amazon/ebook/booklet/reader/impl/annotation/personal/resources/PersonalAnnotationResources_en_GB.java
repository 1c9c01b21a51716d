/*
 * Supplies five personal-annotation labels as a ListResourceBundle whose getContents returns the
 * shared static array itself.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_en_GB extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return labels;
    }

    /**
     * The range entry holds a java.text.MessageFormat object, not a string, so getString on it
     * throws ClassCastException; formatting the strings "3" and "7" gives "3-7".
     */
    static final Object[][] labels = {
        {"note.label",          "Twoja notatka"},
        {"bookmark.label",      "Twoja zakładka"},
        {"highlight.label",     "Twoje zaznaczenie"},
        {"clip_article.label",  "Przypnij ten artykuł"},
        {"clip_article.range.label",   new MessageFormat("{0}-{1}")},
    };

}
