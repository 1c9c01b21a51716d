/*
 * Provides the Portuguese strings, fonts, colors and offsets for the dictionary selection view and
 * its list widget, including the label "Padrão" for the default item.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class SelectDictionaryResources_pt extends ListResourceBundle
{
  /**
   * Each of the two .pattern entries takes one {0} argument. Formatting the title with argument A
   * gives "Dicionários A ", keeping the trailing space from the pattern. The description with A
   * gives "Selecione um dicionário padrão para A.". The title font comes from getFontWithFlags and
   * is loaded when the class is initialized.
   */
  static final Object[][] CONTENTS =
  {
    {
      "selectdict.view.sound",
      "select dictionary"
    },

    {
      "selectdict.view.header.text",
      "Configurações"
    },
    {
      "selectdict.view.title.text.pattern",
      "Dicionários {0} "
    },
    {
      "selectdict.view.title.font",
      FontProvider.getInstance().getFontWithFlags( 281, true, false ) },
    { "selectdict.view.draw.color",
      Colors.f },

    {
      "selectdict.view.x.offset",
      new Integer( 40 ) },
    {
      "selectdict.view.desc.font",
      FontProvider.getInstance().getFont( 18 ) },
    {
      "selectdict.view.desc.text.pattern",
      "Selecione um dicionário padrão para {0}." },
    {
      "selectdict.view.content.y.offset",
      new Integer( 40 ) },
    {
      "selectdict.view.footer.button.text",
      "concluído" },

    {
      "selectdict.widget.default.item.text",
      "Padrão" },

    {
      "selectdict.widget.title.draw.color",
      Colors.f },
    {
      "selectdict.widget.dotted.line.draw.color",
      Colors.f },
  };

  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
