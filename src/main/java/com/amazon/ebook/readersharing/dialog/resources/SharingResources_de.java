/*
 * Supplies the German strings, pixel sizes, fonts, borders, icons and formatter objects that the
 * share, email, recipient, address-book, QR-code and progress dialogs read by key. Seven icons are
 * loaded from the classpath into locals before the single CONTENTS_DEFAULT table is built, and no
 * resolution-specific table is assigned here. In share.dialog.character_count.message, argument 1
 * picks the branch and argument 0 gives the count. For example, (1, false) yields "1 verbleibendes
 * Zeichen." and (0, false) yields "0 verbleibende Zeichen.". Any second value other than false
 * yields the over-limit sentence.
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
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

/**
 * German resource bundle for the reader-sharing dialogs. The constructor fills CONTENTS_DEFAULT
 * with key/value pairs. Keys must match what the dialog code looks up, so renaming one here
 * without renaming it in every other locale breaks that lookup. Values are not only text: the
 * table also holds sizes, borders, fonts, colors, icons, MessageFormat objects and a display
 * order, so each value must keep the type its caller casts it to. Several texts are select/plural
 * patterns whose argument positions ({0}, {1}) are shared with the calling code and cannot be
 * reordered.
 */
public class SharingResources_de
    extends KindleResourceBundle
{

    /**
     * Builds every entry eagerly, including fonts, borders and icons, so each new instance reloads
     * the icon files and creates new Swing objects. The icons are loaded into locals first because
     * the table below refers to them by name, and the facebook pair is used twice.
     */
    public SharingResources_de()
    {
        // The paths start with "/", so Class.getResource resolves them from the classpath root,
        // not from this class's package. The same enabled/disabled pair backs both the "facebook"
        // and "facebook_gr" asset keys. If the result is null, the table stores an empty ImageIcon
        // instead, so callers never receive null for these keys.
        ImageIcon facebookEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // The enabled and disabled images are checked for null separately when the table is built.
        // If only one file of a pair loads, that network shows an image in one state and an empty
        // ImageIcon in the other. When this load succeeds, the facebook and facebook_gr disabled
        // keys hold the very same object, so a change made to the icon through one key is visible
        // through the other.
        ImageIcon facebookDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
        // Twitter pair. A null result here is replaced by an empty ImageIcon in the table, like
        // the other icons.
        ImageIcon twitterEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // Unlike the facebook pair, these images feed only the two share.dialog.asset.twitter
        // keys. The table also gives twitter its own label, dialog title and a code-point limit of
        // 78, while facebook and facebook_gr have -1 for that limit.
        ImageIcon twitterDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
        // Weibo pair, under the same empty-icon fallback as the others.
        ImageIcon weiboEnabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // The weibo images are the last enabled/disabled pair; the three loads after it are single
        // images with no disabled variant. Elsewhere the table gives weibo a code-point limit of
        // 140, separate minimum, aux and short_url.maximum values of 20, 20 and 25, and its own
        // quote notice under share.dialog.info.share.quote.weibo.
        ImageIcon weiboDisabledIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // Header image for the "share.dialog.asset.goodreads" key. A null result is stored as an
        // empty ImageIcon, so the header still lays out with no image.
        ImageIcon goodreadsHeaderIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));
        // Placeholder for "share.dialog.asset.default_profile". It is kept apart from the
        // Goodreads placeholder on the next line, because each one backs its own key.
        ImageIcon defaultProfileIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
        // Placeholder for "share.dialog.asset.goodreads.default_profile". A null result falls back
        // to an empty ImageIcon, not to the generic placeholder.
        ImageIcon goodreadsDefaultProfileIcon = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));

        // Missing icon assets fall back to an empty ImageIcon.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "share.dialog.empty_string", " "
            }, {
                "share.menu.dialog.title", "Teilen"
            }, {
                "share.menu.dialog.title.book", "Teilen"
            }, {
                "share.menu.dialog.title.selection", "Auswahl teilen"
            }, {
                "share.menu.dialog.title.note", "Notiz teilen"
            }, {
                "share.menu.dialog.title.highlight", "Zitat teilen"
            }, {
                "share.menu.action.name.email", "E-Mail"
            }, {
                "share.menu.action.name.wechat", "WeChat"
            }, {
                "share.menu.action.name.weibo", "Weibo"
            }, {
                "share.menu.action.name.goodreads", "Goodreads"
            }, {
                "share.menu.action.name.facebook", "Facebook"
            }, {
                "share.menu.action.name.twitter", "Twitter"
            }, {
                "share.dialog.global.padding", new Integer(pixVal(6.8F))
            }, {
                "share.dialog.border", new EmptyBorder(pixVal(6.79F), pixVal(6.79F), 0, pixVal(6.79F))
            }, {
                "share.dialog.width", new Integer(pixVal(231.49F))
            }, {
                "share.dialog.width.padding", new Integer(pixVal(26.1F))
            }, {
                "share.dialog.height_percent", new Integer(50)
            }, {
                "share.dialog.header.height", new Integer(pixVal(23.1F))
            }, {
                "share.dialog.commandbar.height", new Integer(pixVal(27.12F))
            }, {
                "share.dialog.info.updating", "Einstellungen werden aktualisiert..."
            }, {
                "share.dialog.info.error", "Ihre Einstellungen f\u00fcr soziale Netzwerke k\u00f6nnen nicht abgerufen werden. Bitte versuchen Sie es sp\u00e4ter erneut."
            }, {
                "share.dialog.info.select", "Bitte w\u00e4hlen Sie ein soziales Netzwerk."
            }, {
                "share.dialog.info.message_length", "Nachricht zu lang. Bitte k\u00fcrzen Sie Ihre Nachricht, um sie zu teilen."
            }, {
                "share.dialog.info.share", "Ihnen wird eine kostenlose Buchvorschau zugesendet."
            }, {
                "share.dialog.info.share.quote", "Ihr ausgew\u00e4hltes Zitat und eine kostenlose Buchvorschau werden Ihnen zugesendet."
            }, {
                "share.dialog.info.share.quote.weibo", "Das Zitat wird m\u00f6glicherweise gek\u00fcrzt, damit es passt. Ihrer Nachricht wird ein Link zu diesem Buch angeh\u00e4ngt."
            }, {
                "share.dialog.info.connect.quote", "{0,select,facebook_gr {Facebook-Einstellungen werden geladen...} facebook {Facebook-Einstellungen werden geladen...} twitter {Twitter-Einstellungen werden geladen...} weibo {Weibo-Einstellungen werden geladen...} other {Einstellungen werden geladen...}}"
            }, {
                "share.dialog.info.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "share.dialog.info.height.portrait", new Integer(pixVal(31.53F))
            }, {
                "share.dialog.info.height.landscape", new Integer(pixVal(11.53F))
            }, {
                "share.dialog.share.button.label", "Teilen"
            }, {
                "share.dialog.selected_text.font.style", new Integer(0)
            }, {
                "share.dialog.selected_text.font.size", new Integer(8)
            }, {
                "share.dialog.selected_text.lines.count", new Integer(2)
            }, {
                "share.dialog.selected_text.format", "\u201e{0}\u201c"
            }, {
                "share.dialog.selected_text.format.leading", "\u201c{0}"
            }, {
                "share.dialog.selected_text.format.trailing", "{0}\u201d"
            }, {
                "share.dialog.selected_text.quote.open", new String("\u201e")
            }, {
                "share.dialog.selected_text.quote.close", new String("\u201c")
            }, {
                "share.dialog.selected_text.line.padding", new Integer(pixVal(2.37F))
            }, {
                "share.dialog.note.font.portrait", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "share.dialog.note.font.landscape", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "share.dialog.note.area.rows.portrait", new Integer(4)
            }, {
                "share.dialog.note.area.rows.landscape", new Integer(2)
            }, {
                "share.dialog.note.area.columns", new Integer(1)
            }, {
                "share.dialog.note.scroll.border", new LineBorder(KindleColor.BLACK, 2, false)
            }, {
                "share.dialog.note.scroll.height.portrait", new Integer(pixVal(51.6F))
            }, {
                "share.dialog.note.scroll.height.landscape", new Integer(pixVal(30.2F))
            }, {
                "share.dialog.character_count.font", FontCache.getInstance().getFont("dialog", 0, 5)
            }, {
                "share.dialog.character_count.message", "{1,select,false{{0,plural,=0 {{0,number,integer} verbleibende Zeichen.}one {{0,number,integer} verbleibendes Zeichen.}other {{0,number,integer} verbleibende Zeichen.}}}other {Die Nachrichtengr\u00f6\u00dfe \u00fcberschreitet die zul\u00e4ssige Grenze. {0,plural,=0 {Bitte entfernen Sie {0,number,integer} Zeichen, um fortzufahren.}one {Bitte entfernen Sie {0,number,integer} Zeichen, um fortzufahren.}other {Bitte entfernen Sie {0,number,integer} Zeichen, um fortzufahren.}}}}"
            }, {
                "share.dialog.character_count.format", "{0}"
            }, {
                "share.dialog.character_count.format.padding.top.portrait", new Integer(pixVal(2.0F))
            }, {
                "share.dialog.character_count.format.padding.top.landscape", new Integer(pixVal(1.0F))
            }, {
                "share.dialog.character_count.format.padding.bottom.portrait", new Integer(pixVal(2.0F))
            }, {
                "share.dialog.character_count.format.padding.bottom.landscape", new Integer(pixVal(0.0F))
            }, {
                "share.dialog.character_count.format.height.portrait", new Integer(pixVal(9.0F))
            }, {
                "share.dialog.character_count.format.height.landscape", new Integer(pixVal(6.0F))
            }, {
                "share.dialog.code_point.limit.share.maximum", new Integer(-1)
            }, {
                "share.dialog.code_point.limit.twitter", new Integer(78)
            }, {
                "share.dialog.code_point.limit.weibo", new Integer(140)
            }, {
                "share.dialog.code_point.limit.facebook", new Integer(-1)
            }, {
                "share.dialog.code_point.limit.facebook_gr", new Integer(-1)
            }, {
                "share.dialog.code_point.limit.weibo.minimum", new Integer(20)
            }, {
                "share.dialog.code_point.limit.weibo.aux", new Integer(20)
            }, {
                "share.dialog.code_point.limit.weibo.short_url.maximum", new Integer(25)
            }, {
                "share.dialog.title.share", "Teilen"
            }, {
                "share.dialog.title.goodreads", "Goodreads"
            }, {
                "share.dialog.title.email", "E-Mail"
            }, {
                "share.dialog.title.wechat", "Auf WeChat teilen"
            }, {
                "share.dialog.title.facebook", "Auf Facebook teilen"
            }, {
                "share.dialog.title.twitter", "Auf Twitter teilen"
            }, {
                "share.dialog.title.weibo", "Auf Weibo teilen"
            }, {
                "share.dialog.title.icon.space", new Integer(pixVal(5.42F))
            }, {
                "share.dialog.social.connect.web.blocked.title", "Webbrowser ist gesperrt"
            }, {
                "share.dialog.title.goodreads.progress", "Lesefortschritt auf Goodreads teilen"
            }, {
                "share.dialog.quote.text", "\""
            }, {
                "share.dialog.twitter.book.text.title", "Lesen Sie dieses Buch zur Probe - \u201c{0}\u201d"
            }, {
                "share.dialog.twitter.book.default.text", "Lesen Sie dieses Buch zur Probe."
            }, {
                "share.dialog.twitter.quote.default.text", "Lesen Sie dieses Zitat zur Probe."
            }, {
                "share.dialog.email.dialog.padding", new Integer(pixVal(11.06F))
            }, {
                "share.dialog.email.dialog.content.padding.border", new EmptyBorder(0, pixVal(11.06F), 0, pixVal(11.06F))
            }, {
                "share.dialog.email.send.button.name", "SENDEN"
            }, {
                "share.dialog.email.cancel.button.name", "ABBRECHEN"
            }, {
                "share.dialog.email.snippet.width.portrait", new Integer(pixVal(211.54F))
            }, {
                "share.dialog.email.snippet.width.landscape", new Integer(pixVal(500F))
            }, {
                "share.dialog.email.snippet.titlepanel.rigit.dimension", new Dimension(pixVal(5F), 0)
            }, {
                "share.dialog.email.snippet.titlepanel.button.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0F), 0, KindleColor.black)
            }, {
                "share.dialog.email.snippet.titlepanel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(5.29F), 0)
            }, {
                "share.dialog.email.snippet.titlepanel.dimension", new Dimension(pixVal(211.6F), pixVal(10.34F))
            }, {
                "share.dialog.email.snippet.title.border", BorderFactory.createEmptyBorder(pixVal(7.7F), 0, 0, 0)
            }, {
                "share.dialog.email.snippet.title.name.recipients", "EMPF\u00c4NGER:"
            }, {
                "share.dialog.email.snippet.title.name.subject", "BETREFF:"
            }, {
                "share.dialog.email.snippet.title.name.message", "PERS\u00d6NLICHE NACHRICHT:"
            }, {
                "share.dialog.email.snippet.title.action.name", "{0,select,recipients {{1,select,true {BEARBEITEN} other {HINZUF\u00dcGEN}}} other {BEARBEITEN}}"
            }, {
                "share.dialog.email.snippet.content.book.message", "Hallo, ich finde, Sie sollten einmal dieses Buch probelesen. Schreiben Sie mir, was Sie von ihm halten."
            }, {
                "share.dialog.email.snippet.content.quote.message", "Hallo, ich lese dieses Buch gerade und m\u00f6chte mit Ihnen dieses Zitat teilen."
            }, {
                "share.dialog.email.snippet.content.numOfLines.message.portrait", new Integer(5)
            }, {
                "share.dialog.email.snippet.content.numOfLines.message.landscape", new Integer(4)
            }, {
                "share.dialog.email.snippet.content.numOfLines.subject.portrait", new Integer(1)
            }, {
                "share.dialog.email.snippet.content.numOfLines.subject.landscape", new Integer(1)
            }, {
                "share.dialog.email.snippet.generic.border", BorderFactory.createEmptyBorder(pixVal(7.7F), 0, pixVal(7.7F), 0)
            }, {
                "share.dialog.email.snippet.divider", new MatteBorder(0, 0, pixVal(0.49F), 0, new Color(14540253))
            }, {
                "share.dialog.email.snippet.content.book.subject", "Lesen Sie dieses Buch zur Probe - \u201e{0}\u201c"
            }, {
                "share.dialog.email.snippet.content.quote.subject", "Lesen Sie dieses Zitat zur Probe"
            }, {
                "share.dialog.email.snippet.content.sendtome", "Senden Sie mir ein Exemplar"
            }, {
                "share.dialog.email.snippet.content.numOfLines.recipients.portrait", new Integer(2)
            }, {
                "share.dialog.email.snippet.content.numOfLines.recipients.landscape", new Integer(2)
            }, {
                "share.dialog.email.snippet.sendtome.checkbox.dimension", new Dimension(pixVal(18.75F), pixVal(18.75F))
            }, {
                "share.dialog.email.snippet.sendtome.panel.border", BorderFactory.createEmptyBorder(pixVal(6.74F), 0, pixVal(6.74F), 0)
            }, {
                "share.dialog.email.snippet.sendtome.panel.insets", new Insets(pixVal(6.74F), 0, pixVal(6.74F), 0)
            }, {
                "share.dialog.email.snippet.sendtome.rigid", new Dimension(pixVal(3.85F), 0)
            }, {
                "share.dialog.email.snippet.sendtome.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "share.dialog.email.snippet.sendtome.numOfLines", new Integer(1)
            }, {
                "share.dialog.email.snippet.sendtome.label.width", new Integer(pixVal(182F))
            }, {
                "share.dialog.email.snippet.recipients.more", "{0}{1,plural,=0 {} one {\u2026 {1,number,integer} Person mehr} other {\u2026 {1,number,integer} Personen mehr}}"
            }, {
                "share.dialog.email.snippet.emails.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "share.dialog.email.snippet.title.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "share.dialog.email.snippet.content.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "share.dialog.email.snippet.disclaimer.border", BorderFactory.createCompoundBorder(new LineBorder(new Color(14540253), pixVal(0.49F)), new EmptyBorder(pixVal(7.22F), pixVal(19.24F), pixVal(7.22F), pixVal(19.24F)))
            }, {
                "share.dialog.email.snippet.disclaimer.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "share.dialog.email.snippet.disclaimer.rigid", new Dimension(0, pixVal(7.7F))
            }, {
                "share.dialog.email.snippet.disclaimer.height", new Integer(pixVal(32.46F))
            }, {
                "share.dialog.email.snippet.disclaimer.height.quote", new Integer(pixVal(42.31F))
            }, {
                "editing.dialog.title", "{0,select,recipients {{1,select,true {Empf\u00e4nger bearbeiten} other {Empf\u00e4nger hinzuf\u00fcgen}}} subject {Betreff hinzuf\u00fcgen} other {Pers\u00f6nliche Nachricht bearbeiten}}"
            }, {
                "editing.dialog.close.name", "Schlie\u00dfen"
            }, {
                "editing.dialog.title.message", "Nachricht bearbeiten"
            }, {
                "editing.dialog.title.subject", "Betreff bearbeiten"
            }, {
                "editing.dialog.title.recipients.edit", "Empf\u00e4nger bearbeiten"
            }, {
                "editing.dialog.title.recipients.add", "Empf\u00e4nger hinzuf\u00fcgen"
            }, {
                "editing.dialog.button.save.name", "Speichern"
            }, {
                "editing.dialog.button.close.name", "Schlie\u00dfen"
            }, {
                "editing.dialog.button.cancel.name", "Abbrechen"
            }, {
                "editing.dialog.dimension.width.padding", new Integer(pixVal(20F))
            }, {
                "editing.dialog.dimension.height.portrait", new Integer(pixVal(156.23F))
            }, {
                "editing.dialog.dimension.height.landscape", new Integer(pixVal(105F))
            }, {
                "editing.dialog.scrollbar.width.padding", new Integer(pixVal(10F))
            }, {
                "editing.dialog.scrollbar.height.portrait", new Integer(pixVal(96.16F))
            }, {
                "editing.dialog.scrollbar.height.landscape", new Integer(pixVal(52.89F))
            }, {
                "editing.dialog.scrollbar.height.smaller.portrait", new Integer(pixVal(82.16F))
            }, {
                "editing.dialog.scrollbar.height.smaller.landscape", new Integer(pixVal(41.16F))
            }, {
                "editing.dialog.scrollbar.border", new CompoundBorder(BorderFactory.createEmptyBorder(pixVal(5.89F), pixVal(12.02F), pixVal(5.89F), pixVal(12.02F)), BorderFactory.createMatteBorder(1, 1, 1, 1, KindleColor.black))
            }, {
                "editing.dialog.description.maxNumOfLines.portrait", new Integer(2)
            }, {
                "editing.dialog.description.maxNumOfLines.landscape", new Integer(1)
            }, {
                "editing.dialog.dimension.width", new Integer(pixVal(235.58F))
            }, {
                "editing.dialog.description.border", BorderFactory.createEmptyBorder(pixVal(5.89F), pixVal(12.02F), 0, pixVal(12.02F))
            }, {
                "editing.dialog.description.width", new Integer(pixVal(211.54F))
            }, {
                "editing.dialog.description.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "editing.dialog.disclaimer.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "editing.dialog.disclaimer.border", BorderFactory.createEmptyBorder(0, pixVal(12.02F), 0, pixVal(12.02F))
            }, {
                "email.share.disclaimer.quote", "Diese E-Mail enth\u00e4lt Ihr Zitat und eine kostenlose Buchvorschau."
            }, {
                "email.share.disclaimer", "Diese E-Mail enth\u00e4lt eine kostenlose Buchvorschau."
            }, {
                "editing.dialog.disclaimer.height.portrait", new Integer(pixVal(31.53F))
            }, {
                "editing.dialog.disclaimer.height.landscape", new Integer(pixVal(11.53F))
            }, {
                "share.dialog.wechat.content.text.width.padding", new Integer(pixVal(16F))
            }, {
                "share.dialog.wechat.content.border", new Insets(pixVal(7.22F), pixVal(12.02F), 0, pixVal(12.02F))
            }, {
                "share.dialog.wechat.content.instructions.text", "Scannen Sie den QR-Code mit der WeChat-App, um dies zu teilen buchen Sie mit Ihren Freunden."
            }, {
                "share.dialog.wechat.content.instructions.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "share.dialog.wechat.content.loading.text", "QR-Code f\u00fcr WeChat wird geladen..."
            }, {
                "share.dialog.wechat.content.loading.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "share.dialog.wechat.content.qrcode.width", new Integer(pixVal(110.58F))
            }, {
                "share.dialog.wechat.content.qrcode.height", new Integer(pixVal(86.54F))
            }, {
                "share.dialog.wechat.content.qrlabel.border", new Insets(pixVal(28.85F), 0, pixVal(28.85F), 0)
            }, {
                "share.dialog.wechat.maxRows", new Integer(3)
            }, {
                "email.recipients.dialog.add.icon.dimension", new Dimension(pixVal(9.62F), pixVal(9.62F))
            }, {
                "email.recipients.dialog.add.icon.insets", new Insets(pixVal(3.86F), pixVal(1.93F), pixVal(1.93F), pixVal(1.93F))
            }, {
                "email.recipients.dialog.add.icon.rect", new Rectangle(0, pixVal(1.93F), pixVal(13.47F), pixVal(13.47F))
            }, {
                "email.recipients.dialog.add.icon.enabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"
            }, {
                "email.recipients.dialog.add.icon.disabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png"
            }, {
                "email.recipients.dialog.add.icon.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"
            }, {
                "email.recipients.dialog.globalpadding", new Integer(pixVal(11.06F))
            }, {
                "email.recipients.dialog.border.thickness", new Integer(pixVal(1.21F))
            }, {
                "email.recipients.dialog.y.portrait", new Integer(pixVal(11.06F))
            }, {
                "email.recipients.dialog.y.landscape", new Integer(pixVal(21.64F))
            }, {
                "email.recipients.dialog.width", new Integer(pixVal(235.58F))
            }, {
                "email.recipients.dialog.height.portrait", new Integer(pixVal(201.93F))
            }, {
                "email.recipients.dialog.height.landscape", new Integer(pixVal(90.39F))
            }, {
                "email.recipients.dialog.button.save.name", "SPEICHERN"
            }, {
                "email.recipients.dialog.button.cancel.name", "ABBRECHEN"
            }, {
                "email.recipients.dialog.button.close.name", "SCHLIESSEN"
            }, {
                "email.recipients.dialog.add.recipient", "Empf\u00e4nger hinzuf\u00fcgen"
            }, {
                "email.recipients.dialog.input.container.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(6.74F), pixVal(12.02F), pixVal(6.74F), pixVal(12.02F)), BorderFactory.createMatteBorder(0, 0, pixVal(0.97F), 0, KindleColor.black))
            }, {
                "email.recipients.dialog.input.panel.text", "E-Mail-Adresse eingeben"
            }, {
                "email.recipients.dialog.input.panel.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "email.recipients.dialog.input.panel.color.instruction", KindleColor.GRAY_05
            }, {
                "email.recipients.dialog.input.panel.color.text", KindleColor.BLACK
            }, {
                "email.recipients.dialog.input.panel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(2.41F), pixVal(1.93F))
            }, {
                "email.recipients.dialog.input.button.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(1.93F), pixVal(0.0F), pixVal(13.95F))
            }, {
                "email.addressbook.dialog.maxrows.landscape", new Integer(4)
            }, {
                "email.addressbook.dialog.maxrows.portrait", new Integer(9)
            }, {
                "email.addressbook.dialog.maxrows.landscape.withKeyboard", new Integer(1)
            }, {
                "email.addressbook.dialog.maxrows.portrait.withKeyboard", new Integer(4)
            }, {
                "email.addressbook.dialog.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)
            }, {
                "email.addressbook.panel.border.portrait", BorderFactory.createEmptyBorder(0, pixVal(12.02F), 0, pixVal(1.93F))
            }, {
                "email.addressbook.panel.border.padding.portrait", BorderFactory.createEmptyBorder(0, pixVal(12.02F), pixVal(12.02F), pixVal(1.93F))
            }, {
                "email.addressbook.panel.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.25F), pixVal(12.02F), pixVal(16.35F), pixVal(1.93F))
            }, {
                "email.addressbook.panel.border.padding.landscape", BorderFactory.createEmptyBorder(pixVal(9.86F), pixVal(12.02F), 0, pixVal(1.93F))
            }, {
                "email.addressbook.button.panel.border", BorderFactory.createEmptyBorder(pixVal(5.29F), pixVal(2.89F), pixVal(5.29F), pixVal(1.93F))
            }, {
                "email.addressbook.checkbox.size", new Dimension(pixVal(13.47F), pixVal(13.47F))
            }, {
                "email.addressbook.checkbox.padding.rigid", new Dimension(0, pixVal(1.93F))
            }, {
                "email.addressbook.checkbox.text", "E-Mail-Adresse ausw\u00e4hlen"
            }, {
                "email.addressbook.options.text", "Optionen"
            }, {
                "email.addressbook.option.icon.disabled", "/com/amazon/ebook/reader/assets/cab_more_disabled.png"
            }, {
                "email.addressbook.option.icon.size", new Dimension(pixVal(13.47F), pixVal(13.47F))
            }, {
                "email.addressbook.option.icon.gap", new Integer(pixVal(1.93F))
            }, {
                "email.addressbook.option.buttons.edit", "Bearbeiten"
            }, {
                "email.addressbook.option.buttons.delete", "L\u00f6schen"
            }, {
                "email.addressbook.option.dialog.edit.options", new String[] {
                    "ABBRECHEN", "SPEICHERN"
                }
            }, {
                "email.addressbook.option.dialog.edit.title", "E-Mail-Adresse bearbeiten"
            }, {
                "email.addressbook.option.dialog.delete.options", new String[] {
                    "ABBRECHEN", "ENTFERNEN"
                }
            }, {
                "email.addressbook.option.dialog.delete.title", "E-Mail-Adresse entfernen"
            }, {
                "email.addressbook.option.dialog.delete.message", "Sind Sie sicher, dass Sie {0} von der E-Mail-Adressenliste entfernen wollen?"
            }, {
                "email.addressbook.error.dialog.exceedLimit.title", "E-Mail-Adressen-Limit"
            }, {
                "email.addressbook.error.dialog.exceedLimit.message", "Sie haben die maximale Anzahl von {0,plural,=0 {} one {{0,number,integer} E-Mail-Adressen erreicht} other {{0,number,integer} E-Mail-Adressen}} k\u00f6nnen auf Ihrem Kindle gespeichert werden. Um eine neue E-Mail-Adresse hinzuzuf\u00fcgen, m\u00fcssen Sie eine entfernen, die bereits auf Ihrer Liste ist."
            }, {
                "email.addressbook.error.dialog.exceedLimit.options", new String[] {
                    "SCHLIESSEN"
                }
            }, {
                "email.addressbook.cell.address.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "share.dialog.social_network.label", "Teilen auf:"
            }, {
                "share.dialog.social_network.goodreads.label", "Auch teilen auf:"
            }, {
                "share.dialog.social_network.label.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "share.dialog.social_network.label.padding", new Integer(pixVal(1.36F))
            }, {
                "share.dialog.social_network.padding.portrait", new Integer(pixVal(6.8F))
            }, {
                "share.dialog.social_network.padding.landscape", new Integer(pixVal(5.1F))
            }, {
                "share.dialog.reading_progress.pause", ". "
            }, {
                "share.dialog.social_network.label.twitter", "Twitter"
            }, {
                "share.dialog.social_network.label.facebook", "Facebook"
            }, {
                "share.dialog.social_network.label.facebook_gr", "Facebook"
            }, {
                "share.dialog.social_network.label.weibo", "Weibo"
            }, {
                "share.dialog.social_network.label.goodreads", "Goodreads"
            }, {
                "share.dialog.checkbox.dimensions", new Dimension(pixVal(18.64F), pixVal(18.64F))
            }, {
                "share.dialog.checkbox.offset.y", new Integer(pixVal(5.76F))
            }, {
                "share.dialog.checkbox.padding.x", new Integer(pixVal(3.39F))
            }, {
                "share.dialog.checkbox.icon.padding.x", new Integer(pixVal(1.36F))
            }, {
                "share.dialog.social_network.display.order", new SocialNetwork.SocialNetworkType[] {
                    SocialNetwork.SocialNetworkType.lNR, SocialNetwork.SocialNetworkType.lNS, SocialNetwork.SocialNetworkType.lNQ, SocialNetwork.SocialNetworkType.lNT
                }
            }, {
                "share.dialog.asset.facebook.enabled", facebookEnabledIcon == null ? new ImageIcon() : facebookEnabledIcon
            }, {
                "share.dialog.asset.facebook.disabled", facebookDisabledIcon == null ? new ImageIcon() : facebookDisabledIcon
            }, {
                "share.dialog.asset.facebook_gr.enabled", facebookEnabledIcon == null ? new ImageIcon() : facebookEnabledIcon
            }, {
                "share.dialog.asset.facebook_gr.disabled", facebookDisabledIcon == null ? new ImageIcon() : facebookDisabledIcon
            }, {
                "share.dialog.asset.twitter.enabled", twitterEnabledIcon == null ? new ImageIcon() : twitterEnabledIcon
            }, {
                "share.dialog.asset.twitter.disabled", twitterDisabledIcon == null ? new ImageIcon() : twitterDisabledIcon
            }, {
                "share.dialog.asset.weibo.enabled", weiboEnabledIcon == null ? new ImageIcon() : weiboEnabledIcon
            }, {
                "share.dialog.asset.weibo.disabled", weiboDisabledIcon == null ? new ImageIcon() : weiboDisabledIcon
            }, {
                "share.dialog.asset.goodreads", goodreadsHeaderIcon == null ? new ImageIcon() : goodreadsHeaderIcon
            }, {
                "share.dialog.asset.default_profile", defaultProfileIcon == null ? new ImageIcon() : defaultProfileIcon
            }, {
                "share.dialog.asset.goodreads.default_profile", goodreadsDefaultProfileIcon == null ? new ImageIcon() : goodreadsDefaultProfileIcon
            }, {
                "share.dialog.asset.profile.dimensions", new Dimension(pixVal(20.34F), pixVal(20.34F))
            }, {
                "share.dialog.asset.network.dimensions", new Dimension(pixVal(10.85F), pixVal(10.85F))
            }, {
                "share.pillow.message.connected", "Verbunden"
            }, {
                "share.pillow.message.connected.timeout", new Integer(3000)
            }, {
                "share.pillow.message.connected.delay", new Integer(0)
            }, {
                "share.pillow.message.share.success", "Nachricht wird geteilt."
            }, {
                "share.pillow.email.share.success", "Die E-Mail wird gesendet."
            }, {
                "share.error.dialog.title", "Fehler"
            }, {
                "share.error.dialog.message", "Beim Senden Ihrer Nachricht ist ein Fehler aufgetreten. Bitte versuchen Sie es sp\u00e4ter erneut."
            }, {
                "share.error.dialog.generic.message", "Es ist ein Fehler aufgetreten. Bitte versuchen Sie es sp\u00e4ter erneut."
            }, {
                "share.error.dialog.message.forbidden", "Leider ist beim Teilen von diesem Buch ein Problem aufgetreten. Bitte stellen Sie sicher, dass Ihr Amazon-Konto mit einer g\u00fcltigen E-Mail-Adresse verkn\u00fcpft ist."
            }, {
                "share.error.dialog.title.forbidden", "Fehler"
            }, {
                "share.error.dialog.limit.individual.title", "Empfehlen nicht m\u00f6glich"
            }, {
                "share.error.dialog.limit.individual.message", "Das von Ihnen gew\u00e4hlte Zitat ist zu lang, um es zu empfehlen. Bitte w\u00e4hlen Sie ein k\u00fcrzeres Zitat und versuchen Sie es erneut."
            }, {
                "share.error.dialog.limit.total.title", "Empfehlen nicht m\u00f6glich"
            }, {
                "share.error.dialog.limit.total.message", "Sie haben f\u00fcr dieses Buch die maximale Anzahl an Zitaten, die Sie empfehlen k\u00f6nnen, erreicht. Das Buch k\u00f6nnen Sie dennoch weiterempfehlen. Vielen Dank."
            }, {
                "share.progress.dialog.book.shelved.text", "Das Buch wird in das Regal \u201eAktuelle Lekt\u00fcre\u201c eingeordnet"
            }, {
                "share.progress.dialog.percentage.done.msg", new MessageFormat("{0,number,percent} fertig")
            }, {
                "share.progress.dialog.information.text.messageformat", new MessageFormat("{0} - {1}")
            }, {
                "share.progress.dialog.social_network.text.messageformat", new MessageFormat("{0} {1}")
            }, {
                "share.progress.bar.dimensions", new Dimension(pixVal(70.34F), pixVal(8.34F))
            }, {
                "share.progress.bar.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "share.progress.dialog.info.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "share.progress.bar.insets", new Insets(pixVal(2F), pixVal(0.417F), pixVal(2F), pixVal(3F))
            }
        };
    }

}
