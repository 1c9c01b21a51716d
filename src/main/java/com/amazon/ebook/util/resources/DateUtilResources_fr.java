/*
 * Supplies French patterns for formatting durations and relative times through the standard
 * ListResourceBundle key lookup. The duration.format patterns take hours, minutes and seconds as
 * arguments 0 to 2, going by the h, min and s labels of the long form, and the short and medium
 * forms put argument 3 between fields. The long.duration arrays run parallel to
 * long.duration.limits: each has six entries, one per limit, with years down to seconds as
 * arguments 1 to 6, and the short array uses argument 7 between clock fields. In interval.pattern,
 * unit day with count 1 gives "hier", count 3 gives "il y a 3 jours", and an unlisted unit falls
 * to "récemment"; plural and select clauses follow ICU message syntax, which plain
 * java.text.MessageFormat does not parse.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Keeps no instance state; every lookup is served from the static table below.
 */
public class DateUtilResources_fr extends ListResourceBundle {

    /**
     * Returns the same static array on every call; ListResourceBundle copies the rows into its own
     * map on first lookup, so later changes to the rows are not picked up, while the arrays stored
     * as values are handed out as they are.
     */
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * In duration.format.pattern.long the choice on argument 0 drops the hour part when hours are
     * 0: hours 0, minutes 5, seconds 7 gives "5 min 07 s", while hours 2 gives "2 h 5 min 07 s".
     * For the long.duration arrays, 5400 seconds lies at or above 3600 and below 86400, so entry 2
     * applies, and the full form with 1, 30 and 0 renders "1 heure, 30 minutes, et 0 seconde".
     * Medium entries 3 to 5 repeat the hours-and-minutes form, and medium entry 0 prints a fixed
     * "0 min" whatever the seconds are.
     */
    private static final Object[][] CONTENTS = {
        {"duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}"},
        {"duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}"},
        {"duration.format.pattern.long", 
            "{0,choice,0#{1,plural,=0{{1,number,0} min} one{{1,number,0} min} other{{1,number,0} min}} {2,plural,=0{{2,number,00} s} one{{2,number,00} s} other{{2,number,00} s}}|0<"
                + "{0,plural,=0{} one{{0,number,0} h} other{{0,number,0} h}} "
                + "{1,plural,=0{{1,number,0} min} one{{1,number,0} min} other{{1,number,0} min}} "
                + "{2,plural,=0{{2,number,00} s} one{{2,number,00} s} other{{2,number,00} s}}}"},

        // Lower bounds in seconds for each entry of the long.duration.patterns arrays
        {"long.duration.limits", new double[] {0, 60, 60 * 60, 24 * 60 * 60, 30 * 24 * 60 * 60, 365 * 24 * 60 * 60}},
        {"long.duration.patterns.full", new String[] {
                "{6,plural,=0{{6,number,integer} seconde} one{{6,number,integer} seconde} other{{6,number,integer} secondes}}",
                "{5,plural,=0{{5,number,integer} minute} one{{5,number,integer} minute} other{{5,number,integer} minutes}} "
                    + "et {6,plural,=0{{6,number,integer} seconde} one{{6,number,integer} seconde} other{{6,number,integer} secondes}}",
                "{4,plural,=0{{4,number,integer} heure} one{{4,number,integer} heure} other{{4,number,integer} heures}}, "
                    + "{5,plural,=0{{5,number,integer} minute} one{{5,number,integer} minute} other{{5,number,integer} minutes}}, "
                    + "et {6,plural,=0{{6,number,integer} seconde} one{{6,number,integer} seconde} other{{6,number,integer} secondes}}",
                "{3,plural,=0{{3,number,integer} jour} one{{3,number,integer} jour} other{{3,number,integer} jours}}",
                "{2,plural,=0{{2,number,integer} mois} one{{2,number,integer} mois} other{{2,number,integer} mois}}",
                "{1,plural,=0{{1,number,integer} an} one{{1,number,integer} an} other{{1,number,integer} ans}}",
        }},
        {"long.duration.patterns.long", new String[] {
                "{6,plural,=0{{6,number,integer} s} one{{6,number,integer} s} other{{6,number,integer} s}}",
                "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}} "
                    + "{6,plural,=0{{6,number,integer} s} one{{6,number,integer} s} other{{6,number,integer} s}}",
                "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} "
                    + "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}} "
                    + "{6,plural,=0{{6,number,integer} s} one{{6,number,integer} s} other{{6,number,integer} s}}",
                "{3,plural,=0{{3,number,integer} jour} one{{3,number,integer} jour} other{{3,number,integer} jours}}",
                "{2,plural,=0{{2,number,integer} mois} one{{2,number,integer} mois} other{{2,number,integer} mois}}",
                "{1,plural,=0{{1,number,integer} an} one{{1,number,integer} an} other{{1,number,integer} ans}}",
        }},
        {"long.duration.patterns.medium", new String[] {
                "{6,plural,=0{0 min} one{0 min} other{0 min}}",
                "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}",
                "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} "
                    + "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}",
                "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} "
                    + "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}",
                "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} "
                    + "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}",
                "{4,plural,=0{{4,number,integer} h} one{{4,number,integer} h} other{{4,number,integer} h}} "
                    + "{5,plural,=0{{5,number,integer} min} one{{5,number,integer} min} other{{5,number,integer} min}}",
        }},
        {"long.duration.patterns.short", new String[] {
                // {Minute}:{Second}
                "{5,number,00}{7}{6,number,00}",
                // {Minute}:{Second}
                "{5,number,00}{7}{6,number,00}",
                // {Hour}:{Minute}:{Second}
                "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
                // days
                "{3,plural,=0{{3,number,integer} jour} one{{3,number,integer} jour} other{{3,number,integer} jours}}",
                // months
                "{2,plural,=0{{2,number,integer} mois} one{{2,number,integer} mois} other{{2,number,integer} mois}}",
                // years
                "{1,plural,=0{{1,number,integer} an} one{{1,number,integer} an} other{{1,number,integer} ans}}",
        }},
        {"interval.pattern",
                // Argument 0 selects the unit; arguments 1-6 hold the counts for
                // year, month, week, day, hour and minute
            "{0,select,year {{1,plural,=0 {cette année} one {il y a {1,number,integer} an} other {il y a {1,number,integer} ans}}}"
                + " month {{2,plural,=0 {ce mois-ci} one {il y a un mois} other {il y a {2,number,integer} mois}}} "
                + " week {{3,plural,=0 {cette semaine} one {il y a une semaine} other {il y a {3,number,integer} semaines}}}"
                + " day {{4,plural,=0 {aujourd\u02bchui} one {hier} other {il y a {4,number,integer} jours}}}"
                + " hour {{5,plural,=0 {récemment} one {il y a une heure} other {il y a {5,number,integer} heures}}}"
                + " minute {{6,plural,=0 {à l\u02bcinstant} one {il y a une minute} other {il y a {6,number,integer} minutes}}}"
                + " now {à l\u02bcinstant}"
                + " other {récemment}}",
        },
    };
}
