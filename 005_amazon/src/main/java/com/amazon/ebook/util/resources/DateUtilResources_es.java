/*
 * Supplies Spanish resources for formatting durations and relative times, which getContents hands
 * to ListResourceBundle. The duration.format patterns read hours, minutes and seconds from
 * arguments 0 to 2 and print argument 3 between the numbers. The long.duration entries pair six
 * limits in seconds with pattern arrays of six entries in the same unit order. Each of those
 * patterns reads years through seconds from arguments 1 to 6, and the short array prints argument
 * 7 between its numbers. The interval.pattern chooses a relative phrase by a unit keyword in
 * argument 0 and takes that unit's count from one of arguments 1 to 6.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Lookups go through the table from getContents, and keys it lacks fall back to any parent bundle
 * as usual for ResourceBundle. For example, interval.pattern with keyword day and argument 4 equal
 * to 1 prints "ayer", and any keyword outside the listed ones takes the other branch and prints
 * "recientemente".
 */
public class DateUtilResources_es
    extends ListResourceBundle
{

    /**
     * In the abbreviated patterns the =0, one and other branches of a plural argument often print
     * the same text. Example for the short pattern: arguments 1, 5, 7 and ":" give "1:05:07", and
     * the medium pattern gives "1:05". The long pattern chooses on argument 0, and hours of 0 or
     * less take the first branch. So 0, 5, 7 give "5 min 07 s", while 2, 5, 7 give "2 h 5 min 07
     * s". With 1 and 30 as arguments 5 and 6, the second long.duration.patterns.long entry gives
     * "1 min 30 s". The medium array's seconds entry always prints a fixed "0 min".
     */
    private static final Object[][] RH = {
            {"duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}"},
            {"duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}"},
            {"duration.format.pattern.long", "{0,choice,0#"
                    + "{1,plural,=0{{1,number,0} min} one{{1,number,0} min} other{{1,number,0} min}}"
                    + " {2,plural,=0{{2,number,00} s} one{{2,number,00} s} other{{2,number,00} s}}"
                    + "|0<"
                    + "{0,plural,=0{} one{{0,number,0} h} other{{0,number,0} h}}"
                    + " {1,plural,=0{{1,number,0} min} one{{1,number,0} min} other{{1,number,0} min}}"
                    + " {2,plural,=0{{2,number,00} s} one{{2,number,00} s} other{{2,number,00} s}}"
                    + "}"
            },
            {"long.duration.limits", new double[] {
                    0.0,        // include <1 in the sec category
                    60.0,       // 1 minute is the start seconds->minutes
                    3600.0,     // 1 hour is the start minutes->hours
                    86400.0,    // 1 day is the start hours->days
                    2.592E06,   // 1 month is the start days->months
                    3.1536E07,  // 1 year is the start months->years
            }},
            {"long.duration.patterns.full", new String[] { // s
                    "{6,plural,=0{{6,number,integer} segundos} one{{6,number,integer} segundo} other{{6,number,integer} segundos}}",
                    "{5,plural,=0{{5,number,integer} minutos} one{{5,number,integer} minuto} " +
                            "other{{5,number,integer} minutos}} and {6,plural,=0{{6,number,integer} segundos} one{{6,number,integer} segundo} " +
                            "other{{6,number,integer} segundos}}",
                    "{4,plural,=0{{4,number,integer} horas} one{{4,number,integer} hora} other{{4,number,integer} horas}}, " +
                            "{5,plural,=0{{5,number,integer} minutos} one{{5,number,integer} minuto} " +
                            "other{{5,number,integer} minutos}}, and " +
                            "{6,plural,=0{{6,number,integer} segundos} one{{6,number,integer} segundo} " +
                            "other{{6,number,integer} segundos}}",
                    // d
                    "{3,plural,=0{{3,number,integer} d\u00edas} one{{3,number,integer} d\u00eda} other{{3,number,integer} d\u00edas}}",
                    "{2,plural,=0{{2,number,integer} mes} one{{2,number,integer} mes} other{{2,number,integer} meses}}",
                     "{1,plural,=0{{1,number,integer} a\u00f1os} one{{1,number,integer} a\u00f1o} other{{1,number,integer} a\u00f1os}}"
            }},
            {"long.duration.patterns.long", new String[] { // s
                    "{6,plural,=0{{6,number,integer} s} one{{6,number,integer} s} other{{6,number,integer} s}}",
                    "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} " +
                            "other{{5,number,integer} min}} " +
                            "{6,plural,=0{{6,number,integer} s} one{{6,number,integer} s} " +
                            "other{{6,number,integer} s}}",
                    "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} " +
                            "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}} " +
                            "{6,plural,=0{{6,number,integer} s} one{{6,number,integer} s} other{{6,number,integer} s}}",
                    // d
                    "{3,plural,=0{{3,number,integer} d\u00edas} one{{3,number,integer} d\u00eda} other{{3,number,integer} d\u00edas}}",
                    "{2,plural,=0{{2,number,integer} meses} one{{2,number,integer} mes} other{{2,number,integer} meses}}",
                    "{1,plural,=0{{1,number,integer} a\u00f1os} one{{1,number,integer} a\u00f1o} other{{1,number,integer} a\u00f1os}}"
            }},
            {"long.duration.patterns.medium", new String[] { // s
                    "{6,plural,=0{0 min} one{0 min} other{0 min}}",
                    // m (s pruned)
                    "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} " +
                            "other{{5,number,integer} min}}",
                    // h (s pruned)
                    "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} " +
                            "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}",
                    // d (shown as h and min)
                    "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} " +
                            "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}",
                    // month (shown as h and min)
                    "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} " +
                            "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}",
                    // y (shown as h and min)
                    "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} " +
                            "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}"
            }},
            {"long.duration.patterns.short", new String[] { // s
                    "{5,number,00}{7}{6,number,00}",
                    // m
                    "{5,number,00}{7}{6,number,00}",
                    // h
                    "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
                    // d
                    "{3,plural,=0{{3,number,integer} d\u00edas} one{{3,number,integer} d\u00eda} other{{3,number,integer} d\u00edas}}",
                    "{2,plural,=0{{2,number,integer} meses} one{{2,number,integer} mes} other{{2,number,integer} meses}}", "{1,plural,=0{{1,number,integer} a\u00f1os} one{{1,number,integer} a\u00f1o} other{{1,number,integer} a\u00f1os}}"
            }},
            {"interval.pattern", "{0,select,"
                    + "year {{1,plural,=0 {este a\u00f1o} one {hace {1,number,integer} a\u00f1o} other {hace {1,number,integer} a\u00f1os}}}"
                    + " month {{2,plural,=0 {este mes} one {hace un mes} other {hace {2,number,integer} meses}}} "
                    + " week {{3,plural,=0 {esta semana} one {hace una semana} other {{3,number,integer} semanas}}}"
                    + " day {{4,plural,=0 {hoy} one {ayer} other {hace {4,number,integer} d\u00edas}}}"
                    + " hour {{5,plural,=0 {recientemente} one {hace una hora} other {hace {5,number,integer} horas}}}"
                    + " minute {{6,plural,=0 {ahora mismo} one {hace un minuto} other {hace {6,number,integer} minutos}}}"
                    + " now {ahora mismo}"
                    + " other {recientemente}"
                    + "}"
            }
    };

    /**
     * Returns the static array itself, not a copy, so every instance of this bundle shares one
     * table.
     */
    protected Object[][] getContents()
    {
        return RH;
    }
}
