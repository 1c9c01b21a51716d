/*
 * Fills an Italian resource bundle with drawing settings for Pinyin glosses: a font face,
 * index-aligned arrays, black and white colours, a gloss pattern and one padding integer, all in
 * CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinDecoratorResources_it extends KindleResourceBundle
{

	public PinyinDecoratorResources_it()
	{
		// The four arrays each hold 14 entries and line up by index. Index 0 gives font size 5,
		// space width 10.34, letter spacing 7 and padding 0.9, while index 13 gives 9, 0.0, 1 and
		// 3.2. Keeping the four lengths equal keeps any index valid in all of them.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"font.face", "Monospace"
			}, {
				"font.size.map", new int[] {
					5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 
					8, 9, 9, 9
				}
			}, {
				"letter.space.width", new float[] {
					10.34F, 9.48F, 10.77F, 8.62F, 11.64F, 9.05F, 9.05F, 9.05F, 8.62F, 8.62F, 
					8.62F, 0.0F, 0.0F, 0.0F
				}
			}, {
				"font.letter.spacing", new int[] {
					7, 6, 6, 4, 4, 3, 3, 3, 2, 2, 
					2, 1, 1, 1
				}
			}, {
				"gloss.color", KindleColor.BLACK
			}, {
				"gloss.color.xormode", KindleColor.WHITE
			}, {
				"gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}"
			}, {
				"gloss.padding.map", new float[] {
					0.9F, 0.9F, 0.9F, 0.9F, 1.0F, 1.0F, 1.0F, 1.0F, 2.6F, 2.6F, 
					2.6F, 3.2F, 3.2F, 3.2F
				}
			}, {
				"element.shrinkable.padding", new Integer(pixVal(0.51F))
			}
		});
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
	}
}
