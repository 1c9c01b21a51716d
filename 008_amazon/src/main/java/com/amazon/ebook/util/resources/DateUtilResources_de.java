/*
 * Supplies the German texts for duration and relative-time formatting as one static key/value
 * table that getContents hands out. Most values are message patterns whose numbered arguments a
 * caller fills in. long.duration.limits is a double[] of six ascending second counts. Each
 * long.duration.patterns.* entry is a String[] with the same six slots, moving from seconds alone
 * through minutes and hours to days, months and years. The plural and select argument types follow
 * ICU MessageFormat syntax, which java.text.MessageFormat rejects. In interval.pattern the select
 * on {0} picks a unit branch and the plural on that unit's count picks the wording: day with 1
 * gives gestern, day with 3 gives vor 3 Tagen, and a unit word not listed falls to the other
 * branch, vor Kurzem.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for the DateUtil class text/resources.
 */
public class DateUtilResources_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its key lookup. The table is returned by reference,
     * so the nested double[] and String[] values handed to callers are the same objects every
     * time, and changing one of them from outside changes it for all later lookups.
     */
    @Override
    protected Object[][] getContents() {
        // Values are typed per key: long.duration.limits must be read with getObject and cast to
        // double[], the long.duration.patterns.* keys with getStringArray, and the rest with
        // getString. Calling getString on an array-valued key throws ClassCastException.
        return CONTENTS;
    }

    /**
     * In the short duration pattern {0}, {1} and {2} are hours, minutes and seconds, and {3} sits
     * between them, so (1, 5, 7, ":") gives 1:05:07 with minutes and seconds padded to two digits.
     * The long pattern branches with choice on {0}: 0 or less prints only minutes and seconds, and
     * any value above 0 puts the hour count first. Slot 0 of the medium patterns prints 0 Min. in
     * every plural branch. Short slots 0 to 2 join bare numbers with {7}. The month threshold
     * 2592000 is 30 days of 86400 seconds, and the year threshold 31536000 is 365 days.
     */
    private static final Object[][] CONTENTS = new Object[][] {
        {
            // short timestamp format
            "duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}"
        },
        {
            // medium timestamp format
            "duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}"
        },
        {
            // long timestamp format
            "duration.format.pattern.long", "{0,choice,0#{1,plural,=0{{1,number,0} Min.} one{{1,number,0} Min.} "
                + "other{{1,number,0} Min.}} {2,plural,=0{{2,number,00} Sek.} "
                + "one{{2,number,00} Sek.} other{{2,number,00} Sek.}}|0<{0,plural,=0{} "
                + "one{{0,number,0} Std.} other{{0,number,0} Std.}} {1,plural,=0{{1,number,0} Min.} "
                + "one{{1,number,0} Min.} other{{1,number,0} Min.}} {2,plural,=0{{2,number,00} Sek.} "
                + "one{{2,number,00} Sek.} other{{2,number,00} Sek.}}}"
        },
        {
            // Thresholds in seconds: minute, hour, day, month and year
            "long.duration.limits", new double[] {0, 60, 3600, 86400, 2592000, 31536000}
        },
        {
            // full: full format using seconds
            "long.duration.patterns.full", new String[] {
                "{6,plural,=0{{6,number,integer} Sekunden} one{{6,number,integer} Sekunde} "
                    + "other{{6,number,integer} Sekunden}}",
                "{5,plural,=0{{5,number,integer} Minuten} one{{5,number,integer} Minute} "
                    + "other{{5,number,integer} Minuten}} und {6,plural,=0{{6,number,integer} Sekunden} "
                    + "one{{6,number,integer} Sekunde} other{{6,number,integer} Sekunden}}",
                "{4,plural,=0{{4,number,integer} Stunden} one{{4,number,integer} Stunde} "
                    + "other{{4,number,integer} Stunden}}, {5,plural,=0{{5,number,integer} Minuten} "
                    + "one{{5,number,integer} Minute} other{{5,number,integer} Minuten}} und "
                    + "{6,plural,=0{{6,number,integer} Sekunden} one{{6,number,integer} Sekunde} "
                    + "other{{6,number,integer} Sekunden}}",
                "{3,plural,=0{{3,number,integer} Tage} one{{3,number,integer} Tag} other{{3,number,integer} Tage}}",
                "{2,plural,=0{{2,number,integer} Monate} one{{2,number,integer} Monat} "
                    + "other{{2,number,integer} Monate}}",
                "{1,plural,=0{{1,number,integer} Jahre} one{{1,number,integer} Jahr} other{{1,number,integer} Jahre}}"
            }
        },
        {
            // long: abbreviated units
            "long.duration.patterns.long", new String[] {
                "{6,plural,=0{{6,number,integer} Sek.} one{{6,number,integer} Sek.} "
                    + "other{{6,number,integer} Sek.}}",
                "{5,plural,=0{{5,number,integer} Min.} one{{5,number,integer} Min.} "
                    + "other{{5,number,integer} Min.}} {6,plural,=0{{6,number,integer} Sek.} "
                    + "one{{6,number,integer} Sek.} other{{6,number,integer} Sek.}}",
                "{4,plural,=0{{4,number,integer} Std.} one{{4,number,integer} Std.} "
                    + "other{{4,number,integer} Std.}} {5,plural,=0{{5,number,integer} Min.} "
                    + "one{{5,number,integer} Min.} other{{5,number,integer} Min.}} "
                    + "{6,plural,=0{{6,number,integer} Sek.} one{{6,number,integer} Sek.} "
                    + "other{{6,number,integer} Sek.}}",
                "{3,plural,=0{{3,number,integer} Tage} one{{3,number,integer} Tag} other{{3,number,integer} Tage}}",
                "{2,plural,=0{{2,number,integer} Monate} one{{2,number,integer} Monat} "
                    + "other{{2,number,integer} Monate}}",
                "{1,plural,=0{{1,number,integer} Jahre} one{{1,number,integer} Jahr} "
                    + "other{{1,number,integer} Jahre}}"
            }
        },
        {
            // medium: format using only hours and minutes
            "long.duration.patterns.medium", new String[] {
                "{6,plural,=0{0 Min.} one{0 Min.} other{0 Min.}}",
                "{5,plural,=0{{5,number,integer} Min.} one{{5,number,integer} Min.} "
                    + "other{{5,number,integer} Min.}}",
                "{4,plural,=0{{4,number,integer} Std.} one{{4,number,integer} Std.} "
                    + "other{{4,number,integer} Std.}} {5,plural,=0{{5,number,integer} Min.} "
                    + "one{{5,number,integer} Min.} other{{5,number,integer} Min.}}",
                "{4,plural,=0{{4,number,integer} Std.} one{{4,number,integer} Std.} "
                    + "other{{4,number,integer} Std.}} {5,plural,=0{{5,number,integer} Min.} "
                    + "one{{5,number,integer} Min.} other{{5,number,integer} Min.}}",
                "{4,plural,=0{{4,number,integer} Std.} one{{4,number,integer} Std.} "
                    + "other{{4,number,integer} Std.}} {5,plural,=0{{5,number,integer} Min.} "
                    + "one{{5,number,integer} Min.} other{{5,number,integer} Min.}}",
                "{4,plural,=0{{4,number,integer} Std.} one{{4,number,integer} Std.} "
                    + "other{{4,number,integer} Std.}} {5,plural,=0{{5,number,integer} Min.} "
                    + "one{{5,number,integer} Min.} other{{5,number,integer} Min.}}"
            }
        },
        {
            // short: time values joined by a separator ({7}) below one day
            "long.duration.patterns.short", new String[] {
                "{5,number,00}{7}{6,number,00}",
                "{5,number,00}{7}{6,number,00}",
                "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
                "{3,plural,=0{{3,number,integer} Tage} one{{3,number,integer} Tag} "
                    + "other{{3,number,integer} Tage}}",
                "{2,plural,=0{{2,number,integer} Monate} one{{2,number,integer} Monat} "
                    + "other{{2,number,integer} Monate}}",
                "{1,plural,=0{{1,number,integer} Jahre} one{{1,number,integer} Jahr} "
                    + "other{{1,number,integer} Jahre}}"
            }
        },
        {
            // uses the following reference values:
            // {0} - the time unit (year, month, week, day, hour, minute, now)
            // {1} - the number of years
            // {2} - the number of months
            // {3} - the number of weeks
            // {4} - the number of days
            // {5} - the number of hours
            // {6} - the number of minutes
            "interval.pattern",
            "{0,select,year {{1,plural,=0 {dieses Jahr} one {vor {1,number,integer} Jahr} "
                + "other {vor {1,number,integer} Jahren}}} month "
                + "{{2,plural,=0 {diesen Monat} one {vor einem Monat} other {vor "
                + "{2,number,integer} Monaten}}}  week {{3,plural,=0 {diese Woche} "
                + "one {vor einer Woche} other {vor {3,number,integer} Wochen}}} day "
                + "{{4,plural,=0 {heute} one {gestern} other {vor {4,number,integer} Tagen}}} "
                + "hour {{5,plural,=0 {vor Kurzem} one {vor einer Stunde} other "
                + "{vor {5,number,integer} Stunden}}} minute {{6,plural,=0 {gerade eben} "
                + "one {vor einer Minute} other {vor {6,number,integer} Minuten}}} "
                + "now {gerade eben} other {vor Kurzem}}"
        },
    };
}
