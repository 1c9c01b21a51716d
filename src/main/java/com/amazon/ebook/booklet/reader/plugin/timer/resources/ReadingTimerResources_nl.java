/*
 * Supplies Dutch text and toolbar display settings for a reading timer as key-value tables held in
 * fields of the inherited bundle base class. The constructor does all the work: it fills the
 * default table with strings, message formats, numbers, a font and toolbar insets, then sets three
 * further tables to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

/**
 * Each table row is a two-element array of key then value, and values mix String, MessageFormat,
 * Integer, Font and Insets, so code reading a key must expect that key's specific type.
 */
public class ReadingTimerResources_nl extends KindleResourceBundle2 {

    public ReadingTimerResources_nl() {
        // Plural messages take a count in argument 0 and text in argument 1: for the section entry
        // a count of 0 gives Hoofdstuk uit, and any other count shows the time string. The
        // goal-status entries are plain strings, not MessageFormat objects; they select on
        // argument 0 (TimeLeftInGoal, GoalReached or anything else), then pluralize on argument 1,
        // so TimeLeftInGoal with 1 gives 1 minuut tot je leesdoel is bereikt. Insets take top,
        // left, bottom, right, so horizontal padding equals the toolbar height.
        CONTENTS_DEFAULT = new Object[][]{
                {"timer.menu.on", "Leestimer inschakelen"},
                {"timer.menu.off", "Leestimer uitschakelen"},
                {"timer.ui.updating", "Updaten..."},
                {"timer.ui.gathering.timing.data", "Leessnelheid leren..."},
                {"timer.ui.gathering.timing.data.percent", new MessageFormat("Leessnelheid leren ({0, number, percent})")},
                {"timer.model.bookWordsReadSamples", new Integer(600)},
                {"timer.ui.unknownSectionLabel", "sectie"},
                {"timer.ui.pagenumber", new String("Pagina {0}")},
                {"timer.ui.pagenumber.max", new String("Pagina {0} van {1}")},
                {"timer.ui.location.max", new String("Locatie {0} van {1}")},
                {"timer.ui.location.max.accessible", new String("Locatie {0} van {1}")},
                {"timer.ui.timeLeft.section",
                        new MessageFormat(
                                "{0, plural,=0 {Hoofdstuk uit} one {Resterende tijd in hoofdstuk: {1}} other {Resterende tijd in hoofdstuk: {1}}}")},
                {"timer.ui.timeLeft.book",
                        new MessageFormat(
                                "{0, plural,=0 {Boek uit} one {Resterende tijd in boek: {1}} other {Resterende tijd in boek: {1}}}")},
                {
                        "timer.ui.goalStatus.label",
                        "{0,select,TimeLeftInGoal {{1, plural,=0 {Je hebt het doel bereikt} one {{1,number,integer} minuut tot je leesdoel is bereikt} other {{1,number,integer} minuten tot je leesdoel is bereikt}}} GoalReached {Je hebt het doel bereikt} other {{1, plural,=0{Je hebt het doel bereikt} one{Dagelijks doel {1,number,integer} minuut geleden bereikt} other{Dagelijks doel {1,number,integer} minuten geleden bereikt}}}}"},
                {
                        "timer.ui.goalStatus.label.forChild",
                        "{0,select,TimeLeftInGoal {{1, plural,=0 {Je hebt het doel bereikt} one {{1,number,integer} minuut tot je leesdoel is bereikt} other {{1,number,integer} minuten tot je leesdoel is bereikt}}} GoalReached {Je hebt het doel bereikt} other {{1, plural,=0{Je hebt het doel bereikt} one{Dagelijks doel {1,number,integer} minuut geleden bereikt} other{Dagelijks doel {1,number,integer} minuten geleden bereikt}}}}"},
                {"timer.action.display.label.reset.timer", "Leestimer opnieuw instellen"},
                {"timer.action.display.label.reading.progress", "Leesvoortgang"},
                {"timer.dialog.title.reading.progress", "Leesvoortgang selecteren"},
                {"timer.action.display.label.percent.read", "Locatie in boek"},
                {"timer.action.display.label.pagenumber", "Pagina in boek"},
                {"timer.action.display.label.time.book.complete", "Resterende tijd in boek"},
                {"timer.action.display.label.time.chapter.complete", "Resterende tijd in hoofdstuk"},
                {"timer.action.display.label.none", "Geen"},


                // toolbar attributes.
                {"toolbar.font", FontCache.getInstance().getFont("dialog", 0, 6)},
                {"toolbar.time.in.book.horizontal.alignment", new Integer(2)},
                {"toolbar.time.in.chapter.horizontal.alignment", new Integer(4)},
                {"toolbar.time.in.training.horizontal.alignment", new Integer(0)},
                {"toolbar.insets", new Insets(pixVal(2.04f), pixVal(13.58f), pixVal(2.04f), pixVal(13.58f))},
                {"toolbar.height", new Integer(pixVal(13.58f))},
        };

        // Assigned an empty array, so this table holds no entries of its own.
        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        // Also empty, like the two tables above.
        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
