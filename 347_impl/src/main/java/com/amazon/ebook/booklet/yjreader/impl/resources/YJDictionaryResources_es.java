package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * This class provides an override for the yjdictionary properties for Spanish locale.
 * Any key/value pair can be overriden using this class.
 * This class is used to define the ui configuration for the YJDicionaryViewer UI. The UI 
 * is capable of the following customization properties,
 * font size.
 * font type.
 * line spacing.
 */
public class YJDictionaryResources_es extends ListResourceBundle {
    
    /** Constant used as key for setting the line spacing value of the YJDictionaryViewer */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    
    /** Constant used as key for setting the font size for the YJDictionaryViewer */
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    
    /** Constant used as key for setting the font style for the YJDictionaryViewer */
    public static final String FONT_KEY = "yjdictionary.font";
    
    /** Constant through which the text to displayed for the GotoMenu's root menu in YJDictionaryViewer can be localized */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    
    /** Constant through which the title of Goto Menu's input dialog box can be localized */
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";
    
    /**
     * Line spacing and font size are stored as Integer, so read them with getObject and cast.
     * getString on those keys throws ClassCastException. "dialog" is a Java logical font name.
     */
    private static final Object [][] CONTENTS = {
        {LINE_SPACING_KEY,new Integer(3)},
        {FONT_SIZE_KEY,new Integer(9)},
        {FONT_KEY,"dialog"},
        {GOTO_MENU_TEXT_KEY,"Ir a..."},
        {GOTO_DIALOG_TITLE_KEY,"Ir a"}
    };
    /**
     * Any key not listed here falls back to the parent bundle of the same base name.
     */
    protected Object [][] getContents () {
        return CONTENTS;
    }
}
