/*
 * Supplies the Japanese bookmark UI resources through a KindleResourceBundle subclass whose
 * constructor fills the inherited CONTENTS_DEFAULT table and then sets the three screen-specific
 * tables to empty arrays. All values are created while the bundle is constructed: three icons
 * through createImageIcon, four fonts through the shared FontCache instance, and scaled lengths
 * through pixVal. The keys, images, fonts and sizes are the same as in the other locale bundles.
 * What differs is the translated strings and an empty cell title separator.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Japanese resources for the bookmark UI, built as key/value rows that KindleResourceBundle looks
 * up by key; values are strings, images, fonts, sizes and insets.
 */
public class BookmarkResources_ja extends KindleResourceBundle
{
    /**
     * The getFont style arguments are java.awt.Font constants written as numbers, 1 for BOLD and 0
     * for PLAIN. This makes the bookmark button font bold at size 6, the list cell fonts plain at
     * sizes 8 and 5, and the dialog button font bold at 9. The cell title separator here is an
     * empty string, so it adds no character, unlike the single space used in the other bundles.
     * The page pattern puts {0} before the word, so a caller must fill the placeholder rather than
     * prefix a label of its own. The counts row.max 6 and number.digits 5 skip pixVal and do not
     * scale.
     */
    public BookmarkResources_ja()
    {
        // Some image keys hold a path string while their .xor and .disabled.disabled siblings hold
        // an already created icon, so code reading a key must expect the type given here. Lengths
        // go through pixVal, so each float is a size scaled per screen, not a raw pixel count.
        // Strings with {0} are message patterns filled with a location or page number.
        CONTENTS_DEFAULT = new Object[][] {{ "annotation.disabled.bookmark.reason.samplebook", "サンプルコンテンツではブックマークを使用できません。" },{ "annotation.disabled.bookmark.alert.title", "ブックマークは無効です" },{ "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },{ "annotation.decoration.bookmark.img", "/com/amazon/ebook/reader/assets/bookmarkEnabled.png" },{ "annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png") },{ "annotation.decoration.bookmark.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkDisabled.png" },{ "annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png") },{ "annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png") },{ "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png" },{ "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png" },{ "bookmark.img.cellicon.add", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },{ "bookmark.img.cellicon.delete", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png" },{ "bookmark.img.cellicon.add.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },{ "bookmark.img.cellicon.delete.xor", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png" },{ "chrome.bookmark.button.aria.label", "ブックマーク" },{ "bookmark.button.text", "" },{ "bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 6) },{ "annotation.add.bookmark.button.name", "追加" },{ "annotation.delete.bookmark.button.name", "削除" },{ "annotation.add.bookmark.button.text", "ブックマークを追加" },{ "annotation.delete.bookmark.button.text", "ブックマークを削除" },{ "bookmark.dialog.listpanel.row.max", new Integer(6) },{ "bookmark.dialog.listpanel.cell.text.location", "位置No. {0}" },{ "bookmark.dialog.listpanel.cell.text.page", "{0}ページ" },{ "bookmark.dialog.listpanel.label.number.digits", new Integer(5) },{ "bookmark.dialog.listpanel.cell.title.separateSpace", "" },{ "bookmark.dialog.listpanel.cell.text.primary.font", FontCache.getInstance().getFont("Dialog", 0, 8) },{ "bookmark.dialog.listpanel.cell.text.secondary.font", FontCache.getInstance().getFont("Dialog", 0, 5) },{ "bookmark.dialog.button.font", FontCache.getInstance().getFont("Dialog", 1, 9) },{ "bookmark.dialog.cell.color.disabled", KindleColor.darkGray },{ "enhanced.bookmark.margin", new Integer(pixVal(9.59F)) },{ "bookmark.icon.dimension", new Dimension(pixVal(12.91F), pixVal(14.26F)) },{ "bookmark.img.cellicon.dimension", new Dimension(pixVal(9.51F), pixVal(9.51F)) },{ "bookmark.dialog.top.offset", new Integer(pixVal(20.72F)) },{ "bookmark.dialog.right.offset", new Integer(pixVal(3.4F)) },{ "bookmark.dialog.bound.size.width", new Integer(pixVal(85.92F)) },{ "bookmark.dialog.caret.horizontalOffset.LTR", new Integer(pixVal(16.18F)) },{ "bookmark.dialog.caret.horizontalOffset.RTL", new Integer(pixVal(8.48F)) },{ "bookmark.button.height", new Integer(pixVal(27.85F)) },{ "bookmark.dialog.listpanel.button.label.insets", new Insets(pixVal(0.68F), pixVal(3.4F), pixVal(0.68F), pixVal(3.4F)) },{ "bookmark.dialog.listpanel.button.border", new EmptyBorder(0, 0, 0, 0) },{ "bookmark.dialog.listpanel.cell.title.insets", new Insets(0, pixVal(3.4F), 0, pixVal(3.4F)) },{ "bookmark.dialog.listpanel.cell.icon.insets", new Insets(0, pixVal(6.11F), 0, pixVal(3.74F)) },{ "bookmark.dialog.listpanel.cell.linespacing", new Integer(pixVal(0.68F)) },{ "bookmark.dialog.listpanel.cell.background.insets", new Insets(pixVal(0.68F), pixVal(6.79F), pixVal(0.68F), pixVal(6.79F)) },{ "bookmark.dialog.separator.thickness", new Integer(pixVal(1.02F)) },{ "bookmark.dialog.pause.accessibility", ". " },{ "bookmark.dialog.delete_bookmark.aria_label.accessibility", "ブックマークを削除" },{ "bookmark.dialog.add_bookmark.aria_label.accessibility", "ブックマークを追加" },{ "bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility", "続行してプレビューウィンドウへ移動" },{ "bookmark.dialog.title.aria_label.accessibility", "ブックマーク" },{ "bookmark.dialog.item.label.accessibility", "ブックマーク: {0}" },{ "bookmark.dialog.item.selected.accessibility", "選択済み" },{ "bookmark.scrubber.preview.aria_label.accessibility", "ブックマークのプレビューウィンドウ" } };
        // The per-resolution tables are empty, so every screen size uses only the default table
        // above.
        CONTENTS_600x800_167 = new Object[0][];
        // new Object[0][] is a zero-length array whose inner dimension is left unset. That is
        // enough here, because an empty table has no rows to size.
        CONTENTS_758x1024_212 = new Object[0][];
        // Any row added to one of these tables must keep the value type its key has in
        // CONTENTS_DEFAULT, because readers of a key expect that one type.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
