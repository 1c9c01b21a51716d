/*
 * Supplies Russian display text and toolbar layout values for a reading-timer plugin as
 * key-to-value pairs held in tables inherited from KindleResourceBundle2. The constructor builds
 * the default table on every instance, creating format objects, a font and pixel-scaled insets at
 * construction time, and assigns empty arrays to the three resolution-specific tables. Values of
 * mixed types share one table, so each consumer must know which type its key holds.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Font;
import java.awt.Insets;

/**
 * Declares no fields or methods of its own; everything it provides is written in the constructor
 * into fields it inherits, and pixVal is also inherited.
 */
public class ReadingTimerResources_ru extends KindleResourceBundle2
{
    /**
     * Each construction allocates fresh tables and asks FontCache for the toolbar font, so these
     * values are only available after this constructor has run.
     */
    public ReadingTimerResources_ru()
    {
        CONTENTS_DEFAULT = new Object[][] {

                // Timer
                {
                    "timer.menu.on",
                    "Включить таймер чтения"
                },
                {
                    "timer.menu.off",
                    "Выключить таймер чтения"
                },
                {
                    "timer.ui.updating",
                    "Выполняется обновление..."
                },
                {
                    "timer.ui.gathering.timing.data",
                    "Определение скорости чтения..."
                },
                {
                    "timer.ui.gathering.timing.data.percent",
                    new MessageFormat("Определение скорости чтения ({0, number, percent})")
                },

                {
                    "timer.model.bookWordsReadSamples",
                    new Integer(600)
                },

                {
                    "timer.ui.unknownSectionLabel",
                    "раздел"
                },
                {
                    "timer.ui.pagenumber",
                    new String("Страница {0}")
                },
                {
                    "timer.ui.pagenumber.max",
                    new String("Страница {0} из {1}")
                },
                {
                    "timer.ui.location.max",
                    new String("Место {0} из {1}")
                },
                {
                    "timer.ui.location.max.accessible",
                    new String("Место {0} из {1}")
                },
                {
                    "timer.ui.timeLeft.section",
                    new MessageFormat(
                            "{0, plural,"
                                    + "=0 {Конец главы}"
                                    + " one {Время до конца главы: {1}}"
                                    + " few {Время до конца главы: {1}}"
                                    + " many {Время до конца главы: {1}}"
                                    + " other {Время до конца главы: {1}}}"
                    )
                },
                {
                    "timer.ui.timeLeft.book",
                    new MessageFormat(
                            "{0, plural,"
                                    + "=0 {Конец книги}"
                                    + " one {Время до конца книги: {1}}"
                                    + " few {Время до конца книги: {1}}"
                                    + " many {Время до конца книги: {1}}"
                                    + " other {Время до конца книги: {1}}}"
                    )
                },
                {
                    "timer.ui.goalStatus.label",
                    "{0,select,"
                            + "TimeLeftInGoal {"
                            + "{1, plural,"
                            + "=0 {Ты достиг(ла) цели!}"
                            + " one {{1,number,integer} мин до достижения цели чтения}"
                            + " other {{1,number,integer} мин до достижения цели чтения}"
                            + "}"
                            + "}"
                            + " GoalReached {Ты достиг(ла) цели!}"
                            + " other {"
                            + "{1, plural,=0{Ты достиг(ла) цели!} one{Дневная цель достигнута {1,number,integer} мин назад}"
                            + " other{Дневная цель достигнута {1,number,integer} мин назад}}"
                            + "}"
                            + "}"
                },
                {
                    "timer.ui.goalStatus.label.forChild",
                    "{0,select,"
                            + "TimeLeftInGoal {"
                            + "{1, plural,"
                            + "=0 {Ты достиг(ла) цели!}"
                            + " one {{1,number,integer} мин до достижения цели чтения}"
                            + " other {{1,number,integer} мин до достижения цели чтения}"
                            + "}"
                            + "}"
                            + " GoalReached {Ты достиг(ла) цели!}"
                            + " other {"
                            + "{1, plural,=0{Ты достиг(ла) цели!} one{Дневная цель достигнута {1,number,integer} мин назад}"
                            + " other{Дневная цель достигнута {1,number,integer} мин назад}}"
                            + "}"
                            + "}"
                },

                {
                    "timer.action.display.label.reset.timer",
                    "Сбросить таймер чтения"
                },
                {
                    "timer.action.display.label.reading.progress",
                    "Прогресс чтения"
                },
                {
                    "timer.dialog.title.reading.progress",
                    "Прогресс чтения"
                },
                {
                    "timer.action.display.label.percent.read",
                    "Место в книге"
                },
                {
                    "timer.action.display.label.pagenumber",
                    "Страница в книге"
                },
                {
                    "timer.action.display.label.time.book.complete",
                    "Время до конца книги"
                },
                {
                    "timer.action.display.label.time.chapter.complete",
                    "Время до конца главы"
                },
                {
                    "timer.action.display.label.none",
                    "Нет"
                },

                // Toolbar
                {
                    "toolbar.font",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)
                },
                {
                    "toolbar.time.in.book.horizontal.alignment",
                    new Integer(2)
                },
                {
                    "toolbar.time.in.chapter.horizontal.alignment",
                    new Integer(4)
                },
                {
                    "toolbar.time.in.training.horizontal.alignment",
                    new Integer(0)
                },
                {
                    "toolbar.insets",
                    new Insets(pixVal(2.04f), pixVal(13.58f), pixVal(2.04f), pixVal(13.58f))
                },
                {
                    "toolbar.height", new Integer(pixVal(13.58f))
                }

        };

        // No resolution-specific overrides
        CONTENTS_600x800_167 = new Object[][] {};
        // These tables, like the 600x800 one, are given zero-row arrays rather than being left
        // unassigned, so after construction every resolution field holds a table with no entries.
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
