/*
 * Supplies the Italian texts, fonts, colours, borders, sizes and badge images used by the reading
 * badge and progress screens, as tables of key and value pairs built in the constructor. The
 * constructor fills the default table first, then sets the three resolution tables, all of which
 * are empty. Many strings are message patterns whose numbered arguments are filled in by callers.
 * The static flag reads the screen resolution once, when the class is loaded, and never looks at
 * it again. Sizes and borders are computed with pixVal when the instance is created, so they
 * follow whatever scale is in effect at that moment.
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
 * Badge booklet resources for Italian
 */
public class BadgeResources_it extends KindleResourceBundle2
{
    // true above 200 dpi; a headless environment is treated as 167 dpi
    private static final boolean highResolution = (GraphicsEnvironment.isHeadless() ? 167 :
        Toolkit.getDefaultToolkit().getScreenResolution()) > 200;

    /**
     * The constructor fills every table once, per instance. Fonts, borders, dimensions and badge
     * images are real objects built here, not names resolved later. Each bundle instance therefore
     * holds its own instances, and every lookup of a key returns that same shared object. Image
     * entries load their PNG from the classpath while the bundle is being constructed. A renamed
     * or moved asset path surfaces when this bundle is first created, not when the badge is drawn.
     */
    public BadgeResources_it()
    {
        // Several strings use plural and select, so they need a formatter that understands ICU
        // patterns. Badge names use choice: in {0,choice,0#|2#(...)}, the branch 0# covers every
        // value below 2. A count of 1 therefore adds no suffix, and a count of 3 gives "(3)". Keys
        // ending in .forChild repeat the wording of their parent keys, so a change to one text
        // usually has to be made in both. In the goalsreached formats, argument 0 is matched
        // against DAILY and argument 1 against goalNotMet, goalMet or goalOverMet. Arguments 2, 3,
        // 4, 5 and 6 carry the counts and flags.
        CONTENTS_DEFAULT = new Object[][] {
            {"vocab.chrome.title.name", "Distintivi"},

            {"badges.in.page", new Integer(5)},

            {"crumb.header.string.books", "Libri"},
            {"crumb.header.string.activity", "Attivit\u00e0"},

            {"crumb.header.string.achievements", "Traguardi raggiunti"},
            {"crumb.header.string.achievements.forChild", "Traguardi raggiunti"},

            {"crumb.header.earned", "Distintivi ottenuti ({0,number,integer})"},
            {"crumb.header.challenges", "Sfide ({0,number,integer})"},

            {"crumb.earned.index", new Integer(0)},
            {"crumb.challenges.index", new Integer(1)},

            {"badge.menu.action.reset.name", "Ripristina i distintivi"},

            {"badge.cell.challenge.color", KindleColor.lightGray},
            {"badge.bookworm.percent", new Integer(15)},

            {"badge.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"badge.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"badge.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"badge.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

            {"badge.achieved.date", "{0,date,medium}"},

            {"badge.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"badge.label.exp.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"badge.label.date.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"badge.expLabel.row.number", new Integer(3)},

            {"badge.name.ReadABookID",              "Libro Letto {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.BookWormID",               "Divoralibri {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.SuperBookWormID",          "Grande Divoralibri {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.EliteBookWormID",          "Grandissimo Divoralibri {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.OverAchieverID",           "Oltre le Aspettative {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.JustGettingStartedID",     "Appena Cominciato {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.OnARollID",                "A Gonfie Vele {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.SeriousReaderID",          "Lettore coi Fiocchi {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.KiloPagesID",              "Mille pagine! {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.Over9000ID",               "Oltre 9000 Pagine! {0,choice,0#|2#({0,number,integer})}"},

            {"badge.name.ReadABookID.forChild",              "Libro Letto {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.BookWormID.forChild",               "Divoralibri {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.SuperBookWormID.forChild",          "Grande Divoralibri {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.EliteBookWormID.forChild",          "Grandissimo Divoralibri {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.OverAchieverID.forChild",           "Oltre le Aspettative {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.OnARollID.forChild",                "A Gonfie Vele {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.KiloPagesID.forChild",              "Mille pagine! {0,choice,0#|2#({0,number,integer})}"},
            {"badge.name.Over9000ID.forChild",               "Oltre 9000 Pagine! {0,choice,0#|2#({0,number,integer})}"},

            {"badge.pre.earn.helptext.ReadABookID",         "Termina un libro per raggiungere questo risultato."},
            {"badge.pre.earn.helptext.BookWormID",          "Raggiungi il tuo obiettivo di lettura giornaliero." +
                    "\n{0, select, false{Per ottenere questo distintivo, chiedi ai tuoi genitori di impostare un obiettivo di lettura giornaliero.} other{Oggi leggi per almeno {1, plural, =0{{1, number, integer} minuti} one{{1, number, integer} minuto} other{{1, number, integer} minuti}}.}}"},
            {"badge.pre.earn.helptext.SuperBookWormID",     "Raggiungi il tuo obiettivo di lettura giornaliero per 7 giorni consecutivi." +
                    "\nHai raggiunto il tuo obiettivo di lettura giornaliero per {0, plural, =0{{0, number, integer} giorni consecutivi.} one{{0, number, integer} giorno.} other{{0, number, integer} giorni consecutivi.}} {1, plural, =0{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} one{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} other{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!}}"},
            {"badge.pre.earn.helptext.EliteBookWormID",      "Raggiungi il tuo obiettivo di lettura giornaliero per 30 giorni consecutivi." +
                    "\nHai raggiunto il tuo obiettivo di lettura giornaliero per {0, plural, =0{{0, number, integer} giorni consecutivi.} one{{0, number, integer} giorno.} other{{0, number, integer} giorni consecutivi.}} {1, plural, =0{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} one{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} other{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!}}"},
            {"badge.pre.earn.helptext.OverAchieverID",       "Supera il tuo obiettivo di lettura giornaliero." +
                    "\n{0, select, false{Per ottenere questo distintivo, chiedi ai tuoi genitori di impostare un obiettivo di lettura giornaliero.} other{Oggi leggi per almeno {1, plural, =0{{1, number, integer} minuti} one{{1, number, integer} minuto} other{{1, number, integer} minuti}}.}}"},
            {"badge.pre.earn.helptext.JustGettingStartedID", "Leggi 50 pagine.\nHai letto {0, number, integer} su 50 pagine."},
            {"badge.pre.earn.helptext.OnARollID",           "Leggi 100 pagine.\nHai letto {0, number, integer} su 100 pagine."},
            {"badge.pre.earn.helptext.SeriousReaderID",     "Leggi 500 pagine.\nHai letto {0, number, integer} su 500 pagine."},
            {"badge.pre.earn.helptext.KiloPagesID",         "Leggi 1000 pagine.\nHai letto {0, number, integer} su 1000 pagine."},
            {"badge.pre.earn.helptext.Over9000ID",          "Leggi 10.000 pagine.\nHai letto {0, number, integer} su 10.000 pagine."},

            {"badge.pre.earn.helptext.ReadABookID.forChild",         "Termina un libro per raggiungere questo risultato."},
            {"badge.pre.earn.helptext.BookWormID.forChild",          "Raggiungi il tuo obiettivo di lettura giornaliero." +
                    "\n{0, select, false{Per ottenere questo distintivo, chiedi ai tuoi genitori di impostare un obiettivo di lettura giornaliero.} other{Oggi leggi per almeno {1, plural, =0{{1, number, integer} minuti} one{{1, number, integer} minuto} other{{1, number, integer} minuti}}.}}"},
            {"badge.pre.earn.helptext.SuperBookWormID.forChild",     "Raggiungi il tuo obiettivo di lettura giornaliero per 7 giorni consecutivi." +
                    "\nHai raggiunto il tuo obiettivo di lettura giornaliero per {0, plural, =0{{0, number, integer} giorni consecutivi.} one{{0, number, integer} giorno.} other{{0, number, integer} giorni consecutivi.}} {1, plural, =0{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} one{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} other{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!}}"},
            {"badge.pre.earn.helptext.EliteBookWormID.forChild",      "Raggiungi il tuo obiettivo di lettura giornaliero per 30 giorni consecutivi." +
                    "\nHai raggiunto il tuo obiettivo di lettura giornaliero per {0, plural, =0{{0, number, integer} giorni consecutivi.} one{{0, number, integer} giorno.} other{{0, number, integer} giorni consecutivi.}} {1, plural, =0{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} one{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} other{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!}}"},
            {"badge.pre.earn.helptext.OverAchieverID.forChild",       "Supera il tuo obiettivo di lettura giornaliero." +
                    "\n{0, select, false{Per ottenere questo distintivo, chiedi ai tuoi genitori di impostare un obiettivo di lettura giornaliero.} other{Oggi leggi per almeno {1, plural, =0{{1, number, integer} minuti} one{{1, number, integer} minuto} other{{1, number, integer} minuti}}.}}"},
            {"badge.pre.earn.helptext.JustGettingStartedID.forChild", "Leggi 50 pagine.\nHai letto {0, number, integer} su 50 pagine."},
            {"badge.pre.earn.helptext.OnARollID.forChild",            "Leggi 100 pagine.\nHai letto {0, number, integer} su 100 pagine."},
            {"badge.pre.earn.helptext.SeriousReaderID.forChild",      "Leggi 500 pagine.\nHai letto {0, number, integer} su 500 pagine."},
            {"badge.pre.earn.helptext.KiloPagesID.forChild",          "Leggi 1000 pagine.\nHai letto {0, number, integer} su 1000 pagine."},
            {"badge.pre.earn.helptext.Over9000ID.forChild",           "Leggi 10.000 pagine.\nHai letto {0, number, integer} su 10.000 pagine."},

            {"badge.post.earn.helptext.ReadABookID",         "Congratulazioni, hai terminato un libro."},
            {"badge.post.earn.helptext.BookWormID",          "Raggiungi il tuo obiettivo di lettura giornaliero.\nCongratulazioni, hai raggiunto il tuo obiettivo di lettura giornaliero."},
            {"badge.post.earn.helptext.SuperBookWormID",     "Raggiungi il tuo obiettivo di lettura giornaliero per 7 giorni consecutivi." +
                    "\nHai raggiunto il tuo obiettivo di lettura giornaliero per {0, plural, =0{{0, number, integer} giorni consecutivi.} one{{0, number, integer} giorno.} other{{0, number, integer} giorni consecutivi.}} {1, plural, =0{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} one{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} other{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!}}"},
            {"badge.post.earn.helptext.EliteBookWormID",      "Raggiungi il tuo obiettivo di lettura giornaliero per 30 giorni consecutivi." +
                    "\nHai raggiunto il tuo obiettivo di lettura giornaliero per {0, plural, =0{{0, number, integer} giorni consecutivi.} one{{0, number, integer} giorno.} other{{0, number, integer} giorni consecutivi.}} {1, plural, =0{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} one{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} other{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!}}"},
            {"badge.post.earn.helptext.OverAchieverID",       "Supera il tuo obiettivo di lettura giornaliero." +
                    "\nCongratulazioni, hai letto di pi\u00f9 rispetto al tuo obiettivo di lettura giornaliero."},
            {"badge.post.earn.helptext.JustGettingStartedID", "Leggi 50 pagine.\nCongratulazioni, hai letto 50 pagine."},
            {"badge.post.earn.helptext.OnARollID",            "Leggi 100 pagine.\nCongratulazioni, hai letto 100 pagine."},
            {"badge.post.earn.helptext.SeriousReaderID",      "Leggi 500 pagine.\nCongratulazioni, hai letto 500 pagine."},
            {"badge.post.earn.helptext.KiloPagesID",          "Leggi 1000 pagine.\nCongratulazioni, hai letto 1000 pagine."},
            {"badge.post.earn.helptext.Over9000ID",          "Leggi 10.000 pagine.\nCongratulazioni, hai letto 10.000 pagine."},

            {"badge.post.earn.helptext.ReadABookID.forChild",         "Congratulazioni, hai terminato un libro."},
            {"badge.post.earn.helptext.BookWormID.forChild",          "Raggiungi il tuo obiettivo di lettura giornaliero.\nCongratulazioni, hai raggiunto il tuo obiettivo di lettura giornaliero."},
            {"badge.post.earn.helptext.SuperBookWormID.forChild",     "Raggiungi il tuo obiettivo di lettura giornaliero per 7 giorni consecutivi." +
                    "\nHai raggiunto il tuo obiettivo di lettura giornaliero per {0, plural, =0{{0, number, integer} giorni consecutivi.} one{{0, number, integer} giorno.} other{{0, number, integer} giorni consecutivi.}} {1, plural, =0{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} one{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} other{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!}}"},
            {"badge.post.earn.helptext.EliteBookWormID.forChild",      "Raggiungi il tuo obiettivo di lettura giornaliero per 30 giorni consecutivi." +
                    "\nHai raggiunto il tuo obiettivo di lettura giornaliero per {0, plural, =0{{0, number, integer} giorni consecutivi.} one{{0, number, integer} giorno.} other{{0, number, integer} giorni consecutivi.}} {1, plural, =0{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} one{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!} other{Ancora {1, number, integer} per raggiungere l\u02bcobiettivo!}}"},
            {"badge.post.earn.helptext.OverAchieverID.forChild",       "Supera il tuo obiettivo di lettura giornaliero." +
                    "\nCongratulazioni, hai letto di pi\u00f9 rispetto al tuo obiettivo di lettura giornaliero."},
            {"badge.post.earn.helptext.JustGettingStartedID.forChild", "Leggi 50 pagine.\nCongratulazioni, hai letto 50 pagine."},
            {"badge.post.earn.helptext.OnARollID.forChild",            "Leggi 100 pagine.\nCongratulazioni, hai letto 100 pagine."},
            {"badge.post.earn.helptext.SeriousReaderID.forChild",      "Leggi 500 pagine.\nCongratulazioni, hai letto 500 pagine."},
            {"badge.post.earn.helptext.KiloPagesID.forChild",          "Leggi 1000 pagine.\nCongratulazioni, hai letto 1000 pagine."},
            {"badge.post.earn.helptext.Over9000ID.forChild",           "Leggi 10.000 pagine.\nCongratulazioni, hai letto 10.000 pagine."},

            {"common.arrow.previous.char", "\u25c4"},
            {"common.arrow.next.char", "\u25ba"},
            {"common.dropdown.message.format", "{0} \u25bc"},
            {"header.option.books", "Libri"},
            {"header.option.time", "Tempo"},
            {"header.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"header.nameLabel.nameLabel", "{0}: "},

            {"asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.34f))},
            {"asininfo.data.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"asininfo.data.stats.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"asininfo.data.progress.string", "Progressi"},
            {"asininfo.data.totalreadingtime.string", "Tempo totale di lettura"},
            {"asininfo.data.averagereadingtime.string", "Tempo medio di lettura"},
            {"asininfo.data.lookupwords.string", "Parole cercate"},

            {"asininfo.data.progress.string.forChild", "Progressi"},
            {"asininfo.data.totalreadingtime.string.forChild", "Tempo totale di lettura"},
            {"asininfo.data.averagereadingtime.string.forChild", "Tempo medio di lettura"},
            {"asininfo.data.lookupwords.string.forChild", "Parole cercate"},

            {"asininfo.data.progress.format", "{0, select, false{----} other{{1,number,percent}}}"},
            {"asininfo.data.totaltime.format", "{0, select, false{----} other{{1}}}"},
            {"asininfo.data.averagetime.format", "{0, select, false{----} other{{1}}}"},
            {"asininfo.data.lookedwords.format", "{0, select, false{----} other{{1,number,integer}}}"},
            {"asininfo.data.default.book.title", "Nessun titolo"},
            {"asininfo.data.default.thumbnail.message", "Nessuna immagine"},

            {"asininfo.list.number", new Integer(3)},

            {"asininfo.emptyView.message", "{0, select, true{{1, select, true{Chiedi ai tuoi genitori di " +
                "aggiungere libri alla tua libreria per iniziare a leggere.} other{Vai alla schermata " +
                "iniziale, scegli un libro e inizia a leggere. Torna su questa pagina per visualizzare i tuoi " +
                "progressi!}}} other{{1, select, true{Aggiungi libri alla libreria del tuo bambino, in modo che possa iniziare a " +
                "leggere.} other{Il tuo bambino non ha ancora iniziato a leggere i libri della " +
                "{2, select, Male{sua} other{sua}} libreria.}}}}"},

            {"progress.dashboard.data.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 28)},
            {"progress.dashboard.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"progress.dashboard.readingtime.name", "{0,select,true{" +
                "{1,plural,=0{MINUTI DI LETTURA} one{MINUTO DI LETTURA} other{MINUTI DI LETTURA}}}" +
                " other{" +
                    "{1,plural,=0{ORE DI LETTURA} one{ORA DI LETTURA} other{ORE DI LETTURA}}}}"},

            {"progress.dashboard.wordslookup.name", "{0,plural,=0{PAROLE CERCATE} one{PAROLA CERCATA} other{PAROLE CERCATE}}"},
            {"progress.dashboard.achievements.name", "{0,plural,=0{RISULTATI} one{RISULTATO} other{RISULTATI}}"},
            {"progress.dashboard.booksread.name", "{0,plural,=0{LIBRI TERMINATI} one{LIBRO TERMINATO} other{LIBRI TERMINATI}}"},
            {"progress.dashboard.goalsreached.name", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{MINUTI" +
                " AL RAGGIUNGIMENTO DELL\u02bcOBIETTIVO DI LETTURA GIORNALIERO} one{MINUTO AL RAGGIUNGIMENTO" +
                " DELL\u02bcOBIETTIVO DI LETTURA GIORNALIERO} other{MINUTI AL RAGGIUNGIMENTO DELL\u02bcOBIETTIVO" +
                " DI LETTURA GIORNALIERO}}} goalMet{{2,select,0{{5, select, false{NESSUNA ATTIVIT\u00c0} other{" +
                "NESSUN OBIETTIVO IMPOSTATO}}} other{OBIETTIVO GIORNALIERO RAGGIUNTO}}} goalOverMet{{3,plural,=0{}" +
                " one{MINUTO IN PI\u00d9 RISPETTO ALL\u02bcOBIETTIVO GIORNALIERO} other{MINUTI IN PI\u00d9" +
                " RISPETTO ALL\u02bcOBIETTIVO GIORNALIERO}}} other{}}} other{{2,plural,=0{OBIETTIVI" +
                " GIORNALIERI RAGGIUNTI} one{OBIETTIVO GIORNALIERO RAGGIUNTO} other{OBIETTIVI GIORNALIERI RAGGIUNTI}}}}"},
            {"progress.dashboard.pagesread.name", "{0,plural,=0{PAGINE LETTE} one{PAGINA LETTA} other{PAGINE LETTE}}"},

            {"progress.dashboard.readingtime.name.forChild", "{0,select,true{" +
                "{1,plural,=0{MINUTI DI LETTURA} one{MINUTO DI LETTURA} other{MINUTI DI LETTURA}}}" +
                " other{" +
                    "{1,plural,=0{ORE DI LETTURA} one{ORA DI LETTURA} other{ORE DI LETTURA}}}}"},
            {"progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{PAROLE CERCATE} one{PAROLA CERCATA} other{PAROLE CERCATE}}"},
            {"progress.dashboard.achievements.name.forChild", "{0,plural,=0{RISULTATI} one{RISULTATO} other{RISULTATI}}"},
            {"progress.dashboard.booksread.name.forChild", "{0,plural,=0{LIBRI TERMINATI} one{LIBRO TERMINATO} other{LIBRI TERMINATI}}"},
            {"progress.dashboard.goalsreached.name.forChild", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{MINUTI" +
                " AL RAGGIUNGIMENTO DELL\u02bcOBIETTIVO DI LETTURA GIORNALIERO} one{MINUTO AL RAGGIUNGIMENTO" +
                " DELL\u02bcOBIETTIVO DI LETTURA GIORNALIERO} other{MINUTI AL RAGGIUNGIMENTO DELL\u02bcOBIETTIVO" +
                " DI LETTURA GIORNALIERO}}} goalMet{{2,select,0{{5, select, false{NESSUNA ATTIVIT\u00c0} other{" +
                "NESSUN OBIETTIVO IMPOSTATO}}} other{OBIETTIVO GIORNALIERO RAGGIUNTO}}} goalOverMet{{3,plural,=0{}" +
                " one{MINUTO IN PI\u00d9 RISPETTO ALL\u02bcOBIETTIVO GIORNALIERO} other{MINUTI IN PI\u00d9 RISPETTO" +
                " ALL\u02bcOBIETTIVO GIORNALIERO}}} other{}}} other{{2,plural,=0{OBIETTIVI GIORNALIERI RAGGIUNTI}" +
                " one{OBIETTIVO GIORNALIERO RAGGIUNTO} other{OBIETTIVI GIORNALIERI RAGGIUNTI}}}}"},

            {"progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}"},
            {"progress.dashboard.wordslookup.format", "{1}"},
            {"progress.dashboard.achievements.format", "{1}"},
            {"progress.dashboard.booksread.format", "{1}"},
            {"progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select,goalNotMet{{6}}" +
                " goalMet{{2,select,0{----} other{OK}}}" +
                " goalOverMet{+{6}} other{}}} other{{4}}}"},
            {"progress.dashboard.pagesread.format", "{1}"},

            {"menu.profile.string.format", "I progressi di {0}"},

            {"crumbbar.timespan.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"crumbbar.timespan.daily.string.format", "{0,date,medium}"},
            {"crumbbar.timespan.monthly.string.format", "{0,date,MMMM}"},
            {"crumbbar.timespan.monthly.string.default", "Current Month"},
            {"crumbbar.timespan.total.string", "Totale"},

            {"select.item.daily.string", "Giorno"},
            {"select.item.monthly.string", "Mese"},
            {"select.item.total.string", "Totale"},

        	{"primary.font.name", "dialog"},
            {"primary.font.style", Integer.toString(Font.PLAIN)},

            {"secondary.font.name", "dialog"},
            {"secondary.font.style", Integer.toString(Font.PLAIN)},
            
            {"tags.font.name", "dialog"},
            {"tags.font.style", Integer.toString(Font.PLAIN)},
            {"base.align.cover", "true"},

            {"badge.image.ReadABookID",         ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png"))},
            {"badge.image.BookWormID",          ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
            {"badge.image.SuperBookWormID",     ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png"))},
            {"badge.image.EliteBookWormID",     ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png"))},
            {"badge.image.OverAchieverID",      ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png"))},
            {"badge.image.JustGettingStartedID",ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png"))},
            {"badge.image.OnARollID",           ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png"))},
            {"badge.image.SeriousReaderID",     ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png"))},
            {"badge.image.KiloPagesID",         ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png"))},
            {"badge.image.Over9000ID",          ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png"))},

            {"badge.image.disabled.ReadABookID",         ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png"))},
            {"badge.image.disabled.BookWormID",          ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png"))},
            {"badge.image.disabled.SuperBookWormID",     ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png"))},
            {"badge.image.disabled.EliteBookWormID",     ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png"))},
            {"badge.image.disabled.OverAchieverID",      ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png"))},
            {"badge.image.disabled.JustGettingStartedID",ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png"))},
            {"badge.image.disabled.OnARollID",           ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png"))},
            {"badge.image.disabled.SeriousReaderID",     ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png"))},
            {"badge.image.disabled.KiloPagesID",         ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png"))},
            {"badge.image.disabled.Over9000ID",          ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png"))},

            {"activity.timespan.arrow.left.enabled", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png"))},
            {"activity.timespan.arrow.left.disabled", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png"))},
            {"activity.timespan.arrow.left.xor", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"))},
            {"activity.timespan.arrow.right.enabled", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png"))},
            {"activity.timespan.arrow.right.disabled", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png"))},
            {"activity.timespan.arrow.right.xor", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png"))},

            {"badge.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), 0)},


            {"page.number.label", "{0,number,integer} / {1,number,integer}"},

            {"badge.image.width", new Integer(pixVal(16.98f))},
            {"badge.image.height", new Integer(pixVal(16.98f))},
            {"badge.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), pixVal(11.55f), pixVal(10.19f))},
            {"badge.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f))},
            {"badge.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK)},
            {"badge.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0)},
            {"badge.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(13.58f))},
            {"badge.list.cell.image.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(9.17f))},

            {"badge.list.cell.imagePanel.size", new Dimension(pixVal(33.96f), pixVal(33.96f))},
            {"badge.list.cell.topPanel.size", new Dimension(0, pixVal(27.17f))},
            {"badge.list.cell.image.size", new Dimension(pixVal(33.96f), pixVal(33.96f))},
            {"badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder(pixVal(9.51f), 0,0,0)},

            {"crumb.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK)},

            {"headerbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
            {"headerPanel.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))},
            {"header.timeSpanDropDown.border", new EmptyBorder(pixVal(1.36f), 0, pixVal(1.36f), 0)},
            {"header.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK)},
            {"header.nameLabel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f))},

            {"asininfo.panel.height", new Integer(pixVal(67.92f))},
            {"asininfo.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f))},

            {"asininfo.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
            {"asininfo.panel.thumbnail.size", new Dimension(pixVal(59.77f), pixVal(101.89f))},
            {"asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f), pixVal(75.4f))},
            {"asininfo.panel.thumbnail.margin.border", new EmptyBorder(pixVal(9.17f), pixVal(3.4f), pixVal(6.79f), 0)},
            {"asininfo.panel.thumbnail.label.border", BorderFactory.createMatteBorder(pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), Color.BLACK)},
            {"asininfo.panel.thumbnail.text.margin", new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"asininfo.panel.data.margin.border", new EmptyBorder(pixVal(6.79f), pixVal(10.19f), pixVal(3.40f), pixVal(8.38f))},
            {"asininfo.panel.data.title.margin.border", new EmptyBorder(0, 0, pixVal(1.7f), 0)},
            {"asininfo.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.34f))},


            {"primary.font.size", "6"},
            {"secondary.font.size", "5"},
            {"tags.font.size", "5"},
            {"max.num.primary.lines", "3"},
            {"max.num.secondary.lines", "1"},

            {"cover.dim.w", "54.34f"},
            {"cover.dim.h", "75.4f"},
            {"cell.dim.w", "59.77f"},
            {"cell.dim.h", "101.89f"},
            {"textarea.h", "39.06f"},
            {"textarea.top", "29f"},
            {"text.horizontal.margin", "5f"},

            {"progress.mainPane.border", new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f))},
            {"progress.entry.xorpane.link.border", new LineBorder(null)},
            {"progress.contentPane.border",  new EmptyBorder(0, 0, 0, 0)},
            {"progress.contentPane.grid.gap.horizontal", new Integer(pixVal(20.38f))},
            {"progress.contentPane.grid.gap.vertical", new Integer(pixVal(18.0f))},
            {"progress.entry.link.border", new EmptyBorder(0, 0, 0, 0)},
            {"progress.entry.data.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
            {"progress.entry.description.border", new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f))},
            {"progress.dashboard.timespan.border.margin", new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f))},
            {"progress.dashboard.timespan.button.margin", new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f))},
            {"progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f))},
                {"progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f))},
                {"progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f))},
                {"progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f))}};

        // there are no custom values for 167dpi. Everything is the same as the default
        CONTENTS_600x800_167 = new Object[][] {};

        // Empty: this resolution defines no overrides, so every key falls back to the default
        // table. To change a value for this screen only, add an entry here under the same key as
        // in the default table.
        CONTENTS_758x1024_212 = new Object[][] {};

        // Empty as well, so the default table serves this resolution unchanged. Any key added here
        // must match its default spelling exactly, or it will never replace the default value.
        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
