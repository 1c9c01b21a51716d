/*
 * Supplies the Dutch texts, message patterns, fonts, borders, sizes and badge images that the
 * badge, progress and activity screens look up by key. A KindleResourceBundle2 subclass holds them
 * in inherited tables. The constructor fills the default table with every entry and sets three
 * screen-size tables to empty arrays. The fonts, borders and images are built at construction, and
 * pixel measures pass through pixVal at that time. Most text values are patterns with positional
 * arguments using choice, select and ICU-style plural forms, so a caller must pass each argument
 * at the position and of the kind its pattern expects.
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
 * Dutch resource bundle for the badge, progress and activity screens. Keys must match the other
 * locale bundles exactly, because callers look values up by key. Values may be strings, Integers,
 * fonts, borders, dimensions, insets or images, so a caller must cast to the type each key was
 * stored as.
 */
public class BadgeResources_nl extends KindleResourceBundle2 {

    /**
     * Headless runs use 167 as the resolution, which is not above 200, so fxl is false without a
     * display. Otherwise it is true only when the reported screen resolution exceeds 200 dpi. It
     * is computed once when the class loads.
     */
    private static final boolean fxl = (GraphicsEnvironment.isHeadless() ?
            167 : Toolkit.getDefaultToolkit().getScreenResolution()) > 200;

