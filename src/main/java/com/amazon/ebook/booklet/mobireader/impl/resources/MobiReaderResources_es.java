/*
 * Spanish-locale strings and one number for the Mobi reader. The strings are message and choice
 * patterns that callers fill in, and ListResourceBundle finds each one by its key in the single
 * static table.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the booklet
 */
public class MobiReaderResources_es extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Read as a ChoiceFormat pattern, a count of 1 or less picks the plain label and any count
	 * from 2 up picks the numbered one. For example, 3 gives "Ampliar imagen 3". The
	 * minimum.definition.length entry is an Integer, so getString on that key would throw
	 * ClassCastException.
	 */
	static final Object[][] contents = {
		{
			"unavailable.document.title.replacement",
			"El servidor insert\u00f3 una cadena de caracteres vac\u00eda como t\u00edtulo actualizado"
		},
		{"gui.menu.image.default.choice.pattern", "1#Ampliar imagen|2#Ampliar imagen {0,number,integer}"},
		{"gui.menu.link.default.choice.pattern", "1#Ir a enlace|2#Ir a enlace {0,number,integer}"},
		{"fail.retrieve.words.msg", "No se puede recuperar la definici\u00f3n del diccionario {0} predeterminado. Ve a Configuraci\u00f3n y elige otro diccionario."},
		{"minimum.definition.length", new Integer(40)},
		{"dictionary.open.failed", "No se puede abrir el diccionario predeterminado. Ve a Configuraci\u00f3n y elige otro diccionario."}
	};
}
