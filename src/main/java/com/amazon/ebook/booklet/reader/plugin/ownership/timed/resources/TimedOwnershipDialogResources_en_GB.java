/*
 * Supplies the timed-reading dialogs with titles, button labels, remaining-time texts and three
 * fonts in a common table. Icon image paths, insets, a dialog width and a maximum height sit in
 * two density tables that carry the same seven keys. The constructor hands the three tables to the
 * inherited content fields, and the fonts are created once during class initialisation.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipDialogResources_en_GB extends KindleResourceBundle {

    /**
     * The two remaining-time labels are fixed strings, not patterns, so they take no arguments.
     * The long messages escape the quotes around the buy button's label.
     */
    private static final Object[][] COMMON_STRINGS = {
        {"rff.dialog.title", "Czytaj za darmo"},
        {"no.time.dialog.title", "Czas czytania upłynął"},

        {"button.buy.text", "Kup"},
        {"button.close.book.text", "Zamknij książkę"},
        {"button.ok.text", "OK"},
        {"rff.time.remaining.warning", "5 minut"},
        {"rff.time.remaining.expired", "0 minut"},
        {"time.remaining.font", FontFactory.getInstance().getFont("dialog", Font.BOLD, 12)},
        {"time.remaining.message", "pozostało do końca darmowego czytania."},
        {"time.remaining.message.font", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"description.font", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 10)},
        {"rff.time.remaining.warning.message", "Czas darmowego czytania zbliża się do końca. Aby kupić tą książkę zapytaj sprzedawcę o wydanie drukowane lub wybierz \"Kup\", aby przejść do sklepu Kindle Store."},
        {"rff.time.remaining.expired.message", "Czas darmowego czytania na dzisiaj się skończył. Aby kupić tą książkę zapytaj sprzedawcę o wydanie drukowane lub kliknij \"Kup\", aby przejść do sklepu Kindle Store."},
        {"unowned.time.remaining.expired.message", "Wygasł dostęp do tej zawartości. Jeśli chcesz ją zakupić, to kliknij \"Kup\", aby przejść do sklepu Kindle Store."},
        {"network.message", "Aby czytać za darmo musisz być w sklepie i połączyć się z siecią sklepu czytać."},
    };

    /**
     * Insets read top, left, bottom, right. The remaining-time label has no bottom inset and its
     * message no top inset, leaving no inset between the two. The icons come from a different
     * asset directory than in the second table.
     */
    private static final Object[][] DPI_167_STRINGS = {
        {"image.icon.warning", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/5Min.png"},
        {"image.icon.expired", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/0Min.png"},
        {"time.remaining.label.insets", new Insets(24, 16, 0, 16)},
        {"time.remaining.message.insets", new Insets(0, 16, 17, 16)},
        {"description.insets", new Insets(16, 20, 24, 20)},
        {"dialog.width", new Integer(460)},
        {"max.height", new Integer(800)},
    };

    /**
     * Has the same keys as the first density table with larger values, such as a width of 580
     * against 460 and a maximum height of 1024 against 800.
     */
    private static final Object[][] DPI_212_STRINGS = {
        {"image.icon.warning", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/5Min.png"},
        {"image.icon.expired", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/0Min.png"},
        {"time.remaining.label.insets", new Insets(30, 20, 0, 20)},
        {"time.remaining.message.insets", new Insets(0, 20, 20, 20)},
        {"description.insets", new Insets(20, 25, 30, 25)},
        {"dialog.width", new Integer(580)},
        {"max.height", new Integer(1024)}
    };

    public TimedOwnershipDialogResources_en_GB() {
        CONTENTS_DEFAULT = COMMON_STRINGS;
        CONTENTS_DPI_167 = DPI_167_STRINGS;
        CONTENTS_DPI_212 = DPI_212_STRINGS;
    }

}
