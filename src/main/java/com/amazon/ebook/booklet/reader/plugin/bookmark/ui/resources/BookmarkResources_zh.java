/*
 * Builds the Chinese resource table for the bookmark plugin: sample-book alert text, icon paths
 * and images, add/delete labels, list formats, fonts, a color, scaled layout sizes and
 * accessibility labels. Everything lives in the default table. The constructor fills that table in
 * one array literal and then empties the three size-named tables. Values are of mixed types
 * (String, ImageIcon, Font, Integer, Dimension, Insets, border, color), so each key must be read
 * as the type stored here.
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
 * Subclass of KindleResourceBundle whose only work happens in its constructor, which assigns the
 * inherited content tables.
 */
public class BookmarkResources_zh extends KindleResourceBundle {

	/**
	 * Nothing is computed here beyond font lookups, icon creation and pixVal scaling. Each pixVal
	 * result is passed into an Integer, Dimension or Insets, so the stored sizes are whole
	 * numbers.
	 */
	public BookmarkResources_zh() {
		// The location and page formats use a {0} placeholder for the number, so with 1234 the
		// location text reads 位置 #1234. A five-digit limit fits 99999 but not 100000. Insets run
		// top, left, bottom, right: the button label gets 0.68 above and below and 3.40 on each
		// side, while the cell icon gets 6.11 on the left and only 3.74 on the right.
		// bookmark.button.text is empty here, while the chrome aria label still reads 书签.
		CONTENTS_DEFAULT = (new Object[][] {
				{"annotation.disabled.bookmark.reason.samplebook", "书签功能在样章中已禁用。"},
				{"annotation.disabled.bookmark.alert.title", "添加书签已禁用"},
				{"annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent"},
				{"annotation.decoration.bookmark.img", "/com/amazon/ebook/reader/assets/bookmarkEnabled.png"},
				{"annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png")},
				{"annotation.decoration.bookmark.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkDisabled.png"},
				{"annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png")},
				{"annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png")},
				{"annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png"},
				{"annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png"},
				{"bookmark.img.cellicon.add", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"},
				{"bookmark.img.cellicon.delete", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png"},
				{"bookmark.img.cellicon.add.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"},
				{"bookmark.img.cellicon.delete.xor", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png"},
				// Chrome
				{"chrome.bookmark.button.aria.label", "书签"},
				{"bookmark.button.text", ""},
				{"bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 6)},
				// Add/delete button labels
				{"annotation.add.bookmark.button.name", "添加"},
				{"annotation.delete.bookmark.button.name", "删除"},
				{"annotation.add.bookmark.button.text", "添加书签"},
				{"annotation.delete.bookmark.button.text", "删除书签"},
				// items in a single screen
				{"bookmark.dialog.listpanel.row.max", new Integer(6)},
				{"bookmark.dialog.listpanel.cell.text.location", "位置 #{0}"},
				{"bookmark.dialog.listpanel.cell.text.page", "第 {0} 页"},
				// Maximum number of digits in the location label
				{"bookmark.dialog.listpanel.label.number.digits", new Integer(5)},
				//Space between the two cell fields on 1 row
				{"bookmark.dialog.listpanel.cell.title.separateSpace", " "},
				// bookmark dialog font
				{"bookmark.dialog.listpanel.cell.text.primary.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 8)},
				{"bookmark.dialog.listpanel.cell.text.secondary.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 5)},
				{"bookmark.dialog.button.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 9)},
				// bookmark Colors
				{"bookmark.dialog.cell.color.disabled", KindleColor.darkGray},
				// bookmark Padding
				{"enhanced.bookmark.margin", new Integer(pixVal(9.59f))},
				{"bookmark.icon.dimension", new Dimension(pixVal(12.91f), pixVal(14.26f))}, // Bookmark Icon Size
				{"bookmark.img.cellicon.dimension", new Dimension(pixVal(9.51f), pixVal(9.51f))}, // Size of the small Add/delete icons
				{"bookmark.dialog.top.offset", new Integer(pixVal(20.72f))},
				{"bookmark.dialog.right.offset", new Integer(pixVal(3.4f))},
				{"bookmark.dialog.bound.size.width", new Integer(pixVal(85.92f))}, // Width of the dialog
				{"bookmark.dialog.caret.horizontalOffset.LTR", new Integer(pixVal(16.18f))}, // offset for LTR dialog layout
				{"bookmark.dialog.caret.horizontalOffset.RTL", new Integer(pixVal(8.48f))}, // offset for RTL dialog layout
				{"bookmark.button.height", new Integer(pixVal(27.85f))},
				{"bookmark.dialog.listpanel.button.label.insets", new Insets(pixVal(0.68f), pixVal(3.40f), pixVal(0.68f), pixVal(3.40f))},
				{"bookmark.dialog.listpanel.button.border", new EmptyBorder(0, 0, 0, 0)},
				{"bookmark.dialog.listpanel.cell.title.insets", new Insets(0, pixVal(3.40f), 0, pixVal(3.40f))},
				{"bookmark.dialog.listpanel.cell.icon.insets", new Insets(0, pixVal(6.11f), 0, pixVal(3.74f))},
				{"bookmark.dialog.listpanel.cell.linespacing", new Integer(pixVal(0.68f))},
				{"bookmark.dialog.listpanel.cell.background.insets", new Insets(pixVal(0.68f), pixVal(6.79f), pixVal(0.68f), pixVal(6.79f))},
				{"bookmark.dialog.separator.thickness", new Integer(pixVal(1.02f))},
				// bookmark accessibility labels
				{"bookmark.dialog.pause.accessibility", ". "},
				{"bookmark.dialog.delete_bookmark.aria_label.accessibility", "删除书签"},
				{"bookmark.dialog.add_bookmark.aria_label.accessibility", "添加书签"},
				{"bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility", "继续导航，转到预览窗格"},
				{"bookmark.dialog.title.aria_label.accessibility", "书签"},
				{"bookmark.dialog.item.label.accessibility", "书签：{0}"},
				{"bookmark.dialog.item.selected.accessibility", "已选定"},
				{"bookmark.scrubber.preview.aria_label.accessibility", "书签预览窗格"}
			});
		// The three size-named tables are set to empty arrays, so this bundle adds no
		// size-specific entries and every key comes from the default table above.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
