/*
 * Supplies the timed-reading footer bar with its font, colours, alignments, buy label and a
 * remaining-time pattern in a common table. Insets, a toolbar height and a border thickness sit in
 * two density tables of the same six keys. The constructor passes the three tables to the
 * inherited content fields, and the font and MessageFormat are built once at class initialisation.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.SwingConstants;

/**
 * Resources for the timed ownership footer chrome: fonts, colours, texts and insets.
 */
public class TimedOwnershipResources_en_GB extends KindleResourceBundle {

    /**
     * Alignment constants are boxed as Integer because table values must be objects. The
     * remaining-time pattern uses the library's own MessageFormat, not java.text: an argument of 0
     * hits the "=0" branch and reads "upłynął", while counts in the other branch print as an
     * integer followed by "min.".
     */
    private static final Object[][] COMMON_KEYS = {
        {"footer.chrome.font", FontFactory.getInstance().getFont("dialog", Font.BOLD, 9)},
        {"footer.chrome.time.remaining.horizontal.alignment", new Integer(SwingConstants.LEFT)},
        {"footer.chrome.buy.horizontal.alignment", new Integer(SwingConstants.RIGHT)},
        {"footer.chrome.buy.text", "Kup \u25b6"},
        {"color.foreground", KindleColor.black},
        {"color.background", KindleColor.white},
        {"time.remaining.message", new MessageFormat("Pozostały czas darmowego czytania: {0,plural,=0 {upłynął} one {mniej niż 1 min.} other {{0,number,integer} min.}}")},
    };

    private static final Object[][] DPI_167_KEYS = {
        {"footer.chrome.insets", new Insets(0, 0, 2, 0)},
        {"buy.button.insets", new Insets(20, 12, 18, 12)},
        {"buy.button.holder.insets", new Insets(0, 0, 0, 20)},
        {"time.remaining.insets", new Insets(20, 32, 18, 0)},
        {"toolbar.height", new Integer(30)},
        {"chrome.footer.border.thickness", new Integer(2)}
    };

    /**
     * Matches the first density table except for larger button and text insets and a toolbar
     * height of 80 against 30; the footer insets and border thickness stay the same.
     */
    private static final Object[][] DPI_212_KEYS = {
        {"footer.chrome.insets", new Insets(0, 0, 2, 0)},
        {"buy.button.insets", new Insets(25, 15, 23, 15)},
        {"buy.button.holder.insets", new Insets(0, 0, 0, 25)},
        {"time.remaining.insets", new Insets(25, 40, 23, 0)},
        {"toolbar.height", new Integer(80)},
        {"chrome.footer.border.thickness", new Integer(2)},
    };

    public TimedOwnershipResources_en_GB() {
        CONTENTS_DEFAULT = COMMON_KEYS;
        CONTENTS_DPI_167 = DPI_167_KEYS;
        CONTENTS_DPI_212 = DPI_212_KEYS;
    }

}
