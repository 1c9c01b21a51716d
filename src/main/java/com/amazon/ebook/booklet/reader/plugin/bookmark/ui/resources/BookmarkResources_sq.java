/*
 * Builds the bookmark plugin's table of resources: display strings, accessibility labels, image
 * paths or preloaded icons, fonts, counts, a color, and sizes and insets passed through pixVal.
 * All the work happens in the constructor, which assigns four inherited Object[][] fields. Only
 * CONTENTS_DEFAULT receives rows; the three tables named after screen sizes are left empty. Each
 * row pairs a String key with a value whose type depends on the key, so code reading a key must
 * cast to the type stored for it here.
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
 * A KindleResourceBundle subclass whose only member is its constructor; the CONTENTS_* fields it
 * fills are inherited.
 */
public class BookmarkResources_sq extends KindleResourceBundle
{
	/**
	 * Every FontCache font, createImageIcon result and pixVal value is computed once, during
	 * construction, before the bundle is used.
	 */
	public BookmarkResources_sq() {
// Image values differ in type by key: the list-icon entries ending in .xor and the
// disabled.disabled entry hold icon objects from createImageIcon, while all other image keys hold
// only a resource path String the consumer must resolve. The location, page and item-label
// patterns each hold one {0} placeholder to be filled at format time. Counts and single pixel
// sizes are boxed Integers, paired sizes are Dimension or Insets, and the list-panel button border
// is a zero-width EmptyBorder. The caret offset has separate LTR and RTL keys, so both directions
// must be kept when one changes.
CONTENTS_DEFAULT = new Object[][] {
                { "annotation.disabled.bookmark.reason.samplebook", "07496「Bòókmàrks árè dìsâbléd fôr sãmplê cõntënt.———————」" },
                { "annotation.disabled.bookmark.alert.title", "16798「Böøkmärkíng Dîsåblèd」" },
                { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },
                // annotation bookmark images
                { "annotation.decoration.bookmark.img", "/com/amazon/ebook/reader/assets/bookmarkEnabled.png" },
                { "annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png") },
                { "annotation.decoration.bookmark.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkDisabled.png" },                
                { "annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png") },
                { "annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png") },
                { "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png" },               
                { "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png" },
                { "bookmark.img.cellicon.add", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },
                { "bookmark.img.cellicon.delete", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png" },
                { "bookmark.img.cellicon.add.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },
                { "bookmark.img.cellicon.delete.xor", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png" },
                
                { "chrome.bookmark.button.aria.label", "44766「Bòókmàrk」" },
                
                { "bookmark.button.text", "" },
                { "bookmark.button.font", FontCache.getInstance().getFont("12628「dïálôg」", Font.BOLD, 6) },
                { "annotation.add.bookmark.button.name", "48789「Àdd」" },
                { "annotation.delete.bookmark.button.name", "13559「Délêtë」" },
                { "annotation.add.bookmark.button.text", "27815「Ádd Bõökmârk」" },
                { "annotation.delete.bookmark.button.text", "45553「Dèlétê Bøòkmãrk」" },
                { "bookmark.dialog.listpanel.row.max", new Integer(6) },
                { "bookmark.dialog.listpanel.cell.text.location", "61767「Lóc {0}」" },
                { "bookmark.dialog.listpanel.cell.text.page", "63842「Pägë {0}」" },
                { "bookmark.dialog.listpanel.label.number.digits", new Integer(5) },
                { "bookmark.dialog.listpanel.cell.title.separateSpace", " " },                
                { "bookmark.dialog.listpanel.cell.text.primary.font", FontCache.getInstance().getFont( "58177「Dìålôg」", Font.PLAIN, 8 ) },
                { "bookmark.dialog.listpanel.cell.text.secondary.font", FontCache.getInstance().getFont( "48851「Díàlõg」", Font.PLAIN, 5 ) },
                { "bookmark.dialog.button.font", FontCache.getInstance().getFont("43738「Dîálög」", Font.BOLD, 9) },
                { "bookmark.dialog.cell.color.disabled", KindleColor.darkGray },
                { "enhanced.bookmark.margin", new Integer( pixVal( 9.59f  ) ) },
                { "bookmark.icon.dimension", new Dimension( pixVal( 12.91f  ), pixVal( 14.26f  ) ) },
                { "bookmark.img.cellicon.dimension", new Dimension( pixVal( 9.51f  ), pixVal( 9.51f  ) ) },
                { "bookmark.dialog.top.offset", new Integer( pixVal( 20.72f  ) ) },
                { "bookmark.dialog.right.offset", new Integer( pixVal( 3.40f  ) ) },
                { "bookmark.dialog.bound.size.width", new Integer( pixVal( 85.92f  ) ) },
                { "bookmark.dialog.caret.horizontalOffset.LTR", new Integer( pixVal( 16.18f ) ) }, 
                { "bookmark.dialog.caret.horizontalOffset.RTL", new Integer( pixVal( 8.48f ) ) }, 
                { "bookmark.button.height", new Integer( pixVal( 27.85f  ) ) },
                { "bookmark.dialog.listpanel.button.label.insets", new Insets( pixVal( 0.68f  ), pixVal( 3.40f  ), pixVal( 0.68f  ), pixVal( 3.40f  ) ) },
                { "bookmark.dialog.listpanel.button.border", new EmptyBorder( 0, 0, 0, 0 ) },
                { "bookmark.dialog.listpanel.cell.title.insets", new Insets( 0, pixVal( 3.40f  ), 0,  pixVal( 3.40f  ) ) },
                { "bookmark.dialog.listpanel.cell.icon.insets", new Insets( 0, pixVal( 6.11f  ), 0,  pixVal( 3.74f  ) ) },
                { "bookmark.dialog.listpanel.cell.linespacing", new Integer( pixVal( 0.68f  ) ) },
                { "bookmark.dialog.listpanel.cell.background.insets", new Insets( pixVal( 0.68f  ), pixVal( 6.79f  ), pixVal( 0.68f  ), pixVal( 6.79f  ) ) },
                { "bookmark.dialog.separator.thickness", new Integer( pixVal( 1.02f  ) ) },
                

                { "bookmark.dialog.pause.accessibility", ". " },
                { "bookmark.dialog.delete_bookmark.aria_label.accessibility", "16084「Dèlétê Bøòkmârk」" },
                { "bookmark.dialog.add_bookmark.aria_label.accessibility", "46160「Âdd Bóôkmãrk」" },
                { "bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility", "07649「Cõntïnùë nävìgåtíng tö møvè tò thé prêvîëw pànè—————————」" },
                { "bookmark.dialog.title.aria_label.accessibility", "12731「Bóôkmárk」" },
                { "bookmark.dialog.item.label.accessibility", "00868「Bõökmârk: {0}」" },
                { "bookmark.dialog.item.selected.accessibility", "28476「Sélêctëd」" },
                { "bookmark.scrubber.preview.aria_label.accessibility", "57496「Prèvïéw Pãnê før bòókmärk——」" }
        };

// Declared with no rows, so every key in this bundle gets its value only from CONTENTS_DEFAULT.
CONTENTS_600x800_167 = new Object[][] {
     };

// Also empty; a value added here applies under this screen-size table name only, not to the
// default table.
CONTENTS_758x1024_212 = new Object[][] {
     };

// Also empty, like the other two size-named tables.
CONTENTS_1072x1448_300 = new Object[][] {
      };
}
}
