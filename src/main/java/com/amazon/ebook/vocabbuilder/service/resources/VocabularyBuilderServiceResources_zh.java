/*
 * Supplies Chinese-locale values for the vocabulary builder service: two word-count limits and a
 * sync menu label, all set in the constructor.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_zh extends KindleResourceBundle {

    public VocabularyBuilderServiceResources_zh() {
        CONTENTS_DEFAULT = new Object[][] {
                { "usage.wordcount.maxPrev", new Integer(7) }, 
                { "usage.wordcount.maxTotal", new Integer(50) },
                {"vocab.menu.sync.label", "同步我的 Kindle"}};
        
        // The three screen-specific tables are left empty, so every entry lives in the default
        // table.
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
