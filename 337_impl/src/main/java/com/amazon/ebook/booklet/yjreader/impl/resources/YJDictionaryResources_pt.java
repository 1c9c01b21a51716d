/*
 * Supplies Portuguese values for a reader dictionary view: numeric layout settings, a font name,
 * and labels for a go-to menu item and dialog.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Language pack for Portuguese text
 * 
 */
public class YJDictionaryResources_pt extends ListResourceBundle
{
	public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";
	/**
	 * Two entries are Integer, not String, so their keys must be read with getObject;
	 * ResourceBundle.getString would throw ClassCastException.
	 */
	static final private Object[][] CONTENTS =
	{
		{LINE_SPACING_KEY, new Integer(3)},
		{FONT_SIZE_KEY, new Integer(9)},
		{FONT_KEY, "dialog"},
		 {GOTO_MENU_TEXT_KEY, "Ir para..."},
	     {GOTO_DIALOG_TITLE_KEY, "Ir para"},
	};
	 
	protected Object[][] getContents() { return CONTENTS; }
}
