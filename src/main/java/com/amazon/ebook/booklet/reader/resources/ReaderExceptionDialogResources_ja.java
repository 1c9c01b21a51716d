package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

/**
 * Exception dialog strings for the reader.
 */
public class ReaderExceptionDialogResources_ja
	extends ListResourceBundle
	{
	/**
	 * Button labels for the reader's exception dialog. The "OK" entry is kept unlocalized.
	 */
	static final Object[][] CONTENTS_DEFAULT = {
		// Button text resources for the exception message dialog
		{"exception.dialog.buttontext.ok","OK"},
		{"exception.dialog.buttontext.continue","\u7d9a\u884c"},
			{"exception.dialog.buttontext.home","\u30db\u30fc\u30e0"}};

	/**
	 * Returns the shared static table itself, not a copy.
	 */
	@Override
	public Object[][] getContents()
	{
		return CONTENTS_DEFAULT;
	}
}
