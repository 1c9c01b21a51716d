/*
 * German clipping labels and the text block written for each saved clipping, held in one static
 * table that ListResourceBundle reads through getContents. The label patterns branch on argument 0
 * with location, page, pdf and other cases. Argument 1 is the position or page, and argument 2 is
 * a second position used only by the page case.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

public class ClippingsResources_de extends ListResourceBundle
{
    /**
     * The limit pattern prints argument 0 only when argument 3 is nonzero, then a reason in angle
     * brackets chosen by argument 1. The entry pattern uses \r\n breaks and a choice on argument
     * 1, where 0 gives a blank and 1 gives argument 2 in parentheses. It prints argument 4 as a
     * full date plus a medium time and ends with a ten equals-sign separator.
     */
    static final Object[][] CONTENTS = new Object[][] {
            {"bookmark.clipping.label.pattern",
                    "{0,select, location {Dein Lesezeichen bei Position {1}} page {Dein Lesezeichen auf Seite {1} | Position {2}} "
                            + "pdf {Dein Lesezeichen auf Seite {1}}" + "other {Dein Lesezeichen bei {1}}}"},
            {"note.clipping.label.pattern",
                    "{0,select,location {Deine Notiz bei Position {1}}page {Deine Notiz auf Seite {1} | bei Position {2}}pdf {Deine "
                            + "Notiz auf Seite {1}}other {Deine Notiz bei {1}}}"},
            {"highlight.clipping.label.pattern",
                    "{0,select,location {Deine Markierung bei Position {1}}page {Deine Markierung auf Seite {1} | bei Position "
                            + "{2}}pdf {Deine Markierung auf Seite {1}}other {Deine Markierung bei {1}}}"},
            {"clip_article.clipping.label.pattern", "{0,select,location {Artikel bei Position {1} speichern}page {Artikel auf "
                    + "Seite {1} | bei Position {2} speichern}pdf {Artikel auf Seite {1} speichern}other {Artikel bei {1} speichern}}"},
            {"reader.clipping.position.range.pattern", "{0}-{1}"},
            {"reader.clipping.limit.pattern",
                    "{3,plural,=0 {} other {{0}}} <{1,select,"
                            + "passwordProtected {Dieser Inhalt ist passwortgeschützt} "
                            + "noPublisher {Du hast die maximale Anzahl an Clipboard-Einträgen für diesen Inhalt erreicht} "
                            + "other {Du hast die vom Herausgeber festgelegte maximale Anzahl an Clipboard-Einträgen erreicht, {2}}"
                            + "}>"},
            {"reader.clipping.pattern",
                    "{0} {1,choice,0# |1#({2})}\r\n- {3} | Hinzugefügt am {4,date,full} {4,time,medium}\r\n\r\n"
                            + "{5}\r\n==========\r\n"}};

    /*
    * (non-Javadoc)
    *
    * @see java.util.ListResourceBundle#getContents()
    */
    public Object[][] getContents()
    {
        // ListResourceBundle loads this table into its lookup map on first use, and a null key or
        // value there raises NullPointerException.
        return CONTENTS;
    }
}
