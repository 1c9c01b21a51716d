/*
 * Provides the British English menu title, dialog title, body text and button label for the
 * Vocabulary Builder dialog, stored as key-value pairs in the inherited CONTENTS_DEFAULT table.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_en_GB extends KindleResourceBundle
{
  public VocabBuilderPluginResources_en_GB()
  {
    this.CONTENTS_DEFAULT = new Object[][] { { "vocabulary.menu.item.title", "Vocabulary Builder" }, { "vocabulary.dialog.button.label", "OPEN VOCABULARY BUILDER" }, { "vocabulary.dialog.text", "Words that you look up in the dictionary while reading are added to Vocabulary Builder automatically. To view a list of the words, tap the Vocabulary Builder menu item on the Home screen or while reading." }, { "vocabulary.dialog.title", "Vocabulary Builder" } };
    // The resolution-named tables are set to empty arrays, so this bundle adds nothing beyond its
    // default entries.
    this.CONTENTS_600x800_167 = new Object[0][];

    this.CONTENTS_758x1024_212 = new Object[0][];

    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
