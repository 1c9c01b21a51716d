/*
 * French bundle holding dictionary layout settings and the text for the go-to menu item and
 * dialog. Public constants name the keys for callers.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_fr extends ListResourceBundle
{
	public static final String LINE_SPACING = "yjdictionary.line.spacing";
	public static final String FONT_SIZE = "yjdictionary.font.size";
	public static final String FONT = "yjdictionary.font";
	public static final String GOTO_MENU_TEXT = "goto.menu.text";
	public static final String GOTO_DIALOG_TITLE = "goto.dialog.title";

	@Override
	protected Object[][] getContents()
	{
		return CONTENTS;
	}

	/**
	 * Line spacing and font size are Integer objects. Callers must read them with getObject and
	 * cast, because getString would throw ClassCastException.
	 */
	private static final Object[][] CONTENTS = new Object[][]
	{
			{ LINE_SPACING, new Integer(3) },
			{ FONT_SIZE, new Integer(9) },
			{ FONT, "dialog" },
			{ GOTO_MENU_TEXT, "Aller à..." },
			{ GOTO_DIALOG_TITLE, "Aller à" }
	};
}
