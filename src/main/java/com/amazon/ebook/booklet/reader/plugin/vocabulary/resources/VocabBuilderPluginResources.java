/*
 * Supplies English display text for the vocabulary feature's menu item and dialog by filling a
 * default table of key and text pairs in the constructor, while each screen-specific table is left
 * empty.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources extends KindleResourceBundle {

    public VocabBuilderPluginResources() {
        // Each row is a two-element pair: the lookup key first, then the text shown for it.
        CONTENTS_DEFAULT = new Object[][] { 
                {"vocabulary.menu.item.title", "Vocabulary Builder"},
                {"vocabulary.dialog.button.label", "OPEN VOCABULARY BUILDER"},
                {"vocabulary.dialog.text", "Words that you look up in the dictionary while reading are automatically added to Vocabulary Builder. To view a list of the words, tap the Vocabulary Builder menu item from the Home screen or while reading."},
                {"vocabulary.dialog.title", "Vocabulary Builder"}
        };

        // Zero-length arrays rather than null, so these screen-specific tables hold no entries.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
