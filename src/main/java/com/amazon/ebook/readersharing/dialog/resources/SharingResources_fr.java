/*
 * Builds the French table of text, message patterns, fonts, sizes, borders, colours and icons for
 * the reader-sharing dialogs. These cover the share dialog, the e-mail composer with its editing
 * and recipient dialogs, the address book, the WeChat QR panel, the social-network toolbar,
 * pillows, error dialogs and the progress dialog. The constructor first loads nine image icons
 * from the classpath, then fills CONTENTS_DEFAULT with key/value rows, some of which reuse those
 * icons. Lengths pass through pixVal and fonts come from the FontCache singleton while the bundle
 * is being built, so both must already be usable when the bundle is created.
 */
package com.amazon.ebook.readersharing.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

/**
 * Declares no fields of its own; every value sits in the inherited CONTENTS_DEFAULT table, each
 * row a two-element array of key then value. The values mix types: String, Integer, Font, Border,
 * Dimension, Insets, Rectangle, Color, String[], a SocialNetworkType array, ImageIcon and prebuilt
 * MessageFormat objects. The type stored under a key is therefore part of what that key offers,
 * and reading a value as anything else needs a cast. Keys are plain strings, so renaming one here
 * detaches it from any code that looks it up by the old name.
 */
public class SharingResources_fr extends KindleResourceBundle
{
    /**
     * Sharing Resources bundle constructor.
     */
    public SharingResources_fr()
    {
        // Class.getResource returns null when an asset is missing from the classpath. The icons
        // are held in locals because table rows further down refer to them, so all loading must
        // finish before CONTENTS_DEFAULT is assigned. In the table, a null from loadImageIcon is
        // replaced by a new empty ImageIcon, so each asset key holds a non-null icon even if a PNG
        // is absent. This enabled Facebook icon is stored under both the facebook and facebook_gr
        // keys as the same object.
        ImageIcon facebookEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // Like the enabled icon, this disabled Facebook icon backs both the facebook and
        // facebook_gr disabled keys, so replacing the file changes how both networks look.
        ImageIcon facebookDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
        // The Twitter pair feeds only the twitter enabled and disabled asset keys. If a load
        // yields null, that key receives a new ImageIcon with no image rather than null.
        ImageIcon twitterEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // Loaded eagerly on every construction of the bundle, whether or not the dialog ever shows
        // Twitter, because the table is built in full inside the constructor.
        ImageIcon twitterDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
        // Loaded the same way as the other network icons. Its key follows the
        // share.dialog.asset.<network>.enabled pattern that the facebook, facebook_gr and twitter
        // rows also use, so adding a network here means adding both an icon pair and a matching
        // key pair.
        ImageIcon weiboEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // The null fallback is checked separately for each key, so a missing disabled file only
        // empties this entry and leaves the enabled Weibo icon intact.
        ImageIcon weiboDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // The Goodreads header image has no enabled/disabled pair. It is stored alone under
        // share.dialog.asset.goodreads, with the same empty-icon fallback as the network icons.
        ImageIcon goodreadsHeaderIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));
        // Stored under share.dialog.asset.default_profile. The table also holds
        // share.dialog.asset.profile.dimensions as a separate square from pixVal(20.34f); this
        // constructor does not resize the image to that size.
        ImageIcon profilePlaceholderGenericIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
        // Stored under share.dialog.asset.goodreads.default_profile next to the generic
        // placeholder. It is the last asset loaded before the table that refers to all nine icons
        // is built.
        ImageIcon profilePlaceholderGrokIcon = ImageUtils.loadImageIcon(getClass().getResource(
                "/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));
        // Several entries are select/plural patterns. For character_count.message, with {0} as the
        // count and {1} as false, a count of 5 gives "5 caractères restants." while counts of 1
        // and 0 take the singular through the one and =0 branches. Any other {1}, say true, with
        // count 3 gives "Le message dépasse la taille limite. Veuillez supprimer 3 caractères pour
        // continuer." For recipients.more, ("a@b", 0) yields just "a@b", and ("a@b", 2) yields
        // "a@b… 2 personnes en plus". Sizes go through pixVal, but font sizes, row and line counts
        // and height_percent 50 are used as given.
        CONTENTS_DEFAULT = new Object[][] {
            {"share.dialog.empty_string", " "},
            {"share.menu.dialog.title", "Partager"},
            {"share.menu.dialog.title.book", "Partager"},
            {"share.menu.dialog.title.selection", "Partager la s\u00e9lection"},
            {"share.menu.dialog.title.note", "Partager la note"},
            {"share.menu.dialog.title.highlight", "Partager la citation"},
            {"share.menu.action.name.email", "E-mail"},
            {"share.menu.action.name.wechat", "WeChat"},
            {"share.menu.action.name.weibo", "Weibo"},
            {"share.menu.action.name.goodreads", "Goodreads"},
            {"share.menu.action.name.facebook", "Facebook"},
            {"share.menu.action.name.twitter", "Twitter"},
            {"share.dialog.global.padding", new Integer(pixVal(6.8f))},
            {"share.dialog.border", new EmptyBorder(pixVal(6.79f),pixVal(6.79f),0,pixVal(6.79f)) },
            {"share.dialog.width", new Integer(pixVal(231.49f)) },
            {"share.dialog.width.padding", new Integer(pixVal(26.1f)) },
            {"share.dialog.height_percent", new Integer(50) },
            {"share.dialog.header.height", new Integer(pixVal(23.1f)) },
            {"share.dialog.commandbar.height", new Integer(pixVal(27.12f)) },

            {"share.dialog.info.updating", "Mise \u00e0 jour des param\u00e8tres..." },
            {"share.dialog.info.error", "Impossible de r\u00e9cup\u00e9rer vos param\u00e8tres de r\u00e9seaux sociaux. R\u00e9essayez ult\u00e9rieurement." },
            {"share.dialog.info.select", "Veuillez s\u00e9lectionner un r\u00e9seau social." },
            {"share.dialog.info.message_length", "Message trop long. Veuillez raccourcir votre message pour le partager." },
            {"share.dialog.info.share", "Un aper\u00e7u gratuit du livre sera inclus dans votre publication." },
            {"share.dialog.info.share.quote", "Votre citation et un aper\u00e7u gratuit du livre sera inclus dans votre publication." },
            {"share.dialog.info.share.quote.weibo", "La citation sera peut-\u00eatre tronqu\u00e9e, faute de place. Un lien vers le livre sera inclus dans votre message." },
            {"share.dialog.info.connect.quote", "{0,select,"
                + "facebook_gr {Chargement des param\u00e8tres Facebook...} "
                + "facebook {Chargement des param\u00e8tres Facebook...} "
                + "twitter {Chargement des param\u00e8tres Twitter...} "
                + "weibo {Chargement des param\u00e8tres Weibo...} "
                + "other {Chargement des param\u00e8tres...}"
                + "}"},
            {"share.dialog.info.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            {"share.dialog.info.height.portrait", new Integer(pixVal(31.53f)) },
            {"share.dialog.info.height.landscape", new Integer(pixVal(11.53f)) },
            {"share.dialog.share.button.label", "Partager" },

            {"share.dialog.selected_text.font.style", new Integer(java.awt.Font.PLAIN) },
            {"share.dialog.selected_text.font.size", new Integer(8) },
            {"share.dialog.selected_text.lines.count", new Integer(2) },
            {"share.dialog.selected_text.format", "\u00ab\u00a0{0}\u00a0\u00bb" },
            {"share.dialog.selected_text.format.leading", "\u201c{0}" },
            {"share.dialog.selected_text.format.trailing", "{0}\u201d" },
            {"share.dialog.selected_text.quote.open", new String("\u00ab\u00a0") },
            {"share.dialog.selected_text.quote.close", new String("\u00a0\u00bb") },
            {"share.dialog.selected_text.line.padding", new Integer(pixVal(2.37f)) },

            {"share.dialog.note.font.portrait", FontCache.getInstance().getFont("dialog", 0, 8) },
            {"share.dialog.note.font.landscape", FontCache.getInstance().getFont("dialog", 0, 8) },

            {"share.dialog.note.area.rows.portrait", new Integer(4) },
            {"share.dialog.note.area.rows.landscape", new Integer(2) },
            {"share.dialog.note.area.columns", new Integer(1) },
            {"share.dialog.note.scroll.border", new LineBorder(KindleColor.BLACK, 2, false) },
            {"share.dialog.note.scroll.height.portrait", new Integer(pixVal(51.6f)) },
            {"share.dialog.note.scroll.height.landscape", new Integer(pixVal(30.2f)) },

            {"share.dialog.character_count.font", FontCache.getInstance().getFont("dialog", 0, 5) },
            {"share.dialog.character_count.message",
                "{1,select,"
                    + "false"
                    + "{"
                        + "{0,plural,"
                            + "=0 {{0,number,integer} caract\u00e8re restant.}"
                            + "one {{0,number,integer} caract\u00e8re restant.}"
                            + "other {{0,number,integer} caract\u00e8res restants.}"
                        + "}"
                    + "}"
                    + "other "
                    + "{"
                        + "Le message d\u00e9passe la taille limite. "
                        + "{0,plural,"
                            + "=0 {Veuillez supprimer {0,number,integer} caract\u00e8re pour continuer.}"
                            + "one {Veuillez supprimer {0,number,integer} caract\u00e8re pour continuer.}"
                            + "other {Veuillez supprimer {0,number,integer} caract\u00e8res pour continuer.}"
                        + "}"
                    + "}"
                + "}"
            },
            {"share.dialog.character_count.format", "{0}" },
            {"share.dialog.character_count.format.padding.top.portrait", new Integer(pixVal(2f)) },
            {"share.dialog.character_count.format.padding.top.landscape", new Integer(pixVal(1f)) },
            {"share.dialog.character_count.format.padding.bottom.portrait", new Integer(pixVal(2f)) },
            {"share.dialog.character_count.format.padding.bottom.landscape", new Integer(pixVal(0f)) },
            {"share.dialog.character_count.format.height.portrait", new Integer(pixVal(9f)) },
            {"share.dialog.character_count.format.height.landscape", new Integer(pixVal(6f)) },

            {"share.dialog.code_point.limit.share.maximum", new Integer(-1) },
            {"share.dialog.code_point.limit.twitter", new Integer(78) },
            {"share.dialog.code_point.limit.weibo", new Integer(140) },
            {"share.dialog.code_point.limit.facebook", new Integer(-1) },
            {"share.dialog.code_point.limit.facebook_gr", new Integer(-1) },
            {"share.dialog.code_point.limit.weibo.minimum", new Integer(20) },
            {"share.dialog.code_point.limit.weibo.aux", new Integer(20) },
            {"share.dialog.code_point.limit.weibo.short_url.maximum", new Integer(25) }, // maximum length of the short URL

            {"share.dialog.title.share", "Partager"},
            {"share.dialog.title.goodreads", "Goodreads"},
            {"share.dialog.title.email", "E-mail"},
            {"share.dialog.title.wechat", "Partager sur WeChat"},
            {"share.dialog.title.facebook", "Partager sur Facebook"},
            {"share.dialog.title.twitter", "Partager sur Twitter"},
            {"share.dialog.title.weibo", "Partager sur Weibo"},
            {"share.dialog.title.icon.space", new Integer(pixVal(5.42f)) }, // space between the social network icon and the title

            {"share.dialog.social.connect.web.blocked.title", "Navigateur Web verrouill\u00e9"},

            {"share.dialog.title.goodreads.progress", "Partagez vos progr\u00e8s sur Goodreads"},

            // -------------------------- Quote formatting ----------------------//
            {"share.dialog.quote.text", "\""},
            // --------------------- Twitter Specific Localizable Strings -------//
            {"share.dialog.twitter.book.text.title", "Jette un coup d\u02bc\u0153il \u00e0 ce livre - \u201c{0}\u201d"},
            {"share.dialog.twitter.book.default.text", "Jetez un coup d\u02bc\u0153il \u00e0 ce livre."},
            {"share.dialog.twitter.quote.default.text", "Jetez un coup d\u02bc\u0153il \u00e0 cette citation."},

            // -------------------------Email Dialog Properties ---------------------//
            {"share.dialog.email.dialog.padding", new Integer(pixVal(11.06f)) },
            {"share.dialog.email.dialog.content.padding.border", new EmptyBorder(0,pixVal(11.06f),0,pixVal(11.06f)) },
            {"share.dialog.email.send.button.name", "ENVOYER" },
            {"share.dialog.email.cancel.button.name", "ANNULER" },
            {"share.dialog.email.snippet.width.portrait", new Integer(pixVal(211.54f)) },
            {"share.dialog.email.snippet.width.landscape", new Integer(pixVal(500.00f))},

            // Properties for Snippet Titlepanel
            {"share.dialog.email.snippet.titlepanel.rigit.dimension", new Dimension(pixVal(5.00f),0) },
            {"share.dialog.email.snippet.titlepanel.button.border", BorderFactory.createMatteBorder(0,0,pixVal(1.00f),0,KindleColor.black) },
            {"share.dialog.email.snippet.titlepanel.border", BorderFactory.createEmptyBorder(0,0,pixVal(5.29f),0) },
            {"share.dialog.email.snippet.titlepanel.dimension", new Dimension(pixVal(211.60f),pixVal(10.34f)) },

            //Properties for Snippet Title
            {"share.dialog.email.snippet.title.border", BorderFactory.createEmptyBorder(pixVal(7.70f),0,0,0) },
            {"share.dialog.email.snippet.title.name.recipients", "\u00c0\u00a0:" },
            {"share.dialog.email.snippet.title.name.subject", "OBJET\u00a0:" },
            {"share.dialog.email.snippet.title.name.message", "MESSAGE PERSONNEL\u00a0:" },
            {"share.dialog.email.snippet.title.action.name", "{0,select,recipients {{1,select,true {MODIFIER} other {AJOUTER}}} other {MODIFIER}}" },

            //Properties for Snippet Content
            {"share.dialog.email.snippet.content.book.message", "Salut, je pense que tu devrais jeter un coup d\u02bc\u0153il \u00e0 ce livre, dis-moi ce que tu en penses." },
            {"share.dialog.email.snippet.content.quote.message", "Salut, je suis en train de lire ce livre et voulais partager cette citation avec toi." },
            {"share.dialog.email.snippet.content.numOfLines.message.portrait", new Integer(5) },
            {"share.dialog.email.snippet.content.numOfLines.message.landscape", new Integer(4) },
            {"share.dialog.email.snippet.content.numOfLines.subject.portrait", new Integer(1) },
            {"share.dialog.email.snippet.content.numOfLines.subject.landscape", new Integer(1) },

            {"share.dialog.email.snippet.generic.border", BorderFactory.createEmptyBorder(pixVal(7.70f),0,pixVal(7.70f),0) },
            {"share.dialog.email.snippet.divider", new MatteBorder( 0, 0,pixVal(0.49f), 0,new Color(0xDDDDDD)) },
            {"share.dialog.email.snippet.content.book.subject", "Jette un coup d\u02bc\u0153il \u00e0 ce livre\u00a0\u2013 \u00ab\u00a0{0}\u00a0\u00bb" },
            {"share.dialog.email.snippet.content.quote.subject", "Jette un coup d\u02bc\u0153il \u00e0 cette citation" },
            {"share.dialog.email.snippet.content.sendtome", "M\u02bcenvoyer une copie" },
            {"share.dialog.email.snippet.content.numOfLines.recipients.portrait", new Integer(2) },
            {"share.dialog.email.snippet.content.numOfLines.recipients.landscape", new Integer(2) },

            {"share.dialog.email.snippet.sendtome.checkbox.dimension", new Dimension(pixVal(18.75f),pixVal(18.75f)) },
            {"share.dialog.email.snippet.sendtome.panel.border", BorderFactory.createEmptyBorder(pixVal(6.74f),0,pixVal(6.74f),0) },
            {"share.dialog.email.snippet.sendtome.panel.insets", new Insets(pixVal(6.74f),0,pixVal(6.74f),0) },
            {"share.dialog.email.snippet.sendtome.rigid", new Dimension(pixVal(3.85f),0) },
            {"share.dialog.email.snippet.sendtome.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            {"share.dialog.email.snippet.sendtome.numOfLines", new Integer(1) },
            {"share.dialog.email.snippet.sendtome.label.width", new Integer(pixVal(182.00f)) },

            {"share.dialog.email.snippet.recipients.more", "{0}{1,plural,=0 {} one {\u2026 {1,number,integer} personne en plus} other {\u2026 {1,number,integer} personnes en plus}}" },
            {"share.dialog.email.snippet.emails.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            {"share.dialog.email.snippet.title.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            {"share.dialog.email.snippet.content.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            {"share.dialog.email.snippet.disclaimer.border",
                BorderFactory.createCompoundBorder(
                    new LineBorder(new Color(0xDDDDDD), pixVal(0.49f)),
                    new EmptyBorder(pixVal(7.22f), pixVal(19.24f), pixVal(7.22f), pixVal(19.24f))
                )
            },
            {"share.dialog.email.snippet.disclaimer.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            {"share.dialog.email.snippet.disclaimer.rigid", new Dimension(0, pixVal(7.7f)) },
            {"share.dialog.email.snippet.disclaimer.height", new Integer(pixVal(32.46f)) },
            {"share.dialog.email.snippet.disclaimer.height.quote", new Integer(pixVal(42.31f)) },
            //-------------------------Email Dialog Properties ---------------------//

            // -------------------------Email Recipients Dialog Properties ---------------------//
            {"editing.dialog.title", "{0,select,recipients "
                +"{{1,select,true {Modifier les destinataires} other {Ajouter des destinataires}}} subject "
                +"{Modifier l\u02bcobjet} other {Modifier le message personnel}"
                + "}" },
            {"editing.dialog.close.name", "Fermer" },
            {"editing.dialog.title.message", "Modifier le message" },
            {"editing.dialog.title.subject", "Modifier l\u02bcobjet" },
            {"editing.dialog.title.recipients.edit", "Modifier les destinataires" },
            {"editing.dialog.title.recipients.add", "Ajouter des destinataires" },
            {"editing.dialog.button.save.name", "Sauvegarder" },
            {"editing.dialog.button.close.name", "Fermer" },
            {"editing.dialog.button.cancel.name", "Annuler" },

            {"editing.dialog.dimension.width.padding", new Integer(pixVal(20.00f)) },
            {"editing.dialog.dimension.height.portrait", new Integer(pixVal(156.23f)) },
            {"editing.dialog.dimension.height.landscape", new Integer(pixVal(105.00f)) },
            {"editing.dialog.scrollbar.width.padding", new Integer(pixVal(10.00f)) },
            {"editing.dialog.scrollbar.height.portrait", new Integer(pixVal(96.16f)) },
            {"editing.dialog.scrollbar.height.landscape", new Integer(pixVal(52.89f)) },

            {"editing.dialog.scrollbar.height.smaller.portrait", new Integer(pixVal(82.16f)) },
            {"editing.dialog.scrollbar.height.smaller.landscape", new Integer(pixVal(41.16f)) },
            {"editing.dialog.scrollbar.border", new CompoundBorder(
            BorderFactory.createEmptyBorder(pixVal(5.89f),pixVal(12.02f),pixVal(5.89f),pixVal(12.02f)),
            BorderFactory.createMatteBorder(1,1,1,1,KindleColor.black)) },

            {"editing.dialog.description.maxNumOfLines.portrait", new Integer(2) },
            {"editing.dialog.description.maxNumOfLines.landscape", new Integer(1) },
            {"editing.dialog.dimension.width", new Integer(pixVal(235.58f)) },
            {"editing.dialog.description.border", BorderFactory.createEmptyBorder(pixVal(5.89f),pixVal(12.02f),0,pixVal(12.02f)) },
            {"editing.dialog.description.width", new Integer(pixVal(211.54f)) },
            {"editing.dialog.description.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            {"editing.dialog.disclaimer.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            {"editing.dialog.disclaimer.border", BorderFactory.createEmptyBorder(0,pixVal(12.02f),0,pixVal(12.02f)) },
            {"email.share.disclaimer.quote", "Cet e-mail inclura votre citation et un aper\u00e7u gratuit du livre." },
            {"email.share.disclaimer", "Cet e-mail inclura un aper\u00e7u gratuit du livre." },
            {"editing.dialog.disclaimer.height.portrait", new Integer(pixVal(31.53f)) },
            {"editing.dialog.disclaimer.height.landscape", new Integer(pixVal(11.53f)) },

            // ------------------------- WeChat Dialog Properties ----------------------//
            {"share.dialog.wechat.content.text.width.padding", new Integer(pixVal(16.00f)) },
            {"share.dialog.wechat.content.border", new Insets(pixVal(7.22f),pixVal(12.02f),0,pixVal(12.02f)) },
            {"share.dialog.wechat.content.instructions.text",  "Analyser le code QR avec l\u02bcappli WeChat pour partager ce livre avec vos amis." },
            {"share.dialog.wechat.content.instructions.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            {"share.dialog.wechat.content.loading.text", "Chargement du code QR pour WeChat..." },
            {"share.dialog.wechat.content.loading.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            {"share.dialog.wechat.content.qrcode.width", new Integer(pixVal(110.58f)) },
            {"share.dialog.wechat.content.qrcode.height", new Integer(pixVal(86.54f)) },
            {"share.dialog.wechat.content.qrlabel.border", new Insets(pixVal(28.85f),0,pixVal(28.85f),0) },
            {"share.dialog.wechat.maxRows", new Integer(3) },
            // -------------------------Email Recipients Dialog Properties ---------------------//


            //-------------------------Email Address book Dialog properties----------------------//
            {"email.recipients.dialog.add.icon.dimension", new Dimension(pixVal(9.62f),pixVal(9.62f)) },
            {"email.recipients.dialog.add.icon.insets", new Insets(pixVal(3.86f),pixVal(1.93f),pixVal(1.93f),pixVal(1.93f)) },
            {"email.recipients.dialog.add.icon.rect", new Rectangle(0, pixVal(1.93f), pixVal(13.47f), pixVal(13.47f)) },
            {"email.recipients.dialog.add.icon.enabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"},
            {"email.recipients.dialog.add.icon.disabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png"},
            {"email.recipients.dialog.add.icon.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"},
            {"email.recipients.dialog.globalpadding", new Integer(pixVal(11.06f)) },
            {"email.recipients.dialog.border.thickness", new Integer(pixVal(1.21f)) },
            {"email.recipients.dialog.y.portrait", new Integer(pixVal(11.06f)) },
            {"email.recipients.dialog.y.landscape", new Integer(pixVal(21.64f)) },
            {"email.recipients.dialog.width", new Integer(pixVal(235.58f)) },
            {"email.recipients.dialog.height.portrait", new Integer(pixVal(201.93f)) },
            {"email.recipients.dialog.height.landscape", new Integer(pixVal(90.39f)) },
            {"email.recipients.dialog.button.save.name", "ENREGISTRER" },
            {"email.recipients.dialog.button.cancel.name", "ANNULER" },
            {"email.recipients.dialog.button.close.name", "FERMER" },
            {"email.recipients.dialog.add.recipient", "Ajouter un destinataire" },

            {"email.recipients.dialog.input.container.border", BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(pixVal(6.74f),pixVal(12.02f),pixVal(6.74f),pixVal(12.02f)),
                BorderFactory.createMatteBorder(0,0,pixVal(0.97f),0,KindleColor.black)) },
            { "email.recipients.dialog.input.panel.text", "Saisir l\u02bcadresse e-mail" },
            { "email.recipients.dialog.input.panel.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "email.recipients.dialog.input.panel.color.instruction", KindleColor.GRAY_05 },
            { "email.recipients.dialog.input.panel.color.text", KindleColor.BLACK },

            { "email.recipients.dialog.input.panel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(2.41f),
                    pixVal(1.93f)) },
            {"email.recipients.dialog.input.button.border", BorderFactory.createEmptyBorder(
                pixVal(0.00f),pixVal(1.93f),pixVal(0.00f),pixVal(13.95f)) },

            {"email.addressbook.dialog.maxrows.landscape", new Integer(4) },
            {"email.addressbook.dialog.maxrows.portrait", new Integer(9) },
            {"email.addressbook.dialog.maxrows.landscape.withKeyboard", new Integer(1) },
            {"email.addressbook.dialog.maxrows.portrait.withKeyboard", new Integer(4) },
            {"email.addressbook.dialog.border", BorderFactory.createEmptyBorder(0,0,0,0) },
            {"email.addressbook.panel.border.portrait", BorderFactory.createEmptyBorder(0,pixVal(12.02f),0,pixVal(1.93f)) },
            {"email.addressbook.panel.border.padding.portrait", BorderFactory.createEmptyBorder(0,pixVal(12.02f),pixVal(12.02f),pixVal(1.93f)) },
            {"email.addressbook.panel.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.25f),pixVal(12.02f),pixVal(16.35f),pixVal(1.93f)) },
            {"email.addressbook.panel.border.padding.landscape", BorderFactory.createEmptyBorder(pixVal(9.86f),pixVal(12.02f),0,pixVal(1.93f)) },
            {"email.addressbook.button.panel.border", BorderFactory.createEmptyBorder(pixVal(5.29f),pixVal(2.89f),pixVal(5.29f),pixVal(1.93f)) },

            // Email AddressBook Cell Properties
            {"email.addressbook.checkbox.size", new Dimension( pixVal(13.47f), pixVal(13.47f)) },
            {"email.addressbook.checkbox.padding.rigid", new Dimension(0, pixVal(1.93f)) },
							{"email.addressbook.checkbox.text", "S\u00e9lectionner une adresse e-mail" },
							{"email.addressbook.options.text", "Options" },
							{"email.addressbook.option.icon.disabled", "/com/amazon/ebook/reader/assets/cab_more_disabled.png"},
            {"email.addressbook.option.icon.size", new Dimension(pixVal(13.47f), pixVal(13.47f)) },
            {"email.addressbook.option.icon.gap", new Integer(pixVal(1.93f)) },

            //-------------------------Email AddressBook Dialog Properties ---------------------//
            {"email.addressbook.option.buttons.edit", "Modifier"},
            {"email.addressbook.option.buttons.delete", "Supprimer"},
            {"email.addressbook.option.dialog.edit.options", new String[] { "ANNULER", "ENREGISTRER" } },
            {"email.addressbook.option.dialog.edit.title", "Modifier l\u02bcadresse e-mail"},
            {"email.addressbook.option.dialog.delete.options", new String[] { "ANNULER", "SUPPRIMER" } },
            {"email.addressbook.option.dialog.delete.title", "Supprimer l\u02bcadresse e-mail"},
            {"email.addressbook.option.dialog.delete.message", "\u00cates-vous s\u00fbr(e) de vouloir supprimer {0} de la liste des adresses e-mail\u00a0?"},

            //-------------------------Email AddressBook Error Dialog Properties ---------------------//
            {"email.addressbook.error.dialog.exceedLimit.title", "Limite adresses e-mail"},
            {"email.addressbook.error.dialog.exceedLimit.message", "Vous avez atteint la limite de {0,plural,=0 {} one {{0,number,integer} adresse e-mail} other {{0,number,integer} adresses e-mail}} pouvant \u00eatre stock\u00e9e(s) sur votre Kindle. Afin d\u02bcajouter une nouvelle adresse e-mail, vous devez en retirer une d\u00e9j\u00e0 pr\u00e9sente dans votre liste."},
            {"email.addressbook.error.dialog.exceedLimit.options", new String[] { "FERMER"  } },
            {"email.addressbook.cell.address.font", FontCache.getInstance().getFont("dialog", 0, 8) },

            //-------------------------Sharing Toolbar Properties -----------------------------//
            {"share.dialog.social_network.label", "Partager sur\u00a0:"},
            {"share.dialog.social_network.goodreads.label", "Partager aussi sur\u00a0:"},
            {"share.dialog.social_network.label.font", FontCache.getInstance().getFont("dialog", 0, 6) },
            {"share.dialog.social_network.label.padding", new Integer(pixVal(1.36f)) },
            {"share.dialog.social_network.padding.portrait", new Integer(pixVal(6.8f)) },
            {"share.dialog.social_network.padding.landscape", new Integer(pixVal(5.1f)) },

            {"share.dialog.reading_progress.pause", ". "},

            // --------------- Social network labels ------------------------------ //
            {"share.dialog.social_network.label.twitter", "Twitter"},
            {"share.dialog.social_network.label.facebook", "Facebook"},
            {"share.dialog.social_network.label.facebook_gr", "Facebook"},
            {"share.dialog.social_network.label.weibo", "Weibo"},
            {"share.dialog.social_network.label.goodreads", "Goodreads"},

            // ----------------- Checkbox and icon properties ------------------ //
            {"share.dialog.checkbox.dimensions", new Dimension(pixVal(18.64f), pixVal(18.64f)) },
            {"share.dialog.checkbox.offset.y", new Integer(pixVal(5.76f)) },
            {"share.dialog.checkbox.padding.x", new Integer(pixVal(3.39f)) },
            {"share.dialog.checkbox.icon.padding.x", new Integer(pixVal(1.36f)) },

            // ------------------ Social Network Icons ------------------------ //
            {"share.dialog.social_network.display.order", new com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType[] {
                com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType.lNR,
                com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType.lNS,
                com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType.lNQ,
                com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType.lNT,
            } },
            {"share.dialog.asset.facebook.enabled", facebookEnabledIcon != null ? facebookEnabledIcon : new ImageIcon() },
            {"share.dialog.asset.facebook.disabled", facebookDisabledIcon != null ? facebookDisabledIcon : new ImageIcon() },
            {"share.dialog.asset.facebook_gr.enabled", facebookEnabledIcon != null ? facebookEnabledIcon : new ImageIcon() },
            {"share.dialog.asset.facebook_gr.disabled", facebookDisabledIcon != null ? facebookDisabledIcon : new ImageIcon() },
            {"share.dialog.asset.twitter.enabled", twitterEnabledIcon != null ? twitterEnabledIcon : new ImageIcon() },
            {"share.dialog.asset.twitter.disabled", twitterDisabledIcon != null ? twitterDisabledIcon : new ImageIcon() },
            {"share.dialog.asset.weibo.enabled", weiboEnabledIcon != null ? weiboEnabledIcon : new ImageIcon() },
            {"share.dialog.asset.weibo.disabled", weiboDisabledIcon != null ? weiboDisabledIcon : new ImageIcon() },
            {"share.dialog.asset.goodreads", goodreadsHeaderIcon != null ? goodreadsHeaderIcon : new ImageIcon() },
            {"share.dialog.asset.default_profile", profilePlaceholderGenericIcon != null ? profilePlaceholderGenericIcon : new ImageIcon() },
            {"share.dialog.asset.goodreads.default_profile", profilePlaceholderGrokIcon != null ? profilePlaceholderGrokIcon : new ImageIcon() },

            {"share.dialog.asset.profile.dimensions", new Dimension(pixVal(20.34f), pixVal(20.34f)) },
            {"share.dialog.asset.network.dimensions", new Dimension(pixVal(10.85f), pixVal(10.85f)) },

            //---------------------------------- Share Pillows ---------------------------------//
            {"share.pillow.message.connected", "Connexion r\u00e9ussie"},
            {"share.pillow.message.connected.timeout", new Integer(3000)},
            {"share.pillow.message.connected.delay", new Integer(0)},
            {"share.pillow.message.share.success", "Partage du message en cours."},
            {"share.pillow.email.share.success", "E-mail envoy\u00e9."},

            //-------------- Share Error ----------------------------------------------------//
            {"share.error.dialog.title", "Erreur"},
            {"share.error.dialog.message", "Une erreur s\u02bcest produite lors de l\u02bcenvoi de votre message. Veuillez r\u00e9essayer ult\u00e9rieurement."},
            {"share.error.dialog.generic.message", "Une erreur s\u02bcest produite. Veuillez r\u00e9essayer ult\u00e9rieurement."},
            {"share.error.dialog.message.forbidden", "Nous sommes d\u00e9sol\u00e9s. Une erreur s\u02bcest produite lors du partage depuis ce livre. Veuillez vous assurer d\u02bcavoir une adresse e-mail valide associ\u00e9e \u00e0 votre compte Amazon."},
            {"share.error.dialog.title.forbidden", "Erreur"},
            {"share.error.dialog.limit.individual.title", "Partage impossible"},
            {"share.error.dialog.limit.individual.message", "La citation que vous avez s\u00e9lectionn\u00e9e est trop longue pour \u00eatre partag\u00e9e. Veuillez s\u00e9lectionner une citation plus courte et r\u00e9essayer."},
            {"share.error.dialog.limit.total.title", "Partage impossible"},
            {"share.error.dialog.limit.total.message", "Vous avez atteint la limite de partage de citations pour ce livre. Vous pouvez encore recommander le livre \u00e0 des tiers. Merci de votre partage."},

            //-------------- Progress Dialog ------------------------------------------------//
            {"share.progress.dialog.book.shelved.text", "Le livre sera rang\u00e9 sur l\u02bc\u00e9tag\u00e8re En train de lire"},
            {"share.progress.dialog.percentage.done.msg", new com.amazon.ebook.util.text.format.MessageFormat("{0,number,percent} termin\u00e9")},
            {"share.progress.dialog.information.text.messageformat", new com.amazon.ebook.util.text.format.MessageFormat("{0} - {1}")},
            {"share.progress.dialog.social_network.text.messageformat", new com.amazon.ebook.util.text.format.MessageFormat("{0} {1}")},
            {"share.progress.bar.dimensions", new Dimension(pixVal(70.34f), pixVal(8.34f))},
            {"share.progress.bar.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            {"share.progress.dialog.info.font", FontCache.getInstance().getFont("dialog", 0, 6) },
            {"share.progress.bar.insets", new Insets(pixVal(2.00f), pixVal(0.417f), pixVal(2.00f), pixVal(3f))}// top, left, bottom, right

        };
    }
}
