/*
 * Supplies the Russian text for a dialog and a menu item that turn off touch input for a while.
 * The constructor stores key/value rows in the inherited CONTENTS_DEFAULT field.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_ru extends KindleResourceBundle {

    /**
     * Every value in the table is a String. The two message keys differ only in how pages can
     * still be turned while touch is off: one names the buttons on the device, the other names
     * swiping across the screen.
     */
    public ReaderTouchControlResources_ru() {
        // Each inner array is one row of key then value, so it holds exactly two elements. The
        // title and the menu item name share the same text.
        CONTENTS_DEFAULT =
                new Object[][] { { "reader.touch.control.dialog.title",
                        "Отключить сенсорный экран" },
                        {
                                "reader.touch.control.physicalbutton.dialog.message",
                                "Выберите этот параметр, чтобы временно отключить сенсорный экран. Для перелистывания страниц можно использовать кнопки на корпусе Kindle. Для включения сенсорного экрана нажмите кнопку питания один раз, чтобы перевести Kindle в спящий режим, а затем нажмите ее еще раз, чтобы включить устройство."
                        },
                        {
                                "reader.touch.control.dialog.message",
                                "Выберите этот параметр, чтобы временно отключить сенсорный экран. Вы по-прежнему сможете перелистывать страницы движением пальца по экрану Kindle. Для включения сенсорного экрана нажмите кнопку питания один раз, чтобы перевести Kindle в спящий режим, а затем нажмите ее еще раз, чтобы включить устройство."
                        }, { "reader.touch.control.cancel.label", "ОТМЕНА" },
                        { "reader.touch.control.confirm.label", "OK" },
                        { "reader.touch.control.menuitem.name",
                                "Отключить сенсорный экран" } };
    }

}
