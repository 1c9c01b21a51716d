/*
 * Supplies the Czech browser view labels, with layout sizes, arrow image names, insets, points and
 * fonts, as key-value pairs held in one static table. ListResourceBundle gets the table through
 * getContents and serves lookups by key. A caller asks the bundle for a key such as
 * view.item.height and casts the returned Object to the type stored for that key, here Integer 64.
 * Looking up a key that is absent from the table falls back to a parent bundle, or throws
 * MissingResourceException when no bundle has it. The table groups common view elements (close
 * button, history and bookmark titles and buttons) apart from settings and list-item metrics for
 * the three-action item rows.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Insets;
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * This class is the repository for all global/common UI resources used by different views/components 
 * of the browser.
 */
public class BrowserUIResources_cs_CZ extends ListResourceBundle 
{

    /**
     * Fonts are built through FontProvider.getInstance() when this class is initialised, so the font factory
     * must be ready before the bundle first loads.
     */
    static final Object[][] CONTENTS = 
        {		
    	
        //--------------------------------------------------------------------
        //
        // VIEW ELEMENTS / COMMON STUFF
        //
        //--------------------------------------------------------------------
    	
    		{ "view.close.button.font",                             FontProvider.getInstance().getFont(785) },
            { "view.close.button.inset",                            new Insets(1, 0, 0, 0) },
                    
    		{ "view.history.title",                                 "Historie" },
    		{ "view.bookmarks.title",                               "Záložky" },
            { "view.bookmarks.button.delete.label",                 "smazat záložku" },
            { "view.bookmarks.button.edit.label",                   "upravit záložku" },
            { "view.bookmarks.button.addto.label",                  "přidat k záložkám" },
            { "view.bookmarks.button.font",                         FontProvider.getInstance().getFontWithFlags(17, true, true) },            
    		{ "view.three_action_item.button_action.vertical.spacing",                                    new Integer(38) },
    		
        //--------------------------------------------------------------------
        //
        // SETTINGS / LIST ITEMS
        //
        //--------------------------------------------------------------------
    		
    		{ "view.settings.title", 				                "Nastavení prohlížeče" },
    		
            { "view.item.height",                                   new Integer(64) },

    		{ "view.settings.item.height", 				            new Integer(82) },
    		
    		{ "view.bookmarks.edit.name.title",                     "Upravit jméno:" },
    		{ "view.bookmarks.item.name.unknown",                   "Nová záložka" },
    		{ "view.history.item.title.unknown",                    "Bez názvu" },
    		
            { "view.three_action_item.cursor.height",               new Integer(7) },
            { "view.three_action_item.cursor.y",                    new Integer(40) },

            { "view.three_action_item.left_action.width", 		    new Integer(60) },
            { "view.three_action_item.left_action.img", 		    "Home_LeftSmArrow.gif" },
            { "view.three_action_item.left_action.img.pos", 	    new Point(44,38) },
            
            { "view.three_action_item.right_action.width", 		    new Integer(40) },
            { "view.three_action_item.right_action.img", 		    "Home_RightSmArrow.gif" },
            { "view.three_action_item.right_action.img.pos", 	    new Point(10,38) },
            
            { "view.three_action_item.middle_action.title.baseline",        new Point(0, 32) },
            { "view.three_action_item.middle_action.title.and.desc.spacing", new Integer(40) },
            
            { "view.three_action_item.middle_action.title.font",            FontProvider.getInstance().getFontWithFlags(279, true, false) },
            { "view.three_action_item.middle_action.desc.font",             FontProvider.getInstance().getFontWithFlags(275, true, false) },
        };

    /**
     * Returns the shared static array; the Insets and Point values in it are mutable objects
     * shared by every caller.
     */
    public Object[][] getContents() 
    {
        // ListResourceBundle reads this array when it builds its key map on the first lookup,
        // putting the pairs in order. So if a key appeared twice in CONTENTS, the later pair's
        // value would win, and a null key or value would make that first lookup fail with
        // NullPointerException.
        return CONTENTS;
    }

}
