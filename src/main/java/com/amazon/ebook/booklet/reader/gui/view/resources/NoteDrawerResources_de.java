/*
 * Holds German-locale drawing values for note boxes: the marker text and its font, box paddings,
 * box and text colors, and the focus color and padding.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class NoteDrawerResources_de extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * An instance field, so each bundle object fetches the marker font again when it is constructed;
   * the focus XOR entry reuses the box text color.
   */
  private Object[][] contents = {


    { /* 0 */ "subscribed.note.marker", "@" },

    { /* 1 */ "note.marker.font", FontProvider.getInstance().getFontWithFlags(273, true, false) },

    { /* 2 */ "note.box.padding", new Integer(1) },
    { /* 3 */ "note.padding.between.text.boxes", new Integer(4) },

    { /* 4 */ "note.box.color", Colors.I },
    { /* 5 */ "note.box.text.color", Colors.C },


    { /* 6 */ "note.focus.xor.color", Colors.C },
    { /* 7 */ "note.focus.box.padding", new Integer(3) },

  };
}
