/*
 * Supplies Simplified Chinese message patterns for formatting durations and relative times, as a
 * ListResourceBundle whose getContents returns one static key/value table. Three single patterns
 * cover clock-style durations. Four parallel arrays of long-duration patterns are lined up against
 * one array of start points in seconds. One select pattern says how long ago something happened.
 * The plural and select clauses follow ICU message syntax, and java.text.MessageFormat has no
 * plural or select format type, so whatever formats these values must understand that syntax. Each
 * long-duration array holds six patterns, one per limit, and the lengths must stay equal for an
 * index to mean the same thing in every array.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Provides Simplified Chinese locale support for date/time calculations and 
 * formatting.
 *
 */
public class DateUtilResources_zh extends ListResourceBundle {

    /**
     * <code>duration.format.pattern.short</code>
     * is the short format pattern for durations.
     */
    private static final String DURATION_FORMAT_PATTERN_SHORT = "{0,number,##0}{3}{1,number,00}{3}{2,number,00}";

    /**
     * <code>duration.format.pattern.medium</code>
     * is the medium format pattern for durations.
     */
    private static final String DURATION_FORMAT_PATTERN_MEDIUM = "{0,number,##0}{3}{1,number,00}";

    /**
     * <code>duration.format.pattern.long</code>
     * is the long format pattern for durations.
     * Arguments are: [0] --> hours, [1] --> minutes, [2] --> seconds
     */
    private static final String DURATION_FORMAT_PATTERN_LONG =
        "{0,choice,0#{1,plural," +
                "=0{{1,number,0} 分钟} " +
                "one{{1,number,0} 分钟} " +
                "other{{1,number,0} 分钟}} " +
                "{2,plural," +
                "=0{{2,number,00} 秒} " +
                "one{{2,number,00} 秒} " +
                "other{{2,number,00} 秒}}|" +
         "0<{0,plural," +
                "=0{} " +
                "one{{0,number,0} 小时} " +
                "other{{0,number,0} 小时}} " +
                "{1,plural," +
                    "=0{{1,number,0} 分钟} " +
                    "one{{1,number,0} 分钟} " +
                    "other{{1,number,0} 分钟}} " +
                "{2,plural," +
                    "=0{{2,number,00} 秒} " +
                    "one{{2,number,00} 秒} " +
                    "other{{2,number,00} 秒}}}";

    /**
     * <code>long.duration.limits</code> is array of start points that values in 
     * the <code>long.duration.patterns</code> arrays apply to. This array must 
     * be sorted by increasing values.
     */
    private static final double[] LONG_DURATION_LIMITS = { 0, 60, 60 * 60, 60 * 60 * 24, 60 * 60 * 24 * 30, 60 * 60 * 24 * 365 };

    /**
     * <code>long.duration.patterns.full</code> are the patterns used to format long durations 
     * into a fairly full format, one pattern per entry of <code>long.duration.limits</code>.
     */
    private static final String[] LONG_DURATION_PATTERNS_FULL = new String[]{
        "{6,plural," +
              "=0{{6,number,integer} 秒} " +
              "one{{6,number,integer} 秒} " +
              "other{{6,number,integer} 秒}}",
        "{5,plural," +
              "=0{{5,number,integer} 分钟} " +
              "one{{5,number,integer} 分钟} " +
              "other{{5,number,integer} 分钟}} " +
          "{6,plural," +
               "=0{{6,number,integer} 秒} " +
               "one{{6,number,integer} 秒} " +
               "other{{6,number,integer} 秒}}",
        "{4,plural," +
              "=0{{4,number,integer} 小时} " +
              "one{{4,number,integer} 小时} " +
              "other{{4,number,integer} 小时}}, " +
          "{5,plural," +
              "=0{{5,number,integer} 分钟} " +
              "one{{5,number,integer} 分钟} " +
              "other{{5,number,integer} 分钟}} " +
          "{6,plural," +
              "=0{{6,number,integer} 秒} " +
              "one{{6,number,integer} 秒} " +
              "other{{6,number,integer} 秒}}",
        "{3,plural," +
              "=0{{3,number,integer} 天} " +
              "one{{3,number,integer} 天} " +
              "other{{3,number,integer} 天}}",
        "{2,plural," +
              "=0{{2,number,integer} 月} " +
              "one{{2,number,integer} 月} " +
              "other{{2,number,integer} 月}}",
        "{1,plural," +
              "=0{{1,number,integer} 年} " +
              "one{{1,number,integer} 年} " +
              "other{{1,number,integer} 年}}",
    };

