/*
 * Builds French resources for a dialog that lists other readers' public notes and highlights:
 * labels, headlines, fonts, spacing, a border and sizes for portrait and landscape. The
 * constructor stores a 12-row table as CONTENTS_DEFAULT and leaves the resolution-named tables as
 * zero-length arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources_fr extends KindleResourceBundle {
  public PublicNotesResources_fr() {
    Object[][] arrayOfObject = new Object[12][2];
    // Rows 0 to 5 repeat the values at indexes 28 to 33 of AnnotationResources_fr, as separate
    // objects. For example, a format call with "Marie" gives "Surlignement de Marie".
    arrayOfObject[0] = new Object[] { "public.highlight.label", new MessageFormat("Surlignement de {0}") };
    arrayOfObject[1] = new Object[] { "public.note.label", new MessageFormat("Note de {0}") };
    arrayOfObject[2] = new Object[] { "see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", 1, 9) };
    arrayOfObject[3] = new Object[] { "see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", 0, 7) };
    arrayOfObject[4] = new Object[] { "see.more.dialog.highlight.headline", new MessageFormat("{0} a surligné ce passage.") };
    arrayOfObject[5] = new Object[] { "see.more.dialog.note.headline", new MessageFormat("Notes publiques de {0}.") };
    arrayOfObject[6] = new Object[] { "see.more.dialog.space.between.notes", new Integer(pixVal(10.87F)) };
    arrayOfObject[7] = new Object[] { "see.more.dialog.title", "Notes publiques" };
    // All four sides use the same 4.42 value, so the padding is equal all around.
    arrayOfObject[8] = new Object[] { "see.more.dialog.border", new EmptyBorder(pixVal(4.42F), pixVal(4.42F), pixVal(4.42F), pixVal(4.42F)) };
    // Two widths are kept so that callers can pick one for the screen orientation; the landscape
    // value 291.607 is the larger.
    arrayOfObject[9] = new Object[] { "see.more.dialog.portrait.width", new Integer(pixVal(215.827F)) };
    arrayOfObject[10] = new Object[] { "see.more.dialog.landscape.width", new Integer(pixVal(291.607F)) };
    arrayOfObject[11] = new Object[] { "see.more.dialog.max.height", new Integer(pixVal(319.25F)) };
    this.CONTENTS_DEFAULT = arrayOfObject;
    this.CONTENTS_600x800_167 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
