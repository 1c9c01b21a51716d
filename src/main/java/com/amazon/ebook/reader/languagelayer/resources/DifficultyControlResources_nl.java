/*
 * Dutch-locale resource bundle for the hint-amount slider dialog and its first-use popup. The
 * constructor fills the inherited default table with labels, popup text, fonts, borders, bounds
 * and layout constraints, while the three other tables stay empty. Every size goes through the
 * inherited pixVal, and fonts are fetched from the FontCache singleton when the bundle is built.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DifficultyControlResources_nl extends KindleResourceBundle {

    /**
     * Builds every value once, at construction. Empty borders take top, left, bottom and right, so
     * the content border pads 3.4 above and 6.8 below with no sides. The slider and popup borders
     * pad 7.2 on the left and right only.
     */
    public DifficultyControlResources_nl() {
        // In unscaled units the popup's right edge meets the dialog's: in portrait 90.23 + 153.65
        // = 13.4 + 230.48 = 243.88, and in landscape 180.47 + 153.65 = 13.4 + 320.72 = 334.12.
        // Each orientation also shares one y. The slider and widget constraints differ only in
        // their second argument, 0 versus 1. The popup button differs from its text the same way,
        // and it uses zero weights with 12 and 0 where the others use 10 and 1. The regular and
        // bold button fonts differ only in the style argument, 0 versus 1.
        CONTENTS_DEFAULT = (new Object[][] {
            { "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4000001F), pixVal(0.0F), pixVal(6.8000002F), pixVal(0.0F)) },
            { "dialog.portrait.bounds", new Rectangle(pixVal(13.4F), pixVal(250.39999F), pixVal(230.48F), pixVal(80.199997F)) },
            { "dialog.landscape.bounds", new Rectangle(pixVal(13.4F), pixVal(159.4F), pixVal(320.72F), pixVal(80.199997F)) },
            { "slider.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            { "slider.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(7.1999998F), pixVal(0.0F), pixVal(7.1999998F)) },
            { "slider.fewer.label", "Minder hints" },
            { "slider.more.label", "Meer hints" },
            { "slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 1, 
                                    new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "widget.hide.label", "VERBERGEN" },
            { "widget.show.label", "WEERGEVEN" },
            { "widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.3999999F), pixVal(4.8000002F), pixVal(2.3999999F), pixVal(4.8000002F)) },
            { "widget.button.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "widget.button.font.bold", FontCache.getInstance().getFont("dialog", 1, 8) },
            { "widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, 
                                    new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "ftux.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            { "ftux.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(7.1999998F), pixVal(0.0F), pixVal(7.1999998F)) },
            { "ftux.portrait.bounds", new Rectangle(pixVal(90.230003F), pixVal(250.39999F), pixVal(153.64999F), pixVal(85.199997F)) },
            { "ftux.landscape.bounds", new Rectangle(pixVal(180.47F), pixVal(159.4F), pixVal(153.64999F), pixVal(85.199997F)) },
            { "ftux.text", "Tik op Word Wise en gebruik de schuifbalk om de hoeveelheid hints die je ziet aan te passen." },            
            { "ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, 
                                   new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "ftux.button.size", new Dimension(pixVal(18.200001F), pixVal(18.200001F)) },
            { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 12, 0, 
                                   new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }
        });                        
        CONTENTS_1072x1448_300 = (new Object[][] {

        });                        
        CONTENTS_758x1024_212 = (new Object[][] {

        });                        
        CONTENTS_600x800_167 = (new Object[][] {

        });                        
    }
}
