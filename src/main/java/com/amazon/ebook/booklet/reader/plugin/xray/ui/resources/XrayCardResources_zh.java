/*
 * Builds the Chinese-language resource table for the X‑Ray card. The table holds display strings,
 * a priority number, fonts, borders, paddings, margins and insets, each under a dotted key. The
 * constructor fills two key/value tables inherited from KindleResourceBundle. Pixel sizes pass
 * through pixVal before becoming borders, Insets or Integer margins.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class XrayCardResources_zh extends KindleResourceBundle
{
	public XrayCardResources_zh()
	{
		// Each row is a {key, value} pair whose value may be a String, Integer, Float, font,
		// border or Insets. Callers must cast to the type stored under the key they read.
		CONTENTS_DEFAULT = (new Object[][] {
				{ "xraycard.name", "X‑Ray" },
				{ "xraycard.priority", new Integer(25) },
				{ "xraycard.nodef", "未找到〖X‑Ray〗内容" },
				{ "xraycard.fulllaunch.open", "打开〖X‑Ray〗" },

				{ "xraycard.linkbar.wikipedia.open.displaytext", "维基百科全文" },

				{ "xraycard.linkbar.cc.license.text", "受《知识共享许可协议》约束" },
				
				{ "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/" },

				{ "xraycard.linkbar.shelfari.open.displaytext", "更多 Shelfari 内容" },

				{ "xraycard.open.text", "打开〖X‑Ray〗▶" },
				{ "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 7) },
				{ "xraycard.link.font", FontCache.getInstance().getFont("dialog", 0, 6) },
				{ "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK) },
				{ "xraycard.open.button.padding.left", new Float(0.01953125) },
				{ "xraycard.open.button.padding.right", new Float(0.01953125) },
				{ "xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125)},
				{ "xraycard.open.button.border", BorderFactory.createEmptyBorder(pixVal(1.7f),pixVal(1.7f),pixVal(1.7f),pixVal(1.7f))},
				{ "xraycard.margin.small", new Integer(pixVal(3.4f)) },
				{ "xraycard.margin.medium", new Integer(pixVal(16.8f)) },
				{ "xraycard.margin.large", new Integer(pixVal(10.19f)) },
				{ "xraycard.scrolling.repeated.height", new Integer(pixVal(15.0f)) },

				//Cursor Select
				{ "select.insets", new Insets(pixVal(8.49f), pixVal(8.49f), pixVal(8.49f), pixVal(8.49f)) },

				{ "xraycard.excerpt.lquote", "“" },
				{ "xraycard.excerpt.rquote", "”" },
				{ "xraycard.excerpt.fontfamily", "Serif"  },
				{ "xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 8) },
				{ "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 8) },
				
				//Creative common notes
				{ "creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png" },
                { "link.license.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f)) },
                { "link.bar.border", BorderFactory.createEmptyBorder()},

                { "link.source.title", "来源：" },
                { "link.source.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(2.04f), 0)},
				{ "link.font", FontCache.getInstance().getFont("dialog", 0, 6) },
				{ "link.underline.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)), 
						                                                      BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)) },

		});
		// Each of these three keys repeats a default-table key with a point size one larger: 9, 9
		// and 8 instead of 8, 8 and 7.
		CONTENTS_1264x1680_300 = new Object[][]
		{
			{ "xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 9) },
			{ "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 9) },
			{ "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 8) },
			
		};
	}
}
