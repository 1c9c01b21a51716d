/*
 * Supplies Italian text and date/time formatters for the reading-position sync dialogs as a fixed
 * key-to-value table that ListResourceBundle looks up by key. Most message values are select
 * patterns: argument {0} picks the mrpr wording or the other wording. In the two full sync offers,
 * argument {5} picks the yesterday, today or other sentence, and only the other sentence also
 * shows the date {6}. The .location and .page keys differ only in the unit they name. The
 * .nodevice variants use only {0}, {1} and {2}, leaving out the title {3}, the time {4} and the
 * day arguments {5} and {6}.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

/** Italian resource bundle for the position sync dialog. */
public class LprResources_it extends ListResourceBundle
{
    /**
     * Static table shared by every instance and returned by getContents. The two formatter entries
     * are built once, when the class loads, with no locale argument, so their output follows the
     * default locale rather than this bundle's language. Worked trace for
     * dialog.perform.sync.message.page with {0}=mrpr, {1}=12, {2}=40 and {5}=today: it reads
     * "Attualmente ti trovi a pagina 12. La pagina letta più di recente è 40 su "{3}" alle ore {4}
     * di oggi. Vuoi andare a pagina 40?".
     */
    static final Object[][] CONTENTS_DEFAULT = {
        {"dialog.close.button.label", "CHIUDI"},
        {"dialog.no.annotation.backup.title", "Impossibile sincronizzare"},
        {"dialog.no.annotation.backup.message",
         "{0,select,mrpr{Per la sincronizzazione con la pagina letta pi\u00F9 di recente, Copia annotazioni deve essere abilitata.} other{Per la sincronizzazione con " +
         "l\u02BCultima pagina letta, Copia annotazioni deve essere abilitata.}} " +
         "Dal menu della schermata iniziale, vai a Impostazioni, seleziona Opzioni di lettura e Copia annotazioni."},
        {"dialog.perform.sync.title", "{0,select,mrpr{Pagina letta pi\u00F9 di recente} other{Ultima pagina letta}}"},
        {"dialog.perform.sync.waiting", "{0,select,mrpr{Recupero pagina letta pi\u00F9 di recente...} other{Recupero ultima pagina letta...}}"},
        {"dialog.no.perform.sync.title", "Risultati della sincronizzazione"},
        {"dialog.no.perform.empty.message",
         "{0,select,mrpr{Impossibile recuperare la posizione di lettura pi\u00F9 recente.} " +
         "other{Impossibile recuperare " +
         "l\u02BCultima posizione di lettura.}} " +
         "Se \u00E8 la prima volta che apri questo libro, il tuo dispositivo aggiorner\u00E0 la tua posizione quando lo chiudi o quando il dispositivo va in standby."},
        {"dialog.sync.time.format", DateFormat.getTimeInstance(DateFormat.SHORT)},
        {"dialog.sync.date.format", DateFormat.getDateInstance(DateFormat.LONG)},
        {"dialog.no.perform.sync.message",
         "{0,select,mrpr{Attualmente ti trovi " +
         "alla pagina letta pi\u00F9 di recente.} " +
         "other{Attualmente ti trovi all\u02BCultima pagina letta.}}"},
        {"dialog.perform.sync.message.location",
         "Attualmente ti trovi alla posizione {1}. " +
         "{5,select,yesterday{{0,select,mrpr{La posizione di lettura pi\u00F9 recente su \"{3}\" \u00E8 {2} alle ore {4} di ieri.} " +
         "other{L\u02BCultima posizione di lettura su \"{3}\" \u00E8 {2} alle ore {4} di ieri.}}} " +
         "today{{0,select,mrpr{La posizione di lettura pi\u00F9 recente su \"{3}\" \u00E8 {2} alle ore {4} di oggi.} " +
         "other{L\u02BCultima posizione di lettura su \"{3}\" \u00E8 {2} alle ore {4} di oggi.}}} " +
         "other{{0,select,mrpr{La posizione di lettura pi\u00F9 recente su \"{3}\" \u00E8 {2} in data {6} alle ore {4}.} " +
         "other{L\u02BCultima posizione di lettura su \"{3}\" \u00E8 {2} in data {6} alle ore {4}.}}}} " +
         "Vuoi andare alla posizione {2}?"},
        {"dialog.perform.sync.message.page",
         "Attualmente ti trovi a pagina {1}. " +
         "{5,select,yesterday{{0,select,mrpr{La pagina letta pi\u00F9 di recente \u00E8 {2} su \"{3}\" alle ore {4} di ieri.} " +
         "other{L\u02BCultima pagina letta \u00E8 {2} su \"{3}\" alle ore {4} di ieri.}}} " +
         "today{{0,select,mrpr{La pagina letta pi\u00F9 di recente \u00E8 {2} su \"{3}\" alle ore {4} di oggi.} " +
         "other{L\u02BCultima pagina letta \u00E8 {2} su \"{3}\" alle ore {4} di oggi.}}} " +
         "other{{0,select,mrpr{La pagina letta pi\u00F9 di recente \u00E8 {2} su \"{3}\" in data {6} alle ore {4}.} " +
         "other{L\u02BCultima pagina letta \u00E8 {2} su \"{3}\" in data {6} alle ore {4}.}}}} " +
         "Vuoi andare a pagina {2}?"},
        {"dialog.perform.sync.message.nodevice.location",
         "Attualmente ti trovi alla posizione {1}. " +
         "{0,select,mrpr{La posizione di lettura pi\u00F9 recente \u00E8 {2}.} " +
         "other{L\u02BCultima posizione di lettura \u00E8 {2}.}} " +
         "Vuoi andare alla posizione {2}?"},
        {"dialog.perform.sync.message.nodevice.page",
         "Attualmente ti trovi a pagina {1}. " +
         "{0,select,mrpr{La pagina letta pi\u00F9 di recente \u00E8 {2}.} " +
         "other{L\u02BCultima pagina letta \u00E8 {2}.}} " +
         "Vuoi andare a pagina {2}?"},
    };

    /**
     * Returns the static table itself, not a copy. ListResourceBundle loads these pairs into its
     * lookup, so a null key or value makes loading the bundle fail with a NullPointerException.
     */
    @Override
    protected Object[][] getContents()
    {
        return CONTENTS_DEFAULT;
    }
}
