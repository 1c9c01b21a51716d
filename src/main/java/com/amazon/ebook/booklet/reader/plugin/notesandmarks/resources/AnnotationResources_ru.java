/*
 * Supplies the Russian text, image paths, colors, fonts and pixel sizes for the notes-and-marks
 * view, its filter menu and its note dialogs, as key/value rows in the tables inherited from
 * KindleResourceBundle. All rows are built once in the constructor, and only the default table
 * holds any. Values differ in type by key (String, MessageFormat, Integer, int[], String[],
 * Boolean, font objects, EmptyBorder, KindleColor), so a caller reading a key has to cast to the
 * type stored for it here.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Has no fields of its own; its whole state is the inherited tables that the constructor assigns.
 */
public class AnnotationResources_ru extends KindleResourceBundle {
   public AnnotationResources_ru() {
      // Each row pairs a key with one value. Counted patterns such as annotation.view.title.range
      // are kept as plain Strings for the caller to format: with 11, 20 and 57 they read "Элементы
      // 11–20 из 57", and annotation.view.title.single takes two arguments instead of three. The
      // location and public-label entries are stored as ready java.text.MessageFormat objects. The
      // two filter label arrays and annotation.filter.list.index each hold seven entries in the
      // same order. The three annotation.view.rows arrays hold eight counts each. Every size
      // passes through pixVal, and fonts are fetched from the shared FontCache while the
      // constructor runs.
      this.CONTENTS_DEFAULT = new Object[][]{
         {"selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png"},
         {"selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png"},
         {"annotation.view.menu.text", "Посмотреть заметки и отметки"},
         {"annotation.view.button.text", "Заметки и отметки"},
         {"annotation.view.button.goto", "Перейти"},
         {"annotation.view.column", new Integer(1)},
         {"annotation.view.separator.color", KindleColor.GRAY_03},
         {"annotation.view.title.range", "Элементы {0,number,integer}–{1,number,integer} из {2,number,integer}"},
         {"annotation.view.title.single", "Элементы {0,number,integer} из {1,number,integer}"},
         {"annotation.view.location.message.format", new MessageFormat("{0} – {1}")},
         {"annotation.view.location_page.message.format", new MessageFormat("{0} · Страницы {1}–{2}")},
         {"annotation.view.name.text", "{0} – {1}"},
         {"annotation.info.page", "{0,number,integer} из {1,number,integer}"},
         {"annotation.filter.menu.text", "Показать..."},
         {"annotation.filter.title", "Показать"},
         {"annotation.filter.text", "Заметки и отметки ({0,number,integer}) ·"},
         {
            "annotation.filter.list.display",
            new String[]{
               "Все заметки и отметки ({0,number,integer}) ",
               "Ваши заметки и отметки ({0,number,integer})",
               "Ваши заметки ({0,number,integer})",
               "Ваши закладки ({0,number,integer})",
               "Ваши выделенные отрывки ({0,number,integer})",
               "Общедоступные заметки ({0,number,integer})",
               "Популярные выделенные отрывки ({0,number,integer})"
            }
         },
         {"annotation.filter.buttons.display", new String[]{"Все", "Ваши", "Заметки", "Закладки", "Выделенные отрывки", "Общедоступные заметки", "Популярные выделенные отрывки"}},
         {"annotation.filter.list.index", new int[]{0, 1, 2, 3, 4, 5, 6}},
         {"annotation.dialog.panel.width.percent", new Integer(80)},
         {"annotation.dialog.button.same_width", Boolean.FALSE},
         {"annotation.dialog.button.rows", new int[]{1}},
         {"annotation.dialog.button.goto", "Перейти"},
         {"annotation.dialog.button.delete", "Удалить"},
         {"annotation.dialog.button.edit", "Редактировать"},
         {"annotation.dialog.public.note.label", "Заметка пользователя {0}"},
         {"annotation.dialog.note.label", "Заметка {0}"},
         {"annotation.dialog.note.goto.text", "Перейти к месту"},
         {"public.highlight.label", new MessageFormat("Выделенный отрывок пользователя {0}")},
         {"public.note.label", new MessageFormat("Заметка пользователя {0}")},
         {"see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", 1, 9)},
         {"see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", 0, 7)},
         {"see.more.dialog.highlight.headline", new MessageFormat("{0} выделил(а) этот отрывок.")},
         {"see.more.dialog.note.headline", new MessageFormat("Общедоступные заметки пользователя {0}.")},
         {"selection.multiplage.triangle.center", new Integer(pixVal(5.77F))},
         {"selection.handle.margin.padding", new Integer(pixVal(1.7F))},
         {"selection.handle.area.grow.horizontal", new Integer(pixVal(10.19F))},
         {"selection.handle.area.grow.base", new Integer(pixVal(5.77F))},
         {"annotation.view.rows.600", new int[]{4, 3, 3, 3, 2, 2, 1, 1}},
         {"annotation.view.rows.800", new int[]{4, 4, 3, 3, 3, 3, 2, 1}},
         {"annotation.view.rows.1200", new int[]{6, 6, 5, 5, 5, 4, 4, 3}},
         {"annotation.view.rows.low", new Integer(pixVal(271.7F))},
         {"annotation.view.rows.high", new Integer(pixVal(373.58F))},
         {"annotation.view.gap", new Integer(pixVal(3.06F))},
         {"annotation.view.margin", new Integer(pixVal(13.58F))},
         {"annotation.view.location.margin", new Integer(pixVal(16.98F))},
         {"annotation.view.location.height", new Integer(pixVal(10.19F))},
         {"annotation.view.location.gap", new Integer(pixVal(1.7F))},
         {"annotation.info.border", new EmptyBorder(pixVal(1.7F), pixVal(8.49F), pixVal(1.7F), pixVal(8.49F))},
         {"annotation.dialog.note.panel.height", new Integer(pixVal(156.23F))},
         {"annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06F))}
      };
      // The three resolution-named tables are assigned empty arrays, so this class adds no
      // resolution-specific rows; all of its keys and values are in CONTENTS_DEFAULT.
      this.CONTENTS_600x800_167 = new Object[][]{};
      this.CONTENTS_758x1024_212 = new Object[][]{};
      this.CONTENTS_1072x1448_300 = new Object[][]{};
   }
}
