/*
 * Supplies the Russian text, pixel sizes, fonts, borders, colors, icons and message patterns that
 * the sharing, email, editing, recipient, address-book, WeChat and Goodreads progress dialogs
 * fetch by key. The constructor first loads nine images from classpath assets into locals. It then
 * fills CONTENTS_DEFAULT with key and value rows, so every entry is built during construction.
 * Many strings are select or plural patterns, so callers must pass arguments in the positions each
 * pattern reads. For example, some take a network name as argument 0, and others take a count as
 * argument 0 with a flag as argument 1.
 */
package com.amazon.ebook.readersharing.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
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
 * Russian entries for the reader-sharing dialogs, read by key like any resource bundle. Every key
 * used by the dialogs has to stay present here, spelled exactly as the callers look it up. A
 * missing key is not replaced by a nearby entry in this table. Values are strings, boxed integers,
 * fonts, borders, dimensions, icons and format objects, so each caller casts to the type it
 * expects. Changing a value's type breaks that caller, not this class.
 */
public class SharingResources_ru extends KindleResourceBundle
{
    /**
     * The whole table is built when the bundle is constructed. The images are loaded, the pixVal
     * sizes converted and the fonts fetched once per instance, and the values stay fixed after
     * that.
     */
    public SharingResources_ru()
    {
        // Images are loaded before the table because the table entries refer to these locals. A
        // result of null is not stored as is: each asset entry below replaces null with an empty
        // ImageIcon, so lookups of those keys always get an icon.
        ImageIcon facebookEnabled = ImageUtils.loadImageIcon(getClass()
                                              .getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // The disabled facebook image is the one shown for both the facebook and facebook_gr
        // disabled entries.
        ImageIcon facebookDisabled = ImageUtils.loadImageIcon(getClass().getResource(
                                               "/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));

        // Loaded the same way as the facebook images; a null result becomes an empty icon in the
        // table below.
        ImageIcon twitterEnabled = ImageUtils.loadImageIcon(getClass()
                                            .getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // Fed into share.dialog.asset.twitter.disabled, with an empty icon used when the result is
        // null.
        ImageIcon twitterDisabled = ImageUtils.loadImageIcon(getClass().getResource(
                                               "/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));

        // Fed into the weibo asset entries, with the same null-to-empty-icon substitution as the
        // other networks.
        ImageIcon weiboEnabled = ImageUtils.loadImageIcon(getClass()
                                          .getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // Fed into share.dialog.asset.weibo.disabled, with an empty icon used when the result is
        // null.
        ImageIcon weiboDisabled = ImageUtils.loadImageIcon(getClass()
                                              .getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // Header image stored under share.dialog.asset.goodreads, with an empty icon used when the
        // result is null.
        ImageIcon goodreadsHeader = ImageUtils.loadImageIcon(getClass().
                                            getResource("/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));

        // Generic profile placeholder, stored under share.dialog.asset.default_profile. A null
        // result becomes an empty icon.
        ImageIcon profilePlaceholderGeneric = ImageUtils.loadImageIcon(getClass().
                                                   getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));

        // Placeholder used only for share.dialog.asset.goodreads.default_profile; the generic one
        // above covers the other networks.
        ImageIcon profilePlaceholderGrok = ImageUtils.loadImageIcon(getClass().
                                               getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));

        // Each row is a two-element array of key then value. Plural patterns choose a Russian form
        // from the count. For share.dialog.character_count.message, arguments 3 and false take the
        // few branch and give "осталось 3 символа.", while 3 with true gives the over-limit
        // sentence ending "удалите 3 символа.". A count of 1 takes the one branch, 5 takes the
        // many branch, and 0 matches =0 first. The code point limits are plain integers: twitter
        // is 78, weibo is 140, and facebook, facebook_gr and the share maximum hold -1.
        CONTENTS_DEFAULT = new Object[][] {
            { "share.dialog.empty_string", " " },

            { "share.menu.dialog.title",
              "Поделиться" },
            { "share.menu.dialog.title.book",
              "Поделиться" },
            { "share.menu.dialog.title.selection",
              "Поделиться выбранным" },
            { "share.menu.dialog.title.note",
              "Поделиться заметкой" },
            { "share.menu.dialog.title.highlight",
              "Поделиться цитатой" },

            { "share.menu.action.name.email",
              "Электронная почта" },
            { "share.menu.action.name.wechat",
              "WeChat" },
            { "share.menu.action.name.weibo",
              "Weibo" },
            { "share.menu.action.name.goodreads",
              "Goodreads" },
            { "share.menu.action.name.facebook",
              "Facebook" },
            { "share.menu.action.name.twitter",
             "Twitter" },

            { "share.dialog.global.padding",
              new Integer(pixVal(6.8f)) },
            { "share.dialog.border", new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0, pixVal(6.79f)) },
            { "share.dialog.width",
              new Integer(pixVal(231.49f)) },
            { "share.dialog.width.padding",
              new Integer(pixVal(26.1f)) },
            { "share.dialog.height_percent",
              new Integer(50) },
            { "share.dialog.header.height",
              new Integer(pixVal(23.1f)) },
            { "share.dialog.commandbar.height",
              new Integer(pixVal(27.12f)) },

            { "share.dialog.info.updating",
              "Обновление настроек..." },
            { "share.dialog.info.error",
              "Не удалось получить настройки вашей социальной сети. Повторите попытку позже." },
            { "share.dialog.info.select",
              "Выберите социальную сеть." },
            { "share.dialog.info.message_length",
              "Слишком длинное сообщение. Сократите сообщение, чтобы поделиться." },
            { "share.dialog.info.share",
              "Ваша запись будет содержать бесплатный предварительный просмотр книги." },
            { "share.dialog.info.share.quote",
              "Ваша запись будет содержать выбранную цитату и бесплатный предварительный просмотр книги." },

            { "share.dialog.info.share.quote.weibo",
              "Цитата может быть сокращена. Сообщение будет содержать ссылку на книгу." },

            // Message shown while connecting to a service, selected by
            // the first parameter, a constant indicating the service:
            // facebook_gr and facebook -> "Loading Facebook settings"
            // twitter -> "Loading Twitter settings"
            // weibo -> "Loading Weibo settings"
            {
                "share.dialog.info.connect.quote",
                "{0,select,"
              + "facebook_gr {Загрузка настроек Facebook…}"
              + " facebook {Загрузка настроек Facebook…}"
              + " twitter {Загрузка настроек Twitter…}"
              + " weibo {Загрузка настроек Weibo…}"
              + " other {Загрузка настроек…}}"
            },

            { "share.dialog.info.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "share.dialog.info.height.portrait",
              new Integer(pixVal(31.53f)) },
            { "share.dialog.info.height.landscape",
              new Integer(pixVal(11.53f)) },
            { "share.dialog.share.button.label",
              "Поделиться" },

            { "share.dialog.selected_text.font.style",
              new Integer(Font.PLAIN) },
            { "share.dialog.selected_text.font.size",
              new Integer(8) },
            { "share.dialog.selected_text.lines.count",
              new Integer(2) },
            { "share.dialog.selected_text.format",
              "\"{0}\"" },
            { "share.dialog.selected_text.format.leading",
              "\u201c{0}" },
            { "share.dialog.selected_text.format.trailing",
              "{0}\u201d" },
            { "share.dialog.selected_text.quote.open",
              new String("\"") },
            { "share.dialog.selected_text.quote.close",
              new String("\"") },
            { "share.dialog.selected_text.line.padding",
              new Integer(pixVal(2.37f)) },

            { "share.dialog.note.font.portrait",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "share.dialog.note.font.landscape",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "share.dialog.note.area.rows.portrait",
              new Integer(4)},

            { "share.dialog.note.area.rows.landscape",
              new Integer(2)},

            { "share.dialog.note.area.columns",
              new Integer(1)},

            { "share.dialog.note.scroll.border",
              new LineBorder(KindleColor.BLACK, 2, false)
            },

            { "share.dialog.note.scroll.height.portrait",
              new Integer(pixVal(51.6f)) },
            { "share.dialog.note.scroll.height.landscape",
              new Integer(pixVal(30.2f)) },

            { "share.dialog.character_count.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },

            // Remaining number of characters a sharer can type; when the second
            // argument is not false, asks to remove the excess characters instead
            {
                "share.dialog.character_count.message",
                "{1,select,"
                    + "false{"
                        + "{0,plural,=0 {осталось {0,number,integer} символов.}"
                                   + "one {остался {0,number,integer} символ.}"
                                   + "few {осталось {0,number,integer} символа.}"
                                   + "many {осталось {0,number,integer} символов.}"
                                   + "other {осталось {0,number,integer} символов.}}"
                    + "}"
                    + "other {"
                    + "Размер сообщения превышает допустимый предел. "
                    + "{0,plural,=0 {Чтобы продолжить, удалите {0,number,integer} символов.}"
                                   +  "one {Чтобы продолжить, удалите {0,number,integer} символ.}"
                                   +  "few {Чтобы продолжить, удалите {0,number,integer} символа.}"
                                   +  "many {Чтобы продолжить, удалите {0,number,integer} символов.}"
                                   +  "other {Чтобы продолжить, удалите {0,number,integer} символов.}}"
                   + "}}"
            },

            { "share.dialog.character_count.format",
               "{0}" },

            { "share.dialog.character_count.format.padding.top.portrait",
              new Integer(pixVal(2.0f)) },
            { "share.dialog.character_count.format.padding.top.landscape",
              new Integer(pixVal(1.0f)) },
            { "share.dialog.character_count.format.padding.bottom.portrait",
              new Integer(pixVal(2.0f)) },
            { "share.dialog.character_count.format.padding.bottom.landscape",
              new Integer(pixVal(0.0f)) },
            { "share.dialog.character_count.format.height.portrait",
              new Integer(pixVal(9.0f)) },
            { "share.dialog.character_count.format.height.landscape",
              new Integer(pixVal(6.0f)) },

            // limits for supported social networks
            { "share.dialog.code_point.limit.share.maximum",
               new Integer(-1) },

            { "share.dialog.code_point.limit.twitter",
               new Integer(78) },

            { "share.dialog.code_point.limit.weibo",
               new Integer(140) },

            { "share.dialog.code_point.limit.facebook",
               new Integer(-1) },

            { "share.dialog.code_point.limit.facebook_gr",
               new Integer(-1) },

            { "share.dialog.code_point.limit.weibo.minimum",
               new Integer(20) },

            { "share.dialog.code_point.limit.weibo.aux",
               new Integer(20) },

            { "share.dialog.code_point.limit.weibo.short_url.maximum",
               new Integer(25) },

            // Settings for the main Sharing Dialog
            { "share.dialog.title.share",
              "Поделиться" },
            { "share.dialog.title.goodreads",
              "Goodreads" },
            { "share.dialog.title.email",
              "Электронная почта" },
            { "share.dialog.title.wechat",
              "Поделиться в WeChat" },
            { "share.dialog.title.facebook",
              "Поделиться в Facebook" },
            { "share.dialog.title.twitter",
              "Поделиться в Twitter" },
            { "share.dialog.title.weibo",
              "Поделиться в Weibo" },
            { "share.dialog.title.icon.space",
              new Integer(pixVal(5.42f)) },
            { "share.dialog.social.connect.web.blocked.title",
              "Браузер заблокирован" },
            { "share.dialog.title.goodreads.progress",
               "Публикация прогресса в Goodreads" },

            // text to decorate quoted text
            { "share.dialog.quote.text",
              "\"" },

            { "share.dialog.twitter.book.text.title",
              "Интересная книга: “{0}”" },
            { "share.dialog.twitter.book.default.text",
              "Обрати внимание на эту книгу." },
            { "share.dialog.twitter.quote.default.text",
             "Обрати внимание на эту цитату." },

            //Settings for the Email Sharing Dialog
            { "share.dialog.email.dialog.padding",
               new Integer(pixVal(11.06f)) },
            { "share.dialog.email.dialog.content.padding.border",
               new EmptyBorder(0, pixVal(11.06f), 0, pixVal(11.06f)) },
            { "share.dialog.email.send.button.name",
               "ОТПРАВИТЬ" },
            { "share.dialog.email.cancel.button.name",
               "ОТМЕНА" },
            { "share.dialog.email.snippet.width.portrait",
               new Integer(pixVal(211.54f)) },
            { "share.dialog.email.snippet.width.landscape",
               new Integer(pixVal(500.0f)) },
            { "share.dialog.email.snippet.titlepanel.rigit.dimension",
               new Dimension(pixVal(5.0f), 0) },
            { "share.dialog.email.snippet.titlepanel.button.border",
               BorderFactory.createMatteBorder(0, 0,pixVal(1.0f), 0, KindleColor.black)},
            { "share.dialog.email.snippet.titlepanel.border",
               BorderFactory.createEmptyBorder(0, 0, pixVal(5.29f), 0) },
            { "share.dialog.email.snippet.titlepanel.dimension",
               new Dimension(pixVal(211.60f), pixVal(10.34f)) },
            { "share.dialog.email.snippet.title.border",
               BorderFactory.createEmptyBorder(pixVal(7.7f), 0, 0, 0)},
            { "share.dialog.email.snippet.title.name.recipients",
               "КОМУ:" },
            { "share.dialog.email.snippet.title.name.subject",
               "ТЕМА:" },
            { "share.dialog.email.snippet.title.name.message",
               "ЛИЧНОЕ СООБЩЕНИЕ:" },
            { "share.dialog.email.snippet.title.action.name",
              "{0,select,"
                + "recipients {{1,select,"
                                +"true {РЕДАКТИРОВАТЬ}"
                                +" other {ДОБАВИТЬ}}}"
                + " other {РЕДАКТИРОВАТЬ}}"
            },
            { "share.dialog.email.snippet.content.book.message",
               "Привет! Советую обратить внимание на эту книгу." },
            { "share.dialog.email.snippet.content.quote.message",
               "Привет! Я читаю эту книгу и решил(а) поделиться цитатой из нее с тобой." },
            { "share.dialog.email.snippet.content.numOfLines.message.portrait",
               new Integer(5) },
            { "share.dialog.email.snippet.content.numOfLines.message.landscape",
               new Integer(4) },
            { "share.dialog.email.snippet.content.numOfLines.subject.portrait",
               new Integer(1) },
            { "share.dialog.email.snippet.content.numOfLines.subject.landscape",
               new Integer(1) },
            { "share.dialog.email.snippet.generic.border",
               BorderFactory.createEmptyBorder(pixVal(7.7f), 0, pixVal(7.7f), 0)},
            { "share.dialog.email.snippet.divider",
               new MatteBorder(0, 0, pixVal(0.49f), 0, new Color(0x00DDDDDD))},
            { "share.dialog.email.snippet.content.book.subject",
              "Интересная книга: \"{0}\""},
            { "share.dialog.email.snippet.content.quote.subject",
               "Обрати внимание на эту цитату" },
            { "share.dialog.email.snippet.content.sendtome",
               "Отправить мне копию" },
            { "share.dialog.email.snippet.content.numOfLines.recipients.portrait",
               new Integer(2) },
            { "share.dialog.email.snippet.content.numOfLines.recipients.landscape",
               new Integer(2) },
            { "share.dialog.email.snippet.sendtome.checkbox.dimension",
               new Dimension(pixVal(18.75f), pixVal(18.75f)) },
            { "share.dialog.email.snippet.sendtome.panel.border",
               BorderFactory.createEmptyBorder(pixVal(6.74f), 0, pixVal(6.74f), 0) },
            { "share.dialog.email.snippet.sendtome.panel.insets",
               new Insets(pixVal(6.74f), 0, pixVal(6.74f), 0)},
            { "share.dialog.email.snippet.sendtome.rigid",
               new Dimension(pixVal(3.85f), 0) },
            { "share.dialog.email.snippet.sendtome.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "share.dialog.email.snippet.sendtome.numOfLines",
               new Integer(1) },
            { "share.dialog.email.snippet.sendtome.label.width",
               new Integer(pixVal(182.00f)) },
            { "share.dialog.email.snippet.recipients.more",
               "{0}"
               + "{1,plural,=0 {}"
                       + " one {… еще {1,number,integer} человек}"
                       + " few {… еще {1,number,integer} человека}"
                       + " many {… еще {1,number,integer} людей}"
                       + " other {… еще {1,number,integer} людей}}"},

            { "share.dialog.email.snippet.emails.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

            { "share.dialog.email.snippet.title.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },

            { "share.dialog.email.snippet.content.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "share.dialog.email.snippet.disclaimer.border",
               BorderFactory.createCompoundBorder(
                                                     new LineBorder(new Color(0x00DDDDDD), pixVal(0.49f)),
                                                     new EmptyBorder(pixVal(7.22f), pixVal(19.24f), pixVal(7.22f), pixVal(19.24f))
                                                 )
            },

            { "share.dialog.email.snippet.disclaimer.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

            { "share.dialog.email.snippet.disclaimer.rigid",
               new Dimension(0, pixVal(7.7f)) },
            { "share.dialog.email.snippet.disclaimer.height",
               new Integer(pixVal(32.46f)) },
            { "share.dialog.email.snippet.disclaimer.height.quote",
               new Integer(pixVal(42.31f)) },

            // Settings for the Email Editing Dialog
            { "editing.dialog.title",
              "{0,select,recipients {{1,select,"
                                      +"true {Редактировать получателей}"
                                      +" other {Добавить получателей}}}"
                      + " subject {Редактировать тему}"
                      + " other {Редактировать личное сообщение}}"
            },
            { "editing.dialog.close.name",
               "Закрыть" },
            { "editing.dialog.title.message",
               "Редактировать сообщение" },
            { "editing.dialog.title.subject",
               "Редактировать тему" },
            { "editing.dialog.title.recipients.edit",
               "Изменить получателей" },
            { "editing.dialog.title.recipients.add",
               "Добавить получателей"},
            { "editing.dialog.button.save.name",
               "Сохранить" },
            { "editing.dialog.button.close.name",
               "Закрыть" },
            { "editing.dialog.button.cancel.name",
               "Отмена"},
            { "editing.dialog.dimension.width.padding",
               new Integer(pixVal(20.0f)) },
            { "editing.dialog.dimension.height.portrait",
               new Integer(pixVal(156.23f)) },
            { "editing.dialog.dimension.height.landscape",
               new Integer(pixVal(105.0f)) },
            { "editing.dialog.scrollbar.width.padding",
               new Integer(pixVal(10.0f)) },
            { "editing.dialog.scrollbar.height.portrait",
               new Integer(pixVal(96.16f)) },
            { "editing.dialog.scrollbar.height.landscape",
               new Integer(pixVal(52.89f)) },
            { "editing.dialog.scrollbar.height.smaller.portrait",
               new Integer(pixVal(82.16f)) },
            { "editing.dialog.scrollbar.height.smaller.landscape",
               new Integer(pixVal(41.16f)) },
            { "editing.dialog.scrollbar.border",
               new CompoundBorder(
                                     BorderFactory.createEmptyBorder(pixVal(5.89f), pixVal(12.02f), pixVal(5.89f), pixVal(12.02f)),
                                     BorderFactory.createMatteBorder(1, 1, 1, 1, KindleColor.black)) },
            { "editing.dialog.description.maxNumOfLines.portrait",
               new Integer(2) },
            { "editing.dialog.description.maxNumOfLines.landscape",
               new Integer(1) },
            { "editing.dialog.dimension.width",
               new Integer(pixVal(235.58f)) },
            { "editing.dialog.description.border",
               BorderFactory.createEmptyBorder(pixVal(5.89f), pixVal(12.02f), 0, pixVal(12.02f)) },
            { "editing.dialog.description.width",
               new Integer(pixVal(211.54f)) },
            { "editing.dialog.description.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "editing.dialog.disclaimer.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "editing.dialog.disclaimer.border",
               BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(12.02f)) },

            { "email.share.disclaimer.quote",
               "Сообщение будет содержать цитату и бесплатный предварительный просмотр книги."},
            { "email.share.disclaimer",
        "Сообщение будет содержать бесплатный предварительный просмотр книги."},
            { "editing.dialog.disclaimer.height.portrait",
               new Integer(pixVal(31.53f)) },
            { "editing.dialog.disclaimer.height.landscape",
               new Integer(pixVal(11.53f)) },

            // Definitions for the WeChat dialog
            { "share.dialog.wechat.content.text.width.padding",
               new Integer(pixVal(16.00f)) },
            { "share.dialog.wechat.content.border",
               new Insets(pixVal(7.22f), pixVal(12.02f), 0, pixVal(12.02f))},
            { "share.dialog.wechat.content.instructions.text",
               "Сканировать QR-код с помощью приложения WeChat, чтобы поделиться книгой с друзьями." },
            { "share.dialog.wechat.content.instructions.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.wechat.content.loading.text",
              "Загрузка QR-кода для WeChat..." },
            { "share.dialog.wechat.content.loading.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.wechat.content.qrcode.width",
               new Integer(pixVal(110.58f)) },
            { "share.dialog.wechat.content.qrcode.height",
               new Integer(pixVal(86.54f)) },
            { "share.dialog.wechat.content.qrlabel.border",
               new Insets(pixVal(28.85f), 0, pixVal(28.85f), 0)},
            { "share.dialog.wechat.maxRows",
               new Integer(3) },

            // Definitions for the EmailRecipientsDialog
            { "email.recipients.dialog.add.icon.dimension",
               new Dimension(pixVal(9.62f), pixVal(9.62f))},
            { "email.recipients.dialog.add.icon.insets",
               new Insets(pixVal(3.86f), pixVal(1.93f), pixVal(1.93f), pixVal(1.93f))},
            { "email.recipients.dialog.add.icon.rect",
               new Rectangle(0, pixVal(1.93f), pixVal(13.47f), pixVal(13.47f)) },
            { "email.recipients.dialog.add.icon.enabled",
               "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },
            { "email.recipients.dialog.add.icon.disabled",
               "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png" },
            { "email.recipients.dialog.add.icon.xor",
               "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },
            { "email.recipients.dialog.globalpadding",
               new Integer(pixVal(11.06f)) },
            { "email.recipients.dialog.border.thickness",
               new Integer(pixVal(1.21f)) },
            { "email.recipients.dialog.y.portrait",
               new Integer(pixVal(11.06f)) },
            { "email.recipients.dialog.y.landscape",
               new Integer(pixVal(21.64f)) },
            { "email.recipients.dialog.width",
               new Integer(pixVal(235.58f)) },
            { "email.recipients.dialog.height.portrait",
               new Integer(pixVal(201.93f)) },
            { "email.recipients.dialog.height.landscape",
               new Integer(pixVal(90.39f)) },
            { "email.recipients.dialog.button.save.name",
               "СОХРАНИТЬ" },
            { "email.recipients.dialog.button.cancel.name",
               "ОТМЕНА" },
            { "email.recipients.dialog.button.close.name",
               "ЗАКРЫТЬ"},
            { "email.recipients.dialog.add.recipient",
               "Добавить получателя" },
            { "email.recipients.dialog.input.container.border",
               BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(6.74f), pixVal(12.02f), pixVal(6.74f), pixVal(12.02f)),
                                                      BorderFactory.createMatteBorder(0, 0, pixVal(0.97f), 0, KindleColor.black))},
            { "email.recipients.dialog.input.panel.text",
               "Введите адрес электронной почты" },
            { "email.recipients.dialog.input.panel.text.font",
               FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "email.recipients.dialog.input.panel.color.instruction",
               KindleColor.GRAY_05},
            { "email.recipients.dialog.input.panel.color.text",
               KindleColor.BLACK},
            { "email.recipients.dialog.input.panel.border",
               BorderFactory.createEmptyBorder(0, 0,pixVal(2.41f),pixVal(1.93f))},
            { "email.recipients.dialog.input.button.border",
               BorderFactory.createEmptyBorder(pixVal(0.00f), pixVal(1.93f), pixVal(0.00f), pixVal(13.95f)) },

            { "email.addressbook.dialog.maxrows.landscape",
              new Integer(4)},
            { "email.addressbook.dialog.maxrows.portrait",
              new Integer(9)},
            { "email.addressbook.dialog.maxrows.landscape.withKeyboard",
              new Integer(1)},
            { "email.addressbook.dialog.maxrows.portrait.withKeyboard",
              new Integer(4)},

            { "email.addressbook.dialog.border",
                    BorderFactory.createEmptyBorder(0, 0, 0, 0)},

            { "email.addressbook.panel.border.portrait",
              BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(1.93f))},
            { "email.addressbook.panel.border.padding.portrait",
              BorderFactory.createEmptyBorder(0, pixVal(12.02f), pixVal(12.02f), pixVal(1.93f))},
            { "email.addressbook.panel.border.landscape",
              BorderFactory.createEmptyBorder(pixVal(6.25f), pixVal(12.02f), pixVal(16.35f), pixVal(1.93f))},
            { "email.addressbook.panel.border.padding.landscape",
              BorderFactory.createEmptyBorder(pixVal(9.86f), pixVal(12.02f), 0, pixVal(1.93f))},
            { "email.addressbook.button.panel.border",
              BorderFactory.createEmptyBorder(pixVal(5.29f), pixVal(2.89f), pixVal(5.29f),  pixVal(1.93f))},
            { "email.addressbook.checkbox.size",
              new Dimension(pixVal(13.47f), pixVal(13.47f))},
            { "email.addressbook.checkbox.padding.rigid",
              new Dimension(0, pixVal(1.93f))},
            { "email.addressbook.checkbox.text",
              "Выбрать адрес эл. почты" },
            { "email.addressbook.options.text",
              "Варианты" },
            { "email.addressbook.option.icon.disabled",
              "/com/amazon/ebook/reader/assets/cab_more_disabled.png"},
            { "email.addressbook.option.icon.size",
              new Dimension(pixVal(13.47f), pixVal(13.47f))},
            { "email.addressbook.option.icon.gap",
              new Integer(pixVal(1.93f))},
            { "email.addressbook.option.buttons.edit",
              "Редактировать"},
            { "email.addressbook.option.buttons.delete",
              "Удалить"},
            { "email.addressbook.option.dialog.edit.options",
              new String[] {"ОТМЕНА", "СОХРАНИТЬ"} },
            { "email.addressbook.option.dialog.edit.title",
              "Изменить адрес электронной почты" },
            { "email.addressbook.option.dialog.delete.options",
              new String[] {"ОТМЕНА", "УДАЛИТЬ"} },
            { "email.addressbook.option.dialog.delete.title",
              "Удалить адрес электронной почты" },
            { "email.addressbook.option.dialog.delete.message",
              "Действительно удалить {0} из списка адресов электронной почты?" },
            { "email.addressbook.error.dialog.exceedLimit.title",
               "Лимит адресов эл. почты"},
            { "email.addressbook.error.dialog.exceedLimit.message",
               "Достигнуто максимальное количество адресов эл. почты: "
               + "{0,plural,=0 {} "
                          + "one {{0,number,integer} адрес} "
                          + "few {{0,number,integer} адреса} "
                          + "many {{0,number,integer} адресов} "
                          + "other {{0,number,integer} адресов}} "
               + "может храниться на вашем Kindle. Чтобы добавить"
               + " новый адрес эл. почты, необходимо удалить один из "
               + "адресов из списка."},
            { "email.addressbook.error.dialog.exceedLimit.options",
              new String[] { "ЗАКРЫТЬ" } },

            { "email.addressbook.cell.address.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

            // strings for the Social Network Selection Panel
            { "share.dialog.social_network.label",
              "Поделиться в:" },
            { "share.dialog.social_network.goodreads.label",
              "Также поделиться в:" },
            { "share.dialog.social_network.label.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "share.dialog.social_network.label.padding",
              new Integer(pixVal(1.36f)) },
            { "share.dialog.social_network.padding.portrait",
              new Integer(pixVal(6.8f)) },
            { "share.dialog.social_network.padding.landscape",
              new Integer(pixVal(5.1f)) },

            { "share.dialog.reading_progress.pause",
              ". " },

            // The SocialNetwork items
            // this is the label to be shown for the social network,
            // like "Twitter" or "Facebook"
            { "share.dialog.social_network.label.twitter", "Twitter" },
            { "share.dialog.social_network.label.facebook", "Facebook" },
            { "share.dialog.social_network.label.facebook_gr", "Facebook" },
            { "share.dialog.social_network.label.weibo", "Weibo" },
            { "share.dialog.social_network.label.goodreads", "GoodReads" },

            // parameters for the social network checkboxes
            { "share.dialog.checkbox.dimensions",
              new Dimension(pixVal(18.64f) , pixVal(18.64f)) },

            { "share.dialog.checkbox.offset.y",
              new Integer(pixVal(5.76f)) },

            { "share.dialog.checkbox.padding.x",
              new Integer(pixVal(3.39f)) },

            { "share.dialog.checkbox.icon.padding.x",
              new Integer(pixVal(1.36f)) },

            // Order in which the social networks are displayed
            { "share.dialog.social_network.display.order",
              new SocialNetwork.SocialNetworkType[] {
                SocialNetwork.SocialNetworkType.ldF,
                SocialNetwork.SocialNetworkType.ldG,
                SocialNetwork.SocialNetworkType.ldE,
                SocialNetwork.SocialNetworkType.ldH
              }
            },

            // 1. Enabled/disabled icons, an empty icon when the image is missing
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
            { "share.dialog.asset.goodreads",
              goodreadsHeader != null ? goodreadsHeader : new ImageIcon() },

            // Placeholder profile images
            // Generic
            { "share.dialog.asset.default_profile",
              profilePlaceholderGeneric != null ? profilePlaceholderGeneric : new ImageIcon() },

            // Goodreads-specific
            { "share.dialog.asset.goodreads.default_profile",
              profilePlaceholderGrok != null ? profilePlaceholderGrok : new ImageIcon() },

            // 2. icons dimensions
            { "share.dialog.asset.profile.dimensions",
              new Dimension(pixVal(20.34f), pixVal(20.34f))},

            { "share.dialog.asset.network.dimensions",
              new Dimension(pixVal(10.85f), pixVal(10.85f))},

            // Strings for the Connection Progress Dialog
            { "share.pillow.message.connected",
              "Подключено" },
            { "share.pillow.message.connected.timeout",
              new Integer(3000) },
            { "share.pillow.message.connected.delay",
              new Integer(0) },
            { "share.pillow.message.share.success",
              "Выполняется публикация сообщения" },
            { "share.pillow.email.share.success",
              "Сообщение в процессе отправки." },

            // Strings for the Error Notification Dialog
            { "share.error.dialog.title",
              "Ошибка" },
            { "share.error.dialog.message",
              "При отправке вашего сообщения возникла проблема. Повторите попытку позже." },
            { "share.error.dialog.generic.message",
              "Возникла проблема. Повторите попытку позже." },
            { "share.error.dialog.message.forbidden",
               "При попытке публикации из этой книги возникла проблема. Убедитесь, "
              +"что для вашей учетной записи Amazon используется действительный адрес эл. почты."},
            { "share.error.dialog.title.forbidden",
               "Ошибка"},
            { "share.error.dialog.limit.individual.title",
               "Не удалось поделиться"},
            { "share.error.dialog.limit.individual.message",
               "Выбранная цитата слишком длинная, чтобы ею делиться. Выделите более короткую"
             + " цитату и повторите попытку."},
            { "share.error.dialog.limit.total.title",
               "Не удалось поделиться"},
            { "share.error.dialog.limit.total.message",
               "Лимит цитирования этой книги исчерпан, но вы по-прежнему можете рекомендовать"
             + " ее. Спасибо за участие!"},

            // strings for the GoodReads progress dialog
            {"share.progress.dialog.book.shelved.text",
             "Книга будет отмечена как «Читаю сейчас»"},

            { "share.progress.dialog.percentage.done.msg",
                    new com.amazon.ebook.util.text.format.MessageFormat(
                            "{0,number,percent} прочитано")
            },

            { "share.progress.dialog.information.text.messageformat",
              new com.amazon.ebook.util.text.format.MessageFormat("{0} - {1}")},

            { "share.progress.dialog.social_network.text.messageformat",
              new com.amazon.ebook.util.text.format.MessageFormat("{0} {1}")},

            { "share.progress.bar.dimensions",
              new Dimension(pixVal(70.34f), pixVal(8.34f)) },

            { "share.progress.bar.font",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "share.progress.dialog.info.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

            { "share.progress.bar.insets", new Insets(pixVal(2.0f),     // Top inset
                    pixVal(0.417f), // Left inset
                    pixVal(2.0f),   // Bottom inset
                    pixVal(3.0f))   // Right inset
            },
        };
    }
}
