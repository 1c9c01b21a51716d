/*
 * Holds French patterns that word the label of a bookmark, note, highlight or clipped article, and
 * that lay out one exported clipping entry. The select, plural and choice forms make these
 * message-format patterns, so each caller must pass its arguments in the numbered order each
 * pattern expects. The apostrophe used is U+02BC, not ASCII, because an ASCII apostrophe would
 * open a quoted section in such a pattern.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

public class ClippingsResources_fr extends ListResourceBundle {
    /*
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * In the label patterns, argument 0 picks location, page, pdf or other; page, 12, 340 reads
     * sur la page 12 | emplacement 340. In the entry pattern, argument 1 of 0 prints a space and 1
     * or more prints ({2}), argument 4 is formatted as both a date and a time, and every entry
     * ends with CRLF, a row of ten equals signs and CRLF.
     */
    static final Object[][] contents = {
            // only the text right of the colon is translated
            { "bookmark.clipping.label.pattern", "{0,select, location {Votre signet à lʼemplacement {1}} page {Votre signet sur la page {1} | emplacement {2}} pdf {Votre signet sur la page {1}}other {Votre signet sur {1}}}" },
            { "note.clipping.label.pattern", "{0,select,location {Votre note à lʼemplacement {1}}page {Votre note sur la page {1} | emplacement {2}}pdf {Votre note sur la page {1}}other {Votre note sur {1}}}" },
            { "highlight.clipping.label.pattern", "{0,select,location {Votre surlignement à lʼemplacement {1}}page {Votre surlignement sur la page {1} | emplacement {2}}pdf {Votre surlignement sur la page {1}}other {Votre surlignement sur {1}}}" },
            { "clip_article.clipping.label.pattern", "{0,select,location {Extrait à lʼemplacement {1}}page {Extrait sur la page {1} | emplacement {2}}pdf {Extrait sur la page {1}}other {Extrait sur {1}}}" },
            { "reader.clipping.position.range.pattern", "{0}-{1}" },
             { "reader.clipping.limit.pattern", "{3,plural,=0 {} other {{0}}} <{1,select,passwordProtected {Cet élément est protégé par un mot de passe} noPublisher {Vous avez atteint la limite maximale dʼextraits pour cet élément} other {Vous avez atteint la limite maximale dʼextraits autorisés par lʼéditeur, {2}}}>" },

            {
                    "reader.clipping.pattern",
                    "{0} {1,choice,0# |1#({2})}\r\n" + "- {3} | Ajouté le {4,date,full} {4,time,medium}\r\n\r\n{5}\r\n==========\r\n" }
    };
}
