/*
 * Provides the Chinese text, sizes, borders, colour and fonts for the go-to dialog as a
 * KindleResourceBundle2 subclass. The constructor fills in every value by assigning the inherited
 * CONTENTS_DEFAULT table and one table per screen profile, each named by resolution and density.
 * Most pixel measurements pass through the inherited pixVal helper. Row limits and border sizes
 * are plain integers. Only the default table has entries.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class GotoDialogResources_zh extends KindleResourceBundle2 {
    
    
    /**
     * Builds every table when the bundle is instantiated, so the FontCache fonts, BorderFactory
     * borders, Insets and Dimension objects are created once per bundle instance, here in the
     * constructor.
     */
    public GotoDialogResources_zh()
    {        
        // Worked values: the portrait dimension is 218.72 by 321.96 before pixVal, and the
        // landscape entry swaps the two. The TOC row limit drops from 8 in portrait to 4 in
        // landscape. The selected and unselected border sizes are raw 2 and 1, not passed through
        // pixVal. Both XOR inset entries share a 6.79 left inset, and the missing variant repeats
        // it on the right. The cover label array mixes cover titles in several languages, some
        // written as Unicode escapes. The title and child-title entries hold identical text.
        CONTENTS_DEFAULT = new Object[][]  {

                {"goto.dialog.contents.title", "\u76EE\u5F55"},
                {"goto.dialog.contents.title.forChild", "\u76EE\u5F55"},
                {"goto.dialog.contents.cover_labels.dnt", new String[] {
                        "cover",
                        "cover page",
                        "titelseite",
                        "portada",
                        "p\u00E1gina de portada",
                        "page de garde",
                        "copertina",
                        "\u8868\u7D19",
                        "\u30AB\u30D0\u30FC",
                        "\u30AB\u30D0\u30FC\u30DA\u30FC\u30B8",
                        "capa",
                        "p\u00E1gina de capa",
                        "\u5C01\u9762",
                        "\u5C01\u9762\u9875"
                }},
                {"goto.dialog.contents.front_matter", "\u6587\u524D\u9875"},
                {"goto.dialog.separator.thickness", new Integer(pixVal(1.01f))},
                {"goto.dialog.border.unselected.size", new Integer(1)},
                {"goto.dialog.border.selected.size", new Integer(2)},
                {"goto.dialog.border.color", KindleColor.black},
                
                // Vertical Insets above and Below the dialog.
                {"goto.dialog.inset.vertical", new Integer(pixVal(13.58f))},
              
                // Horizontal Insets used for other snippets such as the tab bar inset, button inset,
                // background inset    
                {"goto.dialog.inset.horizontal", new Integer(pixVal(3f))},
                                
                {"goto.dialog.dimension", new Dimension(pixVal(218.72f), pixVal(321.96f))},
                {"goto.dialog.fixed.max_rows", new Integer(2)},
                {"goto.dialog.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f),0, pixVal(10.19f))},
                // Padding to leave for XOR
                {"goto.dialog.cell.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(4.08f))},
                {"goto.dialog.cell.label.width", new Integer(pixVal(42.45f))},
                {"goto.dialog.cell.icon.padding", new Integer(pixVal(10.19f))},
                {"goto.dialog.cell.icon.width", new Integer(pixVal(5.09f))},
                {"goto.dialog.cell.icon.height", new Integer(pixVal(5.09f))},
                {"goto.dialog.cell.xor.insets", new Insets(0, pixVal(6.79f), 0, 0)},
                {"goto.dialog.cell.xor.insets.missing", new Insets(0, pixVal(6.79f), 0, pixVal(6.79f))},
                
                {"goto.dialog.landscape.dimension", new Dimension(pixVal(321.96f), pixVal(218.72f))},
                // Max rows can be toc listings
                {"goto.dialog.toccontainer.row.max", new Integer(8)},
                // Max rows can be toc listings in landscape mode
                {"goto.dialog.toccontainer.row.landscape.max", new Integer(4)},
                           
                // height of the tab bar
                {"goto.dialog.tabbar.height", new Integer(pixVal(20.38f))},   
                // Regular text font for dialog
                {"goto.dialog.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                // Bold text font for dialog
                {"goto.dialog.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
                // Regular title font for dialog
                {"goto.dialog.title.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                // Bold title font for dialog
                {"goto.dialog.title.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
                // Pause inserted after chapter number and before chapter title
                {"goto.dialog.chapter_location.pause", ". "}                
        };

        // The screen-profile tables are assigned but given no entries, so all keys here come from
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][] {

        };

        CONTENTS_758x1024_212 = new Object[][] {

        };
        
        CONTENTS_758x1024_212 = new Object[][] {
                
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
                
        };
    }

}
