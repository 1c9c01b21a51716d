/*
 * Supplies the Japanese values that ListResourceBundle serves for duration formatting:
 * MessageFormat patterns for short, medium and long clock-style durations, plus a list of six
 * ascending limits and four six-entry pattern arrays for longer durations, all read from the one
 * static CONTENTS table.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * The message bundle for DateUtility.
 */
public class DateUtilResources_ja extends ListResourceBundle {
    /**
     * ListResourceBundle calls this on the first lookup and copies every pair into its own map; a
     * key absent here is sought in the parent bundle, and failing that raises
     * MissingResourceException.
     */
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Argument 3 of the short and medium patterns is the separator between numbers: with arguments
     * 1, 5, 7 and ":", short gives 1:05:07 and medium gives 1:05, since ##0 adds no padding and 00
     * pads to two digits. In the long pattern a first argument below 1 drops that figure and
     * formats arguments 1 and 2 only. The limits (0, 60, 3600, 86400, 2592000, 31536000) and each
     * long.duration.patterns array hold six entries; the short array uses argument 7 as its
     * separator.
     */
    private static final Object[][] CONTENTS = {
        // Basic format patterns
        {"duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}"},
        {"duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}"},
        {"duration.format.pattern.long", "{0,choice,0#{1,number,0} \u5206 {2,number,00} \u79d2|1#{0,number,0} \u6642\u9593 {1,number,0} \u5206 {2,number,00} \u79d2}"},

        // For long duration formatting
        { "long.duration.limits", new double[]{ 0.0, 60.0, 3600.0, 24 * 3600.0, 30 * 24 * 3600.0, 365 * 24 * 3600.0 } },
        
        { "long.duration.patterns.full", new String[] { 
                "{6} {6,choice,0#\u79d2|1#\u79d2|1<\u79d2}",
                "{5} {5,choice,0#\u5206|1#\u5206|1<\u5206} \u3068 {6} {6,choice,0#\u79d2|1#\u79d2|1<\u79d2}",
                "{4} {4,choice,0#\u6642\u9593|1#\u6642\u9593|1<\u6642\u9593}, {5} {5,choice,0#\u5206|1#\u5206|1<\u5206}, \u3068 {6} {6,choice,0#\u79d2|1#\u79d2|1<\u79d2}",
                "{3,choice,1#{3} \u65e5|1<{3} \u65e5}",
                "{2,choice,1#{2} \u30f6\u6708|1<{2} \u30f6\u6708}",
                "{1,choice,1#{1} \u5e74|1<{1} \u5e74}"
            } 
        },
        
        { "long.duration.patterns.long", new String[] { 
                "{6} {6,choice,0#\u79d2|1#\u79d2|1<\u79d2}",
                "{5} {5,choice,0#\u5206|1#\u5206|1<\u5206} {6} {6,choice,0#\u79d2|1#\u79d2|1<\u79d2}",
                "{4} {4,choice,0#\u6642\u9593|1#\u6642\u9593|1<\u6642\u9593} {5} {5,choice,0#\u5206|1#\u5206|1<\u5206} {6} {6,choice,0#\u79d2|1#\u79d2|1<\u79d2}",
                "{3,choice,1#{3} \u65e5|1<{3} \u65e5}",
                "{2,choice,1#{2} \u30f6\u6708|1<{2} \u30f6\u6708}",
                "{1,choice,1#{1} \u5e74|1<{1} \u5e74}"
            } 
        },
        
        { "long.duration.patterns.medium", new String[] { 
                "0\u5206",
                "{5}\u5206",
                "{4}\u6642\u9593 {5}\u5206",
                "{4}\u6642\u9593 {5}\u5206",
                "{4}\u6642\u9593 {5}\u5206",
                "{4}\u6642\u9593 {5}\u5206",
            } 
        },
        
        { "long.duration.patterns.short", new String[] { 
                "{5,number,00}{7}{6,number,00}",
                "{5,number,00}{7}{6,number,00}",
                "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
                "{3,choice,1#{3} \u65e5|1<{3} \u65e5}",
                "{2,choice,1#{2} \u30f6\u6708|1<{2} \u30f6\u6708}",
                "{1,choice,1#{1} \u5e74|1<{1} \u5e74}"
            } 
        },
    };
}
