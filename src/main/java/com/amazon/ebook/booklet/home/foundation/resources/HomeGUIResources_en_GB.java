/*
 * Supplies the en_GB values for the Home screen as one key-to-value table: pixel positions and
 * sizes, fonts, colours, images and the text patterns for screen and spoken prompts. The table is
 * built once, when the class is initialised, so every FontProvider.getInstance() call and the 3 *
 * 2 product for "hover.extra.height" (6) run at that moment. The patterns are filled in by
 * callers: "group.item.widget.pattern" with a name and a count gives "Books (12)", while
 * "group.item.sound.items" picks "items" for 0, "item" for 1 and "items" for 2 or more, so 5 gives
 * "items".
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Point;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Main Home screen layout for en_GB; several keys repeat FooterBar and HomeCursorHandler values,
 * so they must be changed in both places.
 */
public class HomeGUIResources_en_GB extends ListResourceBundle
{
	/**
	 * table.y of 88 sits below the header: sub.header.y of 41 plus the 45 pixel header height is
	 * 86.
	 */
	static final Object[][] contents = {
        // System GUI values
        {"table.y",                                     new Integer(88)},
        {"cursor.height",                               new Integer(5)},
        {"main.cursor.height",                          new Integer(7)},
        {"sub.header.y",                                new Integer(41)},
        {"sub.header.cursor.height",                    new Integer(5)},
        {"use.fast.update", new Boolean(true)},
        {"home.cursor.handler.pixel.shadow", "Home_Pixel_Shadow.gif"},

        // Table
        {"table.row.height.default",            new Integer(64)},
        {"table.footer.buffer",                 new Integer(30)},

        // Page
        {"page.no.items.text.1",                        "No Items"},
        {"page.no.items.text.2",                        ""},
        {"page.no.items.text.2.clicktoadd",             "Click to add items to this collection"},
        {"page.no.items.text.2.font",                   FontProvider.getInstance().getFontWithFlags(
                                                            787,
                                                            true,
                                                            false)},
        {"default.sort.option",                         new Integer(2)},
        
        // Banner
        {"banner.box.line.thickness",                   new Integer(3)},
        {"banner.box.line.gap.thickness",               new Integer(1)},
        {"banner.height",                               new Integer(90)},
        {"banner.width",                                new Integer(600)},
        {"banner.button.foreground.color",              Colors.I},
        {"banner.button.background.color",              Colors.C},
        {"banner.sound",                                "Advertisement banner, click to view details"},
        
        // Footer
        {"footer.bar.page.format",                      new ChoiceFormat("1#Page {1} of {0}")},
        {"footer.bar.x",                                new Integer(0)},
        {"footer.bar.text.x",                           new Integer(40)},
        {"footer.bar.text.margin.y",                    new Integer(12)},
        {"footer.font",                                 FontProvider.getInstance().getFont(275)},
        {"footer.bar.left.action.loc",                  new Point(10, 0)},
        {"footer.bar.right.action.loc",                 new Point(580, 0)},
        {"footer.bar.right.margin.of.date",             new Integer(40)},
        {"footer.bar.background.image",                 "Home_BttmBarTILE.gif"},
        
        // MainItemConstants
        {"main.item.action.delays",                     new Integer(2000)},
        {"main.item.screen.cursor.x",                   new Integer(60)},
        {"main.item.screen.cursor.y",                   new Integer(40)},
        {"main.item.screen.cursor.margin.x",            new Integer(100)},

        // AddCollectionPage
        {"teb.font", FontProvider.getInstance().getFontWithAntialias(279, true)},
        {"teb.addcollection.button.label", "create"},
        {"teb.addcollection.bar.shortcut.text", "Start typing to create a new collection"},
        {"teb.addcollection.already.added.alert.title", "Collection Name Already Exists"},
        {"teb.addcollection.already.added.alert.body", "The collection name you entered already exists. Please enter a different name."},
        
        {"teb.editcollection.already.added.alert.title", "Collection Name Already Exists"},
        {"teb.editcollection.already.added.alert.body", "The collection name you entered already exists. Please enter a different name."},
        {"teb.editcollection.button.label", "save"},
        {"group.item.widget.pattern", "{0} ({1,number,integer})"},
        {"collection.item.sound.collection", "collection"},
        {"group.item.widget.suffix.template", " ({0})"},
        {"group.item.sound.items", new ChoiceFormat("0#items|1#item|2#items")},
        {"hover.extra.height", new Integer( 3 * 2)},
        
        // Page Item        
        {"main.item.sound.pause", ", "},
        {"main.item.sound.space", " "},
        {"main.item.position.sound.template", "item {0} of {1}"},
        
        // List Item
			{"drawing.manager.draw.color", Colors.f},
			{"drawing.manager.clear.color", Colors.K},
        {"list.item.to.string.format", "{0}\n{1}"},
        {"list.item.to.string.message.format", new MessageFormat("{0}\n{1}")},
        {"list.item.erase.strikethrough.color", Colors.K},
        {"list.item.use.fast.update", new Boolean(true)},
        {"list.item.screen.cursor.x",                   new Integer(60)},
        {"list.item.screen.cursor.y",                   new Integer(40)},
        {"list.item.screen.cursor.margin.x",            new Integer(100)},
        {"list.item.cursor.height", new Integer(5)},
        {"home.view.default.sort.option",               new Integer(2)},
        {"home.view.header.height", new Integer(45)},
        {"home.view.footer.buffer", new Integer(30)}
    };

	/**
	 * ListResourceBundle calls this on the first lookup and copies every row into its own map,
	 * keyed by the first column. A null key or value makes that load throw NullPointerException.
	 * Where a key appears twice, the later row replaces the earlier one.
	 */
	public Object[][] getContents() {
		// Returns the shared static array, not a copy. After this bundle instance has built its
		// map, changes to the array no longer reach lookups made through it.
		return contents;
	}

}
