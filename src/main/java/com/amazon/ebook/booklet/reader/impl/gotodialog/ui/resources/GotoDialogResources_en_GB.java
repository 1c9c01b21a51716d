/*
 * Holds the localized titles and the layout values for the go-to dialog and its table-of-contents
 * cells. The constructor fills three inherited tables: a default table with titles, border sizes
 * and node insets, and two tables named for 167 and 212. Those two carry the same eighteen keys.
 * They differ only in the portrait dimension, the landscape dimension and the tab bar height.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The <CODE>GotoDialogResources</CODE> represents the ResourceBundle
 * behind the GoTo Dialog
 */
public class GotoDialogResources_en_GB
extends KindleResourceBundle {

    /**
     *  Constructor
     */
    public GotoDialogResources_en_GB() {
        // Values are boxed objects, so readers cast to the stored type: Integer for the separator,
        // border sizes and insets, and a String array for the cover labels. On that array key
        // getString throws ClassCastException, while getStringArray works; it holds fourteen
        // lowercase entries in several scripts. The vertical node inset of 40 is four times the
        // horizontal one of 10.
        CONTENTS_DEFAULT = new Object[][] {
            // title of the Contents page.
            { "goto.dialog.contents.title", "Zawartość" },

            // the "title" for the coverpage when it doesn't have one
            // in the table of contents
            { "goto.dialog.contents.cover_labels.dnt",
                new String[] {"cover", "cover page", "titelseite", "portada",
                                "página de portada", "page de garde",
                                "copertina", "表紙", "カバー", "カバーページ",
                                "capa", "página de capa", "封面", "封面页" } },

            // the "title" for the front matter when it doesn't have a title
            // in the table of contents
            { "goto.dialog.contents.front_matter", "Strona tytułowa" },

            { "goto.dialog.separator.thickness", new Integer(3) },
            { "goto.dialog.border.unselected.size", new Integer(1) },
            { "goto.dialog.border.selected.size", new Integer(2) },
            { "goto.dialog.border.color", KindleColor.black },

            // vertical and horizontal insets of the nodes
            { "goto.dialog.inset.vertical", new Integer(40) },
            { "goto.dialog.inset.horizontal", new Integer(10) },
        };
            
        // The landscape dimension is the portrait one with width and height swapped, so 425 by 625
        // becomes 625 by 425. The landscape row limit of 4 is half the portrait limit of 8. Empty
        // borders and Insets both take top, left, bottom, right, so the cell border pads 30 on the
        // left and 12 on the right. The missing-variant insets add 20 on the right to the 20 on
        // the left. All four fonts are the same 9-point dialog face and differ only in style.
        CONTENTS_DPI_167 = new Object[][] {
            { "goto.dialog.dimension", new Dimension(425, 625) },
            { "goto.dialog.fixed.max_rows", new Integer(2)},
            { "goto.dialog.button.border", BorderFactory.createEmptyBorder(0, 30, 0, 30) },
            { "goto.dialog.cell.border", BorderFactory.createEmptyBorder(0, 30, 0, 12) },
            { "goto.dialog.cell.label.width",  new Integer(125) },
            { "goto.dialog.cell.icon.padding", new Integer(30) },
            { "goto.dialog.cell.icon.width", new Integer(15) },
            { "goto.dialog.cell.icon.height",new Integer(15) },
            { "goto.dialog.cell.xor.insets", new Insets(0, 20, 0, 0) },
            { "goto.dialog.cell.xor.insets.missing", new Insets(0, 20, 0, 20) },
            { "goto.dialog.landscape.dimension", new Dimension(625, 425) },
            { "goto.dialog.toccontainer.row.max",  new Integer(8)},
            { "goto.dialog.toccontainer.row.landscape.max",  new Integer(4)},
            { "goto.dialog.tabbar.height", new Integer(50)},
            { "goto.dialog.font.plain", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "goto.dialog.font.bold", FontFactory.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "goto.dialog.title.font.plain", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "goto.dialog.title.font.bold", FontFactory.getInstance().getFont("dialog", Font.BOLD, 9) },
        };

        // Matches the 167 table key for key, keeping the two tables in step. Only three values
        // change: 644 by 948 portrait, 948 by 644 landscape, and a tab bar of 60 instead of 50.
        CONTENTS_DPI_212 = new Object[][] {
            { "goto.dialog.dimension", new Dimension(644, 948) },
            { "goto.dialog.fixed.max_rows", new Integer(2)},
            { "goto.dialog.button.border", BorderFactory.createEmptyBorder(0, 30, 0, 30) },
            { "goto.dialog.cell.border", BorderFactory.createEmptyBorder(0, 30, 0, 12) },
            { "goto.dialog.cell.label.width",  new Integer(125) },
            { "goto.dialog.cell.icon.padding", new Integer(30) },
            { "goto.dialog.cell.icon.width", new Integer(15) },
            { "goto.dialog.cell.icon.height",new Integer(15) },
            { "goto.dialog.cell.xor.insets", new Insets(0, 20, 0, 0) },
            { "goto.dialog.cell.xor.insets.missing", new Insets(0, 20, 0, 20) },
            { "goto.dialog.landscape.dimension", new Dimension(948, 644) },
            { "goto.dialog.toccontainer.row.max",  new Integer(8)},
            { "goto.dialog.toccontainer.row.landscape.max",  new Integer(4)},
            { "goto.dialog.tabbar.height", new Integer(60)},
            { "goto.dialog.font.plain", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "goto.dialog.font.bold", FontFactory.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "goto.dialog.title.font.plain", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "goto.dialog.title.font.bold", FontFactory.getInstance().getFont("dialog", Font.BOLD, 9) },
        };
    }
}
