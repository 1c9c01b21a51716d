/*
 * Builds the Italian table for the go-to dialog: its section titles and a list of labels kept
 * untranslated, plus the sizes, borders, insets, colors and fonts the dialog is laid out with. All
 * entries go into the default table in the constructor, and the per-resolution tables are set to
 * empty arrays. Most pixel values pass through the inherited pixVal helper, while row counts and
 * cell border sizes are raw integers.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Extends KindleResourceBundle by assigning its inherited CONTENTS_ tables rather than overriding
 * getContents, so the entries exist only after the constructor has run.
 */
public class GotoDialogResources_it extends KindleResourceBundle
{
    /**
     * Fonts are fetched from FontCache, and the boxed values are created, when the bundle is
     * constructed, not at lookup. Numeric values are Integer objects, so callers must cast them to
     * Integer. The landscape dimension is the portrait one with width and height swapped:
     * pixVal(218.72f) by pixVal(321.96f) against pixVal(321.96f) by pixVal(218.72f). The contents
     * list allows 8 rows in portrait but 4 in landscape. The cover-label entry is a String[], not
     * a String.
     */
    public GotoDialogResources_it()
    {
        // Resources at default resolution
        CONTENTS_DEFAULT = new Object[][] {
            { "goto.dialog.contents.title", "Contenuti" },
            // NOTE: Do not localize
            { "goto.dialog.contents.cover_labels.dnt", new String[] { "cover", "cover page", "titelseite", "portada", "p\u00e1gina de portada", "page de garde", "copertina", "\u8868\u7d19", "\u30ab\u30d0\u30fc", "\u30ab\u30d0\u30fc\u30da\u30fc\u30b8", "capa", "p\u00e1gina de capa", "\u5c01\u9762", "\u5c01\u9762\u9875" } },
            { "goto.dialog.contents.front_matter", "Pagine iniziali" },
            { "goto.dialog.separator.thickness", new Integer(pixVal(1.01f)) }, // Height of the top/bottom separator
            { "goto.dialog.border.unselected.size", new Integer(1) }, // Outer border thickness around each cell
            { "goto.dialog.border.selected.size", new Integer(2) }, // Outer border thickness around currently selected cell
            { "goto.dialog.border.color", KindleColor.black }, // Outer border color around each cell
            { "goto.dialog.inset.vertical", new Integer(pixVal(13.58f)) },
            { "goto.dialog.inset.horizontal", new Integer(pixVal(3.00f)) },
            { "goto.dialog.dimension", new Dimension(pixVal(218.72f), pixVal(321.96f)) },
            { "goto.dialog.fixed.max_rows", new Integer(2) },
            { "goto.dialog.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
            { "goto.dialog.cell.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(4.08f)) },
            { "goto.dialog.cell.label.width", new Integer(pixVal(42.45f)) },
            { "goto.dialog.cell.icon.padding", new Integer(pixVal(10.19f)) },
            { "goto.dialog.cell.icon.width", new Integer(pixVal(5.09f)) },
            { "goto.dialog.cell.icon.height", new Integer(pixVal(5.09f)) },
            { "goto.dialog.cell.xor.insets", new Insets(0, pixVal(6.79f), 0, (0)) },
            { "goto.dialog.cell.xor.insets.missing", new Insets(0, pixVal(6.79f), 0, (pixVal(6.79f))) },
            { "goto.dialog.landscape.dimension", new Dimension(pixVal(321.96f), pixVal(218.72f)) },
            { "goto.dialog.toccontainer.row.max", new Integer(8) },
            { "goto.dialog.toccontainer.row.landscape.max", new Integer(4) },
            { "goto.dialog.tabbar.height", new Integer(pixVal(20.38f)) },
            { "goto.dialog.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "goto.dialog.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "goto.dialog.title.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "goto.dialog.title.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "goto.dialog.chapter_location.pause", ". " },
        }; 
        
        // Resources at this resolution - 600x800, 167 ppi
        CONTENTS_600x800_167 = new Object[][] {};
        
        // Resources at this resolution - 758x1024, 212 ppi
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // Resources at this resolution - 758x1024, 212 ppi
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // Resources at this resolution - 1072x1448, 300 ppi
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
