/*
 * Supplies the Italian strings, formats, fonts, colours and layout sizes for the note, highlight
 * and reading-status sharing widgets. These cover success messages, paired title and message texts
 * for each sharing failure, button labels, the message entry panel and the left corner message
 * panel. Values are plain Strings, boxed Integers, MessageFormat objects with choice patterns,
 * FontProvider fonts and Colors entries. The table is an instance field, so every new bundle
 * instance re-creates its MessageFormat objects and asks FontProvider for its two fonts.
 * FontProvider must therefore be usable whenever an instance is constructed.
 */
package com.amazon.ebook.booklet.reader.socializer.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Contains localized resources for the Socializer widgets (Italian)
 */
public class SocializerResources_it extends ListResourceBundle
{
    /**
     * The contents array
     */
    private Object[][] contents =
    {
        {
            "share.note.success", "Messaggio condiviso"
        },
        {
            "share.note.processing", ""
        },
        {
            "share.highlight.success", "Messaggio condiviso"
        },
        {
            "share.highlight.processing", ""
        },
        {
            "share.finished.reading.status.success", "Messaggio condiviso"
        },
        {
            "share.finished.reading.status.processing", ""
        },

        {
            "first.time.sharing.title", "Social network non registrato"
        },
        {
            "first.time.sharing.message",
            "L\u2019utente potrebbe non essere registrato su alcun social network. "
                + "Selezionare \u2019registra\u2019 di seguito per aprire la pagina Web "
                + "\"Gestisci social network\", in modo da poter immettere le informazioni "
                + "del proprio account. Al termine della registrazione, selezionare "
                + "\u2019Continuare a leggere\u2019 per tornare a questo elemento."
        },
        {
            "no.external.accounts.title", "Social network non registrato"
        },
        {
            "no.external.accounts.message",
            "Kindle non \u00e8 registrato su alcun social network. "
                + "Selezionare \u2019registra\u2019 per aprire la pagina Web \"Gestisci "
                + "social network\", in modo da poter immettere le informazioni del proprio "
                + "account. Al termine della registrazione, selezionare \u2019Continuare a leggere\u2019"
                + " per tornare a questo elemento."
        },
        {
            "authentication.error.title", "Social network non validi"
        },
        {
            "authentication.error.message",
            "Uno o pi\u00f9 social network registrati in Kindle non sono configurati correttamente. Selezionare "
            + "\u2019gestisci account\u2019 per aprire la pagina Web \"Gestisci social network\", in modo da poter immettere le informazioni del "
            + "proprio account. Dopo avere apportato le modifiche, selezionare \u2019Continuare a leggere\u2019 per tornare a questo elemento."
        },
        {
            "server.unavailable.title", "Condivisione non disponibile. Riprovare pi\u00f9 tardi"
        },
        {
            "server.unavailable.message",
            "Servizio di condivisione attualmente non disponibile. Riprovare pi\u00f9 tardi."
        },
        {
            "sharing.not.supported.title", "Condivisione non supportata"
        },
        {
            "sharing.not.supported.message",
            "Questo contenuto non supporta la condivisione."
        },
        {
            "sharing.limit.reached.title", "Limite di ritaglio raggiunto"
        },
        {
            "sharing.limit.reached.message",
            "Impossibile eseguire la condivisione. \u00c8 stato raggiunto il limite di ritaglio per questo elemento."
        },
        {
            "sharing.pdf.password.protected.title", "File PDF protetto da password"
        },
        {
            "sharing.pdf.password.protected.message",
            "Impossibile eseguire la condivisione. Questo file PDF \u00e8 protetto da password."
        },
        {
            "sharing.limit.by.publisher.reached.message.no.publisher.name",
            "Impossibile eseguire la condivisione. \u00c8 stato raggiunto il limite di ritaglio per questo elemento impostato dall\u2019editore."
        },
        {
            "sharing.limit.by.publisher.reached.message",
            "Impossibile eseguire la condivisione. \u00c8 stato raggiunto il limite di ritaglio impostato dall\u2019editore {0} per questo elemento."
        },
        {
            "unknown.error.title", "Errore di comunicazione. Riprovare pi\u00f9 tardi"
        },
        {
            "unknown.error.message", "Errore di comunicazione del servizio di condivisione. Riprovare pi\u00f9 tardi."
        },
        {
            "failure.title", "Condivisione non riuscita"
        },
        {
            "failure.message", "Errore irreversibile del servizio di condivisione. Condivisione interrotta."
        },
        {
            "empty.note.title", "Messaggio vuoto"
        },
        {
            "empty.note.message", "Non \u00e8 possibile condividere un messaggio vuoto o un messaggio contenente solo spazi vuoti."
        },
        {
            "wireless.unavailable.title", "Connessione wireless non disponibile. Riprovare pi\u00f9 tardi"
        },
        {
            "wireless.unavailable.message", "Connettivit\u00e0 wireless attualmente non disponibile. Riprovare pi\u00f9 tardi."
        },
        {
            "note.too.long", new MessageFormat(
                "{0,choice,1#Il messaggio \u00e8 troppo lungo per essere condiviso. Rimuovere un carattere.|2#"
                + "Il messaggio \u00e8 troppo lungo per essere condiviso. Rimuovere {0} caratteri.}")
        },
        {
            "browser.return.menu.button.text", "Continuare a leggere"
        },
        {
            "register.button.text", "registra"
        },
        {
            "manage.accounts.button.text", "gestisci account"
        },
        {
            "cancel.button.text", "annulla"
        },
        {
            "close.button.text", "chiudi"
        },
        {
            "append.to.shortened.string", "..."
        },
        {
            "note.context.char.size", new Integer(200)
        },
        {
            "note.context.word.size", new Integer(20)
        },
        {
            "share.button.text", "condividi"
        },
        {
            "social.message.button.width", new Integer(150)
        },
        {
            "social.message.input.line.num", new Integer(3)
        },
        {
            "social.message.title", "Inserisci messaggio"
        },
        {
            "social.message.subtitle.book.type", "Il messaggio conterr\u00e0 un link al libro."
        },
        {
            "social.message.subtitle.highlight.type", "Al messaggio verr\u00e0 aggiunto un link all\u2019evidenziazione."
        },
        {
            "social.message.counter.format",
            new MessageFormat(
                "{0,choice,-2#{1} caratteri in eccesso |-1#{1} carattere in eccesso | 0#"
                + "{1} caratteri rimasti | 1#{1} carattere rimasto | 2#{1} caratteri rimasti}")
        },
        // Default font for title/subtitle content panel.
        {
            "title.subtitle.content.panel.default.font",
            FontProvider.getInstance().getFont(19)
        },
        // Gap between title and subtitle labels in title/subtitle content panel.
        {
            "title.subtitle.content.panel.title.subtitle.spacing", new Integer(7)
        },
        // Gap between title and text in title/subtitle content panel.
        {
            "title.subtitle.content.panel.title.text.spacing", new Integer(13)
        },
        // Bottom margin for each input line in title and subtitle content panel
        {
            "title.subtitle.content.panel.input.bottom.margin", new Integer(0)
        },
        // Margin between the left border and the features in left corner message panel.
        {
            "left.corner.message.feature.panel.left.margin", new Integer(20)
        },
        // Foreground color for left corner message panel (includes text and icons).
        {
            "left.corner.message.feature.panel.color", Colors.l
        },
        // Default font for header (left corner message) in left corner message panel.
        {
            "left.corner.message.feature.panel.font",
            FontProvider.getInstance().getFont(19)
        }
    };

    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents()
    {
        // ListResourceBundle reads this table on the first lookup. In note.too.long, argument 0
        // picks the wording: 1 or less gives the singular "Rimuovere un carattere", and 2 or more
        // gives the plural with the count, so 5 gives "Rimuovere 5 caratteri". In
        // social.message.counter.format, argument 0 only chooses the wording while argument 1
        // supplies the printed count. 0, or any value of 2 or more, reads as "caratteri rimasti",
        // 1 as "carattere rimasto", -1 as "carattere in eccesso", and -2 or lower as "caratteri in
        // eccesso".
        return contents;
    }
}
