/*
 * Portuguese text, image paths, built icons, fonts, a colour and pixVal-scaled sizes for the
 * bookmark button, the bookmark dialog and its list cells, stored as key/value pairs in the tables
 * that KindleResourceBundle declares. One constructor fills CONTENTS_DEFAULT and sets the three
 * resolution tables to empty arrays. Each key keeps one value type, so a caller must read it as
 * that type. Fonts are written with numeric styles, where java.awt.Font uses 0 for PLAIN and 1 for
 * BOLD, so getFont("Dialog", 1, 9) is a bold 9-point font.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Portuguese bookmark resources for the regular layout: strings, fonts, image paths and
 * pixVal-scaled sizes used by the bookmark button, dialog and list cells.
 */
public class BookmarkResources_pt extends KindleResourceBundle {
    /**
     * Every value is computed here, so each new instance calls FontCache, createImageIcon and
     * pixVal again. Only the three list images under .xor and .disabled.disabled keys are built
     * into icons; every other image key holds a path string, and switching a key between the two
     * forms changes what a lookup returns. The location, page and item-label texts carry one {0}
     * slot that the caller fills, for example "Página {0}" with 12 gives "Página 12". The .dnt key
     * holds a fixed English identifier. Both bookmark.button.text and the add/delete accessibility
     * labels follow the same pattern as the other locale bundles.
     */
    public BookmarkResources_pt() {
        // Sizes go through pixVal so they scale with the screen; the per-resolution tables below
        // are empty, so every screen uses these defaults.
        CONTENTS_DEFAULT = new Object[][]{
                {"annotation.disabled.bookmark.reason.samplebook", "Marcadores desativados para o conte\u00fado de amostra."},
                {"annotation.disabled.bookmark.alert.title", "Marcadores desativados"},
                {"annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent"},
                {"annotation.decoration.bookmark.img", "/com/amazon/ebook/reader/assets/bookmarkEnabled.png"},
                {"annotation.decoration.bookmark.list.img.xor", createImageIcon(
                        "/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png")},
                {"annotation.decoration.bookmark.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkDisabled.png"},
                {"annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon(
                        "/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png")},
                {"annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon(
                        "/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png")},

                {"annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png"},
                {"annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png"},
                {"bookmark.img.cellicon.add", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"},
                {"bookmark.img.cellicon.delete", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png"},
                {"bookmark.img.cellicon.add.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"},
                {"bookmark.img.cellicon.delete.xor", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png"},

                {"chrome.bookmark.button.aria.label", "Marcador"},
                {"bookmark.button.text", ""},
                {"bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 6)},

                {"annotation.add.bookmark.button.name", "Adicionar"},
                {"annotation.delete.bookmark.button.name", "Excluir"},
                {"annotation.add.bookmark.button.text", "Adicionar marcador"},
                {"annotation.delete.bookmark.button.text", "Excluir marcador"},

                {"bookmark.dialog.listpanel.row.max", new Integer(6)},

                {"bookmark.dialog.listpanel.cell.text.location", "Pos. {0}"},
                {"bookmark.dialog.listpanel.cell.text.page", "P\u00e1gina {0}"},
                {"bookmark.dialog.listpanel.label.number.digits", new Integer(5)},
                {"bookmark.dialog.listpanel.cell.title.separateSpace", " "},

                {"bookmark.dialog.listpanel.cell.text.primary.font", FontCache.getInstance().getFont("Dialog", 0, 8)},
                {"bookmark.dialog.listpanel.cell.text.secondary.font", FontCache.getInstance().getFont("Dialog", 0, 5)},
                {"bookmark.dialog.button.font", FontCache.getInstance().getFont("Dialog", 1, 9)},

                {"bookmark.dialog.cell.color.disabled", KindleColor.darkGray},

                {"enhanced.bookmark.margin", new Integer(pixVal(9.59f))},
                {"bookmark.icon.dimension", new Dimension(pixVal(12.91f), pixVal(14.26f))},
                {"bookmark.img.cellicon.dimension", new Dimension(pixVal(9.51f), pixVal(9.51f))},
                {"bookmark.dialog.top.offset", new Integer(pixVal(20.72f))},
                {"bookmark.dialog.right.offset", new Integer(pixVal(3.4f))},
                {"bookmark.dialog.bound.size.width", new Integer(pixVal(85.92f))},
                {"bookmark.dialog.caret.horizontalOffset.LTR", new Integer(pixVal(16.18f))},
                {"bookmark.dialog.caret.horizontalOffset.RTL", new Integer(pixVal(8.48f))},

                {"bookmark.button.height", new Integer(pixVal(27.85f))},
                {"bookmark.dialog.listpanel.button.label.insets", new Insets(pixVal(0.68f), pixVal(3.40f), pixVal(0.68f), pixVal(3.40f))},
                {"bookmark.dialog.listpanel.button.border", new EmptyBorder(0, 0, 0, 0)},

                {"bookmark.dialog.listpanel.cell.title.insets", new Insets(0, pixVal(3.4f), 0, pixVal(3.4f))},
                {"bookmark.dialog.listpanel.cell.icon.insets", new Insets(0, pixVal(6.11f), 0, pixVal(3.74f))},
                {"bookmark.dialog.listpanel.cell.linespacing", new Integer(pixVal(0.68f))},
                {"bookmark.dialog.listpanel.cell.background.insets", new Insets(pixVal(0.68f), pixVal(6.79f), pixVal(0.68f), pixVal(6.79f))},
                {"bookmark.dialog.separator.thickness", new Integer(pixVal(1.02f))},

                {"bookmark.dialog.pause.accessibility", ". "},
                {"bookmark.dialog.delete_bookmark.aria_label.accessibility", "Excluir marcador"},
                {"bookmark.dialog.add_bookmark.aria_label.accessibility", "Adicionar marcador"},
                {"bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility",
                        "Continuar navegando para prosseguir ao painel de visualiza\u00e7\u00e3o"},
                {"bookmark.dialog.title.aria_label.accessibility", "Marcador"},
                {"bookmark.dialog.item.label.accessibility", "Marcador: {0}"},
                {"bookmark.dialog.item.selected.accessibility", "Selecionado"},
                {"bookmark.scrubber.preview.aria_label.accessibility", "Painel de visualiza\u00e7\u00e3o de marcador"}
        };

        // Empty tables leave each resolution with the defaults; entries added here would apply
        // only to that screen class.
        CONTENTS_600x800_167 = new Object[][]{};
        // Kept empty on purpose so this resolution also reads CONTENTS_DEFAULT.
        CONTENTS_758x1024_212 = new Object[][]{};
        // Same as above: no per-resolution overrides for the highest-density screen.
        CONTENTS_1072x1448_300 = new Object[][]{};

    }
}
