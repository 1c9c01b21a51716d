/*
 * Russian resources for a dialog that presents the hint feature. The constructor fills the default
 * table with the dialog's title, size, border and close text, a button label, a sample gloss
 * element and the explanatory texts. It leaves the three screen-size tables empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_ru
  extends KindleResourceBundle
{
  public NativeHintsResources_ru()
  {
    // The border repeats its sides, 4.8 at top and bottom and 9.72 at left and right before
    // pixVal. The sample widget element keeps English text while the labels around it are Russian.
    this.CONTENTS_DEFAULT = new Object[][] { { "dialog.title", "Функция «Словарные подсказки» теперь поддерживает подсказки на китайском языке" }, { "dialog.bounds", 
      
      
      new Dimension(pixVal(223.94F), 
      pixVal(176.4F)) }, { "dialog.border", 
      
      
      
      BorderFactory.createEmptyBorder(pixVal(4.8F), 
      pixVal(9.72F), 
      pixVal(4.8F), 
      pixVal(9.72F)) }, { "dialog.close.text", "Закрыть" }, { "button.label", "Включить" }, { "widget.element.dnt", 
      
      
      
      new GlossWidgetElement("to make clear", "elucidate", false) }, { "header.pattern", 
      
      
      
      "Помощь с трудными словами" }, { "explanation.text", "Словарные подсказки помогают учить английский с помощью подсказок для самых трудных слов в книге." }, { "how_to_use.text", "Коснитесь слова, чтобы увидеть его определение, синонимы и др." }, { "enable.text.pattern", "" } };
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }
}
