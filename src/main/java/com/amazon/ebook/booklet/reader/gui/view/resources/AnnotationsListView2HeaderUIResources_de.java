/*
 * Supplies the annotations list header with its captions, sort labels, spacing numbers and
 * colours, all through the key lookup that ListResourceBundle builds from getContents. Captions
 * and labels are MessageFormat patterns, while the gap, font, alignment and colour entries are
 * Integer or Colors objects, so a caller has to fetch them with getObject and cast them to the
 * right type. The spoken header uses a choice pattern on its first argument. For example, the
 * arguments 1 and "Position" yield "Sortieren nach Position", and 0 with "Notizen" yields "Anzeige
 * Notizen".
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * German captions and layout values for the annotations list header, looked up by key through
 * ListResourceBundle.
 */
public class AnnotationsListView2HeaderUIResources_de extends ListResourceBundle {
  /**
   * ListResourceBundle calls this on the first lookup and fills its key map from the returned
   * pairs, so every key in the header has to appear in the array below.
   */
  protected Object[][] getContents() {
    // This returns the instance's own array rather than a copy. Because field initializers run
    // before the constructor body, the array is filled before any lookup can reach it.
    return contents;
  }

  /**
   * Plural, singular and none captions come in triples per annotation type; all three must exist
   * for each type.
   */
  private Object[][] contents = {


    { /* 0 */ "format.caption.show.all.plural", "{0} Anmerkungen" },
		{ /* 1 */ "format.caption.show.all.singular", "{0} Anmerkung" },
		{ /* 2 */ "format.caption.show.all.none", "Es sind keine Anmerkungen vorhanden." },
		{ /* 3 */ "format.caption.show.bookmark.plural", "{0} Lesezeichen" },
		{ /* 4 */ "format.caption.show.bookmark.singular", "{0} Lesezeichen" },
		{ /* 5 */ "format.caption.show.bookmark.none", "Es sind keine Lesezeichen vorhanden." },
		{ /* 6 */ "format.caption.show.note.plural", "{0} Notizen" },
		{ /* 7 */ "format.caption.show.note.singular", "{0} Notiz" },
		{ /* 8 */ "format.caption.show.note.none", "Es sind keine Notizen vorhanden." },
		{ /* 9 */ "format.caption.show.highlight.plural", "{0} Markierungen" },
		{ /* 10 */ "format.caption.show.highlight.singular", "{0} Markierung" },
		{ /* 11 */ "format.caption.show.highlight.none", "Es sind keine Markierungen vorhanden." },
    { /* 12 */ "format.caption.show.popular.highlight.plural", "{0} beliebte Markierungen" },
    { /* 13 */ "format.caption.show.popular.highlight.singular", "{0} beliebte Markierung" },
    { /* 14 */ "format.caption.show.popular.highlight.none", "Es sind keine beliebten Markierungen vorhanden" },
    { /* 15 */ "format.caption.show.subscribed.note.plural", "{0} abonnierte Anmerkungen" },
    { /* 16 */ "format.caption.show.subscribed.note.singular", "{0} abonnierte Anmerkung" },
    { /* 17 */ "format.caption.show.subscribed.note.none", "Es sind keine abonnierten Anmerkungen vorhanden." },
		{ /* 18 */ "label.show.all", "Alle Anmerkungen" },
		{ /* 19 */ "label.show.bookmarks", "Lesezeichen" },
		{ /* 20 */ "label.show.notes", "Notizen" },
		{ /* 21 */ "label.show.highlights", "Markierungen" },
		{ /* 22 */ "label.sort.by.location", "Nach Position" },
		{ /* 23 */ "label.sort.by.most.popular", "Nach Beliebtheit" },
		{ /* 24 */ "label.sort.option.location", "Position" },
		{ /* 25 */ "label.sort.option.popular", "Beliebtheit" },
    { /* 26 */ "label.speak.header", "{0,choice,0#Anzeige|1#Sortieren nach} {1}" },
    { /* 27 */ "label.arrow.gap", new Integer(10) },
    { /* 28 */ "label.default.font", new Integer(275) },
    { /* 29 */ "label.sort.alignment", new Integer(1) },

  	{ /* 30 */ "color.background", Colors.C },
    { /* 31 */ "color.foreground", Colors.I }

  };
}
