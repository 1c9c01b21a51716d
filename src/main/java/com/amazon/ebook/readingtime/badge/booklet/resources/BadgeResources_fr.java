/*
 * Supplies French strings, message patterns, fonts, colors, images, borders and sizes under string
 * keys as a KindleResourceBundle2 subclass, with keys for badge, book-info and reading-progress
 * displays. Many keys come in pairs, where a .forChild variant holds the child-profile wording.
 * Several patterns branch on their arguments with select and plural clauses; for example, the
 * goals-reached format renders "+" followed by argument 6 for a DAILY span in goalOverMet state,
 * and renders argument 4 for any span other than DAILY. A static initializer computes a resolution
 * flag once per class load, before any instance exists. The constructor calls the superclass
 * first, then builds the default key/value table and gives the three per-resolution override
 * tables zero rows.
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
 * This is Reader Badges settings for French.
 */
public class BadgeResources_fr extends KindleResourceBundle2 {

    /**
     * Set once when the class is initialized and shared by every instance. It holds whether the
     * screen resolution, in dots per inch, is above 200.
     */
    private static final boolean fxl;
    static {
        // Toolkit.getScreenResolution throws HeadlessException when there is no display, so the
        // headless check has to run first. In that case 167 is used as the resolution instead.
        int screenResolution = GraphicsEnvironment.isHeadless() ? 167 : Toolkit.getDefaultToolkit().getScreenResolution();
        // The comparison is strictly greater than. A reading of 167, or exactly 200, leaves fxl
        // false, while a reading of 212 or 300 sets it true.
        fxl = screenResolution > 200;
    }

