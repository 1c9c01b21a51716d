/*
 * Supplies Portuguese values for the vocabulary builder service as key/value tables of a
 * KindleResourceBundle: a default table with two word-count limits and a sync menu label, plus
 * three empty tables.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_pt extends KindleResourceBundle {
    public VocabularyBuilderServiceResources_pt() {
        // Each row pairs a key with its value: Integer objects for the two limits (7 and 50), a
        // String for the label.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "usage.wordcount.maxPrev", new Integer(7)
            }, {
                "usage.wordcount.maxTotal", new Integer(50)
            }, {
                "vocab.menu.sync.label", "Sincronizar Meu Kindle"
            }
        });
        // Left empty, so these three tables add no entries.
        CONTENTS_600x800_167 = (new Object[][] {
            
        });
        CONTENTS_758x1024_212 = (new Object[][] {
            
        });
        CONTENTS_1072x1448_300 = (new Object[][] {
            
        });
    }
}
