package com.amazon.ebook.readersharing.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

/**
 * Japanese variant of the reader-sharing resource bundle. It holds the dialog strings, and also
 * the layout metrics, fonts, borders and icons that the sharing dialogs read by key.
 * Locale-neutral values such as sizes and assets are repeated here, so a change to one of them has
 * to be made in every locale variant that defines it.
 */
public class SharingResources_ja
extends KindleResourceBundle {

	/**
	 * Loads the sharing icons and fills the default contents of this bundle.
	 */
	public SharingResources_ja() {
		// Each icon is resolved on the classpath relative to this class. Class.getResource yields
		// null when the path is not found. The asset entries below test every icon for null and
		// store an empty ImageIcon in its place, so a missing file gives a blank image instead of
		// a null bundle value.
		ImageIcon facebookEnabledIcon =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
		// This disabled Facebook icon is also reused for the facebook_gr disabled asset key below.
		// Replacing the file therefore changes both entries.
		ImageIcon facebookDisabledIcon =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
		// The enabled and disabled Twitter icons are loaded separately, so each one falls back to
		// an empty ImageIcon on its own if its file is missing.
		ImageIcon twitterEnabledIcon =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
		// This icon has the same null fallback as the enabled Twitter icon above. The disabled
		// icon can be missing while the enabled one is present.
		ImageIcon twitterDisabledIcon =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
		// Weibo icons are used only by the two weibo asset keys. They are loaded unconditionally,
		// whether or not Weibo appears in the display order.
		ImageIcon weiboEnabledIcon =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
		// This icon has the same null fallback as the other network icons.
		ImageIcon weiboDisabledIcon =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
		// This header image is stored under share.dialog.asset.goodreads, not under a
		// header-specific key. Code that reads the Goodreads asset receives this picture.
		ImageIcon headerLogoImage =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));
		// This generic profile placeholder backs share.dialog.asset.default_profile. The Goodreads
		// entry has its own placeholder, loaded next.
		ImageIcon fb_defaultProfileImage =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
		// This placeholder backs share.dialog.asset.goodreads.default_profile. It is separate from
		// the generic one, so either file can be swapped without affecting the other.
		ImageIcon gr_defaultProfileImage =
				ImageUtils.loadImageIcon(
						this.getClass().getResource(
								"/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));
		
		CONTENTS_DEFAULT = new Object[][] {
				// Generic strings
				{ "share.dialog.empty_string",                        ""},  

				// The dialog title.
				{ "share.menu.dialog.title",                        "シェア"},
				{ "share.menu.dialog.title.book",                   "シェア"},
				{ "share.menu.dialog.title.selection", "選択内容をシェア"},
				{ "share.menu.dialog.title.note",        "メモをシェア"},
				{ "share.menu.dialog.title.highlight",   "引用文をシェア"},

				// Menu item names.
				{ "share.menu.action.name.email",       "Eメール"},
				{ "share.menu.action.name.wechat",      "WeChat"},
				{ "share.menu.action.name.weibo",       "微博"},
				{ "share.menu.action.name.goodreads",   "Goodreads"},
				{ "share.menu.action.name.facebook",    "Facebook"},
				{ "share.menu.action.name.twitter",     "Twitter"},

				// The dialog padding.
				{ "share.dialog.global.padding",          new Integer(pixVal(6.8f))},
				// The dialog border.
				{ "share.dialog.border",                  new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0, pixVal(6.79f))},
				// The width of the dialog.
				{ "share.dialog.width",                   new Integer(pixVal(231.49f))},
				// The width padding.
				{ "share.dialog.width.padding",                   new Integer(pixVal(26.1f))},
				// The height of the dialog specified as a percentage.
				{ "share.dialog.height_percent",          new Integer(50)},
				// The height of the share.dialog.header components.
				{ "share.dialog.header.height",           new Integer(pixVal(23.1f))},
				// The height of the command bar.
				{ "share.dialog.commandbar.height",       new Integer(pixVal(27.12f))},

				// The information text displayed just below the dialog header.
				{ "share.dialog.info.updating",           "設定を更新中..."},
				{ "share.dialog.info.error",              "ソーシャルネットワークの設定を取得できません。後でもう一度お試しください。"},
				{ "share.dialog.info.select",             "ソーシャルネットワークを選択してください。"},
				{ "share.dialog.info.message_length",     "メッセージが長すぎます。字数制限に収まるまで短くしてください。"},
				{ "share.dialog.info.share",              "投稿には紹介した本の無料プレビューが表示されます。"},
				{ "share.dialog.info.share.quote",        "投稿には本の引用文と無料プレビューが表示されます。"},
				{ "share.dialog.info.share.quote.weibo",  "引用文が最後まで表示されない場合もあります。メッセージには本へのリンクも表示されます。"},
				// Localized per social network.
				{ "share.dialog.info.connect.quote",      "{0,select,facebook_gr {Facebookの設定を読み込み中...} facebook {Facebookの設定を読み込み中...} twitter {Twitterの設定を読み込み中...} weibo {微博の設定を読み込み中...} other {設定を読み込み中...}}"},

				// The font used for the information text.
				{ "share.dialog.info.font",                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
				// The height of the information text when displayed in portrait mode.
				{ "share.dialog.info.height.portrait",        new Integer(pixVal(31.53f))},
				// The height of the information text when displayed in landscape mode.
				{ "share.dialog.info.height.landscape",       new Integer(pixVal(11.53f))},

				// The share.dialog.share button label.
				{ "share.dialog.share.button.label", "シェア"},

				// The style of the highlighted text.
				{ "share.dialog.selected_text.font.style",    new Integer(Font.PLAIN)},
				// The size of the highlighted text.
				{ "share.dialog.selected_text.font.size",     new Integer(8)},
				// The maximum number of lines of selected text to display before truncating.
				{ "share.dialog.selected_text.lines.count",    new Integer(2)},
				// The format for the snippet text message.  {0} = the share.dialog.selected_text.
				{ "share.dialog.selected_text.format",        "「{0}」"},
				{ "share.dialog.selected_text.format.leading",    "“{0}"},
				{ "share.dialog.selected_text.format.trailing",    "{0}”"},
				// The text header/footer displayed at the beginning and the end of the quote
				{ "share.dialog.selected_text.quote.open", new String("「")},
				{ "share.dialog.selected_text.quote.close", new String("」")},

				// The padding between individual lines of the snippet text.
				{ "share.dialog.selected_text.line.padding",  new Integer(pixVal(2.37f))},
				// The font used for note text.
				{ "share.dialog.note.font.portrait",          FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				{ "share.dialog.note.font.landscape",         FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				// The number of rows in the note textarea.
				{ "share.dialog.note.area.rows.portrait",     new Integer(4)},
				{ "share.dialog.note.area.rows.landscape",    new Integer(2)},
				// The number of columns in the note textarea.
				{ "share.dialog.note.area.columns",           new Integer(1)},
				// The border to draw around the scroll pane.
				{ "share.dialog.note.scroll.border",          new LineBorder(KindleColor.BLACK, 2, false)},
				// The height of the share.dialog.note.scroll pane when displayed in portrait mode.
				{ "share.dialog.note.scroll.height.portrait",  new Integer(pixVal(51.6f))},
				// The height of the share.dialog.note.scroll pane when displayed in landscape mode.
				{ "share.dialog.note.scroll.height.landscape", new Integer(pixVal(30.2f))},

				// The font used for the character count.
				{ "share.dialog.character_count.font",         FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
				// The format for the character count message.  Parameter {0} = the number of characters remaining.
				{ "share.dialog.character_count.message",   "{1,select,false{{0,plural,=0 {残り{0,number,integer}文字。}one {残り{0,number,integer}文字。}other {残り{0,number,integer}文字。}}}other {メッセージが制限文字数を超えています。 {0,plural,=0 {続行するには{0,number,integer}文字削除してください。 }one {続行するには{0,number,integer}文字削除してください。}other {続行するには{0,number,integer}文字削除してください。}}}}"},
				{ "share.dialog.character_count.format",            "{0}"},
				// The padding that goes at the top and the bottom of the character count area.
				{ "share.dialog.character_count.format.padding.top.portrait",    new Integer(pixVal(2.0f))},
				{ "share.dialog.character_count.format.padding.top.landscape",   new Integer(pixVal(1.0f))},
				{ "share.dialog.character_count.format.padding.bottom.portrait", new Integer(pixVal(2.0f))},
				{ "share.dialog.character_count.format.padding.bottom.landscape", new Integer(pixVal(0.0f))},
				// The height of the character count area.
				{ "share.dialog.character_count.format.height.portrait",         new Integer(pixVal(9.0f))},
				{ "share.dialog.character_count.format.height.landscape",        new Integer(pixVal(6.0f))},

				// The character limit for the note field.  Use 'share' as the default limit.
				{ "share.dialog.code_point.limit.share.maximum",  new Integer(-1)},               // receives maximum
				{ "share.dialog.code_point.limit.twitter",        new Integer(78)},
				{ "share.dialog.code_point.limit.weibo",          new Integer(140)},
				{ "share.dialog.code_point.limit.facebook",       new Integer(-1)},               // no character limit, return -1
				{ "share.dialog.code_point.limit.facebook_gr",    new Integer(-1)},               // no character limit, return -1

				// Special limits for Weibo.
				{ "share.dialog.code_point.limit.weibo.minimum",  new Integer(20)},
				{ "share.dialog.code_point.limit.weibo.aux",      new Integer(20)},
				{ "share.dialog.code_point.limit.weibo.short_url.maximum", new Integer(25)},

				// The share.dialog.title displayed at the top of the dialog.
				{ "share.dialog.title.share",             "シェア"},
				{ "share.dialog.title.goodreads",         "Goodreads"},
				{ "share.dialog.title.email",             "Eメール"},
				{ "share.dialog.title.wechat",            "WeChatでシェア"},
				{ "share.dialog.title.facebook",          "Facebookでシェア"},
				{ "share.dialog.title.twitter",           "Twitterでシェア"},
				{ "share.dialog.title.weibo",             "微博でシェア"},

				{ "share.dialog.title.icon.space", 	  new Integer(pixVal(5.42f))},

				// The title of the web blocked dialog when connecting to a social network.
				{ "share.dialog.social.connect.web.blocked.title", "ウェブブラウザの使用を制限中"},

				// The share.dialog.title displayed at the top of the dialog.
				{ "share.dialog.title.goodreads.progress", "Goodreadsで進捗状況をシェア"},
				// An opening quote character of the share.dialog.quote label
				{ "share.dialog.quote.text",			"\""},

				// The text added to the Twitter field (to be followed by some quoted text), and its defaults
				{ "share.dialog.twitter.book.text.title",		"おすすめの本 - “{0}”"},
				{ "share.dialog.twitter.book.default.text",	"おすすめの本"},
				{ "share.dialog.twitter.quote.default.text",	"おすすめの一節"},	// twitter quote share.dialog.quote default text

				// SHARE: the padding space between the dialog border and the components
				{ "share.dialog.email.dialog.padding",                   	new Integer(pixVal(11.06f))},
				// SHARE: the padding space between the dialog content container and its bounding box
				{ "share.dialog.email.dialog.content.padding.border",          new EmptyBorder(0, pixVal(11.06f), 0, pixVal(11.06f))},
				// SHARE: the string representing the send button
				{ "share.dialog.email.send.button.name",			"送信"},
				// SHARE: the string representing the cancel button
				{ "share.dialog.email.cancel.button.name",			"キャンセル"},
				// SHARE: the width of an email snippet
				{ "share.dialog.email.snippet.width.portrait",				new Integer(pixVal(211.54f))},
				{ "share.dialog.email.snippet.width.landscape",				new Integer(pixVal(500f))},
				// SHARE: the rigid between the share.dialog.title label and the edit/add label
				{ "share.dialog.email.snippet.titlepanel.rigit.dimension",				new Dimension(pixVal(5f),0)},
				// SHARE: the border of the panel containing the edit/add buttons
				{ "share.dialog.email.snippet.titlepanel.button.border",			BorderFactory.createMatteBorder(0, 0, pixVal(1.0f), 0, KindleColor.black)},
				{ "share.dialog.email.snippet.titlepanel.border",								BorderFactory.createEmptyBorder(0, 0, pixVal(5.29f), 0)},
				{ "share.dialog.email.snippet.titlepanel.dimension",						new Dimension(pixVal(211.6f), pixVal(10.34f))},
				{ "share.dialog.email.snippet.title.border",                        BorderFactory.createEmptyBorder(pixVal(7.7f), 0, 0, 0)},
				// SHARE: the name of the recipients
				{ "share.dialog.email.snippet.title.name.recipients",			"送信先:"},
				// SHARE: the name of the subject
				{ "share.dialog.email.snippet.title.name.subject",			"件名:"},
				// SHARE: the name of the message
				{ "share.dialog.email.snippet.title.name.message",			"カスタムメッセージ:"},
				// SHARE: the prefix string for the edit label
				//		 Value Idx 0 represents the current field, which is the recipient
				//		 Value Idx 1 represents whether or not there are any recipients
				{ "share.dialog.email.snippet.title.action.name",	"{0,select,recipients {{1,select,true {編集} other {追加}}} other {編集}}"},
				// SHARE: the email_snippet of the email book snippet
				{ "share.dialog.email.snippet.content.book.message",				"こんにちは。この本をあなたにおすすめします。感想を聞かせてください。"},
				// SHARE: the email_snippet of the email quote snippet
				{ "share.dialog.email.snippet.content.quote.message",				"今私が読んでいる本の一節を紹介します。"},
				// SHARE: the number of lines in the message box of the Email book snippet
				{ "share.dialog.email.snippet.content.numOfLines.message.portrait",		new Integer(5)},
				{ "share.dialog.email.snippet.content.numOfLines.message.landscape",		new Integer(4)},
				// SHARE: the number of lines in the subject box of the Email book snippet
				{ "share.dialog.email.snippet.content.numOfLines.subject.portrait",		new Integer(1)},
				{ "share.dialog.email.snippet.content.numOfLines.subject.landscape",			new Integer(1)},
				// SHARE: the border for the email snippet
				{ "share.dialog.email.snippet.generic.border",               		    BorderFactory.createEmptyBorder(pixVal(7.7f), 0, pixVal(7.7f), 0)},
				// SHARE: the divider used to separate two containers
				{ "share.dialog.email.snippet.divider",														new MatteBorder(0, 0, pixVal(0.49f), 0, new Color(0xDDDDDD))},
				// SHARE: the e-mail book subject
				{ "share.dialog.email.snippet.content.book.subject",												"おすすめの本 - 「{0}」"},
				// SHARE: the e-mail quote subject
				{ "share.dialog.email.snippet.content.quote.subject",												"おすすめの一節"},
				// SHARE: the label of the "send to me" checkbox
				{ "share.dialog.email.snippet.content.sendtome",        			"自分にもコピーを送信"},
				// SHARE: the number of lines for the recipients
				{ "share.dialog.email.snippet.content.numOfLines.recipients.portrait",  new Integer(2)},
				{ "share.dialog.email.snippet.content.numOfLines.recipients.landscape",  new Integer(2)},
				// SHARE: the dimensions of the checkbox
				{ "share.dialog.email.snippet.sendtome.checkbox.dimension",                   		 			new Dimension(pixVal(18.75f), pixVal(18.75f))},
				// SHARE: the border and insets of the panel
				{ "share.dialog.email.snippet.sendtome.panel.border",                   		 			 BorderFactory.createEmptyBorder(pixVal(6.74f), 0, pixVal(6.74f), 0)},
				{ "share.dialog.email.snippet.sendtome.panel.insets",                   		 			 new Insets(pixVal(6.74f), 0, pixVal(6.74f), 0)},
				// SHARE: the dimensions of the rigid
				{ "share.dialog.email.snippet.sendtome.rigid",                                                 	new Dimension(pixVal(3.85f), 0)},
				// SHARE: the font size of the string
				{ "share.dialog.email.snippet.sendtome.font", 		FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
				// SHARE: the number of lines for the string
				{ "share.dialog.email.snippet.sendtome.numOfLines", 				new Integer(1)},
				{ "share.dialog.email.snippet.sendtome.label.width",				new Integer(pixVal(182f))},
				// SHARE: the string suffix that represents more recipients
				{ "share.dialog.email.snippet.recipients.more", "{0}{1,plural,=0 {} one {… 他{1,number,integer}人} other {… 他{1,number,integer}人}}"},
				// SHARE: the font size of the emails
				{ "share.dialog.email.snippet.emails.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
				// SHARE: the share.dialog.title label font start
				{ "share.dialog.email.snippet.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
				// SHARE: the font size of the Email string
				{ "share.dialog.email.snippet.content.font", 		FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				// SHARE: the border for the Email disclaimer
				{ "share.dialog.email.snippet.disclaimer.border", 		  BorderFactory.createCompoundBorder(new LineBorder(new Color(0xDDDDDD), pixVal(0.49f)), new EmptyBorder(pixVal(7.22f), pixVal(19.24f), pixVal(7.22f), pixVal(19.24f)))},
				// SHARE: font size of disclaimer
				{ "share.dialog.email.snippet.disclaimer.font",				FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
				// SHARE: rigid between disclaimer and edit/add panel
				{ "share.dialog.email.snippet.disclaimer.rigid",			new Dimension(0, pixVal(7.7f))},
				// the height of the disclaimer (share)
				{ "share.dialog.email.snippet.disclaimer.height", new Integer(pixVal(32.46f))},
				// the height of the disclaimer (share quote)
				{ "share.dialog.email.snippet.disclaimer.height.quote", new Integer(pixVal(42.31f))},
				// the title of the dialog
				{ "editing.dialog.title",			"{0,select,recipients {{1,select,true {送信先を編集} other {送信先を追加}}} subject {件名を編集} other {カスタムメッセージを編集}}"},
				// close button name
				{ "editing.dialog.close.name",			"閉じる"},
				// message edit title
				{ "editing.dialog.title.message",			"メッセージを編集"},
				// subject edit title
				{ "editing.dialog.title.subject",			"件名を編集"},
				// recipients edit title
				{ "editing.dialog.title.recipients.edit",			"受信者を編集"},
				// recipients add title
				{ "editing.dialog.title.recipients.add",			"受信者を追加"},
				// the save button name
				{ "editing.dialog.button.save.name",			"保存"},
				// the close button name
				{ "editing.dialog.button.close.name",			"閉じる"},
				// the cancel button name
				{ "editing.dialog.button.cancel.name",			"キャンセル"},
				// the width padding
				{ "editing.dialog.dimension.width.padding", 				new Integer(pixVal(20f))},
				// the height of the dialog when portrait
				{ "editing.dialog.dimension.height.portrait",		new Integer(pixVal(156.23f))},
				// the height of the dialog when landscape
				{ "editing.dialog.dimension.height.landscape",			new Integer(pixVal(105f))},
				// width padding used for scroll bar 
				{ "editing.dialog.scrollbar.width.padding", 				new Integer(pixVal(10f))},
				// the height of the scroll bar when portrait
				{ "editing.dialog.scrollbar.height.portrait",		new Integer(pixVal(96.16f))},
				// the height of the scroll bar when landscape
				{ "editing.dialog.scrollbar.height.landscape",			new Integer(pixVal(52.89f))},
				// the height of the scroll bar when portrait (without disclaimer)
				{ "editing.dialog.scrollbar.height.smaller.portrait",		new Integer(pixVal(82.16f))},
				// the height of the scroll bar when landscape (without disclaimer)
				{ "editing.dialog.scrollbar.height.smaller.landscape",			new Integer(pixVal(41.16f))},
				// the scroll bar border
			    { "editing.dialog.scrollbar.border", new CompoundBorder(BorderFactory.createEmptyBorder(pixVal(5.89f), pixVal(12.02f), pixVal(5.89f), pixVal(12.02f)), BorderFactory.createMatteBorder(1, 1, 1, 1, KindleColor.black))},  
				// the max number of lines of subject when portrait
		        { "editing.dialog.description.maxNumOfLines.portrait", new Integer(2)},
				// the max number of lines of subject when landscape
				{ "editing.dialog.description.maxNumOfLines.landscape", new Integer(1)},
				// the width of the dialog
				{ "editing.dialog.dimension.width", new Integer(pixVal(235.58f))},
				// the border for the edit field
				{ "editing.dialog.description.border", BorderFactory.createEmptyBorder(pixVal(5.89f), pixVal(12.02f), 0, pixVal(12.02f))},
				// the size of the description label
				{ "editing.dialog.description.width", new Integer(pixVal(211.54f))},
				// the font size of the description
				{ "editing.dialog.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				// the font size of the disclaimer
				{ "editing.dialog.disclaimer.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
				// border of disclaimer
				{ "editing.dialog.disclaimer.border",  BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(12.02f))},
				// the quote string used in the email disclaimer
				{ "email.share.disclaimer.quote", "このEメールには本の引用文と無料プレビューが表示されます。"},
				// the string used in the email disclaimer
				{ "email.share.disclaimer", "このEメールには無料プレビューが表示されます。"},

				// the height of the disclaimer (portrait)
				{ "editing.dialog.disclaimer.height.portrait", new Integer(pixVal(31.53f))},
				// the height of the disclaimer (landscape)
				{ "editing.dialog.disclaimer.height.landscape", new Integer(pixVal(11.53f))},

				// the widt padding used for wechat share dialog container
				{ "share.dialog.wechat.content.text.width.padding", new Integer(pixVal(16f))},
				// content area border dimentions
				{ "share.dialog.wechat.content.border", new Insets(pixVal(7.22f), pixVal(12.02f), 0, pixVal(12.02f))},
				// wechat sharing instruction string
				{ "share.dialog.wechat.content.instructions.text", "WeChatアプリでQRコードをスキャンして この本を友達にシェアできます。"},
				// font size of instruction text
				{ "share.dialog.wechat.content.instructions.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				// loading string for the QR code
				{ "share.dialog.wechat.content.loading.text", "WeChatにQRコードを読み込み中..."},
				// the font of the loading string
				{ "share.dialog.wechat.content.loading.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				// QR code image width
				{ "share.dialog.wechat.content.qrcode.width", new Integer(pixVal(110.58f))},
				// QR code image height
				{ "share.dialog.wechat.content.qrcode.height", new Integer(pixVal(86.54f))},
				// The qrcode label border.
				{ "share.dialog.wechat.content.qrlabel.border", new Insets(pixVal(28.85f), 0, pixVal(28.85f), 0)},
				{ "share.dialog.wechat.maxRows", new Integer(3)},

				// the dimensions of the "add" icon
				{ "email.recipients.dialog.add.icon.dimension",	new Dimension(pixVal(9.62f), pixVal(9.62f))},
				// dimensions of the "add" icon mouse area
				{ "email.recipients.dialog.add.icon.insets",	new Insets(pixVal(3.86f),pixVal(1.93f),pixVal(1.93f),pixVal(1.93f))},
				{ "email.recipients.dialog.add.icon.rect",	new Rectangle(0, pixVal(1.93f), pixVal(13.47f), pixVal(13.47f))},
				// the "add" icon enabled
				{ "email.recipients.dialog.add.icon.enabled",		"/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"},
				// the "add" icon disabled
				{ "email.recipients.dialog.add.icon.disabled",		"/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png"},
				// the "add" icon XOR image
				{ "email.recipients.dialog.add.icon.xor",		"/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"},
				// the global padding within the dialog
				{ "email.recipients.dialog.globalpadding",     	new Integer(pixVal(11.06f))},
				// the thickness of the border
				{ "email.recipients.dialog.border.thickness",   new Integer(pixVal(1.21f))},
				// the y location of the dialog when portrait
				{ "email.recipients.dialog.y.portrait",     	new Integer(pixVal(11.06f))},
				// the y location (extra inset) of the dialog when landscape
				{ "email.recipients.dialog.y.landscape",     	new Integer(pixVal(21.64f))},
				// the width of the panel
				{ "email.recipients.dialog.width",     		new Integer(pixVal(235.58f))},
				// the height of the panel when portrait
				{ "email.recipients.dialog.height.portrait",			new Integer(pixVal(201.93f))},
				// the height of the panel when landscape
				{ "email.recipients.dialog.height.landscape",			new Integer(pixVal(90.39f))},

				// the save button name
				{ "email.recipients.dialog.button.save.name",			"保存"},
				// the cancel button name
				{ "email.recipients.dialog.button.cancel.name",			"キャンセル"},
				// the close button name
				{ "email.recipients.dialog.button.close.name",			"閉じる"},

				{ "email.recipients.dialog.add.recipient",			"送信先を追加"},
				{ "email.recipients.dialog.input.container.border",			BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(6.74f),pixVal(12.02f),pixVal(6.74f),pixVal(12.02f)), BorderFactory.createMatteBorder(0, 0, pixVal(0.97f), 0, KindleColor.black))},
				{ "email.recipients.dialog.input.panel.text",		"Ｅメールアドレスを入力"},
				{ "email.recipients.dialog.input.panel.text.font",			FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				{ "email.recipients.dialog.input.panel.color.instruction",			KindleColor.GRAY_05},
				{ "email.recipients.dialog.input.panel.color.text",			KindleColor.BLACK},
				{ "email.recipients.dialog.input.panel.border",			BorderFactory.createEmptyBorder(0, 0, pixVal(2.41f), pixVal(1.93f))},
				{ "email.recipients.dialog.input.button.border",			BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(1.93f), pixVal(0.0f), pixVal(13.95f))},

				{ "email.addressbook.dialog.maxrows.landscape", new Integer(4)},
				{ "email.addressbook.dialog.maxrows.portrait", new Integer(9)},
				{ "email.addressbook.dialog.maxrows.landscape.withKeyboard",	new Integer(1)},
				{ "email.addressbook.dialog.maxrows.portrait.withKeyboard",		new Integer(4)},
				{ "email.addressbook.dialog.border",            BorderFactory.createEmptyBorder(0, 0, 0, 0)},
				{ "email.addressbook.panel.border.portrait",           	BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(1.93f))},
				{ "email.addressbook.panel.border.padding.portrait",	BorderFactory.createEmptyBorder(0, pixVal(12.02f), pixVal(12.02f), pixVal(1.93f))},
				{ "email.addressbook.panel.border.landscape",                   	BorderFactory.createEmptyBorder(pixVal(6.25f), pixVal(12.02f), pixVal(16.35f), pixVal(1.93f))},
				{ "email.addressbook.panel.border.padding.landscape",          		BorderFactory.createEmptyBorder(pixVal(9.86f), pixVal(12.02f), 0, pixVal(1.93f))},
				{ "email.addressbook.button.panel.border",       	 BorderFactory.createEmptyBorder(pixVal(5.29f), pixVal(2.89f), pixVal(5.29f), pixVal(1.93f))},
				{ "email.addressbook.checkbox.size",               	  new Dimension(pixVal(13.47f), pixVal(13.47f))},
				{ "email.addressbook.checkbox.padding.rigid",                   new Dimension(0, pixVal(1.93f))},
				{ "email.addressbook.checkbox.text",				"Eメールアドレスを選択"},
				{ "email.addressbook.options.text",					"オプション"},
				{ "email.addressbook.option.icon.disabled",				"/com/amazon/ebook/reader/assets/cab_more_disabled.png"},
				{ "email.addressbook.option.icon.size",      new Dimension(pixVal(13.47f), pixVal(13.47f))},
				{ "email.addressbook.option.icon.gap",                      new Integer(pixVal(1.93f))},
				{ "email.addressbook.option.buttons.edit",				"編集"},
				{ "email.addressbook.option.buttons.delete",				"削除"},
				{ "email.addressbook.option.dialog.edit.options",	new String[] {"キャンセル", "保存"}},
				{ "email.addressbook.option.dialog.edit.title", 	"Ｅメールアドレスを編集"},
				{ "email.addressbook.option.dialog.delete.options",	new String[] {"キャンセル", "削除"}},
				{ "email.addressbook.option.dialog.delete.title", 	"Eメールアドレスを削除"},
				{ "email.addressbook.option.dialog.delete.message", "Ｅメールアドレスのリストから{0}を削除してよろしいですか?"},

				{ "email.addressbook.error.dialog.exceedLimit.title", "Eメールアドレスの上限"},
				{ "email.addressbook.error.dialog.exceedLimit.message", "Kindleに保存できるEメールアドレスの最大数（{0,plural,=0 {} one {{0,number,integer}個} other {{0,number,integer}個}}に達しました。新しいEメールアドレスを追加するには、既存のEメールアドレスをどれか削除してください。"},
				{ "email.addressbook.error.dialog.exceedLimit.options",	new String[] {"閉じる"}},

				{ "email.addressbook.cell.address.font",	FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

				{ "share.dialog.social_network.label",    "ここでシェア:"},
				{ "share.dialog.social_network.goodreads.label", "ここでもシェア:"},
				{ "share.dialog.social_network.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
				{ "share.dialog.social_network.label.padding", new Integer(pixVal(1.36f))},
				{ "share.dialog.social_network.padding.portrait",  new Integer(pixVal(6.8f))},
				{ "share.dialog.social_network.padding.landscape", new Integer(pixVal(5.1f))},
				{ "share.dialog.reading_progress.pause",     ". "},

				{ "share.dialog.social_network.label.twitter",      "Twitter"},
				// Labels for both Facebook and Facebook Graph
				{ "share.dialog.social_network.label.facebook",     "Facebook"},
				{ "share.dialog.social_network.label.facebook_gr",  "Facebook"},
				{ "share.dialog.social_network.label.weibo",        "微博"},
				{ "share.dialog.social_network.label.goodreads",        "GoodReads"},

				{ "share.dialog.checkbox.dimensions",   	      new Dimension(pixVal(18.64f), pixVal(18.64f))},
				{ "share.dialog.checkbox.offset.y",				new Integer(pixVal(5.76f))},
				{ "share.dialog.checkbox.padding.x",			new Integer(pixVal(3.39f))},
				{ "share.dialog.checkbox.icon.padding.x",		new Integer(pixVal(1.36f))},

				{ "share.dialog.social_network.display.order", new SocialNetwork.SocialNetworkType[] {
					SocialNetwork.SocialNetworkType.ldF,
					SocialNetwork.SocialNetworkType.ldG,
					SocialNetwork.SocialNetworkType.ldE,
					SocialNetwork.SocialNetworkType.ldH,
				}},

				// Asset resources
				{ "share.dialog.asset.facebook.enabled",    facebookEnabledIcon != null ? facebookEnabledIcon : new ImageIcon()},
				{ "share.dialog.asset.facebook.disabled",   facebookDisabledIcon != null ? facebookDisabledIcon : new ImageIcon()},
				{ "share.dialog.asset.facebook_gr.enabled",    facebookEnabledIcon != null ? facebookEnabledIcon : new ImageIcon()},
				{ "share.dialog.asset.facebook_gr.disabled",   facebookDisabledIcon != null ? facebookDisabledIcon : new ImageIcon()},
				{ "share.dialog.asset.twitter.enabled",     twitterEnabledIcon != null ? twitterEnabledIcon : new ImageIcon()},
				{ "share.dialog.asset.twitter.disabled",    twitterDisabledIcon != null ? twitterDisabledIcon : new ImageIcon()},
				{ "share.dialog.asset.weibo.enabled",       weiboEnabledIcon != null ? weiboEnabledIcon : new ImageIcon()},
				{ "share.dialog.asset.weibo.disabled",      weiboDisabledIcon != null ? weiboDisabledIcon : new ImageIcon()},
				{ "share.dialog.asset.goodreads", headerLogoImage != null ? headerLogoImage : new ImageIcon()},
				{ "share.dialog.asset.default_profile", fb_defaultProfileImage != null ? fb_defaultProfileImage : new ImageIcon()},
				{ "share.dialog.asset.goodreads.default_profile", gr_defaultProfileImage != null ? gr_defaultProfileImage : new ImageIcon()},

				// share.dialog.asset.profile.dimensions
				{ "share.dialog.asset.profile.dimensions",   new Dimension(pixVal(20.34f), pixVal(20.34f))},                           
				// share.dialog.asset.network.dimensions
				{ "share.dialog.asset.network.dimensions",   new Dimension(pixVal(10.85f), pixVal(10.85f))},                           

				// Share specific pillows with defaults.
				{ "share.pillow.message.connected", "接続済み"},
				{ "share.pillow.message.connected.timeout", new Integer(3000)},
				{ "share.pillow.message.connected.delay", new Integer(0)},
				{ "share.pillow.message.share.success", "メッセージをシェアしています"},
				{ "share.pillow.email.share.success", "Eメールを送信しています"},

				// Errors
				{ "share.error.dialog.title",                                "エラー"},
				{ "share.error.dialog.message",                              "メッセージ送信中に問題が発生しました。後でもう一度お試しください。"},
				{ "share.error.dialog.generic.message",                      "問題が発生しました。後でもう一度お試しください。"},
				{ "share.error.dialog.message.forbidden",       "申し訳ありません。この本をシェアする際に問題が発生しました。AmazonアカウントにリンクされているEメールアドレスが正しいか確認してください。"},
				{ "share.error.dialog.title.forbidden",         "エラー"},
				{ "share.error.dialog.limit.individual.title",   "シェアできません"},
				{ "share.error.dialog.limit.individual.message", "選択した抜粋は長すぎるためシェアできません。選択箇所を短くしてから、もう一度お試しください。"},
				{ "share.error.dialog.limit.total.title",       "シェアできません"},
				{ "share.error.dialog.limit.total.message",     "この本でシェアできる抜粋の上限に達しました。代わりにこの本を友達にすすめすることができます。ご活用ありがとうございます。"},

				// Reading Progress
				{ "share.progress.dialog.book.shelved.text",	"本は「今読んでいる本」の本棚に追加されます"},
				{ "share.progress.dialog.percentage.done.msg",	new MessageFormat("{0,number,percent}読了")},
				{ "share.progress.dialog.information.text.messageformat", new MessageFormat("{0}～{1}")},
				{ "share.progress.dialog.social_network.text.messageformat", new MessageFormat("{0} {1}")},
				{ "share.progress.bar.dimensions", new Dimension(pixVal(70.34f), pixVal(8.34f))}, 
				{ "share.progress.bar.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				{ "share.progress.dialog.info.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
				{ "share.progress.bar.insets", new Insets(pixVal(2.0f), pixVal(0.417f), pixVal(2.0f), pixVal(3.0f))},
		};
	}
}
