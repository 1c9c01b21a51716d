package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * YJ Reader dictionary resources
 * 
 */
public class YJDictionaryResources extends ListResourceBundle
{
    /**
     * Resource key -- line spacing
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing"; 
    
    /**
     * Resource key -- font size
     */
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";

    /**
     * Resource key -- font
     */
    public static final String FONT_KEY = "yjdictionary.font";
    
    /**
     * Resource key -- goto text
     */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text"; 
    
    /**
     * Resource key -- goto dialog title
     */
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * The appearance values are Integer objects, not strings. Callers must read them with
     * getObject and cast, because getString on these keys throws ClassCastException.
     */
    private static final Object[][] CONTENTS = {
            // Appearance
            {LINE_SPACING_KEY, new Integer(3)},
            {FONT_SIZE_KEY, new Integer(9)},
            {FONT_KEY, "dialog"},
            
            // Menu items
            {GOTO_MENU_TEXT_KEY, "Go to..."}, 
            {GOTO_DIALOG_TITLE_KEY, "Go To"}
    };

    /**
     * The same static array is returned on every call, so no lookup can change the table.
     */
    @Override
    protected Object[][] getContents ()
    {
        return CONTENTS;
    }

}
