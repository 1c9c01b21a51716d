/*
 * Provides the French labels and the layout sizes, positions and fonts for the history, bookmark
 * and settings views. Font entries are resolved through FontProvider while the class initializes,
 * so the bundle stores whatever those calls return rather than a description of the font. Numbers
 * are boxed Integers and positions are java.awt.Point objects, so readers fetch them with
 * getObject and cast.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Insets;
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * Common Historical Browser UI Format Strings and Values
 */
public class BrowserUIResources_fr extends ListResourceBundle 
{
	/**
	 * @see ListResourceBundle#getContents()
	 */
    public Object[][] getContents()
    {
        // The array is built once in the static initializer, so every call returns the same table
        // object.
        return contents;
    }

    /**
     * An exception thrown by FontProvider during class initialization surfaces as
     * ExceptionInInitializerError on first use of this class, so loading the bundle can fail
     * because of fonts. Each three_action_item Point takes x and then y, for example the left
     * arrow image at x 44, y 38 and the right one at x 10, y 38.
     */
    static final Object[][] contents = 
        {
            { "view.close.button.font",
        		  FontProvider.getInstance().getFont(785) },
            { "view.close.button.inset",
              new Insets(1, 0, 0, 0) },
    		{ "view.history.title", "Historique" },
    		{ "view.bookmarks.title", "Signets" },
        	{ "view.bookmarks.button.delete.label", "supprimer le signet" },
        	{ "view.bookmarks.button.edit.label", "modifier le signet" },
        	{ "view.bookmarks.button.addto.label", "ajouter aux signets" },
              { "view.bookmarks.button.font",
            	FontProvider.getInstance().getFontWithFlags(17, true,true) },
        	{ "view.three_action_item.button_action.vertical.spacing",
        		new Integer(38) },
    		{ "view.settings.title", "Paramètres du navigateur" },
    		{ "view.item.height", 
                new Integer(64) },
    		{ "view.settings.item.height", 
                new Integer(82) },
            { "view.bookmarks.edit.name.title",
            	"Modifier le nom :" },   		
            { "view.bookmarks.item.name.unknown", "Nouveau signet" },
            { "view.history.item.title.unknown", "Sans titre" },
            
            {"view.three_action_item.cursor.height", new Integer(7)},
    		{"view.three_action_item.cursor.y", new Integer(40)},
    		{"view.three_action_item.left_action.width", new Integer(60)},
    		{"view.three_action_item.left_action.img", "Home_LeftSmArrow.gif"},
    		{"view.three_action_item.left_action.img.pos", new Point(44, 38)},
    		{"view.three_action_item.right_action.width", new Integer(40)},
    		{"view.three_action_item.right_action.img", "Home_RightSmArrow.gif"},
    		{"view.three_action_item.right_action.img.pos", new Point(10, 38)},
    		{"view.three_action_item.middle_action.title.baseline", new Point(0, 32)},
    		{"view.three_action_item.middle_action.title.and.desc.spacing", new Integer(40)},
            { "view.three_action_item.middle_action.title.font",
          		FontProvider.getInstance().getFontWithFlags(279, true, false) },
            { "view.three_action_item.middle_action.desc.font",
                  FontProvider.getInstance().getFontWithFlags(275, true, false) },
        };

}
