/*
 * Holds Dutch patterns for clippings in a static table that getContents hands to the
 * ListResourceBundle base class. Each label pattern selects on argument 0: the arguments ("page",
 * "12", "180") make the bookmark label read "Je bladwijzer op pagina 12 | locatie 180", and any
 * keyword it does not list falls to the other branch. In reader.clipping.pattern, argument 1
 * chooses a space for 0 and argument 2 in parentheses for 1 or more. Argument 4 prints as a full
 * date, then as a medium time, and each record ends with CRLF and a line of ten equals signs. The
 * limit pattern prints argument 0 only when argument 3 is not zero.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

/** nl resources */
public class ClippingsResources_nl extends ListResourceBundle {

    /** Resource table */
    static final Object[][] CONTENTS =
    {
        // content for clippings file
        { "bookmark.clipping.label.pattern",
                "{0,select, " +
                "location {Je bladwijzer op locatie {1}} " +
                "page {Je bladwijzer op pagina {1} | locatie {2}} " +
                "pdf {Je bladwijzer op pagina {1}}" +
                "other {Je bladwijzer op {1}}" +
                "}" },
        { "note.clipping.label.pattern",
                "{0,select," +
                "location {Je notitie op locatie {1}}" +
                "page {Je notitie op pagina {1} | locatie {2}}" +
                "pdf {Je notitie op pagina {1}}" +
                "other {Je notitie op {1}}" +
                "}" },
        { "highlight.clipping.label.pattern",
                "{0,select," +
                "location {Je highlight op locatie {1}}" +
                "page {Je highlight op pagina {1} | locatie {2}}" +
                "pdf {Je highlight op pagina {1}}" +
                "other {Je highlight op {1}}" +
                "}" },
        { "clip_article.clipping.label.pattern",
                "{0,select," +
                "location {Dit artikel uitknippen op locatie {1}}" +
                "page {Dit artikel uitknippen op pagina {1} | locatie {2}}" +
                "pdf {Dit artikel uitknippen op pagina {1}}" +
                "other {Dit artikel uitknippen op {1}}" +
                "}" },
        { "reader.clipping.position.range.pattern",
                "{0} t/m {1}" },
        { "reader.clipping.limit.pattern",
                "{3,plural,=0 {} other {{0}}} " +
                "<{1,select," +
                    "passwordProtected {Dit item is beveiligd met een wachtwoord} " +
                    "noPublisher {Je hebt de knipsellimiet bereikt voor dit item} " +
                    // other is the most generic case, so it goes last as the fallback.
                    "other {Je hebt de door de uitgever ingestelde knipsellimiet bereikt, {2}}}" +
                  ">" },
        { "reader.clipping.pattern",
                "{0} {1,choice,0# |1#({2})}\r\n" + // clip article, "number"
                "- {3} | Toegevoegd op {4,date,full} {4,time,medium}\r\n\r\n" + // source, datetime
                "{5}\r\n" + // content
                "==========\r\n" },
    };

    /**
     * Provides access to the resource table
     * @return the resource table
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance exposes the
        // same entries; ListResourceBundle calls this to build its key lookup.
        return CONTENTS;
    }
}
