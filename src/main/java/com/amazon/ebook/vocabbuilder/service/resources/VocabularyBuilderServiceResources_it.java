/*
 * Supplies Italian resource values, two integer word-count limits and a sync menu label, all in
 * the default table, leaving the three other tables empty.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_it extends KindleResourceBundle
{
	public VocabularyBuilderServiceResources_it() {
		CONTENTS_DEFAULT = new Object[][] {
				{"usage.wordcount.maxPrev", new Integer(7)},
				{"usage.wordcount.maxTotal", new Integer(50)},
				{"vocab.menu.sync.label", "Sincronizza il Mio Kindle"},
		};
		// These tables set no entries, so none of the keys gets a value of its own here.
		CONTENTS_600x800_167 = new Object[][] {
		};

		CONTENTS_758x1024_212 = new Object[][] {
		};
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	}

}
