/*
 * Supplies the German bookmark UI resources as a KindleResourceBundle subclass whose only code is
 * a constructor that fills the inherited tables. Every value is built eagerly while the bundle
 * object is created: three icons through createImageIcon, four fonts through the shared FontCache
 * instance, and all scaled lengths through pixVal. Translated text, the log tag, image paths and
 * sizes share the one CONTENTS_DEFAULT table. The three screen-specific tables are assigned after
 * it and left empty. The keys match those in the other locale bundles row for row, so renaming one
 * here alone makes German differ from every other locale.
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
 * German bookmark strings, icons, fonts and layout sizes. Each row is a key and its value, and
 * values are of mixed types: plain image paths, loaded icons, fonts, Integers, Dimensions and
 * Insets. Callers must read each key as the type stored here.
 */
public class BookmarkResources_de extends KindleResourceBundle {
    /**
     * Each pixVal argument is a fractional float, but its result feeds int-only constructors such
     * as Dimension, Insets and Integer, so every scaled length ends up a whole number. Insets take
     * top, left, bottom, right: the list button label gets 0.68 above and below and 3.40 at each
     * side before scaling, while the icon insets are uneven, 6.11 on the left against 3.74 on the
     * right. Dimension takes width then height, so the bookmark icon is 12.91 wide by 14.26 tall.
     * The row.max value 6 and the number.digits value 5 skip pixVal, so they stay the same on
     * every screen.
     */
    public BookmarkResources_de() {
        // Sizes go through pixVal with fractional inputs, so one table serves every screen. Icon
        // entries marked xor are loaded as icons while the others stay path strings, so swapping
        // one form for the other changes the type a caller receives.
        CONTENTS_DEFAULT = new Object[][] {
            { "annotation.disabled.bookmark.reason.samplebook", "In Leseproben sind Lesezeichen deaktiviert." },
            { "annotation.disabled.bookmark.alert.title", "Lesezeichen sind deaktiviert" },
            { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },
            { "annotation.decoration.bookmark.img", "/com/amazon/ebook/reader/assets/bookmarkEnabled.png" },
            { "annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png") },
            { "annotation.decoration.bookmark.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkDisabled.png" },
            { "annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png") },
            { "annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png") },  
            { "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png" },
            { "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png" },
            { "bookmark.img.cellicon.add","/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },
            { "bookmark.img.cellicon.delete", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png" },
            { "bookmark.img.cellicon.add.xor","/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },
            { "bookmark.img.cellicon.delete.xor", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png" },
            { "chrome.bookmark.button.aria.label", "Lesezeichen" },  
            { "bookmark.button.text", "" },
            { "bookmark.button.font", FontCache.getInstance().getFont("dialog",Font.BOLD,6)},
            { "annotation.add.bookmark.button.name", "Hinzufügen" },
            { "annotation.delete.bookmark.button.name", "Löschen" },  
            { "annotation.add.bookmark.button.text", "Lesezeichen hinzufügen" },
            { "annotation.delete.bookmark.button.text", "Lesezeichen löschen" },  
            { "bookmark.dialog.listpanel.row.max", new Integer(6) },
            { "bookmark.dialog.listpanel.cell.text.location", "Pos. {0}" },  
            { "bookmark.dialog.listpanel.cell.text.page", "Seite {0}" },
            { "bookmark.dialog.listpanel.label.number.digits", new Integer(5) },
            { "bookmark.dialog.listpanel.cell.title.separateSpace", " " },
            { "bookmark.dialog.listpanel.cell.text.primary.font", FontCache.getInstance().getFont("Dialog",Font.PLAIN,8) },
            { "bookmark.dialog.listpanel.cell.text.secondary.font", FontCache.getInstance().getFont("Dialog",Font.PLAIN,5) },
            { "bookmark.dialog.button.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 9) },
            { "bookmark.dialog.cell.color.disabled", KindleColor.darkGray },
            { "enhanced.bookmark.margin", new Integer(pixVal(9.59f)) },
            { "bookmark.icon.dimension", new Dimension(pixVal(12.91f), pixVal(14.26f)) },
            { "bookmark.img.cellicon.dimension", new Dimension(pixVal(9.51f), pixVal(9.51f)) },
            { "bookmark.dialog.top.offset", new Integer(pixVal(20.72f)) },
            { "bookmark.dialog.right.offset", new Integer(pixVal(3.40f)) },
            { "bookmark.dialog.bound.size.width", new Integer(pixVal(85.92f)) },
            { "bookmark.dialog.caret.horizontalOffset.LTR", new Integer(pixVal(16.18f)) },
            { "bookmark.dialog.caret.horizontalOffset.RTL", new Integer(pixVal(8.48f)) },
            { "bookmark.button.height", new Integer(pixVal(27.85f)) },
            { "bookmark.dialog.listpanel.button.label.insets", new Insets(pixVal(0.68f), pixVal(3.40f), pixVal(0.68f), pixVal(3.40f)) },
            { "bookmark.dialog.listpanel.button.border", new EmptyBorder(0, 0, 0, 0) },
            { "bookmark.dialog.listpanel.cell.title.insets", new Insets(0, pixVal(3.40f), 0, pixVal(3.40f)) },
            { "bookmark.dialog.listpanel.cell.icon.insets", new Insets(0, pixVal(6.11f), 0, pixVal(3.74f)) },
            { "bookmark.dialog.listpanel.cell.linespacing", new Integer(pixVal(0.68f)) },
            { "bookmark.dialog.listpanel.cell.background.insets", new Insets(pixVal(0.68f), pixVal(6.79f), pixVal(0.68f), pixVal(6.79f)) },
            { "bookmark.dialog.separator.thickness", new Integer(pixVal(1.02f)) },
            { "bookmark.dialog.pause.accessibility", ". " },  
            { "bookmark.dialog.delete_bookmark.aria_label.accessibility", "Lesezeichen löschen", },
            { "bookmark.dialog.add_bookmark.aria_label.accessibility", "Lesezeichen hinzufügen", },
            { "bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility", "Navigieren Sie weiter, um zum Vorschaufenster zu wechseln", },
            { "bookmark.dialog.title.aria_label.accessibility", "Lesezeichen", },
            { "bookmark.dialog.item.label.accessibility", "Lesezeichen: {0}"},
            { "bookmark.dialog.item.selected.accessibility", "Ausgewählt", },
            { "bookmark.scrubber.preview.aria_label.accessibility", "Vorschaubereich für Lesezeichen", },
        };

        // The per-resolution tables are empty, so every screen size falls back to the default
        // entries above. A key added here takes effect only for that resolution.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // An empty initializer gives a zero-length array, not null, which is the same result as
        // the new Object[0][] form used by the other locale bundles.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // A row added to any of these tables must use the same value type its key has in
        // CONTENTS_DEFAULT, because callers read each key as one type whatever table supplies it.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }

}
