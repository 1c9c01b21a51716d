/*
 * Russian-locale resources for the go-to dialog, built in the constructor as key/value pairs. The
 * shared table carries the Russian contents and front-matter titles and a list of cover-page words
 * in several other languages. It also holds layout sizes scaled by pixVal, a black border with
 * unselected and selected widths, and row limits. Four fonts come from FontCache, all "dialog" at
 * size 9, plain and bold for cells and for titles. The landscape dimension swaps the portrait one,
 * so 218.72 by 321.96 becomes 321.96 by 218.72, and the row limit drops from 8 in portrait to 4 in
 * landscape.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The CONTENTS tables are not declared here, so they come from KindleResourceBundle2, and this
 * class only assigns them in its constructor.
 */
public class GotoDialogResources_ru extends KindleResourceBundle2
{
    /**
     * This constructor fills the per-resolution tables below with no entries, so this bundle
     * supplies only the shared values above.
     */
    public GotoDialogResources_ru()
    {
        // Every screen size shares these entries. Sizes go through pixVal, while border sizes, row
        // limits and font sizes are raw ints.
        CONTENTS_DEFAULT = new Object[][] {
                {"goto.dialog.contents.title", "Содержание"},
                {"goto.dialog.contents.title.forChild", "Содержание"},
                {"goto.dialog.contents.cover_labels.dnt", new String[] {
                    "cover", "cover page", "titelseite", "portada", "página de portada", "page de garde",
                        "copertina", "表紙", "カバー", "カバーページ", "capa", "página de capa", "封面", "封面页" }},
                {"goto.dialog.contents.front_matter", "Вступительная часть"},
                {"goto.dialog.separator.thickness", pixVal(1.01f)},
                {"goto.dialog.border.unselected.size", 1},
                {"goto.dialog.border.selected.size", 2},
                {"goto.dialog.border.color", KindleColor.black},
                {"goto.dialog.inset.vertical", pixVal(13.58f)},
                {"goto.dialog.inset.horizontal", pixVal(3.0f)},
                {"goto.dialog.dimension", new Dimension(pixVal(218.72f), pixVal(321.96f))},
                {"goto.dialog.fixed.max_rows", 2},
                {"goto.dialog.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
                {"goto.dialog.cell.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(4.08f))},
                {"goto.dialog.cell.label.width", pixVal(42.45f)},
                {"goto.dialog.cell.icon.padding", pixVal(10.19f)},
                {"goto.dialog.cell.icon.width", pixVal(5.09f)},
                {"goto.dialog.cell.icon.height", pixVal(5.09f)},
                {"goto.dialog.cell.xor.insets",new Insets(0 ,pixVal(6.79f), 0, 0)},
                {"goto.dialog.cell.xor.insets.missing", new Insets(0, pixVal(6.79f), 0, pixVal(6.79f))},
                {"goto.dialog.landscape.dimension", new Dimension(pixVal(321.96f), pixVal(218.72f))},
                {"goto.dialog.toccontainer.row.max", 8},
                {"goto.dialog.toccontainer.row.landscape.max", 4},
                {"goto.dialog.tabbar.height", pixVal(20.38f)},
                {"goto.dialog.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"goto.dialog.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
                {"goto.dialog.title.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"goto.dialog.title.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
                {"goto.dialog.chapter_location.pause", ". "}
        };

        // This table is empty, so this bundle adds nothing specific to this screen size.
        CONTENTS_600x800_167 = new Object[][] {
        };
        // Like the smaller size above, this screen size gets an empty table with no entries of its
        // own.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        // The largest listed size is also left empty, so no font or pixel size is set specifically
        // for it here.
        CONTENTS_1072x1448_300 = new Object[][]{
        };
    }
}
