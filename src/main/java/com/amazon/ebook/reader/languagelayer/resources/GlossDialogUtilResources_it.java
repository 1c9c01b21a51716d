/*
 * Supplies Italian labels, fonts, empty borders and grid-bag constraints for a yes/no widget and
 * for back, more, other-meanings and use buttons. Every entry sits in the default table held by
 * the KindleResourceBundle base, and the three per-resolution tables add no entries.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Italian layout and labels for the gloss dialog yes/no widget and its navigation buttons.
 */
public class GlossDialogUtilResources_it extends KindleResourceBundle
{

	/**
	 * Read in the order of the GridBagConstraints constructor, the three constraint entries lay
	 * out one row. Yes sits in column 0 anchored east (13), the separator in column 1 is centred
	 * (10) and fills only vertically (3), and no sits in column 2 anchored west (17), so both
	 * labels hug the separator. Spare width is split by the weights 0.9, 0.1 and 0.9, so out of
	 * 1.9 the separator gets about 5 percent.
	 */
	public GlossDialogUtilResources_it()
	{
		// Sizes pass through pixVal, so they scale with the screen rather than being fixed pixel
		// counts.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"widget.height", new Integer(pixVal(16.24F))
			}, {
				"widget.width", new Integer(pixVal(32.48F))
			}, {
				"widget.font", FontCache.getInstance().getFont("dialog", 0, 7)
			}, {
				"widget.border", BorderFactory.createEmptyBorder(pixVal(6.67F), pixVal(0.0F), pixVal(6.67F), pixVal(0.0F))
			}, {
				"widget.yes.label", "S\u00EC"
			}, {
				"widget.yes.label.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(4.52F), pixVal(0.0F), pixVal(4.52F))
			}, {
				"widget.no.label", "No"
			}, {
				"widget.no.label.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(4.52F), pixVal(0.0F), pixVal(4.52F))
			}, {
				"widget.separator.thickness", new Integer(pixVal(0.96F))
			}, {
				"widget.yes.label.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.90000000000000002D, 1.0D, 13, 1, 
		                new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
			}, {
				"widget.separator.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.10000000000000001D, 1.0D, 10, 3, 
		                new Insets(pixVal(2.52F), pixVal(0.0F), pixVal(2.52F), pixVal(0.0F)), 0, 0)
			}, {
				"widget.no.label.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 0.90000000000000002D, 1.0D, 17, 1, 
		                new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
			}, {
				"button.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"button.option.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"button.option.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)
			}, {
				"button.height", new Integer(pixVal(21.22F))
			}, {
				"button.icon.size", new Integer(pixVal(5.24F))
			}, {
				"button.back.label", "\u25C0 Indietro"
			}, {
				"button.more.label", "Altro \u25B6"
			}, {
				"button.other.label", "Altri significati \u25B6"
			}, {
				"button.use.label", "Usa questo significato"
			}, {
				"button.xor.insets", new Insets(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F))
			}
		});
		// No per-screen override is set in these tables, so changing a default changes the only
		// value this bundle gives for that key.
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
	}
}
