/*
 * Holds the Spanish patterns for clippings: labels for bookmark, note, highlight and
 * clipped-article entries, the position range and clipping-limit text, and the text-file record
 * written for each clipping. As a ListResourceBundle, it serves lookups from the one static table
 * that getContents returns.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

public class ClippingsResources_es extends ListResourceBundle
{
    /**
     * Returns the static array itself, not a copy, so every instance shares one table.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Label patterns branch on argument 0 (location, page, pdf, else other), and page labels read
     * 1 as page and 2 as position, so page, 12, 340 gives "El marcador en la página 12 | posición
     * 340". The limit text shows argument 0 only when argument 3 is not zero. In the file record,
     * {1} of 1 or more adds "({2})", and 0 adds a single space. Every line ends in CRLF, and the
     * record closes with ten equals signs.
     */
    static final Object[][] contents = {
        // Clipping labels
        {"bookmark.clipping.label.pattern", "{0,select, location {El marcador en la posici\u00f3n {1}} page {El marcador en la p\u00e1gina {1} | posici\u00f3n {2}} pdf {El marcador en la p\u00e1gina {1}}other {El marcador en {1}}}"},
        {"note.clipping.label.pattern", "{0,select,location {La nota en la posici\u00f3n {1}}page {La nota en la p\u00e1gina {1} | posici\u00f3n {2}}pdf {La nota en la p\u00e1gina {1}}other {La nota en la {1}}}"},
        {"highlight.clipping.label.pattern", "{0,select,location {La subrayado en la posici\u00f3n {1}}page {La subrayado en la p\u00e1gina {1} | posici\u00f3n {2}}pdf {La subrayado en la p\u00e1gina {1}}other {La subrayado en {1}}}"},
        {"clip_article.clipping.label.pattern", "{0,select,location {Recortar este art\u00edculo en la posici\u00f3n {1}}page {Recortar este art\u00edculo en la p\u00e1gina {1} | posici\u00f3n {2}}pdf {Recortar este art\u00edculo en la p\u00e1gina {1}}other {Recortar este art\u00edculo en {1}}}"},
        
        // Clipping window labels
        {"reader.clipping.position.range.pattern", "{0}-{1}"},
        {"reader.clipping.limit.pattern", "{3,plural,=0 {} other {{0}}} <{1,select,passwordProtected {Este elemento est\u00e1 protegido por contrase\u00f1a} noPublisher {Has llegado al l\u00edmite de recortes para este elemento} other {Has llegado al l\u00edmite de recortes establecidos por el editor, {2}}}>"},
        
        // Clipping text file format
        { "reader.clipping.pattern",
        "{0} {1,choice,0# |1#({2})}\r\n"
        + "- {3} | A\u00f1adido el {4,date,full} {4,time,medium}\r\n"
        + "\r\n"
        + "{5}\r\n"
        + "==========\r\n"
} // Clipping text file
    }; // Contents
}
