/*
 * Supplies the Italian text and layout values for the translator's selection action and dialog as
 * a table of key and value pairs. Its one constructor fills the inherited CONTENTS_DEFAULT table
 * with labels, messages, language tag lists, language names, fonts, borders, sizes and check mark
 * icons. It also sets three other inherited tables to empty arrays. Every non-text value is
 * created while the constructor runs, not when a key is later read.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Declares no fields or methods beyond the constructor. The CONTENTS tables, pixVal and
 * createImageIcon are all used unqualified without being declared here, so they come from
 * KindleResourceBundle.
 */
public class TranslatorResources_it extends KindleResourceBundle {

    /**
     * Because all values are built here, FontCache is asked for each font and both check mark
     * images are loaded whenever a bundle object is created. Each float size goes through pixVal
     * first, and only its int result is stored in the Dimension, Integer and border objects.
     */
    public TranslatorResources_it() {
        // Rows pair a key with its value. The four tag arrays follow two rules: withrtl lists put
        // ar first, and et lists append af, ca, is, sw, sv and cy, giving 17, 16, 23 and 22 tags,
        // each with its own language.<tag> name row. Formatting the dropdown pattern with Italiano
        // gives Italiano, two no-break spaces and a small down triangle. Empty borders take top,
        // left, bottom, right, so 5, 0, 5, 0 pads only above and below. The matte border's single
        // bottom pixel is the underline, and the compound border draws its black line inside the
        // padding.
        CONTENTS_DEFAULT = new Object[][] {
            // Source translation
            { "selection.action.name", "Traduzione" },
            { "dialog.title", "Traduzione" },
            { "options.from", "Da:" },
            { "options.to", "A:" },

            // Source and destination language tags
            { "supported.language.tags.dnt.withrtl", new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr",
                "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es" } },
            { "supported.language.tags.dnt", new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de",
                "hi", "it", "ja", "ko", "no", "pt", "ru", "es" } },
            { "supported.language.tags.dnt.withrtl.et", new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr",
                "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy" } },
            { "supported.language.tags.dnt.et", new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi",
                "it", "ja", "ko", "no", "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy" } },

            // Default device language (keep lower case)
            { "default.device.language", "it" },

            // Language names
            { "language.en", "Inglese" },
            { "language.ar", "Arabo" },
            { "language.zh-cn", "Cinese semplificato" },
            { "language.zh-tw", "Cinese tradizionale" },
            { "language.nl", "Olandese" },
            { "language.fr", "Francese" },
            { "language.de", "Tedesco" },
            { "language.it", "Italiano" },
            { "language.ja", "Giapponese" },
            { "language.ko", "Coreano" },
            { "language.pt", "Portoghese" },
            { "language.ru", "Russo" },
            { "language.es", "Spagnolo" },
            { "language.fi", "Finlandese" },
            { "language.no", "Norvegese" },
            { "language.hi", "Hindi" },
            { "language.da", "Danese" },
            { "language.af", "Afrikaans" },
            { "language.ca", "Catalano" },
            { "language.is", "Islandese" },
            { "language.sw", "Swahili" },
            { "language.sv", "Svedese" },
            { "language.cy", "Gallese" },
            { "unknown.source.langugage", "Sconosciuto" },


            { "language.dropdown.arrow", "{0}\u00a0\u00a0\u25be" },
            { "detecting.message", "Rilevamento..." },

            // Translating message
            { "translating.message", "Traduzione della selezione..." },
            { "translation.no.text.selected" , "Non è stato selezionato nessun testo da tradurre." },

            // Disable Airplane Mode
            { "network.disable.airplane.mode.message", "Per utilizzare questa funzionalità la modalità Aeroplano deve essere disattivata." },
            { "network.disable.airplane.mode.button", "Disattiva la modalità Aeroplano" },

            // Turn on Wireless
            { "network.turn.on.wireless.message", "Per utilizzare questa funzionalità, è necessario attivare il wireless." },
            { "network.turn.on.wireless.button", "Attiva il wireless" },
            { "network.waiting.for.connection", "In attesa della connessione..." },
            { "network.not.detected", "Non è stata rilevata alcuna rete. Verifica la connessione e riprova." },

            //Content message
            { "about.message.forwardlink", "Informazioni sulla traduzione" },
            { "about.message.backlink", "Torna alla traduzione" },

            // User Registration
            { "user.registration.message", "Il tuo dispositivo deve essere registrato per utilizzare questa funzionalità. Vuoi registrarti ora?" },
            { "user.registration.link.message", "Registra" },
            { "user.registration.link.text.color", KindleColor.BLACK },

            // Response Messages
            { "response.cannot.contact.server", "Impossibile stabilire un collegamento con il server. Riprova più tardi." },
            { "response.generic.error", "Si è verificato un errore. Riprova." },
            { "response.unsupported.language", "Lingua non supportata. Aggiornare il tuo Kindle potrebbe risolvere questo problema." },

            // Font resources
            { "translator.button.text.font", FontCache.getInstance().getFont("dialog", 0, 6) },
            { "translator.language.button.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "translator.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            { "translator.registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            { "translator.registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10) },
            { "translator.provider.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            { "translator.provider.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10) },

            { "translator.language.menu.size", new Integer(4) },

            // Padding resources
            { "registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.0f), pixVal(10.0f), pixVal(10.0f), pixVal(10.0f)) },
            { "about.translation.border.padding", BorderFactory.createEmptyBorder(pixVal(5.0f), 0, pixVal(5.0f), 0) },
            { "translation.text.warning.border.padding", BorderFactory.createEmptyBorder(pixVal(5.0f), 0, pixVal(5.0f), 0) },
            { "translation.text.warning.font", FontCache.getInstance().getFont("dialog", 0, 5) },
            { "about.translation.underline.border", BorderFactory.createMatteBorder(0, 0, 1, 0, KindleColor.BLACK) },

            // Translation window main panel
            { "dialog.textarea.dimension.portrait", new Dimension(pixVal(216f), pixVal(200f)) },
            { "dialog.textarea.dimension.landscape", new Dimension(pixVal(310f), pixVal(100f)) },
            { "dialog.textarea.textdisplay.border.padding", BorderFactory.createEmptyBorder(0, pixVal(5.0f), 0, pixVal(5.0f)) },
            { "dialog.textarea.viewBorder.padding", new Integer(pixVal(8.0f)) },
            { "dialog.textarea.panel.border", BorderFactory.createEmptyBorder(pixVal(5.0f), 0, pixVal(5.0f), 0) },
            { "dialog.textarea.displayContainer.border",
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEmptyBorder(pixVal(10.0f), pixVal(10.0f), pixVal(5.0f), pixVal(10.0f)),
                        BorderFactory.createLineBorder(KindleColor.BLACK)
                )
            },
            { "dialog.language.label.paddingright", new Integer(pixVal(5.0f)) },
            { "translator.language.panel.label.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(1.0f)) },
            { "translator.language.panel.border", BorderFactory.createEmptyBorder(pixVal(10.0f), pixVal(10.0f), 0, 0) },
            { "translator.language.panel.horizontalGap", new Integer(pixVal(3.396f)) },
            { "translator.language.panel.verticalGap", new Integer(pixVal(0.0f)) },

            // Registration widget
            { "translator.register.button.size", new Dimension(pixVal(30.0f), pixVal(30.0f)) },

            // Translator Language menu
            { "translation.kindle.menu.cell.height", new Integer(pixVal(27.85f)) },
            { "translation.kindle.menu.seperator.thickness", new Integer(pixVal(0.64f)) },
            { "translation.kindle.menu.bottom.margin", new Integer(pixVal(6.79f)) },

            { "translator.register.button.size", new Dimension(pixVal(30f), pixVal(30f)) },

            // Provider Dialog
            { "provider.dialog.textarea.border", BorderFactory.createEmptyBorder(pixVal(10.0f), pixVal(10.0f), pixVal(10.0f), pixVal(10.0f)) },
            { "provider.back.text.border", BorderFactory.createEmptyBorder(pixVal(7.0f), pixVal(10.0f), pixVal(5.0f), pixVal(10.0f)) },
            { "back.to.translation.padding", new Integer(pixVal(20.0f)) },

            // Images
            { "translator.menuItem.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png") },
            { "translator.menuItem.selected.image.xored", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png") },
        };

        // Left empty, so this table adds no rows of its own, and every key in this bundle is
        // defined only in CONTENTS_DEFAULT. A value that must differ for this table goes here as a
        // key and value row in the same form.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // Also empty, like the table above, so it contributes no keys. Any row added here must use
        // a key already present in CONTENTS_DEFAULT to stay consistent with the rest of the
        // bundle.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Empty as well. With all three of these tables empty, the constructor's only real content
        // is the CONTENTS_DEFAULT array above.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
