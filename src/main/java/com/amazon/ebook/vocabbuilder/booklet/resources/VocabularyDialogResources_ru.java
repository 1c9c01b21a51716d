/*
 * Supplies the Russian strings and spacing for the vocabulary dialogs as key/value rows: action
 * names, the dictionary and usage dialog titles, and the about text. The constructor writes these
 * rows into tables that the KindleResourceBundle2 superclass declares. Only the default table has
 * rows; the three size-named tables are set to empty arrays.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyDialogResources_ru extends KindleResourceBundle2 {
    public VocabularyDialogResources_ru() {
        // Insets and empty borders take top, left, bottom, right in that order, so
        // usage.dialog.border pads only the top, by pixVal(6.79f), and the left, by
        // pixVal(11.89f). move.word.action.name selects on argument 0: learning and mastered each
        // give their own label, and any other value gives empty text. The forChild rows repeat the
        // general title and message word for word.
        CONTENTS_DEFAULT = new Object[][] {
                { "dialog.insets", new Insets(pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f)) },

                { "delete.action.name", "Удалить"},
                { "master.action.name", "Изучить"},

                { "dictionary.dialog.title", "Словарь"},

                // Use in usage dialog
                { "usage.dialog.title", "Употребление"},
                { "usage.dialog.rows", new Integer(3)},
                { "usage.dialog.maxlines", new Integer(3)},

               { "usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},
               { "usage.dialog.cell.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},

               { "move.word.action.name", "{0,select,learning {Изучается} mastered {Изучено} other {}}"},

               { "about.dialog.title", "О функции «Мой словарь»" },
               { "about.dialog.title.forChild", "О функции «Мой словарь»" },

               { "about.dialog.message", "С помощью функции «Мой словарь» можно изучать новые слова во время чтения.\n\nСлова, которые вы проверяете в словаре во время чтения, автоматически попадают сюда. В дальнейшем можно просматривать словарные карточки с этими словами и примеры их употребления.\n\nЧтобы отключить эту функцию, перейдите в «Настройки», выберите «Параметры чтения» и «Мой словарь»." },
               { "about.dialog.message.forChild", "С помощью функции «Мой словарь» можно изучать новые слова во время чтения.\n\nСлова, которые вы проверяете в словаре во время чтения, автоматически попадают сюда. В дальнейшем можно просматривать словарные карточки с этими словами и примеры их употребления.\n\nЧтобы отключить эту функцию, перейдите в «Настройки», выберите «Параметры чтения» и «Мой словарь»." },
         };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
