/*
 * Fills the three content tables of a KindleResourceBundle with text for public highlights and
 * public notes, and with the sizes of the dialog that lists those notes. The default table holds
 * the MessageFormat labels and headlines, each taking one argument, plus two fonts from
 * FontFactory. The tables named DPI_167 and DPI_212 carry the same five keys with different
 * numbers, so either one defines the full set of dialog settings.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources_en_GB
extends KindleResourceBundle {
    public PublicNotesResources_en_GB() {
        this.CONTENTS_DEFAULT = new Object[][]{{"public.highlight.label", new MessageFormat("Zaznaczenie {0}")}, {"public.note.label", new MessageFormat("Notatka {0}")}, {"see.more.dialog.username.font", FontFactory.getInstance().getFont("SansSerif", 1, 9)}, {"see.more.dialog.note.font", FontFactory.getInstance().getFont("SansSerif", 0, 7)}, {"see.more.dialog.highlight.headline", new MessageFormat("{0} zaznaczy\u0142 ten fragment.")}, {"see.more.dialog.note.headline", new MessageFormat("Publiczne notatki z {0}.")}};
        this.CONTENTS_DPI_167 = new Object[][]{{"see.more.dialog.space.between.notes", new Integer(25)}, {"see.more.dialog.title", "Publiczne notatki"}, {"see.more.dialog.border", new EmptyBorder(10, 10, 10, 10)}, {"see.more.dialog.width", new Integer(500)}, {"see.more.dialog.max.height", new Integer(740)}};
        // Each number is about 212/167 of its counterpart in the table above: 25 becomes 32, 10
        // becomes 13, 500 becomes 635 and 740 becomes 940.
        this.CONTENTS_DPI_212 = new Object[][]{{"see.more.dialog.space.between.notes", new Integer(32)}, {"see.more.dialog.title", "Publiczne notatki"}, {"see.more.dialog.border", new EmptyBorder(13, 13, 13, 13)}, {"see.more.dialog.width", new Integer(635)}, {"see.more.dialog.max.height", new Integer(940)}};
    }
}
