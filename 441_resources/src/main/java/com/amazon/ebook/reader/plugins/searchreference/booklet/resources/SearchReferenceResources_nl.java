/*
 * Dutch resource bundle for the search-reference view, giving its labels, a maximum row count,
 * fonts, borders, insets and cell sizes. The constructor fills the default table with key-value
 * rows. It leaves the three screen-size tables empty. Sizes pass through pixVal first.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_nl extends KindleResourceBundle {

  public SearchReferenceResources_nl() {
    // Each row pairs a lookup key with its value. The border row and the insets row pass the same
    // four pixVal results in top, left, bottom, right order, so the change control's empty border
    // and its insets match.
    CONTENTS_DEFAULT = new Object[][] {

      {"search.reference.title.name", "Verwijzing zoeken"},
      {"search.reference.dictionary.full.definition.name", "Woordenboek openen \u25b6"},
      {"search.reference.dictionary.open.dictionary", "Woordenboek openen \u25b6"},

      {"search.references.max.number.of.rows", new Integer(3)},

      {"search.references.header.title.wikipedia", "Wikipedia"},
      {"search.references.header.title.doubanSearch", "Douban"},
      {"search.references.header.title.baiduBaike", "Baidu Baike"},
      {"search.references.header.title.references", "Verwijzingen"},
      {"search.references.header.title.dictionary", "Woordenboek"},
      {"dictionarycard.change.font", FontCache.bfr().s("dialog", Font.BOLD, 9)},
      {"dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962f),pixVal(6.7925f),pixVal(3.3962f),pixVal(6.7925f))},
      {"dictionarycard.change.insets.xor", new Insets(pixVal(3.3962f),pixVal(6.7925f),pixVal(3.3962f),pixVal(6.7925f))},

      {"search.references.cell.height", new Integer(pixVal(28.8f))},
      {"search.references.cell.icon.width", new Integer(pixVal(5.09f))},
      {"search.references.cell.icon.height", new Integer(pixVal(5.09f))},
      {"search.references.font.plain", FontCache.bfr().s("dialog", Font.PLAIN, 9)},
      {"search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
    
    };  // end of CONTENTS_DEFAULT

    // Left empty, so this table adds no entries of its own; the two tables below are empty too.
    CONTENTS_600x800_167 = new Object[][] {};

    CONTENTS_758x1024_212 = new Object[][] {};

    CONTENTS_1072x1448_300 = new Object[][] {};

  }
}
