/*
 * Supplies the French strings, measurements, borders, colours and fonts for the go-to dialog. The
 * constructor fills the inherited default table and then assigns the per-screen tables, all of
 * which are left empty, so this bundle adds no screen-specific entries. Callers read each key by
 * the type stored under it: a String, String array, Integer, Dimension, Insets, border, colour or
 * Font.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class GotoDialogResources_fr extends KindleResourceBundle2 {
    /**
     * Every table is built when the bundle is constructed, so the fonts are fetched from the
     * shared FontCache and the borders are created once per bundle instance.
     */
    public GotoDialogResources_fr() {
        // Sizes are given as float measures and passed through the inherited pixVal before being
        // boxed as Integer, Dimension or Insets, or used in empty borders. Counts such as border
        // sizes and row limits stay plain integers. The landscape dimension swaps the portrait
        // pair, 218.72 by 321.96 becoming 321.96 by 218.72, and the row limit drops from 8 to 4.
        // The cover label array lists cover titles in several languages, and all four dialog fonts
        // are size 9.
        this.CONTENTS_DEFAULT = new Object[][]{
            {"goto.dialog.contents.title", "Sommaire"},
            {"goto.dialog.contents.title.forChild", "Sommaire"}, 
            {"goto.dialog.contents.cover_labels.dnt", new String[]{"cover","cover page", "titelseite", "portada", "página de portada","page de garde","copertina","表紙","カバー","カバーページ","capa","página de capa","封面","封面页"}},
            {"goto.dialog.contents.front_matter", "Pages liminaires"},
            
            {"goto.dialog.separator.thickness", new Integer(pixVal(1.01f))}, 

            {"goto.dialog.border.unselected.size", new Integer(1)},
            {"goto.dialog.border.selected.size", new Integer(2)},
            {"goto.dialog.border.color", KindleColor.black},
            {"goto.dialog.inset.vertical", new Integer(pixVal(13.58f))},
            {"goto.dialog.inset.horizontal", new Integer(pixVal(3f))},
            {"goto.dialog.dimension", new Dimension(pixVal(218.72f),pixVal(321.96f))},              
            {"goto.dialog.fixed.max_rows", new Integer(2)},
            {"goto.dialog.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
            {"goto.dialog.cell.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(4.08f))},
            {"goto.dialog.cell.label.width", new Integer(pixVal(42.45f))},
            {"goto.dialog.cell.icon.padding", new Integer(pixVal(10.19f))},
            {"goto.dialog.cell.icon.width", new Integer(pixVal(5.09f))},
            {"goto.dialog.cell.icon.height", new Integer(pixVal(5.09f))},
            {"goto.dialog.cell.xor.insets",new Insets(0,pixVal(6.79f),0,0)},
            {"goto.dialog.cell.xor.insets.missing",new Insets(0,pixVal(6.79f),0,pixVal(6.79f))},
            {"goto.dialog.landscape.dimension", new Dimension(pixVal(321.96f),pixVal(218.72f))},                    
            {"goto.dialog.toccontainer.row.max", new Integer(8)},
            {"goto.dialog.toccontainer.row.landscape.max", new Integer(4)},
            {"goto.dialog.tabbar.height", new Integer(pixVal(20.38f))},
            
            
            {"goto.dialog.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"goto.dialog.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"goto.dialog.title.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"goto.dialog.title.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"goto.dialog.chapter_location.pause", ". "}     
            
        };
        
        // The screen-specific tables hold no entries, so they add nothing beyond the default
        // table.
        this.CONTENTS_600x800_167 = new Object[][]{


        };  
        
        this.CONTENTS_758x1024_212 = new Object[][]{
            
        };
        
        this.CONTENTS_758x1024_212 = new Object[][]{

        };  
        
        this.CONTENTS_1072x1448_300 = new Object[][]{

        };
    }
}
