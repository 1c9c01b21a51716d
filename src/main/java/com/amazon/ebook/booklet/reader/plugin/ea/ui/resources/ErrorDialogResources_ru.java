/*
 * Supplies Russian text for error dialogs as key-value pairs: titles, messages, templates with
 * numbered placeholders, button label arrays, and integer positions that line up with entries in
 * those arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Russian error dialog resources.
 */
public class ErrorDialogResources_ru extends KindleResourceBundle {

    /**
     * Builds the table in the constructor by assigning the inherited CONTENTS_DEFAULT field, so
     * the entries exist as soon as an instance is created.
     */
    public ErrorDialogResources_ru() {

        // Index values match array positions: 0 is the first label of each array, and 1 is the
        // second, which is the purchase label in fail.licenseexceeds.labels and the settings label
        // in defer.insufficientspace.cancel.labels. The error.message.template value puts {0} in
        // quotes, then a blank line, then {1}.
        CONTENTS_DEFAULT = new Object[][] {
                { "cancel.index", new Integer(0) },
                { "purchase.index", new Integer(1) },

                { "error.message.template", "\"{0}\"\n\n{1}" },

                { "fail.licenseexceeds.labels", new String[]{
                        "ОТМЕНА",
                        "КУПИТЬ"
                }},
                { "defer.insufficientspace.title", "Недостаточно места"},
                { "defer.insufficientspace.message.template", "Недостаточно доступной памяти для загрузки \"{0}\". Вы можете управлять памятью в настройках."},
                { "defer.insufficientspace.cancel.labels", new String[]{
                        "ОТМЕНА",
                        // the "P" in this label is a Latin letter
                        "НАСТPОЙКИ"
                }},
                { "defer.insufficientspace.storage.index", new Integer(1) },
                { "home.content.unavailable.title", "Книга недоступна" },
                { "home.content.unavailable.message", "Книга сейчас недоступна. Повторите попытку позже. Если проблема не будет устранена, обратитесь в службу поддержки Kindle по адресу www.amazon.com/devicesupport." },
                { "detailDialog.generic.error.Message", "Повторите попытку позже. Если проблема не будет устранена, обратитесь в службу поддержки Kindle по адресу www.amazon.com/devicesupport."},
                { "detailDialog.generic.error.Message.title", "Произошла ошибка"}

        };

    }
}
