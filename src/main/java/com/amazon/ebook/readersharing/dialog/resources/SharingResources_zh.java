/*
 * Supplies the Simplified Chinese text, layout sizes, fonts, borders, colours and icons for the
 * share menu and for the share, email, WeChat, editing and address-book dialogs. The constructor
 * first loads eight classpath images into locals and then fills CONTENTS_DEFAULT in one array
 * initializer, so every icon is loaded before any asset row reads it. Most sizes pass through
 * pixVal. Fonts come from the shared FontCache. Several texts are select/plural patterns kept as
 * plain Strings, while the reading-progress formats are already MessageFormat objects. The
 * social-network order is a fixed SocialNetworkType array.
 */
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
 * Simplified Chinese strings, sizes, fonts, borders and icons for the share, email, editing and
 * address-book dialogs. Every value is supplied through the key/value table CONTENTS_DEFAULT,
 * which the constructor fills. A key that is misspelled or dropped from the table is not supplied
 * by this bundle.
 */
public class SharingResources_zh extends KindleResourceBundle {

    /**
     * The icons are loaded into locals first because the table initializer below refers to them.
     * All fonts, borders, dimensions and icons are built once, when the bundle instance is
     * constructed.
     */
    public SharingResources_zh() {

        // getResource gives null for a path not on the classpath. The table treats a null result
        // here as an empty ImageIcon, so a missing or renamed file leaves a blank icon under the
        // key rather than null. This Facebook pair backs both the facebook and facebook_gr asset
        // keys, so replacing the file changes both entries.
        ImageIcon facebookEnabled = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));

        // The disabled variant falls back on its own, so it can come out blank while the enabled
        // one loads, or the reverse.
        ImageIcon facebookDisabled = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));

        // Like the Facebook pair, the two Twitter states are stored under separate keys and each
        // falls back to an empty ImageIcon on its own.
        ImageIcon twitterEnabled = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));

        // Unlike the Facebook pair, this icon backs only share.dialog.asset.twitter.disabled.
        // Replacing or renaming the file affects just that one entry. When the lookup yields null,
        // that row receives its own new empty ImageIcon, which is built at the moment the table is
        // created. The Twitter code-point limit of 78 and the Twitter titles are separate rows,
        // and they do not depend on whether this image loads.
        ImageIcon twitterDisabled = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));

        // The Weibo pair follows the same rule: each state is null-checked separately in the asset
        // entries.
        ImageIcon weiboEnabled = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));

        // This icon feeds only share.dialog.asset.weibo.disabled. A missing file leaves an empty
        // ImageIcon under that key while weibo.enabled can still hold a real image. The Weibo
        // length values in the table, with a limit of 140, a minimum of 20, an aux value of 20 and
        // a short-URL maximum of 25, are plain Integers and are unaffected by anything loaded
        // here.
        ImageIcon weiboDisabled = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));

        // Used only for share.dialog.asset.goodreads, which falls back to an empty ImageIcon when
        // this is null.
        ImageIcon goodreadsHeader = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));

        // Backs share.dialog.asset.default_profile; the Goodreads placeholder below is a separate
        // file under its own key.
        ImageIcon defaultProfile = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));

        // This is the last image loaded. Because it comes before the CONTENTS_DEFAULT initializer,
        // the asset rows read final values for all eight locals. It backs
        // share.dialog.asset.goodreads.default_profile only, and a null result becomes an empty
        // ImageIcon. Both profile placeholders are paired in the table with
        // share.dialog.asset.profile.dimensions, a fixed square of pixVal(20.34f) per side that is
        // set independently of the image files' own pixel sizes.
        ImageIcon goodreadsDefaultProfile = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));

        // Each row is {key, value}, and the value types differ per key: String, Integer, Font,
        // Border, Insets, Dimension, Rectangle, ImageIcon, String[], MessageFormat and a
        // SocialNetworkType array. A lookup returns whatever object sits here, so changing a
        // value's type (for example turning an Integer size into a String) changes what every
        // reader of that key receives.
        CONTENTS_DEFAULT = new Object[][] {
                { "share.dialog.empty_string", " " },

                // SHARE MENU creation and embedding
                { "share.menu.dialog.title", "分享" },
                { "share.menu.dialog.title.book", "分享" },
                { "share.menu.dialog.title.selection", "分享选择" },
                { "share.menu.dialog.title.note", "分享笔记" },
                { "share.menu.dialog.title.highlight", "分享名言" },
                { "share.menu.action.name.email", "电子邮件" },
                { "share.menu.action.name.wechat", "微信" },
                { "share.menu.action.name.weibo", "微博" },
                { "share.menu.action.name.goodreads", "Goodreads" },
                { "share.menu.action.name.facebook", "Facebook" },
                { "share.menu.action.name.twitter", "Twitter" },

                // SHARE DIALOGS maximum width and height
                { "share.dialog.global.padding", new Integer(pixVal(6.8f)) },
                { "share.dialog.border", new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0, pixVal(6.79f)) },
                { "share.dialog.width", new Integer(pixVal(231.49f)) },
                { "share.dialog.width.padding", new Integer(pixVal(26.1f)) },
                { "share.dialog.height_percent", new Integer(50) },
                { "share.dialog.header.height", new Integer(pixVal(23.1f)) },
                { "share.dialog.commandbar.height", new Integer(pixVal(27.12f)) },

                // SHARE DIALOG messages
                { "share.dialog.info.updating", "正在更新设置..." },
                { "share.dialog.info.error", "无法获取您的社交网络设置。请稍后重试。" },
                { "share.dialog.info.select", "请选择社交网络。" },
                { "share.dialog.info.message_length", "消息过长，请缩短后再分享。" },
                { "share.dialog.info.share", "您的帖子中会包括免费电子书预览。" },
                { "share.dialog.info.share.quote", "您的帖子中会包括您所选定的名言和免费电子书预览。" },
                { "share.dialog.info.share.quote.weibo", "引用的名言可能会被打断以适应屏幕。您的分享消息中会包含此图书的链接。" },
                { "share.dialog.info.connect.quote", "{0,select,"
                        + "facebook_gr {正在加载 Facebook 设置...}"
                        + "facebook {正在加载 Facebook 设置...} " + "twitter {正在加载 Twitter 设置...} "
                        + "weibo {正在加载微博设置...} " + "other {正在加载设置...}" + "}" },
                { "share.dialog.info.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "share.dialog.info.height.portrait", new Integer(pixVal(31.53f)) },
                { "share.dialog.info.height.landscape", new Integer(pixVal(11.53f)) },

                // SHARE DIALOG share button
                { "share.dialog.share.button.label", "分享" },
                { "share.dialog.selected_text.font.style", new Integer(Font.PLAIN) },
                { "share.dialog.selected_text.font.size", new Integer(8) },
                { "share.dialog.selected_text.lines.count", new Integer(2) },
                { "share.dialog.selected_text.format", "“{0}”" },
                { "share.dialog.selected_text.format.leading", "“{0}" },
                { "share.dialog.selected_text.format.trailing", "{0}”" },
                { "share.dialog.selected_text.quote.open", new String("“") },
                { "share.dialog.selected_text.quote.close", new String("”") },
                { "share.dialog.selected_text.line.padding", new Integer(pixVal(2.37f)) },

                { "share.dialog.note.font.portrait", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "share.dialog.note.font.landscape", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "share.dialog.note.area.rows.portrait", new Integer(4) },
                { "share.dialog.note.area.rows.landscape", new Integer(2) },
                { "share.dialog.note.area.columns", new Integer(1) },
                { "share.dialog.note.scroll.border", new LineBorder(KindleColor.BLACK, 2, false) },
                { "share.dialog.note.scroll.height.portrait", new Integer(pixVal(51.6f)) },
                { "share.dialog.note.scroll.height.landscape", new Integer(pixVal(30.2f)) },
                { "share.dialog.character_count.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },

                { "share.dialog.character_count.message",
                        "{1,select,false{"
                                + "{0,plural,=0 {剩余 {0,number,integer} 个字符。}"
                                + "one {剩余 {0,number,integer} 个字符。}"
                                + "other {剩余 {0,number,integer} 个字符。}"
                                + "}"
                                + "}"
                                + "other {"
                                + "消息长度超过限制。"
                                + "{0,plural,=0 {请删除 {0,number,integer} 个字符以继续。}"
                                + "one {请删除 {0,number,integer} 个字符以继续。}"
                                + "other {请删除 {0,number,integer} 个字符以继续。}" + "}" + "}" + "}" },
                { "share.dialog.character_count.format", "{0}" },

                { "share.dialog.character_count.format.padding.top.portrait", new Integer(pixVal(2f)) },
                { "share.dialog.character_count.format.padding.top.landscape", new Integer(pixVal(1f)) },
                { "share.dialog.character_count.format.padding.bottom.portrait", new Integer(pixVal(2f)) },
                { "share.dialog.character_count.format.padding.bottom.landscape", new Integer(pixVal(0f)) },
                { "share.dialog.character_count.format.height.portrait", new Integer(pixVal(9f)) },
                { "share.dialog.character_count.format.height.landscape", new Integer(pixVal(6f)) },
                { "share.dialog.code_point.limit.share.maximum", new Integer(-1) },
                // Twitter limit:
                { "share.dialog.code_point.limit.twitter", new Integer(78) },
                // Sina Weibo limit:
                { "share.dialog.code_point.limit.weibo", new Integer(140) },
                // Facebook limit
                { "share.dialog.code_point.limit.facebook", new Integer(-1) },
                // Facebook GR limit
                { "share.dialog.code_point.limit.facebook_gr", new Integer(-1) },
                // Weibo (Sina) specific constants
                { "share.dialog.code_point.limit.weibo.minimum", new Integer(20) },
                { "share.dialog.code_point.limit.weibo.aux", new Integer(20) },
                { "share.dialog.code_point.limit.weibo.short_url.maximum", new Integer(25) },

                // SHARE DIALOG titles and strings
                { "share.dialog.title.share", "分享" },
                { "share.dialog.title.goodreads", "Goodreads" },
                { "share.dialog.title.email", "电子邮件" },
                { "share.dialog.title.wechat", "分享到微信" },
                { "share.dialog.title.facebook", "分享到 Facebook" },
                { "share.dialog.title.twitter", "分享到 Twitter" },
                { "share.dialog.title.weibo", "分享到微博" },
                { "share.dialog.title.icon.space", new Integer(pixVal(5.42f)) },
                { "share.dialog.social.connect.web.blocked.title", "网页浏览器已锁定" },

                // GOODREADS SHARE DIALOG Strings
                { "share.dialog.title.goodreads.progress", "在 Goodreads 上分享进度" },

                // Twitter strings
                { "share.dialog.quote.text", "\"" },
                { "share.dialog.twitter.book.text.title", "查看本书 - “{0}”" },
                { "share.dialog.twitter.book.default.text", "这本书不妨一读。" },
                { "share.dialog.twitter.quote.default.text", "这句名言不妨一读。" },

                // EMAIL DIALOG details
                { "share.dialog.email.dialog.padding", new Integer(pixVal(11.06f)) },
                { "share.dialog.email.dialog.content.padding.border",
                        new EmptyBorder(0, pixVal(11.06f), 0, pixVal(11.06f)) },
                { "share.dialog.email.send.button.name", "发送" },
                { "share.dialog.email.cancel.button.name", "取消" },
                { "share.dialog.email.snippet.width.portrait", new Integer(pixVal(211.54f)) },
                { "share.dialog.email.snippet.width.landscape", new Integer(pixVal(500f)) },
                { "share.dialog.email.snippet.titlepanel.rigit.dimension", new Dimension(pixVal(5f), 0) },
                { "share.dialog.email.snippet.titlepanel.button.border",
                        BorderFactory.createMatteBorder(0, 0, pixVal(1f), 0, KindleColor.black) },
                { "share.dialog.email.snippet.titlepanel.border",
                        BorderFactory.createEmptyBorder(0, 0, pixVal(5.29f), 0) },
                { "share.dialog.email.snippet.titlepanel.dimension",
                        new Dimension(pixVal(211.6f), pixVal(10.34f)) },
                { "share.dialog.email.snippet.title.border",
                        BorderFactory.createEmptyBorder(pixVal(7.7f), 0, 0, 0) },
                { "share.dialog.email.snippet.title.name.recipients", "收信人：" },
                { "share.dialog.email.snippet.title.name.subject", "主题：" },
                { "share.dialog.email.snippet.title.name.message", "私信:" },
                { "share.dialog.email.snippet.title.action.name",
                        "{0,select,recipients {{1,select,true {编辑} other {添加}}} other {编辑}}" },
                { "share.dialog.email.snippet.content.book.message", "您好，我觉得这本书值得一读，您怎么看？" },
                { "share.dialog.email.snippet.content.quote.message", "嗨，我正在读这本书，想跟您分享一句名言。" },
                { "share.dialog.email.snippet.content.numOfLines.message.portrait", new Integer(5) },
                { "share.dialog.email.snippet.content.numOfLines.message.landscape", new Integer(4) },
                { "share.dialog.email.snippet.content.numOfLines.subject.portrait", new Integer(1) },
                { "share.dialog.email.snippet.content.numOfLines.subject.landscape", new Integer(1) },
                { "share.dialog.email.snippet.generic.border",
                        BorderFactory.createEmptyBorder(pixVal(7.7f), 0, pixVal(7.7f), 0) },
                { "share.dialog.email.snippet.divider",
                        new MatteBorder(0, 0, pixVal(0.49f), 0, new Color(0xDDDDDD)) },
                { "share.dialog.email.snippet.content.book.subject", "查看本书 -“{0}”" },
                { "share.dialog.email.snippet.content.quote.subject", "查看名言" },
                { "share.dialog.email.snippet.content.sendtome", "向我发送副本" },
                { "share.dialog.email.snippet.content.numOfLines.recipients.portrait", new Integer(2) },
                { "share.dialog.email.snippet.content.numOfLines.recipients.landscape", new Integer(2) },
                { "share.dialog.email.snippet.sendtome.checkbox.dimension",
                        new Dimension(pixVal(18.75f), pixVal(18.75f)) },
                { "share.dialog.email.snippet.sendtome.panel.border",
                        BorderFactory.createEmptyBorder(pixVal(6.74f), 0, pixVal(6.74f), 0) },
                { "share.dialog.email.snippet.sendtome.panel.insets",
                        new Insets(pixVal(6.74f), 0, pixVal(6.74f), 0) },
                { "share.dialog.email.snippet.sendtome.rigid", new Dimension(pixVal(3.85f), 0) },
                { "share.dialog.email.snippet.sendtome.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "share.dialog.email.snippet.sendtome.numOfLines", new Integer(1) },
                { "share.dialog.email.snippet.sendtome.label.width", new Integer(pixVal(182f)) },

                { "share.dialog.email.snippet.recipients.more",
                        "{0}{1,plural,=0 {} one {… 其他 {1,number,integer} 人} other {… 其他 {1,number,integer} 人}}" },
                { "share.dialog.email.snippet.emails.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "share.dialog.email.snippet.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "share.dialog.email.snippet.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "share.dialog.email.snippet.disclaimer.border", BorderFactory.createCompoundBorder(
                        new LineBorder(new Color(0xDDDDDD), pixVal(0.49f)),
                        new EmptyBorder(pixVal(7.22f), pixVal(19.24f), pixVal(7.22f), pixVal(19.24f))) },
                { "share.dialog.email.snippet.disclaimer.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "share.dialog.email.snippet.disclaimer.rigid", new Dimension(0, pixVal(7.7f)) },
                { "share.dialog.email.snippet.disclaimer.height", new Integer(pixVal(32.46f)) },
                // For longer quotes:
                { "share.dialog.email.snippet.disclaimer.height.quote", new Integer(pixVal(42.31f)) },

                // EDITING DIALOG details
                { "editing.dialog.title",
                        "{0,select,recipients {{1,select,true {编辑收件人} other {添加收件人}}}" + " subject {编辑主题}"
                                + " other {编辑私信}" + "}" },
                { "editing.dialog.close.name", "关闭" },
                { "editing.dialog.title.message", "编辑消息" },
                { "editing.dialog.title.subject", "编辑主题" },
                { "editing.dialog.title.recipients.edit", "编辑收件人" },
                { "editing.dialog.title.recipients.add", "添加收件人" },
                { "editing.dialog.button.save.name", "保存" },
                { "editing.dialog.button.close.name", "关闭" },
                { "editing.dialog.button.cancel.name", "取消" },
                { "editing.dialog.dimension.width.padding", new Integer(pixVal(20f)) },
                { "editing.dialog.dimension.height.portrait", new Integer(pixVal(156.23f)) },
                { "editing.dialog.dimension.height.landscape", new Integer(pixVal(105f)) },
                { "editing.dialog.scrollbar.width.padding", new Integer(pixVal(10f)) },
                { "editing.dialog.scrollbar.height.portrait", new Integer(pixVal(96.16f)) },
                { "editing.dialog.scrollbar.height.landscape", new Integer(pixVal(52.89f)) },
                { "editing.dialog.scrollbar.height.smaller.portrait", new Integer(pixVal(82.16f)) },
                { "editing.dialog.scrollbar.height.smaller.landscape", new Integer(pixVal(41.16f)) },
                { "editing.dialog.scrollbar.border", new CompoundBorder(
                        BorderFactory.createEmptyBorder(pixVal(5.89f), pixVal(12.02f), pixVal(5.89f),
                                pixVal(12.02f)),
                        BorderFactory.createMatteBorder(1, 1, 1, 1, KindleColor.black)) },
                { "editing.dialog.description.maxNumOfLines.portrait", new Integer(2) },
                { "editing.dialog.description.maxNumOfLines.landscape", new Integer(1) },
                { "editing.dialog.dimension.width", new Integer(pixVal(235.58f)) },
                { "editing.dialog.description.border",
                        BorderFactory.createEmptyBorder(pixVal(5.89f), pixVal(12.02f), 0, pixVal(12.02f)) },
                { "editing.dialog.description.width", new Integer(pixVal(211.54f)) },
                { "editing.dialog.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "editing.dialog.disclaimer.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "editing.dialog.disclaimer.border",
                        BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(12.02f)) },
                { "email.share.disclaimer.quote", "电子邮件会包括您所引用的名言和免费电子书预览。" },
                { "email.share.disclaimer", "电子邮件会包括免费电子书预览。" },
                { "editing.dialog.disclaimer.height.portrait", new Integer(pixVal(31.53f)) },
                { "editing.dialog.disclaimer.height.landscape", new Integer(pixVal(11.53f)) },

                // WECHAT SHARE DIALOG detail
                { "share.dialog.wechat.content.text.width.padding", new Integer(pixVal(16f)) },
                { "share.dialog.wechat.content.border",
                        new Insets(pixVal(7.22f), pixVal(12.02f), 0, pixVal(12.02f)) },
                { "share.dialog.wechat.content.instructions.text", "使用微信扫描二维码与好友分享本书。" },
                { "share.dialog.wechat.content.instructions.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "share.dialog.wechat.content.loading.text", "正在加载微信二维码..." },
                { "share.dialog.wechat.content.loading.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "share.dialog.wechat.content.qrcode.width", new Integer(pixVal(110.58f)) },
                { "share.dialog.wechat.content.qrcode.height", new Integer(pixVal(86.54f)) },
                { "share.dialog.wechat.content.qrlabel.border",
                        new Insets(pixVal(28.85f), 0, pixVal(28.85f), 0) },
                { "share.dialog.wechat.maxRows", new Integer(3) },

                // ADDRESSBOOK MAIN DIALOG
                { "email.recipients.dialog.add.icon.dimension",
                        new Dimension(pixVal(9.62f), pixVal(9.62f)) },
                { "email.recipients.dialog.add.icon.insets",
                        new Insets(pixVal(3.86f), pixVal(1.93f), pixVal(1.93f), pixVal(1.93f)) },
                { "email.recipients.dialog.add.icon.rect",
                        new Rectangle(0, pixVal(1.93f), pixVal(13.47f), pixVal(13.47f)) },
                { "email.recipients.dialog.add.icon.enabled",
                        "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },
                { "email.recipients.dialog.add.icon.disabled",
                        "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png" },
                { "email.recipients.dialog.add.icon.xor",
                        "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },
                { "email.recipients.dialog.globalpadding", new Integer(pixVal(11.06f)) },
                { "email.recipients.dialog.border.thickness", new Integer(pixVal(1.21f)) },
                { "email.recipients.dialog.y.portrait", new Integer(pixVal(11.06f)) },
                { "email.recipients.dialog.y.landscape", new Integer(pixVal(21.64f)) },
                { "email.recipients.dialog.width", new Integer(pixVal(235.58f)) },
                { "email.recipients.dialog.height.portrait", new Integer(pixVal(201.93f)) },
                { "email.recipients.dialog.height.landscape", new Integer(pixVal(90.39f)) },
                { "email.recipients.dialog.button.save.name", "保存" },
                { "email.recipients.dialog.button.cancel.name", "取消" },
                { "email.recipients.dialog.button.close.name", "关闭" },
                { "email.recipients.dialog.add.recipient", "添加收件人" },
                { "email.recipients.dialog.input.container.border",
                        BorderFactory.createCompoundBorder(
                                BorderFactory.createEmptyBorder(pixVal(6.74f), pixVal(12.02f), pixVal(6.74f),
                                        pixVal(12.02f)),
                                BorderFactory.createMatteBorder(0, 0, pixVal(0.97f), 0, KindleColor.black)) },
                { "email.recipients.dialog.input.panel.text", "输入电子邮件地址" },
                { "email.recipients.dialog.input.panel.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "email.recipients.dialog.input.panel.color.instruction", KindleColor.GRAY_05 },
                { "email.recipients.dialog.input.panel.color.text", KindleColor.BLACK },
                { "email.recipients.dialog.input.panel.border",
                        BorderFactory.createEmptyBorder(0, 0, pixVal(2.41f), pixVal(1.93f)) },
                { "email.recipients.dialog.input.button.border", BorderFactory.createEmptyBorder(pixVal(0f),
                        pixVal(1.93f), pixVal(0f), pixVal(13.95f)) },

                // ADDRESSBOOK main panel
                // Number of rows shown on the main screen
                { "email.addressbook.dialog.maxrows.landscape", new Integer(4) },
                { "email.addressbook.dialog.maxrows.portrait", new Integer(9) },

                // Number of rows shown with the keyboard active
                { "email.addressbook.dialog.maxrows.landscape.withKeyboard", new Integer(1) },
                { "email.addressbook.dialog.maxrows.portrait.withKeyboard", new Integer(4) },

                { "email.addressbook.dialog.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
                { "email.addressbook.panel.border.portrait",
                        BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(1.93f)) },
                { "email.addressbook.panel.border.padding.portrait",
                        BorderFactory.createEmptyBorder(0, pixVal(12.02f), pixVal(12.02f), pixVal(1.93f)) },
                { "email.addressbook.panel.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.25f),
                        pixVal(12.02f), pixVal(16.35f), pixVal(1.93f)) },
                { "email.addressbook.panel.border.padding.landscape",
                        BorderFactory.createEmptyBorder(pixVal(9.86f), pixVal(12.02f), 0, pixVal(1.93f)) },
                { "email.addressbook.button.panel.border",
                        BorderFactory.createEmptyBorder(pixVal(5.29f), pixVal(2.89f), pixVal(5.29f),
                                pixVal(1.93f)) },
                { "email.addressbook.checkbox.size",
                        new Dimension(pixVal(13.47f), pixVal(13.47f)) },
                { "email.addressbook.checkbox.padding.rigid", new Dimension(0, pixVal(1.93f)) },
                { "email.addressbook.checkbox.text", "选择电子邮件地址" },
                { "email.addressbook.options.text", "选项" },
                { "email.addressbook.option.icon.disabled",
                        "/com/amazon/ebook/reader/assets/cab_more_disabled.png" },
                { "email.addressbook.option.icon.size",
                        new Dimension(pixVal(13.47f), pixVal(13.47f)) },
                { "email.addressbook.option.icon.gap", new Integer(pixVal(1.93f)) },
                { "email.addressbook.option.buttons.edit", "编辑" },
                { "email.addressbook.option.buttons.delete", "删除" },
                { "email.addressbook.option.dialog.edit.options", new String[] { "取消", "保存" } },
                { "email.addressbook.option.dialog.edit.title", "编辑电子邮件地址" },
                { "email.addressbook.option.dialog.delete.options", new String[] { "取消", "删除" } },
                { "email.addressbook.option.dialog.delete.title", "删除电子邮件地址" },
                { "email.addressbook.option.dialog.delete.message", "确定要从电子邮件列表中删除 {0}？" },
                { "email.addressbook.error.dialog.exceedLimit.title", "电子邮件地址限制" },
                {
                        "email.addressbook.error.dialog.exceedLimit.message",
                        "您已达到 Kindle 可容纳的 "
                                + "{0,plural,=0 {} one {{0,number,integer} 个电子邮件地址} other {{0,number,integer} 个电子邮件地址}}"
                                + "上限。您必须从列表中删除一个现有邮址方可" + "添加新邮址。" },
                { "email.addressbook.error.dialog.exceedLimit.options", new String[] { "关闭" } },
                { "email.addressbook.cell.address.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

                // SHARE DIALOG SOCIAL LABEL (i.e. "Share to:" or "Also share
                // to:")
                { "share.dialog.social_network.label", "分享到：" },
                { "share.dialog.social_network.goodreads.label", "同时分享到：" },
                { "share.dialog.social_network.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
                { "share.dialog.social_network.label.padding", new Integer(pixVal(1.36f)) },
                { "share.dialog.social_network.padding.portrait", new Integer(pixVal(6.8f)) },
                { "share.dialog.social_network.padding.landscape", new Integer(pixVal(5.1f)) },
                // a '.' followed by a space
                { "share.dialog.reading_progress.pause", ". " },

                // For social network config
                { "share.dialog.social_network.label.twitter", "Twitter" },
                { "share.dialog.social_network.label.facebook", "Facebook" },
                { "share.dialog.social_network.label.facebook_gr", "Facebook" },
                { "share.dialog.social_network.label.weibo", "微博" },
                { "share.dialog.social_network.label.goodreads", "GoodReads" },

                // CHECKBOX (and checbox label) DIMENSIONS
                { "share.dialog.checkbox.dimensions", new Dimension(pixVal(18.64f), pixVal(18.64f)) },
                { "share.dialog.checkbox.offset.y", new Integer(pixVal(5.76f)) },
                { "share.dialog.checkbox.padding.x", new Integer(pixVal(3.39f)) },
                { "share.dialog.checkbox.icon.padding.x", new Integer(pixVal(1.36f)) },
                { "share.dialog.social_network.display.order",
                        new SocialNetwork.SocialNetworkType[] { SocialNetwork.SocialNetworkType.mNd,
                                SocialNetwork.SocialNetworkType.mNe, SocialNetwork.SocialNetworkType.mNc,
                                SocialNetwork.SocialNetworkType.mNf } },

                // ASSETS
                { "share.dialog.asset.facebook.enabled",
                        facebookEnabled != null ? facebookEnabled : new ImageIcon() },
                { "share.dialog.asset.facebook.disabled",
                        facebookDisabled != null ? facebookDisabled : new ImageIcon() },
                { "share.dialog.asset.facebook_gr.enabled",
                        facebookEnabled != null ? facebookEnabled : new ImageIcon() },
                { "share.dialog.asset.facebook_gr.disabled",
                        facebookDisabled != null ? facebookDisabled : new ImageIcon() },
                { "share.dialog.asset.twitter.enabled",
                        twitterEnabled != null ? twitterEnabled : new ImageIcon() },
                { "share.dialog.asset.twitter.disabled",
                        twitterDisabled != null ? twitterDisabled : new ImageIcon() },
                { "share.dialog.asset.weibo.enabled",
                        weiboEnabled != null ? weiboEnabled : new ImageIcon() },
                { "share.dialog.asset.weibo.disabled",
                        weiboDisabled != null ? weiboDisabled : new ImageIcon() },
                { "share.dialog.asset.goodreads", goodreadsHeader != null ? goodreadsHeader : new ImageIcon() },
                {
                        "share.dialog.asset.default_profile",
                        defaultProfile != null ? defaultProfile : new ImageIcon() },
                {
                        "share.dialog.asset.goodreads.default_profile",
                        goodreadsDefaultProfile != null ? goodreadsDefaultProfile : new ImageIcon() },
                { "share.dialog.asset.profile.dimensions",
                        new Dimension(pixVal(20.34f), pixVal(20.34f)) },
                { "share.dialog.asset.network.dimensions",
                        new Dimension(pixVal(10.85f), pixVal(10.85f)) },

                // PILLOW MESSAGE AND SHARE DIALOG POST-SHARING message
                { "share.pillow.message.connected", "已连接" },
                { "share.pillow.message.connected.timeout", new Integer(3000) },
                { "share.pillow.message.connected.delay", new Integer(0) },
                { "share.pillow.message.share.success", "消息已分享。" },
                { "share.pillow.email.share.success", "正在发送电子邮件。" },

// =================================
// Error Messages
// =================================
                { "share.error.dialog.title", "错误" },
                { "share.error.dialog.message", "发送消息时出错，请稍后重试。" },
                { "share.error.dialog.generic.message", "出现问题。请稍后重试。" },
                { "share.error.dialog.message.forbidden",
                        "很抱歉，分享此书时遇到问题。请确保您的"
                                + "亚马逊帐户所关联的电子邮件地址有效。" },
                { "share.error.dialog.title.forbidden", "错误" },
                { "share.error.dialog.limit.individual.title", "无法分享" },
                { "share.error.dialog.limit.individual.message", "您所选择的名言"
                        + "太长，无法分享。请选择较短的名言，然后重试。" },
                { "share.error.dialog.limit.total.title", "无法分享" },
                { "share.error.dialog.limit.total.message",
                        "您已达到本书的名言分享上限。" + "您还可向其他读者推荐本书。" + "感谢分享。" },

                // Reading Progress
                { "share.progress.dialog.book.shelved.text", "电子书将上架为“在读”" },
                { "share.progress.dialog.percentage.done.msg",
                        new MessageFormat("已完成 {0,number,percent}") },
                { "share.progress.dialog.information.text.messageformat", new MessageFormat("{0} - {1}") },
                {
                        "share.progress.dialog.social_network.text.messageformat",
                        new MessageFormat("{0} {1}") },
                {
                        "share.progress.bar.dimensions",
                        new Dimension(pixVal(70.34f), pixVal(8.34f)) },
                {
                        "share.progress.bar.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                {
                        "share.progress.dialog.info.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
                {
                        "share.progress.bar.insets",
                        new Insets(pixVal(2f), pixVal(0.417f), pixVal(2f), pixVal(3f)) },

        };
    }
}
