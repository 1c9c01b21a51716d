/*
 * Provides French hints for opening and closing the symbols keyboard, and the label of its close
 * key.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle that provides access to critical Keyboard resources.
 * 
 *
 */
public class KeyboardResources_fr extends ListResourceBundle {
	
	/**
	 * Each hint takes one argument, {0}.
	 */
	static final Object[][] contents={
		{"symbols.open.hint","Appuyez sur {0} pour la saisie"},	
		{"symbols.close.hint","Appuyez sur {0} pour fermer le clavier"},
		{"symbols.close.key.label","Fini"},	
	};

	protected Object[][] getContents() {
		return contents;
	}
}
