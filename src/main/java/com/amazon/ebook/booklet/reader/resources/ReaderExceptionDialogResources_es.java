/*
 * Spanish labels for the exception dialog's OK, Continue and Home buttons, served by key from one
 * static table through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

public class ReaderExceptionDialogResources_es extends ListResourceBundle
{
	static final Object[][] CONTENTS =
	{
		{"exception.dialog.buttontext.ok", "ACEPTAR"}, //$NON-NLS-1$
		{"exception.dialog.buttontext.continue", "CONTINUAR"}, //$NON-NLS-1$
		{"exception.dialog.buttontext.home", "INICIO"} //$NON-NLS-1$
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
