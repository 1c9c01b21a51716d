/*
 * Supplies the bookmark feature's British English resources as a key/value table. It holds
 * user-visible strings and accessibility labels, image asset paths, preloaded icons, fonts, a
 * colour, and layout sizes for the bookmark button, icon and list dialog. The constructor fills
 * the inherited CONTENTS_DEFAULT table and leaves the other three inherited CONTENTS_ tables
 * empty, so all of this class's entries come from the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * BookmarkResources_large_en_GB redefines eight of these keys with its own values: the button text
 * and font, the icon dimension and the list images.
 */
public class BookmarkResources_en_GB
    extends KindleResourceBundle
{

    /**
     * Every value is computed here, once per instance: each pixVal call, FontCache lookup and
     * createImageIcon call runs when the bundle is constructed, not when a key is read.
     */
    public BookmarkResources_en_GB()
    {
        CONTENTS_DEFAULT = (new Object[][]{
            new Object[] {
                "annotation.disabled.bookmark.reason.samplebook", "Bookmarks are disabled for sample content."
            }, new Object[] {
                "annotation.disabled.bookmark.alert.title", "Bookmarking Disabled"
            }, new Object[] {
                "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent"
            }, new Object[] {
                "annotation.decoration.bookmark.img", "/com/amazon/ebook/reader/assets/bookmarkEnabled.png"
            }, new Object[] {
                "annotation.decoration.bookmark.list.img.xor", 
                createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png")
            }, new Object[] {
                "annotation.decoration.bookmark.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkDisabled.png"
            }, new Object[] {
                "annotation.decoration.bookmark.list.img.disabled.xor", 
                createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png")
            }, new Object[] {
                "annotation.decoration.bookmark.list.img.disabled.disabled", 
                createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png")
            }, new Object[] {
                "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png"
            }, new Object[] {
                "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png"
            }, new Object[] {
                "bookmark.img.cellicon.add", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"
            }, new Object[] {
                "bookmark.img.cellicon.delete", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png"
            }, new Object[] {
                "bookmark.img.cellicon.add.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"
            }, new Object[] {
                "bookmark.img.cellicon.delete.xor", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png"
            }, new Object[] {
                "chrome.bookmark.button.aria.label", "Bookmark"
            }, new Object[] {
                "bookmark.button.text", ""
            }, new Object[] {
                "bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 6)
            }, new Object[] {
                "annotation.add.bookmark.button.name", "Add"
            }, new Object[] {
                "annotation.delete.bookmark.button.name", "Delete"
            }, new Object[] {
                "annotation.add.bookmark.button.text", "Add Bookmark"
            }, new Object[] {
                "annotation.delete.bookmark.button.text", "Delete Bookmark"
            }, new Object[] {
                "bookmark.dialog.listpanel.row.max", new Integer(6)
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.text.location", "Loc {0}"
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.text.page", "Page {0}"
            }, new Object[] {
                "bookmark.dialog.listpanel.label.number.digits", new Integer(5)
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.title.separateSpace", " "
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.text.primary.font", 
                FontCache.getInstance().getFont("Dialog", 0, 8)
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.text.secondary.font", 
                FontCache.getInstance().getFont("Dialog", 0, 5)
            }, new Object[] {
                "bookmark.dialog.button.font", FontCache.getInstance().getFont("Dialog", 1, 9)
            }, new Object[] {
                "bookmark.dialog.cell.color.disabled", KindleColor.darkGray
            }, new Object[] {
                "enhanced.bookmark.margin", new Integer(pixVal(9.59F))
            }, new Object[] {
                "bookmark.icon.dimension", new Dimension(pixVal(12.91F), pixVal(14.26F))
            }, new Object[] {
                "bookmark.img.cellicon.dimension", new Dimension(pixVal(9.51F), pixVal(9.51F))
            }, new Object[] {
                "bookmark.dialog.top.offset", new Integer(pixVal(20.72F))
            }, new Object[] {
                "bookmark.dialog.right.offset", new Integer(pixVal(3.4F))
            }, new Object[] {
                "bookmark.dialog.bound.size.width", new Integer(pixVal(85.92F))
            }, new Object[] {
                "bookmark.dialog.caret.horizontalOffset.LTR", new Integer(pixVal(16.18F))
            }, new Object[] {
                "bookmark.dialog.caret.horizontalOffset.RTL", new Integer(pixVal(8.48F))
            }, new Object[] {
                "bookmark.button.height", new Integer(pixVal(27.85F))
            }, new Object[] {
                "bookmark.dialog.listpanel.button.label.insets", 
                new Insets(pixVal(0.68F), pixVal(3.4F), pixVal(0.68F), pixVal(3.4F))
            }, new Object[] {
                "bookmark.dialog.listpanel.button.border", new EmptyBorder(0, 0, 0, 0)
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.title.insets", new Insets(0, pixVal(3.4F), 0, pixVal(3.4F))
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.icon.insets", new Insets(0, pixVal(6.11F), 0, pixVal(3.74F))
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.linespacing", new Integer(pixVal(0.68F))
            }, new Object[] {
                "bookmark.dialog.listpanel.cell.background.insets", 
                new Insets(pixVal(0.68F), pixVal(6.79F), pixVal(0.68F), pixVal(6.79F))
            }, new Object[] {
                "bookmark.dialog.separator.thickness", new Integer(pixVal(1.02F))
            }, new Object[] {
                "bookmark.dialog.pause.accessibility", ". "
            }, new Object[] {
                "bookmark.dialog.delete_bookmark.aria_label.accessibility", "Delete Bookmark"
            }, new Object[] {
                "bookmark.dialog.add_bookmark.aria_label.accessibility", "Add Bookmark"
            }, new Object[] {
                "bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility", "Continue navigating to move to the preview pane"
            }, new Object[] {
                "bookmark.dialog.title.aria_label.accessibility", "Bookmark"
            }, new Object[] {
                "bookmark.dialog.item.label.accessibility", "Bookmark: {0}"
            }, new Object[] {
                "bookmark.dialog.item.selected.accessibility", "Selected"
            }, new Object[] {
                "bookmark.scrubber.preview.aria_label.accessibility", "Preview Pane for bookmark"
            }
        });
        // These three tables are set to zero-length arrays, so they add no entries and
        // CONTENTS_DEFAULT is this class's only source of values.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
