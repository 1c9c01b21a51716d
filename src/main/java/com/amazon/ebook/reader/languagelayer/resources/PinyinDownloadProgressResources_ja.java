/*
 * Provides Japanese text and layout values for the dialogs tied to a pinyin download: low memory,
 * a paused download, airplane mode and a Wi-Fi requirement. Only the default table has entries;
 * the constructor fills it and leaves the three screen-specific tables empty. The lowmemory group
 * has only a title and text here, while each of the other three adds bounds, a text font, a text
 * border and two button labels.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDownloadProgressResources_ja extends KindleResourceBundle
{
	public PinyinDownloadProgressResources_ja()
	{
		// The paused and airplane dialogs share the size 223.94 by 101.9 and a 9.72 border on all
		// four sides. The Wi-Fi dialog keeps that width and border but is 20 taller, at 121.9. All
		// three text fonts come from the same getFont("dialog", 0, 8) call. Each dialog pairs a
		// close label with one action label: retry, turn off, or connect.
		CONTENTS_DEFAULT = new Object[][]{
			{ "lowmemory.dialog.title", "メモリ不足です" },
			{ "lowmemory.dialog.text", "Kindleのメモリの空き容量が不足しているため、この本の拼音をダウンロードできません。空き容量を増やすには、ホーム画面で不要なコンテンツを削除してください。" },
			{ "downloadpaused.dialog.title", "ダウンロードが一時停止されました" },
			{ "downloadpaused.dialog.text", "この本の拼音のダウンロード中にエラーが発生しました。もう一度ダウンロードを試みますか?" },
			{ "downloadpaused.dialog.bounds", new Rectangle(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(223.94F), KindleResourceBundle.pixVal(101.9F)) },
			{ "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
			{ "downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F)) },
			{ "downloadpaused.dialog.closebutton", "閉じる" },
			{ "downloadpaused.dialog.retrybutton", "再試行" },
			{ "airplanemode.dialog.title", "機内モード" },
			{ "airplanemode.dialog.text", "機内モードが有効になっているためこの本の拼音をダウンロードできません。機内モードをオフにしてダウンロードを開始しますか?" },
			{ "airplanemode.dialog.bounds", new Rectangle(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(223.94F), KindleResourceBundle.pixVal(101.9F)) },
			{ "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
			{ "airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F)) },
			{ "airplanemode.dialog.closebutton","閉じる" },
			{ "airplanemode.dialog.offbutton", "オフにする" },
			{ "wifi.dialog.title", "Wi-Fiが必要です" },
			{ "wifi.dialog.text", "Pinyinを有効するにはWi-Fiに接続して無料アップデートをインストールする必要があります。Wi-Fiネットワークに接続してダウンロードを続行しますか？" },
			{ "wifi.dialog.bounds", new Rectangle(KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(0.0F), KindleResourceBundle.pixVal(223.94F), KindleResourceBundle.pixVal(121.9F)) },
			{ "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
			{ "wifi.dialog.text.border", BorderFactory.createEmptyBorder(KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F), KindleResourceBundle.pixVal(9.72F)) },
			{ "wifi.dialog.closebutton", "閉じる" },
			{ "wifi.dialog.connectbutton", "接続" } };

		// Empty, so no key in this bundle depends on this screen profile.
		CONTENTS_1072x1448_300 = new Object[0][];

		CONTENTS_758x1024_212 = new Object[0][];

		CONTENTS_600x800_167 = new Object[0][];
	}
}
