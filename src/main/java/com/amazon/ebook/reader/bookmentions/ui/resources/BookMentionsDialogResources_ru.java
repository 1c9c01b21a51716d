/*
 * Provides the Russian strings, fonts and layout sizes for the book-mention detail dialog as one
 * key-to-value table built in the constructor. Besides the action labels and result messages, the
 * table holds the title font and line count, format patterns with numbered placeholders, and the
 * description panel's size, border, font and line limits for each orientation.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Source file for ru locale resources file
 * 
 */
public class BookMentionsDialogResources_ru extends KindleResourceBundle2 {

    /**
     * Pattern entries use numbered placeholders: the buy label puts its value at {0}, and filling
     * ratings.format with 4.5 and 120 gives "4.5 (120)".
     */
    public BookMentionsDialogResources_ru() {
        // Fonts are fetched from the FontCache singleton while the table is built, so these
        // entries hold font objects. The description panel keeps the same width in both
        // orientations but is 10 units shorter in landscape (62.9 against 72.9) and allows 6 lines
        // instead of 8. Its empty border takes its sizes in top, left, bottom, right order, which
        // leaves the bottom at zero.
        CONTENTS_DEFAULT = new Object[][]{

                {"buy.book.now.label", "Купить эту книгу сейчас"},

                {"buy.book.with.price.label", "Купить за {0}"},

                {"ku.borrow.label", "Читать бесплатно (Kindle Unlimited)"},

                {"pr.borrow.label", "Читать бесплатно (Prime Reading)"},

                {"view.in.store.label", "Посмотреть в магазине"},

                {"try.sample.label", "Получить пробный образец"},

                {"view.on.goodreads.label", "Посмотреть в Goodreads"},

                {"add.to.goodreads.label", "Добавить на полку в Goodreads"},

                {"add.to.wishlist.label", "Добавить в список желаний"},

                {"remove.from.wishlist.label", "Удалить из списка желаний"},

                {"unsupported.asin.label", "Нет доступных действий"},

                {"try.sample.success.message", "На ваше устройство отправлен пробный образец."},

                {"try.sample.failed.message", "Не удалось загрузить образец из-за внутренней ошибки."},

                {"add.to.wishlist.success.message", "Элемент добавлен в ваш список желаний."},

                {"add.to.wishlist.failed.message", "Не удается добавить элемент в ваш список желаний."},

                {"remove.from.wishlist.success.message", "Элемент удален из вашего списка желаний."},

                {"remove.from.wishlist.failed.message", "Не удается удалить элемент из вашего списка желаний."},

                {"action.response.button.label", new String[]{"ЗАКРЫТЬ"}},

                {"BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 7)},
                {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0)},
                {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)},

                {"ratings.format", "{0} ({1})"},

                {"description.panel.preferredSize.portrait", new Dimension(pixVal(216.54F), pixVal(72.9F))},
                {"description.panel.preferredSize.landscape", new Dimension(pixVal(216.54F), pixVal(62.9F))},
                {"description.panel.border", BorderFactory.createEmptyBorder(
                        pixVal(1.43F), pixVal(10.31F),
                        pixVal(0.00F), pixVal(11.03F))},
                {"description.text.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)},
                {"description.panel.maxlines.portrait", new Integer(8)},
                {"description.panel.maxlines.landscape", new Integer(6)},
        };
    }
}