    /**
     * <code>long.duration.patterns.long</code> are the patterns used to format long durations 
     * into a long format, one pattern per entry of <code>long.duration.limits</code>.
     */
    private static final String[] LONG_DURATION_PATTERNS_LONG = new String[]{
        "{6,plural," +
              "=0{{6,number,integer} 秒} " +
              "one{{6,number,integer} 秒} " +
              "other{{6,number,integer} 秒}}",
        "{5,plural," +
              "=0{{5,number,integer} 分钟} " +
              "one{{5,number,integer} 分钟} " +
              "other{{5,number,integer} 分钟}} " +
          "{6,plural," +
               "=0{{6,number,integer} 秒} " +
               "one{{6,number,integer} 秒} " +
               "other{{6,number,integer} 秒}}",
        "{4,plural," +
              "=0{{4,number,integer} 小时} " +
              "one{{4,number,integer} 小时} " +
              "other{{4,number,integer} 小时}} " +
          "{5,plural," +
              "=0{{5,number,integer} 分钟} " +
              "one{{5,number,integer} 分钟} " +
              "other{{5,number,integer} 分钟}} " +
          "{6,plural," +
              "=0{{6,number,integer} 秒} " +
              "one{{6,number,integer} 秒} " +
              "other{{6,number,integer} 秒}}",
        "{3,plural," +
              "=0{{3,number,integer} 天} " +
              "one{{3,number,integer} 天} " +
              "other{{3,number,integer} 天}}",
        "{2,plural," +
              "=0{{2,number,integer} 月} " +
              "one{{2,number,integer} 月} " +
              "other{{2,number,integer} 月}}",
        "{1,plural," +
              "=0{{1,number,integer} 年} " +
              "one{{1,number,integer} 年} " +
              "other{{1,number,integer} 年}}",
    };

    /**
     * <code>long.duration.patterns.medium</code> are the patterns used to format long durations 
     * into a medium format, one pattern per entry of <code>long.duration.limits</code>.
     */
    private static final String[] LONG_DURATION_PATTERNS_MEDIUM = new String[]{
        "{6,plural,=0{0分} one{0分} other{0分}}",
        "{5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}",
        "{4,plural,=0{{4,number,integer}小时} one{{4,number,integer}小时} other{{4,number,integer}小时}} " +
        "{5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}",
        
        "{4,plural,=0{{4,number,integer}小时} one{{4,number,integer}小时} other{{4,number,integer}小时}} " +
        "{5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}",
        
        "{4,plural,=0{{4,number,integer}小时} one{{4,number,integer}小时} other{{4,number,integer}小时}} " +
        "{5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}",
        
        "{4,plural,=0{{4,number,integer}小时} one{{4,number,integer}小时} other{{4,number,integer}小时}} " +
        "{5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}",
    };

    /**
     * <code>long.duration.patterns.short</code> are the abbreviated patterns use to format
     * long durations into a short format, one pattern per entry of <code>long.duration.limits</code>.
     */
    private static final String[] LONG_DURATION_PATTERNS_SHORT = new String[] {
        "{5,number,00}{7}{6,number,00}",
        "{5,number,00}{7}{6,number,00}",
        "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
        
        "{3,plural,=0{{3,number,integer} 天} one{{3,number,integer} 天} other{{3,number,integer} 天}}",
        
        "{2,plural,=0{{2,number,integer} 月} one{{2,number,integer} 月} other{{2,number,integer} 月}}",
        
        "{1,plural,=0{{1,number,integer} 年} one{{1,number,integer} 年} other{{1,number,integer} 年}}",
    };

