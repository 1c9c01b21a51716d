/*
 * Supplies the Russian labels, font, borders and sizes for the reading-history panel as keyed
 * resource entries. The constructor puts every entry in CONTENTS_DEFAULT and leaves the three
 * other tables empty. Sizes are float values passed through pixVal when the bundle is built.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.z;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_ru extends KindleResourceBundle
{
    /**
     * Both button keys map to the same select pattern, where parameter 0 picks the wording and
     * parameter 1 is the position: ("page", "12") gives "Стр. 12", ("location", "12") gives "Место
     * 12", and any other choice shows just "12".
     */
    final public static String PANEL_BACK_BUTTON_TEXT = "history.panel.back_button.text";
    final public static String PANEL_GOTO_BUTTON_TEXT = "history.panel.goto_button.text";
    final private static String HISTORY_COMPONENT_FONT = "history.component.font";
    final private static String HISTORY_PANEL_PREF_DIMENSION = "history.panel.pref.dimension";
    /**
     * EmptyBorder takes top, left, bottom, right, so both the left and right borders get 6.79
     * above and below and 3.79 at each side.
     */
    final private static String HISTORY_COMPONENT_LEFT_BORDER = "history.component.left.border";
    final private static String HISTORY_COMPONENT_RIGHT_BORDER = "history.component.right.border";
    /**
     * Landscape and portrait button panels differ only in width (137 against 94 before pixVal) and
     * share the 19.7 height of the history panel.
     */
    final private static String HISTORY_PANEL_HISTORY_BUTTON_PANEL_LANDSCAPE_DIMENSION =
            "history.panel.history_button_panel.landscape.dimension";
    final private static String HISTORY_PANEL_HISTORY_BUTTON_PANEL_PORTRAIT_DIMENSION =
            "history.panel.history_button_panel.portrait.dimension";
    /**
     * The gap is stored as a Dimension whose height carries it, with width 0.
     */
    final private static String HISTORY_BUTTONPANEL_VGAP = "history.panel.button_panel.vgap";
    /**
     * Like the history panel size, only the height (28) is set and the width stays 0.
     */
    final private static String YJHISTORY_PANEL_PREF_DIMENSION = "yjhistory.panel.pref.dimension";

    public HistoryUIResources_ru()
    {
        CONTENTS_DEFAULT = new Object[][] { 
            { PANEL_BACK_BUTTON_TEXT,
                "{0,select, location {Место {1}} page {Стр. {1}} "
                + "other {{1}}}" },
            { PANEL_GOTO_BUTTON_TEXT,
                "{0,select, location {Место {1}} page {Стр. {1}} "
                + "other {{1}}}" },                
            { HISTORY_COMPONENT_FONT, z.QKA().vMd( "dialog", 1, 7 ) },
            { HISTORY_PANEL_PREF_DIMENSION, new Dimension( 0, pixVal( 19.7f ) ) },
            { HISTORY_COMPONENT_LEFT_BORDER,
                    new EmptyBorder(
                            pixVal( 6.79f ), pixVal( 3.79f ), pixVal( 6.79f ), pixVal( 3.79f ) ) },
            { HISTORY_COMPONENT_RIGHT_BORDER,
                    new EmptyBorder(
                            pixVal( 6.79f ), pixVal( 3.79f ), pixVal( 6.79f ), pixVal( 3.79f ) ) },
            { HISTORY_PANEL_HISTORY_BUTTON_PANEL_LANDSCAPE_DIMENSION,
                new Dimension( 
                    pixVal( 137.0f ), pixVal( 19.7f ) ) },
            { HISTORY_PANEL_HISTORY_BUTTON_PANEL_PORTRAIT_DIMENSION,
                new Dimension( 
                    pixVal( 94.0f ), pixVal( 19.7f ) ) },
            { HISTORY_BUTTONPANEL_VGAP, new Dimension( 0, pixVal( 6.0f ) ) },
            { YJHISTORY_PANEL_PREF_DIMENSION, new Dimension( 0, pixVal( 28.0f ) ) },
    };
    
        CONTENTS_600x800_167 = new Object[][] {
            
        };
        
        CONTENTS_758x1024_212 = new Object[][] {
            
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
            
        };    
    }
}
