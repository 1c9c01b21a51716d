/*
 * Supplies Russian resource values: a default table holding two integer word-count limits and a
 * sync menu label, with each screen-resolution-specific table left empty.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_ru extends KindleResourceBundle
{
    public VocabularyBuilderServiceResources_ru()
    {
        CONTENTS_DEFAULT = (new Object[][] {
 	    {"usage.wordcount.maxPrev", new Integer(7)},
	    {"usage.wordcount.maxTotal", new Integer(50)},
	    {"vocab.menu.sync.label", "Синхронизация Kindle"}
        });
        // Zero-length tables add no per-resolution entries for this locale.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
