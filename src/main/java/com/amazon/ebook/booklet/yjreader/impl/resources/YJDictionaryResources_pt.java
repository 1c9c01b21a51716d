package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * 
 * The Portuguese localization of the resources used by the YJDictionary.
 *
 */
public class YJDictionaryResources_pt extends ListResourceBundle {
    
    /**
     * Property key used to configure the line spacing of the Dictionary.
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    
    /**
     * Property key used to configure the font size of the Dictionary.
     */
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    
    /**
     * Property key used to configure the font of the Dictionary.
     */
    public static final String FONT_KEY = "yjdictionary.font";
    
    /**
     * Key for the localized text of the "go to" menu entry.
     */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    
    /**
     * Key for the localized title of the "go to" dialog.
     */
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";
    
    /**
     * Values mix types, so callers must cast: the spacing and size entries are Integer, the rest
     * String.
     */
    private static final Object[][] CONTENTS = {
        /** Dictionary line spacing */
        {LINE_SPACING_KEY, new Integer(3)},
        /** Dictionary font size */
        {FONT_SIZE_KEY, new Integer(9)},
        /** Dictionary font name */
        {FONT_KEY, "dialog"},
        {GOTO_MENU_TEXT_KEY,"Ir para..."},
        {GOTO_DIALOG_TITLE_KEY, "Ir para"}
    };

    /**
     * Override <code>ListResourceBundle</code>'s <code>getContents</code>
     * method to provide the localized resources.
     * 
     * @return An array of key/value pairs.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared array directly, so changing its rows would alter the bundle contents.
        return CONTENTS;
    }

}
