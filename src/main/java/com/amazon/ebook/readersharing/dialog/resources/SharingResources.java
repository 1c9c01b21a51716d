/*
 * Supplies the sharing screens' text, message patterns, layout sizes, fonts, borders, icons and
 * option lists as one key-to-value table that is built when the bundle object is created. The
 * constructor first loads nine icons from absolute classpath paths, then assigns a single
 * two-column array to the inherited CONTENTS_DEFAULT, where each row pairs a dotted key with its
 * value. Sizes are passed as float design values through the inherited pixVal, so every measured
 * entry depends on what that method returns at construction time. Keys are grouped by area: share
 * menu and dialog, email snippet, editing dialog, WeChat, recipients, address book, network
 * picker, pillow messages, errors and progress.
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
 * This class defines Resource strings for Sharing UI
 */
public class SharingResources extends KindleResourceBundle {
    /**
     * The table is rebuilt in full for each instance: every construction repeats the nine resource
     * lookups and the FontCache calls, and creates new Border, Dimension, Insets, Rectangle and
     * MessageFormat objects, so two instances do not share those objects. The icons must be loaded
     * before the array is built because the asset rows at the end read them in conditional
     * expressions. Code-point limits are stored as plain Integers: twitter 78, weibo 140,
     * weibo.minimum 20, weibo.aux 20 and weibo.short_url.maximum 25, while share.maximum, facebook
     * and facebook_gr hold -1. The pillow timeout 3000 and delay 0 are also raw Integers, with no
     * unit recorded in the table.
     */
    public SharingResources() {
        // The path starts with a slash, so getResource resolves it from the classpath root rather
        // than relative to this package. It returns null when no such resource exists. The null
        // check that follows in the asset rows swaps in an empty ImageIcon, so
        // share.dialog.asset.facebook.enabled never holds null. The same object is also stored
        // under share.dialog.asset.facebook_gr.enabled.
        ImageIcon facebook_enabled = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // Holds the disabled Facebook image. Like the enabled one it fills two keys,
        // share.dialog.asset.facebook.disabled and share.dialog.asset.facebook_gr.disabled, so
        // when the load succeeds both rows refer to the same ImageIcon. When it yields null, each
        // row gets its own new empty ImageIcon, because the fallback expression is evaluated once
        // per row.
        ImageIcon facebook_disabled = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
        // Feeds share.dialog.asset.twitter.enabled; if the load yields null, that key gets an
        // empty ImageIcon instead. Unlike the Facebook icons, the Twitter icons back only one key
        // each.
        ImageIcon twitter_enabled = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // Feeds share.dialog.asset.twitter.disabled with the same null fallback as its enabled
        // twin. The enabled and disabled twins are kept as separate keys, so a caller that shows a
        // network's state reads whichever of the two matches it.
        ImageIcon twitter_disabled = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
        // Feeds share.dialog.asset.weibo.enabled. Weibo also has its own length rows in the table
        // (limit 140, minimum 20, aux 20, short URL maximum 25) and its own quote notice in
        // share.dialog.info.share.quote.weibo.
        ImageIcon weibo_enabled = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // Feeds share.dialog.asset.weibo.disabled, and falls back to an empty ImageIcon when the
        // load yields null.
        ImageIcon weibo_disabled = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // Loads the Goodreads dialog header image, stored under share.dialog.asset.goodreads.
        // Unlike the network icons it has only one state, with no enabled or disabled pair.
        ImageIcon goodreads = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));
        // Loads the generic profile placeholder, stored under share.dialog.asset.default_profile
        // with an empty-icon fallback. The table sizes profile images with
        // share.dialog.asset.profile.dimensions, a square of pixVal(20.34f), which is separate
        // from the smaller network icon square of pixVal(10.85f).
        ImageIcon genericDefaultProfile = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
        // Loads the second placeholder, stored under share.dialog.asset.goodreads.default_profile,
        // so the Goodreads path can show a different default picture from the generic one. If
        // either placeholder fails to load, its key still holds a non-null but empty ImageIcon.
        ImageIcon goodreadsDefaultProfile = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));

        // Each key's value has a fixed runtime type that any cast when reading it must match. For
        // example, share.dialog.selected_text.font.style holds the Integer Font.PLAIN rather than
        // a Font, and the dialog option rows hold String arrays in display order, such as CANCEL
        // then SAVE. Several patterns nest select and plural: with ICU-style rules,
        // character_count.message with {0}=1 and {1}=false gives "1 character remaining.", while
        // {0}=3 with {1}=true falls to the other branch and gives "Message size exceeds the limit.
        // Please remove 3 characters to proceed." The order of lPb, lPc, lPa and lPd is fixed by
        // share.dialog.social_network.display.order.
        CONTENTS_DEFAULT = (new Object[][] {

        	{ "share.dialog.empty_string", " " },

            { "share.menu.dialog.title",                            "Share" },
            { "share.menu.dialog.title.book",                       "Share" },
            { "share.menu.dialog.title.selection",                  "Share Selection" },
            { "share.menu.dialog.title.note",                       "Share Note" },
            { "share.menu.dialog.title.highlight",                  "Share Quote" },

            { "share.menu.action.name.email",                       "Email" },
            { "share.menu.action.name.wechat",                      "WeChat" },
            { "share.menu.action.name.weibo",                       "Weibo" },
            { "share.menu.action.name.goodreads",                   "Goodreads" },
            { "share.menu.action.name.facebook",                    "Facebook" },
            { "share.menu.action.name.twitter",                     "Twitter" },

            { "share.dialog.global.padding",					    pixVal(6.8f) },
            { "share.dialog.border",							    new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0, pixVal(6.79f)) },
            { "share.dialog.width",                                 pixVal(231.49f) },
            { "share.dialog.width.padding",                         pixVal(26.1f) },
            { "share.dialog.height_percent",                        50 },

            { "share.dialog.header.height",                         pixVal(23.1f) },
            { "share.dialog.commandbar.height",                     pixVal(27.12f) },
            { "share.dialog.info.updating",                         "Updating settings..." },
            { "share.dialog.info.error",                            "Unable to retrieve your social network settings. Please try again later." },
            { "share.dialog.info.select",                           "Please select a social network." },
            { "share.dialog.info.message_length",                   "Message is too long. Please shorten your message to share." },
            { "share.dialog.info.share",                            "A free preview of the book will be included in your post." },
            { "share.dialog.info.share.quote",                      "Your selected quote and a free preview of the book will be included in your post." },
            { "share.dialog.info.share.quote.weibo",                "The quote may be truncated to fit. A link to the book will be included with your message." },
            { "share.dialog.info.connect.quote",                    "{0,select,facebook_gr {Loading Facebook settings...} facebook {Loading Facebook settings...} twitter {Loading Twitter settings...} weibo {Loading Weibo settings...} other {Loading settings...}}" },
            { "share.dialog.info.font",                             FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            { "share.dialog.info.height.portrait",                  pixVal(31.53f) },
            { "share.dialog.info.height.landscape",                 pixVal(11.53f) },
            { "share.dialog.share.button.label",                    "Share" },

            { "share.dialog.selected_text.font.style",              Font.PLAIN },
            { "share.dialog.selected_text.font.size",               8 },
            { "share.dialog.selected_text.lines.count",             2 },
            { "share.dialog.selected_text.format",                  "\u201c{0}\u201d" },
            { "share.dialog.selected_text.format.leading",          "\u201c{0}" },
            { "share.dialog.selected_text.format.trailing",         "{0}\u201d" },
            { "share.dialog.selected_text.quote.open",              new String("\u201c") },
            { "share.dialog.selected_text.quote.close",             new String("\u201d") },
            { "share.dialog.selected_text.line.padding",            pixVal(2.37f) },

            { "share.dialog.note.font.portrait",                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            { "share.dialog.note.font.landscape",                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.note.area.rows.portrait",               4 },
            { "share.dialog.note.area.rows.landscape",              2 },
            { "share.dialog.note.area.columns",                     1 },
            { "share.dialog.note.scroll.border",                    new LineBorder(KindleColor.BLACK, 2, false) },
            { "share.dialog.note.scroll.height.portrait",           pixVal(51.6f) },
            { "share.dialog.note.scroll.height.landscape",          pixVal(30.2f) },

            { "share.dialog.character_count.font",                  FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
            { "share.dialog.character_count.message",               "{1,select,false{{0,plural,=0 {{0,number,integer} characters remaining.}one {{0,number,integer} character remaining.}other {{0,number,integer} characters remaining.}}}" +
                                                                    "other {Message size exceeds the limit. {0,plural,=0 {Please remove {0,number,integer} characters to proceed.}one {Please remove {0,number,integer} character to proceed.}other {Please remove {0,number,integer} characters to proceed.}}}}" },
            { "share.dialog.character_count.format",                "{0}" },
            { "share.dialog.character_count.format.padding.top.portrait",      pixVal(2.0f) },
            { "share.dialog.character_count.format.padding.top.landscape",     pixVal(1.0f) },
            { "share.dialog.character_count.format.padding.bottom.portrait",   pixVal(2.0f) },
            { "share.dialog.character_count.format.padding.bottom.landscape",  pixVal(0.0f) },
            { "share.dialog.character_count.format.height.portrait",           pixVal(9.0f) },
            { "share.dialog.character_count.format.height.landscape",          pixVal(6.0f) },

            { "share.dialog.code_point.limit.share.maximum",        -1 },
            { "share.dialog.code_point.limit.twitter",              78 },
            { "share.dialog.code_point.limit.weibo",                140 },
            { "share.dialog.code_point.limit.facebook",             -1 },
            { "share.dialog.code_point.limit.facebook_gr",          -1 },

            { "share.dialog.code_point.limit.weibo.minimum",        20 },
            { "share.dialog.code_point.limit.weibo.aux",            20 },
            { "share.dialog.code_point.limit.weibo.short_url.maximum",  25 },

            { "share.dialog.title.share",                           "Share" },
            { "share.dialog.title.goodreads",                       "Goodreads" },
            { "share.dialog.title.email",                           "Email" },
            { "share.dialog.title.wechat",                         "Share to WeChat" },
            { "share.dialog.title.facebook",                        "Share to Facebook" },
            { "share.dialog.title.twitter",                         "Share to Twitter" },
            { "share.dialog.title.weibo",                           "Share to Weibo" },
            { "share.dialog.title.icon.space",                      pixVal(5.42f) },
            { "share.dialog.social.connect.web.blocked.title",      "Web Browser Locked" },
            { "share.dialog.title.goodreads.progress",              "Share Progress on Goodreads"},
            { "share.dialog.quote.text",                            "\"" },
            { "share.dialog.twitter.book.text.title",               "Check out this book - \u201c{0}\u201d" },
            { "share.dialog.twitter.book.default.text",             "Check out this book." },
            { "share.dialog.twitter.quote.default.text",            "Check out this quote." },

            { "share.dialog.email.dialog.padding",                  pixVal(11.06f) },
            { "share.dialog.email.dialog.content.padding.border",    new EmptyBorder(0, pixVal(11.06f), 0, pixVal(11.06f))},		// no padding on top or bottom
            { "share.dialog.email.send.button.name",                "SEND" },
            { "share.dialog.email.cancel.button.name",              "CANCEL" },            
            { "share.dialog.email.snippet.width.portrait",          pixVal(211.54f) },
            { "share.dialog.email.snippet.width.landscape",         pixVal(500.f) },
            { "share.dialog.email.snippet.titlepanel.rigit.dimension", new Dimension(pixVal(5.f), 0) },
            { "share.dialog.email.snippet.titlepanel.button.border",   BorderFactory.createMatteBorder(0, 0, pixVal(1.f), 0, KindleColor.black) },
            { "share.dialog.email.snippet.titlepanel.border",       BorderFactory.createEmptyBorder(0, 0, pixVal(5.29f), 0) },
            { "share.dialog.email.snippet.titlepanel.dimension",    new Dimension(pixVal(211.60f), pixVal(10.34f)) },

            { "share.dialog.email.snippet.title.border",          BorderFactory.createEmptyBorder(pixVal(7.7f), 0, 0, 0) },
            { "share.dialog.email.snippet.title.name.recipients", "TO:" },
            { "share.dialog.email.snippet.title.name.subject",    "SUBJECT:" },
            { "share.dialog.email.snippet.title.name.message",    "PERSONAL MESSAGE:" },
            { "share.dialog.email.snippet.title.action.name",     "{0,select,recipients {{1,select,true {EDIT} other {ADD}}} other {EDIT}}" },


            { "share.dialog.email.snippet.content.book.message",    "Hi, I think you should check out this book, let me know what you think." },
            { "share.dialog.email.snippet.content.quote.message",   "Hi, I'm reading this book, and wanted to share this quote with you." },
            { "share.dialog.email.snippet.content.numOfLines.message.portrait",  5 },
            { "share.dialog.email.snippet.content.numOfLines.message.landscape", 4 },
            { "share.dialog.email.snippet.content.numOfLines.subject.portrait",  1 },
            { "share.dialog.email.snippet.content.numOfLines.subject.landscape", 1 },

            { "share.dialog.email.snippet.generic.border",           BorderFactory.createEmptyBorder(pixVal(7.7f), 0, pixVal(7.7f), 0) },
            { "share.dialog.email.snippet.divider",                  new MatteBorder(0, 0, pixVal(0.49f), 0, new Color(14540253)) },
            { "share.dialog.email.snippet.content.book.subject",     "Check out this book - \"{0}\"" },
            { "share.dialog.email.snippet.content.quote.subject",    "Check out this quote" },
            { "share.dialog.email.snippet.content.sendtome",         "Send me a copy" },
            { "share.dialog.email.snippet.content.numOfLines.recipients.portrait",  2 },
            { "share.dialog.email.snippet.content.numOfLines.recipients.landscape", 2 },
            { "share.dialog.email.snippet.sendtome.checkbox.dimension", new Dimension(pixVal(18.75f), pixVal(18.75f)) },
            { "share.dialog.email.snippet.sendtome.panel.border",     BorderFactory.createEmptyBorder(pixVal(6.74f), 0, pixVal(6.74f), 0) },
            { "share.dialog.email.snippet.sendtome.panel.insets",     new Insets(pixVal(6.74f), 0, pixVal(6.74f), 0) },
            { "share.dialog.email.snippet.sendtome.rigid",           new Dimension(pixVal(3.85f), 0) },
            { "share.dialog.email.snippet.sendtome.font",            FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            { "share.dialog.email.snippet.sendtome.numOfLines",      1              },
            { "share.dialog.email.snippet.sendtome.label.width",      pixVal(182)      },
            { "share.dialog.email.snippet.recipients.more",           "{0}{1,plural,=0 {} one {\u2026 {1,number,integer} more person} other {\u2026 {1,number,integer} more people}}"      },
            { "share.dialog.email.snippet.emails.font",              FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            { "share.dialog.email.snippet.title.font",               FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            { "share.dialog.email.snippet.content.font" ,            FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

            { "share.dialog.email.snippet.disclaimer.border",       BorderFactory.createCompoundBorder(new LineBorder(new Color(14540253), pixVal(0.49f)), new EmptyBorder(pixVal(7.22f), pixVal(19.24f), pixVal(7.22f), pixVal(19.24f))) },
            { "share.dialog.email.snippet.disclaimer.font",          FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            { "share.dialog.email.snippet.disclaimer.rigid",         new Dimension(0, pixVal(7.7f)) },
            { "share.dialog.email.snippet.disclaimer.height",        pixVal(32.46f) },
            { "share.dialog.email.snippet.disclaimer.height.quote",  pixVal(42.31f) },

            { "editing.dialog.title",                               "{0,select,recipients {{1,select,true {Edit Recipients} other {Add Recipients}}} subject {Edit Subject} other {Edit Personal Message}}" },
            { "editing.dialog.close.name",                          "Close" },
            { "editing.dialog.title.message",                       "Edit Message"},
            { "editing.dialog.title.subject",                       "Edit Subject"},
            { "editing.dialog.title.recipients.edit",               "Edit Recipients" },
            { "editing.dialog.title.recipients.add",                "Add Recipients" },
            { "editing.dialog.button.save.name",                    "Save" },
            { "editing.dialog.button.close.name",                   "Close" },
            { "editing.dialog.button.cancel.name",                  "Cancel" },

            { "editing.dialog.dimension.width.padding",             pixVal(20.0f)},
            { "editing.dialog.dimension.height.portrait",           pixVal(156.23f)},
            { "editing.dialog.dimension.height.landscape",          pixVal(105.f)},
            { "editing.dialog.scrollbar.width.padding",             pixVal(10.f)},
            { "editing.dialog.scrollbar.height.portrait",           pixVal(96.16f)},
            { "editing.dialog.scrollbar.height.landscape",          pixVal(52.89f)},
            { "editing.dialog.scrollbar.height.smaller.portrait",   pixVal(82.16f)},
            { "editing.dialog.scrollbar.height.smaller.landscape",  pixVal(41.16f)},
            { "editing.dialog.scrollbar.border",                    new CompoundBorder(BorderFactory.createEmptyBorder(pixVal(5.89f),  pixVal(12.02f), pixVal(5.89f), pixVal(12.02f)), BorderFactory.createMatteBorder(1, 1, 1, 1, KindleColor.black)) },
            { "editing.dialog.description.maxNumOfLines.portrait",  2 },
            { "editing.dialog.description.maxNumOfLines.landscape", 1 },
            { "editing.dialog.dimension.width",                     pixVal(235.58f) },
            { "editing.dialog.description.border",                  BorderFactory.createEmptyBorder(pixVal(5.89f),  pixVal(12.02f), 0, pixVal(12.02f)) },
            { "editing.dialog.description.width",                   pixVal(211.54f) },
            { "editing.dialog.description.font",                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "editing.dialog.disclaimer.font",                     FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "editing.dialog.disclaimer.border",                   BorderFactory.createEmptyBorder(0,  pixVal(12.02f), 0, pixVal(12.02f)) },
        	
            { "email.share.disclaimer.quote",                    "This email will include your quote and a free preview of the book." },
            { "email.share.disclaimer",                          "This email will include a free preview of the book." },

            { "editing.dialog.disclaimer.height.portrait",          pixVal(31.53f) },
            { "editing.dialog.disclaimer.height.landscape",         pixVal(11.53f) },
            
            { "share.dialog.wechat.content.text.width.padding",       pixVal(16.0f)},
            { "share.dialog.wechat.content.border",                    new Insets(pixVal(7.22f), pixVal(12.02f), 0, pixVal(12.02f)) },
            
            { "share.dialog.wechat.content.instructions.text",         "Scan the QR code with the WeChat app to share this book with your friends." },
            { "share.dialog.wechat.content.instructions.font",        FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.wechat.content.loading.text",            "Loading the QR code for WeChat..." },
            { "share.dialog.wechat.content.loading.font",            FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.wechat.content.qrcode.width",            pixVal(110.58f) },
            { "share.dialog.wechat.content.qrcode.height",            pixVal(86.54f)},
            { "share.dialog.wechat.content.qrlabel.border",           new Insets(pixVal(28.85f), 0, pixVal(28.85f), 0) },
            { "share.dialog.wechat.maxRows",                        3 },

            { "email.recipients.dialog.add.icon.dimension",         new Dimension(pixVal(9.62f), pixVal(9.62f))},
            { "email.recipients.dialog.add.icon.insets",            new Insets(pixVal(3.86f), pixVal(1.93f), pixVal(1.93f), pixVal(1.93f))},
            { "email.recipients.dialog.add.icon.rect",              new Rectangle(0, pixVal(1.93f), pixVal(13.47f), pixVal(13.47f))},
            { "email.recipients.dialog.add.icon.enabled",           "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },
            { "email.recipients.dialog.add.icon.disabled",          "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png" },
            { "email.recipients.dialog.add.icon.xor",               "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },

            { "email.recipients.dialog.globalpadding",           pixVal(11.06f) },
            { "email.recipients.dialog.border.thickness",        pixVal(1.21f) },
            { "email.recipients.dialog.y.portrait",              pixVal(11.06f) },
            { "email.recipients.dialog.y.landscape",             pixVal(21.64f) },
            { "email.recipients.dialog.width",                   pixVal(235.58f) },
            { "email.recipients.dialog.height.portrait",         pixVal(201.93f) },
            { "email.recipients.dialog.height.landscape",        pixVal(90.39f) },
            { "email.recipients.dialog.button.save.name",        "SAVE" },
            { "email.recipients.dialog.button.cancel.name",      "CANCEL" },
            { "email.recipients.dialog.button.close.name",       "CLOSE" },
            { "email.recipients.dialog.add.recipient",           "Add Recipient" },
            { "email.recipients.dialog.input.container.border",  BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(6.74f), pixVal(12.02f), pixVal(6.74f), pixVal(12.02f)), BorderFactory.createMatteBorder(0, 0, pixVal(0.97f), 0, KindleColor.black)) },
            { "email.recipients.dialog.input.panel.text",                    "Enter email address" },
            { "email.recipients.dialog.input.panel.text.font",               FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "email.recipients.dialog.input.panel.color.instruction",       KindleColor.GRAY_05 },
            { "email.recipients.dialog.input.panel.color.text",              KindleColor.BLACK },
            { "email.recipients.dialog.input.panel.border",                  BorderFactory.createEmptyBorder(0, 0, pixVal(2.41f), pixVal(1.93f)) },
            { "email.recipients.dialog.input.button.border",                 BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(1.93f), pixVal(0.0f), pixVal(13.95f)) },

            { "email.addressbook.dialog.maxrows.landscape",                  4 },
            { "email.addressbook.dialog.maxrows.portrait",                   9 },
            { "email.addressbook.dialog.maxrows.landscape.withKeyboard",     1 },
            { "email.addressbook.dialog.maxrows.portrait.withKeyboard",      4 },
            { "email.addressbook.dialog.border",                             BorderFactory.createEmptyBorder(0, 0, 0, 0) },
            { "email.addressbook.panel.border.portrait",                     BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(1.93f)) },
            { "email.addressbook.panel.border.padding.portrait",             BorderFactory.createEmptyBorder(0, pixVal(12.02f), pixVal(12.02f), pixVal(1.93f)) },
            { "email.addressbook.panel.border.landscape",                    BorderFactory.createEmptyBorder(pixVal(6.25f), pixVal(12.02f), pixVal(16.35f), pixVal(1.93f)) },
            { "email.addressbook.panel.border.padding.landscape",            BorderFactory.createEmptyBorder(pixVal(9.86f), pixVal(12.02f), 0, pixVal(1.93f)) },
            { "email.addressbook.button.panel.border",                       BorderFactory.createEmptyBorder(pixVal(5.29f), pixVal(2.89f), pixVal(5.29f), pixVal(1.93f)) },
            { "email.addressbook.checkbox.size",                             new Dimension(pixVal(13.47f), pixVal(13.47f)) },
            { "email.addressbook.checkbox.padding.rigid",                    new Dimension(0, pixVal(1.93f)) },
            { "email.addressbook.checkbox.text",                             "Select Email Address" },
            { "email.addressbook.options.text",                              "Options" },
            { "email.addressbook.option.icon.disabled",                      "/com/amazon/ebook/reader/assets/cab_more_disabled.png" },
            { "email.addressbook.option.icon.size",                          new Dimension(pixVal(13.47f), pixVal(13.47f)) },
            { "email.addressbook.option.icon.gap",                           pixVal(1.93f) },
            { "email.addressbook.option.buttons.edit",                       "Edit" },
            { "email.addressbook.option.buttons.delete",                     "Delete" },
            { "email.addressbook.option.dialog.edit.options",                new String[]{ "CANCEL", "SAVE" } },
            { "email.addressbook.option.dialog.edit.title",                  "Edit Email Address" },
            { "email.addressbook.option.dialog.delete.options",              new String[]{ "CANCEL", "REMOVE" } },
            { "email.addressbook.option.dialog.delete.title",                "Remove Email Address" },
            { "email.addressbook.option.dialog.delete.message",              "Are you sure you want to remove {0} from the list of email addresses?" },
            { "email.addressbook.error.dialog.exceedLimit.title",            "Email Address Limit" },
            { "email.addressbook.error.dialog.exceedLimit.message",          "You have reached the limit of {0,plural,=0 {} one {{0,number,integer} email address} other {{0,number,integer} email addresses}} can be stored on your Kindle. In order to add a new email address you must remove one already on your list." },
            { "email.addressbook.error.dialog.exceedLimit.options",          new String[]{ "CLOSE" } },
            { "email.addressbook.cell.address.font",                         FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            
            { "share.dialog.social_network.label",					"Share to:" },
            { "share.dialog.social_network.goodreads.label", 		"Also share to:" },
            { "share.dialog.social_network.label.font",				FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            { "share.dialog.social_network.label.padding",			pixVal(1.36f) },
            { "share.dialog.social_network.padding.portrait",		pixVal(6.8f) },
            { "share.dialog.social_network.padding.landscape",      pixVal(5.1f) },
            { "share.dialog.reading_progress.pause",   				". " },
            { "share.dialog.social_network.label.twitter",			"Twitter" },
            { "share.dialog.social_network.label.facebook",			"Facebook" },
            { "share.dialog.social_network.label.facebook_gr",		"Facebook" },
            { "share.dialog.social_network.label.weibo",			"Weibo" },
            { "share.dialog.social_network.label.goodreads", 		"GoodReads" },
            { "share.dialog.checkbox.dimensions",					new Dimension(pixVal(18.64f), pixVal(18.64f)) },
            { "share.dialog.checkbox.offset.y",						pixVal(5.76f) },
            { "share.dialog.checkbox.padding.x",					pixVal(3.39f) },
            { "share.dialog.checkbox.icon.padding.x",				pixVal(1.36f) },
            { "share.dialog.social_network.display.order",			new SocialNetwork.SocialNetworkType[] {
            															SocialNetwork.SocialNetworkType.lPb,
            															SocialNetwork.SocialNetworkType.lPc,
            															SocialNetwork.SocialNetworkType.lPa,
            															SocialNetwork.SocialNetworkType.lPd } },
            { "share.dialog.asset.facebook.enabled",                (facebook_enabled != null ? facebook_enabled: new ImageIcon()) },
            { "share.dialog.asset.facebook.disabled",               (facebook_disabled != null ? facebook_disabled: new ImageIcon()) },
            { "share.dialog.asset.facebook_gr.enabled",             (facebook_enabled != null ? facebook_enabled: new ImageIcon()) },
            { "share.dialog.asset.facebook_gr.disabled",            (facebook_disabled != null ? facebook_disabled: new ImageIcon()) },
            { "share.dialog.asset.twitter.enabled",                 (twitter_enabled != null ? twitter_enabled: new ImageIcon()) },
            { "share.dialog.asset.twitter.disabled",                (twitter_disabled != null ? twitter_disabled: new ImageIcon()) },
            { "share.dialog.asset.weibo.enabled",                   (weibo_enabled != null ? weibo_enabled: new ImageIcon()) },
            { "share.dialog.asset.weibo.disabled",                  (weibo_disabled != null ? weibo_disabled: new ImageIcon()) },
            { "share.dialog.asset.goodreads",                  		(goodreads != null ? goodreads: new ImageIcon()) },
            { "share.dialog.asset.default_profile",                 (genericDefaultProfile != null ? genericDefaultProfile: new ImageIcon()) },
            { "share.dialog.asset.goodreads.default_profile",       (goodreadsDefaultProfile != null ? goodreadsDefaultProfile: new ImageIcon()) },
            { "share.dialog.asset.profile.dimensions",              new Dimension(pixVal(20.34f), pixVal(20.34f)) },
            { "share.dialog.asset.network.dimensions",            	new Dimension(pixVal(10.85f), pixVal(10.85f)) },
            { "share.pillow.message.connected",                         "Connected" },
            { "share.pillow.message.connected.timeout",                 3000 },
            { "share.pillow.message.connected.delay",                   0 },
            { "share.pillow.message.share.success",                     "Message is being shared." },
            { "share.pillow.email.share.success",                       "Email is being sent." },
            { "share.error.dialog.title",                               "Error" },
            { "share.error.dialog.message",                             "There was a problem sending your message. Please try again later." },
            { "share.error.dialog.generic.message",                     "There was a problem. Please try again later." },
            { "share.error.dialog.message.forbidden",                   "We're sorry. We encountered a problem when trying to share from this book. Please make sure you have a valid email address associated with your Amazon account." },
            { "share.error.dialog.title.forbidden",                     "Error" },
            { "share.error.dialog.limit.individual.title",              "Unable to share" },
            { "share.error.dialog.limit.individual.message",            "The quote you've selected is too long to share. Please select a shorter quote and try again." },
            { "share.error.dialog.limit.total.title",              	    "Unable to share" },
            { "share.error.dialog.limit.total.message",                 "You\u2019ve reached the quote sharing limit for this book. You can still recommend the book to others. Thanks for sharing." },
            
            { "share.progress.dialog.book.shelved.text",                "Book will be shelved as \"Currently Reading\"" },
            { "share.progress.dialog.percentage.done.msg",              new MessageFormat("{0,number,percent} done") },
            { "share.progress.dialog.information.text.messageformat",   new MessageFormat("{0} - {1}") },
            { "share.progress.dialog.social_network.text.messageformat", new MessageFormat("{0} {1}") },
            
            {"share.progress.bar.dimensions", 		new Dimension(pixVal(70.34f), pixVal(8.34f))},
            {"share.progress.bar.font",       		FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            {"share.progress.dialog.info.font",		FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"share.progress.bar.insets",			new Insets(pixVal(2.0f), pixVal(0.417f), pixVal(2.0f), pixVal(3.0f)) },
        });
    }

}
