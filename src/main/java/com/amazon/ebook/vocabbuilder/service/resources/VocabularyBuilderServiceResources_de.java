/*
 * Supplies German resource values for the vocabulary builder service by filling the inherited
 * content tables in its constructor.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_de extends KindleResourceBundle {
    public VocabularyBuilderServiceResources_de() {
        // The default table holds two Integer limits under usage.wordcount keys and the German
        // sync menu label.
        CONTENTS_DEFAULT = new Object[][] { { "usage.wordcount.maxPrev", new Integer(7) }, 
                                            { "usage.wordcount.maxTotal", new Integer(50) },
                                            { "vocab.menu.sync.label", "Meinen Kindle synchronisieren" }, 
                                          };
        // These screen-size tables stay empty, so this bundle defines no size-specific entries.
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
