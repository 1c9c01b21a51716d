/*
 * Supplies the Dutch text and layout values for the book, quote and note sharing dialogs, the
 * email compose and recipient screens, the address book, and the Goodreads progress screen. Most
 * sizes go through the inherited pixVal with a float measure, and fonts come from FontCache at
 * fixed point sizes. Some patterns are stored as raw strings with ICU-style select and plural
 * branches, while three progress patterns are stored as prebuilt MessageFormat objects, so readers
 * must know which form a key holds. Three add-icon rows and one options-icon row store classpath
 * paths as strings, not loaded icons.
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
 * 
 *<code>SharingResources_nl.java</code> stores all the localized resources
 * that the sharing module needs.
 */
public class SharingResources_nl extends KindleResourceBundle
{
    /**
     * Builds this locale's sharing table and stores it in CONTENTS_DEFAULT. Every entry is a
     * two-element row: a string key followed by its value. A value may be a localized string, a
     * pattern, a number, a font, a border, a dimension, an icon or an array, so callers must cast
     * to the type stored under each key. Icons are loaded before the table is built because
     * several rows refer to the same icon objects.
     */
    public SharingResources_nl()
    {
        // Each icon is loaded once here and reused wherever the table needs it. Any of these
        // locals may be null; the table rows test each one and put an empty ImageIcon in its
        // place, so lookups never return null for an asset key.
        ImageIcon facebookEnabledIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // Used for both the facebook and facebook_gr disabled rows, so those two keys share one
        // object.
        ImageIcon facebookDisabledIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
        // A null result here leaves the twitter enabled asset as an empty icon.
        ImageIcon twitterEnabledIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // A null result here leaves the twitter disabled asset as an empty icon.
        ImageIcon twitterDisabledIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
        // A null result here leaves the weibo enabled asset as an empty icon.
        ImageIcon weiboEnabledIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // A null result here leaves the weibo disabled asset as an empty icon.
        ImageIcon weiboDisabledIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // Stored under share.dialog.asset.goodreads, with an empty icon used in its place if it is
        // null.
        ImageIcon goodreadsHeaderIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));
        // Default profile picture for non-Goodreads accounts, with an empty icon used in its place
        // if it is null.
        ImageIcon genericProfileIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
        // Goodreads default profile picture, kept separate from the generic one so each can be
        // swapped alone.
        ImageIcon goodreadsProfileIcon = ImageUtils.loadImageIcon(getClass()
                .getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));

        CONTENTS_DEFAULT = new Object[][]
        {
            { "share.dialog.empty_string", " " },
            { "share.menu.dialog.title", "Delen" },
            { "share.menu.dialog.title.book", "Delen" },
            { "share.menu.dialog.title.selection", "Selectie delen" },
            { "share.menu.dialog.title.note", "Notitie delen" },
            { "share.menu.dialog.title.highlight", "Citaat delen" },
            { "share.menu.action.name.email", "E-mail" },
            { "share.menu.action.name.wechat", "WeChat" },
            { "share.menu.action.name.weibo", "Weibo" },
            { "share.menu.action.name.goodreads", "Goodreads" },
            { "share.menu.action.name.facebook", "Facebook" },
            { "share.menu.action.name.twitter", "Twitter" },

            { "share.dialog.global.padding", new Integer(pixVal(6.80f)) },
            { "share.dialog.border", new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0,
                    pixVal(6.79f)) },
            { "share.dialog.width", new Integer(pixVal(231.49f)) },
            { "share.dialog.width.padding", new Integer(pixVal(26.10f)) },
            { "share.dialog.height_percent", new Integer(50) },
            { "share.dialog.header.height", new Integer(pixVal(23.1f)) },
            { "share.dialog.commandbar.height", new Integer(pixVal(27.12f)) },
            { "share.dialog.info.updating", "Instellingen worden ge\u00fcpdatet..." },
            {
                    "share.dialog.info.error",
                    "Kan je sociale-netwerkinstellingen niet ophalen. Probeer het later nogmaals." },
            { "share.dialog.info.select", "Selecteer een sociaal netwerk." },
            { "share.dialog.info.message_length",
                    "Bericht is te lang. Verkort je bericht om te delen." },
            { "share.dialog.info.share",
                    "Een gratis preview van het boek wordt toegevoegd aan je bericht." },
            { "share.dialog.info.share.quote",
                    "Je geselecteerde citaat en een gratis preview van het boek worden toegevoegd aan je bericht." },
            {
                    "share.dialog.info.share.quote.weibo",
                    "Het citaat kan worden ingekort om het te laten passen. Een link naar het boek wordt in je bericht opgenomen." },
            {
                    "share.dialog.info.connect.quote",
                    "{0,select,facebook_gr {Facebook-instellingen laden\u2026} "
                            + "facebook {Facebook-instellingen laden\u2026} "
                            + "twitter {Twitter-instellingen laden\u2026} "
                            + "weibo {Weibo-instellingen laden\u2026} "
                            + "other {Instellingen laden\u2026}}" },
            { "share.dialog.info.font", FontCache.getInstance().getFont("dialog",
                    Font.PLAIN, 7) },
            { "share.dialog.info.height.portrait", new Integer(pixVal(31.53f)) },
            { "share.dialog.info.height.landscape", new Integer(pixVal(11.53f)) },
            { "share.dialog.share.button.label", "Delen" },
            { "share.dialog.selected_text.font.style", new Integer(Font.PLAIN) },
            { "share.dialog.selected_text.font.size", new Integer(8) },
            // Maximum number of lines displayed for selected text passage
            { "share.dialog.selected_text.lines.count", new Integer(2) },
            { "share.dialog.selected_text.format", "\u201c{0}\u201d" },
            { "share.dialog.selected_text.format.leading", "\u201c{0}" },
            { "share.dialog.selected_text.format.trailing", "{0}\u201d" },
            { "share.dialog.selected_text.quote.open", new String("\u201c") },
            { "share.dialog.selected_text.quote.close", new String("\u201d") },
            { "share.dialog.selected_text.line.padding", new Integer(pixVal(2.37f)) },
            { "share.dialog.note.font.portrait", FontCache.getInstance().getFont(
                    "dialog", Font.PLAIN, 8) },
            { "share.dialog.note.font.landscape", FontCache.getInstance().getFont(
                    "dialog", Font.PLAIN, 8) },
            { "share.dialog.note.area.rows.portrait", new Integer(4) },
            { "share.dialog.note.area.rows.landscape", new Integer(2) },
            { "share.dialog.note.area.columns", new Integer(1) },
            // Border around note area
            { "share.dialog.note.scroll.border",
                    new LineBorder(KindleColor.BLACK, 2, false) },
            { "share.dialog.note.scroll.height.portrait", new Integer(pixVal(51.60f)) },
            { "share.dialog.note.scroll.height.landscape", new Integer(pixVal(30.20f)) },
            { "share.dialog.character_count.font", FontCache.getInstance().getFont(
                    "dialog", Font.PLAIN, 5) },
            {
                    "share.dialog.character_count.message",
                    "{1,select,false{{0,plural,=0 {{0,number,integer} tekens over.}"
                            + "one {{0,number,integer} tekens over.}"
                            + "other {{0,number,integer} tekens over.}}}"
                            + "other {Het bericht is te lang. {0,plural,=0 {Verwijder {0,number,integer} tekens om door te gaan.}"
                            + "one {Verwijder {0,number,integer} tekens om door te gaan.}"
                            + "other {Verwijder {0,number,integer} tekens om door te gaan.}}}}" },
            { "share.dialog.character_count.format", "{0}" },
            // Padding around the "character count" area
            { "share.dialog.character_count.format.padding.top.portrait",
                    new Integer(pixVal(2.00f)) },
            { "share.dialog.character_count.format.padding.top.landscape",
                    new Integer(pixVal(1.00f)) },
            { "share.dialog.character_count.format.padding.bottom.portrait",
                    new Integer(pixVal(2.00f)) },
            { "share.dialog.character_count.format.padding.bottom.landscape",
                    new Integer(pixVal(0.00f)) },
            // Size of the "character count" text itself
            { "share.dialog.character_count.format.height.portrait",
                    new Integer(pixVal(9.00f)) },
            { "share.dialog.character_count.format.height.landscape",
                    new Integer(pixVal(6.00f)) },
            { "share.dialog.code_point.limit.share.maximum", new Integer(-1) },
            { "share.dialog.code_point.limit.twitter", new Integer(78) },
            { "share.dialog.code_point.limit.weibo", new Integer(140) },
            { "share.dialog.code_point.limit.facebook", new Integer(-1) },
            { "share.dialog.code_point.limit.facebook_gr", new Integer(-1) },
            // Minimum Weibo message length
            { "share.dialog.code_point.limit.weibo.minimum", new Integer(20) },
            // The maximum special auxiliary content length
            { "share.dialog.code_point.limit.weibo.aux", new Integer(20) },
            // The maximum total length for a Weibo short URL
            { "share.dialog.code_point.limit.weibo.short_url.maximum",
                    new Integer(25) },

            // Share dialogs
            { "share.dialog.title.share", "Delen" },
            { "share.dialog.title.goodreads", "Goodreads" },
            { "share.dialog.title.email", "E-mail" },
            { "share.dialog.title.wechat", "Delen via WeChat" },
            { "share.dialog.title.facebook", "Delen via Facebook" },
            { "share.dialog.title.twitter", "Delen via Twitter" },
            { "share.dialog.title.weibo", "Delen via Weibo" },
            { "share.dialog.title.icon.space", new Integer(pixVal(5.42f)) },
            {"share.dialog.social.connect.web.blocked.title","Webbrowser geblokkeerd"},

            { "share.dialog.title.goodreads.progress",
                    "Voortgang delen op Goodreads" },
            { "share.dialog.quote.text", "\"" },

            { "share.dialog.twitter.book.text.title", "Bekijk dit boek: \u201c{0}\u201d" },
            { "share.dialog.twitter.book.default.text", "Bekijk dit boek." },
            { "share.dialog.twitter.quote.default.text", "Bekijk dit citaat." },
            // Email sharing screen dimensions
            { "share.dialog.email.dialog.padding", new Integer(pixVal(11.06f)) },
            {
                    "share.dialog.email.dialog.content.padding.border",
                    new EmptyBorder(0, pixVal(11.06f), 0, pixVal(11.06f)) },
            { "share.dialog.email.send.button.name", "VERZENDEN" },
            { "share.dialog.email.cancel.button.name", "ANNULEREN" },
            { "share.dialog.email.snippet.width.portrait", new Integer(pixVal(211.54f)) },
            { "share.dialog.email.snippet.width.landscape",
                    new Integer(pixVal(500.00f)) },
            {
                    "share.dialog.email.snippet.titlepanel.rigit.dimension",
                    new Dimension(pixVal(5.00f), 0) },
            { "share.dialog.email.snippet.titlepanel.button.border",
                    BorderFactory.createMatteBorder(0, 0, pixVal(1.00f), 0, KindleColor.black) },
            { "share.dialog.email.snippet.titlepanel.border",
                    BorderFactory.createEmptyBorder(0, 0, pixVal(5.29f), 0) },
            {
                    "share.dialog.email.snippet.titlepanel.dimension",
                    new Dimension(pixVal(211.60f), pixVal(10.34f)) },
            {
                    "share.dialog.email.snippet.title.border",
                    BorderFactory.createEmptyBorder(pixVal(7.70f), 0, 0, 0) },
            {
                    "share.dialog.email.snippet.title.name.recipients",
                    "AAN:" },
            {
                    "share.dialog.email.snippet.title.name.subject",
                    "ONDERWERP:" },
            {
                    "share.dialog.email.snippet.title.name.message",
                    "PERSOONLIJK BERICHT:" },
            {
                    "share.dialog.email.snippet.title.action.name",
                    "{0,select,recipients {{1,select,true {BEWERKEN} other {TOEVOEGEN}}} "
                            + "other {BEWERKEN}}" },
            {
                    "share.dialog.email.snippet.content.book.message",
                    "Hallo, ik denk dat dit boek iets voor jou is. Laat me weten wat je ervan vindt." },
            {
                    "share.dialog.email.snippet.content.quote.message",
                    "Hoi, ik ben een boek aan het lezen en ik wil graag dit citaat met je delen." },
            { "share.dialog.email.snippet.content.numOfLines.message.portrait",
                    new Integer(5) },
            { "share.dialog.email.snippet.content.numOfLines.message.landscape",
                    new Integer(4) },
            { "share.dialog.email.snippet.content.numOfLines.subject.portrait",
                    new Integer(1) },
            { "share.dialog.email.snippet.content.numOfLines.subject.landscape",
                    new Integer(1) },
            {
                    "share.dialog.email.snippet.generic.border",
                    BorderFactory.createEmptyBorder(pixVal(7.70f), 0,
                            pixVal(7.70f), 0) },
            { "share.dialog.email.snippet.divider",
                    new MatteBorder(0, 0, pixVal(0.49f), 0, new Color(14540253)) },
            {
                    "share.dialog.email.snippet.content.book.subject",
                    "Bekijk dit boek: \"{0}\"" },
            {
                    "share.dialog.email.snippet.content.quote.subject",
                    "Bekijk dit citaat" },
            {
                    "share.dialog.email.snippet.content.sendtome",
                    "Stuur mij een kopie" },
            { "share.dialog.email.snippet.content.numOfLines.recipients.portrait",
                    new Integer(2) },
            { "share.dialog.email.snippet.content.numOfLines.recipients.landscape",
                    new Integer(2) },
            {
                    "share.dialog.email.snippet.sendtome.checkbox.dimension",
                    new Dimension(pixVal(18.75f), pixVal(18.75f)) },
            {
                    "share.dialog.email.snippet.sendtome.panel.border",
                    BorderFactory.createEmptyBorder(pixVal(6.74f), 0,
                            pixVal(6.74f), 0) },
            {
                    "share.dialog.email.snippet.sendtome.panel.insets",
                    new Insets(pixVal(6.74f), 0, pixVal(6.74f), 0) }, // top,
                                                                      // 0,
                                                                      // bottom
            {
                    "share.dialog.email.snippet.sendtome.rigid",
                    new Dimension(pixVal(3.85f), 0) },
            {
                    "share.dialog.email.snippet.sendtome.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            {
                    "share.dialog.email.snippet.sendtome.numOfLines",
                    new Integer(1) },
            {
                    "share.dialog.email.snippet.sendtome.label.width",
                    new Integer(pixVal(182.00f)) },
            { "share.dialog.email.snippet.recipients.more",
                    "{0}{1,plural,=0 {} "
                            + "one {\u2026 nog {1,number,integer} persoon} "
                            + "other {\u2026 nog {1,number,integer} personen}}" },
            {
                    "share.dialog.email.snippet.emails.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            {
                    "share.dialog.email.snippet.title.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            {
                    "share.dialog.email.snippet.content.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            {
                    "share.dialog.email.snippet.disclaimer.border",
                    BorderFactory
                            .createCompoundBorder(new LineBorder(new Color(
                                    14540253), pixVal(0.49f)), new EmptyBorder(
                                    pixVal(7.22f), pixVal(19.24f),
                                    pixVal(7.22f), pixVal(19.24f))) },
            {
                    "share.dialog.email.snippet.disclaimer.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            {
                    "share.dialog.email.snippet.disclaimer.rigid",
                    new Dimension(0, pixVal(7.70f)) },
            { "share.dialog.email.snippet.disclaimer.height",
                    new Integer(pixVal(32.46f)) },
            { "share.dialog.email.snippet.disclaimer.height.quote",
                    new Integer(pixVal(42.31f)) },
            {
                    "editing.dialog.title",
                    "{0,select,recipients {{1,select,true {ontvangers bewerken} other {ontvangers toevoegen}}} subject {onderwerp bewerken} other {persoonlijk bericht bewerken}}" },
            { "editing.dialog.close.name", "Sluiten" },
            { "editing.dialog.title.message", "Bericht bewerken" },
            { "editing.dialog.title.subject", "Onderwerp bewerken" },
            { "editing.dialog.title.recipients.edit", "Ontvangers bewerken" },
            { "editing.dialog.title.recipients.add", "Ontvangers toevoegen" },
            { "editing.dialog.button.save.name", "Opslaan" },
            { "editing.dialog.button.close.name", "Sluiten" },
            { "editing.dialog.button.cancel.name", "Annuleren" },
            { "editing.dialog.dimension.width.padding",
                    new Integer(pixVal(20.00f)) },
            { "editing.dialog.dimension.height.portrait",
                    new Integer(pixVal(156.23f)) },
            { "editing.dialog.dimension.height.landscape",
                    new Integer(pixVal(105.00f)) },
            { "editing.dialog.scrollbar.width.padding", new Integer(pixVal(10.00f)) },
            { "editing.dialog.scrollbar.height.portrait",
                    new Integer(pixVal(96.16f)) },
            { "editing.dialog.scrollbar.height.landscape",
                    new Integer(pixVal(52.89f)) },
            {
                    "editing.dialog.scrollbar.height.smaller.portrait",
                    new Integer(pixVal(82.16f)) },
            {
                    "editing.dialog.scrollbar.height.smaller.landscape",
                    new Integer(pixVal(41.16f)) },
            {
                    "editing.dialog.scrollbar.border",
                    new CompoundBorder(BorderFactory.createEmptyBorder(
                            pixVal(5.89f), pixVal(12.02f), pixVal(5.89f),
                            pixVal(12.02f)),
                            BorderFactory.createMatteBorder(1, 1, 1, 1,
                                    KindleColor.black)) },
            { "editing.dialog.description.maxNumOfLines.portrait", new Integer(2) },
            { "editing.dialog.description.maxNumOfLines.landscape", new Integer(1) },
            { "editing.dialog.dimension.width", new Integer(pixVal(235.58f)) },
            {
                    "editing.dialog.description.border",
                    BorderFactory.createEmptyBorder(pixVal(5.89f),
                            pixVal(12.02f), 0, pixVal(12.02f)) },
            { "editing.dialog.description.width", new Integer(pixVal(211.54f)) },
            { "editing.dialog.description.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "editing.dialog.disclaimer.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            {
                    "editing.dialog.disclaimer.border",
                    BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0,
                            pixVal(12.02f)) },
            { "email.share.disclaimer.quote",
                    "Deze e-mail bevat je citaat en een gratis preview van het boek." },
            { "email.share.disclaimer",
                    "Deze e-mail bevat een gratis preview van het boek." },
            { "editing.dialog.disclaimer.height.portrait",
                    new Integer(pixVal(31.53f)) },
            { "editing.dialog.disclaimer.height.landscape",
                    new Integer(pixVal(11.53f)) },

            // ---> WeChat specific
            { "share.dialog.wechat.content.text.width.padding",
                    new Integer(pixVal(16.00f)) },
            {
                    "share.dialog.wechat.content.border",
                    new Insets(pixVal(7.22f), pixVal(12.02f), 0, pixVal(12.02f)) },
            {
                    "share.dialog.wechat.content.instructions.text",
                    "Scan de QR-code met de app WeChat om dit boek te delen met je vrienden." },
            {
                    "share.dialog.wechat.content.instructions.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.wechat.content.loading.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.wechat.content.loading.text",
                    "De QR-code laden voor WeChat..." },
            { "share.dialog.wechat.content.qrcode.width",
                    new Integer(pixVal(110.58f)) },
            { "share.dialog.wechat.content.qrcode.height",
                    new Integer(pixVal(86.54f)) },
            {
                    "share.dialog.wechat.content.qrlabel.border",
                    new Insets(pixVal(28.85f), 0, pixVal(28.85f), 0) },
            { "share.dialog.wechat.maxRows", new Integer(3) },

            // <--- WeChat specific

            // ---> Email - Recipients Dialog
            { "email.recipients.dialog.add.icon.dimension",
                    new Dimension(pixVal(9.62f), pixVal(9.62f)) },
            {
                    "email.recipients.dialog.add.icon.insets",
                    new Insets(pixVal(3.86f), pixVal(1.93f), pixVal(1.93f),
                            pixVal(1.93f)) },
            {
                    "email.recipients.dialog.add.icon.rect",
                    new Rectangle(0, pixVal(1.93f), pixVal(13.47f),
                            pixVal(13.47f)) },
            {
                    "email.recipients.dialog.add.icon.enabled",
                    "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },
            {
                    "email.recipients.dialog.add.icon.disabled",
                    "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png" },
            {
                    "email.recipients.dialog.add.icon.xor",
                    "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },
            { "email.recipients.dialog.globalpadding",
                    new Integer(pixVal(11.06f)) },
            { "email.recipients.dialog.border.thickness",
                    new Integer(pixVal(1.21f)) },
            { "email.recipients.dialog.y.portrait", new Integer(pixVal(11.06f)) },
            { "email.recipients.dialog.y.landscape", new Integer(pixVal(21.64f)) },
            { "email.recipients.dialog.width", new Integer(pixVal(235.58f)) },
            { "email.recipients.dialog.height.portrait",
                    new Integer(pixVal(201.93f)) },
            { "email.recipients.dialog.height.landscape",
                    new Integer(pixVal(90.39f)) },
            { "email.recipients.dialog.button.save.name", "OPSLAAN" },
            { "email.recipients.dialog.button.cancel.name", "ANNULEREN" },
            { "email.recipients.dialog.button.close.name", "SLUITEN" },
            {
                    "email.recipients.dialog.add.recipient",
                    "Ontvanger toevoegen" },
            {
                    "email.recipients.dialog.input.container.border",
                    BorderFactory
                            .createCompoundBorder(
                                    BorderFactory.createEmptyBorder(
                                            pixVal(6.74f), pixVal(12.02f),
                                            pixVal(6.74f), pixVal(12.02f)),
                                    BorderFactory.createMatteBorder(0, 0,
                                            pixVal(0.97f), 0, KindleColor.black)) },
            { "email.recipients.dialog.input.panel.text",
                    "E-mailadres invoeren" },
            { "email.recipients.dialog.input.panel.text.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            {
                    "email.recipients.dialog.input.panel.color.instruction",
                    KindleColor.GRAY_05 },
            {
                    "email.recipients.dialog.input.panel.color.text",
                    KindleColor.BLACK },
            {
                    "email.recipients.dialog.input.panel.border",
                    BorderFactory.createEmptyBorder(0, 0, pixVal(2.41f),
                            pixVal(1.93f)) },
            {
                    "email.recipients.dialog.input.button.border",
                    BorderFactory.createEmptyBorder(pixVal(0.00f), pixVal(1.93f),
                            pixVal(0.00f), pixVal(13.95f)) },

            { "email.addressbook.dialog.maxrows.landscape", new Integer(4) },
            { "email.addressbook.dialog.maxrows.portrait", new Integer(9) },
            { "email.addressbook.dialog.maxrows.landscape.withKeyboard",
                    new Integer(1) },
            { "email.addressbook.dialog.maxrows.portrait.withKeyboard",
                    new Integer(4) },
            {
                    "email.addressbook.dialog.border",
                    BorderFactory.createEmptyBorder(0, 0, 0, 0) },
            // portrait mode
            {
                    "email.addressbook.panel.border.portrait",
                    BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0,
                            pixVal(1.93f)) },
            {
                    "email.addressbook.panel.border.padding.portrait",
                    BorderFactory.createEmptyBorder(0, pixVal(12.02f),
                            pixVal(12.02f), pixVal(1.93f)) },
            // landscape mode
            {
                    "email.addressbook.panel.border.landscape",
                    BorderFactory.createEmptyBorder(pixVal(6.25f),
                            pixVal(12.02f), pixVal(16.35f), pixVal(1.93f)) },
            { "email.addressbook.panel.border.padding.landscape",
                    BorderFactory.createEmptyBorder(pixVal(9.86f),
                            pixVal(12.02f), 0, pixVal(1.93f)) },
            // Used both for portrait and landscape modes
            {
                    "email.addressbook.button.panel.border",
                    BorderFactory.createEmptyBorder(pixVal(5.29f),
                            pixVal(2.89f), pixVal(5.29f), pixVal(1.93f)) },
            { "email.addressbook.checkbox.size",
                    new Dimension(pixVal(13.47f), pixVal(13.47f)) },
            { "email.addressbook.checkbox.padding.rigid",
                    new Dimension(0, pixVal(1.93f)) },
            { "email.addressbook.checkbox.text", "E-mailadres selecteren" },
            { "email.addressbook.options.text", "Opties" },
            {
                    "email.addressbook.option.icon.disabled",
                    "/com/amazon/ebook/reader/assets/cab_more_disabled.png" },
            {
                    "email.addressbook.option.icon.size",
                    new Dimension(pixVal(13.47f), pixVal(13.47f)) },
            { "email.addressbook.option.icon.gap", new Integer(pixVal(1.93f)) },
            { "email.addressbook.option.buttons.edit", "Bewerken" },
            { "email.addressbook.option.buttons.delete", "Verwijderen" },
            {
                    "email.addressbook.option.dialog.edit.options",
                    new String[]
                    {
                            "ANNULEREN",
                            "OPSLAAN"
                    } },
            { "email.addressbook.option.dialog.edit.title", "E-mailadres bewerken" },
            {
                    "email.addressbook.option.dialog.delete.options",
                    new String[]
                    {
                            "ANNULEREN",
                            "VERWIJDEREN"
                    } },
            {
                    "email.addressbook.option.dialog.delete.title",
                    "E-mailadres verwijderen" },
            {
                    "email.addressbook.option.dialog.delete.message",
                    "Weet je zeker dat je {0} wilt verwijderen uit de e-mailadressenlijst?" },
            {
                    "email.addressbook.error.dialog.exceedLimit.title",
                    "Limiet voor e-mailadres" },
            {
                    "email.addressbook.error.dialog.exceedLimit.message",
                    "Je hebt de limiet van {0,plural,=0 {} one {{0,number,integer} e-mailadres} other {{0,number,integer} e-mailadressen}} bereikt die je kunt opslaan op je Kindle. "
                            + "Je moet een e-mailadres van je lijst verwijderen zodat je een nieuw e-mailadres kunt toevoegen." },
            {
                    "email.addressbook.error.dialog.exceedLimit.options",
                    new String[]
                    {
                            "SLUITEN",
                    } },
            { "email.addressbook.cell.address.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            // <--- Email - Recipients Dialog

            // Social Network Options
            { "share.dialog.social_network.label", "Delen naar:" },
            { "share.dialog.social_network.goodreads.label", "Ook delen naar:" },
            { "share.dialog.social_network.label.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "share.dialog.social_network.label.padding",
                    new Integer(pixVal(1.36f)) },
            { "share.dialog.social_network.padding.portrait",
                    new Integer(pixVal(6.80f)) },
            { "share.dialog.social_network.padding.landscape",
                    new Integer(pixVal(5.1f)) },

            { "share.dialog.reading_progress.pause", ". " },

            { "share.dialog.social_network.label.twitter", "Twitter" },
            { "share.dialog.social_network.label.facebook", "Facebook" },
            { "share.dialog.social_network.label.facebook_gr", "Facebook" },
            { "share.dialog.social_network.label.weibo", "Weibo" },
            { "share.dialog.social_network.label.goodreads", "Goodreads" },
            { "share.dialog.checkbox.dimensions", new Dimension(pixVal(18.64f),
                    pixVal(18.64f)) },
            { "share.dialog.checkbox.offset.y", new Integer(pixVal(5.76f)) },
            { "share.dialog.checkbox.padding.x", new Integer(pixVal(3.39f)) },
            { "share.dialog.checkbox.icon.padding.x", new Integer(pixVal(1.36f)) },
            {
                    "share.dialog.social_network.display.order",
                    new SocialNetwork.SocialNetworkType[]
                    { SocialNetwork.SocialNetworkType.lNR, SocialNetwork.SocialNetworkType.lNS,
                            SocialNetwork.SocialNetworkType.lNQ, SocialNetwork.SocialNetworkType.lNT } },
            // Missing assets fall back to an empty icon
            {
                    "share.dialog.asset.facebook.enabled",
                    facebookEnabledIcon != null ? facebookEnabledIcon : new ImageIcon() },
            {
                    "share.dialog.asset.facebook.disabled",
                    facebookDisabledIcon != null ? facebookDisabledIcon : new ImageIcon() },
            {
                    "share.dialog.asset.facebook_gr.enabled",
                    facebookEnabledIcon != null ? facebookEnabledIcon : new ImageIcon() },
            {
                    "share.dialog.asset.facebook_gr.disabled",
                    facebookDisabledIcon != null ? facebookDisabledIcon : new ImageIcon() },
            {
                    "share.dialog.asset.twitter.enabled",
                    twitterEnabledIcon != null ? twitterEnabledIcon : new ImageIcon() },
            {
                    "share.dialog.asset.twitter.disabled",
                    twitterDisabledIcon != null ? twitterDisabledIcon : new ImageIcon() },
            {
                    "share.dialog.asset.weibo.enabled",
                    weiboEnabledIcon != null ? weiboEnabledIcon : new ImageIcon() },
            {
                    "share.dialog.asset.weibo.disabled",
                    weiboDisabledIcon != null ? weiboDisabledIcon : new ImageIcon() },
            {
                    "share.dialog.asset.goodreads",
                    goodreadsHeaderIcon != null ? goodreadsHeaderIcon : new ImageIcon() },
            {
                    "share.dialog.asset.default_profile",
                    genericProfileIcon != null ? genericProfileIcon : new ImageIcon() },
            {
                    "share.dialog.asset.goodreads.default_profile",
                    goodreadsProfileIcon != null ? goodreadsProfileIcon : new ImageIcon() },
            { "share.dialog.asset.profile.dimensions",
                    new Dimension(pixVal(20.34f), pixVal(20.34f)) },
            { "share.dialog.asset.network.dimensions",
                    new Dimension(pixVal(10.85f), pixVal(10.85f)) },

            // "Connected" Pillow message
            { "share.pillow.message.connected", "Verbonden" },
            { "share.pillow.message.connected.timeout", new Integer(3000) },
            { "share.pillow.message.connected.delay", new Integer(0) },

            // Sharing success
            { "share.pillow.message.share.success", "Bericht wordt gedeeld." },

            // Email success message
            {
                    "share.pillow.email.share.success",
                    "E-mail wordt verzonden." },

            // Error message for social network and email sharing
            { "share.error.dialog.title", "Fout" },
            {
                    "share.error.dialog.message",
                    "Er is een probleem opgetreden bij het verzenden van je bericht. Probeer het later nogmaals." },
            {
                    "share.error.dialog.generic.message",
                    "Er is een probleem opgetreden. Probeer het later nogmaals." },
            {
                    "share.error.dialog.message.forbidden",
                    "Er is een probleem opgetreden bij het delen uit dit boek. Zorg dat je een geldig e-mailadres hebt opgegeven dat is gekoppeld aan je Amazon-account." },
            { "share.error.dialog.title.forbidden", "Fout" },
            // Error message for sharing limits
            { "share.error.dialog.limit.individual.title", "Kan niet delen" },
            {
                    "share.error.dialog.limit.individual.message",
                    "Het citaat dat je hebt geselecteerd is te lang om te delen. Selecteer een korter citaat en probeer het opnieuw." },
            { "share.error.dialog.limit.total.title", "Kan niet delen" },
            {
                    "share.error.dialog.limit.total.message",
                    "Je hebt de limiet voor het delen van citaten bereikt voor dit boek. "
                            + "Je kunt het boek nog wel aanbevelen aan anderen. Bedankt voor het delen." },

            // Reading Progress Sharing
            {
                    "share.progress.dialog.book.shelved.text",
                    "Boek wordt op de plank geplaatst als \u2018Momenteel aan het lezen\u2019" },

            {
                    "share.progress.dialog.percentage.done.msg",
                    new MessageFormat("{0,number,percent} voltooid" ) },

            {
                    "share.progress.dialog.information.text.messageformat",
                    new MessageFormat("{0} t/m {1}" ) },

            {
                    "share.progress.dialog.social_network.text.messageformat",
                    new MessageFormat("{0} {1}" ) },

            {
                    "share.progress.bar.dimensions",
                    new Dimension(pixVal(70.34f), pixVal(8.34f) ) },

            {
                    "share.progress.bar.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            {
                    "share.progress.dialog.info.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

            { "share.progress.bar.insets",
                    new Insets(pixVal(2.0f), pixVal(0.417f), pixVal(2.0f),
                            pixVal(3f)) }, };
    }
}
