/*
 * Supplies British English MessageFormat patterns for durations through the ListResourceBundle
 * lookup. It holds three fixed patterns (short, medium, long) and a table of six limits, each
 * matched by index with one pattern in four further arrays.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Supporting resources for the DateUtil class.
 */
public class DateUtilResources_en_GB extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it first builds its key table, so every lookup reads
     * entries of the one shared static array.
     */
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * In the fixed patterns {0}, {1} and {2} are hours, minutes and seconds, and {3} is the text
     * set between numbers. The long form's choice on {0} drops the hour part at 0, so 0, 5, 7
     * gives "5 min. 07 sec.". The limits evaluate to 0, 60, 3600, 86400, 2592000 and 31536000. The
     * arrays use {1} years down to {6} seconds, and a choice like "0#seconds|1#second|1<seconds"
     * gives "second" only for exactly 1.
     */
    private static final Object [][] CONTENTS = {
        {"duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}"},
        {"duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}"},
        {"duration.format.pattern.long", "{0,choice,"
            + "0#{1,number,0} min. {2,number,00} sec."
            + "|1#{0,number,0} hr. {1,number,0} min. {2,number,00} sec."
            + "}"},
        {"long.duration.limits",        new double[]{0, 1f*60, 60f*60, 60f*60*24, 60f*60*24*30, 60f*60*24*365}},
        {"long.duration.patterns.full", new String[]{
            "{6} {6,choice,0#seconds|1#second|1<seconds}",
            "{5} {5,choice,0#minutes|1#minute|1<minutes}"
             + " and {6} {6,choice,0#seconds|1#second|1<seconds}",
            "{4} {4,choice,0#hours|1#hour|1<hours}"
             + ", {5} {5,choice,0#minutes|1#minute|1<minutes}"
             + ", and {6} {6,choice,0#seconds|1#second|1<seconds}",
            "{3,choice,1#{3} day|1<{3} days}",
            "{2,choice,1#{2} month|1<{2} months}",
            "{1,choice,1#{1} year|1<{1} years}"}},
        {"long.duration.patterns.long", new String[]{
            "{6} {6,choice,0#secs.|1#sec.|1<secs.}",
            "{5} {5,choice,0#mins.|1#min.|1<mins.}"
             + " {6} {6,choice,0#secs.|1#sec.|1<secs.}",
            "{4} {4,choice,0#hrs.|1#hr.|1<hrs.}"
             + " {5} {5,choice,0#mins.|1#min.|1<mins.}"
             + " {6} {6,choice,0#secs.|1#sec.|1<secs.}",
            "{3,choice,1#{3} day|1<{3} days}",
            "{2,choice,1#{2} month|1<{2} months}",
            "{1,choice,1#{1} year|1<{1} years}"}},
        {"long.duration.patterns.medium", new String[]{
            "0 m",
            "{5} m",
            "{4} h {5} m",
            "{4} h {5} m",
            "{4} h {5} m",
            "{4} h {5} m"}},
        {"long.duration.patterns.short", new String[]{
            "{5,number,00}{7}{6,number,00}",
            "{5,number,00}{7}{6,number,00}",
            "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
            "{3,choice,1#{3} day|1<{3} days}",
            "{2,choice,1#{2} month|1<{2} months}",
            "{1,choice,1#{1} year|1<{1} years}"}},
        };
}
