/*
 * Supplies French duration format patterns as a ListResourceBundle, looked up by key through the
 * standard ResourceBundle lookup. Values are MessageFormat pattern strings, one double array of
 * limits, and string arrays of patterns, and getContents hands the bundle the single static table.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Resources for french.
 */
public class DateUtilResources_fr extends ListResourceBundle
{

    /*
     * (non-Javadoc)
     * 
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so callers of getContents must not
        // modify its rows.
        return CONTENTS;
    }
    
    /**
     * The limits are seconds in ascending order: 0, 60, 3600, 86400, 2592000 (thirty days) and
     * 31536000 (365 days). Each long.duration.patterns array has six entries, one for the limit at
     * the same index. In duration.format.pattern.long, a first argument of 0 selects the
     * minutes-and-seconds form, and any value of 1 or more selects the hours form.
     */
    private static final Object[][] CONTENTS = new Object[][]
    {
        // DURATIONS
        { "duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}" },
        { "duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}" },
        { "duration.format.pattern.long", "{0,choice,0#{1,number,0} min {2,number,00} s|1#{0,number,0} h {1,number,0} min {2,number,00} s}" },

        // EXTENDED DURATIONS for LONG
        { "long.duration.limits", new double[] { 0, 60, 60 * 60, 60 * 60 * 24, 60 * 60 * 24 * 30, 60 * 60 * 24 * 365 } },
        { "long.duration.patterns.full", new String[] { "{6} {6,choice,0#secondes|1#seconde|1<secondes}",
                "{5} {5,choice,0#minutes|1#minute|1<minutes} et {6} {6,choice,0#secondes|1#seconde|1<secondes}",
                "{4} {4,choice,0#heures|1#heure|1<heures}, {5} {5,choice,0#minutes|1#minute|1<minutes}, et {6} {6,choice,0#secondes|1#seconde|1<secondes}",
                "{3,choice,1#{3} jour|1<{3} jours}", "{2,choice,1#{2} mois|1<{2} mois}", "{1,choice,1#{1} an|1<{1} ans}" } },
        { "long.duration.patterns.long", new String[] { "{6} {6,choice,0#s|1#s|1<s}",
                "{5} {5,choice,0#mins|1#min|1<mins} {6} {6,choice,0#s|1#s|1<s}",
                "{4} {4,choice,0#h|1#h|1<h} {5} {5,choice,0#mins|1#min|1<mins} {6} {6,choice,0#s|1#s|1<s}",
                "{3,choice,1#{3} jour|1<{3} jours}", "{2,choice,1#{2} mois|1<{2} mois}", "{1,choice,1#{1} an|1<{1} ans}" } },
        { "long.duration.patterns.medium", new String[] { "0m", "{5}m", "{4}h {5}m", "{4}h {5}m", "{4}h {5}m", "{4}h {5}m" } },
        { "long.duration.patterns.short", new String[] { "{5,number,00}{7}{6,number,00}", "{5,number,00}{7}{6,number,00}",
                "{4,number,0}{7}{5,number,00}{7}{6,number,00}", "{3,choice,1#{3} jour|1<{3} jours}", "{2,choice,1#{2} mois|1<{2} mois}",
                "{1,choice,1#{1}ann\u00e9e|1<{1} ann\u00e9es}" } },

    };
}
