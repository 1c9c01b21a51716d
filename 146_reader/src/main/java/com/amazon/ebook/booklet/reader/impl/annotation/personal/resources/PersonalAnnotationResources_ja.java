/*
 * Supplies Japanese labels for personal notes, bookmarks, highlights and article clipping, served
 * to ListResourceBundle lookups through getContents.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_ja extends ListResourceBundle
{
	/**
	 * The range entry is a MessageFormat that takes two arguments, not a String.
	 */
	static final Object[][] contents =
		{
				{ "note.label", "自分のメモ" },

				{ "bookmark.label", "自分のブックマーク" },

				{ "highlight.label", "自分のハイライト" },
				
				{ "clip_article.label", "この記事をクリップ" },
				
				{ "clip_article.range.label", new MessageFormat("{0}-{1}") }
		};

	public Object[][] getContents()
	{
		return contents;
	}
}
