/*
 * Supplies Italian labels, fonts, borders, rectangles and grid-bag constraints for a Pinyin slider
 * dialog with a show/hide widget, and for a first-use hint with a small square button. The dialog
 * and the hint each get a portrait and a landscape rectangle, and only the default table holds
 * entries.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Italian layout for the Pinyin slider, the show/hide widget and the first-use hint.
 */
public class PinyinDifficultyControlResources_it extends KindleResourceBundle
{

	/**
	 * In landscape the dialog grows 90.24 wider (320.72 minus 230.48), and the hint's x shifts by
	 * the same 90.24 (180.47 minus 90.23), which keeps the two right edges together. The hint is
	 * 85.2 tall against the dialog's 80.2, so it reaches 5 further down. Read in
	 * GridBagConstraints constructor order, the slider takes row 0 and the widget row 1, both
	 * centred (10) and filling (1). The hint's button sits in row 0 with zero weights, anchored
	 * north-east (12) and not filling (0), so it keeps its 18.2 square while the text in row 1
	 * takes the spare space.
	 */
	public PinyinDifficultyControlResources_it()
	{
		// Portrait and landscape bounds share the same y values across the dialog and the hint.
		// The hint's width of 153.65 plus its x gives the right edge: in portrait, 90.23 plus
		// 153.65 is 243.88, the same as the dialog's 13.4 plus 230.48. In landscape, 180.47 plus
		// 153.65 is 334.12, the same as 13.4 plus 320.72.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4F), pixVal(0.0F), pixVal(6.8F), pixVal(0.0F))
			}, {
				"dialog.portrait.bounds", new Rectangle(pixVal(13.4F), pixVal(250.4F), pixVal(230.48F), pixVal(80.2F))
			}, {
				"dialog.landscape.bounds", new Rectangle(pixVal(13.4F), pixVal(159.4F), pixVal(320.72F), pixVal(80.2F))
			}, {
				"slider.font", FontCache.getInstance().getFont("dialog", 0, 9)
			}, {
				"slider.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(7.2F), pixVal(0.0F), pixVal(7.2F))
			}, {
				"slider.fewer.label", "Meno Pinyin"
			}, {
				"slider.more.label", "Pi\u00F9 Pinyin"
			}, {
				"slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 1, 
		                new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
			}, {
				"widget.hide.label", "Nascondi"
			}, {
				"widget.show.label", "Mostra"
			}, {
				"widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4F), pixVal(4.8F), pixVal(2.4F), pixVal(4.8F))
			}, {
				"widget.button.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"widget.button.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)
			}, {
				"widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, 
		                new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
			}, {
				"ftux.font", FontCache.getInstance().getFont("dialog", 0, 9)
			}, {
				"ftux.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(7.2F), pixVal(0.0F), pixVal(7.2F))
			}, {
				"ftux.portrait.bounds", new Rectangle(pixVal(90.23F), pixVal(250.4F), pixVal(153.65F), pixVal(85.2F))
			}, {
				"ftux.landscape.bounds", new Rectangle(pixVal(180.47F), pixVal(159.4F), pixVal(153.65F), pixVal(85.2F))
			}, {
				"ftux.text", "Tocca Pinyin e usa la scala per decidere quanti suggerimenti visualizzare."
			}, {
				"ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, 
		                new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
			}, {
				"ftux.button.size", new Dimension(pixVal(18.2F), pixVal(18.2F))
			}, {
				"ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 12, 0, 
		                new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
			}
		});
		// These three tables set nothing, so the rectangles above are the only bounds this bundle
		// gives, each scaled by pixVal for the current screen.
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
	}
}