    /**
     * <code>interval.pattern</code> is the pattern used to describe how long ago something happened.
     * Arguments are: [0] --> time unit type, [1] --> years, [2] --> months, [3] --> weeks, [4] --> days
     * [5] --> hours, [6] --> minutes.
     */
    private static final String PRETTY_DURATION_PATTERN =
        "{0,select,year {" +
            "{1,plural,=0 {今年} =1 {一年前} other { {1,number,integer} 年前}}" +
        "} month {" +
            "{2,plural,=0 {本月} one {一个月前} other { {2,number,integer} 个月前}}" +
        "} " +
        " week {" +
            "{3,plural,=0 {本周} one {一周前} other { {3,number,integer} 周前}}" +
        "} day {" +
            "{4,plural,=0 {今天} one {昨天} other { {4,number,integer} 天前}}" +
        "} hour {" +
            "{5,plural,=0 {刚刚} one { 1 小时前} other { {5,number,integer} 小时前}}" + 
        "} minute {" +
            "{6,plural,=0 {刚刚} one { 1 分钟前} other { {6,number,integer} 分钟前}}" +
        "} now {" +
            "刚刚" +
        "} other {" +
            "最近" +
        "}}";


    /**
     * Maps each bundle key to its value: strings for the duration and interval patterns, a
     * double[] of start points in seconds, and String[] arrays for the long-duration styles. The
     * start points are 0, 60, 3600, 86400, 2592000 (thirty days) and 31536000 (365 days). In the
     * pattern arrays, argument 1 carries years, 2 months, 3 days, 4 hours, 5 minutes and 6
     * seconds, and the short style places argument 7 between its two-digit fields. Going by the
     * limits comment, 5400 seconds starts at 3600, which is index 2, so the full style prints
     * hours, minutes and seconds for it.
     */
    private static final Object[][] CONTENTS = {
        {"duration.format.pattern.short", DURATION_FORMAT_PATTERN_SHORT},
        {"duration.format.pattern.medium", DURATION_FORMAT_PATTERN_MEDIUM},
        {"duration.format.pattern.long", DURATION_FORMAT_PATTERN_LONG},

        {"long.duration.limits", LONG_DURATION_LIMITS},
        {"long.duration.patterns.full", LONG_DURATION_PATTERNS_FULL},
        {"long.duration.patterns.long", LONG_DURATION_PATTERNS_LONG},
        {"long.duration.patterns.medium", LONG_DURATION_PATTERNS_MEDIUM},
        {"long.duration.patterns.short", LONG_DURATION_PATTERNS_SHORT},
        
        {"interval.pattern", PRETTY_DURATION_PATTERN},
    };

    /**
     * ListResourceBundle calls this to build its key lookup. In duration.format.pattern.long, the
     * outer choice tests argument 0, the hours. A value of 0, or any negative value, selects the
     * first branch, which prints only minutes and seconds. Any larger value takes the 0< branch,
     * which adds hours. For 0 h 5 min 7 s the result is "5 分钟 07 秒". For 1 h 0 min 7 s it is "1 小时
     * 0 分钟 07 秒", because minutes use the 0 number pattern while seconds use 00. In the short
     * long-duration style, 5 minutes and 7 seconds print as 05, then argument 7, then 07.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the same static table on every call, so all lookups share these arrays. In
        // interval.pattern, argument 0 names the unit and picks one branch. That branch's count
        // argument then chooses between an exact-zero phrase, a phrase for one, and a numbered
        // phrase. For example, unit "day" with argument 4 equal to 1 gives "昨天", and with 3 it
        // gives " 3 天前", including the leading space. Any unit string other than the seven listed
        // falls to "最近".
        return CONTENTS;
    }

}
