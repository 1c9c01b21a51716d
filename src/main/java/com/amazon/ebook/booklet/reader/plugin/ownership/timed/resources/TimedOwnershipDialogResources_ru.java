/*
 * Holds the Russian titles, messages, fonts, icon paths and layout sizes for the dialog about free
 * in-store reading time, plus its Buy, Close Book and OK button labels. The constructor fills the
 * inherited default table once and leaves the three resolution tables empty. The warning and
 * expired states come as matching key pairs: a fixed time label, a long message and an icon.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

/**
 * Has no fields of its own; all of its data goes into the inherited tables.
 */
public class TimedOwnershipDialogResources_ru extends KindleResourceBundle {
    public TimedOwnershipDialogResources_ru() {
        // The remaining-time labels are fixed strings, "5 минут" and "0 минут", not formatted
        // counts, and they match the 5Min and 0Min icon paths further down. The long messages are
        // joined with + into single strings. Each Insets is built in top, left, bottom, right
        // order from pixVal sizes, so time.remaining.label.insets leaves the bottom at 0 and
        // time.remaining.message.insets leaves the top at 0, which lets the two stacked labels sit
        // flush against each other. dialog.width and max.height are Integers produced the same
        // way.
        CONTENTS_DEFAULT = (new Object[][] { 
                {"rff.dialog.title", "Читать бесплатно"},
                {"no.time.dialog.title", "Время чтения истекло"},
                {"button.buy.text", "Купить"}, 
                {"button.close.book.text", "Закрыть книгу"}, 
                {"button.ok.text", "OK"}, 
                {"rff.time.remaining.warning", "5 минут"},
                {"rff.time.remaining.expired", "0 минут"},
                {"time.remaining.font", FontCache.getInstance().getFont("dialog", 1, 12)},
                {"time.remaining.message", "бесплатного чтения осталось."},
                {"time.remaining.message.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"description.font", FontCache.getInstance().getFont("dialog", 0, 10)},
                {
                        "rff.time.remaining.warning.message",
                        "Ваше время бесплатного чтения на сегодня почти истекло. Чтобы приобрести эту книгу, закажите у продавца печатное издание или коснитесь "
                                + "«Купить» для перехода в магазин Kindle."
                },
                {
                        "rff.time.remaining.expired.message",
                        "Ваше время бесплатного чтения на сегодня истекло. Чтобы приобрести эту книгу, закажите у продавца печатное издание или коснитесь "
                                + "«Купить» для перехода в магазин Kindle."
                },
                {
                        "unowned.time.remaining.expired.message",
                        "Срок действия этого содержимого истек. Чтобы приобрести это содержимое, коснитесь «Купить» в магазине Kindle."
                },
                {
                        "network.message",
                        "Чтобы читать бесплатно, вы должны находиться в магазине и подключиться к сети магазина."
                },
                {"image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png"},
                {"image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png"},
                {"time.remaining.label.insets", new Insets(pixVal(10.19f), pixVal(6.79f), 0, pixVal(6.79f))},
                {"time.remaining.message.insets", new Insets(0, pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))},
                {"description.insets", new Insets(pixVal(6.79f), pixVal(8.49f), pixVal(10.19f), pixVal(8.49f))},
                {"dialog.width", new Integer(pixVal(196.98f))},
                {"max.height", new Integer(pixVal(347.77f))}
        }); 
        
        // No rows are added for any of the three resolution tables; every key lives in the default
        // table.
        CONTENTS_600x800_167 = (new Object[][]{});
        CONTENTS_758x1024_212 = (new Object[][]{});
        CONTENTS_1072x1448_300 = (new Object[][]{});
    }
}
