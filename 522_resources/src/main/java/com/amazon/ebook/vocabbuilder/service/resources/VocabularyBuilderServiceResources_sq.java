/*
 * Sets this locale's resource entries: two word-count limits and a menu label in the default
 * table, with the other three tables left empty.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_sq extends KindleResourceBundle {

    public VocabularyBuilderServiceResources_sq() {
        // Each entry is a key and value pair of Objects, so the limits are boxed as Integer.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"usage.wordcount.maxPrev", new Integer(7)}, new Object[]{"usage.wordcount.maxTotal", new Integer(50)}, new Object[]{"vocab.menu.sync.label", "27124\u300cSync My K\u00edndl\u00ea\u300d"}};
        // Zero-length arrays give these tables no entries.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
