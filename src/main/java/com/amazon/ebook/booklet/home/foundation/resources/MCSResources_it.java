/*
 * Maps the keys of the wireless provider screens to Italian labels, technology names, fonts,
 * colours, layout sizes and timers, served through the ListResourceBundle lookup. ResourceBundle
 * calls getContents to build its key table, and screen code then fetches each value by key and
 * casts it, since Strings, Integers, Longs, fonts and colours sit side by side. The font entries
 * are built by the FontProvider singleton when the class is initialised, so loading the bundle
 * needs that provider ready. Several technology keys share one label: both GSM keys give "2G" and
 * all three HSPA keys give "3G+", so a row shown as "Name (3G+)" does not tell which variant is in
 * use.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the wireless provider (MCS) screens.
 */
public class MCSResources_it extends ListResourceBundle
{
    /**
     * Public, unlike the protected method it overrides, so other classes may call it directly.
     * ListResourceBundle reads this array row by row to fill its lookup table, so a key listed
     * twice would keep only its later value; every key here appears once.
     */
    public Object[][] getContents()
    {
        // Hands out the static array itself with no copy, so a caller that edits a row changes the
        // source data for every later reader of this class.
        return CONTENTS;
    }

    /**
     * Timers are Long values in milliseconds: 180000 is 3 minutes of maximum wait and 60000 is 1
     * minute of screen-saver deferral, so readers must cast them to Long rather than Integer. The
     * name-with-technology pattern gives "Provider (3G)". The list item prompt takes three
     * arguments joined by the pause string ", ". The sound strings stay in English, apparently
     * because they are spoken text and not shown on screen; changing them changes what is spoken.
     */
    static final Object[][] CONTENTS = { { "switch.wireless.provider.overlay.label",
            "Cambiamento provider connesssione wireless"}, { "switch.wireless.provider.overlay.body.without.current.provider",
            "Kindle si disconnetterà durante questo processo. La modifica manuale del provider potrebbe richiedere alcuni minuti e Kindle potrebbe non riconnettersi alla rete Amazon Whispernet. Continuare?"},
           { "wireless.provider.page.footer.text", ""},
           { "wireless.provider.page.header.text", "Provider wireless disponibili"},
           { "wireless.provider.page.scanning.text.1",
            "Ricerca di provider di connessioni wireless disponibili in corso."},
           { "wireless.provider.page.scanning.text.2", "Questa operazione può richiedere alcuni minuti..."},
           { "wireless.provider.page.switch.automatically.text", "Cambiamento automatico (consigliato)"},
           { "wireless.provider.main.item.name.with.technology.pattern", "{0} ({1})"},
           { "wireless.technology.gsm", "2G"},
           { "wireless.technology.gsm.compact", "2G"},
           { "wireless.technology.utran", "3G"},
           { "wireless.technology.gsm.egprs", "EDGE"},
           { "wireless.technology.utran_hsdpa", "3G+"},
           { "wireless.technology.utran.hsupa", "3G+"},
           { "wireless.technology.utran.hsdpa.hsupa", "3G+"},
           { "wireless.provider.page.scanning.font", FontProvider.getInstance().getFontWithFlags(787, true, true)},
           { "wireless.provider.main.item.font", FontProvider.getInstance().getFontWithFlags(277, true, false)},
           { "wireless.provider.populating.page.instruction.text.font", FontProvider.getInstance().getFontWithFlags(785, true, true)},
           { "default.menu.item.index.for.mcs", new Integer(5)},
           { "wireless.provider.populating.page.item.x.margin", new Integer(60)},
           { "wireless.provider.main.item.text.line.y.margin", new Integer(6)},
           { "mcs.max.wait.timer", new Long(180000L)},
           { "mcs.defer.screen.saver.timer", new Long(60000L)},
           { "mcs.item.cursor.height", new Integer(5)},
           { "wireless.provider.populating.page.instruction.text",
            "Selezionare \"Cambia automaticamente\" per consentire al Kindle di scegliere automaticamente il miglior provider di connessione wireless (impostazione predefinita)."},
           { "mcs.connected.sound", "connected"},
           { "mcs.not.connected.sound", "not connected"},
           { "mcs.2g.sound", "two g"},
           { "mcs.3g.sound", "three g"},
           { "mcs.edge.sound", "edge"},
           { "mcs.3gplus.sound", "three g plus"},
           { "mcs.scanning.view.sound", "MCS Scanning View"},
           { "mcs.populating.view.sound", "MCS Populating View"},
           { "mcs.pause.sound", ", "},
           { "mcs.util.get.default.button", new Integer(1)},
           { "mcs.table.row.height.default", new Integer(64)},
           { "mcs.footer.bar.x", new Integer(0)},
           { "mcs.list.item.font.draw.color", Colors.f},
           { "mcs.list.item.cursor.erase.color", Colors.K},
           { "mcs.list.item.prompt.format", "{0}, {1}, {2}"},
           { "mcs.list.item.access.default.sound", ""},
           { "mcs.list.item.carrier.scan", "Ricerca operatore"},
           { "mcs.populating.view.screen.cursor.x", new Integer(60)}
    };
}
