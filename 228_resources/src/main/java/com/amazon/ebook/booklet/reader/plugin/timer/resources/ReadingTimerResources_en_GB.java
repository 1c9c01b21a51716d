package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.k;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;
import javax.swing.SwingConstants;

/**
 * Reading timer resources for the en_GB locale.
 */
public class ReadingTimerResources_en_GB extends KindleResourceBundle
{
    /**
     * Fills the bundle's lookup tables: CONTENTS_DEFAULT holds every text, number format and
     * alignment, while the CONTENTS_DPI_167 and CONTENTS_DPI_212 tables hold only toolbar insets
     * and height for each screen density. The choice formats pick their message by argument {0}:
     * any value below 60 selects the "complete" text, so 59 shows "Book complete" and 60 or more
     * shows "Time left in book: {1}", with {1} supplied already formatted. The percent format
     * multiplies by 100, so passing 0.25 shows "Learning reading speed (25%)". Insets are (top,
     * left, bottom, right), so the 212 table gives 6 pixels above and below and 40 at each side,
     * inside a 40-pixel toolbar.
     */
    public ReadingTimerResources_en_GB()
    {
        // this is the default key set, not zoom level specific.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"timer.menu.on", "Turn On Reading Timer"},

            {"timer.menu.off", "Turn Off Reading Timer"},

            {"timer.ui.updating", "Updating..."},

            // while the reading speed is being learned
            // WITHOUT TRAILING PERCENT
            {"timer.ui.gathering.timing.data", "Learning reading speed..."},

            // while the reading speed is being learned
            // WITH TRAILING PERCENT
            {"timer.ui.gathering.timing.data.percent", new MessageFormat("Learning reading speed ({0, number, percent})")},

            // number of words read per sample for the statistics model
            {"timer.model.bookWordsReadSamples", new Integer(600)},

            // label used when the section has no name
            {"timer.ui.unknownSectionLabel", "section"},

            // below 60 the section or book counts as complete
            {"timer.ui.timeLeft.section", new MessageFormat("{0, choice,0#Chapter complete|60#Time left in chapter: {1}}") },
            {"timer.ui.timeLeft.book", new MessageFormat("{0, choice,0#Book complete|60#Time left in book: {1}}") },

            {"timer.action.display.label.reset.timer", "Reset Reading Timer"},
            {"timer.action.display.label.reading.progress", "Reading Progress"},
            {"timer.dialog.title.reading.progress","Select Reading Progress"},
            {"timer.action.display.label.percent.read","Location in book"},
            {"timer.action.display.label.time.book.complete","Time left in book"},
            {"timer.action.display.label.time.chapter.complete","Time left in chapter"},

            {"toolbar.font", k.QV().PkB("dialog", Font.PLAIN, 6)},

            // where to put the text?
            {"toolbar.time.in.book.horizontal.alignment", new Integer(SwingConstants.LEFT)},
            {"toolbar.time.in.chapter.horizontal.alignment", new Integer(SwingConstants.RIGHT)},
            {"toolbar.time.in.training.horizontal.alignment", new Integer(SwingConstants.CENTER)},
        };

        /*hi res (167) settings */
        CONTENTS_DPI_167 = new Object[][]
        {
            {"toolbar.insets", new Insets(5,30,5,30)},

            {"toolbar.height", new Integer(31)},
        };

        /*hi res (212) settings */
        CONTENTS_DPI_212 = new Object[][]
        {
            {"toolbar.insets", new Insets(6,40,6,40)},

            {"toolbar.height", new Integer(40)},
        };
    }
}
