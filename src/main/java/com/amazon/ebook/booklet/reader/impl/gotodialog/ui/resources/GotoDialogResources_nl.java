/*
 * Supplies the Dutch text and layout values for the Go To dialog as one key-to-value table that
 * the constructor fills. Each value is built once, when the bundle is created: strings, a list of
 * cover labels, integer sizes, Dimension, Insets, empty Border objects, a colour and fonts. Most
 * sizes pass their number through pixVal, while the two border sizes, the row limits and the
 * max_rows value are fixed integers. The landscape dimension swaps the portrait one, so 218.72 by
 * 321.96 in portrait becomes 321.96 by 218.72 in landscape.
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
 * The class adds no fields or methods of its own, so every lookup goes through the inherited
 * KindleResourceBundle2 code and only the tables set in the constructor differ.
 */
public class GotoDialogResources_nl
    extends KindleResourceBundle2
{
    /**
     * Each row is a two-element array of key and value, and the values have different types, so a
     * reader must cast to the type stored under that key. For example, goto.dialog.dimension holds
     * a Dimension, goto.dialog.cell.border holds a Border and
     * goto.dialog.contents.cover_labels.dnt holds a String array. The cover label array keeps
     * words from several languages unchanged in this Dutch bundle. The four fonts all use the
     * "dialog" family at size 9, and they differ only in plain versus bold. The unselected border
     * is 1 and the selected border is 2, as raw integers.
     */
    public GotoDialogResources_nl()
    {
        // Only the default table is filled; the per-resolution tables below are left empty, so
        // every screen size falls back to these values.
        CONTENTS_DEFAULT = new Object[][]
        {
            {
                "goto.dialog.contents.title", 
                "Inhoud"
            }, 
            {
                "goto.dialog.contents.title.forChild", 
                "Inhoud"
            }, 
            {
                "goto.dialog.contents.cover_labels.dnt", 
                new String[] {
                    "cover", "cover page", "titelseite",
                    "portada", "página de portada", "page de garde",
                    "copertina", "表紙", "カバー", "カバーページ",
                    "capa", "página de capa", "封面", "封面页"
                }
            }, 
            {
                "goto.dialog.contents.front_matter", 
                "Voorwerk"
            }, 
            {
                "goto.dialog.separator.thickness", 
                Integer.valueOf(pixVal(1.01f))
            }, 
            {
                "goto.dialog.border.unselected.size", 
                Integer.valueOf(1)
            },
            {
                "goto.dialog.border.selected.size", 
                Integer.valueOf(2)
            },
            {
                "goto.dialog.border.color",
                KindleColor.black
            }, 
            {
                "goto.dialog.inset.vertical", 
                Integer.valueOf((pixVal(13.58f)))
            },
            {
                "goto.dialog.inset.horizontal", 
                Integer.valueOf(pixVal(3.0f))
            },
            {
                "goto.dialog.dimension", 
                new Dimension(pixVal(218.72f), pixVal(321.96f))
            },
            {
                "goto.dialog.fixed.max_rows", 
                Integer.valueOf(2)
            },
            {
                "goto.dialog.button.border", 
                BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))
            },
            {
                "goto.dialog.cell.border", 
                BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(4.08f))
            }, 
            {
                "goto.dialog.cell.label.width", 
                Integer.valueOf(pixVal(42.45f))
            }, 
            {
                "goto.dialog.cell.icon.padding", 
                Integer.valueOf(pixVal(10.19f))
            }, 
            {
                "goto.dialog.cell.icon.width", 
                Integer.valueOf(pixVal(5.09f))
            }, 
            {
                "goto.dialog.cell.icon.height", 
                Integer.valueOf(pixVal(5.09f))
            }, 
            {
                "goto.dialog.cell.xor.insets", 
                new Insets(0, pixVal(6.79f), 0, 0)
            }, 
            {
                "goto.dialog.cell.xor.insets.missing", 
                new Insets(0, pixVal(6.79f), 0, pixVal(6.79f))
            },
            {
                "goto.dialog.landscape.dimension", 
                new Dimension(pixVal(321.96f), pixVal(218.72f))
            },
            {
                "goto.dialog.toccontainer.row.max", 
                Integer.valueOf(8)
            }, // max on portrait
            {
                "goto.dialog.toccontainer.row.landscape.max", 
                Integer.valueOf(4)
            }, // max on landscape
            {
                "goto.dialog.tabbar.height", 
                Integer.valueOf(pixVal(20.38f))
            },
            {
                "goto.dialog.font.plain", 
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)
            },
            {
                "goto.dialog.font.bold",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 9)
            },
            {
                "goto.dialog.title.font.plain",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)
            },
            {
                "goto.dialog.title.font.bold", 
                FontCache.getInstance().getFont("dialog", Font.BOLD, 9)
            },
            {
                "goto.dialog.chapter_location.pause",
                ". "
            }
        };

        // Each resolution table is given an empty array rather than being left unassigned, so the
        // field is never null after construction.
        CONTENTS_600x800_167 = 
            new Object[][] {};

        CONTENTS_758x1024_212 = 
            new Object[][] {};

        // This assignment repeats the one just above with the same empty table, so removing either
        // line leaves the behaviour unchanged.
        CONTENTS_758x1024_212 = 
            new Object[][] {};

        // The 1072x1448 table is empty like the others, so even the densest screen takes its sizes
        // from the pixVal results in the default table.
        CONTENTS_1072x1448_300 = 
            new Object[][] {};
    }
}
