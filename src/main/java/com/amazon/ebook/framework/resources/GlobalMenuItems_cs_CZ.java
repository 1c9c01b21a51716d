/*
 * Maps global menu keys to Czech labels, confirmation and error texts, command-line prefix
 * symbols, and screen-rotation labels and image file names. ResourceBundle.getBundle finds the
 * bundle for the cs_CZ locale. On the first lookup, ListResourceBundle calls getContents once and
 * builds its key map from the returned pairs.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class GlobalMenuItems_cs_CZ extends ListResourceBundle {

    /**
     * Returns the shared static table, not a new one, so every instance sees the same pairs. A
     * null key or value in the table makes the first lookup throw NullPointerException.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each row is a key and its value, and rows are put into a hash map in order, so a key listed
     * twice keeps its later value. The rotation image names come one per orientation plus a
     * disabled variant, and the spoken entries cover the same four orientations, so a new
     * orientation needs a row in each group.
     */
    static final Object[][] CONTENTS = {
        { "store.body", "Nakoupit v Kindle Store" },
        { "settings.body", "Nastavení"},
        { "view.special.offers.body", "Zobrazit speciální nabídky"},
        { "exp.body", "Další funkce" },
        { "reset.body", "Resetovat Kindle" },
        { "factory.reset.body", "Obnovit tovární nastavení" },
        { "factory.reset.confirm.body", "Byl vyžádán návrat k továrnímu nastavení, jenž smaže slovníky a veškerý stažený a nakopírovaný obsah. Bude však možné znovu stáhnout archivované položky. Nainstalovaná rozšíření odstraněna nebudou ! Přejete si pokračovat?" },
        { "shipping.mode.failed.alert",      "Chyba 2 : Slovníky nenalezeny. Není možné přepnout do expedičního režimu." },
        { "shpm.battery.optimal.msg", "Chyba 3: Úroveň baterie je mimo optimální rozsah pro expediční režim." },
        { "command.line.public.symbol",    "@" },
        { "command.line.semiprivate.symbol", ";" },
        { "command.line.private.symbol",   "~" },
        { "search.body", "Hledat" },
        { "check.body", "Synchronizace obsahu"},
        { "home.body", "" },
        { "sove.for.later.body", "Položky \"Save for Later\"" },
        { "lock.rotation", "uzamčeno" },
        { "unlock.rotation", "odemčeno" },
        { "rotation.auto", "automaticky" },
        { "rotation.landscape", "" },
        { "rotation.portrait", "" },
        { "rotation.landscape.imagename", "ScrnRotate_Icon_Landscpe1.gif" },
        { "rotation.portrait.imagename", "ScrnRotate_Icon_Portrait1.gif" },
        { "rotation.invlandscape.imagename", "ScrnRotate_Icon_Landscpe2.gif" },
        { "rotation.invportrait.imagename", "ScrnRotate_Icon_Portrait2.gif" },
        { "rotation.landscape.disabled.imagename", "ScrnRotate_Icon_Landscpe1b.gif" },
        { "rotation.portrait.disabled.imagename", "ScrnRotate_Icon_Portrait1b.gif" },
        { "rotation.invlandscape.disabled.imagename", "ScrnRotate_Icon_Landscpe2b.gif" },
        { "rotation.invportrait.disabled.imagename", "ScrnRotate_Icon_Portrait2b.gif" },
        { "rotation.landscape.spoken",  "" },
        { "rotation.portrait.spoken",  "" },
        { "rotation.invlandscape.spoken",  "inverted landscape" },
        { "rotation.invportrait.spoken",  "inverted portrait" },
        { "rotation.header",  "" }
    };
}
