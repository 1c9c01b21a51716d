/*
 * Fills a resource bundle's default table with two integer entries and one label string, and
 * leaves three more tables empty.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_sq extends KindleResourceBundle {

    public VocabularyBuilderServiceResources_sq()
    {
        // Each row is a pair of a string key and its value.
        CONTENTS_DEFAULT = (new Object[][] {
      {"usage.wordcount.maxPrev", new Integer(7)}, 
      {"usage.wordcount.maxTotal", new Integer(50)}, 
      {"vocab.menu.sync.label", "27124「Sync My K\u00ecndl\u00eb」"}
        });
        // Empty, so this table and the next two hold no entries.
        CONTENTS_600x800_167 = (new Object[][] {
        });
        CONTENTS_758x1024_212 = (new Object[][] {
        });
        CONTENTS_1072x1448_300 = (new Object[][] {
        });
    }
}