    /**
     * Constructor.
     */
    public BadgeResources_fr() {
        // The superclass constructor runs before any table is assigned, so the tables below are
        // filled only after it returns. Every value is built eagerly here, once per bundle
        // instance: fonts come from the shared FontCache, images are loaded through
        // getClass().getResource from absolute classpath paths, and sizes and borders go through
        // pixVal. Message patterns take positional arguments. For example,
        // {0,choice,0#|2#({0,number,integer})} renders a count of 1 as an empty suffix and a count
        // of 3 as "(3)", and a count below 0 also takes the empty first choice.
        super();

        // Default resource definitions.
        CONTENTS_DEFAULT = new Object[][] {
            { "vocab.chrome.title.name", "Badges" },
            { "badges.in.page", new Integer(5) },
            { "crumb.header.string.books", "Livres" },
            { "crumb.header.string.activity", "Activité" },
            { "crumb.header.string.achievements", "Succès" },
            { "crumb.header.string.achievements.forChild", "Succès" },
            { "crumb.header.earned", "Badge(s) obtenu(s) ({0,number,integer})" },
            { "crumb.header.challenges", "Défi(s) ({0,number,integer})" },

            { "crumb.earned.index", new Integer(0) },
            { "crumb.challenges.index", new Integer(1) },

            { "badge.menu.action.reset.name", "Réinitialiser les badges" },
            { "badge.cell.challenge.color", KindleColor.lightGray },

            { "badge.bookworm.percent", new Integer(15) },

            { "badge.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "badge.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "badge.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "badge.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "badge.achieved.date", "{0,date,medium}" },
            { "badge.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "badge.label.exp.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "badge.label.date.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },

            { "badge.expLabel.row.number", new Integer(3) },
            { "badge.name.ReadABookID", "Livre terminé {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.BookWormID", "Enthousiaste de la lecture {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.SuperBookWormID", "Rat de bibliothèque {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.EliteBookWormID", "As de la lecture {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.OverAchieverID", "Objectif dépassé {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.JustGettingStartedID", "Cʼest bien parti\u00a0! {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.OnARollID", "On ne sʼarrête plus {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.SeriousReaderID", "Bibliophile {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.KiloPagesID", "Un kilo de pages\u00a0! {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.Over9000ID", "Plus de 9\u00a0000\u00a0! {0,choice,0#|2#({0,number,integer})}" },

            { "badge.name.ReadABookID.forChild", "Livre terminé {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.BookWormID.forChild", "Enthousiaste de la lecture {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.SuperBookWormID.forChild", "Rat de bibliothèque {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.EliteBookWormID.forChild", "As de la lecture {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.OverAchieverID.forChild", "Objectif dépassé {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.OnARollID.forChild", "On ne sʼarrête plus {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.KiloPagesID.forChild", "Un kilo de pages\u00a0! {0,choice,0#|2#({0,number,integer})}" },
            { "badge.name.Over9000ID.forChild", "Plus de 9\u00a0000\u00a0! {0,choice,0#|2#({0,number,integer})}" },

            { "badge.pre.earn.helptext.ReadABookID", "Termine un livre pour remporter ce succès." },
            { "badge.pre.earn.helptext.BookWormID", "Atteins ton objectif de lecture quotidien.\n"
                    + "{0, select, false{Pour obtenir ce succès, demande à tes parents de te fixer un objectif quotidien.} "
                    + "other{Lis au moins {1, plural, =0{{1, number, integer} minute} one{{1, number, integer} minute} other{{1, number, integer} minutes}} aujourdʼhui.}}" },
            { "badge.pre.earn.helptext.SuperBookWormID", "Atteins ton objectif de lecture quotidien pendant 7 jours dʼaffilée.\n"
                    + "Tu as atteint ton objectif quotidien pendant {0, plural, =0{{0, number, integer} jour dʼaffilée.} "
                    + "one{{0, number, integer} jour dʼaffilée.} other{{0, number, integer} jours dʼaffilée.}} "
                    + "{1, plural, =0{Plus que {1, number, integer} jour\u00a0!} one{Plus quʼ{1, number, integer} jour\u00a0!} other{Plus que {1, number, integer} jours\u00a0!}}" },
            { "badge.pre.earn.helptext.EliteBookWormID", "Atteins ton objectif de lecture quotidien pendant 30 jours dʼaffilée.\n"
                    + "Tu as atteint ton objectif quotidien pendant {0, plural, =0{{0, number, integer} jour dʼaffilée.} "
                    + "one{{0, number, integer} jour dʼaffilée.} other{{0, number, integer} jours dʼaffilée.}} "
                    + "{1, plural, =0{Plus que {1, number, integer} jour\u00a0!} one{Plus quʼ{1, number, integer} jour\u00a0!} other{Plus que {1, number, integer} jours\u00a0!}}" },
            { "badge.pre.earn.helptext.OverAchieverID", "Dépasse ton objectif de lecture quotidien.\n"
                    + "{0, select, false{Pour obtenir ce succès, demande à tes parents de te fixer un objectif quotidien.} "
                    + "other{Lis au moins {1, plural, =0{{1, number, integer} minute} one{{1, number, integer} minute} other{{1, number, integer} minutes}} aujourdʼhui.}}" },
            { "badge.pre.earn.helptext.JustGettingStartedID", "Lis 50 pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 50." },
            { "badge.pre.earn.helptext.OnARollID", "Lis100 pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 100." },
            { "badge.pre.earn.helptext.SeriousReaderID", "Lis 500 pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 500." },
            { "badge.pre.earn.helptext.KiloPagesID", "Lis 1\u00a0000 pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 1\u00a0000." },
            { "badge.pre.earn.helptext.Over9000ID", "Lis 10\u00a0000 pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 10\u00a0000." },

            { "badge.pre.earn.helptext.ReadABookID.forChild", "Termine un livre pour remporter ce succès." },
            { "badge.pre.earn.helptext.BookWormID.forChild", "Atteins ton objectif de lecture quotidien.\n"
                    + "{0, select, false{Pour obtenir ce succès, demande à tes parents de te fixer un objectif quotidien.} "
                    + "other{Lis au moins {1, plural, =0{{1, number, integer} minute} one{{1, number, integer} minute} other{{1, number, integer} minutes}} aujourdʼhui.}}" },
            { "badge.pre.earn.helptext.SuperBookWormID.forChild", "Atteins ton objectif de lecture quotidien pendant 7 jours dʼaffilée.\n"
                    + "Tu as atteint ton objectif quotidien pendant {0, plural, =0{{0, number, integer} jour dʼaffilée.} "
                    + "one{{0, number, integer} jour dʼaffilée.} other{{0, number, integer} jours dʼaffilée.}} "
                    + "{1, plural, =0{Plus que {1, number, integer} jour\u00a0!} one{Plus quʼ{1, number, integer} jour\u00a0!} other{Plus que {1, number, integer} jours\u00a0!}}" },
            { "badge.pre.earn.helptext.EliteBookWormID.forChild", "Atteins ton objectif de lecture quotidien pendant 30 jours dʼaffilée.\n"
                    + "Tu as atteint ton objectif quotidien pendant {0, plural, =0{{0, number, integer} jour dʼaffilée.} "
                    + "one{{0, number, integer} jour dʼaffilée.} other{{0, number, integer} jours dʼaffilée.}} "
                    + "{1, plural, =0{Plus que {1, number, integer} jour\u00a0!} one{Plus que {1, number, integer} jour\u00a0!} other{Plus que {1, number, integer} jours\u00a0!}}" },
            { "badge.pre.earn.helptext.OverAchieverID.forChild", "Dépasse ton objectif de lecture quotidien.\n"
                    + "{0, select, false{Pour obtenir ce succès, demande à tes parents de te fixer un objectif quotidien.} "
                    + "other{Lis au moins {1, plural, =0{{1, number, integer} minute} one{{1, number, integer} minute} other{{1, number, integer} minutes}} aujourdʼhui.}}" },
            { "badge.pre.earn.helptext.JustGettingStartedID.forChild", "Lis 50\u00a0pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 50." },
            { "badge.pre.earn.helptext.OnARollID.forChild", "Lis 100\u00a0pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 100." },
            { "badge.pre.earn.helptext.SeriousReaderID.forChild", "Lis 500\u00a0pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 500." },
            { "badge.pre.earn.helptext.KiloPagesID.forChild", "Lis 1\u00a0000\u00a0pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 1\u00a0000." },
            { "badge.pre.earn.helptext.Over9000ID.forChild", "Lis 10\u00a0000\u00a0pages.\n"
                    + "Tu nʼas lu que {0, number, integer} pages sur 10\u00a0000." },

            { "badge.post.earn.helptext.ReadABookID", "Félicitations, tu as terminé un livre." },
            { "badge.post.earn.helptext.BookWormID", "Atteins ton objectif de lecture quotidien.\n"
                    + "Félicitations, tu as atteint ton objectif de lecture quotidien." },
            { "badge.post.earn.helptext.SuperBookWormID", "Atteins ton objectif de lecture quotidien pendant 7 jours dʼaffilée.\n"
                    + "Tu as atteint ton objectif quotidien pendant {0, plural, =0{{0, number, integer} jour dʼaffilée.} "
                    + "one{{0, number, integer} jour dʼaffilée.} other{{0, number, integer} jours dʼaffilée.}} "
                    + "{1, plural, =0{Plus que {1, number, integer} jour\u00a0!} one{Plus quʼ{1, number, integer} jour\u00a0!} other{Plus que {1, number, integer} jours\u00a0!}}" },
            { "badge.post.earn.helptext.EliteBookWormID", "Atteins ton objectif de lecture quotidien pendant 30\u00a0jours dʼaffilée.\n"
                    + "Tu as atteint ton objectif quotidien pendant {0, plural, =0{{0, number, integer} jour dʼaffilée.} "
                    + "one{{0, number, integer} jour dʼaffilée.} other{{0, number, integer} jours dʼaffilée.}} "
                    + "{1, plural, =0{Plus que {1, number, integer} jour\u00a0!} one{Plus quʼ{1, number, integer} jour\u00a0!} other{Plus que {1, number, integer} jours\u00a0!}}" },
            { "badge.post.earn.helptext.OverAchieverID", "Dépasse ton objectif de lecture quotidien.\n"
                    + "Félicitations, tu as dépassé ton objectif de lecture quotidien." },
            { "badge.post.earn.helptext.JustGettingStartedID", "Lis 50\u00a0pages.\n"
                    + "Félicitations, tu as lu 50\u00a0pages." },
            { "badge.post.earn.helptext.OnARollID", "Lis 100\u00a0pages.\n"
                    + "Félicitations, tu as lu 100\u00a0pages." },
            { "badge.post.earn.helptext.SeriousReaderID", "Lis 500\u00a0pages.\n"
                    + "Félicitations, tu as lu 500\u00a0pages." },
            { "badge.post.earn.helptext.KiloPagesID", "Lis 1\u00a0000\u00a0pages.\n"
                    + "Félicitations, tu as lu 1\u00a0000\u00a0pages." },
            { "badge.post.earn.helptext.Over9000ID", "Lis 10\u00a0000\u00a0pages.\n"
                    + "Félicitations, tu as lu 10\u00a0000\u00a0pages." },

            { "badge.post.earn.helptext.ReadABookID.forChild", "Félicitations, tu as terminé un livre." },
            { "badge.post.earn.helptext.BookWormID.forChild", "Atteins ton objectif de lecture quotidien.\n"
                    + "Félicitations, tu as atteint ton objectif de lecture quotidien." },
            { "badge.post.earn.helptext.SuperBookWormID.forChild", "Atteins ton objectif de lecture quotidien pendant 7 jours dʼaffilée.\n"
                    + "Tu as atteint ton objectif quotidien pendant {0, plural, =0{{0, number, integer} jour dʼaffilée.} "
                    + "one{{0, number, integer} jour dʼaffilée.} other{{0, number, integer} jours dʼaffilée.}} "
                    + "{1, plural, =0{Plus que {1, number, integer} jour\u00a0!} one{Plus quʼ{1, number, integer} jour\u00a0!} other{Plus que {1, number, integer} jours\u00a0!}}" },
            { "badge.post.earn.helptext.EliteBookWormID.forChild", "Atteins ton objectif de lecture quotidien pendant 30 jours dʼaffilée.\n"
                    + "Tu as atteint ton objectif quotidien pendant {0, plural, =0{{0, number, integer} jour dʼaffilée.} "
                    + "one{{0, number, integer} jour dʼaffilée.} other{{0, number, integer} jours dʼaffilée.}} "
                    + "{1, plural, =0{Plus que {1, number, integer} jour\u00a0!} one{Plus que {1, number, integer} jour\u00a0!} other{Plus que {1, number, integer} jours\u00a0!}}" },
            { "badge.post.earn.helptext.OverAchieverID.forChild", "Dépasse ton objectif de lecture quotidien.\n"
                    + "Félicitations, tu as dépassé ton objectif de lecture quotidien." },
            { "badge.post.earn.helptext.JustGettingStartedID.forChild", "Lis 50\u00a0pages.\n"
                    + "Félicitations, tu as lu 50\u00a0pages." },
            { "badge.post.earn.helptext.OnARollID.forChild", "Lis 100\u00a0pages.\n"
                    + "Félicitations, tu as lu 100\u00a0pages." },
            { "badge.post.earn.helptext.SeriousReaderID.forChild", "Lis 500\u00a0pages.\n"
                    + "Félicitations, tu as lu 500\u00a0pages." },
            { "badge.post.earn.helptext.KiloPagesID.forChild", "Lis 1\u00a0000\u00a0pages.\n"
                    + "Félicitations, tu as lu 1\u00a0000\u00a0pages." },
            { "badge.post.earn.helptext.Over9000ID.forChild", "Lis 10\u00a0000\u00a0pages.\n"
                    + "Félicitations, tu as lu 10\u00a0000\u00a0pages." },

            { "common.arrow.previous.char", "\u25c4" },
            { "common.arrow.next.char", "\u25ba" },

            { "common.dropdown.message.format", "{0} \u25bc" },
            { "header.option.books", "Livres" },
            { "header.option.time", "Temps" },

            { "header.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "header.nameLabel.nameLabel", "{0}\u00a0: " },

            { "asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.34f)) },

            { "asininfo.data.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "asininfo.data.stats.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

            { "asininfo.data.progress.string", "Progression" },
            { "asininfo.data.totalreadingtime.string", "Temps de lecture total" },
            { "asininfo.data.averagereadingtime.string", "Temps de lecture moyen" },
            { "asininfo.data.lookupwords.string", "Mots consultés" },

            { "asininfo.data.progress.string.forChild", "Progression" },
            { "asininfo.data.totalreadingtime.string.forChild", "Temps de lecture total" },
            { "asininfo.data.averagereadingtime.string.forChild", "Temps de lecture moyen" },
            { "asininfo.data.lookupwords.string.forChild", "Mots consultés" },

            { "asininfo.data.progress.format", "{0, select, false{----} other{{1,number,percent}}}" },
            { "asininfo.data.totaltime.format", "{0, select, false{----} other{{1}}}" },
            { "asininfo.data.averagetime.format", "{0, select, false{----} other{{1}}}" },
            { "asininfo.data.lookedwords.format", "{0, select, false{----} other{{1,number,integer}}}" },

            { "asininfo.data.default.book.title", "Sans titre" },
            { "asininfo.data.default.thumbnail.message", "Sans image" },
            { "asininfo.list.number", new Integer(3) },

            { "asininfo.emptyView.message", "{0, select, true{{1, select, true{Demande à tes "
                    + "parents dʼajouter des livres à ta bibliothèque pour commencer à lire.} other{Va sur ton écran "
                    + "dʼaccueil, choisis un livre et commence à lire. Reviens ensuite sur cette page pour voir ta "
                    + "progression\u00a0!}}} other{{1, select, true{Ajoutez des livres à la bibliothèque de vos enfants pour "
                    + "quʼils commencent à lire.} other{Votre enfant nʼa commencé à lire aucun des livres de sa "
                    + "bibliothèque.}}}}" },
            { "progress.dashboard.data.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 28) },
            { "progress.dashboard.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },

            { "progress.dashboard.readingtime.name", "{0,select,true{{1,plural,=0{MINUTE LUE} one{MINUTE LUE} other{MINUTES LUES}}} "
                    + "other{{1,plural,=0{HEURE DE LECTURE} one{HEURE DE LECTURE} other{HEURES DE LECTURE}}}}" },
            { "progress.dashboard.wordslookup.name", "{0,plural,=0{MOT CONSULTÉ} one{MOT CONSULTÉ} other{MOTS CONSULTÉS}}" },
            { "progress.dashboard.achievements.name", "{0,plural,=0{SUCCÈS} one{SUCCÈS} other{SUCCÈS}}" },
            { "progress.dashboard.booksread.name", "{0,plural,=0{LIVRE TERMINÉ} one{LIVRE TERMINÉ} other{LIVRES TERMINÉS}}" },
            { "progress.dashboard.goalsreached.name", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{MINUTE AVANT DʼATTEINDRE "
                    + "TON OBJECTIF} one{MINUTE AVANT DʼATTEINDRE TON OBJECTIF} other{MINUTES AVANT DʼATTEINDRE "
                    + "TON OBJECTIF}}} goalMet{{2,select,0{{5, select, false{AUCUNE ACTIVITÉ}"
                    + " other{AUCUN OBJECTIF DÉFINI}}} other{OBJECTIF QUOTIDIEN ATTEINT}}} "
                    + "goalOverMet{{3,plural,=0{MINUTE EN PLUS DE LʼOBJECTIF} one{MINUTE EN PLUS "
                    + "DE LʼOBJECTIF} other{MINUTES EN PLUS DE LʼOBJECTIF}}} other{}}} other{"
                    + "{2,plural,=0{OBJECTIF QUOTIDIEN ATTEINT} one{OBJECTIF QUOTIDIEN ATTEINT} other{OBJECTIFS QUOTIDIENS ATTEINTS}}}}" },
            { "progress.dashboard.pagesread.name", "{0,plural,=0{PAGE LUE} one{PAGE LUE} other{PAGES LUES}}" },

            { "progress.dashboard.readingtime.name.forChild", "{0,select,true{{1,plural,=0{MINUTE DE LECTURE} one{MINUTE DE LECTURE} other{MINUTES DE LECTURE}}} "
                    + "other{{1,plural,=0{HEURE DE LECTURE} one{HEURE DE LECTURE} other{HEURES DE LECTURE}}}}" },
            { "progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{MOT CONSULTÉ} one{MOT CONSULTÉ} other{MOTS CONSULTÉS}}" },

            { "progress.dashboard.achievements.name.forChild", "{0,plural,=0{SUCCÈS} one{SUCCÈS} other{SUCCÈS}}" },
            { "progress.dashboard.booksread.name.forChild", "{0,plural,=0{LIVRE TERMINÉ} one{LIVRE TERMINÉ} other{LIVRES TERMINÉS}}" },
            { "progress.dashboard.goalsreached.name.forChild", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{MINUTE AVANT DʼATTEINDRE "
                    + "TON OBJECTIF} one{MINUTE AVANT DʼATTEINDRE TON OBJECTIF} other{MINUTES AVANT DʼATTEINDRE "
                    + "TON OBJECTIF}}} goalMet{{2,select,0{{5, select, false{AUCUNE ACTIVITÉ}"
                    + " other{AUCUN OBJECTIF DÉFINI}}} other{OBJECTIF QUOTIDIEN ATTEINT}}} "
                    + "goalOverMet{{3,plural,=0{MINUTE EN PLUS DE LʼOBJECTIF} one{MINUTE EN PLUS "
                    + "DE LʼOBJECTIF} other{MINUTES EN PLUS DE LʼOBJECTIF}}} other{}}} other{"
                    + "{2,plural,=0{OBJECTIF QUOTIDIEN ATTEINT} one{OBJECTIF QUOTIDIEN ATTEINT} other{OBJECTIFS QUOTIDIENS ATTEINTS}}}}" },

            { "progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}" },
            { "progress.dashboard.wordslookup.format", "{1}" },
            { "progress.dashboard.achievements.format", "{1}" },
            { "progress.dashboard.booksread.format", "{1}" },
            { "progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} "
                    + "goalOverMet{+{6}} other{}}} other{{4}}}" },
            { "progress.dashboard.pagesread.format", "{1}" },

            // profile name string
            { "menu.profile.string.format", "Progression de {0}" },

            // Time span format used in crumbbar
            { "crumbbar.timespan.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "crumbbar.timespan.daily.string.format", "{0,date,medium}" },
            { "crumbbar.timespan.monthly.string.format", "{0,date,MMMM}" },
            { "crumbbar.timespan.monthly.string.default", "Mois" },
            { "crumbbar.timespan.total.string", "Total" },

            //Strings to use for displaying the select items
            { "select.item.daily.string", "Jour" },
            { "select.item.monthly.string", "Mois" },
            { "select.item.total.string", "Total" },

            // Font to use for base reader strings
            { "primary.font.name", "dialog" },
            { "primary.font.style", Integer.toString(Font.PLAIN) },
            { "secondary.font.name", "dialog" },
            { "secondary.font.style", Integer.toString(Font.PLAIN) },
            { "tags.font.name", "dialog" },
            { "tags.font.style", Integer.toString(Font.PLAIN) },

            { "base.align.cover", "true" },

            // Badge images
            { "badge.image.ReadABookID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png")) },
            { "badge.image.BookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) },
            { "badge.image.SuperBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png")) },
            { "badge.image.EliteBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png")) },
            { "badge.image.OverAchieverID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png")) },
            { "badge.image.JustGettingStartedID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png")) },
            { "badge.image.OnARollID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png")) },
            { "badge.image.SeriousReaderID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png")) },
            { "badge.image.KiloPagesID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png")) },
            { "badge.image.Over9000ID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png")) },
            { "badge.image.disabled.ReadABookID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png")) },
            { "badge.image.disabled.BookWormID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png")) },
            { "badge.image.disabled.SuperBookWormID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png")) },
            { "badge.image.disabled.EliteBookWormID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png")) },
            { "badge.image.disabled.OverAchieverID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png")) },
            { "badge.image.disabled.JustGettingStartedID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png")) },
            { "badge.image.disabled.OnARollID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png")) },
            { "badge.image.disabled.SeriousReaderID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png")) },
            { "badge.image.disabled.KiloPagesID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png")) },
            { "badge.image.disabled.Over9000ID",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png")) },

            // Images for the TimeSpan nav arrows
            { "activity.timespan.arrow.left.enabled",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png")) },
            { "activity.timespan.arrow.left.disabled",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png")) },
            { "activity.timespan.arrow.left.xor",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png")) },
            { "activity.timespan.arrow.right.enabled",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png")) },
            { "activity.timespan.arrow.right.disabled",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png")) },
            { "activity.timespan.arrow.right.xor",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png")) },

            { "badge.book.title.label.dialog.border",
                BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), 0) },

            { "page.number.label", "{0,number,integer} / {1,number,integer}" },

            { "badge.image.width", new Integer(pixVal(16.98f)) },
            { "badge.image.height", new Integer(pixVal(16.98f)) },

            // Borders for the badge browser
            { "badge.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), pixVal(11.55f), pixVal(10.19f)) },
            { "badge.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f)) },
            { "badge.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK) },
            { "badge.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0) },
            { "badge.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(13.58f)) },
            { "badge.list.cell.image.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(9.17f)) },
            { "badge.list.cell.imagePanel.size", new Dimension(pixVal(33.96f), pixVal(33.96f)) },
            { "badge.list.cell.topPanel.size", new Dimension(0, pixVal(27.17f)) },
            { "badge.list.cell.image.size", new Dimension(pixVal(33.96f), pixVal(33.96f)) },
            { "badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0) },

            { "crumb.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK) },

            { "headerbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
            { "headerPanel.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f)) },
            { "header.timeSpanDropDown.border", new EmptyBorder(pixVal(1.36f), 0, pixVal(1.36f), 0) },
            { "header.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK) },
            { "header.nameLabel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f)) },

            // Book info panel resources
            { "asininfo.panel.height", new Integer(pixVal(67.92f)) },
            { "asininfo.contentPanel.scrollPane.border",
                    BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f)) },
            { "asininfo.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },

            { "asininfo.panel.thumbnail.size", new Dimension(pixVal(59.77f), pixVal(101.89f)) },
            { "asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f), pixVal(75.40f)) },

            { "asininfo.panel.thumbnail.margin.border", new EmptyBorder(pixVal(9.17f), pixVal(3.40f), pixVal(6.79f), 0) },
            { "asininfo.panel.thumbnail.label.border",
                    BorderFactory.createMatteBorder(pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), Color.BLACK) },
            { "asininfo.panel.thumbnail.text.margin",
                    new Insets(pixVal(1.70f), pixVal(1.70f), pixVal(1.70f), pixVal(1.70f)) },
            { "asininfo.panel.data.margin.border", new EmptyBorder(pixVal(6.79f), pixVal(10.19f), pixVal(3.40f), pixVal(8.38f)) },
            { "asininfo.panel.data.title.margin.border", new EmptyBorder(0, 0, pixVal(1.70f), 0) },

            { "asininfo.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.34f)) },
            { "primary.font.size", "6" },
            { "secondary.font.size", "5" },
            { "tags.font.size", "6" },
            { "max.num.primary.lines", "3" },
            { "max.num.secondary.lines", "1" },
            { "cover.dim.w", "51.62f" },
            { "cover.dim.h", "71.6" },
            { "cell.dim.w", "59.77f" },
            { "cell.dim.h", "101.89f" },
            { "textarea.h", "39.06f" },
            { "textarea.top", "29f" },
            { "text.horizontal.margin", "5f" },

            { "progress.mainPane.border", new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f)) },
            { "progress.entry.xorpane.link.border", new LineBorder(null) },
            { "progress.contentPane.border", new EmptyBorder(0, 0, 0, 0) },
            { "progress.contentPane.grid.gap.horizontal", new Integer(pixVal(20.38f)) },
            { "progress.contentPane.grid.gap.vertical", new Integer(pixVal(18.0f)) },
            { "progress.entry.link.border", new EmptyBorder(0, 0, 0, 0) },
            { "progress.entry.data.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
            { "progress.entry.description.border", new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f)) },

            { "progress.dashboard.timespan.border.margin", new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f)) },
            { "progress.dashboard.timespan.button.margin", new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f)) },
            { "progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f)) },
            { "progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f)) },
            { "progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f)) },
            { "progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f)) }
        };

        // Resolution-specific overrides (none for this locale).
        CONTENTS_600x800_167 = new Object[0][];
        // Each override table is a zero-length array rather than null, so a loop over its rows
        // runs zero times instead of throwing a NullPointerException. Any rows added to one of
        // these tables must keep the same two-element {key, value} shape as the default table.
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
