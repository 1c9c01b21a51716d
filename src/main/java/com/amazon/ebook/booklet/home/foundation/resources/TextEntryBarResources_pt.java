/*
 * Provides the Portuguese button labels, the shortcut hint, the duplicate-name alert texts and the
 * font for the text entry bar, in both its create-collection and edit-collection modes.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class TextEntryBarResources_pt extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return CONTENTS;
  }

  /**
   * CONTENTS is declared below getContents. Static initialization still fills it before any
   * instance exists, so getContents cannot return null. The getFontWithAntialias call runs at that
   * same point.
   */
  static final Object[][] CONTENTS =
  {
      {
          "teb.addcollection.button.label",
          "criar" },
      {
          "teb.addcollection.bar.shortcut.text",
          "Comece a digitar para criar uma nova coleção" },
      {
          "teb.addcollection.already.added.alert.title",
          "O nome da coleção já existe" },
      {
          "teb.addcollection.already.added.alert.body",
          "O nome de coleção que você escolheu já existe. Por favor, insira um nome diferente." },
      {
          "teb.addcollection.prefill.title",
          "" },
      {
          "teb.editcollection.button.label",
          "salvar" },
      {
          "teb.editcollection.already.added.alert.title",
          "O nome da coleção já existe" },
      {
          "teb.editcollection.already.added.alert.body",
          "O nome da coleção que você escolheu já existe. Por favor, insira um nome diferente." },

      {
          "teb.font",
          FontProvider.getInstance().getFontWithAntialias( 279,
                 true ) },
      {
          "teb.prefill.title",
          "" },
  };
}
