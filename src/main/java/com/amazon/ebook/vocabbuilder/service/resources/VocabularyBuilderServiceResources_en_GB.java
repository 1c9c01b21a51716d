/*
 * Supplies British English resource values for the vocabulary builder service, two Integer
 * word-count limits and a sync menu label, by filling inherited tables in its constructor.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_en_GB extends KindleResourceBundle {
    public VocabularyBuilderServiceResources_en_GB() {
        CONTENTS_DEFAULT = ((new Object[][] {
            {
                "usage.wordcount.maxPrev", new java.lang.Integer(7)
            }, {
                "usage.wordcount.maxTotal", new java.lang.Integer(50)
            }, {
                "vocab.menu.sync.label", "Sync and Check for Items"
            }
        }));
        // Both DPI-named tables are set to empty arrays, so this class adds entries only to the
        // default table.
        CONTENTS_DPI_167 = ((new Object[][] {}));
        CONTENTS_DPI_212 = ((new Object[][] {}));
    }
}
