/*
 * Italian battery and power messages, served by a ListResourceBundle from one static table. The
 * table holds plain strings for low, depleted, faulty and out-of-range battery states, plus one
 * String array entry. The two keys ending in ".pattern" contain no braces. Their apostrophe is the
 * typographic one, not the ASCII quote, so MessageFormat would leave that text unchanged if it
 * formatted them.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

/**
 * PowerImplResources_it : PowerImpl Resource Bundle
 * 
 */
public class PowerImplResources_it extends ListResourceBundle
{

    /** @see ListResourceBundle#getContents() */
    protected Object[][] getContents()
    {
        // Returns the static table directly; the bundle builds its key lookup from it on first
        // use.
        return contents;
    }

    /**
     * The last entry is a two-element String array, so it must be read with getStringArray;
     * getString on that key throws ClassCastException.
     */
    static final Object[][] contents = {
            // Low Battery warning
            { "pb.battery.low.wanoff.msg", "Batteria quasi scarica. Ricarica il tuo Kindle." }, // LOCALIZE THIS
            // Battery depleted
            { "pb.battery.depleted.msg", "La batteria è quasi esaurita e Kindle si spegnerà a breve. Per continuare "
                    + "a utilizzare Kindle, collegarlo a una fonte di alimentazione." }, // LOCALIZE THIS
            // Battery Error
            { "pb.battery.error.msg.pattern",
                    "La batteria potrebbe essere stata esposta a temperature eccessive o potrebbe "
                            + "essere necessario sostituirla. Se il problema persiste, contattare il "
                            + "servizio di assistenza clienti Kindle all’indirizzo www.helpdesk.example." }, // LOCALIZE
                                                                                                               // THIS
            // Temperature range error
            { "pb.battery.temprange.msg.pattern",
                    "La batteria potrebbe essere stata esposta a temperature eccessive o potrebbe"
                            + " essere necessario sostituirla. Se il problema persiste, contattare il "
                            + "servizio di assistenza clienti Kindle all’indirizzo www.helpdesk.example." }, // LOCALIZE
                                                                                                               // THIS
            // default customer service phone numbers, toll free and toll
            { "pb.battery.default.cs.phone.array.dnt", new String[] { "1-555-010-0100",
                    "1-555-010-0199" } } // DO NOT LOCALIZE
    };
}
