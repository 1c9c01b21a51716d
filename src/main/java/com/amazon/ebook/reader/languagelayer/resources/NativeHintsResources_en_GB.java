/*
 * Provides the British English text, size, border and sample gloss for the dialog announcing
 * Chinese hints in Word Wise, in the default table only; the screen-size tables are empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 Instances of NativeHintsResources_en_GB contain
 the resources used by the native hints dialog.
 */
public class NativeHintsResources_en_GB extends KindleResourceBundle
{

  /**
   * Before pixVal the dialog is 223.94 by 176.4, with 4.80 of padding above and below and 9.72 on
   * each side; the Pinyin first-use dialog has the same width and padding. The widget.element.dnt
   * entry is a ready-made GlossWidgetElement built from to make clear, elucidate and false.
   */
  public NativeHintsResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][]
    {
      {"dialog.title", "Word Wise now supports Chinese hints"},
      {"dialog.bounds", new Dimension(pixVal(223.94f), pixVal(176.4f))},
      {"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.80f), pixVal(9.72f),pixVal(4.80f), pixVal(9.72f))},
      {"dialog.close.text", "Close"},
      {"button.label", "Enable"},
      {"widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false)},
      {"header.pattern", "Get help with challenging words"},
      {"explanation.text", "Word Wise helps readers learning English by providing hints for the most "
                           + "challenging words in the book."},
      {"how_to_use.text", "Tap on a word to see a definition, similar words and more."},
      {"enable.text.pattern", ""},
    };

    /*
     1072x1448-specific resource contents.
     */
    CONTENTS_1072x1448_300 = new Object[][]
    {
    };

    /*
     758x1024-specific resource contents.
     */
    CONTENTS_758x1024_212 = new Object[][]
    {
    };

    /*
     600x800-specific resource contents.
     */
    CONTENTS_600x800_167 = new Object[][]
    {
    };
  }

}
