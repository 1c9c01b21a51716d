/*
 * Holds the reading timer's resources for the sq bundle as key/value tables: menu and status text,
 * message patterns with plural and select branches, a sample count for the model, and toolbar
 * layout values (font, alignments, insets, height). Every value is built in the constructor and
 * assigned to tables declared by KindleResourceBundle2. Only the default table holds entries; the
 * three size-named tables are empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;


/**
 * Adds no methods of its own; all of its content is set by the constructor.
 */
public class ReadingTimerResources_sq extends KindleResourceBundle2 {
	

    /**
     * Rebuilds the tables on each construction, so the font lookup and the pixVal calls run when
     * an instance is created, not when a key is read.
     */
    public ReadingTimerResources_sq()     {
        // Each row is {key, value}. In the two time-left patterns, argument 0 picks the branch: =0
        // yields the completion text, and any other count shows argument 1. The goalStatus
        // patterns are kept as plain Strings. In them, argument 0 selects TimeLeftInGoal,
        // GoalReached or other, and argument 1 is the minute count that drives the plural. The
        // forChild entry repeats the same pattern. Insets take top, left, bottom, right, so 2.04
        // goes to top and bottom and 13.58 to both sides, the same value as toolbar.height.
        CONTENTS_DEFAULT = new Object[][] {
            { "timer.menu.on", "21306「T\u00farn \u00D2n R\u00e9\u00e5d\u00edng T\u00eem\u00ear—」" },
            { "timer.menu.off", "58584「T\u00fbrn \u00d3ff R\u00eb\u00e0d\u00efng T\u00ecm\u00e8r—」" },
            { "timer.ui.updating", "27731「\u00D9pd\u00e1t\u00edng...」" },
            { "timer.ui.gathering.timing.data", "02183「L\u00e9\u00e2rn\u00eeng r\u00ea\u00e3d\u00efng sp\u00eb\u00e8d...——」" },
            { "timer.ui.gathering.timing.data.percent", new MessageFormat("43507「L\u00e9\u00e4rn\u00ecng r\u00ea\u00e5d\u00edng sp\u00eb\u00e8d ({0, number, percent})——」") },
            //model
            { "timer.model.bookWordsReadSamples", new Integer(600) },
        
            //ui
            { "timer.ui.unknownSectionLabel", "60097「s\u00e9ct\u00ee\u00f3n」" },
            { "timer.ui.pagenumber", new String("05842「P\u00e0g\u00ea {0}」") },
            { "timer.ui.pagenumber.max", new String("41972「P\u00e1g\u00eb {0} \u00f4f {1}」") },
            { "timer.ui.location.max", new String("27270「L\u00f5c {0} \u00f6f {1}」") },
            { "timer.ui.location.max.accessible", new String("49381「L\u00f8c\u00e2t\u00ef\u00f2n {0} \u00f3f {1}」") },
            { "timer.ui.timeLeft.section", new MessageFormat("30677「{0, plural,=0 {Chapter complete} one {Time left in chapter: {1}} other {Time left in chapter: {1}}}」") },
            { "timer.ui.timeLeft.book", new MessageFormat("48179「{0, plural,=0 {Book complete} one {Time left in book: {1}} other {Time left in book: {1}}}」") },
            { "timer.ui.goalStatus.label", "65234「{0,select,TimeLeftInGoal {{1, plural,=0 {You have reached the goal} one {{1,number,integer} min left until your reading goal} other {{1,number,integer} mins left until your reading goal}}} GoalReached {You have reached the goal} other {{1, plural,=0{You have reached the goal} one{Daily goal reached {1,number,integer} min ago} other{Daily goal reached {1,number,integer} mins ago}}}}」" },
            { "timer.ui.goalStatus.label.forChild", "18155「{0,select,TimeLeftInGoal {{1, plural,=0 {You have reached the goal} one {{1,number,integer} min left until your reading goal} other {{1,number,integer} mins left until your reading goal}}} GoalReached {You have reached the goal} other {{1, plural,=0{You have reached the goal} one{Daily goal reached {1,number,integer} min ago} other{Daily goal reached {1,number,integer} mins ago}}}}」" },
            { "timer.action.display.label.reset.timer", "58653「R\u00e8s\u00e9t R\u00ea\u00e3d\u00ecng T\u00edm\u00ebr」" },

            { "timer.action.display.label.reading.progress", "53033「R\u00e8\u00e4d\u00eeng Pr\u00f4gr\u00e9ss」" },
            { "timer.dialog.title.reading.progress", "56747「S\u00eal\u00ebct R\u00e8\u00e5d\u00efng Pr\u00f5gr\u00e9ss—」" },
            { "timer.action.display.label.percent.read", "17857「L\u00f6c\u00e0t\u00ec\u00f8n \u00edn b\u00f2\u00f3k」" },
            { "timer.action.display.label.pagenumber", "14770「P\u00e1g\u00ea \u00een b\u00f4\u00f5k」" },

            { "timer.action.display.label.time.book.complete", "46400「T\u00efm\u00eb l\u00e8ft \u00ecn b\u00f6\u00f8k」" },
            { "timer.action.display.label.time.chapter.complete", "32114「T\u00edm\u00e9 l\u00eaft \u00een ch\u00e2pt\u00ebr」" },
            { "timer.action.display.label.none", "23897「N\u00f2n\u00e8」" },
        
            { "toolbar.font", FontCache.getInstance().getFont("08902「d\u00ef\u00e3l\u00f3g」", Font.PLAIN, 6) },
            { "toolbar.time.in.book.horizontal.alignment", new Integer(JLabel.LEFT) },
            { "toolbar.time.in.chapter.horizontal.alignment", new Integer(JLabel.RIGHT) },
            { "toolbar.time.in.training.horizontal.alignment", new Integer(JLabel.CENTER) },
            { "toolbar.insets", new Insets(pixVal(2.04f), pixVal(13.58f), pixVal(2.04f), pixVal(13.58f)) },
            { "toolbar.height", new Integer(pixVal(13.58f)) }
        };
        
        // Assigned an empty array, so this size-named table adds no entries here.
        CONTENTS_600x800_167 = new Object[][] {
        };
        
        // Also empty; no values are given for this size.
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // Empty like the other two, so every key in this class comes from the default table alone.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
