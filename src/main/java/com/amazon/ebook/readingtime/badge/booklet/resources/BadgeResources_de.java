/*
 * Supplies the German text, fonts, borders, sizes and badge images for the badge and
 * reading-progress screens as key and value rows that the constructor builds into
 * CONTENTS_DEFAULT. Text values are message patterns whose numbered arguments the caller fills in.
 * Measures go through pixVal, and icons are loaded from assets on the classpath. In this bundle
 * the keys ending in forChild carry the same text as their base key.
 */
package com.amazon.ebook.readingtime.badge.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * German bundle that assigns table fields it does not itself declare. The highResolution flag is
 * fixed once, when the class loads. With no display it compares 167 with 200 and comes out false;
 * otherwise the toolkit's dots per inch decide, so 300 gives true and 167 gives false. The
 * isHeadless check has to come first because Toolkit.getScreenResolution throws HeadlessException
 * when no display is present.
 */
public class BadgeResources_de extends KindleResourceBundle2 {
    // Use screen resolution instead of screen width.
    private static final boolean highResolution = (GraphicsEnvironment.isHeadless() ?
            // Do not crash when screen information is not available.
            167 :
            Toolkit.getDefaultToolkit().getScreenResolution())
                    > 200;

    /**
     * Every value is built here, once per instance. Each new bundle asks FontCache for its fonts,
     * creates fresh border, Dimension and Insets objects, and loads every badge and arrow icon
     * again through getResource. The leading slash in those paths resolves them from the classpath
     * root, whatever this class's package is. Border and Insets arguments run top, left, bottom,
     * right, so createMatteBorder(0, 0, w, 0, Color.BLACK) draws only a bottom line, and Dimension
     * takes width then height. The product 0.5f * 0.68f equals the 0.34f written out in the
     * thumbnail label border. The cover.dim and cell.dim strings repeat the numbers passed to
     * pixVal for the thumbnail sizes, so change both together.
     */
    public BadgeResources_de() {
        // Each row is a key and its value, read back by key. In badge.name.ReadABookID the choice
        // picks by count: 1 falls under 0# and leaves Buch gelesen followed by a space, while 3
        // falls under 2# and gives Buch gelesen (3). The goalsreached name and format patterns
        // share argument slots. With DAILY, goalMet and a count of 0, argument 5 false gives KEINE
        // AKTIVITÄT and the value ----, while a nonzero count gives TAGESZIEL ERREICHT and OK. Any
        // period other than DAILY shows argument 4 under a plural of argument 2. The select and
        // plural forms use ICU MessageFormat syntax.
        CONTENTS_DEFAULT = new Object[][] {
            { "vocab.chrome.title.name",   "Abzeichen" },
            { "badges.in.page",            new Integer(5) },
            { "crumb.header.string.books", "B\u00fccher" },
            { "crumb.header.string.activity", "Aktivit\u00e4t" },
            { "crumb.header.string.achievements", "Fortschritte" },
            { "crumb.header.string.achievements.forChild", "Fortschritte" },
            { "crumb.header.earned", "Verdient ({0,number,integer})" }, { "crumb.header.challenges", "Herausforderungen ({0," +
                "number,integer})"
            }, { "crumb.earned.index", new Integer(0)},
            {"crumb.challenges.index", new Integer(1)},
            { "badge.menu.action.reset.name", "Abzeichen zur\u00fccksetzen"},
            { "badge.cell.challenge.color", KindleColor.lightGray},
            { "badge.bookworm.percent", new Integer(15) },
            {"badge.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            {"badge.filter.header.font", FontCache.getInstance().getFont("dialog", 1, 8)},
            {"badge.filter.book.title.font", FontCache.getInstance().getFont("dialog", 0, 10)},
            {"badge.filter.book.author.font", FontCache.getInstance().getFont("dialog", 0, 7)},
            { "badge.achieved.date", "{0,date,medium}"},

            { "badge.label.title.font",   FontCache.getInstance().getFont("dialog", 1, 7)},
            { "badge.label.exp.font",     FontCache.getInstance().getFont("dialog", 0, 6)},
            { "badge.label.date.font",    FontCache.getInstance().getFont("dialog", 1, 7)},
            { "badge.expLabel.row.number",  new Integer(3)},

            { "badge.name.ReadABookID",            "Buch gelesen {0,choice,0#|2#" +
                "({0,number,integer})}"},
            { "badge.name.BookWormID",             "B\u00fccherwurm {0,choice,0#|2#({0," +
                "number,integer})}"},
            { "badge.name.SuperBookWormID",        "Super-B\u00fccherwurm {0,choice,0#|2#({0," +
                "number,integer})}"},
            { "badge.name.EliteBookWormID",        "Elite-B\u00fccherwurm {0,choice,0#|2#({0,"  +
                            "number,integer})}"},
            { "badge.name.OverAchieverID",         "\u00dcberflieger {0,choice,0#|2#" +
                    "({0,number,integer})}"},
            { "badge.name.JustGettingStartedID",   "Leseanf\u00e4nger {0,choice,0#|2#({0," +
                            "number,integer})}"},
            { "badge.name.OnARollID",             "Kurzstreckenleser {0,choice,0#|2#" +
                    "({0,number,integer})}"},
            { "badge.name.SeriousReaderID",        "Lesesprinter {0,choice,0#|2#({0," +
                            "number,integer})}"},
            { "badge.name.KiloPagesID",            "Tausendseiter! {0,choice,0#|2#({0," +
                            "number,integer})}"},
            { "badge.name.Over9000ID",            "Marathonleser {0,choice,0#|2#" +
                    "({0,number,integer})}"},
            // for child parent view
            { "badge.name.ReadABookID.forChild",            "Buch gelesen {0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.BookWormID.forChild",             "B\u00fccherwurm {0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.SuperBookWormID.forChild",        "Super-B\u00fccherwurm {0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.EliteBookWormID.forChild",        "Elite-B\u00fccherwurm {0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.OverAchieverID.forChild",         "\u00dcberflieger {0,choice,0#|2#({0,number,integer})}"},

            { "badge.name.OnARollID.forChild",             "Kurzstreckenleser {0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.KiloPagesID.forChild",            "Tausendseiter! {0,choice,0#|2#({0,number,integer})}"},
            { "badge.name.Over9000ID.forChild",            "Marathonleser {0,choice,0#|2#({0,number,integer})}"},
            // end

            {"badge.pre.earn.helptext.ReadABookID",         "Lies ein Buch zu Ende, um dieses Abzeichen zu erhalten."},
            {"badge.pre.earn.helptext.BookWormID",          "Tagesziel erreichen.\n" +
                    "{0, select, false{Bitte deine Eltern, dir ein Tagesziel zu setzen, um dieses Abzeichen zu " +
                    "verdienen} other{Lies heute mindestens {1, plural, =0{{1, number, integer} Minuten} one{{1, " +
                    "number, integer} Minute} other{{1, number, integer} Minuten}}.}}"},

            {"badge.pre.earn.helptext.SuperBookWormID",     "Tagesziel an 7 aufeinanderfolgenden Tagen erreichen.\nDu hast dein Tagesziel an {0, plural, =0{{0, " +
                    "number, integer} aufeinanderfolgenden Tagen erreicht.} one{{0, number, integer} Tag erreicht.} other{{0, number, integer} aufeinanderfolgenden Tagen erreicht.}} {1, plural, =0{Nur noch {1, " +
                    "number, integer} weitere Tage!} one{Nur noch {1, number, integer} weiterer Tag!} other{Nur noch {1, " +
                    "number, integer} weitere Tage!}}"},
            {"badge.pre.earn.helptext.EliteBookWormID",        "Tagesziel an 30 aufeinanderfolgenden Tagen erreichen.\nDu hast dein Tagesziel an {0, plural, =0{{0, " +
                    "number, integer} aufeinanderfolgenden Tagen erreicht.} one{{0, number, integer} Tag erreicht.} " +
                    "other{{0, number, integer} aufeinanderfolgenden Tagen erreicht.}} {1, plural, =0{Nur noch {1, " +
                    "number, integer} weitere Tage!} one{Nur noch {1, number, integer} weiterer Tag!} other{Nur noch " +
                    "{1, number, integer} weitere Tage!}}"},
            {"badge.pre.earn.helptext.OverAchieverID",         "Tagesziel \u00fcbertreffen.\n" +
                    "{0, select, false{Bitte deine Eltern, dir ein Tagesziel zu setzen, um dieses Abzeichen zu " +
                    "verdienen} other{Lies heute mindestens {1, plural, =0{{1, number, integer} Minuten} one{{1, " +
                    "number, integer} Minute} other{{1, number, integer} Minuten}}.}}"},
            {"badge.pre.earn.helptext.JustGettingStartedID",    "50 Seiten lesen.\nDu hast {0, number, integer} von 50 Seiten gelesen."},
            {"badge.pre.earn.helptext.OnARollID",               "100 Seiten lesen.\nDu hast {0, number, integer} von 100 Seiten gelesen."},
            {"badge.pre.earn.helptext.SeriousReaderID",         "500 Seiten lesen.\nDu hast {0, number, integer} von 500 Seiten gelesen."},
            {"badge.pre.earn.helptext.KiloPagesID",             "1.000 Seiten lesen.\nDu hast {0, number, integer} von 1.000 Seiten gelesen."},
            {"badge.pre.earn.helptext.Over9000ID",              "10.000 Seiten lesen.\nDu hast {0, number, integer} von 10.000 Seiten gelesen."},
            // child parent view pre-earn text

            {"badge.pre.earn.helptext.ReadABookID.forChild",         "Lies ein Buch zu Ende, um dieses Abzeichen zu erhalten."},
            {"badge.pre.earn.helptext.BookWormID.forChild",          "Tagesziel erreichen.\n" +
                    "{0, select, false{Bitte deine Eltern, dir ein Tagesziel zu setzen, um dieses Abzeichen zu " +
                    "verdienen} other{Lies heute mindestens {1, plural, =0{{1, number, integer} Minuten} one{{1, " +
                    "number, integer} Minute} other{{1, number, integer} Minuten}}.}}"},

            {"badge.pre.earn.helptext.SuperBookWormID.forChild",     "Tagesziel an 7 aufeinanderfolgenden Tagen erreichen.\nDu hast dein Tagesziel an {0, plural, =0{{0, " +
                    "number, integer} aufeinanderfolgenden Tagen erreicht.} one{{0, number, integer} Tag erreicht.} other{{0, number, integer} aufeinanderfolgenden Tagen erreicht.}} {1, plural, =0{Nur noch {1, " +
                    "number, integer} weitere Tage!} one{Nur noch {1, number, integer} weiterer Tag!} other{Nur noch {1, " +
                    "number, integer} weitere Tage!}}"},
            {"badge.pre.earn.helptext.EliteBookWormID.forChild",        "Tagesziel an 30 aufeinanderfolgenden Tagen erreichen.\nDu hast dein Tagesziel an {0, plural, =0{{0, " +
                    "number, integer} aufeinanderfolgenden Tagen erreicht.} one{{0, number, integer} Tag erreicht.} " +
                    "other{{0, number, integer} aufeinanderfolgenden Tagen erreicht.}} {1, plural, =0{Nur noch {1, " +
                    "number, integer} weitere Tage!} one{Nur noch {1, number, integer} weiterer Tag!} other{Nur noch " +
                    "{1, number, integer} weitere Tage!}}"},
            {"badge.pre.earn.helptext.OverAchieverID.forChild",         "Tagesziel \u00fcbertreffen.\n" +
                    "{0, select, false{Bitte deine Eltern, dir ein Tagesziel zu setzen, um dieses Abzeichen zu " +
                    "verdienen} other{Lies heute mindestens {1, plural, =0{{1, number, integer} Minuten} one{{1, " +
                    "number, integer} Minute} other{{1, number, integer} Minuten}}.}}"},
            {"badge.pre.earn.helptext.JustGettingStartedID.forChild",    "50 Seiten lesen.\nDu hast {0, number, integer} von 50 Seiten gelesen."},
            {"badge.pre.earn.helptext.OnARollID.forChild",               "100 Seiten lesen.\nDu hast {0, number, integer} von 100 Seiten gelesen."},
            {"badge.pre.earn.helptext.SeriousReaderID.forChild",         "500 Seiten lesen.\nDu hast {0, number, integer} von 500 Seiten gelesen."},
            {"badge.pre.earn.helptext.KiloPagesID.forChild",             "1.000 Seiten lesen.\nDu hast {0, number, integer} von 1.000 Seiten gelesen."},
            {"badge.pre.earn.helptext.Over9000ID.forChild",              "10.000 Seiten lesen.\nDu hast {0, number, integer} von 10.000 Seiten gelesen."},
            // for post badges earn text.
            {"badge.post.earn.helptext.ReadABookID",        "Herzlichen Gl\u00fcckwunsch, du hast ein Buch zu Ende gelesen."},
            {"badge.post.earn.helptext.BookWormID",         "Tagesziel erreichen.\nHerzlichen Gl\u00fcckwunsch, du hast dein Tagesziel erreicht."},
            {"badge.post.earn.helptext.SuperBookWormID",     "Tagesziel an 7 aufeinanderfolgenden Tagen erreichen.\nDu hast dein Tagesziel an {0, plural, =0{{0, " +
                    "number, integer} aufeinanderfolgenden Tagen erreicht.} one{{0, number, integer} Tag erreicht.} other{{0, number, integer} aufeinanderfolgenden Tagen erreicht.}} {1, plural, =0{Nur noch {1, " +
                    "number, integer} weitere Tage!} one{Nur noch {1, number, integer} weiterer Tag!} other{Nur noch {1, " +
                    "number, integer} weitere Tage!}}"},
            {"badge.post.earn.helptext.EliteBookWormID",        "Tagesziel an 30 aufeinanderfolgenden Tagen erreichen.\nDu hast dein Tagesziel an {0, plural, =0{{0, " +
                    "number, integer} aufeinanderfolgenden Tagen erreicht.} one{{0, number, integer} Tag erreicht.} " +
                    "other{{0, number, integer} aufeinanderfolgenden Tagen erreicht.}} {1, plural, =0{Nur noch {1, " +
                    "number, integer} weitere Tage!} one{Nur noch {1, number, integer} weiterer Tag!} other{Nur noch " +
                    "{1, number, integer} weitere Tage!}}"},

            {"badge.post.earn.helptext.OverAchieverID",     "\u00dcber dein Tagesziel hinaus lesen.\nHerzlichen Gl\u00fcckwunsch, du hast dein Tagesziel \u00fcbertroffen."},
            {"badge.post.earn.helptext.JustGettingStartedID", "50 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 50 Seiten gelesen."},
            {"badge.post.earn.helptext.OnARollID",          "100 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 100 Seiten gelesen."},
            {"badge.post.earn.helptext.SeriousReaderID",    "500 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 500 Seiten gelesen."},
            {"badge.post.earn.helptext.KiloPagesID",        "1.000 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 1.000 Seiten gelesen."},
            {"badge.post.earn.helptext.Over9000ID",         "10.000 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 10.000 Seiten gelesen."},
            // child parent view

            {"badge.post.earn.helptext.ReadABookID.forChild",        "Herzlichen Gl\u00fcckwunsch, du hast ein Buch zu Ende gelesen."},
            {"badge.post.earn.helptext.BookWormID.forChild",         "Tagesziel erreichen.\nHerzlichen Gl\u00fcckwunsch, du hast dein Tagesziel erreicht."},
            {"badge.post.earn.helptext.SuperBookWormID.forChild",     "Tagesziel an 7 aufeinanderfolgenden Tagen erreichen.\nDu hast dein Tagesziel an {0, plural, =0{{0, " +
                    "number, integer} aufeinanderfolgenden Tagen erreicht.} one{{0, number, integer} Tag erreicht.} other{{0, number, integer} aufeinanderfolgenden Tagen erreicht.}} {1, plural, =0{Nur noch {1, " +
                    "number, integer} weitere Tage!} one{Nur noch {1, number, integer} weiterer Tag!} other{Nur noch {1, " +
                    "number, integer} weitere Tage!}}"},
            {"badge.post.earn.helptext.EliteBookWormID.forChild",        "Tagesziel an 30 aufeinanderfolgenden Tagen erreichen.\nDu hast dein Tagesziel an {0, plural, =0{{0, " +
                    "number, integer} aufeinanderfolgenden Tagen erreicht.} one{{0, number, integer} Tag erreicht.} " +
                    "other{{0, number, integer} aufeinanderfolgenden Tagen erreicht.}} {1, plural, =0{Nur noch {1, " +
                    "number, integer} weitere Tage!} one{Nur noch {1, number, integer} weiterer Tag!} other{Nur noch " +
                    "{1, number, integer} weitere Tage!}}"},

            {"badge.post.earn.helptext.OverAchieverID.forChild",     "\u00dcber dein Tagesziel hinaus lesen.\nHerzlichen Gl\u00fcckwunsch, du hast dein Tagesziel \u00fcbertroffen."},
            {"badge.post.earn.helptext.JustGettingStartedID.forChild", "50 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 50 Seiten gelesen."},
            {"badge.post.earn.helptext.OnARollID.forChild",          "100 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 100 Seiten gelesen."},
            {"badge.post.earn.helptext.SeriousReaderID.forChild",    "500 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 500 Seiten gelesen."},
            {"badge.post.earn.helptext.KiloPagesID.forChild",        "1.000 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 1.000 Seiten gelesen."},
            {"badge.post.earn.helptext.Over9000ID.forChild",         "10.000 Seiten lesen.\nHerzlichen Gl\u00fcckwunsch, du hast 10.000 Seiten gelesen."},

            {"common.arrow.previous.char",                        "\u25c4"}, // leftTriangle
            {"common.arrow.next.char",                            "\u25ba"}, // rightTriangle
            {"common.dropdown.message.format",                    "{0} \u25bc" }, // "{0} " + downTriangle

            { "header.option.books", "B\u00fccher"},
            { "header.option.time", "Lesedauer"},
            { "header.name.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "header.nameLabel.nameLabel", "{0}: " },
            { "asininfo.panel.border",                   new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.5f * 0.68f)) },
            { "asininfo.data.title.font",    FontCache.getInstance().getFont("dialog", 1, 9) },
            { "asininfo.data.stats.font",    FontCache.getInstance().getFont("dialog", 0, 7) },
            { "asininfo.data.progress.string", "Fortschritte" },
            { "asininfo.data.totalreadingtime.string", "Gesamtlesedauer" },
            { "asininfo.data.averagereadingtime.string", "Durchschnittliche Lesedauer"},
            { "asininfo.data.lookupwords.string", "Nachgeschlagene W\u00f6rter"},
            // child parent view added property
            { "asininfo.data.progress.string.forChild", "Fortschritte" },
            { "asininfo.data.totalreadingtime.string.forChild", "Gesamtlesedauer" },
            { "asininfo.data.averagereadingtime.string.forChild", "Durchschnittliche Lesedauer"},
            { "asininfo.data.lookupwords.string.forChild", "Nachgeschlagene W\u00f6rter"},
            // end
            { "asininfo.data.progress.format", "{0, select, false{----} other{{1," +
                    "number,percent}}}" },
            { "asininfo.data.totaltime.format", "{0, select, false{----} other{" +
                    "{1}}}" },
            { "asininfo.data.averagetime.format", "{0, select, false{----} other{" +
                    "{1}}}" },
            { "asininfo.data.lookedwords.format", "{0, select, false{----} other{" +
                    "{1,number,integer}}}" },
            { "asininfo.data.default.book.title", "Kein Titel"},
            { "asininfo.data.default.thumbnail.message", "Kein Bild" },

            { "asininfo.list.number", new Integer(3) },
            {"asininfo.emptyView.message", "{0, select, true{{1," +
                    " select, true{Bitte deine Eltern, deine Bibliothek mit B\u00fcchern zu f\u00fcllen, damit du anfangen kannst zu lesen.}" +
                    " other{Gehe zur Startseite, suche dir ein Buch aus und fange an zu lesen." +
                    " Dann kommst du zur\u00fcck auf diese Seite und schaust dir deine Fortschritte an!}}} " +
                    "other{{1, select, true{F\u00fcgen Sie der Bibliothek Ihres Kindes B\u00fccher hinzu, damit " +
                    "{2, select, Male{es} other{es}} anfangen kann zu lesen.} other{Ihr Kind hat noch nicht " +
                    "angefangen, eins der B\u00fccher in {2, select, Male{seiner} other{seiner}} Bibliothek zu lesen.}}}}"},


            { "progress.dashboard.data.font", FontCache.getInstance().getFont("dialog", 0, 28) },
            { "progress.dashboard.name.font", FontCache.getInstance().getFont("dialog", 0, 6) },
            { "progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("dialog", 0, 10) },
            { "progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("dialog", 0, 10) },

            { "progress.dashboard.readingtime.name", "{0,select,true{{1,plural,=0{MINUTEN GELESEN} one{MINUTE GELESEN} other{MINUTEN GELESEN}}} other{" +
                    "{1,plural,=0{STUNDEN GELESEN} one{STUNDE GELESEN} other{STUNDEN GELESEN}}}}" },


            { "progress.dashboard.wordslookup.name", "{0,plural,=0{W\u00d6RTER NACHGESCHLAGEN} one{WORT NACHGESCHLAGEN} other{W\u00d6RTER NACHGESCHLAGEN}}" },
            { "progress.dashboard.achievements.name", "{0,plural,=0{ABZEICHEN} one{ABZEICHEN} other{ABZEICHEN}}" },
            { "progress.dashboard.booksread.name", "{0,plural,=0{BEENDETE B\u00dcCHER} one{BEENDETES BUCH} other{BEENDETE B\u00dcCHER}}" },
            { "progress.dashboard.goalsreached.name", "{0,select,DAILY{" +
                    "{1,select,goalNotMet{NOCH {3,plural,=0{MINUTEN BIS ZUM TAGESZIEL} one{MINUTE BIS ZUM TAGESZIEL} other{MINUTEN BIS ZUM TAGESZIEL}}}" +
                    " goalMet{{2,select,0{{5, select, false{KEINE AKTIVIT\u00c4T}" +
                    " other{KEINE ZIELE GESETZT}}} other{TAGESZIEL ERREICHT}}}" +
                    " goalOverMet{{3,plural,=0{MINUTEN \u00dcBER DAS TAGESZIEL HINAUS}" +
                    " one{MINUTE \u00dcBER DAS TAGESZIEL HINAUS}" +
                    " other{MINUTEN \u00dcBER DAS TAGESZIEL HINAUS}}}" +
                    " other{}}}" +
                    " other{{2,plural,=0{TAGESZIELE ERREICHT} one{TAGESZIEL ERREICHT} other{TAGESZIELE ERREICHT}}}}" },
            { "progress.dashboard.pagesread.name", "{0,plural,=0{SEITEN GELESEN} one{SEITE GELESEN} other{SEITEN GELESEN}}" },
            //child parent view

            { "progress.dashboard.readingtime.name.forChild", "{0,select,true{{1,plural,=0{MINUTEN GELESEN} one{MINUTE GELESEN} other{MINUTEN GELESEN}}} other{" +
                    "{1,plural,=0{STUNDEN GELESEN} one{STUNDE GELESEN} other{STUNDEN GELESEN}}}}" },
            { "progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{W\u00d6RTER NACHGESCHLAGEN} one{WORT NACHGESCHLAGEN} other{W\u00d6RTER NACHGESCHLAGEN}}" },
            { "progress.dashboard.achievements.name.forChild", "{0,plural,=0{ABZEICHEN} one{ABZEICHEN} other{ABZEICHEN}}" },
            { "progress.dashboard.booksread.name.forChild", "{0,plural,=0{BEENDETE B\u00dcCHER} one{BEENDETES BUCH} other{BEENDETE B\u00dcCHER}}" },
            { "progress.dashboard.goalsreached.name.forChild", "{0,select,DAILY{" +
                    "{1,select,goalNotMet{NOCH {3,plural,=0{MINUTEN BIS ZUM TAGESZIEL} one{MINUTE BIS ZUM TAGESZIEL} other{MINUTEN BIS ZUM TAGESZIEL}}}" +
                    " goalMet{{2,select,0{{5, select, false{KEINE AKTIVIT\u00c4T}" +
                    " other{KEINE ZIELE GESETZT}}} other{TAGESZIEL ERREICHT}}}" +
                    " goalOverMet{{3,plural,=0{MINUTEN \u00dcBER DAS TAGESZIEL HINAUS}" +
                    " one{MINUTE \u00dcBER DAS TAGESZIEL HINAUS}" +
                    " other{MINUTEN \u00dcBER DAS TAGESZIEL HINAUS}}}" +
                    " other{}}}" +
                    " other{{2,plural,=0{TAGESZIELE ERREICHT} one{TAGESZIEL ERREICHT} other{TAGESZIELE ERREICHT}}}}" },
            //end

            { "progress.dashboard.readingtime.format", "{0,select,true{{1,number," +
                    "integer}} other{{2}}}" },
            { "progress.dashboard.wordslookup.format", "{1}" },
            { "progress.dashboard.achievements.format", "{1}" },
            { "progress.dashboard.booksread.format", "{1}" },
            { "progress.dashboard.goalsreached.format", "{0,select,DAILY{" +
                    "{1,select,goalNotMet{{6}}" +
                    " goalMet{{2,select,0{----}" +
                    " other{OK}}}" +
                    " goalOverMet{+{6}}" +
                    " other{}}} other{{4}}}" },
            { "progress.dashboard.pagesread.format", "{1}" },
            { "menu.profile.string.format", "{0}s Fortschritte" },


            { "crumbbar.timespan.font",                FontCache.getInstance().getFont("dialog", 0, 8) },
            { "crumbbar.timespan.daily.string.format", "{0,date,medium}" },
            { "crumbbar.timespan.monthly.string.format", "{0,date,MMMM}" },
            { "crumbbar.timespan.monthly.string.default", "In diesem Monat" },
            { "crumbbar.timespan.total.string", "Gesamt" },
            { "select.item.daily.string", "Tag" },
            { "select.item.monthly.string", "Monat" },
            { "select.item.total.string", "Gesamt" },
            {"primary.font.name", "dialog"},
            {"primary.font.style", Integer.toString(0)},
            {"secondary.font.name", "dialog"},
            {"secondary.font.style", Integer.toString(0)},
            {"tags.font.name", "dialog"},
            {"tags.font.style", Integer.toString(0)},
            {"base.align.cover", "true"},
            { "badge.image.ReadABookID",            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png"))},
            { "badge.image.BookWormID",             ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
            { "badge.image.SuperBookWormID",        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png"))},
            { "badge.image.EliteBookWormID",        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png"))},
            { "badge.image.OverAchieverID",         ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png"))},
            { "badge.image.JustGettingStartedID",   ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png"))},
            { "badge.image.OnARollID",              ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png"))},
            { "badge.image.SeriousReaderID",        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png"))},
            { "badge.image.KiloPagesID",            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png"))},
            { "badge.image.Over9000ID",             ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png"))},
            // Disabled badge images under assets folder.
            { "badge.image.disabled.ReadABookID",            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png"))},
            { "badge.image.disabled.BookWormID",             ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png"))},
            { "badge.image.disabled.SuperBookWormID",        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png"))},
            { "badge.image.disabled.EliteBookWormID",        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png"))},
            { "badge.image.disabled.OverAchieverID",         ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png"))},
            { "badge.image.disabled.JustGettingStartedID",   ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png"))},
            { "badge.image.disabled.OnARollID",              ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png"))},
            { "badge.image.disabled.SeriousReaderID",        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png"))},
            { "badge.image.disabled.KiloPagesID",            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png"))},
            { "badge.image.disabled.Over9000ID",             ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png"))},
            { "activity.timespan.arrow.left.enabled",        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png"))},
            { "activity.timespan.arrow.left.disabled",       ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png"))},
            { "activity.timespan.arrow.left.xor",            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"))},
            { "activity.timespan.arrow.right.enabled",       ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png"))},
            { "activity.timespan.arrow.right.disabled",      ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png"))},
            { "activity.timespan.arrow.right.xor",           ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png"))},
            {"badge.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), 0)},
            {"page.number.label", "{0,number,integer} / {1,number,integer}"},
            {"badge.image.width", new Integer(pixVal(16.98f))},
            {"badge.image.height", new Integer(pixVal(16.98f))},

            {"badge.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), pixVal(11.55f), pixVal(10.19f))},
            {"badge.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f))},
            {"badge.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.5f * 0.68f), 0, Color.BLACK)},
            {"badge.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0)},
            {"badge.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(13.58f))},
            {"badge.list.cell.image.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(9.17f))},
            {"badge.list.cell.imagePanel.size", new Dimension(pixVal(33.96f), pixVal(33.96f))},
            {"badge.list.cell.topPanel.size", new Dimension(0, pixVal(27.17f))},
            {"badge.list.cell.image.size", new Dimension(pixVal(33.96f), pixVal(33.96f))},
            {"badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0)},
            {"crumb.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0,  Color.BLACK)},
            {"headerbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
            {"headerPanel.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))},
            {"header.timeSpanDropDown.border", new EmptyBorder(pixVal(1.36f),0, pixVal(1.36f), 0)},
            {"header.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0,  Color.BLACK)},
            {"header.nameLabel.border",   BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f))},
            {"asininfo.panel.height", new Integer(pixVal(67.92f))},
            {"asininfo.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal (10.19f))},
            { "asininfo.list.panel.border",                   BorderFactory.createEmptyBorder(0, 0, 0, 0) },
            { "asininfo.panel.thumbnail.size", new Dimension(pixVal(59.77f), pixVal(101.89f)) },
            { "asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f), pixVal(75.4f)) },
            {"asininfo.panel.thumbnail.margin.border", new EmptyBorder(pixVal(9.17f), pixVal(3.4f), pixVal(6.79f), 0)},
            {"asininfo.panel.thumbnail.label.border", BorderFactory.createMatteBorder(pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), Color.BLACK)},
            {"asininfo.panel.thumbnail.text.margin", new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"asininfo.panel.data.margin.border", new EmptyBorder(pixVal(6.79f),pixVal(10.19f),pixVal(3.4f),pixVal(8.38f))},
            {"asininfo.panel.data.title.margin.border", new EmptyBorder(0, 0, pixVal(1.7f),0)},
            {"asininfo.outer.border",            new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.5f * 0.68f))},

            {"primary.font.size", "6"},
            {"secondary.font.size", "5"},
            {"tags.font.size", "6"},
            {"max.num.primary.lines", "3"},
            {"max.num.secondary.lines", "1"},
            {"cover.dim.w", "54.34f"}, // width of the cover
            {"cover.dim.h", "75.4f"}, // height of the cover
            {"cell.dim.w", "59.77f"},
            {"cell.dim.h", "101.89f"},
            {"textarea.h", "39.06f"},
            {"textarea.top", "29f"},
            {"text.horizontal.margin", "5f"},

            { "progress.mainPane.border",                     new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f)) },
            {"progress.entry.xorpane.link.border", new LineBorder(null)},
            {"progress.contentPane.border",                  new EmptyBorder(0, 0, 0, 0)},
            {"progress.contentPane.grid.gap.horizontal",   new Integer(pixVal(20.38f))},
            {"progress.contentPane.grid.gap.vertical",     new Integer(pixVal(18.0f))},
            {"progress.entry.link.border", new EmptyBorder(0, 0, 0, 0)},
            {"progress.entry.data.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
            {"progress.entry.description.border", new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f))},
            {"progress.dashboard.timespan.border.margin", new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f))},
            {"progress.dashboard.timespan.button.margin", new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f))},
            {"progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.5f * 0.68f))},
            {"progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.5f * 0.68f))},
            { "progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f)) },
            { "progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f)) },
        };

        // This and the next two tables are set to new zero-length arrays, so none of them holds a
        // key in this bundle, and every value this class defines sits in CONTENTS_DEFAULT. A row
        // added to any of them would take the same key and value form as the rows above.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }

}
