/*
 * Maps the personal-annotation label keys to Chinese text for ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_zh extends ListResourceBundle
{
    /**
     * The range entry is a MessageFormat, not a String, so it must be read with getObject;
     * getString would throw ClassCastException.
     */
    static final Object[][] CONTENTS = 
            new Object[][] {
                   {"note.label", "我的笔记" },
                   {"bookmark.label", "我的书签" },
                   {"highlight.label", "我的标注" },
                   {"clip_article.label", "剪贴文章" },
                   {"clip_article.range.label", new MessageFormat("{0}-{1}")},
            };

    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