    /**
     * Builds every table when the bundle is constructed. Fonts, borders and images are created
     * here, not lazily, so any failure while loading one of them surfaces while the bundle is
     * being created.
     */
    public BadgeResources_nl() {
        // Each row is a two-element key and value pair. In the badge names, the choice pattern
        // prints nothing for any argument below 2 and a bracketed count from 2 up, so ReadABookID
        // with 2 gives Lees een boek (2). In the goals format, DAILY, goalMet and 0 at positions
        // 0, 1 and 2 give ----, and goalOverMet with 15 at position 6 gives +15. The two booleans
        // of the empty-view message pick one of four texts. Sizes such as primary.font.size and
        // cover.dim.w are stored as strings, so the reader must parse them.
        this.CONTENTS_DEFAULT = new Object[][]
        {
        {"vocab.chrome.title.name", "Badges"},

        /*achievementPane*/
        {"badges.in.page", new Integer(5)},

        /*achievementCrumb*/
        {"crumb.header.string.books", "Boeken"},
        {"crumb.header.string.activity", "Activiteit"},
        {"crumb.header.string.achievements", "Prestaties"},
        {"crumb.header.string.achievements.forChild", "Prestaties"},
        {"crumb.header.earned", "Verdiend ({0,number,integer})"},
        {"crumb.header.challenges", "Uitdagingen ({0,number,integer})"},

        {"crumb.earned.index", new Integer(0)},
        {"crumb.challenges.index", new Integer(1)},

        /*achievementsMenuAction*/
        {"badge.menu.action.reset.name", "Badges opnieuw instellen"},

        /*achievementListCell*/
        {"badge.cell.challenge.color", KindleColor.lightGray},

        {"badge.bookworm.percent", new Integer(15)},

        //badge synopsis dialog
        {"badge.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

        //achievementBookFilterChooser
        {"badge.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
        {"badge.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
        {"badge.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

        {"badge.achieved.date", "{0,date,medium}"},

        //filterListCellRenderer
        {"badge.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
        {"badge.label.exp.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
        {"badge.label.date.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},

        {"badge.expLabel.row.number", new Integer(3)},

        /*AchievementMaker*/
        {"badge.name.ReadABookID", "Lees een boek {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.BookWormID", "Boekenwurm {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.SuperBookWormID", "Superboekenwurm {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.EliteBookWormID", "Elite boekenwurm {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.OverAchieverID", "Top presteerder {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.JustGettingStartedID", "Net begonnen {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.OnARollID", "Lekker bezig {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.SeriousReaderID", "Serieuze lezer {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.KiloPagesID", "Kilo-pagina\u02BCs! {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.Over9000ID", "Meer dan 9000! {0,choice,0#|2#({0,number,integer})}"},

        {"badge.name.ReadABookID.forChild", "Lees een boek {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.BookWormID.forChild", "Boekenwurm {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.SuperBookWormID.forChild", "Superboekenwurm {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.EliteBookWormID.forChild", "Elite boekenwurm {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.OverAchieverID.forChild", "Top presteerder {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.OnARollID.forChild", "Lekker bezig {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.KiloPagesID.forChild", "Kilo-pagina\u02BCs! {0,choice,0#|2#({0,number,integer})}"},
        {"badge.name.Over9000ID.forChild", "Meer dan 9000! {0,choice,0#|2#({0,number,integer})}"},

        /*AchievementMaker md_Pre*/
        {"badge.pre.earn.helptext.ReadABookID", "Lees een boek uit om deze prestatie te verdienen."},
        {"badge.pre.earn.helptext.BookWormID", "Haal je dagelijkse leesdoel.\n" +
                "{0, select, false{Vraag je ouders om je een dagelijks leesdoel te geven om deze prestatie te verdienen.} " +
                "other{Lees minimaal {1, plural, =0{{1, number, integer} minuten} one{{1, number, integer} minuut} " +
                        "other{{1, number, integer} minuten}} vandaag.}}"},
        {"badge.pre.earn.helptext.SuperBookWormID", "Haal 7 dagen achter elkaar je dagelijkse leesdoel.\n" +
                "Je hebt {0, plural, =0{{0, number, integer} dagen achter elkaar} one{{0, number, integer} dag} " +
                        "other{{0, number, integer} dagen achter elkaar}} je dagelijkse leesdoel bereikt. " +
                "{1, plural, =0{Nog {1, number, integer} te gaan!} one{Nog {1, number, integer} te gaan!} " +
                        "other{Nog {1, number, integer} te gaan!}}"},
        {"badge.pre.earn.helptext.EliteBookWormID", "Haal 30 dagen achter elkaar je dagelijkse leesdoel.\n" +
                "Je hebt {0, plural, =0{{0, number, integer} dagen achter elkaar} one{{0, number, integer} dag} " +
                        "other{{0, number, integer} dagen achter elkaar}} je dagelijkse leesdoel bereikt. " +
                "{1, plural, =0{Nog {1, number, integer} te gaan!} one{Nog {1, number, integer} te gaan!} " +
                        "other{Nog {1, number, integer} te gaan!}}"},
        {"badge.pre.earn.helptext.OverAchieverID", "Haal meer dan je dagelijkse leesdoel.\n" +
                "{0, select, false{Vraag je ouders om je een dagelijks leesdoel te geven om deze prestatie te verdienen.} " +
                "other{Lees minimaal {1, plural, =0{{1, number, integer} minuten} one{{1, number, integer} minuut} " +
                        "other{{1, number, integer} minuten}} vandaag.}}"},
        {"badge.pre.earn.helptext.JustGettingStartedID", "Lees 50 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 50 pagina\u02BCs gelezen."},
        {"badge.pre.earn.helptext.OnARollID", "Lees 100 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 100 pagina\u02BCs gelezen."},
        {"badge.pre.earn.helptext.SeriousReaderID", "Lees 500 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 500 pagina\u02BCs gelezen."},
        {"badge.pre.earn.helptext.KiloPagesID", "Lees 1000 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 1000 pagina\u02BCs gelezen."},
        {"badge.pre.earn.helptext.Over9000ID", "Lees 10.000 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 10.000 pagina\u02BCs gelezen."},

        {"badge.pre.earn.helptext.ReadABookID.forChild", "Lees een boek uit om deze prestatie te verdienen."},
        {"badge.pre.earn.helptext.BookWormID.forChild", "Haal je dagelijkse leesdoel.\n" +
                "{0, select, false{Vraag je ouders om je een dagelijks leesdoel te geven om deze prestatie te verdienen.} " +
                "other{Lees minimaal {1, plural, =0{{1, number, integer} minuten} one{{1, number, integer} minuut} " +
                        "other{{1, number, integer} minuten}} vandaag.}}"},
        {"badge.pre.earn.helptext.SuperBookWormID.forChild", "Haal 7 dagen achter elkaar je dagelijkse leesdoel.\n" +
                "Je hebt {0, plural, =0{{0, number, integer} dagen achter elkaar} one{{0, number, integer} dag} " +
                        "other{{0, number, integer} dagen achter elkaar}} je dagelijkse leesdoel bereikt. " +
                "{1, plural, =0{Nog {1, number, integer} te gaan!} one{Nog {1, number, integer} te gaan!} " +
                        "other{Nog {1, number, integer} te gaan!}}"},
        {"badge.pre.earn.helptext.EliteBookWormID.forChild", "Haal 30 dagen achter elkaar je dagelijkse leesdoel.\n" +
                "Je hebt {0, plural, =0{{0, number, integer} dagen achter elkaar} one{{0, number, integer} dag} " +
                        "other{{0, number, integer} dagen achter elkaar}} je dagelijkse leesdoel bereikt. " +
                "{1, plural, =0{Nog {1, number, integer} te gaan!} one{Nog {1, number, integer} te gaan!} " +
                        "other{Nog {1, number, integer} te gaan!}}"},
        {"badge.pre.earn.helptext.OverAchieverID.forChild", "Haal meer dan je dagelijkse leesdoel.\n" +
                "{0, select, false{Vraag je ouders om je een dagelijks leesdoel te geven om deze prestatie te verdienen.} " +
                "other{Lees minimaal {1, plural, =0{{1, number, integer} minuten} one{{1, number, integer} minuut} " +
                        "other{{1, number, integer} minuten}} vandaag.}}"},
        {"badge.pre.earn.helptext.JustGettingStartedID.forChild", "Lees 50 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 50 pagina\u02BCs gelezen."},
        {"badge.pre.earn.helptext.OnARollID.forChild", "Lees 100 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 100 pagina\u02BCs gelezen."},
        {"badge.pre.earn.helptext.SeriousReaderID.forChild", "Lees 500 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 500 pagina\u02BCs gelezen."},
        {"badge.pre.earn.helptext.KiloPagesID.forChild", "Lees 1000 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 1000 pagina\u02BCs gelezen."},
        {"badge.pre.earn.helptext.Over9000ID.forChild", "Lees 10.000 pagina\u02BCs.\n" +
                "Je hebt {0, number, integer} van 10.000 pagina\u02BCs gelezen."},

        /*AchievementMaker md_Post*/
        {"badge.post.earn.helptext.ReadABookID", "Gefeliciteerd, je hebt een boek uit."},
        {"badge.post.earn.helptext.BookWormID", "Haal je dagelijkse leesdoel.\n" +
                "Gefeliciteerd, je hebt je dagelijkse leesdoel gehaald."},
        {"badge.post.earn.helptext.SuperBookWormID", "Haal 7 dagen achter elkaar je dagelijkse leesdoel.\n" +
                "Je hebt {0, plural, =0{{0, number, integer} dagen achter elkaar} one{{0, number, integer} dag} " +
                        "other{{0, number, integer} dagen achter elkaar}} je dagelijkse leesdoel bereikt. " +
                "{1, plural, =0{Nog {1, number, integer} te gaan!} one{Nog {1, number, integer} te gaan!} " +
                        "other{Nog {1, number, integer} te gaan!}}"},
        {"badge.post.earn.helptext.EliteBookWormID", "Haal 30 dagen achter elkaar je dagelijkse leesdoel.\n" +
                "Je hebt {0, plural, =0{{0, number, integer} dagen achter elkaar} one{{0, number, integer} dag} " +
                        "other{{0, number, integer} dagen achter elkaar}} je dagelijkse leesdoel bereikt. " +
                "{1, plural, =0{Nog {1, number, integer} te gaan!} one{Nog {1, number, integer} te gaan!} " +
                        "other{Nog {1, number, integer} te gaan!}}"},
        {"badge.post.earn.helptext.OverAchieverID", "Haal je dagelijkse leesdoel.\n" +
                "Gefeliciteerd, je hebt meer gelezen dan je dagelijkse leesdoel."},
        {"badge.post.earn.helptext.JustGettingStartedID", "Lees 50 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 50 pagina\u02BCs gelezen."},
        {"badge.post.earn.helptext.OnARollID", "Lees 100 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 100 pagina\u02BCs gelezen."},
        {"badge.post.earn.helptext.SeriousReaderID", "Lees 500 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 500 pagina\u02BCs gelezen."},
        {"badge.post.earn.helptext.KiloPagesID", "Lees 1000 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 1000 pagina\u02BCs gelezen."},
        {"badge.post.earn.helptext.Over9000ID", "Lees 10.000 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 10.000 pagina\u02BCs gelezen."},

        {"badge.post.earn.helptext.ReadABookID.forChild", "Gefeliciteerd, je hebt een boek uit."},
        {"badge.post.earn.helptext.BookWormID.forChild", "Haal je dagelijkse leesdoel.\n" +
                "Gefeliciteerd, je hebt je dagelijkse leesdoel gehaald."},
        {"badge.post.earn.helptext.SuperBookWormID.forChild", "Haal 7 dagen achter elkaar je dagelijkse leesdoel.\n" +
                "Je hebt {0, plural, =0{{0, number, integer} dagen achter elkaar} one{{0, number, integer} dag} " +
                        "other{{0, number, integer} dagen achter elkaar}} je dagelijkse leesdoel bereikt. " +
                "{1, plural, =0{Nog {1, number, integer} te gaan!} one{Nog {1, number, integer} te gaan!} " +
                        "other{Nog {1, number, integer} te gaan!}}"},
        {"badge.post.earn.helptext.EliteBookWormID.forChild", "Haal 30 dagen achter elkaar je dagelijkse leesdoel.\n" +
                "Je hebt {0, plural, =0{{0, number, integer} dagen achter elkaar} one{{0, number, integer} dag} " +
                        "other{{0, number, integer} dagen achter elkaar}} je dagelijkse leesdoel bereikt. " +
                "{1, plural, =0{Nog {1, number, integer} te gaan!} one{Nog {1, number, integer} te gaan!} " +
                        "other{Nog {1, number, integer} te gaan!}}"},
        {"badge.post.earn.helptext.OverAchieverID.forChild", "Haal je dagelijkse leesdoel.\n" +
                "Gefeliciteerd, je hebt meer gelezen dan je dagelijkse leesdoel."},
        {"badge.post.earn.helptext.JustGettingStartedID.forChild", "Lees 50 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 50 pagina\u02BCs gelezen."},
        {"badge.post.earn.helptext.OnARollID.forChild", "Lees 100 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 100 pagina\u02BCs gelezen."},
        {"badge.post.earn.helptext.SeriousReaderID.forChild", "Lees 500 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 500 pagina\u02BCs gelezen."},
        {"badge.post.earn.helptext.KiloPagesID.forChild", "Lees 1000 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 1000 pagina\u02BCs gelezen."},
        {"badge.post.earn.helptext.Over9000ID.forChild", "Lees 10.000 pagina\u02BCs.\n" +
                "Gefeliciteerd, je hebt 10.000 pagina\u02BCs gelezen."},

        /*common*/
        {"common.arrow.previous.char", "\u25C4"},
        {"common.arrow.next.char", "\u25BA"},
        {"common.dropdown.message.format", "{0} \u25BC"},

        /*headerBar*/
        {"header.option.books", "Boeken"},
        {"header.option.time", "Tijd"},
        {"header.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"header.nameLabel.nameLabel", "{0}: "},

        /*achievementsAsinPanel*/
        {"asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.34f))},
        {"asininfo.data.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
        {"asininfo.data.stats.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
        {"asininfo.data.progress.string", "Voortgang"},
        {"asininfo.data.totalreadingtime.string", "Totale leestijd"},
        {"asininfo.data.averagereadingtime.string", "Gemiddelde leestijd"},
        {"asininfo.data.lookupwords.string", "Opgezochte woorden"},

        {"asininfo.data.progress.string.forChild", "Voortgang"},
        {"asininfo.data.totalreadingtime.string.forChild", "Totale leestijd"},
        {"asininfo.data.averagereadingtime.string.forChild", "Gemiddelde leestijd"},
        {"asininfo.data.lookupwords.string.forChild", "Opgezochte woorden"},

        {"asininfo.data.progress.format", "{0, select, false{----} other{{1,number,percent}}}"},
        {"asininfo.data.totaltime.format", "{0, select, false{----} other{{1}}}"},
        {"asininfo.data.averagetime.format", "{0, select, false{----} other{{1}}}"},
        {"asininfo.data.lookedwords.format", "{0, select, false{----} other{{1,number,integer}}}"},

        {"asininfo.data.default.book.title", "Geen titel"},
        {"asininfo.data.default.thumbnail.message", "Geen afbeelding"},
        {"asininfo.list.number", new Integer(3)},

        /*messageing*/
        {"asininfo.emptyView.message",
                "{0, select, " +
                        "true{{1, select, " +
                        "true{Vraag je ouders boeken aan je bibliotheek toe te voegen, zodat je kunt beginnen met lezen.} " +
                        "other{Ga naar het Home-scherm, kies een boek en begin te lezen. " +
                                    "Ga vervolgens terug naar deze pagina om je voortgang te bekijken!}}} " +
                    "other{{1, select, " +
                        "true{Voeg boeken toe aan de bibliotheek van je kind, zodat het kan beginnen met lezen.} " +
                        "other{Je kind is nog niet aan de boeken in zijn bibliotheek begonnen.}}}}"
        },

        /*ProgressDashboard*/
        {"progress.dashboard.data.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 28)},
        {"progress.dashboard.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
        {"progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
        {"progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
        {"progress.dashboard.readingtime.name", "{0,select,true{{1,plural," +
                "=0{MINUTEN GELEZEN} one{MINUUT GELEZEN} other{MINUTEN GELEZEN}}} " +
                "other{{1,plural,=0{UUR GELEZEN} one{UUR GELEZEN} other{UUR GELEZEN}}}}"},
        {"progress.dashboard.wordslookup.name", "{0,plural,=0{WOORDEN OPGEZOCHT} one{WOORD OPGEZOCHT} other{WOORDEN OPGEZOCHT}}"},
        {"progress.dashboard.achievements.name", "{0,plural,=0{PRESTATIES} one{PRESTATIE} other{PRESTATIES}}"},
        {"progress.dashboard.booksread.name", "{0,plural,=0{BOEKEN UIT} one{BOEK UIT} other{BOEKEN UIT}}"},
        {"progress.dashboard.goalsreached.name", "{0,select,DAILY{{1,select," +
                "goalNotMet{{3,plural,=0{DAGELIJKSE DOELMINUTEN OVER} one{DAGELIJKSE DOELMINUUT OVER} " +
                        "other{DAGELIJKSE DOELMINUTEN OVER}}} " +
                "goalMet{{2,select,0{{5, select, false{GEEN ACTIVITEIT} other{GEEN DOELEN GESTELD}}} " +
                        "other{DAGELIJKS DOEL GEHAALD}}} " +
                "goalOverMet{{3,plural,=0{MINUTEN OVER DAGELIJKS DOEL} one{MINUUT OVER DAGELIJKS DOEL} " +
                        "other{MINUTEN OVER DAGELIJKS DOEL}}} other{}}} " +
                "other{{2,plural,=0{DAGELIJKSE DOELEN GEHAALD} one{DAGELIJKS DOEL GEHAALD} other{DAGELIJKSE DOELEN GEHAALD}}}}"},
        {"progress.dashboard.pagesread.name", "{0,plural,=0{PAGINA\u02BCS GELEZEN} one{PAGINA GELEZEN} " +
                "other{PAGINA\u02BCS GELEZEN}}"},

        {"progress.dashboard.readingtime.name.forChild", "{0,select,true{{1,plural," +
                "=0{MINUTEN GELEZEN} one{MINUUT GELEZEN} other{MINUTEN GELEZEN}}} " +
                "other{{1,plural,=0{UUR GELEZEN} one{UUR GELEZEN} other{UUR GELEZEN}}}}"},
        {"progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{WOORDEN OPGEZOCHT} one{WOORD OPGEZOCHT} " +
                "other{WOORDEN OPGEZOCHT}}"},
        {"progress.dashboard.achievements.name.forChild", "{0,plural,=0{PRESTATIES} one{PRESTATIE} other{PRESTATIES}}"},
        {"progress.dashboard.booksread.name.forChild", "{0,plural,=0{BOEKEN UIT} one{BOEK UIT} other{BOEKEN UIT}}"},
        {"progress.dashboard.goalsreached.name.forChild", "{0,select,DAILY{{1,select," +
                "goalNotMet{{3,plural,=0{DAGELIJKSE DOELMINUTEN OVER} one{DAGELIJKSE DOELMINUUT OVER} " +
                        "other{DAGELIJKSE DOELMINUTEN OVER}}} " +
                "goalMet{{2,select,0{{5, select, false{GEEN ACTIVITEIT} other{GEEN DOELEN GESTELD}}} " +
                        "other{DAGELIJKS DOEL GEHAALD}}} " +
                "goalOverMet{{3,plural,=0{MINUTEN OVER DAGELIJKS DOEL} one{MINUUT OVER DAGELIJKS DOEL} " +
                        "other{MINUTEN OVER DAGELIJKS DOEL}}} other{}}} " +
                "other{{2,plural,=0{DAGELIJKSE DOELEN GEHAALD} one{DAGELIJKS DOEL GEHAALD} other{DAGELIJKSE DOELEN GEHAALD}}}}"},

        {"progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}"},
        {"progress.dashboard.wordslookup.format", "{1}"},
        {"progress.dashboard.achievements.format", "{1}"},
        {"progress.dashboard.booksread.format", "{1}"},
        {"progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select," +
                "goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} goalOverMet{+{6}} other{}}} other{{4}}}"},
        {"progress.dashboard.pagesread.format", "{1}"},

        /*ProfilePicker*/
        {"menu.profile.string.format", "Voortgang van {0}"},

        /*CrumbBarPanel*/
        {"crumbbar.timespan.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"crumbbar.timespan.daily.string.format", "{0,date,medium}"},
        {"crumbbar.timespan.monthly.string.format", "{0,date,MMMM}"},
        {"crumbbar.timespan.monthly.string.default", "Huidige maand"},
        {"crumbbar.timespan.total.string", "Totaal"},

        {"select.item.daily.string", "Dag"},
        {"select.item.monthly.string", "Maand"},
        {"select.item.total.string", "Totaal"},

        {"primary.font.name", "dialog"},
        {"primary.font.style", Integer.toString(Font.PLAIN)},
        {"secondary.font.name", "dialog"},
        {"secondary.font.style", Integer.toString(Font.PLAIN)},
        {"tags.font.name", "dialog"},
        {"tags.font.style",  Integer.toString(Font.PLAIN)},
        {"base.align.cover", "true"},

        {"badge.image.ReadABookID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png"))},
        {"badge.image.BookWormID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
        {"badge.image.SuperBookWormID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png"))},
        {"badge.image.EliteBookWormID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png"))},
        {"badge.image.OverAchieverID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png"))},
        {"badge.image.JustGettingStartedID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png"))},
        {"badge.image.OnARollID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png"))},
        {"badge.image.SeriousReaderID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png"))},
        {"badge.image.KiloPagesID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png"))},
        {"badge.image.Over9000ID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png"))},
        {"badge.image.disabled.ReadABookID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png"))},
        {"badge.image.disabled.BookWormID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png"))},
        {"badge.image.disabled.SuperBookWormID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png"))},
        {"badge.image.disabled.EliteBookWormID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png"))},
        {"badge.image.disabled.OverAchieverID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png"))},
        {"badge.image.disabled.JustGettingStartedID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png"))},
        {"badge.image.disabled.OnARollID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png"))},
        {"badge.image.disabled.SeriousReaderID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png"))},
        {"badge.image.disabled.KiloPagesID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png"))},
        {"badge.image.disabled.Over9000ID",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png"))},

        /*activityTimeSpanPanel */
        {"activity.timespan.arrow.left.enabled",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png"))},
        {"activity.timespan.arrow.left.disabled",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png"))},
        {"activity.timespan.arrow.left.xor",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"))},
        {"activity.timespan.arrow.right.enabled",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png"))},
        {"activity.timespan.arrow.right.disabled",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png"))},
        {"activity.timespan.arrow.right.xor",
            ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png"))},

        /*badge synopsis dialog*/
        {"badge.book.title.label.dialog.border",
            BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), 0)},

        {"page.number.label", "{0,number,integer} / {1,number,integer}"},

        {"badge.image.width", new Integer(pixVal(16.98f))},
        {"badge.image.height", new Integer(pixVal(16.98f))},

        /*achievementPanel*/
        {"badge.contentPanel.scrollPane.border",
            BorderFactory.createEmptyBorder(0, pixVal(13.58f), pixVal(11.55f), pixVal(10.19f))},

        /*achievementBookFilterChooser*/
        {"badge.filter.header.border",
            BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f))},
        {"badge.filter.separator.border",
            BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK)},
        {"badge.filter.book.panel.border",
            BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0)},

        /*AchievementListPanel*/
        {"badge.list.panel.border",
            BorderFactory.createEmptyBorder(0, 0, 0, pixVal(13.58f))},

        /*achievementsListCell*/
        {"badge.list.cell.image.border",
            BorderFactory.createEmptyBorder(0, 0, 0, pixVal(9.17f))},
        {"badge.list.cell.imagePanel.size", new Dimension(pixVal(33.96f), pixVal(33.96f))},
        {"badge.list.cell.topPanel.size", new Dimension(0, pixVal(27.17f))},
        {"badge.list.cell.image.size", new Dimension(pixVal(33.96f), pixVal(33.96f))},
        {"badge.list.cell.topPanel.border",
            BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0)},

        /*achievementCrumb*/
        {"crumb.header.separator.border",
            BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK)},

        /*headerBar*/
        {"headerbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
        {"headerPanel.border",
            BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))},
        {"header.timeSpanDropDown.border", new EmptyBorder(pixVal(1.36f), 0, pixVal(1.36f), 0)},
        {"header.border",
            BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK)},
        {"header.nameLabel.border",
            BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f))},

        /*achievementsAsinInfoPanel */
        {"asininfo.panel.height", new Integer(pixVal(67.92f))},

        {"asininfo.contentPanel.scrollPane.border",
            BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f))},
        {"asininfo.list.panel.border",
            BorderFactory.createEmptyBorder(0, 0, 0, 0)},
        {"asininfo.panel.thumbnail.size", new Dimension(pixVal(59.77f), pixVal(101.89f))},
        {"asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f), pixVal(75.4f))},
        {"asininfo.panel.thumbnail.margin.border",
            new EmptyBorder(pixVal(9.17f), pixVal(3.4f), pixVal(6.79f), 0)},
        {"asininfo.panel.thumbnail.label.border",
            BorderFactory.createMatteBorder(pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), Color.BLACK)},
        {"asininfo.panel.thumbnail.text.margin", new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
        {"asininfo.panel.data.margin.border",
            new EmptyBorder(pixVal(6.79f), pixVal(10.19f), pixVal(3.4f), pixVal(8.38f))},
        {"asininfo.panel.data.title.margin.border",
            new EmptyBorder(0, 0, pixVal(1.7f), 0)},
        {"asininfo.outer.border",
            new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.34f))},

        {"primary.font.size", "6"},
        {"secondary.font.size", "5"},
        {"tags.font.size", "5"},
        {"max.num.primary.lines", "3"},
        {"max.num.secondary.lines", "1"},
        {"cover.dim.w", "51.62f"},
        {"cover.dim.h", "71.6"},
        {"cell.dim.w", "59.77f"},
        {"cell.dim.h", "101.89f"},
        {"textarea.h", "39.06f"},
        {"textarea.top", "29f"},
        {"text.horizontal.margin", "5f"},

        /*ProgressPanel*/
        {"progress.mainPane.border", new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f))},
        {"progress.entry.xorpane.link.border", new LineBorder(null)},
        {"progress.contentPane.border", new EmptyBorder(0, 0, 0, 0)},

        {"progress.contentPane.grid.gap.horizontal",  new Integer(pixVal(20.38f))},
        {"progress.contentPane.grid.gap.vertical", new Integer(pixVal(18f))},

        {"progress.entry.link.border", new EmptyBorder(0, 0, 0, 0)},
        {"progress.entry.data.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
        {"progress.entry.description.border", new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f))},

        /*ProgressDashboard*/
        {"progress.dashboard.timespan.border.margin",
            new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f))},
        {"progress.dashboard.timespan.button.margin",
            new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f))},

        {"progress.dashboard.timespan.border.top", new FragmentBorder(
            KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f))},
        {"progress.dashboard.timespan.border.bottom", new FragmentBorder(
            KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f))},
        {"progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f))},
        {"progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f))},
        };

        // Table for the 600x800 screen at 167 dpi. It is empty, so this bundle defines no entries
        // specific to that configuration.
        this.CONTENTS_600x800_167 = new Object[][] {
        };

        // Table for the 758x1024 screen at 212 dpi. It is empty, so this bundle defines no entries
        // specific to that configuration.
        this.CONTENTS_758x1024_212 = new Object[][] {
        };

        // Table for the 1072x1448 screen at 300 dpi. It is empty, so this bundle defines no
        // entries specific to that configuration.
        this.CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
