package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 *  Resources for the Dictionaries Manager view.
 */
public class DictionariesManagerResources_en_GB extends ListResourceBundle
{
    /**
     *  View Done button footer text.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_FOOTER_BUTTON_TEXT_KEY =
        "dictionaries.manager.view.footer.button.text";
    
    /**
     *  View header text.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_HEADER_TEXT_KEY =
        "dictionaries.manager.view.header.text";
    
    /**
     *  View title text.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_TITLE_TEXT_KEY =
        "dictionaries.manager.view.title.text";
    
    /**
     *  View title font.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_TITLE_FONT_KEY =
        "dictionaries.manager.view.title.font";
    
    /**
     *  View title x offset.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_TITLE_X_OFFSET_KEY =
        "dictionaries.manager.view.title.x.offset";
    
    /**
     *  View description text.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_DESC_TEXT_KEY =
        "dictionaries.manager.view.desc.text";
    
    /**
     *  View description font.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_DESC_FONT_KEY =
        "dictionaries.manager.view.desc.font";
    
    /**
     *  View description x offset.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_DESC_X_OFFSET_KEY =
        "dictionaries.manager.view.desc.x.offset";
    
    /**
     *  Dictionary Manager widget y offset.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_WIDGET_Y_OFFSET_KEY =
        "dictionaries.manager.view.widget.y.offset";
    
    /**
     *  View draw color.
     */
    public static final String DICTIONARIES_MANAGER_VIEW_DRAW_COLOR_KEY =
        "dictionaries.manager.view.draw.color";
    
    /**
     *  Widget draw color.
     */
    public static final String DICTIONARIES_MANAGER_WIDGET_DRAW_COLOR_KEY =
        "dictionaries.manager.widget.draw.color";
    
    /**
     * Text for selecting new default for a language.
     */
    public static final String DICTIONARIES_MANAGER_WIDGET_CHANGE_DEFAULT_TEXT_KEY =
    	"dictionaries.manager.widget.change.default.text";
    
    /**
     * The font used for widget's "change default" text.
     */
    public static final String DICTIONARIES_MANAGER_WIDGET_CHANGE_DEFAULT_FONT_KEY =
    	"dictionaries.manager.widget.change.default.font";
   
    /**
     * Contents.
     */
    static final Object[][] contents =
    {
        {
            DICTIONARIES_MANAGER_VIEW_FOOTER_BUTTON_TEXT_KEY,
            "done"
        },
        {
            DICTIONARIES_MANAGER_VIEW_HEADER_TEXT_KEY,
            "Settings"
        },
        {
            DICTIONARIES_MANAGER_VIEW_TITLE_TEXT_KEY,
            "Dictionaries"
        },
        {
            DICTIONARIES_MANAGER_VIEW_TITLE_FONT_KEY,
            FontProvider.getInstance().getFontWithFlags(281, true, false)
        },
        {
            DICTIONARIES_MANAGER_VIEW_TITLE_X_OFFSET_KEY,
            new Integer(40)
        },
        {
            DICTIONARIES_MANAGER_VIEW_DESC_TEXT_KEY,
            "Select a default dictionary for each language."
        },
        {
            DICTIONARIES_MANAGER_VIEW_DESC_FONT_KEY,
            FontProvider.getInstance().getFont(18)
        },
        {
            DICTIONARIES_MANAGER_VIEW_DESC_X_OFFSET_KEY,
            new Integer(40)
        },
        {
            DICTIONARIES_MANAGER_VIEW_WIDGET_Y_OFFSET_KEY,
            new Integer(40)
        },
        {
            DICTIONARIES_MANAGER_VIEW_DRAW_COLOR_KEY,
            Colors.f
        },
        { 
            DICTIONARIES_MANAGER_WIDGET_DRAW_COLOR_KEY,
            Colors.f
        },
        {
            DICTIONARIES_MANAGER_WIDGET_CHANGE_DEFAULT_TEXT_KEY,
            "change default"
        },
        {
            DICTIONARIES_MANAGER_WIDGET_CHANGE_DEFAULT_FONT_KEY,
            FontProvider.getInstance().getFont(274)
        }
    };
    
    /**
     * getContents.
     * 
     * @return Object[][]
     */
    protected Object[][] getContents()
    {
        // This method is protected, as in ListResourceBundle, while the other bundles here widen
        // it to public. The widget and view draw colours are both Colors.f, so changing that one
        // constant changes both. The fonts are made once, when the class loads. The horizontal
        // offsets and the widget offset are all 40 pixels.
        return contents;
    }
}
