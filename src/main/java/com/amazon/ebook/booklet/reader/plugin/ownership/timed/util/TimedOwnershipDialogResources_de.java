/*
 * Supplies German text, fonts and layout values for the dialogs shown when timed or free reading
 * runs low or ends. The constructor builds three key/value tables and stores them in fields the
 * class inherits from KindleResourceBundle. One table holds display-independent strings and fonts,
 * and two hold icon paths and spacing for 167 and 212 DPI screens.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.util;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipDialogResources_de extends KindleResourceBundle
{
    public TimedOwnershipDialogResources_de()
    {
        // Each row pairs a lookup key with its value. Umlauts, ß and the German quotation marks
        // are written as Unicode escapes, so the file itself contains only ASCII.
        Object contents[][] = 
        {
            {"rff.dialog.title", "Kostenlos lesen"},
            {"no.time.dialog.title", "Lesezeit vorbei"},
            {"button.buy.text", "Kaufen"},
            {"button.close.book.text", "Buch schlie\u00dfen"},
            {"button.ok.text", "OK"},
            {"rff.time.remaining.warning", "5 Minuten"},
            {"rff.time.remaining.expired", "0 Minuten"},
            {"time.remaining.font", FontFactory.getInstance().createFont0("dialog", Font.BOLD, 12)},
            {"time.remaining.message", "verbleibende kostenlose Lesezeit."},
            {"time.remaining.message.font", FontFactory.getInstance().createFont0("dialog", Font.PLAIN, 8)},
            {"description.font", FontFactory.getInstance().createFont0("dialog", Font.PLAIN, 10)},
            {"rff.time.remaining.warning.message", "Ihre kostenlose Lesezeit f\u00fcr heute ist fast vorbei. Wenn Sie das Buch kaufen m\u00f6chten, fragen Sie einen Buchh\u00e4ndler nach einer Druckversion oder tippen Sie auf \u201eKaufen\u201c, um in den Kindle-Shop zu wechseln."},
            {"rff.time.remaining.expired.message", "Ihre kostenlose Lesezeit f\u00fcr heute ist vorbei. Wenn Sie das Buch kaufen m\u00f6chten, fragen Sie einen Buchh\u00e4ndler nach einer Druckversion oder tippen Sie auf \u201eKaufen\u201c, um in den Kindle-Shop zu wechseln."},
            {"unowned.time.remaining.expired.message", "Dieser Inhalt ist abgelaufen. Wenn Sie den Inhalt kaufen m\u00f6chten, tippen Sie auf \u201eKaufen\u201c, um zum Kindle-Shop zu wechseln."},
            {"network.message", "Sie m\u00fcssen sich im Gesch\u00e4ft befinden und mit dessen Netzwerk verbunden sein, um kostenlos lesen zu k\u00f6nnen."},
        };
        CONTENTS_DEFAULT = contents;
        // Insets take top, left, bottom and right in that order. So 24,16,0,16 leaves no space
        // below the time label.
        Object contentsDpi167[][] =
        {
            {"image.icon.warning", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/5Min.png"},
            {"image.icon.expired", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/0Min.png"},
            {"time.remaining.label.insets", new Insets(24,16,0,16)},
            {"time.remaining.message.insets", new Insets(0,16,17,16)},
            {"description.insets", new Insets(16,20,24,20)},
            {"dialog.width", 460},
            {"max.height", 800},
        };

        CONTENTS_DPI_167 = contentsDpi167;
        // The 212 DPI values scale the 167 DPI ones by about 1.25. For example, 24 becomes 30, 16
        // becomes 20, and width 460 becomes 580.
        Object contentsDpi212[][] =
        {
            {"image.icon.warning", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/5Min.png"},
            {"image.icon.expired", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/0Min.png"},
            {"time.remaining.label.insets", new Insets(30,20,0,20)},
            {"time.remaining.message.insets", new Insets(0,20,20,20)},
            {"description.insets", new Insets(20,25,30,25)},
            {"dialog.width", 580},
            {"max.height", 1024},
        };

        CONTENTS_DPI_212 = contentsDpi212;
    }
}
