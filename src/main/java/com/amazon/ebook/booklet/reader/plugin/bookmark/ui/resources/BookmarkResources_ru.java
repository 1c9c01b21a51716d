/*
 * Supplies Russian bookmark UI resources. The constructor fills the inherited CONTENTS_DEFAULT
 * table with translated button, alert and accessibility texts, asset paths and prebuilt icons,
 * fonts taken from FontCache, a disabled-cell colour, list limits, and pixel geometry passed
 * through pixVal. It then sets the three resolution-specific tables to empty arrays. Values are
 * keyed by string, and whoever reads one must cast it to the type stored for that key. The
 * sample-book log key holds a plain ASCII identifier rather than escaped text like its neighbours.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Adds no methods of its own: all lookup behaviour comes from KindleResourceBundle, and this
 * subclass only supplies the tables.
 */
public class BookmarkResources_ru extends KindleResourceBundle
{
	/**
	 * All the work happens in the constructor. Each font row calls FontCache.getInstance() while
	 * the array is built, so the fonts are fetched once for each bundle instance, not on every
	 * lookup.
	 */
	public BookmarkResources_ru()
	{

		// Each row is a two-element array with the key first and the value second. Value types
		// differ by key: strings for text and asset paths, and objects from createImageIcon for
		// the two list .xor images and the .disabled.disabled image, while the cell-icon .xor rows
		// stay strings. Counts and pixel sizes are boxed Integers, and geometry uses Dimension and
		// Insets. Insets arguments run top, left, bottom, right, so the cell icon insets give
		// 6.11f on the left and 3.74f on the right before pixVal. The location, page and item
		// label texts each carry a {0} placeholder for one argument.
		CONTENTS_DEFAULT = new Object[][]
		{
			{ "annotation.disabled.bookmark.reason.samplebook",
				"\u0414\u043b\u044f \u043f\u0440\u043e\u0431\u043d\u044b\u0445 \u043e\u0431\u0440\u0430\u0437\u0446\u043e\u0432 \u0437\u0430\u043a\u043b\u0430\u0434\u043a\u0438 \u043e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u044b."
			},
			{ "annotation.disabled.bookmark.alert.title",
				"\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u043a\u043b\u0430\u0434\u043e\u043a \u043e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u043e"
			},
			{ "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },
			{ "annotation.decoration.bookmark.img",
					"/com/amazon/ebook/reader/assets/bookmarkEnabled.png"
			},
			{ "annotation.decoration.bookmark.list.img.xor",
				createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png" )
			},
			{ "annotation.decoration.bookmark.img.disabled",
					"/com/amazon/ebook/reader/assets/bookmarkDisabled.png"
			},

			{ "annotation.decoration.bookmark.list.img.disabled.xor",
				createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png" )
			},
			{ "annotation.decoration.bookmark.list.img.disabled.disabled",
				createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png" )
			},
			{ "annotation.decoration.bookmark.list.img",
				"/com/amazon/ebook/reader/assets/bookmarkListEnabled.png"
			},
			{ "annotation.decoration.bookmark.list.img.disabled",
				"/com/amazon/ebook/reader/assets/bookmarkListDisabled.png"
			},
			{ "bookmark.img.cellicon.add",
				"/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"
			},
			{ "bookmark.img.cellicon.delete",
				"/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png"
			},
			{  "bookmark.img.cellicon.add.xor",
				"/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"
			},
			{  "bookmark.img.cellicon.delete.xor",
				"/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png"
			},
			{ "chrome.bookmark.button.aria.label",
				"\u0417\u0430\u043a\u043b\u0430\u0434\u043a\u0430"
			},

			{ "bookmark.button.text", "" },

			{ "bookmark.button.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 6 ) },

			{ "annotation.add.bookmark.button.name",
				"\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c"
			},
			{ "annotation.delete.bookmark.button.name",
				"\u0423\u0434\u0430\u043b\u0438\u0442\u044c"
			},
			{ "annotation.add.bookmark.button.text",
				"\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0437\u0430\u043a\u043b\u0430\u0434\u043a\u0443"
			},
			{ "annotation.delete.bookmark.button.text",
				"\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0437\u0430\u043a\u043b\u0430\u0434\u043a\u0443"
			},
			{ "bookmark.dialog.listpanel.row.max", new Integer( 6 ) },
			{ "bookmark.dialog.listpanel.cell.text.location", "\u041c\u0435\u0441\u0442\u043e {0}" },
			{ "bookmark.dialog.listpanel.cell.text.page", "\u0421\u0442\u0440. {0}" },
			{ "bookmark.dialog.listpanel.label.number.digits", new Integer( 5 ) },
			{ "bookmark.dialog.listpanel.cell.title.separateSpace", "" },

			{ "bookmark.dialog.listpanel.cell.text.primary.font", FontCache.getInstance().getFont( "Dialog", Font.PLAIN, 8 ) },
			{ "bookmark.dialog.listpanel.cell.text.secondary.font", FontCache.getInstance().getFont( "Dialog", Font.PLAIN, 5 ) },
			{ "bookmark.dialog.button.font", FontCache.getInstance().getFont( "Dialog", Font.BOLD, 9 ) },
			{ "bookmark.dialog.cell.color.disabled", KindleColor.darkGray },
			{ "enhanced.bookmark.margin", new Integer(pixVal(9.59f)) },
			{ "bookmark.icon.dimension",
				new Dimension( pixVal(12.91f), pixVal(14.26f) )
			},
			{ "bookmark.img.cellicon.dimension",
			new Dimension( pixVal(9.51f), pixVal(9.51f) )
			},

			{ "bookmark.dialog.top.offset", new Integer( pixVal(20.72f) ) },
			{ "bookmark.dialog.right.offset", new Integer( pixVal(3.4f) ) },
			{ "bookmark.dialog.bound.size.width", new Integer( pixVal(85.92f) ) },
			{ "bookmark.dialog.caret.horizontalOffset.LTR", new Integer( pixVal(16.18f) ) },
			{ "bookmark.dialog.caret.horizontalOffset.RTL", new Integer( pixVal(8.48f) ) },
			{ "bookmark.button.height", new Integer( pixVal(27.85f) ) },

			{ "bookmark.dialog.listpanel.button.label.insets",
				new Insets( pixVal(0.68f), pixVal(3.40f), pixVal(0.68f), pixVal(3.40f) )
			},
			{ "bookmark.dialog.listpanel.button.border",
				new EmptyBorder( 0, 0, 0, 0 )
			},
			{ "bookmark.dialog.listpanel.cell.title.insets",
				new Insets( 0, pixVal(3.4f), 0, pixVal(3.4f) )
			},
			{ "bookmark.dialog.listpanel.cell.icon.insets",
				new Insets( 0, pixVal(6.11f), 0, pixVal(3.74f) )
			},
			{ "bookmark.dialog.listpanel.cell.linespacing",
				new Integer( pixVal(0.68f) )
			},
			{ "bookmark.dialog.listpanel.cell.background.insets",
				new Insets(pixVal(0.68f), pixVal(6.79f), pixVal(0.68f), pixVal(6.79f) )
			},
			{ "bookmark.dialog.separator.thickness",
				new Integer( pixVal(1.02f) )
			},
			{"bookmark.dialog.pause.accessibility", ". "},
			{"bookmark.dialog.delete_bookmark.aria_label.accessibility", "\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0437\u0430\u043a\u043b\u0430\u0434\u043a\u0443"},
			{"bookmark.dialog.add_bookmark.aria_label.accessibility", "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0437\u0430\u043a\u043b\u0430\u0434\u043a\u0443"},
			{"bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility", "\u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c \u043f\u0435\u0440\u0435\u0445\u043e\u0434 \u043a \u043f\u0430\u043d\u0435\u043b\u0438 \u043f\u0440\u043e\u0441\u043c\u043e\u0442\u0440\u0430"},
			{"bookmark.dialog.title.aria_label.accessibility", "\u0417\u0430\u043a\u043b\u0430\u0434\u043a\u0430"},
			{"bookmark.dialog.item.label.accessibility", "\u0417\u0430\u043a\u043b\u0430\u0434\u043a\u0430: {0}"},
			{"bookmark.dialog.item.selected.accessibility", "\u0412\u044b\u0431\u0440\u0430\u043d\u043e"},
			{"bookmark.scrubber.preview.aria_label.accessibility", "\u041f\u0430\u043d\u0435\u043b\u044c \u043f\u0440\u043e\u0441\u043c\u043e\u0442\u0440\u0430 \u0434\u043b\u044f \u0437\u0430\u043a\u043b\u0430\u0434\u043a\u0438"},
		};
		// The resolution-specific tables are set to zero-row arrays rather than left unassigned,
		// so every row this bundle provides comes from CONTENTS_DEFAULT.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
