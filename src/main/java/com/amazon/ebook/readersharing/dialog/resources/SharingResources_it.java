/*
 * Builds the Italian resource table for the reading-sharing dialogs in the constructor. It first
 * loads the social-network and profile images from the classpath into locals, then assigns
 * CONTENTS_DEFAULT a key/value array that mixes translated text, sizes passed through pixVal,
 * Swing borders, fonts from FontCache, MessageFormat objects and those images, with an empty
 * ImageIcon wherever an image local is null. Several strings are select/plural patterns filled in
 * later: for example, share.dialog.character_count.message with arguments 1 and "false" picks the
 * "carattere rimanente" branch, while 5 and "true" falls to other and asks to delete 5 characters.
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
 * Italian share-dialog resources: every label, size, border, font and icon for the share, email,
 * editing, address-book and progress dialogs. Keys must match the default bundle's keys exactly,
 * since lookups go by key string.
 */
public class SharingResources_it extends KindleResourceBundle
{

    /**
     * Everything is built once, when this bundle is instantiated, and stored in CONTENTS_DEFAULT.
     * Borders, fonts and icons are shared objects, so every dialog that reads the same key gets
     * the same instance.
     */
    public SharingResources_it()
    {
        //Social Network Icons
        ImageIcon facebook_enabled = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // The disabled icons load separately from the enabled ones so each network can show an
        // inactive state. If a file is missing, the entry below falls back to an empty ImageIcon
        // rather than storing null.
        ImageIcon facebook_disabled = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
        // The leading slash makes getResource resolve the path from the classpath root rather than
        // from this class's package, so these assets can live outside the resources package. The
        // enabled Twitter image is read by share.dialog.asset.twitter.enabled only, unlike the
        // Facebook locals, which each feed both the facebook and facebook_gr keys.
        ImageIcon twitter_enabled   = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // twitter_disabled is used only by share.dialog.asset.twitter.disabled, and that key is
        // null-checked on its own, so a missing disabled image does not affect the enabled one.
        ImageIcon twitter_disabled  = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
        // The Weibo pair follows the same pattern: each local is read by exactly one
        // share.dialog.asset.weibo key, where the null check swaps in an empty ImageIcon so the
        // table never holds a null value.
        ImageIcon weibo_enabled     = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // This is the last per-network enabled/disabled pair; the remaining loads are single
        // images. Renaming any of these locals means updating the matching ternary in the Assets
        // block, since those entries name the locals directly.
        ImageIcon weibo_disabled    = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // Goodreads has one header image and no enabled/disabled pair.
        ImageIcon goodreads         = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));
        // The placeholder profile pictures are a generic one and a Goodreads one. Each falls back
        // to an empty ImageIcon on its own if it fails to load.
        ImageIcon generic_profile        = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
        // These icon locals must be loaded before the table below is built, because the asset
        // entries read them directly.
        ImageIcon goodreads_grok_profile = ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));

        // Each row is a {key, value} pair, and values are of mixed types: String, Integer, Border,
        // Font, Dimension, Insets, Rectangle, String[], MessageFormat, ImageIcon and a
        // network-type array. A caller must cast a value to the type it was stored with, so
        // changing a value's type breaks that key's reader.
        CONTENTS_DEFAULT = (new Object[][] {
        
            // -------------------------------------------------------------------------------------------------------------
            // Promoted and shared
            // -------------------------------------------------------------------------------------------------------------

            // Single-space placeholder string
            { "share.dialog.empty_string", " " },
            
            // Localizable "share" action title
            { "share.menu.dialog.title",  "Condividi" },
            
            // Generic title used when content is a book
            { "share.menu.dialog.title.book",  "Condividi" },
            
            // Generic title used when content is a selection of text
            { "share.menu.dialog.title.selection",  "Condividi selezione" },

            // Generic title used when content is a note
            { "share.menu.dialog.title.note",  "Condividi nota" },

            // Generic title used when content is a highlight
            { "share.menu.dialog.title.highlight",  "Condividi citazione" },

            // Shared menu entry-names for actions of all supported networks. Add more networks as required.
            { "share.menu.action.name.email",      "E-mail" },   
            { "share.menu.action.name.wechat",     "WeChat" },
            { "share.menu.action.name.weibo",      "Weibo" },
            { "share.menu.action.name.goodreads",  "Goodreads" },
            { "share.menu.action.name.facebook",   "Facebook" },
            { "share.menu.action.name.twitter",    "Twitter" },            
            
            
            { "share.dialog.global.padding",       new Integer( pixVal( 6.8f ) ) },
            { "share.dialog.border",               new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0, pixVal(6.79f)) },

            //The following values initialise the settings for the width, the percentage height and the 
            //distance from the text area to the command bar of the share dialog
            { "share.dialog.width",                new Integer( pixVal( 231.49f ) ) },
            { "share.dialog.width.padding",        new Integer( pixVal( 26.10f ) ) },
            { "share.dialog.height_percent",       new Integer( 50 ) },
            { "share.dialog.header.height",        new Integer( pixVal( 23.10f ) ) },
            { "share.dialog.commandbar.height",    new Integer( pixVal( 27.12f ) ) },

            // Share dialog info pane
            { "share.dialog.info.updating",          "Aggiornamento impostazioni..." },
            { "share.dialog.info.error",             "Impossibile recuperare le impostazioni del tuo social network. Riprova." },
            { "share.dialog.info.select",            "Seleziona un social network." },
            { "share.dialog.info.message_length",    "Il messaggio \u00E8 troppo lungo. Accorcia il messaggio per condividerlo." }, 
            { "share.dialog.info.share",             "Il tuo post includer\u00E0 un\u02BCanteprima gratuita del libro." },
            { "share.dialog.info.share.quote",       "Il tuo post includer\u00E0 la citazione selezionata e un\u02BCanteprima gratuita del libro." },
            { "share.dialog.info.share.quote.weibo", "La citazione potrebbe venire tagliata per motivi di spazio. Un link al libro sar\u00E0 incluso nel messaggio." },
            { "share.dialog.info.connect.quote",     "{0,select," + 
                                                        "facebook_gr" + " {Caricamento impostazioni di Facebook...} " +
                                                        "facebook" + " {Caricamento impostazioni di Facebook...} " + 
                                                        "twitter" + " {Caricamento impostazioni di Twitter...} " +
                                                        "weibo" + " {Caricamento impostazioni di Weibo...} " +
                                                        "other {Caricamento impostazioni...}}" },
            { "share.dialog.info.font",              FontCache.getInstance().getFont( "dialog", 0, 7 ) },
            // warning message is two line
            { "share.dialog.info.height.portrait",  new Integer( pixVal( 31.53f ) ) }, 
            { "share.dialog.info.height.landscape", new Integer( pixVal( 11.53f ) ) },

            // Share button text
            { "share.dialog.share.button.label",     "Condividi" },

            // Localizable default face characteristics for the selected text
            { "share.dialog.selected_text.font.style",      new Integer( 0 ) },
            { "share.dialog.selected_text.font.size",       new Integer( 8 ) },
            { "share.dialog.selected_text.lines.count",     new Integer(  2 ) },


            // Localizable format string for presenting the share preview text"
            { "share.dialog.selected_text.format",          "\u201c{0}\u201d" },       
            // For text that doesn't fit within the limit:
            { "share.dialog.selected_text.format.leading",  "\u201c{0}" },            
            { "share.dialog.selected_text.format.trailing", "{0}\u201d" }, 

            // Leading/opening quotation mark
            { "share.dialog.selected_text.quote.open",      new String("\u201c") },

            // Trailing/closing quotation mark
            { "share.dialog.selected_text.quote.close",     new String("\u201d") },

            // Localizable padding above and below text
            { "share.dialog.selected_text.line.padding",    new Integer( pixVal( 2.37f ) ) },


            // Localizable default face characteristics for notes
            { "share.dialog.note.font.portrait",            FontCache.getInstance().getFont( "dialog", 0, 8 ) },
            { "share.dialog.note.font.landscape",           FontCache.getInstance().getFont( "dialog", 0, 8 ) },
            { "share.dialog.note.area.rows.portrait",       new Integer( 4 ) },
            { "share.dialog.note.area.rows.landscape",      new Integer( 2 ) },
            { "share.dialog.note.area.columns",             new Integer( 1 ) },
            { "share.dialog.note.scroll.border",            new LineBorder(KindleColor.BLACK, 2, false) },
            { "share.dialog.note.scroll.height.portrait",   new Integer( pixVal( 51.60f ) ) },
            { "share.dialog.note.scroll.height.landscape",  new Integer( pixVal( 30.20f ) ) },


            // Localizable font characteristics for the count of characters remaining
            { "share.dialog.character_count.font",          FontCache.getInstance().getFont( "dialog", 0, 5 ) },
            { "share.dialog.character_count.message",        "{1,select," +
                                                              "false" +
                                                              "{{0,plural,=0 {{0,number,integer} caratteri rimanenti.}one {{0,number,integer} carattere rimanente.}other {{0,number,integer} caratteri rimanenti.}}}other {Limite delle dimensioni del messaggio superato. {0,plural,=0 {Elimina {0,number,integer} caratteri per continuare.}one {Elimina {0,number,integer} carattere per continuare.}other {Elimina {0,number,integer} caratteri per continuare.}}}}"
            },


            // Localizable format string for presenting count of characters remaining
            { "share.dialog.character_count.format",       "{0}" },

            //Spaces between the limitation information and the comment area
            { "share.dialog.character_count.format.padding.top.portrait", new Integer( pixVal( 2 ) ) }, 
            { "share.dialog.character_count.format.padding.top.landscape", new Integer( pixVal( 1 ) ) },  
            { "share.dialog.character_count.format.padding.bottom.portrait", new Integer( pixVal( 2 ) ) },
            { "share.dialog.character_count.format.padding.bottom.landscape", new Integer( pixVal( 0 ) ) },
            
            //share dialog character count height
            //the readjusted height due to padding
            { "share.dialog.character_count.format.height.portrait", new Integer( pixVal( 9 ) ) },
            { "share.dialog.character_count.format.height.landscape", new Integer( pixVal( 6 ) ) },

            // Maximum code point limit for the overall share post. -1 indicates no limit.
            { "share.dialog.code_point.limit.share.maximum", new Integer( -1 ) },

            // Maximum code point limit, from any Share input UI normalized for Code points.
            // Facebook and FB(gr) do not have code point limits in UI.
            { "share.dialog.code_point.limit.twitter",      new Integer( 78 ) },
            { "share.dialog.code_point.limit.weibo",        new Integer( 140 ) },
            { "share.dialog.code_point.limit.facebook",     new Integer( -1 ) },
            { "share.dialog.code_point.limit.facebook_gr",  new Integer( -1 ) },
            { "share.dialog.code_point.limit.weibo.minimum",new Integer( 20 ) },
            { "share.dialog.code_point.limit.weibo.aux",    new Integer( 20 ) },
            { "share.dialog.code_point.limit.weibo.short_url.maximum", new Integer( 25 ) },

            
            //Title of the share dialog
            { "share.dialog.title.share",            "Condividi" },
            { "share.dialog.title.goodreads",        "Goodreads" },
            { "share.dialog.title.email",            "E-mail" },
            { "share.dialog.title.wechat",           "Condividi su WeChat" },
            { "share.dialog.title.facebook",         "Condividi su Facebook" },
            { "share.dialog.title.twitter",          "Condividi su Twitter" },
            { "share.dialog.title.weibo",            "Condividi su Weibo" },
            { "share.dialog.title.icon.space",       new Integer( pixVal( 5.42f ) ) },
            { "share.dialog.social.connect.web.blocked.title", "Browser web bloccato" },
            { "share.dialog.title.goodreads.progress",    "Condividi i progressi su Goodreads" },

            //Share or email highlights
            { "share.dialog.quote.text", "\"" },
            { "share.dialog.twitter.book.text.title", "Dai un\u02BCocchiata a questo libro - \u201c{0}\u201d" },
            { "share.dialog.twitter.book.default.text", "Dai un\u02BCocchiata a questo libro." },
            { "share.dialog.twitter.quote.default.text", "Dai un\u02BCocchiata a questa citazione." },

            // Dimensions of email share borders.
            { "share.dialog.email.dialog.padding",       new Integer( pixVal( 11.06f ) ) },
            { "share.dialog.email.dialog.content.padding.border",  new EmptyBorder( 0, pixVal( 11.06f ), 0, pixVal( 11.06f ) ) },

            //Buttons on the email dialog
            { "share.dialog.email.send.button.name",    "INVIA" },
            { "share.dialog.email.cancel.button.name",  "ANNULLA" },
            
            // Widths for the share panel
            { "share.dialog.email.snippet.width.portrait",  new Integer( pixVal( 211.54f ) ) },
            { "share.dialog.email.snippet.width.landscape",  new Integer( pixVal( 500.0f ) ) },
            
            { "share.dialog.email.snippet.titlepanel.rigit.dimension",  new Dimension( pixVal( 5f ),0 ) },
            { "share.dialog.email.snippet.titlepanel.button.border",  BorderFactory.createMatteBorder( 0,0,pixVal( 1f ),0,KindleColor.black) },
            { "share.dialog.email.snippet.titlepanel.border",  BorderFactory.createEmptyBorder(0, 0, pixVal( 5.29f ), 0 ) },            
            { "share.dialog.email.snippet.titlepanel.dimension",  new Dimension( pixVal( 211.6f ),pixVal( 10.34f ) ) },
            { "share.dialog.email.snippet.title.border",  BorderFactory.createEmptyBorder( pixVal( 7.7f ), 0,0,0 ) },
                        
            { "share.dialog.email.snippet.title.name.recipients", "A:" },
            { "share.dialog.email.snippet.title.name.subject", "OGGETTO:" },
            { "share.dialog.email.snippet.title.name.message", "MESSAGGIO PERSONALE:" },

            { "share.dialog.email.snippet.title.action.name", "{0,select,recipients {{1,select,true {MODIFICA} other {AGGIUNGI}}} other {MODIFICA}}" },
            { "share.dialog.email.snippet.content.book.message", "Ciao, credo che dovresti dare un\u02BCocchiata a questo libro. Dimmi cosa ne pensi." },
            { "share.dialog.email.snippet.content.quote.message", "Sto leggendo questo libro e volevo condividere questa citazione con te." },

            { "share.dialog.email.snippet.content.numOfLines.message.portrait", new Integer(5) },
            { "share.dialog.email.snippet.content.numOfLines.message.landscape",    new Integer(4) },
            { "share.dialog.email.snippet.content.numOfLines.subject.portrait",    new Integer(1) },
            { "share.dialog.email.snippet.content.numOfLines.subject.landscape",    new Integer(1) },

            { "share.dialog.email.snippet.generic.border", BorderFactory.createEmptyBorder(pixVal( 7.7f ), 0, pixVal( 7.7f ),0 ) },
            { "share.dialog.email.snippet.divider", new MatteBorder(0, 0, pixVal(.49f), 0, new Color(0xdddddd)) },

            { "share.dialog.email.snippet.content.book.subject", "Dai un\u02BCocchiata a questo libro - \"{0}\"" },
            { "share.dialog.email.snippet.content.quote.subject", "Visualizza questa citazione" },
            { "share.dialog.email.snippet.content.sendtome", "Inviami una copia" },

            { "share.dialog.email.snippet.content.numOfLines.recipients.portrait", new Integer(2) },
            { "share.dialog.email.snippet.content.numOfLines.recipients.landscape",    new Integer(2) },

            { "share.dialog.email.snippet.sendtome.checkbox.dimension", new Dimension( pixVal(18.75f), pixVal(18.75f)) },
            { "share.dialog.email.snippet.sendtome.panel.border", BorderFactory.createEmptyBorder(pixVal(6.74f), 0, pixVal(6.74f), 0) },
            { "share.dialog.email.snippet.sendtome.panel.insets", new Insets(pixVal(6.74f), 0, pixVal(6.74f), 0) },
            { "share.dialog.email.snippet.sendtome.rigid", new Dimension( pixVal(3.85f), 0) },
            { "share.dialog.email.snippet.sendtome.font", FontCache.getInstance().getFont("dialog", 0, 7) },

            { "share.dialog.email.snippet.sendtome.numOfLines", new Integer(1) },
            { "share.dialog.email.snippet.sendtome.label.width", new Integer(pixVal(182)) },

            { "share.dialog.email.snippet.recipients.more", "{0}{1,plural,=0 {} one {\u2026 {1,number,integer} altra persona} other {\u2026 altre {1,number,integer} persone}}" },
            { "share.dialog.email.snippet.emails.font", FontCache.getInstance().getFont( "dialog", 0, 7 ) },
            { "share.dialog.email.snippet.title.font",  FontCache.getInstance().getFont( "dialog" ,0 , 9 ) },
            { "share.dialog.email.snippet.content.font",  FontCache.getInstance().getFont( "dialog" ,0 , 8 ) },
            
            { "share.dialog.email.snippet.disclaimer.border", BorderFactory.createCompoundBorder( 
                                                                    new LineBorder( new Color( 0xdddddd ), pixVal( .49f ) ), 
                                                                    new EmptyBorder(pixVal( 7.22f ),pixVal( 19.24f ),pixVal( 7.22f ),pixVal( 19.24f )) ) },
            { "share.dialog.email.snippet.disclaimer.font", FontCache.getInstance().getFont( "dialog", 0, 7 ) },
            { "share.dialog.email.snippet.disclaimer.rigid", new Dimension( 0, pixVal( 7.7f ) ) },
            { "share.dialog.email.snippet.disclaimer.height", new Integer(pixVal( 32.46f )) },
            { "share.dialog.email.snippet.disclaimer.height.quote", new Integer(pixVal( 42.31f )) },
            
            //Editing dialog
            { "editing.dialog.title",                    "{0,select,recipients {{1,select,true {Modifica destinatari} other {Aggiungi destinatari}}} subject {Modifica oggetto} other {Modifica messaggio personale}}" },
            { "editing.dialog.close.name",  "Chiudi" },
            { "editing.dialog.title.message",               "Modifica messaggio" },
            { "editing.dialog.title.subject",               "Modifica oggetto" },
            { "editing.dialog.title.recipients.edit",       "Modifica destinatari" },
            { "editing.dialog.title.recipients.add",        "Aggiungi destinatari" },

            //Buttons on the email edit dialogs
            { "editing.dialog.button.save.name",    "Salva" },
            { "editing.dialog.button.close.name",  "Chiudi" },
            { "editing.dialog.button.cancel.name",  "Annulla" },
            
            //Dimensions of editing area
            { "editing.dialog.dimension.width.padding",   new Integer(pixVal(20)) },
            { "editing.dialog.dimension.height.portrait",   new Integer(pixVal(156.23f)) },
            { "editing.dialog.dimension.height.landscape",   new Integer(pixVal( 105.0f )) },
            { "editing.dialog.scrollbar.width.padding",   new Integer(pixVal(10)) },
            { "editing.dialog.scrollbar.height.portrait",   new Integer(pixVal( 96.16f )) },
            { "editing.dialog.scrollbar.height.landscape",   new Integer(pixVal( 52.89f )) },

            { "editing.dialog.scrollbar.height.smaller.portrait",   new Integer(pixVal( 82.16f )) },        
            { "editing.dialog.scrollbar.height.smaller.landscape",   new Integer(pixVal( 41.16f )) },         

            { "editing.dialog.scrollbar.border",  new CompoundBorder( BorderFactory.createEmptyBorder(pixVal( 5.89f ), pixVal( 12.02f ),pixVal( 5.89f ),pixVal( 12.02f ) ),
                                                                                                            BorderFactory.createMatteBorder(1,1,1,1,KindleColor.black ) ) },

            {"editing.dialog.description.maxNumOfLines.portrait", new Integer( 2 ) },
            {"editing.dialog.description.maxNumOfLines.landscape", new Integer( 1 ) },

            {"editing.dialog.dimension.width", new Integer( pixVal( 235.58f ) )},
            //border under dialog title - gap to description
            {"editing.dialog.description.border", BorderFactory.createEmptyBorder( pixVal( 5.89f ), pixVal( 12.02f ),0,pixVal( 12.02f )) },
            {"editing.dialog.description.width", new Integer( pixVal( 211.54f ) ) },
            {"editing.dialog.description.font", FontCache.getInstance().getFont( "dialog", 0, 8 )},
            {"editing.dialog.disclaimer.font", FontCache.getInstance().getFont( "dialog", 0, 7 )},
            {"editing.dialog.disclaimer.border",BorderFactory.createEmptyBorder(0,pixVal( 12.02f ),0,pixVal( 12.02f )) },


            { "email.share.disclaimer.quote", "Questa e-mail includer\u00E0 la tua citazione e un\u02BCanteprima gratuita del libro." },
            { "email.share.disclaimer", "Questa e-mail includer\u00E0 un\u02BCanteprima gratuita del libro." },
            { "editing.dialog.disclaimer.height.portrait", new Integer(pixVal( 31.53f ))},
            { "editing.dialog.disclaimer.height.landscape", new Integer(pixVal( 11.53f ))},
            
            { "share.dialog.wechat.content.text.width.padding", new Integer(pixVal( 16f )) },
            { "share.dialog.wechat.content.border",  new Insets(pixVal( 7.22f ), pixVal( 12.02f ),0,pixVal( 12.02f )) },

            // Social media
            { "share.dialog.wechat.content.instructions.text", "Scannerizza il codice QR tramite applicazione WeChat per condividere questo libro con gli amici." },
            { "share.dialog.wechat.content.instructions.font", FontCache.getInstance().getFont( "dialog", 0, 8 )},

            { "share.dialog.wechat.content.loading.text", "Caricamento codice QR per WeChat..." },
            { "share.dialog.wechat.content.loading.font", FontCache.getInstance().getFont( "dialog", 0, 8 )},

            { "share.dialog.wechat.content.qrcode.width", new Integer( pixVal( 110.58f ) )}, 
            { "share.dialog.wechat.content.qrcode.height", new Integer( pixVal( 86.54f ) )},

            { "share.dialog.wechat.content.qrlabel.border",  new Insets(pixVal( 28.85f ), 0, pixVal( 28.85f ),0) },
            { "share.dialog.wechat.maxRows", new Integer( 3 ) },

            //Icon of the add button panel on add email recipients dialog
            {"email.recipients.dialog.add.icon.dimension",  new Dimension( pixVal( 9.62f ), pixVal( 9.62f )) },
            {"email.recipients.dialog.add.icon.insets",  new Insets( pixVal( 3.86f ), pixVal( 1.93f ), pixVal( 1.93f ), pixVal( 1.93f )) },
            {"email.recipients.dialog.add.icon.rect",  new Rectangle( 0, pixVal( 1.93f ), pixVal( 13.47f ), pixVal( 13.47f ))},
            {"email.recipients.dialog.add.icon.enabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },
            {"email.recipients.dialog.add.icon.disabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png" },
            {"email.recipients.dialog.add.icon.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },


            {"email.recipients.dialog.globalpadding", new Integer( pixVal( 11.06f )) },
            {"email.recipients.dialog.border.thickness", new Integer( pixVal( 1.21f )) },
            {"email.recipients.dialog.y.portrait", new Integer( pixVal( 11.06f ) ) },
            {"email.recipients.dialog.y.landscape", new Integer( pixVal( 21.64f ) ) },
            {"email.recipients.dialog.width", new Integer( pixVal( 235.58f ) ) },
            {"email.recipients.dialog.height.portrait", new Integer( pixVal( 201.93f ) ) },
            {"email.recipients.dialog.height.landscape", new Integer( pixVal( 90.39f ) ) },

            {"email.recipients.dialog.button.save.name",   "SALVA" },
            {"email.recipients.dialog.button.cancel.name", "ANNULLA" },
            {"email.recipients.dialog.button.close.name",  "CHIUDI" },

            {"email.recipients.dialog.add.recipient", "Aggiungi destinatario"  },
            {"email.recipients.dialog.input.container.border", BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( pixVal( 6.74f ), pixVal( 12.02f ),pixVal( 6.74f ),pixVal( 12.02f ) ), BorderFactory.createMatteBorder(0,0,pixVal( 0.97f ),0,KindleColor.black) )},
            { "email.recipients.dialog.input.panel.text", "Inserisci indirizzo e-mail" },
            { "email.recipients.dialog.input.panel.text.font",  FontCache.getInstance().getFont( "dialog", 0, 8 ) },
            { "email.recipients.dialog.input.panel.color.instruction",  KindleColor.GRAY_05 },
            { "email.recipients.dialog.input.panel.color.text",  KindleColor.BLACK },
            { "email.recipients.dialog.input.panel.border",  BorderFactory.createEmptyBorder(0, 0, pixVal( 2.41f ),pixVal( 1.93f ) ) },
            { "email.recipients.dialog.input.button.border",  BorderFactory.createEmptyBorder(pixVal( 0.00f ), pixVal( 1.93f ),pixVal( 0.00f ),pixVal( 13.95f ) ) },            

            //Address book
            { "email.addressbook.dialog.maxrows.landscape",   new Integer( 4 ) },
            { "email.addressbook.dialog.maxrows.portrait",   new Integer( 9 ) },
            { "email.addressbook.dialog.maxrows.landscape.withKeyboard",   new Integer( 1 ) },
            { "email.addressbook.dialog.maxrows.portrait.withKeyboard",   new Integer( 4 ) },
            { "email.addressbook.dialog.border",  BorderFactory.createEmptyBorder(0,0,0,0) },
            { "email.addressbook.panel.border.portrait",  BorderFactory.createEmptyBorder(0,pixVal( 12.02f ),0,pixVal( 1.93f ) ) },
            { "email.addressbook.panel.border.padding.portrait",  BorderFactory.createEmptyBorder(0,pixVal( 12.02f ),pixVal( 12.02f ),pixVal( 1.93f ) ) },
            { "email.addressbook.panel.border.landscape",  BorderFactory.createEmptyBorder(pixVal( 6.25f ),pixVal( 12.02f ),pixVal( 16.35f ),pixVal( 1.93f ) ) },
            { "email.addressbook.panel.border.padding.landscape",  BorderFactory.createEmptyBorder(pixVal( 9.86f ),pixVal( 12.02f ),0,pixVal( 1.93f ) ) },
            { "email.addressbook.button.panel.border",  BorderFactory.createEmptyBorder(pixVal( 5.29f ),pixVal( 2.89f ),pixVal( 5.29f ),pixVal( 1.93f ) ) },            
            { "email.addressbook.checkbox.size", new Dimension( pixVal( 13.47f ), pixVal( 13.47f ) ) },
            { "email.addressbook.checkbox.padding.rigid", new Dimension(0,pixVal( 1.93f ) ) },
            { "email.addressbook.checkbox.text", "Seleziona indirizzo e-mail"  },
            { "email.addressbook.options.text", "Opzioni"  },
            { "email.addressbook.option.icon.disabled", "/com/amazon/ebook/reader/assets/cab_more_disabled.png" },
            { "email.addressbook.option.icon.size", new Dimension( pixVal( 13.47f ), pixVal( 13.47f ) ) },
            { "email.addressbook.option.icon.gap", new Integer( pixVal( 1.93f  ) ) },
            { "email.addressbook.option.buttons.edit", "Modifica" },
            { "email.addressbook.option.buttons.delete", "Elimina" },
            { "email.addressbook.option.dialog.edit.options", new String[] { "ANNULLA", "SALVA" } },
            { "email.addressbook.option.dialog.edit.title", "Modifica indirizzo e-mail" },
            { "email.addressbook.option.dialog.delete.options", new String[] { "ANNULLA", "RIMUOVI" } },
            { "email.addressbook.option.dialog.delete.title", "Rimuovi indirizzo e-mail" },
            { "email.addressbook.option.dialog.delete.message", "Eliminare {0} dall\u02BCelenco degli indirizzi e-mail?" },
            { "email.addressbook.error.dialog.exceedLimit.title", "Limite indirizzi e-mail" },
            { "email.addressbook.error.dialog.exceedLimit.message", "Hai raggiunto il limite di {0,plural,=0 {} one {{0,number,integer} indirizzo e-mail} other {{0,number,integer} indirizzi e-mail}} che puoi salvare sul tuo Kindle. Per aggiungere un nuovo indirizzo e-mail, rimuovine uno gi\u00E0 presente." },
            { "email.addressbook.error.dialog.exceedLimit.options", new String[] { "CHIUDI" } },
            { "email.addressbook.cell.address.font",  FontCache.getInstance().getFont( "dialog", 0, 8 ) },

            //Social Networks Selection pane
            { "share.dialog.social_network.label",                  "Condividi su:" },
            { "share.dialog.social_network.goodreads.label",        "Condividi anche su:" },

            { "share.dialog.social_network.label.font",             FontCache.getInstance().getFont( "dialog", 0, 6 ) },
            { "share.dialog.social_network.label.padding",          new Integer( pixVal( 1.36f  ) ) },
            { "share.dialog.social_network.padding.portrait",       new Integer( pixVal( 6.8f ) ) },
            { "share.dialog.social_network.padding.landscape",       new Integer( pixVal( 5.1f ) ) },
            { "share.dialog.reading_progress.pause",                ". " },
            { "share.dialog.social_network.label.twitter",          "Twitter" },
            { "share.dialog.social_network.label.facebook",         "Facebook" },
            { "share.dialog.social_network.label.facebook_gr",      "Facebook" },
            { "share.dialog.social_network.label.weibo",            "Weibo" },
            { "share.dialog.social_network.label.goodreads",        "GoodReads" },
            { "share.dialog.checkbox.dimensions",                   new Dimension( pixVal( 18.64f  ), pixVal( 18.64f  ) ) },
            { "share.dialog.checkbox.offset.y",                     new Integer( pixVal( 5.76f ) ) },
            { "share.dialog.checkbox.padding.x",                    new Integer( pixVal( 3.39f  ) ) },
            { "share.dialog.checkbox.icon.padding.x",               new Integer( pixVal(  1.36f ) ) },

            //Assets
            { "share.dialog.social_network.display.order",                 new SocialNetwork.SocialNetworkType[] { SocialNetwork.SocialNetworkType.lsM, SocialNetwork.SocialNetworkType.lsN, SocialNetwork.SocialNetworkType.lsL, SocialNetwork.SocialNetworkType.lsO}},
            { "share.dialog.asset.facebook.enabled",                (facebook_enabled != null) ? facebook_enabled : new ImageIcon()},
            { "share.dialog.asset.facebook.disabled",               (facebook_disabled != null) ? facebook_disabled : new ImageIcon()},
            { "share.dialog.asset.facebook_gr.enabled",             (facebook_enabled != null) ? facebook_enabled : new ImageIcon()},
            { "share.dialog.asset.facebook_gr.disabled",            (facebook_disabled != null) ? facebook_disabled : new ImageIcon()},
            { "share.dialog.asset.twitter.enabled",                 (twitter_enabled != null) ? twitter_enabled : new ImageIcon()},
            { "share.dialog.asset.twitter.disabled",                (twitter_disabled != null) ? twitter_disabled : new ImageIcon()},
            { "share.dialog.asset.weibo.enabled",                   (weibo_enabled != null) ? weibo_enabled : new ImageIcon()},
            { "share.dialog.asset.weibo.disabled",                  (weibo_disabled != null) ? weibo_disabled : new ImageIcon()},
            { "share.dialog.asset.goodreads",                       (goodreads != null) ? goodreads : new ImageIcon()},
            { "share.dialog.asset.default_profile",                 (generic_profile != null) ? generic_profile : new ImageIcon()},
            { "share.dialog.asset.goodreads.default_profile",       (goodreads_grok_profile != null) ? goodreads_grok_profile : new ImageIcon()},
            { "share.dialog.asset.profile.dimensions",              new Dimension(pixVal( 20.34f ), pixVal( 20.34f ))},
            { "share.dialog.asset.network.dimensions",              new Dimension(pixVal( 10.85f ), pixVal( 10.85f ))},

            //Share status messages
            { "share.pillow.message.connected",               "Connesso" },
            { "share.pillow.message.connected.timeout",       new Integer( 3000 )},
            { "share.pillow.message.connected.delay",         new Integer( 0 )},
            { "share.pillow.message.share.success",           "Il messaggio \u00E8 in condivisione." },
            { "share.pillow.email.share.success",             "Invio e-mail." },

            { "share.error.dialog.title",                       "Errore" },
            { "share.error.dialog.message",                     "Si \u00E8 verificato un problema durante l\u02BCinvio del tuo messaggio. Riprova pi\u00F9 tardi." },
            { "share.error.dialog.generic.message",             "Si \u00E8 verificato un problema. Riprova pi\u00F9 tardi." },
            { "share.error.dialog.message.forbidden",           "Abbiamo riscontrato un problema nel cercare di condividere le informazioni da questo libro. " +
                                                                "Assicurati di disporre di un indirizzo e-mail valido associato al tuo account Amazon."},
            { "share.error.dialog.title.forbidden",             "Errore" },

            { "share.error.dialog.limit.individual.title",          "Impossibile effettuare la condivisione" },
            { "share.error.dialog.limit.individual.message",        "La citazione che hai selezionato \u00E8 troppo lunga. Seleziona una citazione pi\u00F9 breve e riprova." },
            { "share.error.dialog.limit.total.title",               "Impossibile effettuare la condivisione" },
            { "share.error.dialog.limit.total.message",        "Hai raggiunto il limite di condivisione stabilito per le citazioni del libro. " +
                                                                "Puoi comunque consigliare il libro ad altre persone. Grazie per la condivisione." },
                                                                                                                        
            // Goodreads Book reading progress
            { "share.progress.dialog.book.shelved.text",            "Il libro sar\u00E0 archiviato nello scaffale \"Sto leggendo\"" },

            // Message for % reading progress, e.g. "40% finished"
            { "share.progress.dialog.percentage.done.msg", new MessageFormat( "{0,number,percent} completato" ) },
            { "share.progress.dialog.information.text.messageformat", new MessageFormat( "{0} - {1}" ) },
            // Shared status display for Social Network name
            { "share.progress.dialog.social_network.text.messageformat", new MessageFormat( "{0} {1}" ) },

            { "share.progress.bar.dimensions", new Dimension( pixVal( 70.34f ), pixVal( 8.34f ) ) },
            { "share.progress.bar.font", FontCache.getInstance().getFont( "dialog", 0, 8 ) },
            { "share.progress.dialog.info.font", FontCache.getInstance().getFont( "dialog", 0, 6 ) },
            
            { "share.progress.bar.insets", new Insets( pixVal( 2f ), pixVal( .417f ), pixVal( 2f ), pixVal( 3f ) ) }
        });
    }    
}
