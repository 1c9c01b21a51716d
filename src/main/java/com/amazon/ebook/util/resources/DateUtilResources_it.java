/*
 * Holds Italian date and duration texts in one static key-value table, which this
 * ListResourceBundle serves through getContents. Three duration.format patterns write hours,
 * minutes and seconds. The long.duration keys pair six thresholds, in seconds, with four arrays of
 * six patterns each, ordered from seconds up to years. interval.pattern selects on a unit keyword
 * in argument 0 and takes its count from arguments 1 to 6: day with 1 gives ieri, day with 3 gives
 * 3 giorni fa, and now or any other keyword gives a fixed word.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Each long.duration pattern array has one entry per limit: entry 0 shows seconds and entry 5
 * shows years. Arguments 1 to 6 carry years, months, days, hours, minutes and seconds, and the
 * short array places argument 7 between clock fields. The limits count 30-day months and 365-day
 * years, so 86400 seconds is one day.
 */
public class DateUtilResources_it extends ListResourceBundle {
    /**
     * The short duration pattern prints argument 0 as hours and arguments 1 and 2 as two-digit
     * minutes and seconds, joined by argument 3: 1, 5, 7 gives 1{3}05{3}07. The medium form drops
     * the seconds. The long form chooses on argument 0: 0 hours, 5 minutes and 7 seconds prints 5
     * min. 07 s., and a positive hour count adds a leading h. field. In the medium long.duration
     * array, entry 0 prints 0 min. whatever argument 6 holds, and entries 2 to 5 all show hours
     * and minutes.
     */
    private static final Object[][] CONTENTS = { { "duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}" },
        { "duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}" },
        { "duration.format.pattern.long",
        "{0,choice,0#{1,plural,=0{{1,number,0} min.} one{{1,number,0} min.} other{{1,number,0} min.}} {2,plural,=0{{2,number,00} s.} one{{2,number,00} s.} other{{2,number,00} s.}}|0<{0,plural,=0{} one{{0,number,0} h.} other{{0,number,0} h.}} {1,plural,=0{{1,number,0} min.} one{{1,number,0} min.} other{{1,number,0} min.}} {2,plural,=0{{2,number,00} s.} one{{2,number,00} s.} other{{2,number,00} s.}}}" },
        { "long.duration.limits", new double[] { 0.0, 60.0, 60*60, 24*60*60, 30*24*60*60, 365*24*60*60 } },
        { "long.duration.patterns.full", new String[] {
                "{6,plural,=0{{6,number,integer} secondi} one{{6,number,integer} secondo} other{{6,number,integer} secondi}}",
                "{5,plural,=0{{5,number,integer} minuti} one{{5,number,integer} minuto} other{{5,number,integer} minuti}} e {6,plural,=0{{6,number,integer} secondi} one{{6,number,integer} secondo} other{{6,number,integer} secondi}}",
                "{4,plural,=0{{4,number,integer} ore} one{{4,number,integer} ora} other{{4,number,integer} ore}}, {5,plural,=0{{5,number,integer} minuti} one{{5,number,integer} minuto} other{{5,number,integer} minuti}} e {6,plural,=0{{6,number,integer} secondi} one{{6,number,integer} secondo} other{{6,number,integer} secondi}}",
                "{3,plural,=0{{3,number,integer} giorni} one{{3,number,integer} giorno} other{{3,number,integer} giorni}}",
                "{2,plural,=0{{2,number,integer} mesi} one{{2,number,integer} mese} other{{2,number,integer} mesi}}",
                "{1,plural,=0{{1,number,integer} anni} one{{1,number,integer} anno} other{{1,number,integer} anni}}"
        }},
        { "long.duration.patterns.long", new String[] {
                "{6,plural,=0{{6,number,integer} s.} one{{6,number,integer} s.} other{{6,number,integer} s.}}",
                "{5,plural,=0{{5,number,integer} min.} one{{5,number,integer} min.} other{{5,number,integer} min.}} {6,plural,=0{{6,number,integer} s.} one{{6,number,integer} s.} other{{6,number,integer} s.}}",
                "{4,plural,=0{{4,number,integer} h.} one{{4,number,integer} h.} other{{4,number,integer} h.}} {5,plural,=0{{5,number,integer} min.} one{{5,number,integer} min.} other{{5,number,integer} min.}} {6,plural,=0{{6,number,integer} s.} one{{6,number,integer} s.} other{{6,number,integer} s.}}",
                "{3,plural,=0{{3,number,integer} giorni} one{{3,number,integer} giorno} other{{3,number,integer} giorni}}",
                "{2,plural,=0{{2,number,integer} mesi} one{{2,number,integer} mese} other{{2,number,integer} mesi}}",
                "{1,plural,=0{{1,number,integer} anni} one{{1,number,integer} anno} other{{1,number,integer} anni}}"
        }},
        { "long.duration.patterns.medium", new String[] {
                "{6,plural,=0{0 min.} one{0 min.} other{0 min.}}",
                "{5,plural,=0{{5,number,integer} min.} one{{5,number,integer} min.} other{{5,number,integer} min.}}",
                "{4,plural,=0{{4,number,integer} h.} one{{4,number,integer} h.} other{{4,number,integer} h.}} {5,plural,=0{{5,number,integer} min.} one{{5,number,integer} min.} other{{5,number,integer} min.}}",
                "{4,plural,=0{{4,number,integer} h.} one{{4,number,integer} h.} other{{4,number,integer} h.}} {5,plural,=0{{5,number,integer} min.} one{{5,number,integer} min.} other{{5,number,integer} min.}}",
                "{4,plural,=0{{4,number,integer} h.} one{{4,number,integer} h.} other{{4,number,integer} h.}} {5,plural,=0{{5,number,integer} min.} one{{5,number,integer} min.} other{{5,number,integer} min.}}",
                "{4,plural,=0{{4,number,integer} h.} one{{4,number,integer} h.} other{{4,number,integer} h.}} {5,plural,=0{{5,number,integer} min.} one{{5,number,integer} min.} other{{5,number,integer} min.}}"
        }},
        { "long.duration.patterns.short", new String[] {
                "{5,number,00}{7}{6,number,00}",
                "{5,number,00}{7}{6,number,00}",
                "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
                "{3,plural,=0{{3,number,integer} giorni} one{{3,number,integer} giorno} other{{3,number,integer} giorni}}",
                "{2,plural,=0{{2,number,integer} mesi} one{{2,number,integer} mese} other{{2,number,integer} mesi}}",
                "{1,plural,=0{{1,number,integer} anni} one{{1,number,integer} anno} other{{1,number,integer} anni}}"
        }},
        { "interval.pattern", "{0,select,year {{1,plural,=0 {quest\\u2019anno} one {{1,number,integer} anno fa} other {{1,number,integer} anni fa}}} month {{2,plural,=0 {questo mese} one {un mese fa} other {{2,number,integer} mesi fa}}} "
            + " week {{3,plural,=0 {questa settimana} one {una settimana fa} other {{3,number,integer} settimane fa}}} day {{4,plural,=0 {oggi} one {ieri} other {{4,number,integer} giorni fa}}} hour {{5,plural,=0 {di recente} one {un\\u2019ora fa} other {{5,number,integer} ore fa}}} minute {{6,plural,=0 {adesso} one {un minuto fa} other {{6,number,integer} minuti fa}}} now {adesso} other {di recente}}" },
    };

    /**
     * ListResourceBundle reads this table to build its key lookup. Each row is a String key
     * followed by its value, and a null key or value makes that build fail.
     */
    @Override
    protected Object[][] getContents() {
        // Each call returns the same static array, together with its nested double and String
        // arrays, rather than a copy.
        return CONTENTS;
    }
}
