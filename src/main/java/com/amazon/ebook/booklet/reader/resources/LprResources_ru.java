/*
 * Supplies Russian texts and date and time formatters for the reader's last-read-page sync dialogs
 * as a ListResourceBundle. getContents returns the single static table, so every lookup shares the
 * same row objects. That includes the two DateFormat instances, which are created once when the
 * class is initialized. The message strings use ICU MessageFormat select syntax. Argument 0
 * chooses between an mrpr wording and an other wording, and the location and page messages nest a
 * second select on argument 5 inside it.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

public class LprResources_ru extends ListResourceBundle
{
  /**
   * Rows must stay key/value pairs. The two format keys hold DateFormat objects rather than
   * Strings, so callers must fetch them with getObject, because getString would throw
   * ClassCastException. Example for the page message: with argument 0 equal to mrpr and argument 5
   * equal to today, the result is "Вы находитесь на странице {1}. Недавно прочитанная страница —
   * {2} на "{3}" сегодня в {4}. Перейти на страницу {2}?". Any argument 5 other than yesterday or
   * today takes the other branch, which puts {6} where the day word would go.
   */
  static final Object[][] CONTENTS_DEFAULT = {
  // LOCALIZE THIS
  { "dialog.close.button.label", "ЗАКРЫТЬ" },

  { "dialog.no.annotation.backup.title",
      "Не удается синхронизировать" },

  { "dialog.no.annotation.backup.message",
      "{0,select,mrpr{Для синхронизации недавно прочитанной страницы должны быть включены резервные копии примечаний.} "
          + "other{Для синхронизации последней прочитаной страницы должны быть включены резервные копии примечаний.}}"
          + "В меню домашнего экрана перейдите в «Настройки», выберите «Параметры чтения», затем «Резервные копии примечаний»." },

  { "dialog.perform.sync.title",
      "{0,select,mrpr{Недавно прочитанная страница} other{Последняя прочитанная страница}}" },

  { "dialog.perform.sync.waiting",
      "{0,select,mrpr{Получение недавно прочитанной страницы...} "
          + "other{Получение последней прочитанной страницы...}}" },

  { "dialog.no.perform.sync.title",
      "Результаты синхронизации" },

  { "dialog.no.perform.empty.message",
      "{0,select,mrpr{Не удается загрузить недавно прочитанное место.} "
          + "other{Не удается загрузить последнее прочитанное место.}} "
          + "Если вы открыли эту книгу впервые, устройство обновит место "
          + "после того, как вы закроете книгу или устройство "
          + "перейдет в спящий режим." },

  { "dialog.sync.time.format", DateFormat.getTimeInstance(DateFormat.SHORT) },

  { "dialog.sync.date.format", DateFormat.getDateInstance(DateFormat.LONG) },

  { "dialog.no.perform.sync.message",
      "{0,select,mrpr{Вы находитесь на недавно прочитанной странице.} "
          + "other{Вы находитесь на последней прочитанной странице.}}" },

  { "dialog.perform.sync.message.location",
      "Вы находитесь в месте {1}. "
          + "{5,select,yesterday{{0,select,mrpr{Недавно прочитанное место — {2} на \"{3}\" вчера в {4}.} "
          + "other{Последнее прочитанное место — {2} на \"{3}\" вчера в {4}.}}} "
          + "today{{0,select,mrpr{Недавно прочитанное место — {2} на \"{3}\" сегодня в {4}.} "
          + "other{Последнее прочитанное место — {2} на \"{3}\" сегодня в {4}.}}} "
          + "other{{0,select,mrpr{Недавно прочитанное место — {2} на \"{3}\" {6} в {4}.} "
          + "other{Последнее прочитанное место\u00a0— {2} на \"{3}\" {6} в {4}.}}}} "
          + "Перейти к месту {2}?" },

  { "dialog.perform.sync.message.page",
      "Вы находитесь на странице {1}. "
          + "{5,select,yesterday{{0,select,mrpr{Недавно прочитанная страница — {2} на \"{3}\" вчера в {4}.} "
          + "other{Последняя прочитанная страница — {2} на \"{3}\" вчера в {4}.}}} "
          + "today{{0,select,mrpr{Недавно прочитанная страница — {2} на \"{3}\" сегодня в {4}.} "
          + "other{Последняя прочитанная страница — {2} на \"{3}\" сегодня в {4}.}}} "
          + "other{{0,select,mrpr{Недавно прочитанная страница — {2} на \"{3}\" {6} в {4}.} "
          + "other{Последняя прочитанная страница — {2} на \"{3}\" {6} в {4}.}}}} "
          + "Перейти на страницу {2}?" },

  { "dialog.perform.sync.message.nodevice.location",
      "Вы находитесь в месте {1}. "
          + "{0,select,mrpr{Недавно прочитанное вами место — {2}.} "
          + "other{Последнее прочитанное вами место — {2}.}} "
          + "Перейти к месту {2}?" },

  { "dialog.perform.sync.message.nodevice.page",
      "Вы находитесь на странице {1}. "
          + "{0,select,mrpr{Недавно прочитанная вами страница — {2}.} "
          + "other{Последняя прочитанная вами страница — {2}.}} "
          + "Перейти на страницу {2}?" }
  // LOCALIZE THIS
  };

  /*
   * (non-Javadoc)
   * 
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared array itself. ListResourceBundle reads it into its lookup map when the
    // first key is requested, and it throws NullPointerException if any key or value is null.
    return CONTENTS_DEFAULT;
  }
}
