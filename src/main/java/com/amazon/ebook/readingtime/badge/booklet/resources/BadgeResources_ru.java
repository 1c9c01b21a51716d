/*
 * Builds the Russian lookup tables for the reading badge, activity and progress screens: display
 * text, message patterns, fonts, colors, borders, sizes and badge and arrow images. All of the
 * work happens in the constructor. It fills CONTENTS_DEFAULT with every entry and sets the three
 * per-resolution tables to empty arrays. Border widths, dimensions, grid gaps and image sizes are
 * turned into whole pixel counts by pixVal while the table is built. Images are found on the
 * classpath through getClass().getResource, which returns null for a path that does not exist.
 */
package com.amazon.ebook.readingtime.badge.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Russian resource bundle for the reading badges, activity and progress screens. Every key here
 * has to match, character for character, the key the screens look up. Values are of mixed types
 * (strings, Integers, Fonts, Borders, Dimensions, Insets and images), so a replacement value must
 * keep the type the reader of that key casts it to. Some numbers are stored as strings (for
 * example "primary.font.size" is "6"), and those must stay strings.
 */
public class BadgeResources_ru extends KindleResourceBundle2
{
    /**
     * True only when the screen resolution is above 200. In a headless environment there is no
     * toolkit to ask, so 167 is used in its place, and 167 > 200 is false. A device that reports
     * 212 or 300 gives true, and one that reports 167 gives false. The value is computed once,
     * when the class is initialised.
     */
    private static final boolean                                       fxl = ((GraphicsEnvironment.isHeadless()) ?
            167 : Toolkit.getDefaultToolkit().getScreenResolution()) > 200;

