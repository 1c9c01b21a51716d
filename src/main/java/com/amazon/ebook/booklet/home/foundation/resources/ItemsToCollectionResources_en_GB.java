package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Collection edit bundle for en_GB; the foreground colour Colors.K and background colour Colors.f are the
 * reverse of the drawing manager's draw and clear pair.
 */
public class ItemsToCollectionResources_en_GB extends ListResourceBundle 
{
	/**
	 * The add header takes a name and an integer count, and the remove header takes only the name;
	 * a second argument passed to the remove header is ignored.
	 */
	static final Object[][] contents = {
                //Header pattern for Add Items Page
                {"additemstocollection.header.pattern", "{0} ({1,number,integer})"},
                //Header pattern for Remove Items Page
                {"removeitemsfromcollection.header.pattern", "{0}"},
                //Filter Format
                {"itemstocollection.filter.addremove.format", "0#Add/Remove 0 Items|1#Add/Remove 1 Item|2#Add/Remove {0,number,integer} Items"},
                //Button String
                {"itemstocollection.add.button.str", "add to this collection"},
                {"itemstocollection.remove.button.str", "remove from this collection"},
                {"itemstocollection.button.y.offset", new Integer(8)},
                {"itemstocollection.button.foreground.color", Colors.K},
                {"itemstocollection.button.background.color", Colors.f},
                {"itemstocollection.add.button.border.width", new Integer(0)},
                {"itemstocollection.remove.button.border.width", new Integer(0)},
                //Colors
                {"itemstocollection.erase.cursor.color", Colors.K},
                {"itemstocollection.clear.color", Colors.K},
                //Prompt
                {"itemstocollection.add.prompt.text.format", "{0}, add to this collection"},
                {"itemstocollection.remove.prompt.text.format", "{0}, remove from this collection"},
                //Checkmark attributes
				{"itemstocollection.checkmark.img", "checkmark.gif"},
                {"itemstocollection.checkmark.x.buffer", new Integer(12)},
                {"itemstocollection.checkmark.y.offset", new Integer(33)},
                //Done Button
                {"itemstocollection.done.button.text", "Done"},
                {"sound.pause", ", "},
                //Sounds
                {"add.itemstocollection.view.sound.template", "add items to {0} collection"},
                {"itemstocollection.add.sound", "add to this collection"},
                {"itemstocollection.remove.sound", "remove from this collection"},
                {"itemstocollection.addall.menuitem.label", "Add All Items on This Page"},
                {"remove.itemscollection.view.sound", "remove items from collection"},
                //Menu item's initial focus position
                {"itemstocollection.addall.menuitem.set.initial.focus", new Integer(0)}


    };

    public Object[][] getContents()
	{
			return contents;
	}
    
}
