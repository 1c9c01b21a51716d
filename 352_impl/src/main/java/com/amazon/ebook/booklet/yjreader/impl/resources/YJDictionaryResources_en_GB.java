/*
 * British English bundle of dictionary layout values and go-to labels, which ListResourceBundle
 * looks up by the key constants below through getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_en_GB extends ListResourceBundle {
	public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
	public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";

  public static final String GOTO_MENU_TEXT_KEY ="goto.menu.text";
  public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

	/**
	 * Spacing and size are boxed Integers, so callers must fetch them with getObject and cast,
	 * because getString on those keys throws ClassCastException.
	 */
	private static final Object[][] CONTENTS = {
		{ LINE_SPACING_KEY, new Integer(3) },
		{ FONT_SIZE_KEY, new Integer(9) },
		{ FONT_KEY, "dialog"},
    { GOTO_MENU_TEXT_KEY, "Go to..."},
    { GOTO_DIALOG_TITLE_KEY, "Go To"},
	};
  
	@Override
	protected Object[][] getContents() {
		return CONTENTS;
	}

}
