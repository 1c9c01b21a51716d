/*
 * Holds the Japanese strings and layout values for a pinyin control made of a dialog with a slider
 * and a show/hide widget, plus an ftux panel with hint text and a button. The constructor fills
 * the inherited default table with key and value pairs and sets the three screen-specific tables
 * to empty arrays. Lengths go to pixVal as floats, and the results feed the int-based Insets,
 * Rectangle and Dimension constructors.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDifficultyControlResources_ja extends KindleResourceBundle
{
	/**
	 * Builds every value eagerly, so the fonts are fetched from FontCache.getInstance() and the
	 * borders and constraints are created when the bundle is instantiated, not when a key is read.
	 */
	public PinyinDifficultyControlResources_ja()
	{
		// Worked geometry: the dialog spans x 13.4 to 243.88 in portrait (13.4 + 230.48) and to
		// 334.12 in landscape (13.4 + 320.72). The ftux bounds end at the same right edges (90.23
		// + 153.65 and 180.47 + 153.65) at the same y, and are 85.2 tall against the dialog's
		// 80.2. The slider and widget constraints differ only in their second argument, 0 versus
		// 1. The bold button font differs from the plain one only in the style argument, 1 versus
		// 0.
		CONTENTS_DEFAULT = new Object[][]{
			{ "dialog.content.border", BorderFactory.createEmptyBorder(KindleResourceBundle.pixVal(3.4F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(6.8F), KindleResourceBundle.pixVal(0.0F)) }, 
			{ "dialog.portrait.bounds", new Rectangle(KindleResourceBundle.pixVal(13.4F), KindleResourceBundle.pixVal(250.4F), KindleResourceBundle.pixVal(230.48F), KindleResourceBundle.pixVal(80.2F)) }, 
			{ "dialog.landscape.bounds", new Rectangle(KindleResourceBundle.pixVal(13.4F), KindleResourceBundle.pixVal(159.4F), KindleResourceBundle.pixVal(320.72F), KindleResourceBundle.pixVal(80.2F)) }, 
			{ "slider.font", FontCache.getInstance().getFont("dialog", 0, 9) }, 
			{ "slider.border", BorderFactory.createEmptyBorder(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(7.2F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(7.2F)) }, 
			{ "slider.fewer.label", "少なく表示" }, 
			{ "slider.more.label", "もっと表示" }, 
			{ "slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1d, 1d, 10, GridBagConstraints.BOTH, 
				new Insets(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F)), 0, 0) }, 
			{ "widget.hide.label", "非表示" }, 
			{ "widget.show.label", "表示" }, 
			{ "widget.button.border", BorderFactory.createEmptyBorder(KindleResourceBundle.pixVal(2.4F), KindleResourceBundle.pixVal(4.8F), KindleResourceBundle.pixVal(2.4F), KindleResourceBundle.pixVal(4.8F)) }, 
			{ "widget.button.font", FontCache.getInstance().getFont("dialog", 0, 8) }, 
			{ "widget.button.font.bold", FontCache.getInstance().getFont("dialog", 1, 8) }, 
			{ "widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1d, 1d, 10, GridBagConstraints.BOTH, 
				new Insets(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F)), 0, 0) }, 

			{ "ftux.font", FontCache.getInstance().getFont("dialog", 0, 9) }, 
			{ "ftux.border", BorderFactory.createEmptyBorder(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(7.2F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(7.2F)) }, 
			{ "ftux.portrait.bounds", new Rectangle(KindleResourceBundle.pixVal(90.23F), KindleResourceBundle.pixVal(250.4F), KindleResourceBundle.pixVal(153.65F), KindleResourceBundle.pixVal(85.2F)) }, 
			{ "ftux.landscape.bounds", new Rectangle(KindleResourceBundle.pixVal(180.47F), KindleResourceBundle.pixVal(159.4F), KindleResourceBundle.pixVal(153.65F), KindleResourceBundle.pixVal(85.2F)) }, 
			{ "ftux.text", "「拼音」をタップし、スライダーで表示頻度を指定します。" }, 
			{ "ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1d, 1d, 10, GridBagConstraints.BOTH, 
				new Insets(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F)), 0, 0) }, 
			{ "ftux.button.size", new Dimension(KindleResourceBundle.pixVal(18.2F), KindleResourceBundle.pixVal(18.2F)) }, 
			{ "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0d, 0d, 12, GridBagConstraints.NONE, 
				new Insets(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F)), 0, 0) } };

		// Empty, so this screen profile supplies no entries of its own in this bundle.
		CONTENTS_1072x1448_300 = new Object[0][];

		// Also empty, like the other two screen tables.
		CONTENTS_758x1024_212 = new Object[0][];

		// Empty as well; every key here lives only in the default table.
		CONTENTS_600x800_167 = new Object[0][];
	}
}
