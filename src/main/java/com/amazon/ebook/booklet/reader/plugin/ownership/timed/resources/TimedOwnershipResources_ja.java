/*
 * Supplies the Japanese fonts, colours, alignments, insets and sizes for the timed-ownership
 * footer bar, plus the message pattern that reports the remaining free reading time.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Insets;

public class TimedOwnershipResources_ja extends KindleResourceBundle
{
	public TimedOwnershipResources_ja()
	{
		CONTENTS_DEFAULT = new Object[][] {
			{ "footer.chrome.font", FontCache.getInstance().getFont("dialog", 1, 9) },
			{ "footer.chrome.time.remaining.horizontal.alignment", new Integer(2) },
			{ "footer.chrome.buy.horizontal.alignment", new Integer(4) },
			{ "footer.chrome.buy.text", "購入 ▶" },
			{ "color.foreground", KindleColor.black },
			{ "color.background", KindleColor.white },
			{ "time.remaining.message", new MessageFormat("無料読書の残り時間 : {0,plural,=0 {期限切れ} =1 {1分未満} other {{0,number,integer}分}}") },
			{ "footer.chrome.insets", new Insets(0, 0, pixVal(0.68f), 0) },
			{ "buy.button.insets", new Insets(pixVal(8.49f), pixVal(5.09f), pixVal(7.81f), pixVal(5.09f)) },
			{ "buy.button.holder.insets", new Insets(0, 0, 0, pixVal(8.49f)) },
			{ "time.remaining.insets", new Insets(pixVal(8.49f), pixVal(13.58f), pixVal(7.81f), 0) },
			{ "toolbar.height", new Integer(pixVal(27.17f)) },
			{ "chrome.footer.border.thickness", new Integer(pixVal(0.68f)) },
		};
		// No resolution-specific entries are defined here.
		CONTENTS_600x800_167 = new Object[][] {			};
		CONTENTS_758x1024_212 = new Object[][] {			};
		CONTENTS_1072x1448_300 = new Object[][] {			};
	}
}
