/*
 * Supplies the Russian-language text, message patterns, numbers and toolbar layout values that the
 * reading timer looks up by key. All entries are set once in the constructor by filling key/value
 * tables that the bundle class inherits from KindleResourceBundle. Values are of mixed types
 * (strings, MessageFormat objects, Integers, a Font and Insets), so each caller must cast a
 * looked-up value to the type stored under that key.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Insets;

public class ReadingTimerResources_ru extends KindleResourceBundle {
    public ReadingTimerResources_ru() {
        // Each row is a key followed by its value. Both "timer.ui.timeLeft" patterns use argument
        // 0 as a plural selector, where exactly 0 yields the end-of-chapter or end-of-book text
        // and any other count shows argument 1 as the remaining time. Their few and many branches
        // repeat the one/other text to cover the Russian plural categories.
        CONTENTS_DEFAULT = new Object[][] {
            { "timer.menu.on", "Включить таймер чтения" },
            { "timer.menu.off", "Выключить таймер чтения" },
            { "timer.ui.updating", "Выполняется обновление..." },
            { "timer.ui.gathering.timing.data", "Определение скорости чтения..." },
            { "timer.ui.gathering.timing.data.percent", new MessageFormat("Определение скорости чтения ({0, number, percent})") },
            { "timer.model.bookWordsReadSamples", new Integer(600) },
            { "timer.ui.unknownSectionLabel", "раздел" },
            { "timer.ui.pagenumber", new String("Страница {0}") },
            { "timer.ui.pagenumber.max", new String("Страница {0} из {1}") },
            { "timer.ui.location.max", new String("Место {0} из {1}") },
            { "timer.ui.location.max.accessible", new String("Место {0} из {1}") },
            { "timer.ui.timeLeft.section", new MessageFormat("{0, plural,=0 {Конец главы} one {Время до конца главы: {1}} few {Время до конца главы: {1}} many {Время до конца главы: {1}} other {Время до конца главы: {1}}}") },
            { "timer.ui.timeLeft.book", new MessageFormat("{0, plural,=0 {Конец книги} one {Время до конца книги: {1}} few {Время до конца книги: {1}} many {Время до конца книги: {1}} other {Время до конца книги: {1}}}") },
            { "timer.ui.goalStatus.label", "{0," + 
                                           "select," + 
                                           "TimeLeftInGoal {" + 
                                           "{1, plural," + 
                                           "=0 {Ты достиг(ла) цели!}" + 
                                           " one {{1,number,integer} мин до достижения цели чтения}" + 
                                           " other {{1,number,integer} мин до достижения цели чтения}}}" + 
                                           " GoalReached" + 
                                           " {Ты достиг(ла) цели!}" + 
                                           " other {{1, plural," + 
                                           "=0{Ты достиг(ла) цели!}" + 
                                           " one{Ежедневная цель достигнута {1,number,integer} мин назад}" + 
                                           " other{Ежедневная цель достигнута {1,number,integer} мин назад}}}" + 
                                           "}" },
            { "timer.action.display.label.reset.timer", "Сбросить таймер чтения" },
            { "timer.action.display.label.reading.progress", "Прогресс чтения" },
            { "timer.dialog.title.reading.progress", "Прогресс чтения" },
            { "timer.action.display.label.percent.read", "Место в книге" },
            { "timer.action.display.label.pagenumber", "Страница в книге" },
            { "timer.action.display.label.time.book.complete", "Время до конца книги" },
            { "timer.action.display.label.time.chapter.complete", "Время до конца главы" },
            { "timer.action.display.label.none", "Нет" },
            { "toolbar.font", FontCache.aUq().p("dialog", Font.PLAIN, 6) },
            { "toolbar.time.in.book.horizontal.alignment", new Integer(2) },
            { "toolbar.time.in.chapter.horizontal.alignment", new Integer(4) },
            { "toolbar.time.in.training.horizontal.alignment", new Integer(0) },
            { "toolbar.insets", new Insets(pixVal(2.04f),pixVal(13.58f),pixVal(2.04f),pixVal(13.58f)) },
            { "toolbar.height", new Integer(pixVal(13.58f)) }
        };

        // The three resolution-specific tables are given zero rows here, so every key for this
        // locale is defined only in the default table above.
        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
