/*
 * Japanese strings for the vocabulary-builder menu item and its introductory dialog, set in the
 * inherited CONTENTS_DEFAULT table; the menu item and the dialog title share the same text.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_ja extends KindleResourceBundle
{
    public VocabBuilderPluginResources_ja()
    {
        CONTENTS_DEFAULT = new Object[][] {
            {"vocabulary.menu.item.title",              "単語帳"},
            {"vocabulary.dialog.button.label",   "単語帳を開く"},
            {"vocabulary.dialog.text",              "読書中に辞書で調べた単語は、自動的に単語帳に追加されます。追加された単語のリストを見るには、ホーム画面でまたは読書中にメニューボタンをタップして「単語帳」をタップします。"},
            {"vocabulary.dialog.title",              "単語帳"}
        };

        // No resolution-specific entries are defined for this locale.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
