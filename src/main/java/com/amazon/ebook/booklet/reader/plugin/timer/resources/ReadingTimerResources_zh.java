/*
 * Supplies the Chinese-locale table of keys and values for the reading timer plugin. The values
 * are menu and dialog labels, progress texts, a word-sample count, a toolbar font, alignment
 * codes, and toolbar insets and height computed with pixVal. The constructor fills
 * CONTENTS_DEFAULT and then gives each of the three scaling-specific tables zero entries. Some
 * values are plain Strings and others are prebuilt MessageFormat objects. The goal-status labels
 * are kept as raw pattern strings. In those, argument 0 selects TimeLeftInGoal, GoalReached or
 * another branch, and argument 1 is a minute count, so an argument 1 of 0 takes the =0 branch.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Font;
import java.awt.Insets;

/**
 * A resource file for reading progress indicators.
 */

public class ReadingTimerResources_zh extends KindleResourceBundle2 {


    /**
     * Create the resource bundle.
     */
    public ReadingTimerResources_zh() {
        // The superclass constructor runs before any table below is assigned, and pixVal is only
        // called after it returns, so the insets and height are computed on a fully constructed
        // base. In each row, column 0 is the lookup key and column 1 is the value. The toolbar
        // alignment rows store the numeric SwingConstants codes (LEFT as 2, RIGHT as 4, CENTER as
        // 0) rather than referencing the constants. A new key must be added as one more
        // two-element row. The timeLeft patterns pick their =0 text when argument 0 is zero, and
        // otherwise insert argument 1 as the remaining time.
        super();


        /*
         * CONTENTS_DEFAULT contains the default resources.  Each resource
         * is actually an Object[2] containing an Object representing the key
         * for the lookup and an Object that represents the actual value.
         * The resources for 167 ppi are the scaling base for other scalings,
         * so they are exclusively in CONTENTS_DEFAULT.  Other scalings have
         * exceptions.  These exceptions are isolated to individual contents
         * for those DPIs.
         */
        CONTENTS_DEFAULT = new Object[][] {

            /* ReadingTimerEventListener and the ReadingTimerModel
             * strings.
             */
            { "timer.menu.on", "\u6253\u5F00\u9605\u8BFB\u5B9A\u65F6\u5668" },
            { "timer.menu.off", "\u5173\u95ED\u9605\u8BFB\u5B9A\u65F6\u5668" },

            /* ReadingTimerUI Text strings.
             */
            { "timer.ui.updating", "\u6b63\u5728\u66f4\u65b0\u2026" },
            { "timer.ui.gathering.timing.data", "\u4e86\u89e3\u9605\u8bfb\u901f\u5ea6\u2026" },
            { "timer.ui.gathering.timing.data.percent", new MessageFormat("\u4e86\u89e3\u9605\u8bfb\u901f\u5ea6({0, number, percent})") },
            { "timer.model.bookWordsReadSamples", new Integer(600) },
            { "timer.ui.unknownSectionLabel", "\u7ae0\u8282" },
            //pagenumber
            { "timer.ui.pagenumber", new String("\u7b2c {0} \u9875") },
            //pagenumber
            { "timer.ui.pagenumber.max", new String("\u7b2c {0} \u9875/\u5171 {1} \u9875") },
            //location
            { "timer.ui.location.max", new String("\u4f4d\u7f6e #{0}/{1}") },
            //location
            { "timer.ui.location.max.accessible", new String("\u4f4d\u7f6e #{0}/{1}") },
            //chapter time left
            { "timer.ui.timeLeft.section",  new MessageFormat(
                                                "{0, plural,=0 {\u7ae0\u8282\u5b8c\u6bd5} one {\u672c\u7ae0\u8fd8\u5269\uff1a{1}} other {\u672c\u7ae0\u8fd8\u5269\uff1a{1}}}"
                                            )},
            //book time left
            { "timer.ui.timeLeft.book",  new MessageFormat(
                                            "{0, plural,=0 {\u5168\u4e66\u5b8c\u6bd5} one {\u5168\u4e66\u8fd8\u5269\uff1a{1}} other {\u5168\u4e66\u8fd8\u5269\uff1a{1}}}"
                                         )},

            /* GoalStatusComponent.
             */
            { "timer.ui.goalStatus.label",
                     "{0,select,"
                       + "TimeLeftInGoal {"
                         + "{1, plural,=0 {\u76ee\u6807\u5df2\u8fbe\u6210}"
                           + " one {\u8fd8\u9700 {1,number,integer} \u5206\u949f\u65b9\u53ef\u8fbe\u6210\u9605\u8bfb\u76ee\u6807}"
                           + " other {\u8fd8\u9700 {1,number,integer} \u5206\u949f\u65b9\u53ef\u8fbe\u6210\u9605\u8bfb\u76ee\u6807}}}"
                       + " GoalReached {\u76ee\u6807\u5df2\u8fbe\u6210}"
                       + " other {"
                         + "{1, plural,=0{\u76ee\u6807\u5df2\u8fbe\u6210}"
                           + " one{\u6bcf\u65e5\u76ee\u6807\u5df2\u4e8e {1,number,integer} \u5206\u949f\u524d\u8fbe\u6210}"
                           + " other{\u6bcf\u65e5\u9605\u8bfb\u76ee\u6807\u5df2\u4e8e {1,number,integer} \u5206\u949f\u524d\u8fbe\u6210}}}}"
            },
            { "timer.ui.goalStatus.label.forChild",
                     "{0,select,"
                       + "TimeLeftInGoal {"
                         + "{1, plural,=0 {\u76ee\u6807\u5df2\u8fbe\u6210}"
                           + " one {\u8fd8\u9700 {1,number,integer} \u5206\u949f\u65b9\u53ef\u8fbe\u6210\u9605\u8bfb\u76ee\u6807}"
                           + " other {\u8fd8\u9700 {1,number,integer} \u5206\u949f\u65b9\u53ef\u8fbe\u6210\u9605\u8bfb\u76ee\u6807}}}"
                       + " GoalReached {\u76ee\u6807\u5df2\u8fbe\u6210}"
                       + " other {"
                         + "{1, plural,=0{\u76ee\u6807\u5df2\u8fbe\u6210}"
                           + " one{\u6bcf\u65e5\u76ee\u6807\u5df2\u4e8e {1,number,integer} \u5206\u949f\u524d\u8fbe\u6210}"
                           + " other{\u6bcf\u65e5\u9605\u8bfb\u76ee\u6807\u5df2\u4e8e {1,number,integer} \u5206\u949f\u524d\u8fbe\u6210}}}}"
            },

            /* ReadingTimerDisplayActionList
             */
            { "timer.action.display.label.reset.timer", "\u91cd\u7f6e\u9605\u8bfb\u65f6\u95f4" },

            /* ReadingProgressActionList
             */
            { "timer.action.display.label.reading.progress", "\u9605\u8bfb\u8fdb\u5ea6" },

            /* ChooseReadingProgressDialog
             */
            { "timer.dialog.title.reading.progress", "\u9009\u62e9\u9605\u8bfb\u8fdb\u5ea6" },

            /* ChooseReadingProgressActionListener
             */
            { "timer.action.display.label.percent.read", "\u4e66\u4e2d\u4f4d\u7f6e" },
            { "timer.action.display.label.pagenumber", "\u4e66\u5185\u9875\u7801" },
            { "timer.action.display.label.time.book.complete", "\u56fe\u4e66\u5269\u4f59\u65f6\u95f4" },
            { "timer.action.display.label.time.chapter.complete", "\u7ae0\u8282\u5269\u4f59\u65f6\u95f4" },
            { "timer.action.display.label.none", "\u65e0" },

            /* ReadingProgressComponent and ReadingTimerComponentFactory resources.
             */
            { "toolbar.font",                               FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            // SwingConstants.LEFT
            { "toolbar.time.in.book.horizontal.alignment",          new Integer(2) },
            // SwingConstants.RIGHT
            { "toolbar.time.in.chapter.horizontal.alignment",       new Integer(4) },
            // SwingConstants.CENTER
            { "toolbar.time.in.training.horizontal.alignment",      new Integer(0) },
            { "toolbar.insets",                             new Insets(pixVal(2.04f), pixVal(13.58f), pixVal(2.04f), pixVal(13.58f)) },
            { "toolbar.height",                             new Integer(pixVal(13.58f)) },
        };


        /*
         * Scaling-specific contents.
         */
        CONTENTS_600x800_167 = new Object[0][];

        // This table has no rows, so the 758x1024 212 scaling has no exceptions, and every key
        // resolves to its CONTENTS_DEFAULT value. The existing comment makes the 167 ppi values
        // the scaling base, so any row added here should override an existing default key for this
        // scaling only. Such a row would use the same two-element key and value shape as
        // CONTENTS_DEFAULT.
        CONTENTS_758x1024_212 = new Object[0][];

        // This table also has no rows, so the 1072x1448 300 scaling likewise resolves all keys
        // from CONTENTS_DEFAULT. The same holds for the 600x800 167 table above, which is itself
        // the base scaling.
        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
