/*
 * Dutch labels for the reader exception dialog's OK, continue and home buttons, supplied as a
 * ListResourceBundle table.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

public class ReaderExceptionDialogResources_nl extends ListResourceBundle
{

	public ReaderExceptionDialogResources_nl()
	{
	}

	/**
	 * This method is public rather than protected, so any caller can get the shared array itself.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object contents[][] = {
		{
			"exception.dialog.buttontext.ok", "OK"
		}, {
			"exception.dialog.buttontext.continue", "DOORGAAN"
		}, {
			"exception.dialog.buttontext.home", "HOME"
		}
	};
}
