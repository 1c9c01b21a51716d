/*
 * Russian-locale dictionary view settings as key/value rows: line spacing, font size and name, and
 * the go-to menu and dialog texts.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDictionaryResources_ru extends KindleResourceBundle {
	public MobiDictionaryResources_ru() {
		CONTENTS_DEFAULT = new Object[][] { 
				{ "mobidictionary.line.spacing", new Integer(3) }, 
				{ "mobidictionary.font.size", new Integer(9) }, 
				{ "mobidictionary.font", "dialog" }, 
				{ "goto.menu.text", "Перейти..." }, 
				{ "goto.dialog.title", "Перейти" } 
		};

		// Holds only the font size key, set to 10 rather than the default 9.
		CONTENTS_1264x1680_300 = new Object[][] { 
				{ "mobidictionary.font.size", new Integer(10) } 
		}; 
	}	
}
