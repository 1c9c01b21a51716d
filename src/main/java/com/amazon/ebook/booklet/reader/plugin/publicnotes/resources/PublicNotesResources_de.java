/*
 * Supplies the German labels, headlines, fonts, border and sizes for showing public highlights and
 * notes, along with the dialog that lists more of them. Every entry lives in the default table,
 * and the three other tables are set to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources_de extends KindleResourceBundle
{
    public PublicNotesResources_de()
    {
        // Rows mix MessageFormat, Font, Integer and EmptyBorder values, so each key must be read
        // back as its own type.
        CONTENTS_DEFAULT = new Object[][]
                {
                        { "public.highlight.label", new MessageFormat("Markierung von {0}") },
                        { "public.note.label", new MessageFormat("Notiz von {0}") },

                        { "see.more.dialog.username.font", FontCache.getInstance().getFont(Font.DIALOG, Font.BOLD, 9) },
                        { "see.more.dialog.note.font", FontCache.getInstance().getFont(Font.DIALOG, Font.PLAIN, 7) },

                        { "see.more.dialog.highlight.headline", new MessageFormat("{0} hat diese Passage markiert.") },
                        { "see.more.dialog.note.headline", new MessageFormat("\u00d6ffentliche Notizen von {0}.") },
                        { "see.more.dialog.space.between.notes", new Integer(pixVal(10.87f)) }, // pixels
                        { "see.more.dialog.title", "\u00d6ffentliche Notizen" },
                        { "see.more.dialog.border", new EmptyBorder(pixVal(4.42f),pixVal(4.42f),pixVal(4.42f),pixVal(4.42f)) },
                        { "see.more.dialog.portrait.width", new Integer(pixVal(215.827f)) }, // pixels
                        { "see.more.dialog.landscape.width", new Integer(pixVal(291.607f)) }, // pixels
                        { "see.more.dialog.max.height", new Integer(pixVal(319.25f)) }, // pixels
                };

        CONTENTS_600x800_167 = new Object[][]{};
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
