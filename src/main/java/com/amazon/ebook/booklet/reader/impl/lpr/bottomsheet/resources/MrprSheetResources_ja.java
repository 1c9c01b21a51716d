package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Unlike a ListResourceBundle, it overrides no getContents; its only work is filling the inherited
 * CONTENTS_DEFAULT table in the constructor.
 */
public class MrprSheetResources_ja extends KindleResourceBundle2{
	/**
	 * Every construction allocates a new array that replaces whatever CONTENTS_DEFAULT held, and
	 * keys must stay unique so no entry shadows another.
	 */
	public MrprSheetResources_ja() {
		// With 12 as argument, forward.page gives ページ12まで進む followed by the marker, and
		// rightfooter.msg.format.page with 3 and 9 gives 3ページから9ページへ. In info.time.format {1}
		// comes before {0}, so arguments bind by index, not by where they sit in the text. The
		// singular time templates such as year or day take no argument. The device-name keys
		// differ between sheets: mrprstate maps to この端末 under bottomsheet, but localstate does
		// under imagebottomsheet.
		CONTENTS_DEFAULT = new Object[][] { 
				{ "bottomsheet.goto.msg.format.forward.page", "ページ{0}まで進む \uf838" },
				{ "bottomsheet.goto.msg.format.forward.location", "位置{0}まで進む \uf838" },
				{ "bottomsheet.goto.msg.format.backward.page", "\uf839 ページ{0}まで戻る" },
				{ "bottomsheet.goto.msg.format.backward.location", "\uf839 位置{0}まで戻る" },
				{ "bottomsheet.goto.msg.format.return.forward.page", "ページ{0}に戻る \uf838" },
				{ "bottomsheet.goto.msg.format.return.forward.location", "位置{0}に戻る \uf838" },
				{ "bottomsheet.goto.msg.format.return.backward.page", "\uf839 ページ{0}に戻る" },
				{ "bottomsheet.goto.msg.format.return.backward.location", "\uf839 位置{0}に戻る" },
				{ "bottomsheet.goto.msg.format.forward.rtl.page", "\uf839 ページ{0}まで進む" },
				{ "bottomsheet.goto.msg.format.forward.rtl.location", "\uf839 位置{0}まで進む" },
				{ "bottomsheet.goto.msg.format.backward.rtl.page", "ページ{0}まで戻る \uf838" },
				{ "bottomsheet.goto.msg.format.backward.rtl.location", "位置{0}まで戻る \uf838" },
				{ "bottomsheet.goto.msg.format.return.forward.rtl.page", "\uf839 ページ{0}に戻る" },
				{ "bottomsheet.goto.msg.format.return.forward.rtl.location", "\uf839 位置{0}に戻る" },
				{ "bottomsheet.goto.msg.format.return.backward.rtl.page", "ページ{0}に戻る \uf838" },
				{ "bottomsheet.goto.msg.format.return.backward.rtl.location", "位置{0}に戻る \uf838" },
				{ "bottomsheet.leftfooter.msg.format.forward.page", "{0}ページ先" },
				{ "bottomsheet.leftfooter.msg.format.backward.page", "{0}ページ前" },
				{ "bottomsheet.leftfooter.msg.format.forward.location", "位置No. {0}先" },
				{ "bottomsheet.leftfooter.msg.format.backward.location", "位置No. {0}前" },
				{ "bottomsheet.rightfooter.msg.format.page", "{0}ページから{1}ページへ" },
				{ "bottomsheet.rightfooter.msg.format.location", "位置No. {0}から{1}へ" },
				{ "bottomsheet.info.format", "{0}で読んだ箇所" },
				{ "bottomsheet.info.time.format", "{1}で{0}に読んだ箇所" },
				{ "bottomsheet.info.default.mrprstate.devicename", "この端末" },
				{ "bottomsheet.info.default.localstate.devicename", "別の端末" },
				{ "bottomsheet.info.time.template.years", "{0}年前" },
				{ "bottomsheet.info.time.template.months", "{0}か月前" },
				{ "bottomsheet.info.time.template.weeks", "{0}週間前" },
				{ "bottomsheet.info.time.template.days", "{0}日前" },
				{ "bottomsheet.info.time.template.hours", "{0}時間前" },
				{ "bottomsheet.info.time.template.minutes", "{0}分前" },
				{ "bottomsheet.info.time.template.year", "1年前" },
				{ "bottomsheet.info.time.template.month", "先月" },
				{ "bottomsheet.info.time.template.week", "先週" },
				{ "bottomsheet.info.time.template.day", "昨日" },
				{ "bottomsheet.info.time.template.halfday", "今日" },
				{ "bottomsheet.info.time.template.hour", "1時間前" },
				{ "bottomsheet.info.time.template.minute", "1分前" },
				
				{ "bottomsheet.asr.title.text", "前回読んでいたページ" },				
				{ "bottomsheet.asr.close.text", "閉じる" },			
			    
				{ "imagebottomsheet.header.message", "複数のデバイスで読みますか？" },
				{ "imagebottomsheet.subheader.message", "引き続き読書を始めるページを選択してください。"},
				{ "imagebottomsheet.subheader.message.location", "引き続き読書を始める位置を選択してください。"},
				{ "imagebottomsheet.button.header.msg.format.local.page", "ページ{0}にとどまる" },
				{ "imagebottomsheet.button.header.msg.format.local.location", "位置{0}にとどまる" },
				{ "imagebottomsheet.button.header.msg.format.goto.page", "ページ{0}に移動" },
				{ "imagebottomsheet.button.header.msg.format.goto.location", "位置{0}に移動" },
				{ "imagebottomsheet.button.subheader.msg.format", "使った端末: {0}" },
				{ "imagebottomsheet.info.default.localstate.devicename", "この端末" },
				{ "imagebottomsheet.info.default.mrprstate.devicename", "別の端末" },
				{ "imagebottomsheet.asr.title.text", "前回読んでいたページ" },				
				{ "imagebottomsheet.asr.close.text", "閉じる" }
				};
	}
}
