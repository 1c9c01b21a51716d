/*
 * Italian labels for global menu entries: store, settings, offers, reset, search and sync, along
 * with reset and shipping-mode messages, command-line prefix symbols, and screen-rotation labels,
 * icons and spoken names.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class GlobalMenuItems_it extends ListResourceBundle
{

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The factory reset confirmation is phrased as a question that ends in "Continuare?". The
     * numbers in the two shipping-mode errors, 2 and 3, are part of the shown text itself. The
     * public, semiprivate and private command-line prefixes are the single characters @, ; and ~.
     * Each of the four orientations has an enabled image name and a disabled one, the disabled
     * name ending in "b" before ".gif". The spoken rotation names are not translated. The
     * save-for-later label escapes its inner quotes, so the quote marks are part of the text.
     */
    static final Object[][] contents = 
    {
        {"store.body" ,"Acquista nel Kindle Store" },
        {"settings.body" , "Impostazioni" },
        {"view.special.offers.body" , "Visualizza offerte speciali" },
        {"exp.body" , "Prototipi sperimentali" },
        {"reset.body", "Ripristina"},
        {"factory.reset.body", "Ripristino"},
        {"factory.reset.confirm.body", "Stai per ripristinare le impostazioni di fabbrica che rimuoveranno tutti i dizionari o contenuti scaricati o trasferiti dal dispositivo. Sarai ancora in grado di scaricare gli elementi archiviati. Continuare?" },
        {"shipping.mode.failed.alert",  "Errore 2 : Dizionari mancanti. Impossibile attivare la Modalità di Spedizione."},
        {"shpm.battery.optimal.msg",  "Errore 3: Il livello della batteria è troppo basso per la Modalità di Spedizione."},



        {"command.line.public.symbol", "@"},
        {"command.line.semiprivate.symbol", ";"},
        {"command.line.private.symbol", "~"},

        {"search.body", "Cerca"},
        {"check.body", "Sincronizza e cerca elementi"},
        {"home.body", "Homepage"},
        {"sove.for.later.body", "\"Salva per utilizzo successivo\" Elementi"},
        {"lock.rotation", "bloccato"},
        {"unlock.rotation", "sbloccato"},
        {"rotation.auto", "automatico"},
        {"rotation.landscape", "orizzontale"},
        {"rotation.portrait", "verticale"},
        {"rotation.landscape.imagename", "ScrnRotate_Icon_Landscpe1.gif"},
        {"rotation.portrait.imagename", "ScrnRotate_Icon_Portrait1.gif"},
        {"rotation.invlandscape.imagename", "ScrnRotate_Icon_Landscpe2.gif"},
        {"rotation.invportrait.imagename", "ScrnRotate_Icon_Portrait2.gif"},
        {"rotation.landscape.disabled.imagename", "ScrnRotate_Icon_Landscpe1b.gif"},
        {"rotation.portrait.disabled.imagename", "ScrnRotate_Icon_Portrait1b.gif"},
        {"rotation.invlandscape.disabled.imagename", "ScrnRotate_Icon_Landscpe2b.gif"},
        {"rotation.invportrait.disabled.imagename", "ScrnRotate_Icon_Portrait2b.gif"},
        {"rotation.landscape.spoken", "landscape"},
        {"rotation.portrait.spoken", "portrait"},
        {"rotation.invlandscape.spoken", "inverted landscape"},
        {"rotation.invportrait.spoken", "inverted portrait"},
        {"rotation.header", "Rotazione"},
        };

}
