/*
 * Supplies _sq sizes, borders, colors, fonts, labels and a cover-name list for the go-to dialog,
 * keyed by goto.dialog strings. The constructor fills CONTENTS_DEFAULT and sets the per-resolution
 * tables of the KindleResourceBundle2 base to zero-length arrays. Each length passes through
 * pixVal before it is boxed, and the fonts are fetched from the shared FontCache instance while
 * the bundle is built.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class GotoDialogResources_sq extends KindleResourceBundle2 {

    /**
     * Every value is built eagerly here, including the FontCache lookups and the Border objects,
     * so constructing the bundle is what creates them.
     */
    public GotoDialogResources_sq() {
        // Value types vary by key: cover_labels.dnt is a String array, sizes are Integer, the two
        // dimensions are Dimension and the borders are Border objects. The landscape dimension
        // swaps the portrait one, so 218.72 by 321.96 becomes 321.96 by 218.72, and the landscape
        // row cap is 4 against 8. Borders and Insets take top, left, bottom, right, so the button
        // border pads 10.19 on both sides, the cell border pads 10.19 left and 4.08 right, and
        // xor.insets.missing adds the 6.79 right inset that xor.insets lacks. Font style 0 goes
        // with the plain keys and 1 with the bold ones.
        CONTENTS_DEFAULT = new Object[][] {
                { "goto.dialog.contents.title", "58239\u300cC\u00f2nt\u00e8nts\u300d" },
                { "goto.dialog.contents.title.forChild", "32770\u300cC\u00f3nt\u00e9nts\u300d" }, // Title of the goto dialog for the child profile
                { "goto.dialog.contents.cover_labels.dnt", new String[] {
                        "cover", "cover page", "titelseite", "portada", "p\u00e1gina de portada", "page de garde",
                        "copertina", "\u8868\u7d19", "\u30ab\u30d0\u30fc", "\u30ab\u30d0\u30fc\u30da\u30fc\u30b8",
                        "capa", "p\u00e1gina de capa", "\u5c01\u9762", "\u5c01\u9762\u9875" } },
                { "goto.dialog.contents.front_matter", "49458\u300cFr\u00f4nt M\u00e0tt\u00ear\u300d" },
                { "goto.dialog.separator.thickness", new Integer(pixVal(1.01F)) },
                { "goto.dialog.border.unselected.size", new Integer(1) },
                { "goto.dialog.border.selected.size", new Integer(2) },
                { "goto.dialog.border.color", KindleColor.black },
                { "goto.dialog.inset.vertical", new Integer(pixVal(13.58F)) },
                { "goto.dialog.inset.horizontal", new Integer(pixVal(3.00F)) },
                { "goto.dialog.dimension", new Dimension(pixVal(218.72F), pixVal(321.96F)) },
                { "goto.dialog.fixed.max_rows", new Integer(2) },
                { "goto.dialog.button.border", BorderFactory.createEmptyBorder( 0, pixVal(10.19F), 0, pixVal(10.19F)) },
                { "goto.dialog.cell.border", BorderFactory.createEmptyBorder( 0, pixVal(10.19F), 0, pixVal(4.08F)) },
                { "goto.dialog.cell.label.width", new Integer(pixVal(42.45F)) },
                { "goto.dialog.cell.icon.padding", new Integer(pixVal(10.19F)) },
                { "goto.dialog.cell.icon.width", new Integer(pixVal(5.09F)) },
                { "goto.dialog.cell.icon.height", new Integer(pixVal(5.09F)) },
                { "goto.dialog.cell.xor.insets", new Insets( 0, pixVal(6.79F), 0, 0) },
                { "goto.dialog.cell.xor.insets.missing", new Insets( 0, pixVal(6.79F), 0, pixVal(6.79F)) },
                { "goto.dialog.landscape.dimension", new Dimension(pixVal(321.96F), pixVal(218.72F)) },
                { "goto.dialog.toccontainer.row.max", new Integer(8) },
                { "goto.dialog.toccontainer.row.landscape.max", new Integer(4) },
                { "goto.dialog.tabbar.height", new Integer(pixVal(20.38F)) },
                { "goto.dialog.font.plain", FontCache.getInstance().getFont("35668\u300cd\u00ec\u00e1l\u00f5g\u300d",0,9) },
                { "goto.dialog.font.bold", FontCache.getInstance().getFont("01851\u300cd\u00ed\u00e2l\u00f6g\u300d",1,9) },
                { "goto.dialog.title.font.plain", FontCache.getInstance().getFont("47374\u300cd\u00ee\u00e3l\u00f8g\u300d",0,9) },
                { "goto.dialog.title.font.bold", FontCache.getInstance().getFont("18753\u300cd\u00ef\u00e4l\u00f2g\u300d",1,9) },
                { "goto.dialog.chapter_location.pause", ". " },
            };

        // The three resolution-specific tables get zero-length arrays, so none of them adds
        // entries of its own for this locale.
        CONTENTS_600x800_167 = new Object [0][];
        CONTENTS_758x1024_212 = new Object [0][];
        CONTENTS_758x1024_212 = new Object [0][];
        CONTENTS_1072x1448_300 = new Object [0][];
    }
}
