/*
 * Supplies the Italian texts, subtitle font, borders and dialog geometry for the sharing input
 * dialog, the share menu entry and the error dialogs, all built in the constructor into the
 * inherited key/value tables. The counter format selects on argument 0. With "left" and a count of
 * 0 it gives "Nessun carattere rimanente", because the exact =0 case is matched before the plural
 * categories. With "left" and 1 it gives "1 carattere rimanente", with "over" and 3 it gives "3
 * caratteri in eccesso", and any other selector gives empty text. The publisher-limit message
 * fills {0}, while its no-publisher-name twin has no placeholder. The input border has a zero
 * bottom inset, while the error border's bottom is pixVal(4.42F).
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/** Italian resource bundle for sharing. */
public class SharingResources_it extends KindleResourceBundle
{
    /**
     * Fills the inherited CONTENTS_* tables in the constructor, so every entry, including fonts,
     * borders and pixel values, is built once per bundle instance, not per lookup.
     */
    public SharingResources_it()
    {
        // Default table for all screens. Keys must match those in the other locale bundles. Values
        // are mixed types (String, Font, Integer, Border, Rectangle, Point, MessageFormat), so a
        // caller that casts to the wrong type fails at lookup time. Sizes go through pixVal, so
        // each float is a scaled length rather than a raw pixel count.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"annotation.share.request.title", "Inserisci il tuo messaggio"},
            {"annotation.share.request.description", "Un link al passaggio sar\u00E0 incluso insieme al messaggio."},
            {"book.event.share.request.title", "Inserisci il tuo messaggio"},
            {"book.event.share.request.description", "Un link al libro sar\u00E0 incluso insieme al messaggio."},
            {"input.dialog.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"input.dialog.share.text", "Condividi"},
            {"input.dialog.cancel.text", "Annulla"},
            {"input.dialog.counter.format", new MessageFormat("{0,select, left {{1,plural, =0 {Nessun carattere rimanente} one {{1} carattere rimanente} other {{1} caratteri rimanenti}}} over {{1,plural, one {{1} carattere in eccesso} other {{1} caratteri in eccesso}}} other {}}")},
            {"input.dialog.message.max.rows", new Integer(5)},
            {"input.dialog.message.border", new LineBorder(KindleColor.BLACK, pixVal(0.68F), false)},

            {"share.menu.title", "Condividi"},
            {"spinner.timeout", new Integer(60000)},
            {"error.dialog.command.button.same_width", Boolean.TRUE},
            {"error.dialog.manage.accounts.button", "Gestisci"},
            {"error.dialog.register.button", "Registra"},
            {"error.dialog.close.button","Chiudi"},
            {"error.dialog.cancel.button", "Annulla"},
            {"error.dialog.success.title","Messaggio condiviso"},
            {"error.dialog.success.message","" },
            {"error.dialog.no.external.accounts.title", "Social network non registrati"},
            {"error.dialog.no.external.accounts.message","Il tuo Kindle non \u00E8 registrato a nessun social network. Seleziona Registra qui in basso per aprire la pagina web Gestisci social network e inserisci le informazioni del tuo account. Al termine della registrazione, seleziona \"Continua la lettura\" per tornare a questo elemento." },
            {"error.dialog.authentication.error.title", "Social network non validi"},
            {"error.dialog.authentication.error.message","Uno o pi\u00F9 social network registrati su Kindle non sono configurati correttamente. Seleziona Gestisci qui in basso per aprire la pagina Gestisci social network e inserisci le informazioni del tuo account. Al termine delle modifiche, seleziona \"Continua la lettura\" per tornare a questo elemento."},
            {"error.dialog.server.unavailable.title", "Condivisione non disponibile"},
            {"error.dialog.server.unavailable.message","Servizio di condivisione attualmente non disponibile. Riprova pi\u00F9 tardi."},
            {"error.dialog.sharing.not.supported.title", "Condivisione non supportata"},
            {"error.dialog.sharing.not.supported.message","Questo contenuto non supporta la condivisione."},
            {"error.dialog.unknown.error.title", "Errore di comunicazione"},
            {"error.dialog.unknown.error.message","Errore di comunicazione del servizio di condivisione. Riprova pi\u00F9 tardi."},
            {"error.dialog.failure.title", "Condivisione non riuscita"},
            {"error.dialog.failure.message","Errore irreversibile del servizio di condivisione. Condivisione annullata."},
            {"error.dialog.sharing.limit.reached.title", "Errore di ritaglio"},
            {"error.dialog.sharing.limit.reached.message","Impossibile eseguire la condivisione. Hai raggiunto il limite di ritagli per questo elemento."},
            {"error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message","Impossibile eseguire la condivisione. Hai raggiunto il limite di ritagli impostato dall\u02BCeditore per questo elemento."},
            {"error.dialog.sharing.limit.by.publisher.reached.message","Impossibile eseguire la condivisione. Hai raggiunto il limite di ritagli impostato dall\u02BCeditore per questo elemento, {0}."},
            {"input.dialog.panel.gap", new Integer(pixVal(4.42F))},
            {"input.dialog.panel.portrait.size", new Rectangle(pixVal(4.42F), pixVal(25.47F), pixVal(237.74F), pixVal(152.83F))},
            {"input.dialog.panel.landscape.size", new Rectangle(pixVal(4.42F), pixVal(25.47F), pixVal(312.45F), pixVal(129.06F))},
            {"input.dialog.border", new EmptyBorder(pixVal(8.49F), pixVal(8.49F), 0, pixVal(8.49F))},
            {"error.dialog.panel.position", new Point(pixVal(4.42F), pixVal(25.47F))},
            {"error.dialog.panel.width", new Integer(pixVal(237.74F))},
            {"error.dialog.panel.maxheight", new Integer(pixVal(135.85F))},
            {"error.dialog.border", new EmptyBorder(pixVal(8.49F), pixVal(8.49F), pixVal(4.42F), pixVal(8.49F))},
        };
        // The per-resolution tables are empty, so each of these screens gets only the default
        // values. An entry added here applies to that resolution alone.
        CONTENTS_600x800_167 = new Object[][] { };
        // Sizes already go through pixVal in the default table. A screen that still needs a
        // different layout, such as another rectangle for input.dialog.panel.portrait.size, would
        // list that key here.
        CONTENTS_758x1024_212 = new Object[][] { };
        // Keys here are plain strings with no compile-time check against CONTENTS_DEFAULT. A row
        // added with a misspelled key would simply become a separate entry and would not replace
        // the default value.
        CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
