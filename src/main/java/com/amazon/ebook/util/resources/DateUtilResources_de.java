/*
 * Gives German MessageFormat patterns for durations: short, medium and long forms taking hours,
 * minutes and seconds, and four sets of patterns for long durations alongside six ascending limit
 * values. Each set has six entries, one per limit value.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * DateUtil string resources for the German locale.
 */
public class DateUtilResources_de extends ListResourceBundle
{
    /**
     * With arguments 1, 5, 7 and ":" the short pattern gives 1:05:07 and the medium one 1:05. The
     * long pattern chooses on {0}: for 0, 5, 7 it gives 5 Min. 07 Sek., while 1 or more adds hours
     * first. Among the limits, 3600 is 60*60 and 86400 is 24*3600. In the full set a value of 1
     * prints Sekunde and 0 or 5 print Sekunden; the short set takes its separator from {7}.
     */
    private static final Object[][] CONTENTS =
        {
            { "duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}" },
            { "duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}" },
            { "duration.format.pattern.long",
            ("{0,choice,0#{1,number,0} Min. {2,number,00} Sek.|1#{0,number,0} St.. {1,number,0} Min. {2,number,00} Sek.}") },
            { "long.duration.limits",
                new double[] { 0d, 60d, 3600d, 86400d, 2592000d, 31536000d } },
            { "long.duration.patterns.full",
                new String[] { "{6} {6,choice,0#Sekunden|1#Sekunde|1<Sekunden}",
                    "{5} {5,choice,0#Minuten|1#Minute|1<Minuten} und {6} {6,choice,0#Sekunden|1#Sekunde|1<Sekunden}",
                    "{4} {4,choice,0#Stunden|1#Stunde|1<Stunden}, {5} {5,choice,0#Minuten|1#Minute|1<Minuten} und {6} {6,choice,0#Sekunden|1#Sekunde|1<Sekunden}",
                    "{3,choice,1#{3} Tag|1<{3} Tage}", "{2,choice,1#{2} Monat|1<{2} Monate}",
                    "{1,choice,1#{1} Jahr|1<{1} Jahre}" } },
            { "long.duration.patterns.long",
                new String[] { "{6} {6,choice,0#Sek.|1#Sek.|1<Sek.}",
                    "{5} {5,choice,0#Min.|1#min.|1<Min.} {6} {6,choice,0#Sek.|1#Sek.|1<Sek.}",
                    "{4} {4,choice,0#Std.|1#Std.|1<Std.} {5} {5,choice,0#Min.|1#Min.|1<Min.} {6} {6,choice,0#Sek.|1#Sek.|1<Sek.}",
                    "{3,choice,1#{3} Tag|1<{3} Tage}", "{2,choice,1#{2} Monat|1<{2} Monate}",
                    "{1,choice,1#{1} Jahr|1<{1} Jahre}" } },
            { "long.duration.patterns.medium",
                new String[] { "0Min.", "{5}Min.", "{4}Std. {5}Min.", "{4}Std. {5}Min.", "{4}Std. {5}Min.",
                    "{4}Std. {5}Min." } },
            { "long.duration.patterns.short",
                new String[] { "{5,number,00}{7}{6,number,00}", "{5,number,00}{7}{6,number,00}",
                    "{4,number,0}{7}{5,number,00}{7}{6,number,00}", "{3,choice,1#{3} Tag|1<{3} Tage}",
                    "{2,choice,1#{2} Monat|1<{2} Monate}", "{1,choice,1#{1} Jahr|1<{1} Jahre}" } }
        };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
