/*
 * Supplies _sq personal-annotation labels and one range formatter to ResourceBundle lookup, from a
 * single static table that getContents returns.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_sq extends ListResourceBundle {
    /**
     * The range entry is a MessageFormat rather than a String, so read it with getObject;
     * formatting 3 and 7 with it gives 3-7.
     */
    static final Object[][] CONTENTS =
{
        {"note.label", "30065\u300cY\u00f2\u00f9r N\u00f3t\u00e8\u300d" },
        {"bookmark.label", "55689\u300cY\u00f4\u00far B\u00f5\u00f6km\u00e0rk\u300d" },
        {"highlight.label", "41035\u300cY\u00f8\u00fbr H\u00ecghl\u00edght\u300d" },
        {"clip_article.label", "55647\u300cCl\u00eep Th\u00efs \u00c0rt\u00eccl\u00e9\u300d" },
        {"clip_article.range.label", new MessageFormat("{0}-{1}") },
};

    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
}
