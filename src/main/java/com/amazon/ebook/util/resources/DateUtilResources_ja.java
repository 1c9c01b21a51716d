/*
 * Holds Japanese duration and relative-time message patterns in one static table. The short,
 * medium and long duration patterns take hours, minutes and seconds as arguments 0 to 2. The
 * long.duration entries pair six thresholds in seconds with pattern arrays of six entries each,
 * and interval.pattern selects its text on a unit keyword. Every instance of the bundle shares
 * that single array through getContents.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Language-specific formatting patterns for date/time formatting
 */
public class DateUtilResources_ja extends ListResourceBundle {

    /**
     * In duration.format.pattern.short, argument 3 is the separator, so hours 1, minutes 5,
     * seconds 7 with ":" give "1:05:07". The long pattern drops the hour part when argument 0 is
     * 0, so 0, 5, 7 give "5分 07秒". The limits are seconds: 60, 3600 = 60×60, 86400 = 24×3600,
     * 2592000 = 30×86400 and 31536000 = 365×86400. Each pattern array reads argument 6 (秒) through
     * argument 1 (年) in that order. The short array uses argument 7 as its separator, and the
     * first medium entry prints 0分 whatever the seconds are. In interval.pattern, argument 0 names
     * the unit and arguments 1 to 6 count years, months, weeks, days, hours and minutes, so day
     * with argument 4 = 1 gives 昨日.
     */
    private static final Object contents[][] = {
        // NOTE: These constants should not be changed at runtime.
        {"duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}"},
        {"duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}"},
        {"duration.format.pattern.long", "{0,choice,0#{1,plural,=0{{1,number,0}分} one{{1,number,0}分} other{{1,number,0}分}} {2,plural,=0{{2,number,00}秒} one{{2,number,00}秒} other{{2,number,00}秒}}|0<{0,plural,=0{} one{{0,number,0}時間} other{{0,number,0}時間}} {1,plural,=0{{1,number,0}分} one{{1,number,0}分} other{{1,number,0}分}} {2,plural,=0{{2,number,00}秒} one{{2,number,00}秒} other{{2,number,00}秒}}}"},
        {"long.duration.limits", new double []{ 0.0D, 60.0D, 3600.0D, 86400.0D, 2592000.0D, 31536000.0D }},
        {"long.duration.patterns.full", new java.lang.String [] { "{6,plural,=0{{6,number,integer}秒} one{{6,number,integer}秒} other{{6,number,integer}秒}}", "{5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}と{6,plural,=0{{6,number,integer}秒} one{{6,number,integer}秒} other{{6,number,integer}秒}}", "{4,plural,=0{{4,number,integer}時間} one{{4,number,integer}時間} other{{4,number,integer}時間}}, {5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}と{6,plural,=0{{6,number,integer}秒} one{{6,number,integer}秒} other{{6,number,integer}秒}}", "{3,plural,=0{{3,number,integer}日} one{{3,number,integer}日} other{{3,number,integer}日}}", "{2,plural,=0{{2,number,integer}ヶ月} one{{2,number,integer}ヶ月} other{{2,number,integer}ヶ月}}", "{1,plural,=0{{1,number,integer}年} one{{1,number,integer}年} other{{1,number,integer}年}}" }},
        {"long.duration.patterns.long", new java.lang.String [] { "{6,plural,=0{{6,number,integer}秒} one{{6,number,integer}秒} other{{6,number,integer}秒}}", "{5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}} {6,plural,=0{{6,number,integer}秒} one{{6,number,integer}秒} other{{6,number,integer}秒}}", "{4,plural,=0{{4,number,integer}時間} one{{4,number,integer}時間} other{{4,number,integer}時間}} {5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}} {6,plural,=0{{6,number,integer}秒} one{{6,number,integer}秒} other{{6,number,integer}秒}}", "{3,plural,=0{{3,number,integer}日} one{{3,number,integer}日} other{{3,number,integer}日}}", "{2,plural,=0{{2,number,integer}ヶ月} one{{2,number,integer}ヶ月} other{{2,number,integer}ヶ月}}", "{1,plural,=0{{1,number,integer}年} one{{1,number,integer}年} other{{1,number,integer}年}}" }},
        {"long.duration.patterns.medium", new java.lang.String [] { "{6,plural,=0{0分} one{0分} other{0分}}", "{5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}", "{4,plural,=0{{4,number,integer}時間} one{{4,number,integer}時間} other{{4,number,integer}時間}} {5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}", "{4,plural,=0{{4,number,integer}時間} one{{4,number,integer}時間} other{{4,number,integer}時間}} {5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}", "{4,plural,=0{{4,number,integer}時間} one{{4,number,integer}時間} other{{4,number,integer}時間}} {5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}", "{4,plural,=0{{4,number,integer}時間} one{{4,number,integer}時間} other{{4,number,integer}時間}} {5,plural,=0{{5,number,integer}分} one{{5,number,integer}分} other{{5,number,integer}分}}" }},
        {"long.duration.patterns.short", new java.lang.String [] { "{5,number,00}{7}{6,number,00}", "{5,number,00}{7}{6,number,00}", "{4,number,0}{7}{5,number,00}{7}{6,number,00}", "{3,plural,=0{{3,number,integer}日} one{{3,number,integer}日} other{{3,number,integer}日}}", "{2,plural,=0{{2,number,integer}ヶ月} one{{2,number,integer}ヶ月} other{{2,number,integer}ヶ月}}", "{1,plural,=0{{1,number,integer}年} one{{1,number,integer}年} other{{1,number,integer}年}}" }},
        {"interval.pattern", "{0,select,year {{1,plural,=0 {今年} one {{1,number,integer}年前} other {{1,number,integer}年前}}} month {{2,plural,=0 {今月} one {1ヶ月前} other {{2,number,integer}ヶ月前}}}  week {{3,plural,=0 {今週} one {1週間前} other {{3,number,integer}週間前}}} day {{4,plural,=0 {今日} =1 {昨日} other {{4,number,integer}日前}}} hour {{5,plural,=0 {最近} one {1時間前} other {{5,number,integer}時間前}}} minute {{6,plural,=0 {たった今} one {1分前} other {{6,number,integer}分前}}} now {たった今} other {最近}}"}
    };


    /**
     * Returns the static array itself, not a copy, and ListResourceBundle builds its key map from
     * it. Code that edits the returned rows changes what every lookup of this bundle sees.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
