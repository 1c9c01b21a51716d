/*
 * Supplies the Japanese strings, language names, fonts, borders, sizes and check-mark icons for
 * the translator plugin's UI as a key/value table built in the constructor of a
 * KindleResourceBundle subclass. Every key is set in CONTENTS_DEFAULT, while the three fields
 * named after screen sizes are given empty tables.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Declares no fields or methods of its own and only assigns tables it inherits from
 * KindleResourceBundle.
 */
public class TranslatorResources_ja
  extends KindleResourceBundle
{
  /**
   * pixVal and createImageIcon are not declared here, so they come from KindleResourceBundle. All
   * values are built each time an instance is constructed, so every new instance calls
   * FontCache.getInstance().getFont, BorderFactory and createImageIcon again and passes each size
   * through pixVal again.
   */
  public TranslatorResources_ja()
  {
    // Each row is a pair of a String key and its value. The values are Strings, String arrays of
    // language tags, fonts, Integers, Dimensions, Swing borders, a KindleColor or image icons, so
    // a reader must cast a value to the type it expects. The four supported.language.tags lists
    // share sixteen tags, from zh-cn to es. The withrtl lists put ar first, and the et lists
    // append af, ca, is, sw, sv and cy, which gives 16, 17, 22 and 23 tags.
    // language.dropdown.arrow is a pattern whose {0} slot takes a name, followed by two
    // non-breaking spaces and a down arrow.
    this.CONTENTS_DEFAULT = new Object[][] { { "selection.action.name", "翻訳" }, { "dialog.title", "翻訳" }, { "options.from", "元の言語:" }, { "options.to", "翻訳言語:" }, { "supported.language.tags.dnt.withrtl", new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es" } }, { "supported.language.tags.dnt", new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es" } }, { "supported.language.tags.dnt.withrtl.et", new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy" } }, { "supported.language.tags.dnt.et", new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy" } }, { "default.device.language", "ja" }, { "language.en", "英語" }, { "language.ar", "アラビア語" }, { "language.zh-cn", "簡体中国語" }, { "language.zh-tw", "繁体字中国語" }, { "language.nl", "オランダ語" }, { "language.fr", "フランス語" }, { "language.de", "ドイツ語" }, { "language.it", "イタリア語" }, { "language.ja", "日本語" }, { "language.ko", "韓国語" }, { "language.pt", "ポルトガル語" }, { "language.ru", "ロシア語" }, { "language.es", "スペイン語" }, { "language.fi", "フィンランド語" }, { "language.no", "ノルウェー語" }, { "language.hi", "ヒンディー語" }, { "language.da", "デンマーク語" }, { "language.af", "アフリカーンス語" }, { "language.ca", "カタルーニャ語" }, { "language.is", "アイスランド語" }, { "language.sw", "スワヒリ語" }, { "language.sv", "スウェーデン語" }, { "language.cy", "ウェールズ語" }, { "unknown.source.langugage", "不明" }, { "language.dropdown.arrow", "{0}\u00A0\u00A0▾" }, { "detecting.message", "検出中..." }, { "translating.message", "選択したテキストを翻訳しています…" }, { "translation.no.text.selected", "翻訳するテキストが選択されていません。" }, { "network.disable.airplane.mode.message", "この機能を使用するには機内モードをオフにしてください。" }, { "network.disable.airplane.mode.button", "機内モードをオフにする" }, { "network.turn.on.wireless.message", "この機能を使用するにはワイヤレス接続をオンにしてください。" }, { "network.turn.on.wireless.button", "ワイヤレスをオンにする" }, { "network.waiting.for.connection", "接続を確立中..." }, { "network.not.detected", "ネットワークが検出されませんでした。接続を確認してもう一度お試しください。" }, { "about.message.forwardlink", "翻訳について" }, { "about.message.backlink", "翻訳に戻る" }, { "user.registration.message", "この機能を使用するには、端末を登録する必要があります。今すぐ登録しますか?" }, { "user.registration.link.message", "登録" }, { "user.registration.link.text.color", KindleColor.BLACK }, { "response.cannot.contact.server", "サーバーに接続できません。後でもう一度お試しください。" }, { "response.generic.error", "エラーが発生しました。もう一度お試しください。" }, { "response.unsupported.language", "サポートされていない言語です。Kindleをアップデートすると問題が解決する場合があります。" }, { "translator.button.text.font", FontCache.getInstance().getFont("dialog", 0, 6) }, { "translator.language.button.text.font", FontCache.getInstance().getFont("dialog", 0, 8) }, { "translator.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "translator.registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "translator.registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10) }, { "translator.provider.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "translator.provider.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10) }, { "translator.language.menu.size", new Integer(4) }, { "registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.0F), pixVal(10.0F), pixVal(10.0F), pixVal(10.0F)) }, { "about.translation.border.padding", BorderFactory.createEmptyBorder(pixVal(5.0F), 0, pixVal(5.0F), 0) }, { "translation.text.warning.border.padding", BorderFactory.createEmptyBorder(pixVal(5.0F), 0, pixVal(5.0F), 0) }, { "translation.text.warning.font", FontCache.getInstance().getFont("dialog", 0, 5) }, { "about.translation.underline.border", BorderFactory.createMatteBorder(0, 0, 1, 0, KindleColor.BLACK) }, { "dialog.textarea.dimension.portrait", new Dimension(pixVal(216.0F), pixVal(200.0F)) }, { "dialog.textarea.dimension.landscape", new Dimension(pixVal(310.0F), pixVal(100.0F)) }, { "dialog.textarea.textdisplay.border.padding", BorderFactory.createEmptyBorder(0, pixVal(5.0F), 0, pixVal(5.0F)) }, { "dialog.textarea.viewBorder.padding", new Integer(pixVal(8.0F)) }, { "dialog.textarea.panel.border", BorderFactory.createEmptyBorder(pixVal(5.0F), 0, pixVal(5.0F), 0) }, { "dialog.textarea.displayContainer.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(10.0F), pixVal(10.0F), pixVal(5.0F), pixVal(10.0F)), BorderFactory.createLineBorder(KindleColor.BLACK)) }, { "dialog.language.label.paddingright", new Integer(pixVal(5.0F)) }, { "translator.language.panel.label.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(1.0F)) }, { "translator.language.panel.border", BorderFactory.createEmptyBorder(pixVal(10.0F), pixVal(10.0F), 0, 0) }, { "translator.language.panel.horizontalGap", new Integer(pixVal(3.396F)) }, { "translator.language.panel.verticalGap", new Integer(pixVal(0.0F)) }, { "translator.register.button.size", new Dimension(pixVal(30.0F), pixVal(30.0F)) }, { "translation.kindle.menu.cell.height", new Integer(pixVal(27.85F)) }, { "translation.kindle.menu.seperator.thickness", new Integer(pixVal(0.64F)) }, { "translation.kindle.menu.bottom.margin", new Integer(pixVal(6.79F)) }, { "translator.register.button.size", new Dimension(pixVal(30.0F), pixVal(30.0F)) }, { "provider.dialog.textarea.border", BorderFactory.createEmptyBorder(pixVal(10.0F), pixVal(10.0F), pixVal(10.0F), pixVal(10.0F)) }, { "provider.back.text.border", BorderFactory.createEmptyBorder(pixVal(7.0F), pixVal(10.0F), pixVal(5.0F), pixVal(10.0F)) }, { "back.to.translation.padding", new Integer(pixVal(20.0F)) }, { "translator.menuItem.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png") }, { "translator.menuItem.selected.image.xored", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png") } };
    
    // A table with zero rows, assigned after CONTENTS_DEFAULT, so this class puts no entries in
    // the 600x800_167 field.
    this.CONTENTS_600x800_167 = new Object[0][0];
    // Also left with zero rows, so this class sets nothing specific to the 758x1024_212 field.
    this.CONTENTS_758x1024_212 = new Object[0][0];
    // Also left with zero rows, so this class sets nothing specific to the 1072x1448_300 field.
    this.CONTENTS_1072x1448_300 = new Object[0][0];
  }
}