    /**
     * All tables are filled in the constructor, not in static initialisers, because many entries
     * call this.getClass().getResource(...) and pixVal(...), and those need an instance. Each
     * construction builds new Font, Border, Dimension and image objects.
     */
    public BadgeResources_ru()
    {
      // Each row is a key followed by its value. Patterns use two syntaxes. The badge names use
      // choice: {0,choice,0#|2#(...)} prints nothing for 0 or 1 and "(3)" for 3, so a badge earned
      // once shows only its name. Other keys use ICU-style plural and select. Under Russian plural
      // rules 1 and 21 pick one, 3 picks few and 5 picks many, so
      // "progress.dashboard.booksread.name" shows ПРОЧИТАННЫЕ КНИГИ for 3. Argument indices such
      // as {1} or {6} must match the arguments the formatter is given. Select keys such as goalMet
      // must match the passed value exactly, or the other branch is used.
      CONTENTS_DEFAULT  = new Object[][]
      {
          { "vocab.chrome.title.name",                 "Значки" },
          { "badges.in.page",                          5 },
          { "crumb.header.string.books",               "Книги" },
          { "crumb.header.string.activity",            "Активность" },
          { "crumb.header.string.achievements",        "Награды" },
          { "crumb.header.string.achievements.forChild",        "Награды" },
          { "crumb.header.earned",                     "Заработано ({0,number,integer})" }, // Parameter: # of earned badges
          { "crumb.header.challenges",                 "Испытания ({0,number,integer})" }, // Parameter: # of badge challenges
          { "crumb.earned.index",                      0 },
          { "crumb.challenges.index",                  1 },
          { "badge.menu.action.reset.name",            "Сбросить значки" },
          { "badge.cell.challenge.color",              KindleColor.lightGray },
          { "badge.bookworm.percent",                  15 },
          { "badge.book.title.label.dialog.font",      FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
          { "badge.filter.header.font",                FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
          { "badge.filter.book.title.font",            FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
          { "badge.filter.book.author.font",           FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
          { "badge.achieved.date",                     "{0,date,medium}" },
          { "badge.label.title.font",                  FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
          { "badge.label.exp.font",                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
          { "badge.label.date.font",                   FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
          { "badge.expLabel.row.number",               3 },
          { "badge.name.ReadABookID",                   "Книга в копилку! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.BookWormID",                    "Я люблю читать! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.SuperBookWormID",               "Дальнее плавание {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.EliteBookWormID",               "Настоящий эрудит! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.OverAchieverID",                "Сверх ожидания! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.JustGettingStartedID",          "Попробуй догони! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.OnARollID",                     "Иду на рекорд! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.SeriousReaderID",               "Новый уровень! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.KiloPagesID",                   "Первая тысяча! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.Over9000ID",                    "Победитель марафона {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.ReadABookID.forChild",          "Книга в копилку! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.BookWormID.forChild",           "Я люблю читать! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.SuperBookWormID.forChild",      "Дальнее плавание {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.EliteBookWormID.forChild",      "Настоящий эрудит! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.OverAchieverID.forChild",       "Сверх ожидания! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.OnARollID.forChild",            "Иду на рекорд! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.KiloPagesID.forChild",          "Первая тысяча! {0,choice,0#|2#({0,number,integer})}" },
          { "badge.name.Over9000ID.forChild",           "Победитель марафона {0,choice,0#|2#({0,number,integer})}" },
          { "badge.pre.earn.helptext.ReadABookID" ,
              "Закончи книгу, чтобы получить эту награду." },
          { "badge.pre.earn.helptext.BookWormID" ,
              "Достигни своей ежедневной цели чтения.\n"
              + "{0, select, false{Чтобы заработать эту награду, попроси своего родителя установить ежедневную цель чтения.} other{Прочти сегодня не менее {1, plural, =0{{1, number, integer} минут} one{{1, number, integer} минуты} few{{1, number, integer} минут} many{{1, number, integer} минут} other{{1, number, integer} минут}}.}}" },
          { "badge.pre.earn.helptext.SuperBookWormID",
              "Достигни своей ежедневной цели чтения 7 дней подряд.\n"
              + "Ты достиг(ла) своей ежедневной цели чтения {0, plural, =0{{0, number, integer} дней подряд.} one{{0, number, integer} день подряд.} few{{0, number, integer} дня подряд.} many{{0, number, integer} дней подряд.} other{{0, number, integer} дней подряд.}} "
              + "{1, plural, =0{Осталось {1, number, integer}!} one{Остался еще {1, number, integer}!} few{Осталось еще {1, number, integer}!} many{Осталось еще {1, number, integer}!} other{Осталось еще {1, number, integer}!}}" },
          { "badge.pre.earn.helptext.EliteBookWormID",
              "Достигни своей ежедневной цели чтения 30 дней подряд.\n"
              + "Ты достиг(ла) своей ежедневной цели чтения {0, plural, =0{{0, number, integer} дней подряд.} one{{0, number, integer} день подряд.} few{{0, number, integer} дня подряд.} many{{0, number, integer} дней подряд.} other{{0, number, integer} дней подряд.}} "
              + "{1, plural, =0{Осталось {1, number, integer}!} one{Остался еще {1, number, integer}!} few{Осталось еще {1, number, integer}!} many{Осталось еще {1, number, integer}!} other{Осталось еще {1, number, integer}!}}" },
          { "badge.pre.earn.helptext.OverAchieverID" , 
              "Побей свою ежедневную цель чтения.\n"
              + "{0, select, false{Чтобы заработать эту награду, попроси своего родителя установить ежедневную цель чтения.} other{Прочти сегодня не менее {1, plural, =0{{1, number, integer} минут} one{{1, number, integer} минуты} few{{1, number, integer} минут} many{{1, number, integer} минут} other{{1, number, integer} минут}}.}}"},
          { "badge.pre.earn.helptext.JustGettingStartedID" ,
              "Прочти 50 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 50 страниц." },
          { "badge.pre.earn.helptext.OnARollID" ,
              "Прочти 100 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 100 страниц." },
          { "badge.pre.earn.helptext.SeriousReaderID" ,
              "Прочти 500 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 500 страниц." },
          { "badge.pre.earn.helptext.KiloPagesID" ,
              "Прочти 1000 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 1000 страниц." },
          { "badge.pre.earn.helptext.Over9000ID" ,
              "Прочти 10 000 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 10 000 страниц." },
          { "badge.pre.earn.helptext.ReadABookID.forChild" ,
              "Закончи книгу, чтобы заработать эту награду." },
          { "badge.pre.earn.helptext.BookWormID.forChild" ,
              "Достигни своей ежедневной цели чтения.\n"
              + "{0, select, false{Чтобы заработать эту награду, попроси своего родителя установить ежедневную цель чтения.} other{Читай сегодня не менее {1, plural, =0{{1, number, integer} минут} one{{1, number, integer} минуты} few{{1, number, integer} минут} many{{1, number, integer} минут} other{{1, number, integer} минуты}}.}}" },
          { "badge.pre.earn.helptext.SuperBookWormID.forChild",
              "Достигни своей ежедневной цели чтения 7 дней подряд.\n"
              + "Ты достиг(ла) своей ежедневной цели чтения {0, plural, =0{{0, number, integer} дней подряд.} one{{0, number, integer} день подряд.} few{{0, number, integer} дня подряд.} many{{0, number, integer} дней подряд.} other{{0, number, integer} дня подряд.}} "
              + "{1, plural, =0{Осталось {1, number, integer}!} one{Остался еще {1, number, integer}!} few{Осталось еще {1, number, integer}!} many{Осталось еще {1, number, integer}!} other{Осталось еще {1, number, integer}!}}" },
          { "badge.pre.earn.helptext.EliteBookWormID.forChild",
              "Достигни своей ежедневной цели чтения 30 дней подряд.\n"
              + "Ты достиг(ла) своей ежедневной цели чтения {0, plural, =0{{0, number, integer} дней подряд.} one{{0, number, integer} день подряд.} few{{0, number, integer} дня подряд.} many{{0, number, integer} дней подряд.} other{{0, number, integer} дня подряд.}} "
              + "{1, plural, =0{Осталось {1, number, integer}!} one{Остался еще {1, number, integer}!} few{Осталось еще {1, number, integer}!} many{Осталось еще {1, number, integer}!} other{Осталось еще {1, number, integer}!}}" },
          { "badge.pre.earn.helptext.OverAchieverID.forChild" ,
              "Побей свою ежедневную цель чтения.\n"
              + "{0, select, false{Чтобы заработать эту награду, попроси своего родителя установить ежедневную цель чтения.} other{Читай сегодня не менее {1, plural, =0{{1, number, integer} минут} one{{1, number, integer} минуты} few{{1, number, integer} минут} many{{1, number, integer} минут} other{{1, number, integer} минуты}}.}}"},
          { "badge.pre.earn.helptext.JustGettingStartedID.forChild" ,
              "Прочти 50 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 50 страниц." },
          { "badge.pre.earn.helptext.OnARollID.forChild" ,
              "Прочти 100 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 100 страниц." },
          { "badge.pre.earn.helptext.SeriousReaderID.forChild" ,
              "Прочти 500 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 500 страниц." },
          { "badge.pre.earn.helptext.KiloPagesID.forChild" ,
              "Прочти 1000 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 1000 страниц." },
          { "badge.pre.earn.helptext.Over9000ID.forChild" ,
              "Прочти 10 000 страниц.\n"
              + "Ты прочитал(а) {0, number, integer} из 10 000 страниц." },
          { "badge.post.earn.helptext.ReadABookID" ,
              "Молодец! Ты закончил(а) книгу." },
          { "badge.post.earn.helptext.BookWormID" ,
              "Достигни своей ежедневной цели чтения.\n"
              + "Молодец! Ты достиг(ла) своей ежедневной цели чтения." },
          { "badge.post.earn.helptext.SuperBookWormID",
              "Достигни своей ежедневной цели чтения 7 дней подряд.\n"
              + "Ты достиг(ла) своей ежедневной цели чтения {0, plural, =0{{0, number, integer} дней подряд.} one{{0, number, integer} день подряд.} few{{0, number, integer} дня подряд.} many{{0, number, integer} дней подряд.} other{{0, number, integer} дней подряд.}} "
              + "{1, plural, =0{Осталось {1, number, integer}!} one{Остался еще {1, number, integer}!} few{Осталось еще {1, number, integer}!} many{Осталось еще {1, number, integer}!} other{Осталось еще {1, number, integer}!}}" },
          { "badge.post.earn.helptext.EliteBookWormID",
              "Достигни своей ежедневной цели чтения 30 дней подряд.\n"
              + "Ты достиг(ла) своей ежедневной цели чтения {0, plural, =0{{0, number, integer} дней подряд.} one{{0, number, integer} день подряд.} few{{0, number, integer} дня подряд.} many{{0, number, integer} дней подряд.} other{{0, number, integer} дней подряд.}} "
              + "{1, plural, =0{Осталось {1, number, integer}!} one{Остался еще {1, number, integer}!} few{Осталось еще {1, number, integer}!} many{Осталось еще {1, number, integer}!} other{Осталось еще {1, number, integer}!}}"},
          { "badge.post.earn.helptext.OverAchieverID" ,
              "Побей свою ежедневную цель чтения.\n"
              + "Молодец! Ты прочитал(а) больше ежедневной цели чтения." },
          { "badge.post.earn.helptext.JustGettingStartedID" ,
              "Прочти 50 страниц.\n"
              + "Молодец! Ты прочитал(а) 50 страниц." },
          { "badge.post.earn.helptext.OnARollID" ,
              "Прочти 100 страниц.\n"
              + "Молодец! Ты прочитал(а) 100 страниц." },
          { "badge.post.earn.helptext.SeriousReaderID" ,
              "Прочти 500 страниц.\n"
              + "Молодец! Ты прочитал(а) 500 страниц." },
          { "badge.post.earn.helptext.KiloPagesID" ,
              "Прочти 1000 страниц.\n"
              + "Молодец! Ты прочитал(а) 1000 страниц." },
          { "badge.post.earn.helptext.Over9000ID" ,
              "Прочти 10 000 страниц.\n"
              + "Молодец! Ты прочитал(а) 10 000 страниц." },
          { "badge.post.earn.helptext.ReadABookID.forChild" ,
              "Молодец! Ты закончил(а) книгу." },
          { "badge.post.earn.helptext.BookWormID.forChild" ,
              "Достигни своей ежедневной цели чтения.\n"
              + "Молодец! Ты достиг(ла) своей ежедневной цели чтения." },
          { "badge.post.earn.helptext.SuperBookWormID.forChild",
              "Достигни своей ежедневной цели чтения 7 дней подряд.\n"
              + "Ты достиг(ла) своей ежедневной цели чтения {0, plural, =0{{0, number, integer} дней подряд.} one{{0, number, integer} день подряд.} few{{0, number, integer} дня подряд.} many{{0, number, integer} дней подряд.} other{{0, number, integer} дня подряд.}} "
              + "{1, plural, =0{Осталось {1, number, integer}!} one{Остался еще {1, number, integer}!} few{Осталось еще {1, number, integer}!} many{Осталось еще {1, number, integer}!} other{Осталось еще {1, number, integer}!}}" },
          { "badge.post.earn.helptext.EliteBookWormID.forChild",
              "Достигни своей ежедневной цели чтения 30 дней подряд.\n"
              + "Ты достиг(ла) своей ежедневной цели чтения {0, plural, =0{{0, number, integer} дней подряд.} one{{0, number, integer} день подряд.} few{{0, number, integer} дня подряд.} many{{0, number, integer} дней подряд.} other{{0, number, integer} дня подряд.}} "
              + "{1, plural, =0{Осталось {1, number, integer}!} one{Остался еще {1, number, integer}!} few{Осталось еще {1, number, integer}!} many{Осталось еще {1, number, integer}!} other{Осталось еще {1, number, integer}!}}"},
          { "badge.post.earn.helptext.OverAchieverID.forChild" ,
              "Побей свою ежедневную цель чтения.\n"
              + "Молодец! Ты прочитал(а) больше ежедневной цели чтения." },
          { "badge.post.earn.helptext.JustGettingStartedID.forChild" ,
              "Прочти 50 страниц.\n"
              + "Молодец! Ты прочитал(а) 50 страниц." },
          { "badge.post.earn.helptext.OnARollID.forChild" ,
              "Прочти 100 страниц.\n"
              + "Молодец! Ты прочитал(а) 100 страниц." },
          { "badge.post.earn.helptext.SeriousReaderID.forChild" ,
              "Прочти 500 страниц.\n"
              + "Молодец! Ты прочитал(а) 500 страниц." },
          { "badge.post.earn.helptext.KiloPagesID.forChild" ,
              "Прочти 1000 страниц.\n"
              + "Молодец! Ты прочитал(а) 1000 страниц." },
          { "badge.post.earn.helptext.Over9000ID.forChild" ,
              "Прочти 10 000 страниц.\n"
              + "Молодец! Ты прочитал(а) 10 000 страниц." },
          // Common Components
          { "common.arrow.previous.char",           "\u25c4" },
          { "common.arrow.next.char",               "\u25ba" },
          { "common.dropdown.message.format",          "{0} \u25bc" },
          { "header.option.books",                     "Книги" }, 
          { "header.option.time",                      "Время" },
          { "header.name.font",                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
          { "header.nameLabel.nameLabel",              "{0}: "}, // 0 -> first name
          { "asininfo.panel.border",                   new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(.34F)) },
          { "asininfo.data.title.font",                FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
          { "asininfo.data.stats.font",                FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
          { "asininfo.data.progress.string",           "Прогресс" },
          { "asininfo.data.totalreadingtime.string",   "Общее время чтения" },
          { "asininfo.data.averagereadingtime.string", "Среднее время чтения" },
          { "asininfo.data.lookupwords.string",        "Проверенные слова" },
          { "asininfo.data.progress.string.forChild",           "Прогресс" },
          { "asininfo.data.totalreadingtime.string.forChild",   "Общее время чтения" },
          { "asininfo.data.averagereadingtime.string.forChild", "Среднее время чтения" },
          { "asininfo.data.lookupwords.string.forChild",        "Проверенные слова" },
          { "asininfo.data.progress.format",           "{0, select, false{----} other{{1,number,percent}}}" },
          { "asininfo.data.totaltime.format",          "{0, select, false{----} other{{1}}}" }, // 1: already format for time (minutes, hours)
          { "asininfo.data.averagetime.format",        "{0, select, false{----} other{{1}}}" }, // 1: already format for time (minutes, hours)
          { "asininfo.data.lookedwords.format",        "{0, select, false{----} other{{1,number,integer}}}" },
          { "asininfo.data.default.book.title",        "Без названия" },
          { "asininfo.data.default.thumbnail.message", "Без изображения" },
          { "asininfo.list.number",                     new Integer(3) },
          { "asininfo.emptyView.message",              "{0, select, true{{1, select, true{Попроси своего родителя добавить книги в твою библиотеку, чтобы ты смог(ла) начать читать.} other{Перейди на домашний экран, выбери книгу, начни читать. Чтобы посмотреть свой прогресс, вернись на эту страницу.}}} other{{1, select, true{Добавьте книги в библиотеку ребенка, чтобы он мог начать читать.} other{Ваш ребенок пока не начал читать книги в своей библиотеке.}}}}" }, // 0 -> child view, 1 -> empty library
          // Progress Dashboard
          { "progress.dashboard.data.font",                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 28) },
          { "progress.dashboard.name.font",                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
          { "progress.dashboard.prevLabel.font",            FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
          { "progress.dashboard.nextLabel.font",            FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
          // 0: whether the time is in minutes, 1: amount of time
          { "progress.dashboard.readingtime.name",          "{0,select,true{{1,plural,=0{МИНУТ ЧТЕНИЯ} one{МИНУТА ЧТЕНИЯ} few{МИНУТЫ ЧТЕНИЯ} many{МИНУТ ЧТЕНИЯ} other{МИНУТ ЧТЕНИЯ}}} other{{1,plural,=0{ЧАСОВ ЧТЕНИЯ} one{ЧАСОВ ЧТЕНИЯ} few{ЧАСОВ ЧТЕНИЯ} many{ЧАСОВ ЧТЕНИЯ} other{ЧАСОВ ЧТЕНИЯ}}}}" },
          // 0: numberOfWords
          { "progress.dashboard.wordslookup.name",          "{0,plural,=0{ПРОВЕРЕННЫХ СЛОВ} one{ПРОВЕРЕННОЕ СЛОВО} few{ПРОВЕРЕННЫХ СЛОВА} many{ПРОВЕРЕННЫХ СЛОВ} other{ПРОВЕРЕННЫХ СЛОВ}}" },
          // 0: numberOfAchievements
          { "progress.dashboard.achievements.name",         "{0,plural,=0{НАГРАД} one{НАГРАДА} few{НАГРАДЫ} many{НАГРАД} other{НАГРАД}}" },
          // 0: numberOfBooks
          { "progress.dashboard.booksread.name",            "{0,plural,=0{ПРОЧИТАННЫХ КНИГ} one{ПРОЧИТАННАЯ КНИГА} few{ПРОЧИТАННЫЕ КНИГИ} many{ПРОЧИТАННЫХ КНИГ} other{ПРОЧИТАННЫХ КНИГ}}" },
          // 0: goal unit, 1: goal status, 3: number of minutes
          { "progress.dashboard.goalsreached.name",         "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{МИНУТ ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ} one{МИНУТА ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ} few{МИНУТЫ ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ} many{МИНУТ ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ} other{МИНУТ ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ}}} goalMet{{2,select,0{{5, select, false{НЕ БЫЛО АКТИВНОСТИ} other{НЕТ ЗАДАННЫХ ЦЕЛЕЙ}}} other{ЕЖЕДНЕВНАЯ ЦЕЛЬ ДОСТИГНУТА}}} goalOverMet{{3,plural,=0{МИНУТ БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ} one{МИНУТА БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ} few{МИНУТЫ БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ} many{МИНУТ БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ} other{МИНУТ БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ}}} other{}}} other{{2,plural,=0{ЕЖЕДНЕВНЫХ ЦЕЛЕЙ ДОСТИГНУТО} one{ЕЖЕДНЕВНАЯ ЦЕЛЬ ДОСТИГНУТА} few{ЕЖЕДНЕВНЫХ ЦЕЛИ ДОСТИГНУТО} many{ЕЖЕДНЕВНЫХ ЦЕЛЕЙ ДОСТИГНУТО} other{ЕЖЕДНЕВНЫХ ЦЕЛЕЙ ДОСТИГНУТО}}}}" },
          // 0: numberOfPages
          { "progress.dashboard.pagesread.name",            "{0,plural,=0{ПРОЧИТАННЫХ СТРАНИЦ} one{ПРОЧИТАННАЯ СТРАНИЦА} few{ПРОЧИТАННЫЕ СТРАНИЦЫ} many{ПРОЧИТАННЫХ СТРАНИЦ} other{ПРОЧИТАННЫХ СТРАНИЦ}}" },
          { "progress.dashboard.readingtime.name.forChild",          "{0,select,true{{1,plural,=0{МИНУТ ЧТЕНИЯ} one{МИНУТА ЧТЕНИЯ} few{МИНУТЫ ЧТЕНИЯ} many{МИНУТ ЧТЕНИЯ} other{МИНУТЫ ЧТЕНИЯ}}} other{{1,plural,=0{ЧАСОВ ЧТЕНИЯ} one{ЧАС ЧТЕНИЯ} few{ЧАСА ЧТЕНИЯ} many{ЧАСОВ ЧТЕНИЯ} other{ЧАСА ЧТЕНИЯ}}}}" },
          { "progress.dashboard.wordslookup.name.forChild",          "{0,plural,=0{ПРОВЕРЕННЫХ СЛОВ} one{ПРОВЕРЕННОЕ СЛОВО} few{ПРОВЕРЕННЫХ СЛОВА} many{ПРОВЕРЕННЫХ СЛОВ} other{ПРОВЕРЕННЫХ СЛОВ}}" },
          { "progress.dashboard.achievements.name.forChild",         "{0,plural,=0{НАГРАД} one{НАГРАДА} few{НАГРАДЫ} many{НАГРАД} other{НАГРАД}}" },{ "progress.dashboard.booksread.name.forChild",            "{0,plural,=0{ПРОЧИТАННЫХ КНИГ} one{ПРОЧИТАННАЯ КНИГА} few{ПРОЧИТАННЫЕ КНИГИ} many{ПРОЧИТАННЫХ КНИГ} other{ПРОЧИТАННЫХ КНИГ}}" },
          { "progress.dashboard.goalsreached.name.forChild",         "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{МИНУТ ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ} one{МИНУТА ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ} few{МИНУТЫ ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ} many{МИНУТ ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ} other{МИНУТЫ ДО ДОСТИЖЕНИЯ ЕЖЕДНЕВНОЙ ЦЕЛИ}}} goalMet{{2,select,0{{5, select, false{НЕ БЫЛО АКТИВНОСТИ} other{НЕТ ЗАДАННЫХ ЦЕЛЕЙ}}} other{ЕЖЕДНЕВНАЯ ЦЕЛЬ ДОСТИГНУТА}}} goalOverMet{{3,plural,=0{МИНУТ БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ} one{МИНУТА БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ} few{МИНУТЫ БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ} many{МИНУТ БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ} other{МИНУТЫ БОЛЬШЕ ЕЖЕДНЕВНОЙ ЦЕЛИ}}} other{}}} other{{2,plural,=0{ЕЖЕДНЕВНЫХ ЦЕЛЕЙ ДОСТИГНУТО} one{ЕЖЕДНЕВНАЯ ЦЕЛЬ ДОСТИГНУТА} few{ЕЖЕДНЕВНЫХ ЦЕЛИ ДОСТИГНУТО} many{ЕЖЕДНЕВНЫХ ЦЕЛЕЙ ДОСТИГНУТО} other{ЕЖЕДНЕВНЫХ ЦЕЛЕЙ ДОСТИГНУТО}}}}" },
          { "progress.dashboard.readingtime.format",        "{0,select,true{{1,number,integer}} other{{2}}}" }, // 1: number of minutes,  2: formatted number of hours
          { "progress.dashboard.wordslookup.format",        "{1}" }, // 1: number of looked up words
          { "progress.dashboard.achievements.format",       "{1}" }, // 1: number achievements
          { "progress.dashboard.booksread.format",          "{1}" }, // 1: number books read completely
          { "progress.dashboard.goalsreached.format",       "{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} goalOverMet{+{6}} other{}}} other{{4}}}" }, // 2: 0 - not initialized, 6 - number of minutes
          { "progress.dashboard.pagesread.format",          "{1}" }, // 1: number pages read
          { "menu.profile.string.format",      "Прогресс у: {0}"}, //0: child's first name
          { "crumbbar.timespan.font",          FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
          { "crumbbar.timespan.daily.string.format",   "{0,date,medium}" }, // 0 -> date
          { "crumbbar.timespan.monthly.string.format", "{0,date,MMMM}" }, // 0 -> date
          { "crumbbar.timespan.monthly.string.default", "Текущий месяц" },
          { "crumbbar.timespan.total.string",  "Всего" },
          { "select.item.daily.string",        "День" },
          { "select.item.monthly.string",      "Месяц" },
          { "select.item.total.string",        "Всего" },
          { "primary.font.name",       "dialog" },
          { "primary.font.style",      Integer.toString(Font.PLAIN)},
          { "secondary.font.name",     "dialog" },
          { "secondary.font.style",    Integer.toString(Font.PLAIN)},
          { "tags.font.name",          "dialog" },
          { "tags.font.style",         Integer.toString(Font.PLAIN) },
          { "base.align.cover",        "true" },
          { "badge.image.ReadABookID",                  ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png")) },
          { "badge.image.BookWormID",                   ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) },
          { "badge.image.SuperBookWormID",              ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png")) },
          { "badge.image.EliteBookWormID",              ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png")) },
          { "badge.image.OverAchieverID",               ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png")) },
          { "badge.image.JustGettingStartedID",         ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png")) },
          { "badge.image.OnARollID",                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png")) },
          { "badge.image.SeriousReaderID",              ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png")) },
          { "badge.image.KiloPagesID",                  ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png")) },
          { "badge.image.Over9000ID",                   ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png")) },

          { "badge.image.disabled.ReadABookID",                  ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png")) },
          { "badge.image.disabled.BookWormID",                   ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png")) },
          { "badge.image.disabled.SuperBookWormID",              ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png")) },
          { "badge.image.disabled.EliteBookWormID",              ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png")) },
          { "badge.image.disabled.OverAchieverID",               ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png")) },
          { "badge.image.disabled.JustGettingStartedID",         ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png")) },
          { "badge.image.disabled.OnARollID",                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png")) },
          { "badge.image.disabled.SeriousReaderID",              ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png")) },
          { "badge.image.disabled.KiloPagesID",                  ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png")) },
          { "badge.image.disabled.Over9000ID",                   ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png")) },
          { "activity.timespan.arrow.left.enabled",    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png")) },
          { "activity.timespan.arrow.left.disabled",    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png")) },
          { "activity.timespan.arrow.left.xor",    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png")) },
          { "activity.timespan.arrow.right.enabled",    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png")) },
          { "activity.timespan.arrow.right.disabled",    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png")) },
          { "activity.timespan.arrow.right.xor",    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png")) },

          { "badge.book.title.label.dialog.border",    BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), 0) },
          { "page.number.label",                       "{0,number,integer} / {1,number,integer}" }, // 0 -> current page number, 1 -> total pages
          
          { "badge.image.width",                      new Integer(pixVal(16.98f)) },
          { "badge.image.height",                     new Integer(pixVal(16.98f)) },
          
          // Badge sizing values
          { "badge.contentPanel.scrollPane.border",    BorderFactory.createEmptyBorder(0, pixVal(13.58f), pixVal(11.55f), pixVal(10.19f)) },
          { "badge.filter.header.border",              BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f)) },
          { "badge.filter.separator.border",           BorderFactory.createMatteBorder(0, 0, pixVal(.34f), 0, Color.BLACK) },
          { "badge.filter.book.panel.border",          BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0) },
          { "badge.list.panel.border",                 BorderFactory.createEmptyBorder(0, 0, 0, pixVal(13.58f)) },
          { "badge.list.cell.image.border",            BorderFactory.createEmptyBorder(0, 0, 0, pixVal(9.17f)) },
          { "badge.list.cell.imagePanel.size",         new Dimension(pixVal(33.96f), pixVal(33.96f)) },
          { "badge.list.cell.topPanel.size",           new Dimension(0, pixVal(27.17f)) },
          { "badge.list.cell.image.size",              new Dimension(pixVal(33.96f), pixVal(33.96f)) },
          { "badge.list.cell.topPanel.border",         BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0) },

          { "crumb.header.separator.border",           BorderFactory.createMatteBorder(0, 0, pixVal(.68f), 0, Color.BLACK) },
          
          // Activity sizing values
          { "headerbar.border",           BorderFactory.createEmptyBorder(0, 0, 0, 0) },
          { "headerPanel.border",         BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f)) },
          { "header.timeSpanDropDown.border",        new EmptyBorder(pixVal(1.36f), 0, pixVal(1.36f), 0) },
          { "header.border",              BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK) },
          { "header.nameLabel.border",    BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f)) },
          
          { "asininfo.panel.height",                    new Integer(pixVal(67.92f)) },
          { "asininfo.contentPanel.scrollPane.border",  BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f)) },
          { "asininfo.list.panel.border",               BorderFactory.createEmptyBorder(0, 0, 0, 0) },
          { "asininfo.panel.thumbnail.size",            new Dimension(pixVal(59.77f), pixVal(101.89f)) },
          { "asininfo.panel.thumbnail.image.size",      new Dimension(pixVal(54.34f), pixVal(75.4f)) },
          { "asininfo.panel.thumbnail.margin.border",   new EmptyBorder(pixVal(9.17f), pixVal(3.4f), pixVal(6.79f), 0) }, 
          { "asininfo.panel.thumbnail.label.border",    BorderFactory.createMatteBorder(pixVal(.34f), pixVal(.34f), pixVal(.34f), pixVal(.34f), Color.BLACK) },
          { "asininfo.panel.thumbnail.text.margin",     new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) },
          { "asininfo.panel.data.margin.border",        new EmptyBorder(pixVal(6.79f), pixVal(10.19f), pixVal(3.4f), pixVal(8.38f)) },
          { "asininfo.panel.data.title.margin.border",  new EmptyBorder(0, 0, pixVal(1.7f), 0)},
          { "asininfo.outer.border",                    new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.34f)) },
          
        // Font sizes
          { "primary.font.size",                "6" },
          { "secondary.font.size",              "5" },
          { "tags.font.size",                   "6" },
          { "max.num.primary.lines",            "3" },
          { "max.num.secondary.lines",          "1" },
          
          { "cover.dim.w",                      "51.62f" },
          { "cover.dim.h",                      "71.6" },
          { "cell.dim.w",                       "59.77f" },
          { "cell.dim.h",                       "101.89f" },
          { "textarea.h",                       "39.06f" },
          { "textarea.top",                     "29f" },
          { "text.horizontal.margin",           "5f" },

          { "progress.mainPane.border",                        new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f))  },
          { "progress.entry.xorpane.link.border",              new LineBorder(null) }, 
          { "progress.contentPane.border",                     new EmptyBorder(0,0,0,0)},
          { "progress.contentPane.grid.gap.horizontal",        new Integer(pixVal(20.38f))},
          { "progress.contentPane.grid.gap.vertical",          new Integer(pixVal(18.0f))},
          { "progress.entry.link.border",                      new EmptyBorder(0,0,0,0) }, 
          { "progress.entry.data.border",                      new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
          { "progress.entry.description.border",               new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f))    },
          { "progress.dashboard.timespan.border.margin",       new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f)) },
          { "progress.dashboard.timespan.button.margin",       new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f))  },
          { "progress.dashboard.timespan.border.top",          new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f)) },
          { "progress.dashboard.timespan.border.bottom",       new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f)) },
          { "progress.dashboard.timespan.size",                new Dimension(0, pixVal(26.49f)) },
          { "progress.dashboard.timespan.out.size",            new Dimension(0, pixVal(26.49f)) },
      };
      // Table for the 600x800, 167 dpi layout. It has no entries, so this layout adds nothing to
      // the default table. Put any entry that must differ at this size here, under the same key as
      // in the default table.
      CONTENTS_600x800_167 = new Object[][]
      {
      };
      // Table for the 758x1024, 212 dpi layout. Like the others, it holds no entries in this
      // locale. A key added here must use the same name and value type as its default entry.
      CONTENTS_758x1024_212 = new Object[][]
      {
      };
      // Table for the 1072x1448, 300 dpi layout. It is empty, so only the default entries exist
      // for this locale.
      CONTENTS_1072x1448_300 = new Object[][]
      {
      };
    }
}
