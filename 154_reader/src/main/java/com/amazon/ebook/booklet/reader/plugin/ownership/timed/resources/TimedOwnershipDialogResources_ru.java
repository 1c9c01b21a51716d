/*
 * Holds the Russian titles, button labels, messages, fonts, icon paths, insets and sizes for the
 * dialogs about free reading time that is nearly used up or already used up. The constructor sets
 * them as key/value pairs. The warning case and the expired case each get a short time label, a
 * longer message and an icon path. A separate message covers expired content that is not owned,
 * and another covers the network condition for free reading.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipDialogResources_ru extends KindleResourceBundle {
  public TimedOwnershipDialogResources_ru() {
    // java.awt.Insets take top, left, bottom and right in that order. The time label has a zero
    // bottom inset and the message under it has a zero top inset. Both use pixVal(6.79f) on their
    // sides. The description uses pixVal(8.49f) on its sides and a larger bottom inset than top.
    // Fonts go from 12-point bold for the time tag down to 10 for the description and 8 for the
    // remaining-time message.
    CONTENTS_DEFAULT =
        new Object[][] {
          /* Resource keys */
          // Dialog titles
          {"rff.dialog.title", "Читать бесплатно"},
          {"no.time.dialog.title", "Время чтения истекло"},

          // Button labels
          {"button.buy.text", "Купить"},
          {"button.close.book.text", "Закрыть книгу"},
          {"button.ok.text", "OK"},

          // Remaining warning messages
          {"rff.time.remaining.warning", "5 минут"},
          {"rff.time.remaining.expired", "0 минут"},

          // remaining tag
          {"time.remaining.font", FontCache.bip().s("dialog", Font.BOLD, 12)},

          // Remaining Message
          {"time.remaining.message", "бесплатного чтения осталось."},

          // Description Text
          {"time.remaining.message.font", FontCache.bip().s("dialog", Font.PLAIN, 8)},
          {"description.font", FontCache.bip().s("dialog", Font.PLAIN, 10)},
          {
            "rff.time.remaining.warning.message",
            "Ваше время бесплатного чтения на сегодня почти истекло. "
                + "Чтобы приобрести эту книгу, закажите у продавца печатное издание "
                + "или коснитесь «Купить» для перехода в магазин Kindle."
          },
          {
            "rff.time.remaining.expired.message",
            "Ваше время бесплатного чтения на сегодня истекло. "
                + "Чтобы приобрести эту книгу, закажите у продавца печатное издание "
                + "или коснитесь «Купить» для перехода в магазин Kindle."
          },
          {
            "unowned.time.remaining.expired.message",
            "Срок действия этого содержимого истек. Чтобы приобрести это содержимое, "
                + "коснитесь «Купить» в магазине Kindle."
          },
          {
            "network.message",
            "Чтобы читать бесплатно, вы должны находиться в магазине "
                + "и подключиться к сети магазина."
          },

          // Image Icons
          {"image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png"},
          {"image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png"},

          // Text padding and sizing
          {"time.remaining.label.insets", new Insets(pixVal(10.19f), pixVal(6.79f), 0, pixVal(6.79f))},
          {
            "time.remaining.message.insets",
            new Insets(0, pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))
          },
          {
            "description.insets",
            new Insets(pixVal(6.79f), pixVal(8.49f), pixVal(10.19f), pixVal(8.49f))
          },

          // Dialog Width
          {"dialog.width", new Integer(pixVal(196.98f))},

          // Dialog Height
          {"max.height", new Integer(pixVal(347.77f))},
        };

    // All three size-named tables are empty arrays, so every key in this bundle is defined only in
    // the default table.
    CONTENTS_600x800_167 = new Object[][] {};

    CONTENTS_758x1024_212 = new Object[][] {};

    CONTENTS_1072x1448_300 = new Object[][] {};
  }
}
