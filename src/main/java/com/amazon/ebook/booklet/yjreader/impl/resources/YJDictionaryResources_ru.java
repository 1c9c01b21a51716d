package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_ru extends ListResourceBundle {
	
	/**
	 * Line spacing between two dictionary entries (Integer).
	 */
	public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";

	/** Font size in which the dictionary entries are to be rendered (Integer) */
	public static final String FONT_SIZE_KEY = "yjdictionary.font.size";

	/**
	 * Name of the font in which the contents of the dictionary entries are to
	 * be rendered (String).
	 */
	public static final String FONT_FACE_KEY = "yjdictionary.font";

	/**
	 * Text that is shown in the menu and button that brings up the dialog for
	 * getting the user's input as to where to take them
	 */
	public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";

	/**
	 * Text that is shown in the title bar of the dialog for getting the user's
	 * input as to where to take them
	 */
	public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

	/**
	 * The Integer values are read back by callers and cast, so they must stay Integer, not String.
	 * The font name stays "dialog", a Java logical font.
	 */
	private static final Object[][] CONTENTS = { 
		{ LINE_SPACING_KEY, new Integer(3) }, 
		{ FONT_SIZE_KEY, new Integer(9) }, 
		{ FONT_FACE_KEY, "dialog" }, 
		{ GOTO_MENU_TEXT_KEY, "Перейти..." }, 
		{ GOTO_DIALOG_TITLE_KEY, "Перейти" } 
		};

	/**
	 * A public no-argument constructor is needed so ResourceBundle can instantiate this class by
	 * reflection.
	 */
	public YJDictionaryResources_ru() {

	}

	@Override
	protected Object[][] getContents() {
		return CONTENTS;
	}

}
