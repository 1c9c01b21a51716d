/*
 * Supplies GB English duration and relative-time patterns as a ListResourceBundle backed by one
 * static table. Single-string entries format a duration split into numbered arguments, with {3} as
 * the separator in the short and medium forms. The long.duration.limits values are seconds: 60 is
 * a minute, 3600 an hour, 86400 a day, 2592000 is 30 × 86400 and 31536000 is 365 × 86400. Each
 * long.duration.patterns array has six entries, one per limit, and entry i names the unit of limit
 * i: entry 3 formats {3} as days, entry 5 formats {1} as years. The plural and select arguments
 * are not understood by java.text.MessageFormat, so these strings need a formatter with that
 * syntax.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * The bundle of key-value pairs containing the GB English resources for this
 * package
 * 
 */
public class DateUtilResources_en_GB extends ListResourceBundle {

  // English (GB) overrides
  private static final Object[][] contents = {
    {"duration.format.pattern.short",
      "{0,number,##0}{3}{1,number,00}{3}{2,number,00}"},
    {"duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}"},
    {"duration.format.pattern.long",
        "{0,choice,0#{1,plural,=0{{1,number,0} mins.} one{{1,number,0} min.} "
        + "other{{1,number,0} mins.}} {2,plural,=0{{2,number,00} secs.} one"
        + "{{2,number,00} sec.} other{{2,number,00} secs.}}|0<{0,plural,=0{} "
        + "one{{0,number,0} hr.} other{{0,number,0} hrs.}} {1,plural,=0"
        + "{{1,number,0} mins.} one{{1,number,0} min.} other{{1,number,0} "
        + "mins.}} {2,plural,=0{{2,number,00} secs.} one{{2,number,00} sec."
        + "} other{{2,number,00} secs.}}}"},
    {"long.duration.limits",
      new double[] { 0, /* seconds */
        60, /* minute */
        3600, /* hours */
        86400, /* day */
        2592000L, /* month */
        31536000L /* year */
    }},
    {"long.duration.patterns.full",
      new String[] { "{6,plural,=0{{6,number,integer} seconds} one{{6,number,"
          + "integer} second} other{{6,number,integer} seconds}}",
          "{5,plural,=0{{5,number,integer} minutes} one{{5,number,integer} "
          + "minute} other{{5,number,integer} minutes}} and {6,plural,=0"
          + "{{6,number,integer} seconds} one{{6,number,integer} second} other"
          + "{{6,number,integer} seconds}}",
          "{4,plural,=0{{4,number,integer} hours} one{{4,number,integer} hour} "
          + "other{{4,number,integer} hours}}, {5,plural,=0{{5,number,integer} "
          + "minutes} one{{5,number,integer} minute} other{{5,number,integer} "
          + "minutes}}, and {6,plural,=0{{6,number,integer} seconds} one"
          + "{{6,number,integer} second} other{{6,number,integer} seconds}}",
          "{3,plural,=0{{3,number,integer} days} one{{3,number,integer} day} "
          + "other{{3,number,integer} days}}",
          "{2,plural,=0{{2,number,integer} months} one{{2,number,integer} month} "
          + "other{{2,number,integer} months}}",
          "{1,plural,=0{{1,number,integer} years} one{{1,number,integer} year} "
          + "other{{1,number,integer} years}}" }},
    {"long.duration.patterns.long",
      new String[] { "{6,plural,=0{{6,number,integer} secs.} one{{6,number,"
          + "integer} sec.} other{{6,number,integer} secs.}}",
          "{5,plural,=0{{5,number,integer} mins.} one{{5,number,integer} min.} "
          + "other{{5,number,integer} mins.}} {6,plural,=0{{6,number,integer} "
          + "secs.} one{{6,number,integer} sec.} other{{6,number,integer} "
          + "secs.}}",
          "{4,plural,=0{{4,number,integer} hrs.} one{{4,number,integer} hr.} "
          + "other{{4,number,integer} hrs.}} {5,plural,=0{{5,number,integer} "
          + "mins.} one{{5,number,integer} min.} other{{5,number,integer} mins."
          + "}} {6,plural,=0{{6,number,integer} secs.} one{{6,number,integer} "
          + "sec.} other{{6,number,integer} secs.}}",
          "{3,plural,=0{{3,number,integer} days} one{{3,number,integer} day} "
          + "other{{3,number,integer} days}}",
          "{2,plural,=0{{2,number,integer} months} one{{2,number,integer} month} "
          + "other{{2,number,integer} months}}",
          "{1,plural,=0{{1,number,integer} years} one{{1,number,integer} year} "
          + "other{{1,number,integer} years}}" }},
    {"long.duration.patterns.medium",
      new String[] { "0 mins",
          "{5} {5,choice,0#mins|1#min|1<mins}",
          "{4} {4,choice,0#hrs|1#hr|1<hrs} {5} {5,choice,0#mins|1#min|1<mins}",
          "{4} {4,choice,0#hrs|1#hr|1<hrs} {5} {5,choice,0#mins|1#min|1<mins}",
          "{4} {4,choice,0#hrs|1#hr|1<hrs} {5} {5,choice,0#mins|1#min|1<mins}",
          "{4} {4,choice,0#hrs|1#hr|1<hrs} {5} {5,choice,0#mins|1#min|1<mins}" }},
    {"long.duration.patterns.short",
      new String[] { "{5,number,00}{7}{6,number,00}",
          "{5,number,00}{7}{6,number,00}",
          "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
          "{3,plural,=0{{3,number,integer} days} one{{3,number,integer} day} "
          + "other{{3,number,integer} days}}",
          "{2,plural,=0{{2,number,integer} months} one{{2,number,integer} month} "
          + "other{{2,number,integer} months}}",
          "{1,plural,=0{{1,number,integer} years} one{{1,number,integer} year} "
          + "other{{1,number,integer} years}}" }},
    {"interval.pattern",
        "{0,select,year {{1,plural,=0 {this year} one {{1,number,integer} year ago}"
        + " other {{1,number,integer} years ago}}} month {{2,plural,=0 {this month}"
        + " one {a month ago} other {{2,number,integer} months ago}}}"
        + "  week {{3,plural,=0 {this week} one {a week ago}"
        + " other {{3,number,integer} weeks ago}}} day {{4,plural,=0 {today}"
        + " one {yesterday} other {{4,number,integer} days ago}}}"
        + " hour {{5,plural,=0 {recently} one {an hour ago}"
        + " other {{5,number,integer} hours ago}}}"
        + " minute {{6,plural,=0 {just now} one {a minute ago}"
        + " other {{6,number,integer} minutes ago}}} now {just now}"
        + " other {recently}}" },
  };

  /*
   * (non-Javadoc)
   * 
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents() {
    // Returns the shared static table itself, so the double and String arrays reached through
    // getObject or getStringArray are the same instances for every caller and must not be
    // modified. Traced examples: in duration.format.pattern.long, {0}=0, {1}=1, {2}=5 takes the 0#
    // branch and gives "1 min. 05 secs." (seconds are padded to two digits), while {0}=2 takes the
    // 0< branch and gives "2 hrs. 1 min. 05 secs."; in interval.pattern, {0}="day" with {4}=1
    // gives "yesterday" and {4}=3 gives "3 days ago", {0}="now" gives "just now", and any unlisted
    // keyword falls to "recently".
    return contents;
  }

}
