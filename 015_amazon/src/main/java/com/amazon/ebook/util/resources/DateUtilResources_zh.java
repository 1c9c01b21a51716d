/*
 * Supplies Chinese-locale duration formatting text as a ListResourceBundle. A static initializer
 * builds eight key/value rows once, and getContents hands that same array to ResourceBundle, which
 * looks values up by key. Three keys hold single MessageFormat patterns and one holds a double
 * array of six ascending limits. Four keys hold six-entry pattern arrays whose arguments run from
 * 1 to 7.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class DateUtilResources_zh
  extends ListResourceBundle
{
  private static final Object[][] CONTENTS;
  
  static
  {
    // Exactly eight rows are allocated, so adding a key means growing this size and filling the
    // new slot; a slot left unfilled stays null.
    Object[][] contents = new Object[8][];
    Object[] durationShort = new Object[2];
    durationShort[0] = "duration.format.pattern.short";
    // Argument 3 is the separator, so arguments 1, 5, 7 and ":" give 1:05:07. The ##0 format
    // prints argument 0 without padding, while 00 pads the others to two digits.
    durationShort[1] = "{0,number,##0}{3}{1,number,00}{3}{2,number,00}";
    contents[0] = durationShort;
    Object[] durationMedium = new Object[2];
    durationMedium[0] = "duration.format.pattern.medium";
    durationMedium[1] = "{0,number,##0}{3}{1,number,00}";
    contents[1] = durationMedium;
    Object[] durationLong = new Object[2];
    durationLong[0] = "duration.format.pattern.long";
    // ChoiceFormat takes the first branch when argument 0 is below 1, so a zero leaves argument 0
    // out entirely. Any value of 1 or more takes the second branch, which prints all three
    // arguments.
    durationLong[1] = "{0,choice,0#{1,number,0}\u5206\u949f{2,number,00}\u79d2|1#{0,number,0}\u5c0f\u65f6{1,number,0}\u5206\u949f{2,number,00}\u79d2}";
    contents[2] = durationLong;
    Object[] limits = new Object[2];
    limits[0] = "long.duration.limits";
    // Each of the four pattern arrays below also has six entries, the same count as this array.
    limits[1] = new double[] { 0.0D, 60.0D, 3600.0D, 86400.0D, 2592000.0D, 31536000.0D };
    contents[3] = limits;
    Object[] fullPatterns = new Object[2];
    fullPatterns[0] = "long.duration.patterns.full";
    // Each choice here has the same text in every branch, so the branch taken never changes the
    // output. A value of argument 3, 2 or 1 below 1 still falls into the first branch.
    fullPatterns[1] = new String[] { "{6} {6,choice,0#" + "\u79d2" + "|1#" + "\u79d2" + "|1<" + "\u79d2" + "}", "{5} {5,choice,0#" + "\u5206\u949f" + "|1#" + "\u5206\u949f" + "|1<" + "\u5206\u949f" + "} 和 {6} {6,choice,0#" + "\u79d2" + "|1#" + "\u79d2" + "|1<" + "\u79d2" + "}", "{4} {4,choice,0#" + "\u5c0f\u65f6" + "|1#" + "\u5c0f\u65f6" + "|1<" + "\u5c0f\u65f6" + "}, {5} {5,choice,0#" + "\u5206\u949f" + "|1#" + "\u5206\u949f" + "|1<" + "\u5206\u949f" + "}, 和 {6} {6,choice,0#" + "\u79d2" + "|1#" + "\u79d2" + "|1<" + "\u79d2" + "}", "{3,choice,1#" + "{3} \u5929" + "|1<" + "{3} \u5929" + "}", "{2,choice,1#" + "{2} \u6708" + "|1<" + "{2} \u6708" + "}", "{1,choice,1#" + "{1} \u5e74" + "|1<" + "{1} \u5e74" + "}" };
    contents[4] = fullPatterns;
    Object[] longPatterns = new Object[2];
    longPatterns[0] = "long.duration.patterns.long";
    longPatterns[1] = new String[] { "{6} {6,choice,0#" + "\u79d2" + "|1#" + "\u79d2" + "|1<" + "\u79d2" + "}", "{5} {5,choice,0#" + "\u5206\u949f" + "|1#" + "\u5206\u949f" + "|1<" + "\u5206\u949f" + "} {6} {6,choice,0#" + "\u79d2" + "|1#" + "\u79d2" + "|1<" + "\u79d2" + "}", "{4} {4,choice,0#" + "\u5c0f\u65f6" + "|1#" + "\u5c0f\u65f6" + "|1<" + "\u5c0f\u65f6" + "} {5} {5,choice,0#" + "\u5206\u949f" + "|1#" + "\u5206\u949f" + "|1<" + "\u5206\u949f" + "} {6} {6,choice,0#" + "\u79d2" + "|1#" + "\u79d2" + "|1<" + "\u79d2" + "}", "{3,choice,1#" + "{3} \u5929" + "|1<" + "{3} \u5929" + "}", "{2,choice,1#" + "{2}" + "\u6708" + "|1<" + "{2} \u6708" + "}", "{1,choice,1#" + "{1} \u5e74" + "|1<" + "{1} \u5e74" + "}" };
    contents[5] = longPatterns;
    Object[] mediumPatterns = new Object[2];
    mediumPatterns[0] = "long.duration.patterns.medium";
    // The first pattern is fixed text with no argument. The last four patterns are identical and
    // show only arguments 4 and 5.
    mediumPatterns[1] = new String[] { "0" + "\u5206\u949f", "{5}" + "\u5206\u949f", "{4}" + "\u5c0f\u65f6" + " {5}" + "\u5206\u949f", "{4}" + "\u5c0f\u65f6" + " {5}" + "\u5206\u949f", "{4}" + "\u5c0f\u65f6" + " {5}" + "\u5206\u949f", "{4}" + "\u5c0f\u65f6" + " {5}" + "\u5206\u949f" };
    contents[6] = mediumPatterns;
    Object[] shortPatterns = new Object[2];
    shortPatterns[0] = "long.duration.patterns.short";
    // Argument 7 separates the numeric fields, as argument 3 does in the short pattern above.
    shortPatterns[1] = new String[] { "{5,number,00}{7}{6,number,00}", "{5,number,00}{7}{6,number,00}", "{4,number,0}{7}{5,number,00}{7}{6,number,00}", "{3,choice,1#" + "{3}" + "\u65e5" + "|1<" + "{3}" + "\u65e5" + "}", "{2,choice,1#" + "{2}" + "\u6708" + "|1<" + "{2}" + "\u6708" + "}", "{1,choice,1#" + "{1}" + "\u5e74" + "|1<" + "{1}" + "\u5e74" + "}" };
    contents[7] = shortPatterns;
    CONTENTS = contents;
  }
  
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
