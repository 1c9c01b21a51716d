/*
 * Supplies the Japanese strings, fonts, icon paths and layout sizes for the timed-ownership
 * dialogs as a key-to-value table filled in the constructor. Most entries come in warning and
 * expired pairs: a time label, a message and an icon. There is also a separate expired message for
 * unowned content, and a message about needing the store's network.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class TimedOwnershipDialogResources_ja extends KindleResourceBundle
{
	public TimedOwnershipDialogResources_ja()
	{
		// Each row is a {key, value} pair, and the value's type depends on the key: String, font,
		// Insets or Integer.
		CONTENTS_DEFAULT = new Object[][] {
			{ "rff.dialog.title", "無料読書" },
			{ "no.time.dialog.title", "時間切れです" },
			{ "button.buy.text", "購入" },
			{ "button.close.book.text", "本を閉じる" },
			{ "button.ok.text", "OK" },
			{ "rff.time.remaining.warning", "5分" },
			{ "rff.time.remaining.expired", "0分" },
			{ "time.remaining.font", FontCache.getInstance().getFont("dialog", 1, 12) },
			{ "time.remaining.message", "残っています。" },
			{ "time.remaining.message.font", FontCache.getInstance().getFont("dialog", 0, 8) },
			{ "description.font", FontCache.getInstance().getFont("dialog", 0, 10) },
			{ "rff.time.remaining.warning.message", "本日の無料読書時間はまもなく終了します。ぜひとも店内にて印刷版をお買い求めください。または「購入」ボタンをタップしてKindle版をお買い求めください。" },
			{ "rff.time.remaining.expired.message", "本日の無料読書時間は終了しました。ぜひとも店内にて印刷版をお買い求めください。または「購入」ボタンをタップしてKindle版をお買い求めください。" },
			{ "unowned.time.remaining.expired.message", "このコンテンツは使用期限切れです。このコンテンツを購入するには、「購入」ボタンをタップしてください。" },
			{ "network.message", "無料読書をご利用いただくには、店内でその店舗のワイヤレスネットワークに接続する必要があります。" },
			{ "image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png" },
			{ "image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png" },
			{ "time.remaining.label.insets", new Insets(pixVal(10.19f), pixVal(6.79f), 0, pixVal(6.79f)) },
			{ "time.remaining.message.insets", new Insets(0, pixVal(6.79f), pixVal(6.79f), pixVal(6.79f)) },
			{ "description.insets", new Insets(pixVal(6.79f), pixVal(8.49f), pixVal(10.19f), pixVal(8.49f)) },
			{ "dialog.width", new Integer(pixVal(196.98f)) },
			{ "max.height", new Integer(pixVal(347.77f)) },
		};
		// The three screen-specific tables are empty, so these resolutions add no entries of their
		// own.
		CONTENTS_600x800_167 = new Object[][] {			};
		CONTENTS_758x1024_212 = new Object[][] {			};
		CONTENTS_1072x1448_300 = new Object[][] {			};
	}
}
