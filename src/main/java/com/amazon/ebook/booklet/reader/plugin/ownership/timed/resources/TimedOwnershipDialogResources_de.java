/*
 * Supplies the German text, fonts, icon paths, insets and sizes for the timed-ownership dialogs as
 * key/value rows of a KindleResourceBundle. The constructor puts every entry in the default table
 * and sets the three other tables to empty arrays, so none of them adds rows of its own. The keys
 * cover two cases, a warning and an expiry. Each case has a short time label, a longer message and
 * an icon path. The two cases share titles, buttons, fonts and spacing.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipDialogResources_de extends KindleResourceBundle
{
  public TimedOwnershipDialogResources_de()
  {
    // Each row is a two-element array, key then value. The values mix String, Font, Insets and
    // Integer, so a caller must cast each one to the type stored under its key. The fonts are
    // fetched from the shared FontCache when this bundle is constructed.
    CONTENTS_DEFAULT = new Object[][]
      {
        { "rff.dialog.title", "Kostenlos lesen" },
        { "no.time.dialog.title", "Lesezeit vorbei" },

        { "button.buy.text", "Kaufen" },
        { "button.close.book.text", "Buch schließen" },
        { "button.ok.text", "OK" },

        { "rff.time.remaining.warning", "5 Minuten" },
        { "rff.time.remaining.expired", "0 Minuten" },
        { "time.remaining.font", FontCache.getInstance().getFont(Font.DIALOG, Font.BOLD, 12) },
        { "time.remaining.message", "verbleibende kostenlose Lesezeit."},
        { "time.remaining.message.font", FontCache.getInstance().getFont(Font.DIALOG, Font.PLAIN, 8) },

        { "description.font", FontCache.getInstance().getFont(Font.DIALOG, Font.PLAIN, 10) },
        { "rff.time.remaining.warning.message",
          "Deine kostenlose Lesezeit für heute ist fast vorbei. Wenn du das Buch kaufen möchtest, frage einen Buchhändler nach einer Druckversion oder tippe auf „Kaufen“, um in den Kindle-Shop zu wechseln." },
        { "rff.time.remaining.expired.message",
          "Deine kostenlose Lesezeit für heute ist vorbei. Wenn du das Buch kaufen möchtest, frage einen Buchhändler nach einer Druckversion oder tippe auf „Kaufen“, um in den Kindle-Shop zu wechseln." },
        { "unowned.time.remaining.expired.message",
          "Dieser Inhalt ist abgelaufen. Wenn du den Inhalt kaufen möchtest, tippe auf „Kaufen“, um zum Kindle-Shop zu wechseln." },
        { "network.message",
          "Du musst dich im Geschäft befinden und mit dessen Netzwerk verbunden sein, um kostenlos lesen zu können." },

        {"image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png"},
        {"image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png"},
        {"time.remaining.label.insets", new Insets(pixVal(10.19f),pixVal(6.79f),0,pixVal(6.79f))},
        {"time.remaining.message.insets", new Insets(0,pixVal(6.79f),pixVal(6.79f),pixVal(6.79f))},
        {"description.insets", new Insets(pixVal(6.79f), pixVal(8.49f), pixVal(10.19f), pixVal(8.49f) )},

        {"dialog.width", new Integer(pixVal(196.98f)) },
        {"max.height", new Integer(pixVal(347.77f)) }
      };

    // These three tables are set to empty arrays, so they hold no rows.
    CONTENTS_600x800_167 = new Object[][]{};
    CONTENTS_758x1024_212 = new Object[][]{};
    CONTENTS_1072x1448_300 = new Object[][]{};
  }
}
