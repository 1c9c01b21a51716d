/*
 * Holds the single tool-tip text for the export-notes tutorial under
 * "jitt.tutorial.export.notes.goto.text" in the default table. ExportNotesTutorial reads it by
 * that full key.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources extends KindleResourceBundle {
  public ExportNotesTutorialResources() {
    CONTENTS_DEFAULT = new Object[][]{
            {
              contentPrefix + "export.notes.goto.text", 
              "Easily export your notes and highlights from this book. Tap \"GO TO\" above and choose Notes to start."
            }
    };
  }

  private static final String contentPrefix = "jitt.tutorial.";
}
