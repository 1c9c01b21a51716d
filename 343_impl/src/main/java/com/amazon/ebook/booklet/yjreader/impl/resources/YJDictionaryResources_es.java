/*
 * Spanish resource bundle for dictionary display settings and go-to labels. The public key
 * constants let callers look entries up without retyping the strings.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_es extends ListResourceBundle 
{
	public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
	
	public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
	
	public static final String FONT_KEY = "yjdictionary.font";

	public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
	
	public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

	@Override
	protected Object[][] getContents()
	{
		return CONTENTS;	
	}
	
	private static final Object[][] CONTENTS =
	{
		{LINE_SPACING_KEY,
			new Integer(3)}
		,{FONT_SIZE_KEY,
			new Integer(9)}
		,{FONT_KEY,
			"dialog"} 
		,{GOTO_MENU_TEXT_KEY,
			"Ir a..."} //$NON-NLS-1$
		,{GOTO_DIALOG_TITLE_KEY,
			"Ir a"} //$NON-NLS-1$
	};
}
