/*
 * Supplies the badge and reading-progress screens with their localized strings, message patterns,
 * fonts, colors, borders, sizes and badge images, all as key/value rows. The constructor builds
 * everything eagerly: fonts come from FontCache, icons are loaded from classpath assets through
 * ImageUtils, and pixel sizes are passed through pixVal from fractional inputs. Only
 * CONTENTS_DEFAULT holds rows; the three resolution-named tables are assigned empty arrays.
 * Callers must read each value as the type stored here. For example, "badges.in.page" holds an
 * Integer, but "primary.font.size" holds the String "6".
 */
package com.amazon.ebook.readingtime.badge.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Resource bundle for badges feature.
 */
public class BadgeResources extends KindleResourceBundle2
{
    /**
     * Evaluated once, when the class is initialized. In a headless environment the Toolkit is not
     * queried and the constant 167 is used instead, so the result is false there. Otherwise it is
     * true only when the reported screen resolution is strictly above 200; a screen reporting
     * exactly 200 gives false.
     */
    private static final boolean fxl = (GraphicsEnvironment.isHeadless() ? 167 : Toolkit.getDefaultToolkit().getScreenResolution()) > 200;

    /**
     * Every instance rebuilds all fonts, borders and image icons, so constructing one is not free.
     * The CONTENTS_* fields it assigns are inherited rather than declared here, and all four are
     * set before the constructor returns.
     */
    public BadgeResources()
    {
        // Each row is a two-element {key, value} pair. Several patterns use select and plural
        // arguments, which are ICU-style syntax that java.text.MessageFormat does not accept.
        // Badge names use a choice format where 0 and 1 map to an empty branch and 2 or more map
        // to "(n)". With 3, "badge.name.ReadABookID" gives "Read a Book (3)"; with 1 it gives
        // "Read a Book " with a trailing space. Wherever a ".forChild" key exists, its text
        // currently matches the base key, so changing wording means editing both rows.
        // "crumb.earned.index" 0 and "crumb.challenges.index" 1 pair with the Earned and
        // Challenges header patterns.
        CONTENTS_DEFAULT = new Object[][]
        {
            // Page title
            {"vocab.chrome.title.name", "Badges"},

            {"badges.in.page", new Integer(5)},

            // Crumb headers
            {"crumb.header.string.books", "Books"},
            {"crumb.header.string.activity", "Activity"},
            {"crumb.header.string.achievements", "Achievements"},
            {"crumb.header.string.achievements.forChild", "Achievements"},
            {"crumb.header.earned", "Earned ({0,number,integer})"},
            {"crumb.header.challenges", "Challenges ({0,number,integer})"},
              
            // crumb indexes
            {"crumb.earned.index", new Integer(0)},
            {"crumb.challenges.index", new Integer(1)},
            
            // Context menu
            {"badge.menu.action.reset.name", "Reset Badges"},

            // badge cell: challenge view colors
            {"badge.cell.challenge.color", KindleColor.lightGray},

            // Percentage badges users have to be in to be a "Book Worm"
            {"badge.bookworm.percent", new Integer(15)},

            // Badge label dialog
            {"badge.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            
            // filters
            {"badge.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"badge.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"badge.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"badge.achieved.date", "{0,date,medium}"},
            
            //badge label fonts
            {"badge.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"badge.label.exp.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"badge.label.date.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"badge.expLabel.row.number",  new Integer(3)},
            //achievement badge names
            {"badge.name.ReadABookID", "Read a Book {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.BookWormID", "Book Worm {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.SuperBookWormID", "Super Book Worm {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.EliteBookWormID", "Elite Book Worm {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.OverAchieverID", "Over Achiever {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.JustGettingStartedID", "Just Getting Started {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.OnARollID", "On a Roll {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.SeriousReaderID", "Serious Reader {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.KiloPagesID", "Kilo-Pages! {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.Over9000ID", "It's Over 9000! {0,choice,0#|2#({0,number,integer})}"},

            {"badge.name.ReadABookID.forChild", "Read a Book {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.BookWormID.forChild", "Book Worm {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.SuperBookWormID.forChild", "Super Book Worm {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.EliteBookWormID.forChild", "Elite Book Worm {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.OverAchieverID.forChild", "Over Achiever {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.OnARollID.forChild", "On a Roll {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.KiloPagesID.forChild", "Kilo-Pages! {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.Over9000ID.forChild", "It's Over 9000! {0,choice,0#|2#({0,number,integer})}"},
            
            // achievement badge help text before earning
            {"badge.pre.earn.helptext.ReadABookID", "Finish a book to earn this achievement."},
            {"badge.pre.earn.helptext.BookWormID", "Reach your daily reading goal.\n"
                    + "{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.}"
                    + " other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}"},
            {"badge.pre.earn.helptext.SuperBookWormID", "Reach your daily reading goal 7 days in a row.\n"
                    + "You've reached your daily reading goal {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}}"
                    + " {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}"},
            {"badge.pre.earn.helptext.EliteBookWormID", "Reach your daily reading goal 30 days in a row.\n"
                    + "You've reached your daily reading goal {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}}"
                    + " {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}"},
            {"badge.pre.earn.helptext.OverAchieverID", "Beat your daily reading goal.\n"
                    + "{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.}"
                    + " other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}"},
            {"badge.pre.earn.helptext.JustGettingStartedID", "Read 50 pages.\n"
                    + "You've read {0, number, integer} of 50 pages."},
            {"badge.pre.earn.helptext.OnARollID", "Read 100 pages.\n"
                    + "You've read {0, number, integer} of 100 pages."},
            {"badge.pre.earn.helptext.SeriousReaderID", "Read 500 pages.\n"
                    + "You've read {0, number, integer} of 500 pages."},
            {"badge.pre.earn.helptext.KiloPagesID", "Read 1000 pages.\n"
                    + "You've read {0, number, integer} of 1000 pages."},
            {"badge.pre.earn.helptext.Over9000ID", "Read 10,000 pages.\n"
                    + "You've read {0, number, integer} of 10,000 pages."},

            {"badge.pre.earn.helptext.ReadABookID.forChild", "Finish a book to earn this achievement."},
            {"badge.pre.earn.helptext.BookWormID.forChild", "Reach your daily reading goal.\n"
                    + "{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.}"
                    + " other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}"},
            {"badge.pre.earn.helptext.SuperBookWormID.forChild", "Reach your daily reading goal 7 days in a row.\n"
                    + "You've reached your daily reading goal {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}}"
                    + " {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}"},
            {"badge.pre.earn.helptext.EliteBookWormID.forChild", "Reach your daily reading goal 30 days in a row.\n"
                    + "You've reached your daily reading goal {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}}"
                    + " {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}"},
            {"badge.pre.earn.helptext.OverAchieverID.forChild", "Beat your daily reading goal.\n"
                    + "{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.}"
                    + " other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}"},
            {"badge.pre.earn.helptext.JustGettingStartedID.forChild", "Read 50 pages.\n"
                    + "You've read {0, number, integer} of 50 pages."},
            {"badge.pre.earn.helptext.OnARollID.forChild", "Read 100 pages.\n"
                    + "You've read {0, number, integer} of 100 pages."},
            {"badge.pre.earn.helptext.SeriousReaderID.forChild", "Read 500 pages.\n"
                    + "You've read {0, number, integer} of 500 pages."},
            {"badge.pre.earn.helptext.KiloPagesID.forChild", "Read 1000 pages.\n"
                    + "You've read {0, number, integer} of 1000 pages."},
            {"badge.pre.earn.helptext.Over9000ID.forChild", "Read 10,000 pages.\n"
                    + "You've read {0, number, integer} of 10,000 pages."},
            
            // achievement badge help text after earning
            {"badge.post.earn.helptext.ReadABookID", "Congratulations, you\u2019ve finished a book."},
            {"badge.post.earn.helptext.BookWormID", "Reach your daily reading goal.\n"
                    + "Congratulations, you\u2019ve reached your daily reading goal."},
            {"badge.post.earn.helptext.SuperBookWormID", "Reach your daily reading goal 7 days in a row.\n"
                    + "You've reached your daily reading goal {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}}"
                    + " {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}"},
            {"badge.post.earn.helptext.EliteBookWormID", "Reach your daily reading goal 30 days in a row.\n"
                    + "You've reached your daily reading goal {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}}"
                    + " {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}"},
            {"badge.post.earn.helptext.OverAchieverID", "Beat your daily reading goal.\n"
                    + "Congratulations, you\u2019ve read more than your daily reading goal."},
            {"badge.post.earn.helptext.JustGettingStartedID", "Read 50 pages.\n"
                    + "Congratulations, you\u2019ve read 50 pages."},
            {"badge.post.earn.helptext.OnARollID", "Read 100 pages.\n"
                    + "Congratulations, you\u2019ve read 100 pages."},
            {"badge.post.earn.helptext.SeriousReaderID", "Read 500 pages.\n"
                    + "Congratulations, you\u2019ve read 500 pages."},
            {"badge.post.earn.helptext.KiloPagesID", "Read 1000 pages.\n"
                    + "Congratulations, you\u2019ve read 1000 pages."},
            {"badge.post.earn.helptext.Over9000ID", "Read 10,000 pages.\n"
                    + "Congratulations, you\u2019ve read 10,000 pages."},
            
            {"badge.post.earn.helptext.ReadABookID.forChild", "Congratulations, you\u2019ve finished a book."},
            {"badge.post.earn.helptext.BookWormID.forChild", "Reach your daily reading goal.\n"
                    + "Congratulations, you\u2019ve reached your daily reading goal."},
            {"badge.post.earn.helptext.SuperBookWormID.forChild", "Reach your daily reading goal 7 days in a row.\n"
                    + "You've reached your daily reading goal {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}}"
                    + " {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}"},
            {"badge.post.earn.helptext.EliteBookWormID.forChild", "Reach your daily reading goal 30 days in a row.\n"
                    + "You've reached your daily reading goal {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}}"
                    + " {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}"},
            {"badge.post.earn.helptext.OverAchieverID.forChild", "Beat your daily reading goal.\n"
                    + "Congratulations, you\u2019ve read more than your daily reading goal."},
            {"badge.post.earn.helptext.JustGettingStartedID.forChild", "Read 50 pages.\n"
                    + "Congratulations, you\u2019ve read 50 pages."},
            {"badge.post.earn.helptext.OnARollID.forChild", "Read 100 pages.\n"
                    + "Congratulations, you\u2019ve read 100 pages."},
            {"badge.post.earn.helptext.SeriousReaderID.forChild", "Read 500 pages.\n"
                    + "Congratulations, you\u2019ve read 500 pages."},
            {"badge.post.earn.helptext.KiloPagesID.forChild", "Read 1000 pages.\n"
                    + "Congratulations, you\u2019ve read 1000 pages."},
            {"badge.post.earn.helptext.Over9000ID.forChild", "Read 10,000 pages.\n"
                    + "Congratulations, you\u2019ve read 10,000 pages."},
            
            // Symbol replacements
            {"common.arrow.previous.char", "\u25c4"},
            {"common.arrow.next.char", "\u25ba"},
            
            // Common dropdown menu format
            {"common.dropdown.message.format", "{0} \u25bc"},
            
            // chrome popup content
            {"header.option.books", "Books"},
            {"header.option.time", "Time"},
            {"header.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"header.nameLabel.nameLabel", "{0}: "},

            //ASIN info rendering styles
            {"asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.34f)) },
            {"asininfo.data.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            {"asininfo.data.stats.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            {"asininfo.data.progress.string", "Progress" }, // Percent
            {"asininfo.data.totalreadingtime.string", "Total Time Reading" }, 
            {"asininfo.data.averagereadingtime.string", "Average Time Reading" },
            {"asininfo.data.lookupwords.string", "Looked Up Words" },
            {"asininfo.data.progress.string.forChild", "Progress" }, // Percent
            {"asininfo.data.totalreadingtime.string.forChild", "Total Time Reading" }, 
            {"asininfo.data.averagereadingtime.string.forChild", "Average Time Reading" },
            {"asininfo.data.lookupwords.string.forChild", "Looked Up Words" },
            {"asininfo.data.progress.format", "{0, select, false{----} other{{1,number,percent}}}" },
            {"asininfo.data.totaltime.format", "{0, select, false{----} other{{1}}}" },  // Just the string
            {"asininfo.data.averagetime.format", "{0, select, false{----} other{{1}}}" }, // Just the string
            {"asininfo.data.lookedwords.format", "{0, select, false{----} other{{1,number,integer}}}" },
            {"asininfo.data.default.book.title", "No Title" },
            {"asininfo.data.default.thumbnail.message", "No Image" },
            {"asininfo.list.number", new Integer(3) }, // Number of entries per page in list

            // Message that occurs when there are no entries in the page.
            // {0} = true when shown to the child, {1} = true when the library has no books.
            {"asininfo.emptyView.message", "{0, select, true{{1, select, true{Ask your parent to add books to your library so you can start reading.} other{Go to your Home screen, choose a book, and start reading it. Then come back to this page to see your progress!}}} other{{1, select, true{Add books to your child's library so they can start reading.} other{Your child has not yet begun reading any of the books in their library.}}}}" },
                     
            // Progress dashboard
            {"progress.dashboard.data.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 28)},
            {"progress.dashboard.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"progress.dashboard.readingtime.name", "{0,select,true{{1,plural,=0{MINUTES READ} one{MINUTE READ} other{MINUTES READ}}} other{{1,plural,=0{HOURS READ} one{HOUR READ} other{HOURS READ}}}}"},
            {"progress.dashboard.wordslookup.name", "{0,plural,=0{LOOKED UP WORDS} one{LOOKED UP WORD} other{LOOKED UP WORDS}}"}, 
            {"progress.dashboard.achievements.name", "{0,plural,=0{ACHIEVEMENTS} one{ACHIEVEMENT} other{ACHIEVEMENTS}}"}, 
            {"progress.dashboard.booksread.name", "{0,plural,=0{BOOKS FINISHED} one{BOOK FINISHED} other{BOOKS FINISHED}}"}, 
            {"progress.dashboard.goalsreached.name", "{0,select,"
                + "DAILY{{1,select,"
                    + "goalNotMet{{3,plural,=0{DAILY GOAL MINUTES LEFT} one{DAILY GOAL MINUTE LEFT} other{DAILY GOAL MINUTES LEFT}}}"
                    + " goalMet{{2,select,0{{5, select, false{NO ACTIVITY} other{NO GOALS SET}}} other{DAILY GOAL REACHED}}}"
                    + " goalOverMet{{3,plural,=0{MINUTES OVER DAILY GOAL} one{MINUTE OVER DAILY GOAL} other{MINUTES OVER DAILY GOAL}}}"
                    + " other{}}}"
                + " other{{2,plural,=0{DAILY GOALS MET} one{DAILY GOAL MET} other{DAILY GOALS MET}}}}"},
            {"progress.dashboard.pagesread.name", "{0,plural,=0{PAGES READ} one{PAGE READ} other{PAGES READ}}"}, 
            {"progress.dashboard.readingtime.name.forChild", "{0,select,true{{1,plural,=0{MINUTES READ} one{MINUTE READ} other{MINUTES READ}}} other{{1,plural,=0{HOURS READ} one{HOUR READ} other{HOURS READ}}}}"},
            {"progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{LOOKED UP WORDS} one{LOOKED UP WORD} other{LOOKED UP WORDS}}"}, 
            {"progress.dashboard.achievements.name.forChild", "{0,plural,=0{ACHIEVEMENTS} one{ACHIEVEMENT} other{ACHIEVEMENTS}}"}, 
            {"progress.dashboard.booksread.name.forChild", "{0,plural,=0{BOOKS FINISHED} one{BOOK FINISHED} other{BOOKS FINISHED}}"}, 
            {"progress.dashboard.goalsreached.name.forChild", "{0,select,"
                + "DAILY{{1,select,"
                    + "goalNotMet{{3,plural,=0{DAILY GOAL MINUTES LEFT} one{DAILY GOAL MINUTE LEFT} other{DAILY GOAL MINUTES LEFT}}}"
                    + " goalMet{{2,select,0{{5, select, false{NO ACTIVITY} other{NO GOALS SET}}} other{DAILY GOAL REACHED}}}"
                    + " goalOverMet{{3,plural,=0{MINUTES OVER DAILY GOAL} one{MINUTE OVER DAILY GOAL} other{MINUTES OVER DAILY GOAL}}}"
                    + " other{}}}"
                + " other{{2,plural,=0{DAILY GOALS MET} one{DAILY GOAL MET} other{DAILY GOALS MET}}}}"},
            {"progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}"}, // Number of minutes
            {"progress.dashboard.wordslookup.format", "{1}"}, // Number of words 
            {"progress.dashboard.achievements.format", "{1}"}, // Number of achievements
            {"progress.dashboard.booksread.format", "{1}"}, // Number of books
            {"progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} goalOverMet{+{6}} other{}}} other{{4}}}"}, // Number of goals 
            {"progress.dashboard.pagesread.format", "{1}"}, // Number of pages 
            {"menu.profile.string.format", "{0}'s Progress"}, 

            // crumb bar variables
            {"crumbbar.timespan.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"crumbbar.timespan.daily.string.format", "{0,date,medium}"},  
            {"crumbbar.timespan.monthly.string.format", "{0,date,MMMM}"}, 
            {"crumbbar.timespan.monthly.string.default", "Current Month"}, 
            {"crumbbar.timespan.total.string", "Total"}, 

            // crumb bar select box
            {"select.item.daily.string", "Day"},
            {"select.item.monthly.string", "Month"},
            {"select.item.total.string", "Total"},
                
            // Primary and Secondary fonts
            {"primary.font.name", "dialog"},
            {"primary.font.style", Integer.toString(Font.PLAIN)},

            {"secondary.font.name", "dialog"},
            {"secondary.font.style", Integer.toString(Font.PLAIN)},
            
            {"tags.font.name", "dialog"},
            {"tags.font.style", Integer.toString(Font.PLAIN)},

            // Book cover layout
            {"base.align.cover", "true"},
                
            //image resources for achievements badge
            {"badge.image.ReadABookID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png"))},
            {"badge.image.BookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
            {"badge.image.SuperBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png"))},
            {"badge.image.EliteBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png"))},
            {"badge.image.OverAchieverID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png"))},
            {"badge.image.JustGettingStartedID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png"))},
            {"badge.image.OnARollID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png"))},
            {"badge.image.SeriousReaderID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png"))},
            {"badge.image.KiloPagesID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png"))},
            {"badge.image.Over9000ID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png"))},
            
            //icons resources for achievements badge
            {"badge.image.disabled.ReadABookID",    ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png"))},
            {"badge.image.disabled.BookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png"))},
            {"badge.image.disabled.SuperBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png"))},
            {"badge.image.disabled.EliteBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png"))},
            {"badge.image.disabled.OverAchieverID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png"))},
            {"badge.image.disabled.JustGettingStartedID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png"))},
            {"badge.image.disabled.OnARollID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png"))},
            {"badge.image.disabled.SeriousReaderID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png"))},
            {"badge.image.disabled.KiloPagesID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png"))},
            {"badge.image.disabled.Over9000ID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png"))},            

            //activity view timespan arrows
            {"activity.timespan.arrow.left.enabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png"))},
            {"activity.timespan.arrow.left.disabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png"))},
            {"activity.timespan.arrow.left.xor", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"))},
            {"activity.timespan.arrow.right.enabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png"))},
            {"activity.timespan.arrow.right.disabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png"))},
            {"activity.timespan.arrow.right.xor", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png"))},
            
            // Badge label dialog
            {"badge.book.title.label.dialog.border", BorderFactory.createEmptyBorder( 0,  0, pixVal(6.79f), 0)},
            
            //page number label
            {"page.number.label", "{0,number,integer} / {1,number,integer}"},
            
            //badge image width
            {"badge.image.width", new Integer(pixVal(16.98f))},
            {"badge.image.height", new Integer(pixVal(16.98f))},
            
            
            // Badge screen values
            //padding for centre panel        
            {"badge.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder( 0, pixVal(13.58f), pixVal(11.55f), pixVal(10.19f))},
            {"badge.filter.header.border", BorderFactory.createEmptyBorder( pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f))},
            {"badge.filter.separator.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.34f), 0, Color.BLACK)},
            {"badge.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f),   pixVal(3.4f), pixVal(6.79f), 0)},
            {"badge.list.panel.border", BorderFactory.createEmptyBorder( 0, 0, 0,  pixVal(13.58f))},
            {"badge.list.cell.image.border", BorderFactory.createEmptyBorder( 0, 0, 0,  pixVal(9.17f)) },
            
            {"badge.list.cell.imagePanel.size", new Dimension(pixVal(33.96f), pixVal(33.96f))},
            {"badge.list.cell.topPanel.size", new Dimension(0, pixVal(27.17f))},
            {"badge.list.cell.image.size", new Dimension(pixVal(33.96f), pixVal(33.96f))},
            {"badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0) },

            {"crumb.header.separator.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.68f),  0, Color.BLACK)},
            
            // header styles
            {"headerbar.border", BorderFactory.createEmptyBorder( 0, 0, 0, 0)},
            {"headerPanel.border", BorderFactory.createEmptyBorder( 0, pixVal(13.58f), 0, pixVal(10.19f))},
            {"header.timeSpanDropDown.border", new EmptyBorder(pixVal(1.36f), 0, pixVal(1.36f), 0)},
            {"header.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.68f),  0, Color.BLACK)},
            {"header.nameLabel.border", BorderFactory.createEmptyBorder( 0, 0, 0, pixVal(6.79f))},

            // ASIN info heights
            {"asininfo.panel.height", new Integer(pixVal(67.92f))},
            {"asininfo.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder( pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f))},
            {"asininfo.list.panel.border", BorderFactory.createEmptyBorder( 0, 0, 0, 0)}, // No padding for the list
            {"asininfo.panel.thumbnail.size", new Dimension(pixVal(59.77f), pixVal(101.89f)) }, // Total thumbnail area
            {"asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f), pixVal(75.40f)) }, // Default image size
            {"asininfo.panel.thumbnail.margin.border", new EmptyBorder( pixVal(9.17f), pixVal(3.4f), pixVal(6.79f), 0) },
            {"asininfo.panel.thumbnail.label.border", BorderFactory.createMatteBorder( pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), Color.BLACK) },
            {"asininfo.panel.thumbnail.text.margin", new Insets( pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) }, // margin for the image text
            {"asininfo.panel.data.margin.border", new EmptyBorder( pixVal(6.79f), pixVal(10.19f), pixVal(3.4f), pixVal(8.38f)) },
            {"asininfo.panel.data.title.margin.border", new EmptyBorder( 0, 0, pixVal(1.7f), 0) }, // Bottom margin of book title
            {"asininfo.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.34f))},             
            
            {"primary.font.size", "6"},
            {"secondary.font.size", "5"},

            {"tags.font.size", "6"},
            
            {"max.num.primary.lines", "3"},         
            {"max.num.secondary.lines", "1"},
            {"cover.dim.w", "51.62f"},
            {"cover.dim.h", "71.6"},
            {"cell.dim.w", "59.77f"},
            {"cell.dim.h", "101.89f"},
            {"textarea.h", "39.06f"},
            {"textarea.top", "29f"},
            {"text.horizontal.margin", "5f"},

            // Progress styles
            {"progress.mainPane.border", new EmptyBorder( pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f)) },
            {"progress.entry.xorpane.link.border", new LineBorder(null)}, // For link fields
            
            // Content pane
            {"progress.contentPane.border", new EmptyBorder( 0, 0, 0, 0) },
            {"progress.contentPane.grid.gap.horizontal", new Integer(pixVal(20.38f)) },
            {"progress.contentPane.grid.gap.vertical", new Integer(pixVal(18.0f))},

            // Progress entries
            {"progress.entry.link.border", new EmptyBorder(0, 0, 0, 0) },
            {"progress.entry.data.border", new EmptyBorder( 0, pixVal(10.19f), 0, pixVal(10.19f)) },
            {"progress.entry.description.border", new EmptyBorder( 0, pixVal(13.58f), 0, pixVal(13.58f)) },

            // Progress timespan controls
            {"progress.dashboard.timespan.border.margin", new EmptyBorder( pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f)) },
            {"progress.dashboard.timespan.button.margin", new EmptyBorder( pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f)) },
            {"progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f))},
            {"progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f))},
            {"progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f)) },
            {"progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f)) },
           
        };  
        // This table is an empty array with zero rows, so none of the keys in CONTENTS_DEFAULT
        // have a separate value here. Assigning an empty array rather than leaving the field
        // unassigned keeps it non-null.
        CONTENTS_600x800_167 = new Object[0][];
        // Like the table above, this one has zero rows, so every key is defined only in
        // CONTENTS_DEFAULT. To give a key a different value in this table, add a {key, value} row
        // in the same two-element form used in CONTENTS_DEFAULT.
        CONTENTS_758x1024_212 = new Object[0][];
        // This is the last of the three resolution-named tables, and it is also empty. Sizes in
        // CONTENTS_DEFAULT still go through pixVal at construction time, so any per-resolution
        // differences in those sizes come from pixVal, not from rows here.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
