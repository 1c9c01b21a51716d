/*
 * Holds the Italian text, fonts, colours and spacing of the registration screens, their account
 * widgets and the prompt shown when Wi-Fi is off. Most widgets carry a title key and a description
 * key in a plain form and a setup form, so screen code picks the key by whether it runs during
 * setup, and both forms must exist. Instruction text 4 names the "fine" button, the same word as
 * the footer button label, so renaming one means renaming the other. Strings, Integers, fonts and
 * colours share one table, so each reader casts to the type it expects. The Wi-Fi-off entries give
 * a title, a message and the labels of its two buttons.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the registration and setup screens. Several keys come in setup and non-setup
 * versions, and both must be present.
 */
public class RegistrationResources_it
    extends ListResourceBundle
{

    /**
     * Protected, as in ListResourceBundle, and ResourceBundle calls it to load the table; a key
     * repeated in the array would keep only its later row. The strings use the typographic ’
     * rather than an ASCII apostrophe. This matters for values that hold {0} and are formatted
     * with MessageFormat: an ASCII ' starts a quoted section there, so a later {0} would print
     * literally.
     */
    protected Object[][] getContents()
    {
        // Returns the static array itself, so editing a row at run time changes what every lookup
        // of this class sees. Formatting instruction text 2 with a serial of ABC123 gives a
        // sentence ending "immettere il seguente: ABC123".
        return CONTENTS;
    }

    /**
     * The bullet format gives "1. " for the number 1, with no grouping. A button width of -1 is a
     * sentinel whose meaning is set by the code that reads it, not a real width. The empty strings
     * keep their keys resolvable. Instruction text 2 puts the serial number at {0}, and the
     * not-registered message refers to steps 1 to 3, so the numbered texts must stay in order.
     * Fonts are created when the class is initialised.
     */
    static final Object[][] CONTENTS = {
            {"registration.view.header.text", "Impostazioni"},
            {"registration.view.header.text.setup", "Configura Kindle"},
            {"registration.view.title.text", "Registrazione"},
            {"registration.view.setup.title.text", "Registra Kindle"},
            {"registration.view.title.font", FontProvider.getInstance().getFont(279)},
            {"registration.view.subtitle.text", "È necessario disporre di un account Amazon per registrare Kindle."},
            {"registration.view.setup.subtitle.text", "Ora che siete connessi via Wi-Fi, registrare Kindle su un account Amazon per acquistare libri e utilizzare le funzionalità offerte."},
            {"registration.view.desc.text", "Effettuando la registrazione accetti l’accordo di licenza Kindle e i termini di utilizzo (www.device-help.example/support)."},
            {"registration.view.desc.font", FontProvider.getInstance().getFont(18)},
            {"registration.view.draw.color", Colors.f},
            {"registration.view.x.offset.dnt", new Integer(40)},
            {"registration.view.footer.button.text", "fine"},
            {"registration.view.registered.setup.subtitle.text", "Connessione Wi-Fi eseguita.\n\nKindle è registrato per l’utente:"},
            {"registration.view.user.name.font", FontProvider.getInstance().getFont(279)},
            {"registration.button.spacing", new Integer(20)},
            {"registration.button.width", new Integer(-1)},
            {"registration.line.spacing.dnt", new Integer(1)},
            {"registration.bullet.format", "{0,number,#0}. "},
            {"registration.bullet.line.spacing", new Integer(3)},
            {"registration.instruction.view.title.text", "Crea un nuovo account da un computer"},
            {"registration.instruction.view.text.1", "Vai su: www.device-help.example/account"},
            {"registration.instruction.view.text.2", "Quando viene richiesto il numero di serie del dispositivo, immettere il seguente: {0}"},
            {"registration.instruction.view.text.3", "Segui le istruzioni per creare l’account. Kindle verrà registrato automaticamente nell’account specificato."},
            {"registration.instruction.view.text.4", "Dopo avere completato questi passaggi sul computer, selezionare il pulsante \"fine\" di seguito."},
            {"registration.instruction.view.cancel.text", "annulla"},
            {"registration.not.registered.title", "Nessuna registrazione trovata"},
            {"registration.not.registered.message", "Verifica di avere completato i passaggi da 1 a 3."},
            {"registration.view.widget.title.font", FontProvider.getInstance().getFontWithFlags(279, true, true)},
            {"registration.view.widget.draw.color", Colors.f},
            {"registration.view.widget.dotted.line.draw.color", Colors.f},
            {"registration.view.widget.desc.font", FontProvider.getInstance().getFont(18)},
            {"registration.view.widget.x.offset", new Integer(12)},
            {"registration.view.widget.y.padding.dnt", new Integer(15)},
            {"register.device.widget.title.text", "Se hai già un account Amazon"},
            {"register.device.widget.setup.title.text", "Usa un account Amazon esistente"},
            {"register.device.widget.desc.text", "Se hai già un account Amazon, inserisci l’indirizzo e-mail e la password ad esso associati."},
            {"register.device.widget.setup.desc.text", ""},
            {"register.device.widget.preregistered.title.text", "Usa questo account"},
            {"create.account.widget.title.text", "Se non hai un account Amazon"},
            {"create.account.widget.setup.title.text", "Crea un account da Kindle"},
            {"create.account.widget.empty.text", ""},
            {"create.account.widget.desc.text", "Creare un account e registrare Kindle."},
            {"create.account.widget.setup.desc.text", "Potreste anche creare un account direttamente dal Kindle in caso un computer non sia accessible."},
            {"computer.widget.title.text", "Crea un account dal computer"},
            {"computer.widget.desc.text", "Se non hai un account Amazon è più semplice crearne uno da un computer."},
            {"create.new.account.widget.title.text", "Crea un nuovo account"},
            {"create.new.account.widget.desc.text", "Se non hai un account Amazon è possibile crearne uno nuovo qui."},
            {"change.registration.widget.title.text", "Esegui nuova connessione a un altro account"},
            {"setup.wifi.off.title", "Connessione Wi-Fi necessaria"},
            {"setup.wifi.off.message", "Kindle è in modalità Aeroplano. Per disattivare questa modalità e connettersi alla rete Wi-Fi, seleziona connetti."},
            {"setup.wifi.off.cancel", "chiudi"},
            {"setup.wifi.off.connect", "connetti"}
    };

}
