/*
 * Gives the Italian patterns used to label and write out clippings: bookmark, note, highlight and
 * article labels, a position range, a clipping-limit notice and the layout of one saved entry.
 * They sit in one static array that getContents hands to ListResourceBundle, which reads keys from
 * it on lookup.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

public class ClippingsResources_it extends ListResourceBundle
{
    public ClippingsResources_it()
    {
    }

    /**
     * Each label selects on argument 0: location shows position {1}, page shows page {1} and
     * position {2}, pdf shows page {1}, and any other kind falls back to {1}. In the limit
     * pattern, {3} equal to 0 drops {0}, and the bracketed reason depends on {1}. The entry
     * pattern writes title {0}, then ({2}) when {1} is 1 or more, then {3} with the date and time
     * of {4}, a blank line, text {5} and an equals-sign separator, each line ended by CRLF.
     */
    static final Object[][] RD = {
        { "bookmark.clipping.label.pattern",
          "{0,select, location {Il tuo segnalibro alla posizione {1}} "
                     + "page {Il tuo segnalibro a pagina {1} | posizione {2}} "
                     + "pdf {Il tuo segnalibro a pagina {1}}"
                     + "other {Il tuo segnalibro a {1}}"
                     + "}"
        },
        { "note.clipping.label.pattern",
          "{0,select,"
                     + "location { La tua nota alla posizione {1}}"
                     + "page {La tua nota a pagina {1} | posizione {2}}"
                     + "pdf {La tua nota a pagina {1}}"
                     + "other {La tua nota a {1}}"
                     + "}"
        },
        { "highlight.clipping.label.pattern",
          "{0,select,"
                     + "location { La tua evidenziazione alla posizione {1}}"
                     + "page {La tua evidenziazione a pagina {1} | posizione {2}}"
                     + "pdf {La tua evidenziazione a pagina {1}}"
                     + "other {La tua evidenziazione a {1}}"
                     + "}"
        },
        { "clip_article.clipping.label.pattern",
          "{0,select,"
                     + "location {Ritaglia questo articolo alla posizione {1}}"
                     + "page {Ritaglia questo articolo a pagina {1} | posizione {2}}"
                     + "pdf {Ritaglia questo articolo a pagina {1}}"
                     + "other {Ritaglia questo articolo a {1}}"
                     + "}"
        },
        { "reader.clipping.position.range.pattern", "{0}-{1}" },
        { "reader.clipping.limit.pattern",
          "{3,plural,=0 {} other {{0}}} "
                     + "<{1,select,"
                     + "passwordProtected {Questo elemento è protetto da password} "
                     + "noPublisher {Hai raggiunto il limite di ritagli per questo elemento} "
                     + "other {Hai raggiunto il limite di ritagli impostato dall\u02bceditore"
                     + ", {2}"
                     + "}"
                     + "}>"
        },
        { "reader.clipping.pattern",
            "{0} {1,choice,0# |1#({2})}\r\n"
          + "- {3} | Aggiunto in data {4,date,full} {4,time,medium}\r\n"
          + "\r\n"
          + "{5}\r\n"
          + "==========\r\n",
        },
    };

    public Object[][] getContents()
    {
        return RD;
    }
}
