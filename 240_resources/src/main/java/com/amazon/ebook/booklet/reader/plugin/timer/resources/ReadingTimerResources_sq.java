/*
 * Holds the reading timer's values for one locale as key and value rows: display text, format
 * patterns, integer settings, a font, insets and a height. The constructor fills one default table
 * and three tables named by screen size and density, and leaves those three empty.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Insets;

/**
 * Holds no state of its own; every value goes into tables it inherits from KindleResourceBundle.
 */
public class ReadingTimerResources_sq extends KindleResourceBundle
{
	/**
	 * Fills the tables in the constructor, so each instance builds its own arrays, including fresh
	 * MessageFormat, Insets and Integer objects.
	 */
	public ReadingTimerResources_sq()
	{
		// Each row pairs a key with a value whose type depends on the key, so callers must cast by
		// key. The timeLeft rows and the percent row are MessageFormat objects, while
		// goalStatus.label is a plain String even though it holds select and plural syntax. In
		// timeLeft.section, an argument {0} of 0 matches the =0 branch, and any other count shows
		// argument {1} as the time left.
		CONTENTS_DEFAULT = new Object[][]
		{
			{ "timer.menu.on", "21306\u300cT\u00fbrn \u00d6n R\u00ea\u00e0d\u00eeng T\u00efm\u00ebr\u2014\u300d" },
			{ "timer.menu.off", "58584\u300cT\u00fbrn \u00d8ff R\u00e8\u00e1d\u00ecng T\u00edm\u00e9r\u2014\u300d" },
			{ "timer.ui.updating", "27731\u300c\u00dbpd\u00e2t\u00eeng...\u300d" },
			{ "timer.ui.gathering.timing.data", "02183\u300cL\u00ea\u00e3rn\u00efng r\u00eb\u00e4d\u00ecng sp\u00e8\u00e9d...\u2014\u2014\u300d" },
			{ "timer.ui.gathering.timing.data.percent", new MessageFormat( "43507\u300cL\u00ea\u00e5rn\u00edng r\u00eb\u00e0d\u00eeng sp\u00e8\u00e9d ({0, number, percent})\u2014\u2014\u300d" ) },
			{ "timer.model.bookWordsReadSamples", new Integer( "600" ) },
			{ "timer.ui.unknownSectionLabel", "60097\u300cs\u00eact\u00ef\u00f2n\u300d" },
			{ "timer.ui.pagenumber", new String( "05842\u300cP\u00e1g\u00eb {0}\u300d" ) },
			{ "timer.ui.pagenumber.max", new String( "41972\u300cP\u00e2g\u00e8 {0} \u00f3f {1}\u300d" ) },
			{ "timer.ui.location.max", new String( "27270\u300cL\u00f4c {0} \u00f5f {1}\u300d" ) },
			{ "timer.ui.location.max.accessible", new String( "49381\u300cL\u00f6c\u00e3t\u00ec\u00f8n {0} \u00f2f {1}\u300d" ) },
			{ "timer.ui.timeLeft.section", new MessageFormat( "30677\u300c{0, plural,=0 {Chapter complete} one {Time left in chapter: {1}} other {Time left in chapter: {1}}}\u300d" ) },
			{ "timer.ui.timeLeft.book", new MessageFormat( "48179\u300c{0, plural,=0 {Book complete} one {Time left in book: {1}} other {Time left in book: {1}}}\u300d" ) },
			{ "timer.ui.goalStatus.label", "65234\u300c{0,select,TimeLeftInGoal {{1, plural,=0 {You have reached the goal} one {{1,number,integer} min left until your reading goal} other {{1,number,integer} mins left until your reading goal}}} GoalReached {You have reached the goal} other {{1, plural,=0{You have reached the goal} one{Daily goal reached {1,number,integer} min ago} other{Daily goal reached {1,number,integer} mins ago}}}}\u300d" },
			{ "timer.action.display.label.reset.timer", "58653\u300cR\u00e9s\u00eat R\u00eb\u00e4d\u00edng T\u00eem\u00e8r\u300d" },
			{ "timer.action.display.label.reading.progress", "53033\u300cR\u00e9\u00e5d\u00efng Pr\u00f3gr\u00eass\u300d" },
			{ "timer.dialog.title.reading.progress", "56747\u300cS\u00ebl\u00e8ct R\u00e9\u00e0d\u00ecng Pr\u00f4gr\u00eass\u2014\u300d" },
			{ "timer.action.display.label.percent.read", "17857\u300cL\u00f5c\u00e1t\u00ed\u00f6n \u00een b\u00f8\u00f2k\u300d" },
			{ "timer.action.display.label.pagenumber", "14770\u300cP\u00e2g\u00eb \u00efn b\u00f3\u00f4k\u300d" },
			{ "timer.action.display.label.time.book.complete", "46400\u300cT\u00ecm\u00e8 l\u00e9ft \u00edn b\u00f5\u00f6k\u300d" },
			{ "timer.action.display.label.time.chapter.complete", "32114\u300cT\u00eem\u00ea l\u00ebft \u00efn ch\u00e3pt\u00e8r\u300d" },
			{ "timer.action.display.label.none", "23897\u300cN\u00f8n\u00e9\u300d" },

			{ "toolbar.font", FontCache.bfG().q( "08902\u300cd\u00ec\u00e4l\u00f2g\u300d", 0, 6 ) },
			{ "toolbar.time.in.book.horizontal.alignment", new Integer( 2 ) },
			{ "toolbar.time.in.chapter.horizontal.alignment", new Integer( 4 ) },
			{ "toolbar.time.in.training.horizontal.alignment", new Integer( 0 ) },
			{ "toolbar.insets", new Insets( pixVal( 2.04f ), pixVal( 13.58f ), pixVal( 2.04f ), pixVal( 13.58f ) ) },
			{ "toolbar.height", new Integer( pixVal( 13.58f ) ) }
		};

		// An empty table, so this class supplies no entries specific to this screen size.
		CONTENTS_600x800_167 = new Object[][]
		{
		};

		// Also empty; every key for this size is left to the default table.
		CONTENTS_758x1024_212 = new Object[][]
		{
		};

		// Empty like the other size tables, so the default rows hold every value.
		CONTENTS_1072x1448_300 = new Object[][]
		{
		};
	}
}
