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
 * Spanish content for the Sharing dialog
 */
public class SharingResources_es extends KindleResourceBundle {

    /**
     * Builds the Spanish sharing-dialog table. Every icon is loaded before the table because the
     * table entries below refer to these local variables. Any entry the table later gives a null
     * icon falls back to an empty ImageIcon instead, so the dialog always gets a non-null Icon.
     */
    public SharingResources_es() {

        // retrieve assets for default content
        ImageIcon facebookEnabledIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // Used for both the "facebook" and "facebook_gr" disabled entries. If it is null, both of
        // those keys get separate empty ImageIcons.
        ImageIcon facebookDisabledIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
        // Only the "share.dialog.asset.twitter.enabled" key uses this icon. If it is null, the key
        // is given an empty ImageIcon so lookups never return null.
        ImageIcon twitterEnabledIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // Only the "share.dialog.asset.twitter.disabled" key uses this icon, with the same
        // empty-icon fallback when it is null.
        ImageIcon twitterDisabledIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
        // Only the "share.dialog.asset.weibo.enabled" key uses this icon. It falls back to an
        // empty ImageIcon when it is null.
        ImageIcon weiboEnabledIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // Only the "share.dialog.asset.weibo.disabled" key uses this icon. It falls back to an
        // empty ImageIcon when it is null.
        ImageIcon weiboDisabledIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // Only the "share.dialog.asset.goodreads" key uses this header image. An empty ImageIcon
        // stands in when it is null, so a missing asset gives an empty header image instead of a
        // failed lookup.
        ImageIcon goodreadsHeaderIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));
        // Only the "share.dialog.asset.default_profile" key uses this placeholder. Keep it
        // separate from the Goodreads placeholder below, because each key reads its own variable.
        ImageIcon defaultProfileIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
        // Only the "share.dialog.asset.goodreads.default_profile" key uses this placeholder. It
        // falls back to an empty ImageIcon when it is null.
        ImageIcon goodreadsDefaultProfileIcon =
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));

        CONTENTS_DEFAULT = new Object[][]
        {

                // Translation of " " (single space character)
                {"share.dialog.empty_string", " "},

                // Title for the share dialog when in the menu popup
                {"share.menu.dialog.title", "Compartir"},
                {"share.menu.dialog.title.book", "Compartir"},
                {"share.menu.dialog.title.selection", "Compartir selección"},
                {"share.menu.dialog.title.note", "Compartir nota"},
                {"share.menu.dialog.title.highlight", "Compartir cita"},

                // Name of each of the social network
                {"share.menu.action.name.email", "E-mail"},
                {"share.menu.action.name.wechat", "WeChat"},
                {"share.menu.action.name.weibo", "Weibo"},
                {"share.menu.action.name.goodreads", "Goodreads"},
                {"share.menu.action.name.facebook", "Facebook"},
                {"share.menu.action.name.twitter", "Twitter"},

                // General padding for the sharing dialog
                {"share.dialog.global.padding", new Integer(pixVal(6.80f))},

                // Border of the components in Share Dialog
                {"share.dialog.border", new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0, pixVal(6.79f))},

                // Width of the Share dialog
                {"share.dialog.width", new Integer(pixVal(231.49f))},

                // Width padding of the Share dialog
                {"share.dialog.width.padding", new Integer(pixVal(26.1f))},

                // Maximum height for the dialog as a percentage of the maximum window height
                {"share.dialog.height_percent", new Integer(50)},

                // Height for the title icon image
                {"share.dialog.header.height", new Integer(pixVal(23.1f))},

                // Height of the command bar with Cancel/Done button
                {"share.dialog.commandbar.height", new Integer(pixVal(27.12f))},

                // Message for info page to tell user that we're updating config
                {"share.dialog.info.updating", "Actualizando Configuración..."},

                // Message for info page to tell user that we ran into an error during config update
                {"share.dialog.info.error",   "No podemos recuperar la configuración de redes sociales. Vuelve a intentarlo más tarde."},

                // Message for info page to tell user to select a social network
                {"share.dialog.info.select", "Selecciona una red social."},

                // Message for info page to display when the message is too long to be shared
                {"share.dialog.info.message_length", "El mensaje es demasiado largo. Acórtalo para compartirlo."},

                // Information message to inform the user the book preview will be shared
                {"share.dialog.info.share", "Una vista previa del libro se incluirá en tu publicación."},

                // Information message to inform the user the selected text and book preview will be shared
                {"share.dialog.info.share.quote", "La cita seleccionada y un fragmento gratis del libro se incluirán en tu publicación."},

                // Information message to inform the user the selected text and book preview will be shared - on Weibo page
                {"share.dialog.info.share.quote.weibo", "La cita puede aparecer incompleta para que quepa. En tu mensaje se incluirá un enlace al libro."},

                // Information message to inform the user that connecting with a given social network
                {"share.dialog.info.connect.quote", "{0,select,facebook_gr {Cargando configuración de Facebook...} facebook {Cargando configuración de Facebook...} twitter {Cargando configuración de Twitter...} weibo {Cargando configuración de Weibo...} other {Cargando configuración...}}"},

                // Font used for the information text under the icon
                {"share.dialog.info.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

                // Height for the text area in portrait mode
                {"share.dialog.info.height.portrait", new Integer(pixVal(31.53f))},

                // Height for the text area in landscape mode
                {"share.dialog.info.height.landscape", new Integer(pixVal(11.53f))},

                // Label for the share button
                {"share.dialog.share.button.label", "Compartir"},

                // Font style for the selected text
                {"share.dialog.selected_text.font.style", new Integer(Font.PLAIN)},

                // Font size for the selected text
                {"share.dialog.selected_text.font.size", new Integer(8)},

                // Number of lines for the selected text
                {"share.dialog.selected_text.lines.count", new Integer(2)},

                // Format pattern for the selected text
                {"share.dialog.selected_text.format", "“{0}”"},

                // Format pattern for the selected text (Leading quote only)
                {"share.dialog.selected_text.format.leading", "“{0}"},

                // Format pattern for the selected text (Trailing quote only)
                {"share.dialog.selected_text.format.trailing", "{0}”"},

                // Left double quotation character
                {"share.dialog.selected_text.quote.open", new String("“")},

                // Right double quotation character
                {"share.dialog.selected_text.quote.close", new String("”")},

                // Padding between the lines of the selected text
                {"share.dialog.selected_text.line.padding", new Integer(pixVal(2.37f))},

                // Font style used for the note/message area in portrait.
                {"share.dialog.note.font.portrait", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                // Font style used for the note/message area in landscape
                {"share.dialog.note.font.landscape", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                // Number of rows for the textarea in portrait mode
                {"share.dialog.note.area.rows.portrait", new Integer(4)},

                // Number of rows for the textarea in landscape mode
                {"share.dialog.note.area.rows.landscape", new Integer(2)},

                // Number of columns for the text area
                {"share.dialog.note.area.columns", new Integer(1)},

                // Border of the scroll pane of the message field
                {"share.dialog.note.scroll.border", new LineBorder(KindleColor.BLACK, 2, false)},

                // Height for the scroll pane containing the message text field in portrait
                {"share.dialog.note.scroll.height.portrait", new Integer(pixVal(51.60f))},

                // Height for the scroll pane containing the message text field in landscape
                {"share.dialog.note.scroll.height.landscape", new Integer(pixVal(30.20f))},

                // Font for the character count
                {"share.dialog.character_count.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},

                // Message to display next to the character count
                {"share.dialog.character_count.message", "{1,select,false{{0,plural,=0 {{0,number,integer} caracteres restantes.}one {{0,number,integer} carácter restante.}other {{0,number,integer} caracteres restantes.}}}other {El tamaño del mensaje supera el límite. {0,plural,=0 {Elimina {0,number,integer} caracteres para continuar.}one {Elimina {0,number,integer} carácter para continuar.}other {Elimina {0,number,integer} caracteres para continuar.}}}}"},

                // Format pattern for the character count message
                {"share.dialog.character_count.format", "{0}"},

                // Padding between the note area and the char count message display in portrait
                {"share.dialog.character_count.format.padding.top.portrait", new Integer(pixVal(2.00f))},

                // Padding between the note area and the char count message display in landscape
                {"share.dialog.character_count.format.padding.top.landscape", new Integer(pixVal(1.00f))},

                // Padding between the bottom of the dialog and the char count message display in portrait
                {"share.dialog.character_count.format.padding.bottom.portrait", new Integer(pixVal(2.00f))},

                // Padding between the bottom of the dialog and the char count message display in landscape
                {"share.dialog.character_count.format.padding.bottom.landscape", new Integer(pixVal(0.00f))},

                // Height of the component that shows the current count in portrait.
                {"share.dialog.character_count.format.height.portrait", new Integer(pixVal(9.00f))},

                // Height of the component that shows the current count in landscape
                {"share.dialog.character_count.format.height.landscape", new Integer(pixVal(6.00f))},

                // Maximum code point limit when sharing to all networks
                {"share.dialog.code_point.limit.share.maximum", new Integer(-1)},

                // Maximum code point limit per twitter
                {"share.dialog.code_point.limit.twitter", new Integer(78)},

                // Maximum code point limit per weibo
                {"share.dialog.code_point.limit.weibo", new Integer(140)},

                // Maximum code point limit per facebook
                {"share.dialog.code_point.limit.facebook", new Integer(-1)},

                // Maximum code point limit per facebook_gr
                {"share.dialog.code_point.limit.facebook_gr", new Integer(-1)},

                // Weibo: minimum characters threshold value for validity check
                {"share.dialog.code_point.limit.weibo.minimum", new Integer(20)},

                // Weibo: character number count for a non-trusted web link
                {"share.dialog.code_point.limit.weibo.aux", new Integer(20)},

                // Weibo: max web link length
                {"share.dialog.code_point.limit.weibo.short_url.maximum", new Integer(25)},

                // Title of the buttons at the top of the share.dialog
                {"share.dialog.title.share", "Compartir"},
                {"share.dialog.title.goodreads", "Goodreads"},
                {"share.dialog.title.email", "E-mail"},
                {"share.dialog.title.wechat", "Compartir en WeChat"},
                {"share.dialog.title.facebook", "Compartir en Facebook"},
                {"share.dialog.title.twitter", "Compartir en Twitter"},
                {"share.dialog.title.weibo", "Compartir en Weibo"},

                // Width between elements for the dialog title
                {"share.dialog.title.icon.space", new Integer(pixVal(5.42f))},

                // Title for the social network connect dialog if a web browser is unavailable.
                {"share.dialog.social.connect.web.blocked.title", "Navegador web bloqueado"},

                // Title for the Goodreads progress dialog
                {"share.dialog.title.goodreads.progress", "Compartir el progreso en Goodreads"},

                // Default Text for the twitter message.
                {"share.dialog.quote.text", "\""},
                {"share.dialog.twitter.book.text.title", "Echa un vistazo a este libro: “{0}”"},
                {"share.dialog.twitter.book.default.text", "Echa un vistazo a este libro."},
                {"share.dialog.twitter.quote.default.text", "Echa un vistazo a esta cita."},

                // Padding between the elements in the email share dialog.
                {"share.dialog.email.dialog.padding", new Integer(pixVal(11.06f))},

                // Padding string to create the left and right edges of the email dialog.
                {"share.dialog.email.dialog.content.padding.border", new EmptyBorder(0, pixVal(11.06f), 0, pixVal(11.06f))},

                // Name for the Send button on Email Share Dialog
                {"share.dialog.email.send.button.name", "ENVIAR"},

                // Name for the Cancel button on Email Share Dialog
                {"share.dialog.email.cancel.button.name", "CANCELAR"},

                // Width for the Email snippet
                {"share.dialog.email.snippet.width.portrait", new Integer(pixVal(211.54f))},
                {"share.dialog.email.snippet.width.landscape", new Integer(pixVal(500))},

                // Rigid Dimension between the title of Snippet panel and Edit button
                {"share.dialog.email.snippet.titlepanel.rigit.dimension", new Dimension(pixVal(5f), 0)},

                // Border of the Edit button to draw the black underneath it.
                {"share.dialog.email.snippet.titlepanel.button.border", BorderFactory.createMatteBorder(0, 0, pixVal(1f), 0, KindleColor.black)},

                // Border of the title panel of the snippet.
                {"share.dialog.email.snippet.titlepanel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(5.29f), 0)},

                // Dimension of the title panel of the snippet to set the size of the black line drawn at the bottom of the title panel.
                {"share.dialog.email.snippet.titlepanel.dimension", new Dimension(pixVal(211.6f), pixVal(10.34f))},

                // Border at the top of the title label so it doesn't feel cramped.
                {"share.dialog.email.snippet.title.border", BorderFactory.createEmptyBorder(pixVal(7.7f), 0, 0, 0)},

                // Name for the Recipient block label.
                {"share.dialog.email.snippet.title.name.recipients", "PARA:"},

                // Name for the Subject block label.
                {"share.dialog.email.snippet.title.name.subject", "ASUNTO:"},

                // Name for the Message block label.
                {"share.dialog.email.snippet.title.name.message", "MENSAJE PERSONAL:"},

                // Name of the Edit and Add Button for various email snippet based on states of email blocks and user's actions.
                {"share.dialog.email.snippet.title.action.name", "{0,select,recipients {{1,select,true {EDITAR} other {AÑADIR}}} other {EDITAR}}"},

                // Default message for book, while editing the message in Edit Dialog.
                {"share.dialog.email.snippet.content.book.message", "Hola, creo que deberías echar un vistazo a este libro. Dime qué te parece."},
                // Default message for highlight, while editing the message in Edit Dialog.
                {"share.dialog.email.snippet.content.quote.message", "Hola, estoy leyendo este libro y quería compartir esta cita contigo."},

                // Number of lines in the message panel in Snippet
                {"share.dialog.email.snippet.content.numOfLines.message.portrait", new Integer(5)},
                {"share.dialog.email.snippet.content.numOfLines.message.landscape", new Integer(4)},

                // Number of lines in the subject panel in Snippet
                {"share.dialog.email.snippet.content.numOfLines.subject.portrait", new Integer(1)},
                {"share.dialog.email.snippet.content.numOfLines.subject.landscape", new Integer(1)},

                // Border at top and bottom of Message and subject panel of the snippet to provide some padding.
                {"share.dialog.email.snippet.generic.border", BorderFactory.createEmptyBorder(pixVal(7.7f), 0, pixVal(7.7f), 0)},

                // Border of the divider line between the sections of the email snippet.
                {"share.dialog.email.snippet.divider", new MatteBorder(0, 0, pixVal(0.49f), 0, new Color(0xDDDDDD))},

                // Default subject for book, while editing the subject in Edit Dialog.
                {"share.dialog.email.snippet.content.book.subject", "Echa un vistazo a este libro: {0}"},
                // Default subject for highlight, while editing the subject in Edit Dialog.
                {"share.dialog.email.snippet.content.quote.subject", "Mira esta cita"},

                // Content for Send to me Panel.
                {"share.dialog.email.snippet.content.sendtome", "Recibir una copia"},

                // Max rows in the recipient panel in snippet
                {"share.dialog.email.snippet.content.numOfLines.recipients.portrait", new Integer(2)},
                {"share.dialog.email.snippet.content.numOfLines.recipients.landscape", new Integer(2)},

                // Dimension of the Send to me panel checkbox
                {"share.dialog.email.snippet.sendtome.checkbox.dimension", new Dimension(pixVal(18.75f), pixVal(18.75f))},

                // Border of the send to me panel to provide some vertical blank space.
                {"share.dialog.email.snippet.sendtome.panel.border", BorderFactory.createEmptyBorder(pixVal(6.74f), 0, pixVal(6.74f), 0)},

                // Insets of the send to me panel checkbox
                {"share.dialog.email.snippet.sendtome.panel.insets", new Insets(pixVal(6.74f), 0, pixVal(6.74f), 0)},

                // Size the horizontal rigid between the send to me panel checkbox and the label.
                {"share.dialog.email.snippet.sendtome.rigid", new Dimension(pixVal(3.85f), 0)},

                // Font for the Send to me panel
                {"share.dialog.email.snippet.sendtome.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

                // Maximum number of rows in the send to me panel
                {"share.dialog.email.snippet.sendtome.numOfLines", new Integer(1)},

                // Label width for the send to me panel
                {"share.dialog.email.snippet.sendtome.label.width", new Integer(pixVal(182f))},

                // Message Format pattern for the recipients'
                {"share.dialog.email.snippet.recipients.more", "{0}{1,plural,=0 {} one {… {1,number,integer} persona más} other {… {1,number,integer} personas más}}"},

                // Font for the Snippet's email panel.
                {"share.dialog.email.snippet.emails.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

                // Font for the Snippet's title label.
                {"share.dialog.email.snippet.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},

                // Font for the Snippet's message and subject panel.
                {"share.dialog.email.snippet.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                // Border of the disclaimer panel which includes a decorative border.
                {"share.dialog.email.snippet.disclaimer.border", BorderFactory.createCompoundBorder(new LineBorder(new Color(0xDDDDDD), pixVal(0.49f)),
                        new EmptyBorder(pixVal(7.22f), pixVal(19.24f), pixVal(7.22f), pixVal(19.24f)))},

                // Font for the disclaimer label.
                {"share.dialog.email.snippet.disclaimer.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

                // Rigid between the Snippet and the disclaimer panel.
                {"share.dialog.email.snippet.disclaimer.rigid", new Dimension(0, pixVal(7.7f))},

                // Preferred height of the disclaimer panel.
                {"share.dialog.email.snippet.disclaimer.height", new Integer(pixVal(32.46f))},
                {"share.dialog.email.snippet.disclaimer.height.quote", new Integer(pixVal(42.31f))},

                // Title of the Edit dialog.
                {"editing.dialog.title", "{0,select,recipients {{1,select,true {Editar destinatarios} other {Añadir destinatarios}}} subject {Editar asunto} other {Editar mensaje personal}}"},

                // Name for the close button of the Edit Dialog.
                {"editing.dialog.close.name", "Cerrar"},

                // Title for the edit message dialog
                {"editing.dialog.title.message", "Editar mensaje"},

                // Title for the edit subject dialog
                {"editing.dialog.title.subject", "Editar asunto"},

                // Title for the edit recipient dialog
                {"editing.dialog.title.recipients.edit", "Editar destinatarios"},

                // Title for the add recipient dialog
                {"editing.dialog.title.recipients.add", "Añadir destinatarios"},

                // Name for the save button on edit dialogs
                {"editing.dialog.button.save.name", "Guardar"},

                // Name for the x button on edit dialogs
                {"editing.dialog.button.close.name", "Cerrar"},

                // Name for the cancel button on edit dialogs
                {"editing.dialog.button.cancel.name", "Cancelar"},

                // Width padding for the Edit dialogs.
                {"editing.dialog.dimension.width.padding", new Integer(pixVal(20f))},

                // Height for the Edit dialogs in various orientations.
                {"editing.dialog.dimension.height.portrait", new Integer(pixVal(156.23f))},
                {"editing.dialog.dimension.height.landscape", new Integer(pixVal(105f))},

                // Width padding for the scroll panel in the edit dialogs
                {"editing.dialog.scrollbar.width.padding", new Integer(pixVal(10f))},

                // Height for the scroll panel in the edit dialogs in various orientations.
                {"editing.dialog.scrollbar.height.portrait", new Integer(pixVal(96.16f))},
                {"editing.dialog.scrollbar.height.landscape", new Integer(pixVal(52.89f))},

                // Height for the scroll panel in the edit dialogs in various orientations while the virtual keyboard is shown.
                {"editing.dialog.scrollbar.height.smaller.portrait", new Integer(pixVal(82.16f))},
                {"editing.dialog.scrollbar.height.smaller.landscape", new Integer(pixVal(41.16f))},

                // Border of the scroll panel to draw a black border and give some padding around
                {"editing.dialog.scrollbar.border", new CompoundBorder(BorderFactory.createEmptyBorder(pixVal(5.89f), pixVal(12.02f), pixVal(5.89f), pixVal(12.02f)), BorderFactory.createMatteBorder(1, 1, 1, 1, KindleColor.black))},

                // Maximum number of lines for the description in Edit dialogs in various orientations.
                {"editing.dialog.description.maxNumOfLines.portrait", new Integer(2)},
                {"editing.dialog.description.maxNumOfLines.landscape", new Integer(1)},

                // Nominal width for the Edit dialogs.
                {"editing.dialog.dimension.width", new Integer(pixVal(235.58f))},

                // Border for the description in Edit dialogs.
                {"editing.dialog.description.border", BorderFactory.createEmptyBorder(pixVal(5.89f), pixVal(12.02f), 0, pixVal(12.02f))},

                // Width for the description in Edit dialogs.
                {"editing.dialog.description.width", new Integer(pixVal(211.54f))},

                // Font for the description in Edit dialogs.
                {"editing.dialog.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                // Font for the disclaimer and links in Edit dialogs.
                {"editing.dialog.disclaimer.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

                // Border for the disclaimer and links in Edit dialogs.
                {"editing.dialog.disclaimer.border", BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(12.02f))},

                // Disclaimer in Email Share, when sharing a note or highlight.
                {"email.share.disclaimer.quote", "Este e-mail incluirá tu cita y un fragmento del libro gratis."},

                // Disclaimer in Email Share, when sharing a book.
                {"email.share.disclaimer", "Este e-mail incluirá un fragmento del libro gratis."},

                // Height for the disclaimer panel in portrait.
                {"editing.dialog.disclaimer.height.portrait", new Integer(pixVal(31.53f))},

                // Height for the disclaimer panel in landscape.
                {"editing.dialog.disclaimer.height.landscape", new Integer(pixVal(11.53f))},

                // Width padding for the wechat content text that will be wrapped
                {"share.dialog.wechat.content.text.width.padding", new Integer(pixVal(16.00f))},

                // Border for the wechat content.
                {"share.dialog.wechat.content.border", new Insets(pixVal(7.22f), pixVal(12.02f), 0, pixVal(12.02f))},

                // Text for the wechat content instructions.
                {"share.dialog.wechat.content.instructions.text", "Escanea el código QR con la app WeChat para compartir este libro con tus amigos."},

                // Font for the wechat content instructions.
                {"share.dialog.wechat.content.instructions.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                // Text for the loading of the qr code for wechat.
                {"share.dialog.wechat.content.loading.text", "Cargando el código QR para WeChat..."},

                // Font for the loading of the qr code for wechat.
                {"share.dialog.wechat.content.loading.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                // Width for the qr code label.
                {"share.dialog.wechat.content.qrcode.width", new Integer(pixVal(110.58f))},

                // Height for the qr code label.
                {"share.dialog.wechat.content.qrcode.height", new Integer(pixVal(86.54f))},

                // Border for the qr code label
                {"share.dialog.wechat.content.qrlabel.border", new Insets(pixVal(28.85f), 0, pixVal(28.85f), 0)},

                // Maximum number of rows of the content text area for WeChat
                {"share.dialog.wechat.maxRows", new Integer(3)},

                // Dimension of the Add icon in the Email Recipients Dialog.
                {"email.recipients.dialog.add.icon.dimension", new Dimension(pixVal(9.62f), pixVal(9.62f))},

                // Insets for the Add icon in the Email Recipients Dialog.
                {"email.recipients.dialog.add.icon.insets", new Insets(pixVal(3.86f), pixVal(1.93f), pixVal(1.93f), pixVal(1.93f))},

                // Rect for the Add icon in the Email Recipients Dialog.
                {"email.recipients.dialog.add.icon.rect", new Rectangle(0, pixVal(1.93f), pixVal(13.47f), pixVal(13.47f))},

                // Enabled icon path for the Add Icon in the input panel for email address.
                {"email.recipients.dialog.add.icon.enabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"},

                // Disabled icon for the Add Icon in the input panel for email address.
                {"email.recipients.dialog.add.icon.disabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png"},

                // Icon when pressed for the Add Icon in the input panel for email address.
                {"email.recipients.dialog.add.icon.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"},

                // Global padding for Email Recipients dialog
                {"email.recipients.dialog.globalpadding", new Integer(pixVal(11.06f))},

                // Thickness of the border that cuts the Email Recipients Dialog as a rectangle.
                {"email.recipients.dialog.border.thickness", new Integer(pixVal(1.21f))},

                // Y Position of the Email Recipients dialog.
                {"email.recipients.dialog.y.portrait", new Integer(pixVal(11.06f))},
                {"email.recipients.dialog.y.landscape", new Integer(pixVal(21.64f))},

                // Width of the Email Recipients dialog.
                {"email.recipients.dialog.width", new Integer(pixVal(235.58f))},

                // Height of the Email Recipients dialog in various orientations.
                {"email.recipients.dialog.height.portrait", new Integer(pixVal(201.93f))},
                {"email.recipients.dialog.height.landscape", new Integer(pixVal(90.39f))},

                // Name for Save button on Email Recipients Dialog
                {"email.recipients.dialog.button.save.name", "GUARDAR"},

                // Name for Cancel button on Email Recipients Dialog
                {"email.recipients.dialog.button.cancel.name", "CANCELAR"},

                // Name for close button on Email Recipients Dialog
                {"email.recipients.dialog.button.close.name", "CERRAR"},

                // Label for the Add Recipient button on the main panel of the recipients add/edit dialog
                {"email.recipients.dialog.add.recipient", "Añadir destinatario"},

                // Border for the input container on Email Recipients Dialog
                {"email.recipients.dialog.input.container.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(6.74f), pixVal(12.02f), pixVal(6.74f), pixVal(12.02f)), BorderFactory.createMatteBorder(0, 0, pixVal(0.97f), 0, KindleColor.black))},

                // Text for the input panel on Email Recipient dialog
                {"email.recipients.dialog.input.panel.text", "Introducir dirección de e-mail"},

                // Font for the input panel text on Email Recipient dialog
                {"email.recipients.dialog.input.panel.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                // Color of the Instruction text on the input panel on the Email Recipients Dialog.
                {"email.recipients.dialog.input.panel.color.instruction", KindleColor.GRAY_05},

                // Color of the text on the input panel on the Email Recipients Dialog.
                {"email.recipients.dialog.input.panel.color.text", KindleColor.BLACK},

                // Border for the input panel on Email Recipients Dialog
                {"email.recipients.dialog.input.panel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(2.41f), pixVal(1.93f))},

                // Border for the input button on Email Recipients Dialog
                {"email.recipients.dialog.input.button.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(1.93f), pixVal(0f), pixVal(13.95f))},

                // Max number of rows to show in Email address book dialog.
                {"email.addressbook.dialog.maxrows.landscape", new Integer(4)},
                {"email.addressbook.dialog.maxrows.portrait", new Integer(9)},
                {"email.addressbook.dialog.maxrows.landscape.withKeyboard", new Integer(1)},
                {"email.addressbook.dialog.maxrows.portrait.withKeyboard", new Integer(4)},

                // Border for the address book dialog.
                {"email.addressbook.dialog.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},

                // Borders for the scroll pane containing the Address list in the Recipients add selection and the action buttons.
                {"email.addressbook.panel.border.portrait", BorderFactory.createEmptyBorder(0, pixVal(12.02f), 0, pixVal(1.93f))},
                {"email.addressbook.panel.border.padding.portrait", BorderFactory.createEmptyBorder(0, pixVal(12.02f), pixVal(12.02f), pixVal(1.93f))},
                {"email.addressbook.panel.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.25f), pixVal(12.02f), pixVal(16.35f), pixVal(1.93f))},
                {"email.addressbook.panel.border.padding.landscape", BorderFactory.createEmptyBorder(pixVal(9.86f), pixVal(12.02f), 0, pixVal(1.93f))},

                // Borders for the button panels containing the "Add Recipient" and "Done" Button in the Addressbook
                {"email.addressbook.button.panel.border", BorderFactory.createEmptyBorder(pixVal(5.29f), pixVal(2.89f), pixVal(5.29f), pixVal(1.93f))},

                // Size of the checkboxes for the address book
                {"email.addressbook.checkbox.size", new Dimension(pixVal(13.47f), pixVal(13.47f))},

                // Size of the rigid between the check boxes and the label.
                {"email.addressbook.checkbox.padding.rigid", new Dimension(0, pixVal(1.93f))},

                // Text for the checkbox in each address cell of the address book dialog
                {"email.addressbook.checkbox.text", "Seleccionar dirección de e-mail"},

                // Text for the Options in the address book options.
                {"email.addressbook.options.text", "Opciones"},

                // Address book option more icon.
                {"email.addressbook.option.icon.disabled", "/com/amazon/ebook/reader/assets/cab_more_disabled.png"},

                // Size of the address book option more icon
                {"email.addressbook.option.icon.size", new Dimension(pixVal(13.47f), pixVal(13.47f))},

                // Gap of the address book option more icon
                {"email.addressbook.option.icon.gap", new Integer(pixVal(1.93f))},

                // Address Book Self Option Menu options
                {"email.addressbook.option.buttons.edit", "Editar"},
                {"email.addressbook.option.buttons.delete", "Eliminar"},

                // Options for the Edit dialog in the address book
                {"email.addressbook.option.dialog.edit.options", new String[]{"CANCELAR", "GUARDAR"}},

                // Title for the edit dialog in the address book
                {"email.addressbook.option.dialog.edit.title", "Editar dirección de e-mail"},

                // Options for the Delete dialog in the address book
                {"email.addressbook.option.dialog.delete.options", new String[]{"CANCELAR", "ELIMINAR"}},

                // Title for the delete dialog in the address book
                {"email.addressbook.option.dialog.delete.title", "Eliminar dirección de e-mail"},

                // Message for the confirmation when deleting an e-mail address
                {"email.addressbook.option.dialog.delete.message", "¿Estás seguro/a de que quieres eliminar {0} de la lista de direcciones de e-mail?"},

                // Title of the error dialog when the address book exceeds the limit
                {"email.addressbook.error.dialog.exceedLimit.title",    "Límite de direcciones de e-mail"},

                // Message of the error dialog when the address book exceeds the limit
                {"email.addressbook.error.dialog.exceedLimit.message",  "Has alcanzado el límite de {0,plural,=0 {} one {{0,number,integer} dirección de e-mail} other {{0,number,integer} direcciones de e-mail}} que pueden almacenarse en el Kindle. Para añadir otra dirección de e-mail debes borrar una de la lista."},

                // Options of the error dialog when the address book exceeds the limit
                {"email.addressbook.error.dialog.exceedLimit.options",    new String[]{"CERRAR"}},

                // Font style for the addressbook cell dialog
                {"email.addressbook.cell.address.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                // Social network label: "Share with:"
                {"share.dialog.social_network.label", "Compartir en:"},

                // Social network prompt for Goodreads: "Also share with:"
                {"share.dialog.social_network.goodreads.label", "Compartir también con:"},

                // Font for the social network label
                {"share.dialog.social_network.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

                // Padding for the social network label
                {"share.dialog.social_network.label.padding", new Integer(pixVal(1.36f))},

                // Padding for the social network panel in portrait mode
                {"share.dialog.social_network.padding.portrait", new Integer(pixVal(6.80f))},

                // Padding for the social network panel in landscape mode
                {"share.dialog.social_network.padding.landscape", new Integer(pixVal(5.10f))},

                // Goodreads progress bar contextual pause
                {"share.dialog.reading_progress.pause", ". "},

                // Social network title label
                {"share.dialog.social_network.label.twitter", "Twitter"},
                {"share.dialog.social_network.label.facebook", "Facebook"},
                {"share.dialog.social_network.label.facebook_gr", "Facebook"},
                {"share.dialog.social_network.label.weibo", "Weibo"},
                {"share.dialog.social_network.label.goodreads", "Goodreads"},

                // Dimensions for the social network checkboxes
                {"share.dialog.checkbox.dimensions", new Dimension(pixVal(18.64f), pixVal(18.64f))},
                {"share.dialog.checkbox.offset.y", new Integer(pixVal(5.76f))},
                {"share.dialog.checkbox.padding.x", new Integer(pixVal(3.39f))},
                {"share.dialog.checkbox.icon.padding.x", new Integer(pixVal(1.36f))},

                // Display order for social networks
                {"share.dialog.social_network.display.order", new SocialNetwork.SocialNetworkType[] {
                        SocialNetwork.SocialNetworkType.lNR,
                        SocialNetwork.SocialNetworkType.lNS,
                        SocialNetwork.SocialNetworkType.lNQ,
                        SocialNetwork.SocialNetworkType.lNT,
                }},

                // Assets for social networks that can be shared with
                {"share.dialog.asset.facebook.enabled",         (facebookEnabledIcon != null ? facebookEnabledIcon : new ImageIcon())},
                {"share.dialog.asset.facebook.disabled",        (facebookDisabledIcon != null ? facebookDisabledIcon : new ImageIcon())},
                {"share.dialog.asset.facebook_gr.enabled",      (facebookEnabledIcon != null ? facebookEnabledIcon : new ImageIcon())},
                {"share.dialog.asset.facebook_gr.disabled",     (facebookDisabledIcon != null ? facebookDisabledIcon : new ImageIcon())},
                {"share.dialog.asset.twitter.enabled",          (twitterEnabledIcon != null ? twitterEnabledIcon : new ImageIcon())},
                {"share.dialog.asset.twitter.disabled",         (twitterDisabledIcon != null ? twitterDisabledIcon : new ImageIcon())},
                {"share.dialog.asset.weibo.enabled",            (weiboEnabledIcon != null ? weiboEnabledIcon : new ImageIcon())},
                {"share.dialog.asset.weibo.disabled",           (weiboDisabledIcon != null ? weiboDisabledIcon : new ImageIcon())},
                {"share.dialog.asset.goodreads",                (goodreadsHeaderIcon != null ? goodreadsHeaderIcon : new ImageIcon())},
                {"share.dialog.asset.default_profile",          (defaultProfileIcon != null ? defaultProfileIcon : new ImageIcon())},
                {"share.dialog.asset.goodreads.default_profile",(goodreadsDefaultProfileIcon != null ? goodreadsDefaultProfileIcon : new ImageIcon())},
                {"share.dialog.asset.profile.dimensions",       new Dimension(pixVal(20.34f), pixVal(20.34f))},
                {"share.dialog.asset.network.dimensions",       new Dimension(pixVal(10.85f), pixVal(10.85f))},

                // Share messages
                {"share.pillow.message.connected",              "Conectado"},
                {"share.pillow.message.connected.timeout",      new Integer(3000)},
                {"share.pillow.message.connected.delay",        new Integer(0)},
                {"share.pillow.message.share.success",          "Se está compartiendo el mensaje."},
                {"share.pillow.email.share.success",            "Enviando e-mail."},

                // Generic error message
                {"share.error.dialog.title",                    "Error"},
                {"share.error.dialog.message",                  "Ha surgido un problema al enviar el mensaje. Vuelve a intentarlo."},
                {"share.error.dialog.generic.message",          "Ha surgido un problema. Vuelve a intentarlo."},

                // Error message when the user is not allowed to share the book
                {"share.error.dialog.message.forbidden",        "Lo sentimos, ha surgido un problema al intentar compartir algo de este libro. Asegúrate de que tienes una dirección de e-mail válida asociada a tu cuenta de Amazon."},
                {"share.error.dialog.title.forbidden",          "Error"},

                // Error message for length limit exceeded for single item
                {"share.error.dialog.limit.individual.title",   "No es posible compartir"},
                {"share.error.dialog.limit.individual.message", "La cita que has seleccionado para compartir es demasiado larga. Selecciona una cita más corta y vuelve a intentarlo."},

                // Error message for length limit exceeded for sharing
                {"share.error.dialog.limit.total.title",        "No es posible compartir"},
                {"share.error.dialog.limit.total.message",      "Has alcanzado el límite de citas que se pueden compartir de este libro. Puedes seguir recomendándolo a otras personas. Gracias por compartir."},

                // Progress Dialog
                {"share.progress.dialog.book.shelved.text",     "El libro se colocará en la estantería como \"Leyendo\"."},
                {"share.progress.dialog.percentage.done.msg",   new MessageFormat("{0,number,percent} completado")},

                {"share.progress.dialog.information.text.messageformat",             new MessageFormat("{0} - {1}")},
                {"share.progress.dialog.social_network.text.messageformat",          new MessageFormat("{0} {1}")},

                {"share.progress.bar.dimensions",               new Dimension(pixVal(70.34f), pixVal(8.34f))},
                {"share.progress.bar.font",                     FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"share.progress.dialog.info.font",             FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
                {"share.progress.bar.insets",                   new Insets(pixVal(2.0f), pixVal(0.417f), pixVal(2.0f), pixVal(3.0f))},
        };
    }
}
