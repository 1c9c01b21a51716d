/*
 * Supplies Italian labels and the fonts, borders, insets and sizes used by the search-reference
 * display, all built in the constructor into the default table while the three resolution-specific
 * tables are left empty.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_it extends KindleResourceBundle
{
  public SearchReferenceResources_it()
  {
    // Each row pairs a lookup key with its value; both dictionary-opening keys share one label,
    // and the card border and insets use the same top, left, bottom, right amounts, with the
    // vertical margin (3.3962) half the horizontal one (6.7925).
    this.CONTENTS_DEFAULT = new Object[][] {
      { "search.reference.title.name", "Cerca riferimento" }, 
      { "search.reference.dictionary.full.definition.name", 
      "Apri il dizionario ▶" }, 
      { "search.reference.dictionary.open.dictionary", 
      "Apri il dizionario ▶" }, 
      { "search.references.max.number.of.rows", new Integer(3) }, 
      { "search.references.header.title.wikipedia", "Wikipedia" }, 
      { "search.references.header.title.doubanSearch", "Douban" }, 
      { "search.references.header.title.baiduBaike", "Baidu Baike" }, 
      { "search.references.header.title.references", "Riferimenti" }, 
      { "search.references.header.title.dictionary", "Dizionario" }, 
      { "dictionarycard.change.font", 
      FontCache.getInstance().getFont("dialog", 1, 9) }, 
      { "dictionarycard.change.border", BorderFactory.createEmptyBorder(
      pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), 
      pixVal(6.7925F)) }, 
      { "dictionarycard.change.insets.xor", new Insets(
      pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(
      6.7925F)) }, 
      { "search.references.cell.height", new Integer(pixVal(28.8F)) }, 
      { "search.references.cell.icon.width", new Integer(pixVal(5.09F)) }, 
      { "search.references.cell.icon.height", new Integer(pixVal(5.09F)) }, 
      { "search.references.font.plain", FontCache.getInstance().getFont("dialog", 0, 9) }, 
      { "search.references.button.border", BorderFactory.createEmptyBorder(0, 
      pixVal(10.19F), 0, pixVal(10.19F)) } };

    // These zero-row tables add no entries of their own, so every key above is defined only in the
    // default table.
    this.CONTENTS_600x800_167 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
