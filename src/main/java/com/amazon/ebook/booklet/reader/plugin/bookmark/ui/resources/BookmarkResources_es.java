/*
 * Builds the Spanish bookmark bundle: the constructor fills the default table with key/value rows
 * for alert and button text, accessibility labels, asset paths and icons, fonts, a color and
 * layout metrics, then sets the three resolution-specific tables to empty arrays. Everything is
 * created once, when the bundle is instantiated, so an exception thrown by createImageIcon,
 * FontCache or pixVal is raised from this constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Values are plain Objects, so each reader must cast to the type stored under its key; for example
 * annotation.decoration.bookmark.img holds a path String, while
 * annotation.decoration.bookmark.list.img.xor holds whatever createImageIcon returned.
 */
public class BookmarkResources_es extends KindleResourceBundle
{
  public BookmarkResources_es()
  {
    // Each inner array is a two-element {key, value} row. The plain .img keys store resource
    // paths, whereas the .xor and .disabled.disabled variants are turned into icons right away, so
    // one key family mixes two value types. Cell and accessibility texts such as "Página {0}" or
    // "Marcador: {0}" carry a {0} slot for the caller's value. Numbers are boxed with new Integer
    // to fit the Object table. Non-zero sizes and offsets go through pixVal instead of being
    // written as pixel counts. The .log.dnt entry keeps an untranslated identifier rather than
    // Spanish text.
    this.CONTENTS_DEFAULT = new Object[][] { { "annotation.disabled.bookmark.reason.samplebook", "Los marcadores están desactivados en los fragmentos." }, { "annotation.disabled.bookmark.alert.title", "Marcadores desactivados" }, { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" }, { "annotation.decoration.bookmark.img", "/com/amazon/ebook/reader/assets/bookmarkEnabled.png" }, { "annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png") }, { "annotation.decoration.bookmark.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkDisabled.png" }, { "annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png") }, { "annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png") }, { "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png" }, { "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png" }, { "bookmark.img.cellicon.add", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" }, { "bookmark.img.cellicon.delete", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png" }, { "bookmark.img.cellicon.add.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" }, { "bookmark.img.cellicon.delete.xor", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png" }, { "chrome.bookmark.button.aria.label", "Marcador" }, { "bookmark.button.text", "" }, { "bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 6) }, { "annotation.add.bookmark.button.name", "Añadir" }, { "annotation.delete.bookmark.button.name", "Eliminar" }, { "annotation.add.bookmark.button.text", "Añadir marcador" }, { "annotation.delete.bookmark.button.text", "Eliminar marcador" }, { "bookmark.dialog.listpanel.row.max", new Integer(6) }, { "bookmark.dialog.listpanel.cell.text.location", "Pos. {0}" }, { "bookmark.dialog.listpanel.cell.text.page", "Página {0}" }, { "bookmark.dialog.listpanel.label.number.digits", new Integer(5) }, { "bookmark.dialog.listpanel.cell.title.separateSpace", " " }, { "bookmark.dialog.listpanel.cell.text.primary.font", FontCache.getInstance().getFont("Dialog", 0, 8) }, { "bookmark.dialog.listpanel.cell.text.secondary.font", FontCache.getInstance().getFont("Dialog", 0, 5) }, { "bookmark.dialog.button.font", FontCache.getInstance().getFont("Dialog", 1, 9) }, { "bookmark.dialog.cell.color.disabled", KindleColor.darkGray }, { "enhanced.bookmark.margin", new Integer(pixVal(9.59F)) }, { "bookmark.icon.dimension", new Dimension(pixVal(12.91F), pixVal(14.26F)) }, { "bookmark.img.cellicon.dimension", new Dimension(pixVal(9.51F), pixVal(9.51F)) }, { "bookmark.dialog.top.offset", new Integer(pixVal(20.72F)) }, { "bookmark.dialog.right.offset", new Integer(pixVal(3.4F)) }, { "bookmark.dialog.bound.size.width", new Integer(pixVal(85.92F)) }, { "bookmark.dialog.caret.horizontalOffset.LTR", new Integer(pixVal(16.18F)) }, { "bookmark.dialog.caret.horizontalOffset.RTL", new Integer(pixVal(8.48F)) }, { "bookmark.button.height", new Integer(pixVal(27.85F)) }, { "bookmark.dialog.listpanel.button.label.insets", new Insets(pixVal(0.68F), pixVal(3.4F), pixVal(0.68F), pixVal(3.4F)) }, { "bookmark.dialog.listpanel.button.border", new EmptyBorder(0, 0, 0, 0) }, { "bookmark.dialog.listpanel.cell.title.insets", new Insets(0, pixVal(3.4F), 0, pixVal(3.4F)) }, { "bookmark.dialog.listpanel.cell.icon.insets", new Insets(0, pixVal(6.11F), 0, pixVal(3.74F)) }, { "bookmark.dialog.listpanel.cell.linespacing", new Integer(pixVal(0.68F)) }, { "bookmark.dialog.listpanel.cell.background.insets", new Insets(pixVal(0.68F), pixVal(6.79F), pixVal(0.68F), pixVal(6.79F)) }, { "bookmark.dialog.separator.thickness", new Integer(pixVal(1.02F)) }, { "bookmark.dialog.pause.accessibility", ". " }, { "bookmark.dialog.delete_bookmark.aria_label.accessibility", "Eliminar marcador" }, { "bookmark.dialog.add_bookmark.aria_label.accessibility", "Añadir marcador" }, { "bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility", "Continúa navegando para pasar al panel de vista previa." }, { "bookmark.dialog.title.aria_label.accessibility", "Marcador" }, { "bookmark.dialog.item.label.accessibility", "Marcador: {0}" }, { "bookmark.dialog.item.selected.accessibility", "Seleccionado" }, { "bookmark.scrubber.preview.aria_label.accessibility", "Panel de vista previa para marcador" } };
    // The three resolution-named tables get zero rows, so this locale defines nothing beyond the
    // default table for the 600x800, 758x1024 and 1072x1448 tables.
    this.CONTENTS_600x800_167 = new Object[0][];

    this.CONTENTS_758x1024_212 = new Object[0][];

    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
