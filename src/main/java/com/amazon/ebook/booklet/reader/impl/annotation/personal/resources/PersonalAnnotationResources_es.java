/*
 * Spanish ListResourceBundle whose getContents returns one shared static table of annotation
 * labels.
 */
package com.amazon.ebook.booklet.reader.impl.annotation.personal.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PersonalAnnotationResources_es extends ListResourceBundle
{
    @Override
	public Object[][] getContents() {
        return contents;
	}

	/**
	 * The range entry is a MessageFormat object, so it must be read with getObject, not getString.
	 */
	static final Object[][] contents =
		{
			{ "note.label", "Mi nota"},
			{ "bookmark.label", "Mi marcador"},
			{ "highlight.label", "Mi subrayado"},
			{ "clip_article.label", "Recortar este art\u00EDculo"},
			{ "clip_article.range.label", new MessageFormat("{0}-{1}")}
		};
}
