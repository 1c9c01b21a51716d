/*
 * Holds Portuguese message patterns for clipping labels and full clipping records in a standard
 * ListResourceBundle, which reads its rows through getContents. The select and plural arguments
 * follow ICU-style syntax rather than java.text.MessageFormat syntax, while choice, date and time
 * arguments use the familiar forms.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

public class ClippingsResources_pt extends ListResourceBundle
{
    /**
     * The four label patterns switch on {0}: location and pdf use only {1}, page shows {1} as the
     * page and {2} as the position, and any other value falls back to generic wording with {1}. In
     * the record pattern, {1,choice,0# |1#({2})} yields a single space when {1} is 0 and ({2})
     * when {1} is 1 or more. {4} is formatted twice, as a full date and then a medium time. Every
     * line ends in CRLF, and a line of ten equals signs closes each record.
     */
    static final Object[][] CONTENTS =
        {
            { "bookmark.clipping.label.pattern",                        "{0,select, location {Seu marcador ou posi\u00e7\u00e3o {1}} page {Seu marcador na p\u00e1gina {1} | posi\u00e7\u00e3o {2}} pdf {Seu marcador na p\u00e1gina {1}}other {Seu marcador em {1}}}" },
            { "note.clipping.label.pattern",                            "{0,select,location {Sua nota ou posi\u00e7\u00e3o {1}}page {Sua nota na p\u00e1gina {1} | posi\u00e7\u00e3o {2}}pdf {Sua nota na p\u00e1gina {1}}other {Sua nota em {1}}}" },
            { "highlight.clipping.label.pattern",                       "{0,select,location {Seu destaque ou posi\u00e7\u00e3o {1}}page {Seu destaque na p\u00e1gina {1} | posi\u00e7\u00e3o {2}}pdf {Seu destaque na p\u00e1gina {1}}other {Seu destaque em {1}}}" },

            { "clip_article.clipping.label.pattern",                    "{0,select,location {Recortar este artigo na posi\u00e7\u00e3o {1}}page {Recortar este artigo na p\u00e1gina {1} | posi\u00e7\u00e3o {2}}pdf {Recortar este artigo na p\u00e1gina {1}}other {Recortar este artigo em {1}}}" },

            { "reader.clipping.position.range.pattern",                 "{0}-{1}" },

            // {0} is shown only when {3} is not zero; {1} selects the limit message
            { "reader.clipping.limit.pattern",                          "{3,plural,=0 {} other {{0}}} " +
                                                                        "<{1,select," +
                                                                            "passwordProtected {Este item est\u00e1 protegido por uma senha} " +
                                                                            "noPublisher {Voc\u00ea alcan\u00e7ou o limite de recortes para este item} other {Voc\u00ea alcan\u00e7ou o limite de recortes definido pela editora, {2}}" +
                                                                        "}>" },

            { "reader.clipping.pattern",                                "{0} {1,choice,0# |1#({2})}\r\n" +
                                                                        "- {3} | Adicionado: {4,date,full} {4,time,medium}\r\n" +
                                                                        "\r\n" +
                                                                        "{5}\r\n" +
                                                                        "==========\r\n" }
        };

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every call and every instance
        // sees the same rows.
        return CONTENTS;
    }
}
