/*
 * Italian text and layout values for the password entry page, held as a ListResourceBundle whose
 * getContents hands back one static key/value table. The values have mixed types: Integer offsets,
 * plain strings, a pattern with a {0} placeholder, a String array, and two ChoiceFormat objects
 * that pick a sentence from a number. Each caller must know the type behind each key and fetch or
 * cast it to match.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * This is the resource bundle for the localizable constants of Settings Password page.
 */
public class PasswordResources_it extends ListResourceBundle
{

    /** @see ListResourceBundle#getContents() */
    protected Object[][] getContents()
    {
        // Returns the shared static table itself rather than a copy; ListResourceBundle reads it
        // on first lookup to build its key map.
        return contents;
    }

    /**
     * Each row is a key followed by its value, and the value is handed back exactly as stored. For
     * the two ChoiceFormat entries, the limits {0, 1} choose the string. For example, format(0)
     * gives the first string, and format(1) or format(3) gives the second, because any number at
     * or above the last limit takes the last string. A negative number falls below the first limit
     * and also takes the first string. The array entry must be read with getStringArray; getString
     * on it throws ClassCastException.
     */
    static final Object[][] contents = {
            { "hint.xoffset", new Integer( 0 ) },                           // DO NOT LOCALIZE
            { "hint.yoffset", new Integer( -6 ) },                          // DO NOT LOCALIZE
            { "close.keyboard.for.hint.string",
                    "Chiudere la tastiera per " + "il suggerimento della password." }, // LOCALIZE THIS
            { "move.five.way.string", "Premere la freccia in giù in " + "\uF811 per il suggerimento della password." }, // LOCALIZE
                                                                                                                           // THIS
            { "move.five.way.string.bricked", "Per ulteriori informazioni, premere la freccia giù su " + "\uF811." }, // LOCALIZE
                                                                                                               // THIS
            { "password.dialog.body.pattern", "Se hai dimenticato la password, contatta il servizio "
                    + "assistenza clienti Kindle all’indirizzo www.helpdesk.example per ricevere "
                    + "assistenza su come ripristinare il dispositivo." }, // LOCALIZE THIS
            { "password.dialog.default.phone.array.dnt", new String[] { "1-555-010-0100",
                    "1-555-010-0199" } },
            { "password.reset.to.factory.defaults", "resetmykindle" }, // DO NOT LOCALIZE
            { "password.hint.header.pattern", "Suggerimento: " + "{0}" }, // LOCALIZE THIS
            { "enter.password.choices",
                    new ChoiceFormat( new double[] { 0, 1 }, new String[] { "Inserire la password",
                            "Password errata. Riprovare." } ) }, // LOCALIZE THIS
            { "enter.password.warnings",
                    new ChoiceFormat( new double[] { 0, 1 }, new String[] {
                            "Ripristino " + "impostazioni di fabbrica dopo un altro tentativo non riuscito.",
                            "Ripristino impostazioni di fabbrica dopo altri 2 tentativi non riusciti.", } ) }, // LOCALIZE
                                                                                                               // THIS
            { "device.bricked.message", "Il dispositivo è stato disattivato in modalità remota." }, // LOCALIZE
                                                                                                              // THIS
            { "password.bricked.body.pattern", "Per assistenza sul ripristino del dispositivo, rivolgersi al"
                    + " servizio di assistenza clienti Kindle all’indirizzo www.helpdesk.example." } // LOCALIZE
                                                                                                       // THIS
    };
}
