/*
 * Sets the German drawing table for Pinyin glosses: a Monospace face, black text with white for
 * XOR mode, a gloss pattern and four arrays read by position.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;

public class PinyinDecoratorResources_de extends KindleResourceBundle
{
	public PinyinDecoratorResources_de() {

		final String fontName = "Monospace";
		// All four arrays hold 14 entries. Index 0 gives font size 5, letter space width 10.34,
		// letter spacing 7 and padding 0.9, while indices 11 to 13 give size 9, width 0.0, spacing
		// 1 and padding 3.2.
		final int[] fontSizeMap = { 5,5,6,6,6,7,7,7,8,8,8,9,9,9 };
        final float[] letterSpaceWidthMap =
        {
        	10.34F, 9.48F, 10.77F, 8.62F, 11.64F, 9.05F, 9.05F, 9.05F, 8.62F, 8.62F,
        	8.62F, 0.0F, 0.0F, 0.0F
        };
		final int[] fontLetterSpaceMap = { 7,6,6,4,4,3,3,3,2,2,2,1,1,1 };

		final Color textColor = KindleColor.BLACK;

		final Color textColorForXorMode = KindleColor.WHITE;

		CONTENTS_DEFAULT = new Object[][] { 
			{ "font.face", fontName },

			{ "font.size.map", fontSizeMap },

			{ "letter.space.width", letterSpaceWidthMap },

			{ "font.letter.spacing", fontLetterSpaceMap },

			{ "gloss.color", textColor },

			{ "gloss.color.xormode", textColorForXorMode },

			{ "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" },

			{ "gloss.padding.map", new float[] { 0.9F, 0.9F, 0.9F, 0.9F, 1.0F, 1.0F, 1.0F, 1.0F, 2.6F, 2.6F, 2.6F, 3.2F, 3.2F, 3.2F } },

			{ "element.shrinkable.padding", new Integer( pixVal( 0.51f ) ) },
		};

		CONTENTS_1072x1448_300 = new Object[0][];

		CONTENTS_758x1024_212  = new Object[0][];

		CONTENTS_600x800_167   = new Object[0][];

	}
}
