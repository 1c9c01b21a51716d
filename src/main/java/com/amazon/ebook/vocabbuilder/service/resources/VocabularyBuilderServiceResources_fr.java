/*
 * French resource table whose constructor sets default entries (two word-count limits and the sync
 * menu label) and assigns an empty table for each of three screen profiles.
 */
package com.amazon.ebook.vocabbuilder.service.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabularyBuilderServiceResources_fr extends KindleResourceBundle {
	public VocabularyBuilderServiceResources_fr() {
		CONTENTS_DEFAULT = new Object[][] {
				{ "usage.wordcount.maxPrev", new Integer(7) },
				{ "usage.wordcount.maxTotal", new Integer(50) },
				{ "vocab.menu.sync.label", "Synchroniser mon Kindle" } };

		// These three profile tables hold no entries of their own.
		CONTENTS_600x800_167 = new Object[][] {};
		CONTENTS_758x1024_212 = new Object[][] {};
		CONTENTS_1072x1448_300 = new Object[][] {};
	}
}
