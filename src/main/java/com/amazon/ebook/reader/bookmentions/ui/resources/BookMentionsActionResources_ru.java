/*
 * Supplies Russian text for book-mention actions as a key-to-value table: action button labels,
 * result messages for sample and wish-list requests, and the label for the response dialog's
 * button. The constructor fills the inherited CONTENTS_DEFAULT table, so every string is in place
 * as soon as an instance exists.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Source file for ru locale resources file
 * 
 */
public class BookMentionsActionResources_ru extends KindleResourceBundle2 {

    public BookMentionsActionResources_ru() {
        // Each row pairs a key with its value, and most values are Strings, but the response
        // button entry holds a String array with one label, so code that reads that key must
        // expect an array.
        CONTENTS_DEFAULT = new Object[][]{

                {"buy.book.now.label", "Купить эту книгу сейчас"},

                {"ku.borrow.label", "Read for Free using Kindle Unlimited"},

                {"pr.borrow.label", "Read for Free using Prime Reading"},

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
        };
    }
}
