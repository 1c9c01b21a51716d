/*
 * Supplies the Russian strings, message patterns, colors, fonts, image paths and scaled layout
 * sizes for the notes-and-marks list, its filter, its dialogs and text selection. The constructor
 * sets all of them as key/value pairs. Every entry goes into the default table, and the other
 * three tables are assigned empty arrays. Values have mixed types: plain pattern strings left for
 * the caller to format, prebuilt java.text.MessageFormat objects, boxed integers, int arrays, a
 * border and fonts. Each reader has to cast to the type stored under its key.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Adds no methods of its own; it works only by filling the tables it inherits.
 */
public class AnnotationResources_ru extends KindleResourceBundle {

    /**
     * Each pixVal and FontCache call runs inside this constructor, so every instance builds fresh
     * arrays and objects.
     */
    public AnnotationResources_ru() {
        // Plain-string patterns take integer arguments in order: for 1, 4 and 20 the range title
        // formats to "Элементы 1–4 из 20", and the single title takes two. The filter display
        // patterns, the filter button labels and the filter index array each hold seven entries in
        // the same order, and the index array lists 0 to 6. An edit to one of them should keep all
        // three the same length. Each of the three row-count arrays (600, 800 and 1200) holds
        // eight numbers.
        CONTENTS_DEFAULT = new Object[][]{
            {"selection.image.caret", 
                "/com/amazon/ebook/reader/assets/selectionCaret.png"},
            {"selection.image.handle", 
                "/com/amazon/ebook/reader/assets/selectionSecondHandle.png"},
            {"annotation.view.menu.text", "Заметки и отметки"},
            {"annotation.view.button.text", "Заметки и отметки"},
            {"annotation.view.button.goto", "Перейти"},
            
            {"annotation.view.column", new Integer(1)},
            {"annotation.view.separator.color", KindleColor.GRAY_03 },
            {"annotation.view.title.range", "Элементы {0,number,integer}–{1,number,integer} из {2,number,integer}"},
            {"annotation.view.title.single", "Элементы {0,number,integer} из {1,number,integer}"},
            {"annotation.view.location.message.format", new MessageFormat("{0} – {1}")},
            {"annotation.view.location_page.message.format", new MessageFormat("{0} · Страницы {1}–{2}")},
            {"annotation.view.name.text", "{0} – {1}"},
            {"annotation.info.page", "{0,number,integer} из {1,number,integer}"},
            
            {"annotation.filter.menu.text", "Показать..."},
            {"annotation.filter.title", "Показать"},
            {"annotation.filter.text", "Заметки и отметки ({0,number,integer}) ·"},
            {"annotation.filter.list.display", new String[] {
                "Все заметки и отметки ({0,number,integer}) ",
                "Ваши заметки и отметки ({0,number,integer})",
                "Ваши заметки ({0,number,integer})",
                "Ваши закладки ({0,number,integer})",
                "Ваши выделенные отрывки ({0,number,integer})",
                "Общедоступные заметки ({0,number,integer})",
                "Популярные выделенные отрывки ({0,number,integer})"
            }},
	    {"annotation.filter.buttons.display", new String[] {
		"Все",
		"Ваши",
		"Заметки",
		"Закладки",
		"Выделенные отрывки",
		"Общедоступные заметки",
		"Популярные выделенные отрывки"
	      }
	    },
            {"annotation.filter.list.index", new int[] {0, 1, 2, 3, 4, 5, 6}},
            
            {"annotation.dialog.panel.width.percent", new Integer(80)},
            {"annotation.dialog.button.same_width", Boolean.TRUE},
            {"annotation.dialog.button.rows", new int[] {1}}, 
            {"annotation.dialog.button.goto", "Перейти"},
            {"annotation.dialog.button.delete", "Удалить"},
            {"annotation.dialog.button.edit", "Редактировать"},
            {"annotation.dialog.public.note.label", "Заметка пользователя {0}"},
            {"annotation.dialog.note.label", "Заметка {0}"},
            {"annotation.dialog.note.goto.text", "Перейти к месту"},
            {"public.highlight.label", new MessageFormat("Выделенный отрывок пользователя {0}")},
            {"public.note.label", new MessageFormat("Заметка пользователя {0}")},
            {"see.more.dialog.username.font", FontCache.bip().s("dialog", Font.BOLD, 9)},
            {"see.more.dialog.note.font", FontCache.bip().s("dialog", Font.PLAIN, 7)},
            {"see.more.dialog.highlight.headline", new MessageFormat("{0} выделил(а) этот отрывок.")},
            {"see.more.dialog.note.headline", new MessageFormat("Общедоступные заметки пользователя {0}.")},
            
            // selection
            { "selection.multiplage.triangle.center", new Integer(pixVal(5.77f)) },
            { "selection.handle.margin.padding", new Integer(pixVal(1.7f)) },
            { "selection.handle.area.grow.horizontal", new Integer(pixVal(10.19f)) },
            { "selection.handle.area.grow.base", new Integer(pixVal(5.77f)) },
            
            // layout
            {"annotation.view.rows.600", new int[]{4, 3, 3, 3, 2, 2, 1, 1}},
            {"annotation.view.rows.800", new int[]{4, 4, 3, 3, 3, 3, 2, 1}},
            {"annotation.view.rows.1200", new int[]{6, 6, 5, 5, 5, 4, 4, 3}},
            {"annotation.view.rows.low", new Integer(pixVal(271.7f))},
            {"annotation.view.rows.high", new Integer(pixVal(373.58f))},
            {"annotation.view.gap", new Integer(pixVal(3.06f))},
            {"annotation.view.margin", new Integer(pixVal(13.58f))},
            {"annotation.view.location.margin", new Integer(pixVal(16.98f))},
            {"annotation.view.location.height", new Integer(pixVal(10.19f))},
            {"annotation.view.location.gap", new Integer(pixVal(1.7f))},
            {"annotation.info.border", new EmptyBorder(pixVal(1.7f), pixVal(8.49f), pixVal(1.7f), pixVal(8.49f))},
            {"annotation.dialog.note.panel.height", new Integer(pixVal(156.23f))},
            {"annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06f))},
            
        };

        // The size-named tables are left empty, so the default table above is the only place any
        // of these keys is defined.
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
