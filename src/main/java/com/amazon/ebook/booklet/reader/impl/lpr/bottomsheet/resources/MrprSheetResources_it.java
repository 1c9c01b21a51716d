/*
 * Holds the Italian message patterns for a bottom sheet that offers a jump to another reading
 * position: go-to prompts, left and right footers, and a "read on" line with a device name and
 * elapsed time. Slots written as {0} and {1} take a page or location number, a range end, or a
 * device name and a time.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class MrprSheetResources_it extends KindleResourceBundle2 {

    public MrprSheetResources_it() {

        // Only the default table is assigned. The plural time templates start with a space and
        // hold no number, so a count must go before them: 3 followed by " anni fa" reads "3 anni
        // fa". The singular forms, such as "ieri", are whole phrases that take no count. Keys
        // ending in page and location carry the same message for the two kinds of position.
        CONTENTS_DEFAULT = new Object[][] {

            { "bottomsheet.goto.msg.format.forward.page", "Vai avanti alla pagina {0}" },

            { "bottomsheet.goto.msg.format.forward.location", "Vai avanti alla posizione {0}" },

            { "bottomsheet.goto.msg.format.backward.page", "Vai indietro alla pagina {0}" },

            { "bottomsheet.goto.msg.format.backward.location", "Vai indietro alla posizione {0}" },

            { "bottomsheet.goto.msg.format.return.page", "Torna alla pagina {0}" },

            { "bottomsheet.goto.msg.format.return.location", "Torna alla posizione {0}" },

            { "bottomsheet.leftfooter.msg.format.forward.page", "{0} pagine avanti" },

            { "bottomsheet.leftfooter.msg.format.backward.page", "{0} pagine indietro" },

            { "bottomsheet.leftfooter.msg.format.forward.location", "{0} posizioni avanti" },

            { "bottomsheet.leftfooter.msg.format.backward.location", "{0} posizioni indietro" },

            { "bottomsheet.rightfooter.msg.format.page", "Da pagina {0} a {1}" },

            { "bottomsheet.rightfooter.msg.format.location", "Da posizione {0} a {1}" },

            { "bottomsheet.info.format", "Leggi su {0}" },

            { "bottomsheet.info.time.format", "Leggi {0} su {1}" },
            
            { "bottomsheet.info.default.mrprstate.devicename", "questo dispositivo" },
            { "bottomsheet.info.default.localstate.devicename", "un altro dispositivo" },
            
            { "bottomsheet.info.time.template.years", " anni fa" },
            { "bottomsheet.info.time.template.months", " mesi fa" },
            { "bottomsheet.info.time.template.weeks", " settimane fa" },
            { "bottomsheet.info.time.template.days", " giorni fa" },
            { "bottomsheet.info.time.template.hours", " ore fa" },
            { "bottomsheet.info.time.template.minutes", " minuti fa" },
            
            { "bottomsheet.info.time.template.year", "un anno fa" },
            { "bottomsheet.info.time.template.month", "il mese scorso" },
            { "bottomsheet.info.time.template.week", "la settimana scorsa" },
            { "bottomsheet.info.time.template.day", "ieri" },
            { "bottomsheet.info.time.template.halfday", "prima oggi" },
            { "bottomsheet.info.time.template.hour", "un\u02BCora fa" },
            { "bottomsheet.info.time.template.minute", "un minuto fa" },

            { "bottomsheet.asr.title.text", "Pagina letta pi\u00f9 di recente" },
            { "bottomsheet.asr.close.text", "Chiudi" },
        };

    }

}
