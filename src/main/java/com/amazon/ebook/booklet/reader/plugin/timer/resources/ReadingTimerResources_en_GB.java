package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Insets;

import javax.swing.JLabel;

/**
 * British English resource bundle for the reading timer; the keys must match those the timer code
 * looks up. Values are mostly strings, but some are MessageFormat, Integer, Insets or font
 * objects, so callers must fetch each key as the type stored here.
 */
public class ReadingTimerResources_en_GB extends KindleResourceBundle {
	public ReadingTimerResources_en_GB() {
		// Entries here apply at every DPI. The goal status label stays a plain String, unlike the
		// other patterns, so it is formatted by whoever reads it. Its select branch shows
		// "reached" when the minute count is 0 even for TimeLeftInGoal, and any value other than
		// the two named ones falls to the minutes-ago text.
		CONTENTS_DEFAULT = new Object[][] {
				// Reading timer menu items
				{ "timer.menu.on", "Turn On Reading Timer" },
				{ "timer.menu.off", "Turn Off Reading Timer" },

				// Reading timer UI
				{ "timer.ui.updating", "Updating..." },
				{ "timer.ui.gathering.timing.data", "Learning reading speed..." },
				{ "timer.ui.gathering.timing.data.percent", new MessageFormat("Learning reading speed ({0, number, percent})") },
				{ "timer.model.bookWordsReadSamples", new Integer(600) },
				{ "timer.ui.unknownSectionLabel", "section" },
				{ "timer.ui.pagenumber", new String("Page {0}") },
				{ "timer.ui.pagenumber.max", new String("Page {0} of {1}") },
				{ "timer.ui.location.max", new String("Loc {0} of {1}") },
				{
					"timer.ui.timeLeft.section",
					new MessageFormat("{0, plural,=0 {Chapter completed} one {Time left in chapter: {1}} other {Time left in chapter: {1}}}"),
				},
				{
					"timer.ui.timeLeft.book",
					new MessageFormat("{0, plural,=0 {Book completed} one {Time left in book: {1}} other {Time left in book: {1}}}"),
				},
				// Format for goal status label, note that the values expected (TimeLeftInGoal, GoalReached) must match exactly
				{
						"timer.ui.goalStatus.label", "{0,select,TimeLeftInGoal "+
								// Set for single, other case
							"{{1, plural,=0 {You have reached the goal} one {{1,number,integer} min left until you reach your reading goal} other {{1,number,integer} mins left until you reach your reading goal}}} "+
							"GoalReached {You have reached the goal} "+
							"other {{1, plural,=0{You have reached the goal} one{Daily goal reached {1,number,integer} min ago} other{Daily goal reached {1,number,integer} mins ago}}}}" },
				// Reading timer preferences items
				{ "timer.action.display.label.reset.timer", "Reset Reading Timer" },
				{ "timer.action.display.label.reading.progress", "Reading Progress" },
				{ "timer.dialog.title.reading.progress", "Select Reading Progress" },
				{ "timer.action.display.label.percent.read", "Location in book" },
				{ "timer.action.display.label.pagenumber", "Page in book" },
				{ "timer.action.display.label.time.book.complete", "Time left in book" },
				{ "timer.action.display.label.time.chapter.complete", "Time left in chapter" },
				{ "timer.action.display.label.none", "None" },

				// the font for the current device
				{ "toolbar.font", FontCache.getInstance().getFont("dialog", 0, 6) },

				// the horizontal alignment for each of the toolbar labels
				// Note: JLabel.CENTER = 0, JLabel.LEFT = 2, JLabel.RIGHT = 4, JLabel.LEADING = 10
				{ "toolbar.time.in.book.horizontal.alignment", new Integer(JLabel.LEFT) },
				{ "toolbar.time.in.chapter.horizontal.alignment", new Integer(JLabel.RIGHT) },
				{ "toolbar.time.in.training.horizontal.alignment", new Integer(JLabel.CENTER) }, };

		// Layout sized for 167 DPI screens. The 212 DPI set below scales it by about 212/167,
		// roughly 1.27: height 31 becomes 40, side insets 30 become 40.
		CONTENTS_DPI_167 = new Object[][] {
		// the space around the toolbar items
		{ "toolbar.insets", new Insets(5, 30, 5, 30) },
		// The height of the toolbar
		{ "toolbar.height", new Integer(31) },

		};
		CONTENTS_DPI_212 = new Object[][] {
		// the space around the toolbar items
		{ "toolbar.insets", new Insets(6, 40, 6, 40) },
		// The height of the toolbar
		{ "toolbar.height", new Integer(40) }, };
	} // ctor
} // class
