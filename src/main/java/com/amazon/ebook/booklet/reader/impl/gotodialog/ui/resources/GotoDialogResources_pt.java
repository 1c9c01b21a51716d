/*
 * Portuguese settings for the go-to dialog: heading text, cover titles in several languages,
 * sizes, borders, row limits and fonts. All of them go into tables inherited from
 * KindleResourceBundle2. The constructor fills every table, so the values exist only once an
 * instance is built. The three screen-size tables are left empty, and every value is in the
 * default table.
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
 * Supplies values by key through its parent's tables and adds no lookup code of its own.
 */
public class GotoDialogResources_pt extends KindleResourceBundle2
{
    /**
     * Fonts come from FontCache while the constructor runs, so each instance fetches its four
     * fonts once.
     */
    public GotoDialogResources_pt()
    {
        // Most sizes are passed through the inherited pixVal, but the two border sizes and the row
        // limits are plain counts. The landscape dimension swaps the portrait pair (218.72 by
        // 321.96 becomes 321.96 by 218.72), and the landscape row limit drops from 8 to 4. The
        // cover label entry is a String array, so it must be read as an object. The bold and plain
        // title fonts match the body fonts at size 9.
        CONTENTS_DEFAULT = new Object[][] {
            
            // HEADER
            { "goto.dialog.contents.title", "\u00CDndice" },
            { "goto.dialog.contents.title.forChild", "\u00CDndice" },
            { "goto.dialog.contents.cover_labels.dnt", new String[]{
                "cover",
                "cover page",
                "titelseite",
                "portada",
                "p\u00e1gina de portada",
                "page de garde",
                "copertina",
                "\u8868\u7d19",
                "\u30ab\u30d0\u30fc",
                "\u30ab\u30d0\u30fc\u30da\u30fc\u30b8",
                "capa",
                "p\u00e1gina de capa",
                "\u5c01\u9762",
                "\u5c01\u9762\u9875"} },
            { "goto.dialog.contents.front_matter", "Parte pr\u00e9-textual" },
            { "goto.dialog.separator.thickness", new Integer(pixVal(1.01f)) },
            { "goto.dialog.border.unselected.size", new Integer(1) },
            { "goto.dialog.border.selected.size", new Integer(2) },
            { "goto.dialog.border.color", KindleColor.black },
            { "goto.dialog.inset.vertical", new Integer(pixVal(13.58f)) },
            { "goto.dialog.inset.horizontal", new Integer(pixVal(3f)) },

            { "goto.dialog.dimension", new Dimension(pixVal(218.72f), pixVal(321.96f)) },
            { "goto.dialog.fixed.max_rows", new Integer( 2 )},
            { "goto.dialog.button.border", BorderFactory.createEmptyBorder( 0, pixVal( 10.19f), 0,  pixVal( 10.19f)) },
            { "goto.dialog.cell.border", BorderFactory.createEmptyBorder( 0, pixVal( 10.19f), 0,  pixVal( 4.08f)) },
            { "goto.dialog.cell.label.width",new Integer( pixVal( 42.45f )) },
            { "goto.dialog.cell.icon.padding", new Integer( pixVal( 10.19f ))},
            { "goto.dialog.cell.icon.width", new Integer(pixVal(5.09f))},
            { "goto.dialog.cell.icon.height", new Integer(pixVal(5.09f))},
            { "goto.dialog.cell.xor.insets", new Insets( 0,  pixVal( 6.79f ), 0, 0 )},
            { "goto.dialog.cell.xor.insets.missing", new Insets( 0,  pixVal( 6.79f ), 0,  pixVal( 6.79f ))},
            { "goto.dialog.landscape.dimension", new Dimension(pixVal(321.96f), pixVal(218.72f)) },
                
            { "goto.dialog.toccontainer.row.max", new Integer( 8 )},
            { "goto.dialog.toccontainer.row.landscape.max", new Integer( 4 )},
                
            { "goto.dialog.tabbar.height", new Integer( pixVal( 20.38f ))},

            // FONTS
            { "goto.dialog.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "goto.dialog.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "goto.dialog.title.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "goto.dialog.title.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },

            { "goto.dialog.chapter_location.pause", ". " },
        };

        // Adds no entries for this screen size.
        CONTENTS_600x800_167 = new Object[][] {
            // Empty.
        };

        // Adds no entries for this screen size.
        CONTENTS_758x1024_212 = new Object[][] {
            // Empty.
        };

        // Adds no entries for this screen size.
        CONTENTS_1072x1448_300 = new Object[][] {
            // Empty.
        };
    }
}
