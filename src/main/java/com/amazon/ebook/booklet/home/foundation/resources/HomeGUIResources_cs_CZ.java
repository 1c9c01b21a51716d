/*
 * Collects the Czech layout numbers, cursor heights, fonts, colors, image names and strings that
 * the home list screen, its banner, footer bar, collection edit bar and list items read by key.
 * Geometry is stored as Integer objects and Point objects, and the reader of each key decides what
 * the number means. The FontProvider fonts, the ChoiceFormat objects and the MessageFormat are
 * created once, when the class initializes. Every lookup then shares those same instances.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Point;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly. A key missing here is looked up in whatever parent bundle
 * the ResourceBundle loader chains in.
 */
public class HomeGUIResources_cs_CZ extends ListResourceBundle
{
	/**
	 * Several footer keys (footer.bar.x, footer.bar.text.x, footer.font, the background image)
	 * repeat values that FooterBarResources_cs_CZ also defines, so editing one bundle leaves the
	 * other unchanged. footer.bar.page.format is a one-limit ChoiceFormat, so every number yields
	 * the same text, with argument 1 printed first. group.item.sound.items picks "položka" for 1,
	 * "položky" for 2 to 4, and "položek" for 0 or 5 and up. default.sort.option and
	 * home.view.default.sort.option hold the same number under separate keys, so they can drift
	 * apart.
	 */
	static final Object[][] contents = new Object[][]
	{
		/* Table Variables */
		{ "table.y",                                          			 new Integer(88) 	},
		
 		{ "cursor.height",                                      		 new Integer(5)  },

 		{ "main.cursor.height",                                 		 new Integer(7)  },

 		{ "sub.header.y",                                       		 new Integer(41)  },

 		{ "sub.header.cursor.height",                           		 new Integer(5)  },

 		{ "use.fast.update",                                    		 new Boolean(true)},

        { "home.cursor.handler.pixel.shadow",                            "Home_Pixel_Shadow.gif" },

        { "table.row.height.default",                                    new Integer(64) },
        
        { "table.footer.buffer",                                         new Integer(30) },



		/* Messages that are displayed when there are no items in the list */
		{ "page.no.items.text.1", 										 "Žádné položky" 		},

		{ "page.no.items.text.2", 										 ""  					},

		{ "page.no.items.text.2.clicktoadd", 							 "Stiskněte pro přidání položek do této kolekce" },
		
		{"page.no.items.text.2.font",                                   FontProvider.getInstance().getFontWithFlags(787,true,false)},

		/* Default sort option */
		{ "default.sort.option",                                		new Integer(2)     },

		/* Banner ad variables */
		{ "banner.box.line.thickness",				     				 new Integer(3)		},

		{ "banner.box.line.gap.thickness",               			 	 new Integer(1) 	},

		{ "banner.height",									 		     new Integer(90)	},

		{ "banner.width",									 		     new Integer(600)	},

		{ "banner.button.foreground.color",								  Colors.I },

		{ "banner.button.background.color",								  Colors.C },

		{ "banner.sound",                                                "Advertisement banner, click to view details" },


		/** FooterBar resources */

		 { "footer.bar.page.format",									new ChoiceFormat("1#Strana {1} z {0}") },

		 { "footer.bar.x",												new Integer(0)},

		 { "footer.bar.text.x",											new Integer(40)},

		 { "footer.bar.text.margin.y",									new Integer(12)},

		 { "footer.font",                                              	FontProvider.getInstance().getFont(275)},

		 { "footer.bar.left.action.loc",								new Point(10,0)},

		 { "footer.bar.right.action.loc",								new Point(580,0)},

		 { "footer.bar.right.margin.of.date",							new Integer(40)},

		 { "footer.bar.background.image",								"Home_BttmBarTILE.gif" },


		 /** Home List base variables */
		 { "main.item.action.delays",                          		 new Integer(2000) },
		 /* Screen cursor position and margin */
		 { "main.item.screen.cursor.x",                          	     new Integer(60) },
		 { "main.item.screen.cursor.y",                          	     new Integer(40) },
		 { "main.item.screen.cursor.margin.x",                          new Integer(100) },

		 /** Table edit bar */
		 { "teb.font",	FontProvider.getInstance().getFontWithAntialias(279,true)},
		 
		 { "teb.addcollection.button.label",                       "vytvořit" },
		 { "teb.addcollection.bar.shortcut.text",                  "Začněte psát pro vytvoření nové kolekce"},
		 { "teb.addcollection.already.added.alert.title",          "Kolekce s tímto názvem již existuje" },
		 { "teb.addcollection.already.added.alert.body",           "Zadané jméno kolekce je již použito. Zadejte prosím jiné jméno."},
		 { "teb.editcollection.already.added.alert.title",         "Kolekce s tímto názvem již existuje" },
		 { "teb.editcollection.already.added.alert.body",          "Zadané jméno kolekce je již použito. Zadejte prosím jiné jméno."},
		 { "teb.editcollection.button.label",                      "uložit"},

		 /** Kindle List */
		 { "group.item.widget.pattern",                  		   "{0} ({1,number,integer})" },
		 { "collection.item.sound.collection",                     "kolekce"},
		 { "group.item.widget.suffix.template",                    " ({0})" },
		 { "group.item.sound.items",                     		   new ChoiceFormat("0#položek|1#položka|1<položky|4<položek")},


		/** Focus */
	     { "hover.extra.height",                                  new Integer(6)   },
	     { "main.item.sound.pause",								  ", " },
	     { "main.item.sound.space",                               " " },
	     { "main.item.position.sound.template",                   "item {0} of {1}" },
	     
        /** Drawing attributes */
        { "drawing.manager.draw.color",                                   Colors.f },
        { "drawing.manager.clear.color",                                  Colors.K },

        { "list.item.to.string.format",                                   "{0}\n{1}" },
        { "list.item.to.string.message.format",                           new MessageFormat("{0}\n{1}") },

        { "list.item.erase.strikethrough.color",                          Colors.K },

		{ "list.item.use.fast.update",                                    new Boolean(true)},

	     { "list.item.screen.cursor.x",                          	      new Integer(60) },
	     { "list.item.screen.cursor.y",                          	      new Integer(40) },
	     { "list.item.screen.cursor.margin.x",                            new Integer(100) },
		 { "list.item.cursor.height",                                     new Integer(5)  }, 

        /** Category items sort option */
        { "home.view.default.sort.option",                                new Integer(2)},

        /** Home view header height */
		 { "home.view.header.height",                                     new Integer(45)},

        /** Home view footer bar buffer*/
		 { "home.view.footer.buffer",                                     new Integer(30)},

        
 	};
	
    /**
     * Returns the static array itself. ListResourceBundle reads it on first lookup to build its
     * key map, so a row replaced afterwards is not seen by a bundle that has already loaded. A
     * change inside a shared value object, such as the MessageFormat, would still be seen.
     */
    @Override
	public Object[][] getContents() { return contents; }
}
