/*
 * Default English resources for the tip and time shortcuts, stored as a ListResourceBundle: arrays
 * of search terms that trigger each feature, plus MessageFormat patterns for their output.
 */
package com.amazon.ebook.booklet.search.resources;

import java.util.ListResourceBundle;

public class PluginResources extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The compact tip pattern takes nine arguments, the amount at {0} and then four percent/amount
     * pairs. The verbose pattern adds a total to each pair, giving thirteen arguments, {0} to
     * {12}. The time patterns format {0} as both date and time.
     */
    public static final Object[][] contents = {
            {"tip.search.terms", new String[] {"tip", "gratuity"}},
            {"tip.compact.format.pattern", "Tip on {0,number,currency}: {1,number,percent} = {2,number,currency}, {3,number,percent} = {4,number,currency}, {5,number,percent} = {6,number,currency}, {7,number,percent} = {8,number,currency}"},
            {"tip.verbose.format.pattern", "Tip on {0,number,currency}:\n{1,number,percent} = {2,number,currency}, total {3,number,currency}\n{4,number,percent} = {5,number,currency}, total {6,number,currency}\n{7,number,percent} = {8,number,currency}, total {9,number,currency}\n{10,number,percent} = {11,number,currency}, total {12,number,currency}"},
            {"time.format.pattern", "Currently: {0,date,medium} {0,time,medium}"},
            {"time.zone.format.pattern", " Time Zone: {2}"},
            {"time.verbose.format.pattern", "Date: {0,date,full}\nTime: {0,time,long}\nZone ID: {1}\nTime Zone: {2}"},
            {"time.search.terms", new String[] {"showtime","showdate","what time is it?","time","date"}}
    };
}
