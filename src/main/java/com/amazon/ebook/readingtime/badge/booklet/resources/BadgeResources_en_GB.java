/*
 * Supplies British English text, message patterns, fonts, borders, sizes and badge icons for the
 * badge and reading-progress screens, as key/value pairs in the table format that
 * KindleResourceBundle uses. The constructor fills three inherited tables. The first holds text,
 * fonts and icons shared by every screen. The other two hold layout values under one matching set
 * of keys, tuned for two screen resolutions. A resolution check, run once when the class loads,
 * decides whether each icon entry holds a loaded image or null. Most text entries are patterns
 * with numbered arguments, which callers must pass in the order the inline notes give.
 */
package com.amazon.ebook.readingtime.badge.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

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
 * HIGH_DPI is set once, during class initialisation, by comparing the reported screen resolution
 * with 200. A headless environment skips the Toolkit query and uses 167, so it gets false. For
 * example, a screen reporting 212 gives true, while one reporting 167 or 200 gives false. Every
 * badge and arrow image entry in the default table depends on this flag. When it is false those
 * keys map to null, so any caller that reads an image key must handle a null value.
 */
public class BadgeResources_en_GB extends KindleResourceBundle
{
    // headless environments are treated as 167 dpi
    private static final boolean HIGH_DPI =
            ( ( GraphicsEnvironment.isHeadless() )
                ? 167 : Toolkit.getDefaultToolkit().getScreenResolution() )
            > 200 ;

