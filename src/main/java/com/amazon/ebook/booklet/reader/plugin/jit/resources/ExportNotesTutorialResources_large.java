/*
 * Holds the same key as ExportNotesTutorialResources, with the button name written "Go To" instead
 * of "GO TO". ExportNotesTutorial's getBundle call names only the base bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large extends KindleResourceBundle {
  public ExportNotesTutorialResources_large() {
    CONTENTS_DEFAULT = new Object[][]{
            {
              contentPrefix + "export.notes.goto.text", 
              "Easily export your notes and highlights from this book. Tap \"Go To\" above and choose Notes to start."
            }
    };
  }

  private static final String contentPrefix = "jitt.tutorial.";
}
