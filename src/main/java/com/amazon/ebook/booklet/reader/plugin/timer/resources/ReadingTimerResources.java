/*
 * Default text and layout values for the reading timer, kept as key/value pairs in
 * CONTENTS_DEFAULT of a KindleResourceBundle2. The three resolution-specific arrays are empty, so
 * every key takes its default value. Values are plain strings with placeholders, pre-built
 * MessageFormat objects, Integers, a Font and Insets, so each must be read back as its own type.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;

public class ReadingTimerResources extends KindleResourceBundle2
{
    public ReadingTimerResources()
    {
        // Each row is a key followed by its value.
        this.CONTENTS_DEFAULT = new Object[][]{
                // Menu Items
                {"timer.menu.on", "Turn On Reading Timer"},
                {"timer.menu.off", "Turn Off Reading Timer"},

                // UI Strings
                {"timer.ui.updating", "Updating..."},
                {"timer.ui.gathering.timing.data", "Learning reading speed..."},
                {"timer.ui.gathering.timing.data.percent", new MessageFormat(
                        "Learning reading speed ({0, number, percent})")},

                {"timer.model.bookWordsReadSamples", new Integer(600)},

                {"timer.ui.unknownSectionLabel", "section"},
                {"timer.ui.pagenumber", new String("Page {0}")},
                {"timer.ui.pagenumber.max", new String("Page {0} of {1}")},
                {"timer.ui.location.max", new String("Loc {0} of {1}")},
                {"timer.ui.location.max.accessible", new String("Location {0} of {1}")},

                {"timer.ui.timeLeft.section", new MessageFormat(
                        "{0, plural,=0 {Chapter complete} one {Time left in chapter: {1}} other {Time left in chapter: {1}}}")},
                {"timer.ui.timeLeft.book", new MessageFormat(
                        "{0, plural,=0 {Book complete} one {Time left in book: {1}} other {Time left in book: {1}}}")},

                {"timer.ui.goalStatus.label",
                        "{0,select,TimeLeftInGoal {{1, plural,=0 {You have reached the goal} one {{1,number,integer} min left until your reading goal} other {{1,number,integer} mins left until your reading goal}}} GoalReached {You have reached the goal} other {{1, plural,=0{You have reached the goal} one{Daily goal reached {1,number,integer} min ago} other{Daily goal reached {1,number,integer} mins ago}}}}"},

                {"timer.ui.goalStatus.label.forChild",
                        "{0,select,TimeLeftInGoal {{1, plural,=0 {You have reached the goal} one {{1,number,integer} min left until your reading goal} other {{1,number,integer} mins left until your reading goal}}} GoalReached {You have reached the goal} other {{1, plural,=0{You have reached the goal} one{Daily goal reached {1,number,integer} min ago} other{Daily goal reached {1,number,integer} mins ago}}}}"},

                // Settings UI strings
                {"timer.action.display.label.reset.timer", "Reset Reading Timer"},
                {"timer.action.display.label.reading.progress", "Reading Progress"},
                {"timer.dialog.title.reading.progress", "Select Reading Progress"},
                {"timer.action.display.label.percent.read", "Location in book"},
                {"timer.action.display.label.pagenumber", "Page in book"},
                {"timer.action.display.label.time.book.complete", "Time left in book"},
                {"timer.action.display.label.time.chapter.complete", "Time left in chapter"},
                {"timer.action.display.label.none", "None"},

                // Configurable Properties
                {"toolbar.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
                {"toolbar.time.in.book.horizontal.alignment", new Integer(JLabel.LEFT)},
                {"toolbar.time.in.chapter.horizontal.alignment", new Integer(JLabel.RIGHT)},
                {"toolbar.time.in.training.horizontal.alignment", new Integer(JLabel.CENTER)},
                {"toolbar.insets", new Insets(pixVal(2.04f), pixVal(13.58f),
                                              pixVal(2.04f), pixVal(13.58f))},
                {"toolbar.height", new Integer(pixVal(13.58f))},
                };
        this.CONTENTS_600x800_167 = new Object[][] { // no differences for this resolution.
        };
        this.CONTENTS_758x1024_212 = new Object[][] { // no differences for this resolution.
        };
        this.CONTENTS_1072x1448_300 = new Object[][] { // no differences for this resolution.
        };
    }
}
