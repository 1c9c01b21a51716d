/*
 * Japanese labels for personal annotations; getContents returns the shared static table itself.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_ja extends ListResourceBundle {

	/**
	 * The range entry is a MessageFormat, not a String, so read it with getObject and format two
	 * values.
	 */
	static final Object[][] contents = new Object[][]{
			{"note.label",		"自分のメモ"},
			{"bookmark.label",	"自分のブックマーク"},
			{"highlight.label",	"自分のハイライト"},
			{"clip_article.label",	"この記事をクリップ"},
			{"clip_article.range.label",	new MessageFormat("{0}-{1}")},
	};
	
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		return contents;
	}	
}
