/*
 * Supplies Spanish button labels, Integer padding and spacing sizes, and colors for the
 * book-rating overlay.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.rating.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class RateBookOverlayResources_es extends ListResourceBundle {

  public Object[][] getContents() {
    return CONTENTS;
  }
  /**
   * Declared after getContents but initialized at class load, before any call can reach it; the
   * trailing comma is legal in a Java array initializer and adds no entry.
   */
  private static final Object[][] CONTENTS = {
    {"save.button.text", "guardar"}, 
    {"save.and.share.button.text", "guardar y compartir"}, 
    {"cancel.button.text", "cancelar"}, 
    {"window.border.size", new Integer(2)}, 
    {"window.vertical.padding", new Integer(10)}, 
    {"window.horizontal.padding", new Integer(20)},
    {"vertical.space.between.content.and.buttons", new Integer(5)}, 
    {"horizontal.space.between.buttons", new Integer(5)},
    {"background.color", Colors.BACKGROUND_COLOR},
    {"foreground.color", Colors.FOREGROUND_COLOR},
  };
}
