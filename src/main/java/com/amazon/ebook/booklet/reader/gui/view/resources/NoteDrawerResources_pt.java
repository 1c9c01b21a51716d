/*
 * Supplies Portuguese note drawer settings by key through ListResourceBundle: the subscribed-note
 * marker, its font, the box paddings, and the box, text and focus colours.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class NoteDrawerResources_pt extends ListResourceBundle
{
  /**
   * The marker font and colours are built per instance, once for each bundle load.
   */
  private Object[][] contents = { { "subscribed.note.marker", "@" }, { "note.marker.font", FontProvider.getInstance().getFontWithFlags(273, true, false) }, { "note.box.padding", new Integer(1) }, { "note.padding.between.text.boxes", new Integer(4) }, { "note.box.color", Colors.I }, { "note.box.text.color", Colors.C }, { "note.focus.xor.color", Colors.C }, { "note.focus.box.padding", new Integer(3) } };

  protected Object[][] getContents()
  {
    // Colors.C serves as both the text colour and the focus XOR colour, each read under its own
    // key.
    return this.contents;
  }
}
