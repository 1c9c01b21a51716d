/*
 * Gives the Italian export-notes hint, which tells the reader to tap the upper-case "VAI A" label
 * and pick Note. Only the default table is set.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_it extends KindleResourceBundle {
  public ExportNotesTutorialResources_it() {
    CONTENTS_DEFAULT = new Object[][] { { "jitt.tutorial.export.notes.goto.text", "Esporta in modo semplice le tue Note ed Evidenziazioni da questo libro. Per iniziare, tocca \u201cVAI A\u201d in alto e seleziona Note." } };
  }
}
