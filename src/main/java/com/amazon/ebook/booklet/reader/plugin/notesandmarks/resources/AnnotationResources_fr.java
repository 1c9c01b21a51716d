/*
 * Builds the French lookup table for a view of notes, bookmarks and highlights. It holds captions,
 * filter labels, format patterns, image paths, a color, fonts and integer sizes, each paired with
 * a string key. The constructor fills one 51-row array with literals and with objects it creates
 * on the spot: MessageFormat and EmptyBorder instances, fonts from FontCache and sizes from the
 * inherited pixVal. It stores that array as CONTENTS_DEFAULT and sets the three resolution-named
 * tables to zero-length arrays, so this class adds no rows to them.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class AnnotationResources_fr extends KindleResourceBundle {
  public AnnotationResources_fr() {
    // The row count must match the highest index plus one: a row assigned past 50 throws
    // ArrayIndexOutOfBoundsException, and an unfilled row stays a two-element array of nulls.
    Object[][] arrayOfObject = new Object[51][2];
    arrayOfObject[0] = new Object[] { "selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png" };
    arrayOfObject[1] = new Object[] { "selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png" };
    arrayOfObject[2] = new Object[] { "annotation.view.menu.text", "Notes et signets" };
    arrayOfObject[3] = new Object[] { "annotation.view.button.text", "Notes et signets" };
    arrayOfObject[4] = new Object[] { "annotation.view.button.goto", "Aller à" };
    arrayOfObject[5] = new Object[] { "annotation.view.column", new Integer(1) };
    arrayOfObject[6] = new Object[] { "annotation.view.separator.color", KindleColor.GRAY_03 };
    // With java.text.MessageFormat and arguments 1, 10 and 25 this yields "Éléments 1-10 sur 25";
    // the integer style rounds fractional arguments.
    arrayOfObject[7] = new Object[] { "annotation.view.title.range", "Éléments {0,number,integer}-{1,number,integer} sur {2,number,integer}" };
    arrayOfObject[8] = new Object[] { "annotation.view.title.single", "Éléments {0,number,integer} sur {1,number,integer}" };
    // Stored as a ready MessageFormat object, while the same pattern at index 11 is a plain
    // String, so callers must read each key as the type stored here; casting the wrong one throws
    // ClassCastException.
    arrayOfObject[9] = new Object[] { "annotation.view.location.message.format", new MessageFormat("{0} - {1}") };
    arrayOfObject[10] = new Object[] { "annotation.view.location_page.message.format", new MessageFormat("{0} · Page {1} - {2}") };
    arrayOfObject[11] = new Object[] { "annotation.view.name.text", "{0} - {1}" };
    // U+02BC stands in the apostrophe position; if this text is ever given to
    // java.text.MessageFormat, it is not the ASCII quote character and so starts no quoted
    // section.
    arrayOfObject[12] = new Object[] { "annotation.info.page", "{0,number,integer} sur {1,number,integer}" };
    arrayOfObject[13] = new Object[] { "annotation.filter.menu.text", "Afficher…" };
    arrayOfObject[14] = new Object[] { "annotation.filter.title", "Afficher" };
    arrayOfObject[15] = new Object[] { "annotation.filter.text", "Notes et signets ({0,number,integer}) ·" };
    // These seven labels, the seven button captions below and the seven indexes at 18 stay in
    // matching order, so position i names the same filter in each array.
    arrayOfObject[16] = new Object[] { "annotation.filter.list.display", new String[] { "Notes et signets ({0,number,integer})", "Vos notes et signets ({0,number,integer})", "Vos notes ({0,number,integer})", "Vos signets ({0,number,integer})", "Vos surlignements ({0,number,integer})", "Notes publiques ({0,number,integer})", "Passages les plus surlignés ({0,number,integer})" } };
    arrayOfObject[17] = new Object[] { "annotation.filter.buttons.display", new String[] { "Tous", "Vos notes", "Notes", "Signets", "Surlignements", "Notes publiques", "Passages surlignés" } };
    arrayOfObject[18] = new Object[] { "annotation.filter.list.index", new int[] { 0, 1, 2, 3, 4, 5, 6 } };
    arrayOfObject[19] = new Object[] { "annotation.dialog.panel.width.percent", new Integer(80) };
    arrayOfObject[20] = new Object[] { "annotation.dialog.button.same_width", Boolean.TRUE };
    arrayOfObject[21] = new Object[] { "annotation.dialog.button.rows", new int[] { 1 } };
    arrayOfObject[22] = new Object[] { "annotation.dialog.button.goto", "Aller" };
    arrayOfObject[23] = new Object[] { "annotation.dialog.button.delete", "Supprimer" };
    arrayOfObject[24] = new Object[] { "annotation.dialog.button.edit", "Modifier" };
    arrayOfObject[25] = new Object[] { "annotation.dialog.public.note.label", "Note de {0}" };
    arrayOfObject[26] = new Object[] { "annotation.dialog.note.label", "Note {0}" };
    arrayOfObject[27] = new Object[] { "annotation.dialog.note.goto.text", "Aller à l\u02bcemplacement" };
    // Indexes 28 to 33 repeat values also defined in PublicNotesResources_fr; the two classes
    // build separate objects, so editing one leaves the other unchanged.
    arrayOfObject[28] = new Object[] { "public.highlight.label", new MessageFormat("Surlignement de {0}") };
    arrayOfObject[29] = new Object[] { "public.note.label", new MessageFormat("Note de {0}") };
    arrayOfObject[30] = new Object[] { "see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", 1, 9) };
    arrayOfObject[31] = new Object[] { "see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", 0, 7) };
    arrayOfObject[32] = new Object[] { "see.more.dialog.highlight.headline", new MessageFormat("{0} a surligné ce passage.") };
    arrayOfObject[33] = new Object[] { "see.more.dialog.note.headline", new MessageFormat("Notes publiques de {0}.") };
    // pixVal returns an int here, which is boxed so the table can store it as an Object.
    arrayOfObject[34] = new Object[] { "selection.multiplage.triangle.center", new Integer(pixVal(5.77F)) };
    arrayOfObject[35] = new Object[] { "selection.handle.margin.padding", new Integer(pixVal(1.7F)) };
    arrayOfObject[36] = new Object[] { "selection.handle.area.grow.horizontal", new Integer(pixVal(10.19F)) };
    arrayOfObject[37] = new Object[] { "selection.handle.area.grow.base", new Integer(pixVal(5.77F)) };
    // Each of the three rows arrays holds eight counts.
    arrayOfObject[38] = new Object[] { "annotation.view.rows.600", new int[] { 4, 3, 3, 3, 2, 2, 1, 1 } };
    arrayOfObject[39] = new Object[] { "annotation.view.rows.800", new int[] { 4, 4, 3, 3, 3, 3, 2, 1 } };
    arrayOfObject[40] = new Object[] { "annotation.view.rows.1200", new int[] { 6, 6, 5, 5, 5, 4, 4, 3 } };
    arrayOfObject[41] = new Object[] { "annotation.view.rows.low", new Integer(pixVal(271.7F)) };
    arrayOfObject[42] = new Object[] { "annotation.view.rows.high", new Integer(pixVal(373.58F)) };
    arrayOfObject[43] = new Object[] { "annotation.view.gap", new Integer(pixVal(3.06F)) };
    arrayOfObject[44] = new Object[] { "annotation.view.margin", new Integer(pixVal(13.58F)) };
    arrayOfObject[45] = new Object[] { "annotation.view.location.margin", new Integer(pixVal(16.98F)) };
    arrayOfObject[46] = new Object[] { "annotation.view.location.height", new Integer(pixVal(10.19F)) };
    arrayOfObject[47] = new Object[] { "annotation.view.location.gap", new Integer(pixVal(1.7F)) };
    // EmptyBorder takes top, left, bottom and right, giving 1.7 above and below and 8.49 on either
    // side before pixVal converts them.
    arrayOfObject[48] = new Object[] { "annotation.info.border", new EmptyBorder(pixVal(1.7F), pixVal(8.49F), pixVal(1.7F), pixVal(8.49F)) };
    arrayOfObject[49] = new Object[] { "annotation.dialog.note.panel.height", new Integer(pixVal(156.23F)) };
    arrayOfObject[50] = new Object[] { "annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06F)) };
    this.CONTENTS_DEFAULT = arrayOfObject;
    // Zero-length tables rather than null, so code that walks these fields finds no rows instead
    // of a null reference.
    this.CONTENTS_600x800_167 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
