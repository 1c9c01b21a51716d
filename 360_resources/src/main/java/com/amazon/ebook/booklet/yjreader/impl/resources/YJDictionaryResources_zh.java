package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Chinese resource bundle for the YJ dictionary reader: layout settings
 * and the "go to" menu and dialog texts.
 */
public class YJDictionaryResources_zh extends ListResourceBundle {

    
    public static final String LINE_SPACING = "yjdictionary.line.spacing";
    public static final String FONT_SIZE = "yjdictionary.font.size";
    public static final String FONT = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE = "goto.dialog.title";
	
	/**
	 * Integer values are read back with getObject and a cast; getString on the line spacing or
	 * font size keys throws ClassCastException.
	 */
	private static final Object[][] CONTENTS = {
	    { LINE_SPACING, new Integer(3)},
	    { FONT_SIZE,    new Integer(9)},
	    { FONT,         "MYing Hei S"},
        
        { GOTO_MENU_TEXT, "前往…"},
        { GOTO_DIALOG_TITLE, "前往"},
	};

	@Override
	protected Object[][] getContents() {
		// Returns the shared array itself, so these key-value pairs must never be modified.
		return CONTENTS;
	}

}
