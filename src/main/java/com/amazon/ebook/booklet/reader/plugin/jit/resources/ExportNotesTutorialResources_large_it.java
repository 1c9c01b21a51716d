/*
 * Uses the same key as the regular export-notes bundle, but the quoted label is written "Vai a" in
 * mixed case. Only the default table is set.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_it extends KindleResourceBundle {
  public ExportNotesTutorialResources_large_it() {
    CONTENTS_DEFAULT = new Object[][] { { "jitt.tutorial.export.notes.goto.text", "Esporta in modo semplice le tue Note ed Evidenziazioni da questo libro. Per iniziare, tocca \u201cVai a\u201d in alto e seleziona Note." } };
  }
}
