/*
 * Supplies the service's default resource values: two integer word-count limits and the sync menu
 * label, which is read under the key held in SYNC_MENU_LABEL_KEY.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * A class for managing the resources.
 *
 */
public class VocabularyBuilderServiceResources extends KindleResourceBundle {

    /**
     * The constructor
     */
    public VocabularyBuilderServiceResources() {
        super();

        CONTENTS_DEFAULT = new Object[][] {
                {
                        "usage.wordcount.maxPrev",
                        new Integer(7)
                },
                {
                        "usage.wordcount.maxTotal",
                        new Integer(50)
                },
                {
                        "vocab.menu.sync.label",
                        "Sync My Kindle"
                }
            };

            // The three screen-specific tables are left empty and define no values of their own.
            CONTENTS_600x800_167 = new Object[][]{};
            CONTENTS_758x1024_212 = new Object[][]{};
            CONTENTS_1072x1448_300 = new Object[][]{};
    }

}
