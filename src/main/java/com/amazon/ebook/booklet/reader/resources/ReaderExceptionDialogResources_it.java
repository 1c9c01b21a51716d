/*
 * Maps the three exception-dialog button keys to Italian labels through a static table that
 * ListResourceBundle reads via getContents.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

/**
 * Italian UI text for reader exception dialogs
 */
public class ReaderExceptionDialogResources_it extends ListResourceBundle {
	static final Object[][] CONTENTS_DEFAULT = {
			{ "exception.dialog.buttontext.ok", "OK" },
			{ "exception.dialog.buttontext.continue",
					"CONTINUA" },
			{ "exception.dialog.buttontext.home", "HOME" },
	};

	public Object[][] getContents() {
		return CONTENTS_DEFAULT;
	}
}
