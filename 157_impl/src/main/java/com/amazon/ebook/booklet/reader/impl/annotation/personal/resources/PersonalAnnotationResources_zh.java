/*
 * Supplies the Chinese annotation labels as a ListResourceBundle backed by the static CONTENTS
 * table.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_zh extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
        {"note.label", "我的笔记"},
        {"bookmark.label", "我的书签"},
        {"highlight.label", "我的标注"},
        {"clip_article.label", "剪贴文章"},
        {"clip_article.range.label", new MessageFormat("{0}-{1}")},
    };

    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
