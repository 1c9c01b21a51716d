/*
 * Supplies Spanish resource entries as key-value rows, two word-count limits and one menu label,
 * by setting inherited table fields in the constructor.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_es extends KindleResourceBundle {
    
    public VocabularyBuilderServiceResources_es() {
        // Each row pairs a key string with its value, and the two limits are Integer objects
        // rather than strings.
        CONTENTS_DEFAULT = 
            new Object[][] {
                { "usage.wordcount.maxPrev", new Integer(7) },
                { "usage.wordcount.maxTotal", new Integer(50) },
                { "vocab.menu.sync.label", "Sincronizar mi Kindle" }
            };

        // The three sized tables are left empty, so they hold no entries of their own.
        CONTENTS_600x800_167 =  new Object [][] { };

        CONTENTS_758x1024_212 =  new Object [][] { };

        CONTENTS_1072x1448_300 =  new Object [][] { };
    }
}
