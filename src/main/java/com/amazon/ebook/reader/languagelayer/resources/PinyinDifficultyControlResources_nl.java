/*
 * Builds the Dutch resources for a pinyin amount slider dialog and its first-use tip: labels,
 * fonts, borders, portrait and landscape bounds, and GridBag constraints. The slider and show/hide
 * widget constraints differ only in their second argument (0 and 1). Likewise, the tip text and
 * tip button constraints use 1 and 0 there. All values live in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDifficultyControlResources_nl extends KindleResourceBundle {
    public PinyinDifficultyControlResources_nl() {
	// Bounds are Rectangles given as x, y, width and height. In the raw values, the tip and the
	// dialog end at the same right edge in each orientation. In portrait, 90.23 + 153.65 = 13.4 +
	// 230.48 = 243.88; in landscape, 180.47 + 153.65 = 13.4 + 320.72 = 334.12. The two also share
	// y, 250.4 or 159.4, so changing one x or width breaks that match. The tip button is a square
	// of 18.2 by 18.2, anchored NORTHEAST with fill NONE and zero weights.
	this.CONTENTS_DEFAULT =
	    new Object[][] {
		{ "dialog.content.border",
		  BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(0.0f), pixVal(6.8f), pixVal(0.0f)) },
   		{ "dialog.portrait.bounds",     new Rectangle(pixVal(13.4f), pixVal(250.4f), 
							      pixVal(230.48f), pixVal(80.2f)) },
   		{ "dialog.landscape.bounds",     new Rectangle(pixVal(13.4f), pixVal(159.4f),
							       pixVal(320.72f), pixVal(80.2f)) },
   		{ "slider.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
		{ "slider.border",
		  BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f)) },
		{ "slider.fewer.label", "Minder Pinyin" },
		{ "slider.more.label", "Meer Pinyin" },
		{ "slider.layout.constraints", 
		  KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, 
								GridBagConstraints.BOTH, 
								new Insets(pixVal(0.00f), pixVal(0.00f), 
									   pixVal(0.00f), pixVal(0.00f)), 0, 0) },
		{ "widget.hide.label", "Verbergen" },
        	{ "widget.show.label", "Tonen" },
   		{ "widget.button.border",
		  BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(4.8f), pixVal(2.4f), pixVal(4.8f)) },
		{ "widget.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) }, 
 		{ "widget.button.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) }, 
		{ "widget.layout.constraints", 
		  KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, 
								GridBagConstraints.BOTH, 
								new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 
								0, 0) },
		{ "ftux.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
		{ "ftux.border",
		  BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f)) },
   		{ "ftux.portrait.bounds",     new Rectangle(pixVal(90.23f), pixVal(250.4f), 
							    pixVal(153.65f), pixVal(85.2f)) },
   		{ "ftux.landscape.bounds",     new Rectangle(pixVal(180.47f), pixVal(159.4f),
							    pixVal(153.65f), pixVal(85.2f)) },
		{ "ftux.text", "Tik op Pinyin en gebruik de schuifbalk om de hoeveelheid hints die je ziet aan te passen." },
		{ "ftux.text.constraints",
		  KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.00, 1.00, 
								GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
								new Insets(pixVal(0.00f), pixVal(0.00f), pixVal(0.00f), pixVal(0.00f)), 
								0, 0) },
		{ "ftux.button.size", new Dimension(pixVal(18.2f), pixVal(18.2f)) },
		{ "ftux.button.constraints",
		  KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.00, 0.00, 
								GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, 
								new Insets(pixVal(0.00f), pixVal(0.00f), pixVal(0.00f), pixVal(0.00f)), 
								0, 0) }
	    };
	// Empty, so no resolution-specific values are set.
	this.CONTENTS_1072x1448_300 = new Object[][] {
	};
	this.CONTENTS_758x1024_212 = new Object[][] {
	};
        this.CONTENTS_600x800_167 = new Object[][] {
        };
    }
    
}
