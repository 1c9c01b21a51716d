/*
 * Provides Spanish labels for the search overlay in pairs, a plain label and an .active form per
 * target, plus close, next and previous labels and an Integer bottom margin.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderSearchOverlayResources_es extends ListResourceBundle {
  public Object[][] getContents() {
    return CONTENTS;
  }

  /**
   * Four .active values begin with the same escaped character, while find and note repeat their
   * plain label and the google active form is reworded instead.
   */
  private static final Object[][] CONTENTS = {
      {"search.overlay.find", "buscar"}, 
      {"search.overlay.find.active", "buscar"},
      {"search.overlay.myitems", "mi contenido"},
      {"search.overlay.myitems.active", "\uf814 mi contenido"},
      {"search.overlay.store", "tienda"}, 
      {"search.overlay.store.active", "\uf814 tienda"}, 
      {"search.overlay.google", "google"},
      {"search.overlay.google.active", "buscar en google"},
      {"search.overlay.wikipedia", "wikipedia"},
      {"search.overlay.wikipedia.active", "\uf814 wikipedia"},
      {"search.overlay.dictionary", "diccionario"},
      {"search.overlay.dictionary.active", "\uf814 el diccionario"},
      {"search.overlay.note", "nota"},
      {"search.overlay.note.active", "nota"},
      {"search.overlay.cancel", "cerrar"},
      {"search.overlay.next", "buscar siguiente"},
      {"search.overlay.prev", "buscar anterior"},
      {"search.overlay.bottom.margin", new Integer(10)}
  };
}
