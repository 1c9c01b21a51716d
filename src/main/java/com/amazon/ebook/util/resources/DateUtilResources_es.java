/*
 * Spanish resource bundle holding the patterns used to format durations: clock-style short, medium
 * and long patterns, plus a table of thresholds in seconds with four arrays of per-range patterns.
 * ListResourceBundle serves lookups from the table that getContents returns.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * duration.format.pattern.short puts {3} as the separator between three numbers, the last two
 * padded to two digits, so 1, 5, 7 with ":" gives "1:05:07"; the medium form drops the last
 * number, giving "1:05".
 */
public class DateUtilResources_es extends ListResourceBundle {

  /**
   * The limits are seconds: 0, 60, 3600, 86400, 2592000 and 31536000, computed in int arithmetic,
   * which the largest fits. Each long.duration.patterns array has six entries, index-aligned with
   * the six limits, and reads {1} years through {6} seconds, with {7} as separator in the short
   * form. Choice parts pick a word by count: {6} = 1 gives "1 segundo", {6} = 0 or 5 gives
   * "segundos". In duration.format.pattern.long, {0} = 0 with {1} = 5, {2} = 7 yields "5 min. 07
   * seg.", while {0} >= 1 adds hours.
   */
  private static final Object[][] CONTENTS =
      new Object[][] {
          // Duration format patterns.
          { "duration.format.pattern.short",
              "{0,number,##0}{3}{1,number,00}{3}{2,number,00}" }, //$NON-NLS-1$
          { "duration.format.pattern.medium",
              "{0,number,##0}{3}{1,number,00}" }, //$NON-NLS-1$
          { "duration.format.pattern.long",
               "{0,choice,0#{1,number,0} min. {2,number,00} seg.|1#{0,number,0} hr. {1,number,0} min. {2,number,00} seg.}" },
          {
              "long.duration.limits",
              new double[] {
                  0, // min
                  60, // [min]
                  60 * 60, // [hour]
                  24 * 60 * 60, // [day]
                  30 * 24 * 60 * 60, // [month]
                  365 * 24 * 60 * 60
              } // [year]
          },

          // One pattern per duration limit: seconds, minutes, hours, days, months, years.
          {
              "long.duration.patterns.full",
              new String[] {
                  "{6} {6,choice,0#segundos|1#segundo|1<segundos}", // second(s)
                  "{5} {5,choice,0#minutos|1#minuto|1<minutos} y " + // minute(s)
                          "{6} {6,choice,0#segundos|1#segundo|1<segundos}", // second(s)
                  "{4} {4,choice,0#horas|1#hora|1<horas}, " + // hour(s)
                          "{5} {5,choice,0#minutos|1#minuto|1<minutos}, y " + // minute(s)
                          "{6} {6,choice,0#segundos|1#segundo|1<segundos}", // second(s)
                  "{3,choice,1#{3} d\u00eda|1<{3} d\u00edas}", // day(s)
                  "{2,choice,1#{2} mes|1<{2} meses}", // month(s)
                  "{1,choice,1#{1} a\u00f1o|1<{1} a\u00f1os}"
              } // year(s)
          },
          {
              "long.duration.patterns.long",
              new String[] {
                  "{6} {6,choice,0#segs.|1#seg.|1<seg.}", // second(s)
                  "{5} {5,choice,0#mins.|1#min.|1<mins.} " + // minute(s)
                          "{6} {6,choice,0#seg.|1#seg.|1<seg.}", // second(s)
                  "{4} {4,choice,0#h.|1#h.|1<h.} " + // hour(s)
                          "{5} {5,choice,0#min.|1#min.|1<min.} " + // minute(s)
                          "{6} {6,choice,0#seg.|1#seg.|1<seg.}", // second(s)
                  "{3,choice,1#{3} d\u00eda|1<{3} d\u00edas}", // day(s)
                  "{2,choice,1#{2} meses|1<{2} meses}", // month(s)
                  "{1,choice,1#{1} a\u00f1o|1<{1} a\u00f1os}" }
          }, // year(s)
          {
              "long.duration.patterns.medium",
              new String[] {
                  "0min.",
                  "{5}min.",
                  "{4}h {5}min.",
                  "{4}h {5}min.",
                  "{4}h {5}min.",
                  "{4}h {5}min."
              }
          },
          {
              "long.duration.patterns.short",
              new String[] {
                  "{5,number,00}{7}{6,number,00}",
                  "{5,number,00}{7}{6,number,00}",
                  "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
                  "{3,choice,1#{3} d\u00eda|1<{3} d\u00edas}",
                  "{2,choice,1#{2} mes|1<{2} meses}",
                  "{1,choice,1#{1} a\u00f1o|1<{1} a\u00f1os}"
              }
          } };

  /**
   * Returns the static table directly, without building a copy.
   */
  protected Object[][] getContents() {
    return CONTENTS;
  }
}
