/*
 * Supplies Russian patterns for formatting durations and relative times, as a ListResourceBundle
 * whose only content is the static RD table. The short and medium duration keys take hours,
 * minutes, seconds and a separator from the caller. The long key switches on the hour count: zero
 * or less prints only minutes and seconds, and anything above zero adds hours. The long.duration
 * keys pair six lower bounds in seconds with four six-entry pattern arrays, and interval.pattern
 * picks a relative phrase by the unit named in argument 0. Most patterns use the plural and select
 * argument types, which java.text.MessageFormat does not provide.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Argument numbers mean different things in each key group. The duration.format keys use 0 to 2
 * for hours, minutes and seconds, with 3 as the separator. The long.duration arrays use 1 for
 * years, 2 months, 3 days, 4 hours, 5 minutes, 6 seconds and 7 as the separator, and never read 0.
 * interval.pattern reads 1 years, 2 months, 3 weeks, 4 days, 5 hours and 6 minutes; an exact =0
 * match gives a present-tense phrase such as сегодня, and an unlisted unit falls to other, giving
 * недавно. For example, arguments 1, 5, 9 and ':' make the short pattern 1:05:09, because 00 pads
 * to two digits and ##0 does not.
 */
public class DateUtilResources_ru extends ListResourceBundle {

	/**
	 * Each long.duration pattern array has six entries, one for each bound in long.duration.limits
	 * at the same index (0, 60, 3600, 86400, 2592000 and 31536000 seconds). A 90-second duration
	 * lies between 60 and 3600, so index 1 applies, and the full pattern with argument 5 = 1 and
	 * argument 6 = 30 reads 1 минута и 30 секунд. Every plural branch of medium's entry 0 prints 0
	 * мин, and its entries 2 to 5 share one hours-and-minutes text, so medium never names days,
	 * months or years. Short is clock-style only for entries 0 to 2.
	 */
	private static final Object[][] RD = {
		// Format pattern for short durations of hours, minutes, and seconds; argument {3} is the separator.
        {"duration.format.pattern.short", "{0,number,##0}{3}{1,number,00}{3}{2,number,00}"},
		// Format pattern for medium durations of hours and minutes; argument {3} is the separator.
		{"duration.format.pattern.medium", "{0,number,##0}{3}{1,number,00}"},
		// Format pattern for long durations of hours, minutes, and seconds.
        {"duration.format.pattern.long", "{0,choice,0#"
                + "{1,plural,=0{{1,number,0} мин} one{{1,number,0} мин} few{{1,number,0} мин} many{{1,number,0} мин} other{{1,number,0} мин}} "
                + "{2,plural,=0{{2,number,00} с} one{{2,number,00} с} few{{2,number,00} с} many{{2,number,00} с} other{{2,number,00} с}}"
                + "|0<{0,plural,=0{} one{{0,number,0} ч} few{{0,number,0} ч} many{{0,number,0} ч} other{{0,number,0} ч}} "
                + "{1,plural,=0{{1,number,0} мин} one{{1,number,0} мин} few{{1,number,0} мин} many{{1,number,0} мин} other{{1,number,0} мин}} "
                + "{2,plural,=0{{2,number,00} с} one{{2,number,00} с} few{{2,number,00} с} many{{2,number,00} с} other{{2,number,00} с}}"
                + "}"},
        // Lower bounds in seconds for choosing a pattern from the long duration pattern arrays.
        { "long.duration.limits", new double[] {
            0, 60, 60 * 60, 24 * 60 * 60, 30 * 24 * 60 * 60, 365 * 24 * 60 * 60
        } },
        // Full unit names.
        { "long.duration.patterns.full", new String[] {
            "{6,plural,=0{{6,number,integer} секунд} one{{6,number,integer} секунда} few{{6,number,integer} секунды} many{{6,number,integer} секунд} other{{6,number,integer} секунд}}",
            "{5,plural,=0{{5,number,integer} минут} one{{5,number,integer} минута} few{{5,number,integer} минуты} many{{5,number,integer} минут} other{{5,number,integer} минут}} и {6,plural,=0{{6,number,integer} секунд} one{{6,number,integer} секунда} few{{6,number,integer} секунды} many{{6,number,integer} секунд} other{{6,number,integer} секунд}}",
            "{4,plural,=0{{4,number,integer} часов} one{{4,number,integer} час} few{{4,number,integer} часа} many{{4,number,integer} часов} other{{4,number,integer} часов}} {5,plural,=0{{5,number,integer} минут} one{{5,number,integer} минута} few{{5,number,integer} минуты} many{{5,number,integer} минут} other{{5,number,integer} минут}} и {6,plural,=0{{6,number,integer} секунд} one{{6,number,integer} секунда} few{{6,number,integer} секунды} many{{6,number,integer} секунд} other{{6,number,integer} секунд}}",
            "{3,plural,=0{{3,number,integer} дней} one{{3,number,integer} день} few{{3,number,integer} дня} many{{3,number,integer} дней} other{{3,number,integer} дней}}",
            "{2,plural,=0{{2,number,integer} месяцев} one{{2,number,integer} месяц} few{{2,number,integer} месяца} many{{2,number,integer} месяцев} other{{2,number,integer} месяцев}}",
            "{1,plural,=0{{1,number,integer} лет} one{{1,number,integer} год} few{{1,number,integer} года} many{{1,number,integer} лет} other{{1,number,integer} лет}}"
        }},
        // Abbreviated units for hours, minutes, and seconds.
        { "long.duration.patterns.long", new String[] {
            "{6,plural,=0{{6,number,integer} с} one{{6,number,integer} с} few{{6,number,integer} с} many{{6,number,integer} с} other{{6,number,integer} с}}",
            "{5,plural,=0{{5,number,integer} мин} one{{5,number,integer} мин} few{{5,number,integer} мин} many{{5,number,integer} мин} other{{5,number,integer} мин}} {6,plural,=0{{6,number,integer} с} one{{6,number,integer} с} few{{6,number,integer} с} many{{6,number,integer} с} other{{6,number,integer} с}}",
            "{4,plural,=0{{4,number,integer} ч} one{{4,number,integer} ч} few{{4,number,integer} ч} many{{4,number,integer} ч} other{{4,number,integer} ч}} {5,plural,=0{{5,number,integer} мин} one{{5,number,integer} мин} few{{5,number,integer} мин} many{{5,number,integer} мин} other{{5,number,integer} мин}} {6,plural,=0{{6,number,integer} с} one{{6,number,integer} с} few{{6,number,integer} с} many{{6,number,integer} с} other{{6,number,integer} с}}",
            "{3,plural,=0{{3,number,integer} дней} one{{3,number,integer} день} few{{3,number,integer} дня} many{{3,number,integer} дней} other{{3,number,integer} дней}}",
            "{2,plural,=0{{2,number,integer} месяцев} one{{2,number,integer} месяц} few{{2,number,integer} месяца} many{{2,number,integer} месяцев} other{{2,number,integer} месяцев}}",
            "{1,plural,=0{{1,number,integer} лет} one{{1,number,integer} год} few{{1,number,integer} года} many{{1,number,integer} лет} other{{1,number,integer} лет}}"
        }},
        // Hours and minutes only, with abbreviated units.
        { "long.duration.patterns.medium", new String[] {
            "{6,plural,=0{0 мин} one{0 мин} few{0 мин} many{0 мин} other{0 мин}}",
            "{5,plural,=0{{5,number,integer} мин} one{{5,number,integer} мин} few{{5,number,integer} мин} many{{5,number,integer} мин} other{{5,number,integer} мин}}",
            "{4,plural,=0{{4,number,integer} ч} one{{4,number,integer} ч} few{{4,number,integer} ч} many{{4,number,integer} ч} other{{4,number,integer} ч}} {5,plural,=0{{5,number,integer} мин} one{{5,number,integer} мин} few{{5,number,integer} мин} many{{5,number,integer} мин} other{{5,number,integer} мин}}",
            "{4,plural,=0{{4,number,integer} ч} one{{4,number,integer} ч} few{{4,number,integer} ч} many{{4,number,integer} ч} other{{4,number,integer} ч}} {5,plural,=0{{5,number,integer} мин} one{{5,number,integer} мин} few{{5,number,integer} мин} many{{5,number,integer} мин} other{{5,number,integer} мин}}",
            "{4,plural,=0{{4,number,integer} ч} one{{4,number,integer} ч} few{{4,number,integer} ч} many{{4,number,integer} ч} other{{4,number,integer} ч}} {5,plural,=0{{5,number,integer} мин} one{{5,number,integer} мин} few{{5,number,integer} мин} many{{5,number,integer} мин} other{{5,number,integer} мин}}",
            "{4,plural,=0{{4,number,integer} ч} one{{4,number,integer} ч} few{{4,number,integer} ч} many{{4,number,integer} ч} other{{4,number,integer} ч}} {5,plural,=0{{5,number,integer} мин} one{{5,number,integer} мин} few{{5,number,integer} мин} many{{5,number,integer} мин} other{{5,number,integer} мин}}"
        }},
        // Clock-style patterns for up to a day; argument {7} is the separator.
        { "long.duration.patterns.short", new String[] {
            "{5,number,00}{7}{6,number,00}",
            "{5,number,00}{7}{6,number,00}",
            "{4,number,0}{7}{5,number,00}{7}{6,number,00}",
            "{3,plural,=0{{3,number,integer} дней} one{{3,number,integer} день} few{{3,number,integer} дня} many{{3,number,integer} дней} other{{3,number,integer} дней}}",
            "{2,plural,=0{{2,number,integer} месяцев} one{{2,number,integer} месяц} few{{2,number,integer} месяца} many{{2,number,integer} месяцев} other{{2,number,integer} месяцев}}",
            "{1,plural,=0{{1,number,integer} лет} one{{1,number,integer} год} few{{1,number,integer} года} many{{1,number,integer} лет} other{{1,number,integer} лет}}"
        }},
        // Relative time phrases, selected by the unit given in argument {0}.
        { "interval.pattern", "{0,select,"
                + "year {{1,plural,=0 {в этом году} one {{1,number,integer} год назад} few {{1,number,integer} года назад} many {{1,number,integer} лет назад} other {{1,number,integer} лет назад}}} "
                + "month {{2,plural,=0 {в этом месяце} one {месяц назад} few {{2,number,integer} месяца назад} many {{2,number,integer} месяцев назад} other {{2,number,integer} месяцев назад}}} "
                + " "
                + "week {{3,plural,=0 {на этой неделе} one {неделю назад} few {{3,number,integer} недели назад} many {{3,number,integer} недель назад} other {{3,number,integer} недель назад}}} "
                + "day {{4,plural,=0 {сегодня} one {вчера} few {{4,number,integer} дня назад} many {{4,number,integer} дней назад} other {{4,number,integer} дней назад}}} "
                + "hour {{5,plural,=0 {недавно} one {час назад} few {{5,number,integer} часа назад} many {{5,number,integer} часов назад} other {{5,number,integer} часов назад}}} "
                + "minute {{6,plural,=0 {только что} one {минуту назад} few {{6,number,integer} минуты назад} many {{6,number,integer} минут назад} other {{6,number,integer} минут назад}}} "
                + "now {только что} other {недавно}}"}
	};

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents() {

        // Returns the same static RD array on every call, and ListResourceBundle builds its key
        // lookup from these key and value pairs.
        return RD;
    }

}