    /**
     * All the work happens here rather than in static tables. Each new instance therefore runs
     * every FontCache lookup, creates fresh Border, Dimension and Integer objects, and, when
     * HIGH_DPI is true, loads each image again through getClass().getResource. The three
     * assignments are independent of one another. In the two layout tables, sizes, line counts and
     * font sizes are stored as strings such as "6" or "160" rather than numbers, so the code
     * reading those keys has to parse them.
     */
    public BadgeResources_en_GB()
    {
        // Badge names use a ChoiceFormat: a count of 0 or 1 yields no suffix, and 2 or more
        // appends it in brackets. So "Bookworm " is shown for 1 and "Bookworm (3)" for 3, and the
        // trailing space stays in both cases. Many other entries use ICU-style select and plural
        // arguments. With goalsreached.format, for example, DAILY with goalOverMet and 12 gives
        // "+12", while DAILY with goalMet and a count of 0 gives "----". The key
        // "asininfo.panel.border" also appears in both layout tables with a different border.
        CONTENTS_DEFAULT = new Object[][]
        {
            // Badge Screen Constants
            // =============================================================================
            { "vocab.chrome.title.name", "Badges"},

            { "badges.in.page", new Integer(5)},

            { "crumb.header.string.books", "Books"},
            { "crumb.header.string.activity", "Activity"},
            { "crumb.header.string.achievements", "Achievements"},

            // Note: needs a parameter for the # of badges earned
            { "crumb.header.earned", "Earned ({0,number,integer})"},

            // Note: needs a parameter for the # of badges in challenge
            { "crumb.header.challenges", "Challenges ({0,number,integer})"},

            // Positions of the crumbs in the crumb bar
            { "crumb.earned.index", new Integer( 0 ) },
            { "crumb.challenges.index", new Integer( 1 ) },

            { "badge.menu.action.reset.name", "Reset Badges" },

            { "badge.cell.challenge.color", KindleColor.lightGray },

            { "badge.bookworm.percent", new Integer( 15 ) },

            { "badge.book.title.label.dialog.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },
            { "badge.filter.header.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },

            { "badge.filter.book.title.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 10 ) },
            { "badge.filter.book.author.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },

            { "badge.achieved.date", "{0,date,medium}" },

            { "badge.label.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
            { "badge.label.exp.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },
            { "badge.label.date.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },

            { "badge.expLabel.row.number", new Integer( 3 ) },

            // ===== Badge names
            // Read a Book
            { "badge.name.ReadABookID", "Read a Book {0,choice,0#|2#({0,number,integer})}" },
            // Bookworm
            { "badge.name.BookWormID", "Bookworm {0,choice,0#|2#({0,number,integer})}" },
            // Super-Bookworm
            { "badge.name.SuperBookWormID", "Super-Bookworm {0,choice,0#|2#({0,number,integer})}" },
            // Elite Bookworm
            { "badge.name.EliteBookWormID", "Elite Bookworm {0,choice,0#|2#({0,number,integer})}" },
            // High-Flyer
            { "badge.name.OverAchieverID", "High-Flyer {0,choice,0#|2#({0,number,integer})}" },
            // Just Getting Started
            { "badge.name.JustGettingStartedID", "Just Getting Started {0,choice,0#|2#({0,number,integer})}" },
            // On a Roll
            { "badge.name.OnARollID", "On a Roll {0,choice,0#|2#({0,number,integer})}" },
            // Serious Reader
            { "badge.name.SeriousReaderID", "Serious Reader {0,choice,0#|2#({0,number,integer})}" },
            // Kilo-Pages!
            { "badge.name.KiloPagesID", "Kilo-Pages! {0,choice,0#|2#({0,number,integer})}" },
            // Unstoppable!
            { "badge.name.Over9000ID", "Unstoppable! {0,choice,0#|2#({0,number,integer})}" },

            // AchievementDescription pre earning
            // ReadABookID
            { "badge.pre.earn.helptext.ReadABookID",
              "Finish a book to earn this achievement." },
            // BookWormID
            { "badge.pre.earn.helptext.BookWormID",
              "Reach your daily reading goal.\n" +
              "{0, select, false{To earn this achievement, ask your parents to give you a " +
              "daily reading goal.} other{Read for at least " +
              "{1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} " +
              "other{{1, number, integer} minutes}} today.}}" },
            // SuperBookWormID
            { "badge.pre.earn.helptext.SuperBookWormID",
              "Reach your daily reading goal 7 days in a row.\n" +
              "You\u02BCve reached your daily reading goal " +
              "{0, plural, =0{{0, number, integer} days in a row.} " +
              "one{{0, number, integer} day in a row.} " +
              "other{{0, number, integer} days in a row.}} " +
              "{1, plural, =0{Only {1, number, integer} more to go!} " +
              "one{Only {1, number, integer} more to go!} " +
              "other{Only {1, number, integer} more to go!}}" },
            // EliteBookWormID
            { "badge.pre.earn.helptext.EliteBookWormID",
              "Reach your daily reading goal 30 days in a row.\n" +
              "You\u02BCve reached your daily reading goal " +
              "{0, plural, =0{{0, number, integer} days in a row.} " +
              "one{{0, number, integer} day in a row.} " +
              "other{{0, number, integer} days in a row.}} " +
              "{1, plural, =0{Only {1, number, integer} more to go!} " +
              "one{Only {1, number, integer} more to go!} " +
              "other{Only {1, number, integer} more to go!}}" },
            // OverAchieverID
            { "badge.pre.earn.helptext.OverAchieverID",
              "Beat your daily reading goal.\n" +
              "{0, select, false{To earn this achievement, ask your parents to give you a " +
              "daily reading goal.} other{Read for at least " +
              "{1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} " +
              "other{{1, number, integer} minutes}} today.}}" },
            // JustGettingStartedID
            { "badge.pre.earn.helptext.JustGettingStartedID",
              "Read 50 pages.\n" +
              "You\u02BCve read {0, number, integer} of 50 pages." },
            // OnARollID
            { "badge.pre.earn.helptext.OnARollID",
              "Read 100 pages.\n" +
              "You\u02BCve read {0, number, integer} of 100 pages." },
            // SeriousReaderID
            { "badge.pre.earn.helptext.SeriousReaderID",
              "Read 500 pages.\n" +
              "You\u02BCve read {0, number, integer} of 500 pages." },
            // KiloPagesID
            { "badge.pre.earn.helptext.KiloPagesID",
              "Read 1,000 pages.\n" +
              "You\u02BCve read {0, number, integer} of 1,000 pages." },
            // Over9000ID
            { "badge.pre.earn.helptext.Over9000ID",
              "Read 10,000 pages.\n" +
              "You\u02BCve read {0, number, integer} of 10,000 pages." },

            // AchievementDescription post earning
            // ReadABookID
            { "badge.post.earn.helptext.ReadABookID",
              "Congratulations, you\u2019ve finished a book." },
            // BookWormID
            { "badge.post.earn.helptext.BookWormID",
              "Reach your daily reading goal.\n" +
              "Congratulations, you\u2019ve reached your daily reading goal." },
            // SuperBookWormID
            { "badge.post.earn.helptext.SuperBookWormID",
              "Reach your daily reading goal 7 days in a row.\n" +
              "You\u02BCve reached your daily reading goal " +
              "{0, plural, =0{{0, number, integer} days in a row.} " +
              "one{{0, number, integer} day in a row.} " +
              "other{{0, number, integer} days in a row.}} " +
              "{1, plural, =0{Only {1, number, integer} more to go!} " +
              "one{Only {1, number, integer} more to go!} " +
              "other{Only {1, number, integer} more to go!}}" },
            // EliteBookWormID
            { "badge.post.earn.helptext.EliteBookWormID",
              "Reach your daily reading goal 30 days in a row.\n" +
              "You\u02BCve reached your daily reading goal " +
              "{0, plural, =0{{0, number, integer} days in a row.} " +
              "one{{0, number, integer} day in a row.} " +
              "other{{0, number, integer} days in a row.}} " +
              "{1, plural, =0{Only {1, number, integer} more to go!} " +
              "one{Only {1, number, integer} more to go!} " +
              "other{Only {1, number, integer} more to go!}}" },
            // OverAchieverID
            { "badge.post.earn.helptext.OverAchieverID",
              "Beat your daily reading goal.\n" +
              "Congratulations, you\u2019ve read more than your daily reading goal." },
            // JustGettingStartedID
            { "badge.post.earn.helptext.JustGettingStartedID",
              "Read 50 pages.\n" +
              "Congratulations, you\u2019ve read 50 pages." },
            // OnARollID
            { "badge.post.earn.helptext.OnARollID",
              "Read 100 pages.\n" +
              "Congratulations, you\u2019ve read 100 pages." },
            // SeriousReaderID
            { "badge.post.earn.helptext.SeriousReaderID",
              "Read 500 pages.\n" +
              "Congratulations, you\u2019ve read 500 pages." },
            // KiloPagesID
            { "badge.post.earn.helptext.KiloPagesID",
              "Read 1,000 pages.\n" +
              "Congratulations, you\u2019ve read 1,000 pages." },
            // Over9000ID
            { "badge.post.earn.helptext.Over9000ID",
              "Read 10,000 pages.\n" +
              "Congratulations, you\u2019ve read 10,000 pages." },

            // Characters for the paging arrows
            { "common.arrow.previous.char", "\u25C4"},
            { "common.arrow.next.char", "\u25BA"},

            { "common.dropdown.message.format", "{0} \u25BC"},

            // ===== Header Bar View
            { "header.option.books", "Books" },
            { "header.option.time", "Time" },

            { "header.name.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },

            // 0: profile name
            { "header.nameLabel.nameLabel", "{0}:" },


            // ===== AchievementBook View
            { "asininfo.panel.border", new FragmentBorder( 
                                           KindleColor.BLACK,
                                           FragmentBorder.BOTTOM,
                                           1 ) },

            { "asininfo.data.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
            { "asininfo.data.stats.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },
            { "asininfo.data.progress.string", "Progress" },
            { "asininfo.data.totalreadingtime.string", "Total Reading Time" },
            { "asininfo.data.averagereadingtime.string", "Average Reading Time" },
            { "asininfo.data.lookupwords.string", "Looked-Up Words" },

            // format the progress data; dashes are shown when the status is false.
            // parameters:
            //   0: status (false means progress is not available)
            //   1: progress value
            { "asininfo.data.progress.format", 
              "{0, select, false{----} other{{1,number,percent}}}" },

            // format the total reading time; dashes are shown when the status is false.
            // parameters:
            //   0: status (false means time is not available)
            //   1: total reading time
            { "asininfo.data.totaltime.format", 
              "{0, select, false{----} other{{1}}}" },

            // format the average reading time; dashes are shown when the status is false.
            // parameters:
            //   0: status (false means time is not available)
            //   1: average reading time
            { "asininfo.data.averagetime.format", 
              "{0, select, false{----} other{{1}}}" },

            // format the looked-up words value; dashes are shown when the status is false.
            // parameters:
            //   0: status (false means value is not available)
            //   1: # of looked-up words
            { "asininfo.data.lookedwords.format", 
              "{0, select, false{----} other{{1,number,integer}}}" },

            // default title when no AchievementBook is available
            { "asininfo.data.default.book.title", "No Title" },

            // default text when no cover is available
            { "asininfo.data.default.thumbnail.message", "No Image" },

            { "asininfo.list.number", new Integer( 3 ) },

            { "asininfo.emptyView.message", 
              "{0, select, true{" +
                  "{1, select, true{Ask your parents to add books to your library so you " +
                   "can start reading.} " +
                   "other{Go to your Home screen, choose a book and start reading it. Then " +
                   "come back to this page to see your progress!}}" +
              "} other{" +
                  "{1, select, true{Add books to your child\u02BCs library so " +
                  "{2, select, Male{he} other{she}} can start reading.} other{Your child " +
                  "has not begun reading any of the books in " +
                  "{2, select, Male{his} other{her}} library yet.}}" +
              "}}" },


            // ===== Progress Dashboard View
            { "progress.dashboard.data.font", 
              FontCache.getInstance().getFont( "dialog", Font.PLAIN, 28 ) 
            },
            { "progress.dashboard.name.font", 
              FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) 
            },
            { "progress.dashboard.prevLabel.font", 
              FontCache.getInstance().getFont( "dialog", Font.PLAIN, 10 ) 
            },
            { "progress.dashboard.nextLabel.font", 
              FontCache.getInstance().getFont( "dialog", Font.PLAIN, 10 ) 
            },
            { "progress.dashboard.readingtime.name", 
              "{0,select,true{" + 
                  "{1,plural,=0{MINUTES READ} one{MINUTE READ} other{MINUTES READ}}" + 
                "} other{" +
                  "{1,plural,=0{HOURS READ} one{HOUR READ} other{HOURS READ}}" +
              "}}" 
            },
            { "progress.dashboard.wordslookup.name", 
              "{0,plural,=0{LOOKED-UP WORDS} one{LOOKED-UP WORD} other{LOOKED-UP WORDS}}" },
            { "progress.dashboard.achievements.name", 
              "{0,plural,=0{ACHIEVEMENTS} one{ACHIEVEMENT} other{ACHIEVEMENTS}}" },

            { "progress.dashboard.booksread.name", 
              "{0,plural,=0{BOOKS FINISHED} one{BOOK FINISHED} other{BOOKS FINISHED}}" },

            // the goals reached value takes a number of parameters:
            //   0. goal type (interval)
            //   1. goal status (not met, met, over met)
            //   2. number of goals reached (0..N)
            //   3. difference to target (number of minutes over or to goal, depending on goal status)
            //   4. # of goals met
            //   5. has report data
            { "progress.dashboard.goalsreached.name", 
              "{0,select,DAILY{" +
                    "{1,select,goalNotMet{" + 
                        "{3,plural,=0{MINUTES LEFT TO DAILY GOAL} " +
                            "one{MINUTE LEFT TO DAILY GOAL} other{MINUTES LEFT TO DAILY GOAL}}}" +
                        " goalMet{{2,select,0{{5, select, false{NO ACTIVITY} other{NO GOALS SET}}}" +
                            " other{DAILY GOAL REACHED}}}" +
                        " goalOverMet{" +
                            "{3,plural,=0{MINUTES OVER DAILY GOAL} " +
                            "one{MINUTE OVER DAILY GOAL} other{MINUTES OVER DAILY GOAL}}}" +
                        " other{}}" + 
                "} other{" +
                    "{3,plural,=0{DAILY GOALS MET} one{DAILY GOAL MET} other{DAILY GOALS MET}}" +
              "}}" 
            },
            { "progress.dashboard.pagesread.name", 
              "{0,plural,=0{PAGES READ} one{PAGE READ} other{PAGES READ}}" },

            // format of the reading time
            // parameters:
            //   0: success
            //   1: minutes read
            //   2: formatted reading time (hours, minutes or hours and minutes)
            { "progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}" },

            // format of the # of looked up words
            // parameters:
            //   0: success
            //   1: # looked-up words
            { "progress.dashboard.wordslookup.format", "{1}" },

            // format of the # achievements
            // parameters:
            //   1: # of achievements
            { "progress.dashboard.achievements.format", "{1}" },

            // format of the # books finished
            // parameters:
            //   1: # of books finished
            { "progress.dashboard.booksread.format", "{1}" },

            // format of the goals reached
            // parameters:
            //   0: goal type
            //   1: goal status (goalNotMet, goalMet, goalOverMet)
            //   2: # reached goals
            //   3: difference to goal
            //   4: value shown for other goal types
            { "progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select,goalNotMet" +
              "{{3,number,integer}} goalMet{{2,select,0{----} other{OK}}}" + 
              " goalOverMet{+{3,number,integer}} other{}}} other{{4}}}" },

            // format of the # pages read
            // parameters:
            //   1: # of pages read
            { "progress.dashboard.pagesread.format", "{1}" },


            // ===== Profile format
            { "menu.profile.string.format", "{0}\u02BCs Progress" }, // 0: user profile name

            // ===== Timespan crumb bar
            { "crumbbar.timespan.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },

            // 0: date object
            { "crumbbar.timespan.daily.string.format", "{0,date,medium}" },
            // 0: date object
            { "crumbbar.timespan.monthly.string.format", "{0,date,MMMM}" },
            { "crumbbar.timespan.monthly.string.default", "Current Month" },

            { "crumbbar.timespan.total.string", "Total" },

            { "select.item.daily.string", "Day" },
            { "select.item.monthly.string", "Month" },
            { "select.item.total.string", "Total" },

            { "primary.font.name", "dialog" },
            { "primary.font.style", Integer.toString( Font.PLAIN ) },

            { "secondary.font.name", "dialog" },
            { "secondary.font.style", Integer.toString( Font.PLAIN ) },

            { "tags.font.name", "dialog" },
            { "tags.font.style", Integer.toString( Font.PLAIN ) },

            { "base.align.cover", "true" },


            // ===== Badge images
            { "badge.image.ReadABookID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "ReadABook.png" ) )
                      : null },
            { "badge.image.BookWormID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "Bookworm.png" ) )
                      : null },
            { "badge.image.SuperBookWormID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "SuperBookworm.png" ) )
                      : null },
            { "badge.image.EliteBookWormID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "EliteBookworm.png" ) )
                      : null },
            { "badge.image.OverAchieverID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "OverAchiever.png" ) )
                      : null },
            { "badge.image.JustGettingStartedID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "JustGettingStarted.png" ) )
                      : null },
            { "badge.image.OnARollID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "OnARoll.png" ) )
                      : null },
            { "badge.image.SeriousReaderID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "SeriousReader.png" ) )
                      : null },
            { "badge.image.KiloPagesID",
                ( HIGH_DPI )
                    ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "KiloPages.png" ) )
                    : null },
            { "badge.image.Over9000ID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "Over9000.png" ) )
                      : null },

            { "badge.image.disabled.ReadABookID",
                ( HIGH_DPI )
                    ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "ReadABook_disabled.png" ) )
                    : null },
            { "badge.image.disabled.BookWormID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "Bookworm_disabled.png" ) )
                      : null },
            { "badge.image.disabled.SuperBookWormID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "SuperBookworm_disabled.png" ) )
                      : null },
            { "badge.image.disabled.EliteBookWormID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "EliteBookworm_disabled.png" ) )
                      : null },
            { "badge.image.disabled.OverAchieverID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "OverAchiever_disabled.png" ) )
                      : null },
           { "badge.image.disabled.JustGettingStartedID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "JustGettingStarted_disabled.png" ) )
                      : null },
            { "badge.image.disabled.OnARollID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "OnARoll_disabled.png" ) )
                      : null },
            { "badge.image.disabled.SeriousReaderID",
                  ( HIGH_DPI )
                      ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "SeriousReader_disabled.png" ) )
                      : null },
            { "badge.image.disabled.KiloPagesID",
                    ( HIGH_DPI )
                        ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "KiloPages_disabled.png" ) )
                        : null },
            { "badge.image.disabled.Over9000ID",
                ( HIGH_DPI )
                    ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "Over9000_disabled.png" ) )
                    : null },

            { "activity.timespan.arrow.left.enabled",
                    ( HIGH_DPI )
                        ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "activity_leftArrow.png" ) )
                        : null },
            { "activity.timespan.arrow.left.disabled",
                    ( HIGH_DPI )
                        ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "activity_leftArrow_disabled.png" ) )
                        : null },
            { "activity.timespan.arrow.left.xor",
                    ( HIGH_DPI )
                            ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "activity_leftArrow_XOR.png" ) )
                            : null },
            { "activity.timespan.arrow.right.enabled",
                    ( HIGH_DPI )
                        ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "activity_rightArrow.png" ) )
                        : null },
            { "activity.timespan.arrow.right.disabled",
                    ( HIGH_DPI )
                        ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "activity_rightArrow_disabled.png" ) )
                        : null },
            { "activity.timespan.arrow.right.xor",
                    ( HIGH_DPI )
                        ? com.amazon.ebook.booklet.reader.utils.ImageUtils.loadImageIcon( getClass().getResource( "activity_rightArrow_XOR.png" ) )
                        : null },
        };

        // This layout table holds the same keys as CONTENTS_DPI_212 but with its own values.
        // Borders use Swing's top, left, bottom, right order. For instance, createEmptyBorder( 0,
        // 40, 34, 30 ) pads 40 on the left and 34 below, and createMatteBorder( 0, 0, 1, 0, BLACK
        // ) draws a single line along the bottom. Here cell.dim equals cover.dim at 160 by 222,
        // which is smaller than thumbnail.size at 176 by 300. Badge cells get 80 by 80 images with
        // a 50-high top panel. The progress grid is inset by 70 on each side, and the timespan
        // margin adds 100 on each side.
        CONTENTS_DPI_167 = new Object[][]
        {
            { "badge.book.title.label.dialog.border", 
               BorderFactory.createEmptyBorder( 0, 0, 20, 0 ) },

            { "page.number.label", "{0,number,integer} / {1,number,integer}" },

            { "badge.image.width", new Integer( 50 ) },
            { "badge.image.height", new Integer( 50 ) },

            { "badge.contentPanel.scrollPane.border", 
              BorderFactory.createEmptyBorder( 0, 40, 34, 30 ) },

            { "badge.filter.header.border", 
               BorderFactory.createEmptyBorder( 15, 47, 0, 30 ) },

            { "badge.filter.separator.border", BorderFactory.createMatteBorder( 0, 0, 1, 0, 
                                           Color.BLACK ) },

            { "badge.filter.book.panel.border", 
                BorderFactory.createEmptyBorder( 5, 10, 20, 0 ) },

            { "badge.list.panel.border", 
                BorderFactory.createEmptyBorder( 4, 40, 50, 40 ) },
            { "badge.list.cell.image.border", 
              BorderFactory.createEmptyBorder( 0, 0, 0, 25 ) },
            { "badge.list.cell.imagePanel.size", new Dimension( 100, 100 ) },
            { "badge.list.cell.topPanel.size", new Dimension( 0, 50 ) },
            { "badge.list.cell.image.size", new Dimension( 80, 80 ) },
            { "badge.list.cell.topPanel.border", 
              BorderFactory.createEmptyBorder( 0, 0, 4, 0 ) },

            { "crumb.header.separator.border", BorderFactory.createMatteBorder( 0, 0, 2, 0, 
                                                                 Color.BLACK ) },

            { "headerbar.border",
               BorderFactory.createEmptyBorder( 0, 40, 0, 30 ) },


            { "headerPanel.border", 
              BorderFactory.createEmptyBorder( 0, 40, 0, 30 ) },
              
            { "header.timeSpanDropDown.border",
               new EmptyBorder( 0, 0, 0, 0 ) },
              
            { "header.border", 
                BorderFactory.createMatteBorder( 0, 0, 2, 0, Color.BLACK ) },

            { "header.nameLabel.border", 
              BorderFactory.createEmptyBorder( 0, 0, 0, 20 ) },

            { "asininfo.panel.border", new EmptyBorder( 0, 20, 0, 0 ) },

            { "asininfo.panel.height", new Integer( 200 ) },

            { "asininfo.contentPanel.scrollPane.border", 
                BorderFactory.createEmptyBorder( 0, 30, 34, 30 ) },

            { "asininfo.list.panel.border", 
                BorderFactory.createEmptyBorder( 4, 40, 50, 40 ) },

            { "asininfo.panel.thumbnail.size", new Dimension( 176, 300 ) },
            { "asininfo.panel.thumbnail.image.size", new Dimension( 160, 222 ) },

            { "asininfo.panel.thumbnail.margin.border", 
                new EmptyBorder( 20, 10, 20, 0 ) },

            { "asininfo.panel.thumbnail.label.border", 
              BorderFactory.createMatteBorder( 1, 1, 1, 1, Color.BLACK ) },
            { "asininfo.panel.thumbnail.text.margin", new Insets( 5, 5, 5, 5 ) },

            { "asininfo.panel.data.margin.border", 
                new EmptyBorder( 20, 30, 10, 32 ) },
            { "asininfo.panel.data.title.margin.border", 
              new EmptyBorder( 0, 0, 10, 0 ) },

            { "asininfo.outer.border", new FragmentBorder( 
                                           KindleColor.black,
                                           FragmentBorder.TOP,
                                           1 ) },

            // cell
            { "primary.font.size", "6" },
            { "secondary.font.size", "5" },
            { "tags.font.size", "6" },

            { "max.num.primary.lines", "3" },
            { "max.num.secondary.lines", "1" },

            { "cover.dim.w", "160" },
            { "cover.dim.h", "222" },
            { "cell.dim.w", "160" },
            { "cell.dim.h", "222" },

            { "textarea.h", "115" },
            { "textarea.top", "38" },

            { "text.horizontal.margin", "5" },

            { "progress.mainPane.border", new EmptyBorder( 0, 0, 45, 0 ) },
            { "progress.entry.xorpane.link.border", new LineBorder( null )},
            { "progress.contentPane.border", new EmptyBorder( 0, 70, 0, 70 ) },
            { "progress.contentPane.grid.gap.horizontal", new Integer( 60 ) },
            { "progress.contentPane.grid.gap.vertical", new Integer( 53 ) },
            { "progress.entry.link.border", new EmptyBorder( 30, 0, 20, 0 ) },
            { "progress.entry.data.border", new EmptyBorder( 0, 0, 0, 0 ) },
            { "progress.entry.description.border", 
                new EmptyBorder( 0, 0, 50, 0 ) },

            // timespan border
            { "progress.dashboard.timespan.border.margin", 
               new EmptyBorder( 20, 100, 20, 100 ) },

            { "progress.dashboard.timespan.button.margin", 
              new EmptyBorder( 4, 50, 4, 50 ) },

            { "progress.dashboard.timespan.border.top", new FragmentBorder( 
                                           KindleColor.BLACK,
                                           FragmentBorder.TOP,
                                           1 ) },
          { "progress.dashboard.timespan.border.bottom", new FragmentBorder( 
                                                        KindleColor.BLACK,
                                                        FragmentBorder.TOP,
                                                        1 ) },

          { "progress.dashboard.timespan.size", new Dimension( 0, 78 ) },
          { "progress.dashboard.timespan.out.size", new Dimension( 0, 78 ) },
        };

        // Compared with CONTENTS_DPI_167, this table moves spacing from the content panes onto the
        // outer and per-entry borders. progress.mainPane.border pads 31 and 49 on all sides while
        // progress.contentPane.border is zero, and the entry data and description borders gain
        // side padding of 30 and 40. cell.dim becomes 176 by 300, which matches thumbnail.size.
        // Badge images grow to 100 by 100 in an 80-high top panel with 28 of top padding.
        // headerbar.border and asininfo.list.panel.border become zero-width. Anyone adding a key
        // here should add it to the other layout table too, so the two stay aligned.
        CONTENTS_DPI_212 = new Object[][]
        {
            { "badge.book.title.label.dialog.border", 
               BorderFactory.createEmptyBorder( 0, 0, 20, 0 ) },
            { "page.number.label", "{0,number,integer} / {1,number,integer}" },

            { "badge.image.width", new Integer( 50 ) },
            { "badge.image.height", new Integer( 50 ) },

            { "badge.contentPanel.scrollPane.border", 
              BorderFactory.createEmptyBorder( 0, 40, 34, 30 ) },

            { "badge.filter.header.border", 
               BorderFactory.createEmptyBorder( 15, 47, 0, 30 ) },
            { "badge.filter.separator.border", BorderFactory.createMatteBorder( 0, 0, 1, 0, 
                                           Color.BLACK ) },

            { "badge.filter.book.panel.border", 
                BorderFactory.createEmptyBorder( 5, 10, 20, 0 ) },

            { "badge.list.panel.border", 
                BorderFactory.createEmptyBorder( 0, 0, 0, 40 ) },
            { "badge.list.cell.image.border", 
              BorderFactory.createEmptyBorder( 0, 0, 0, 27 ) },
            { "badge.list.cell.imagePanel.size", new Dimension( 100, 100 ) },
            { "badge.list.cell.topPanel.size", new Dimension( 0, 80 ) },
            { "badge.list.cell.image.size", new Dimension( 100, 100 ) },
            { "badge.list.cell.topPanel.border", 
              BorderFactory.createEmptyBorder( 28, 0, 0, 0 ) },

            { "crumb.header.separator.border", BorderFactory.createMatteBorder( 0, 0, 2, 0, 
                                                                 Color.BLACK ) },

            // no border
            { "headerbar.border",
               BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) },

            { "headerPanel.border", 
               BorderFactory.createEmptyBorder( 0, 40, 0, 30 ) },

            { "header.timeSpanDropDown.border",
               new EmptyBorder( 4, 0, 4, 0 ) },

            { "header.border", 
                BorderFactory.createMatteBorder( 0, 0, 2, 0, Color.BLACK ) },

            { "header.nameLabel.border", 
              BorderFactory.createEmptyBorder( 0, 0, 0, 20 ) },

            { "asininfo.panel.border", new EmptyBorder( 0, 20, 0, 0 ) },

            { "asininfo.panel.height", new Integer( 200 ) },

            { "asininfo.contentPanel.scrollPane.border", 
                BorderFactory.createEmptyBorder( 2, 30, 34, 30 ) },

            { "asininfo.list.panel.border", 
                BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) },

            { "asininfo.panel.thumbnail.size", new Dimension( 176, 300 ) },
            { "asininfo.panel.thumbnail.image.size", new Dimension( 160, 222 ) },

            { "asininfo.panel.thumbnail.margin.border", 
                new EmptyBorder( 27, 10, 20, 0 ) },

            { "asininfo.panel.thumbnail.label.border", 
              BorderFactory.createMatteBorder( 1, 1, 1, 1, Color.BLACK ) },
            { "asininfo.panel.thumbnail.text.margin", new Insets( 5, 5, 5, 5 ) },

            { "asininfo.panel.data.margin.border", 
                new EmptyBorder( 20, 30, 10, 32 ) },

            { "asininfo.panel.data.title.margin.border", 
              new EmptyBorder( 0, 0, 5, 0 ) },

            { "asininfo.outer.border", new FragmentBorder( 
                                           KindleColor.black,
                                           FragmentBorder.TOP,
                                           1 ) },

            // cell
            { "primary.font.size", "6" },
            { "secondary.font.size", "5" },
            { "tags.font.size", "6" },

            { "max.num.primary.lines", "3" },
            { "max.num.secondary.lines", "1" },

            { "cover.dim.w", "160" },
            { "cover.dim.h", "222" },
            { "cell.dim.w", "176" },
            { "cell.dim.h", "300" },

            { "textarea.h", "115" },
            { "textarea.top", "38" },

            { "text.horizontal.margin", "5" },

            { "progress.mainPane.border", new EmptyBorder( 31, 49, 31, 49 ) },
            { "progress.entry.xorpane.link.border", new LineBorder( null )},
            { "progress.contentPane.border", new EmptyBorder( 0, 0, 0, 0 ) },
            { "progress.contentPane.grid.gap.horizontal", new Integer( 60 ) },
            { "progress.contentPane.grid.gap.vertical", new Integer( 53 ) },
            { "progress.entry.link.border", new EmptyBorder( 0, 0, 0, 0 ) },
            { "progress.entry.data.border", new EmptyBorder( 0, 30, 0, 30 ) },
            { "progress.entry.description.border", 
                new EmptyBorder( 0, 40, 0, 40 ) },

            // timespan border
            { "progress.dashboard.timespan.border.margin", 
               new EmptyBorder( 3, 38, 0, 38 ) },
            { "progress.dashboard.timespan.button.margin", 
              new EmptyBorder( 4, 42, 4, 42 ) },

            { "progress.dashboard.timespan.border.top", new FragmentBorder( 
                                           KindleColor.BLACK,
                                           FragmentBorder.TOP,
                                           1 ) },
            { "progress.dashboard.timespan.border.bottom", new FragmentBorder( 
                                                        KindleColor.BLACK,
                                                        FragmentBorder.TOP,
                                                        1 ) },

            { "progress.dashboard.timespan.size", new Dimension( 0, 78 ) },
            { "progress.dashboard.timespan.out.size", new Dimension( 0, 78 ) },
        };
    }
}
