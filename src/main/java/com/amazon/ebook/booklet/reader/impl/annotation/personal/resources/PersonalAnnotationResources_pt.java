/*
 * Portuguese labels for personal notes, bookmarks, highlights and article clipping, looked up by
 * key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for personal annotation UI elements
 */
public class PersonalAnnotationResources_pt extends ListResourceBundle {

    /**
     * The range entry is a MessageFormat, not a String, so it must be read with getObject;
     * arguments 3 and 7 give "3-7".
     */
    static final Object[][] CONTENTS =
    {
        { "note.label", "Sua nota" },
        { "bookmark.label", "Seu marcador" },
        { "highlight.label", "Seu destaque" },
        { "clip_article.label", "Recortar este artigo" },
        
        {"clip_article.range.label", new MessageFormat("{0}-{1}")}

    };

    public Object[][] getContents() {
        return CONTENTS;
    }
}
