/*
 * Defines the Dutch labels, fonts, borders, sizes and GridBag constraints for a yes/no widget and
 * the navigation buttons of a gloss dialog. All entries live in CONTENTS_DEFAULT and are computed
 * once when the constructor runs, while the resolution tables stay empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class GlossDialogUtilResources_nl extends KindleResourceBundle {
    
    public GlossDialogUtilResources_nl() {
	// The yes label, separator and no label constraints differ in their first argument (0, 1, 2),
	// their weights (0.9, 0.1, 0.9), their anchors (EAST, CENTER, WEST) and their fill (BOTH,
	// VERTICAL, BOTH). Only the separator has non-zero top and bottom insets, of 2.52. The yes and
	// no labels use identical 4.52 side borders. The back label starts with a left-pointing
	// triangle, and the more and other labels end with a right-pointing one, all written as
	// Unicode escapes.
	this.CONTENTS_DEFAULT =
	    new Object[][] {

                { "widget.height", new Integer(pixVal(16.24f)) },
		{ "widget.width", new Integer(pixVal(32.48f)) },
                { "widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) }, 
		{ "widget.border",
		  BorderFactory.createEmptyBorder(pixVal(6.67f),pixVal(0.0f),pixVal(6.67f),pixVal(0.0f)) },
		{ "widget.yes.label", "Ja" },
		{ "widget.yes.label.border",
		  BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(4.52f), pixVal(0.0f), pixVal(4.52f)) },		
		{ "widget.no.label", "Nee" },
		{ "widget.no.label.border",
		  BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(4.52f), pixVal(0.0f), pixVal(4.52f)) },		
		{ "widget.separator.thickness", new Integer(pixVal(0.96f)) },
		
		{ "widget.yes.label.constraints",
		  KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.9, 1.0, GridBagConstraints.EAST, 
								GridBagConstraints.BOTH, 
								new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 
								0, 0) },
		{ "widget.separator.constraints",
		  KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.1, 1.0, GridBagConstraints.CENTER, 
								GridBagConstraints.VERTICAL,
								new Insets(pixVal(2.52f), pixVal(0.00f),pixVal(2.52f), pixVal(0.0f)), 0, 0) },
		{ "widget.no.label.constraints",
		  KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 0.9, 1.0, GridBagConstraints.WEST, 
								GridBagConstraints.BOTH, 
								new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
		{ "button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) }, 
		{ "button.option.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) }, 
 		{ "button.option.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) }, 
                { "button.height", new Integer(pixVal(21.22f)) },
		{ "button.icon.size", new Integer(pixVal(5.24f)) },
		{ "button.back.label", "\u25C0 Terug" },
		{ "button.more.label", "Meer \u25B6" },
		{ "button.other.label", "Andere betekenissen \u25B6" },
		{ "button.use.label", "Deze betekenis gebruiken" },
		{ "button.xor.insets", 
		  new Insets(pixVal(0.00f), pixVal(6.8f), pixVal(0.00f),
			      pixVal(6.80f)) }, 
	    };   
	// No entries here, so no resolution overrides are defined.
	this.CONTENTS_1072x1448_300 = new Object[][] {
	};
	this.CONTENTS_758x1024_212 = new Object[][] {
	};
        this.CONTENTS_600x800_167 = new Object[][] {
        };
	
    }

}
