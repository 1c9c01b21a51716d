/*
 * Builds a Portuguese lookup table for a reading-progress and achievements screen, mapping string
 * keys to localized text, message patterns, cached fonts, colours, integer settings, Swing
 * borders, sizes and image icons loaded from class-path assets. The constructor fills the
 * inherited CONTENTS_DEFAULT table and leaves the three resolution-specific tables empty, while
 * class initialisation separately derives HIGH_DPI from the toolkit's screen resolution. Each
 * badge id recurs across several key families (name, pre- and post-earn help text, image, disabled
 * image, often a .forChild twin), so renaming an id means changing it in each family where it
 * appears. In badge names, {0,choice,0#|2#(...)} adds a count only from 2 upward: 3 gives "Leu um
 * eBook (3)", while 1 leaves just a trailing space.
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
 * Portuguese resources for Badge Manager.
 */
public class BadgeResources_pt extends KindleResourceBundle2 {

    // True when the screen resolution is above 200 dpi (167 dpi assumed when headless).
    private static final boolean HIGH_DPI = highDpi();

    /**
     * Constructor that populates table contents for default resolution.
     */
    public BadgeResources_pt() {
        // The table is built in the constructor rather than statically because the image entries
        // call this.getClass().getResource(...) and so need an instance.
        CONTENTS_DEFAULT = new Object[][]{
            {"vocab.chrome.title.name", "Conquistas"},//Achievements

            {"badges.in.page", new Integer(5)},
            {"crumb.header.string.books", "eBooks"},//Books
            {"crumb.header.string.activity", "Atividades"},//Activity
            {"crumb.header.string.achievements", "Conquistas"},//Achievements
            {"crumb.header.string.achievements.forChild", "Conquistas"},//Achievements
            {"crumb.header.earned", "Alcançadas ({0,number,integer})"},//Achieved
            {"crumb.header.challenges", "Desafio ({0,number,integer})"},//Challenges
            {"crumb.earned.index", new Integer(0)},
            {"crumb.challenges.index", new Integer(1)},
            {"badge.menu.action.reset.name", "Redefinir conquistas"},//Reset Achievements
            {"badge.cell.challenge.color", KindleColor.lightGray},
            {"badge.bookworm.percent", new Integer(15)},
            {"badge.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"badge.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"badge.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"badge.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"badge.achieved.date", "{0,date,medium}" },
            {"badge.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"badge.label.exp.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"badge.label.date.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"badge.expLabel.row.number",new Integer(3)},
            {"badge.name.ReadABookID", "Leu um eBook {0,choice,0#|2#({0,number,integer})}"},//Read a book
            {"badge.name.BookWormID", "Ler é legal {0,choice,0#|2#({0,number,integer})}"},//Reading is cool
            {"badge.name.SuperBookWormID", "Rato de biblioteca {0,choice,0#|2#({0,number,integer})}"},//Bookworm
            {"badge.name.EliteBookWormID", "Devorador de livros {0,choice,0#|2#({0,number,integer})}"},//Book eater
            {"badge.name.OverAchieverID", "Campeão de leitura {0,choice,0#|2#({0,number,integer})}"},//Reading Champion
            {"badge.name.JustGettingStartedID", "Primeiros passos {0,choice,0#|2#({0,number,integer})}"},//First steps
            {"badge.name.OnARollID", "Sabe das coisas {0,choice,0#|2#({0,number,integer})}"},//Clever
            {"badge.name.SeriousReaderID", "Leva a leitura a sério {0,choice,0#|2#({0,number,integer})}"},//Takes reading seriously
            {"badge.name.KiloPagesID", "Lê noite e dia! {0,choice,0#|2#({0,number,integer})}"},//Reads day and night
            {"badge.name.Over9000ID", "Vidrado em livros! {0,choice,0#|2#({0,number,integer})}"},//Addicted to books
            //For child version
            {"badge.name.ReadABookID.forChild", "Leu um eBook {0,choice,0#|2#({0,number,integer})}"},//Read a book
            {"badge.name.BookWormID.forChild", "Ler é legal {0,choice,0#|2#({0,number,integer})}"},//Reading is cool
            {"badge.name.SuperBookWormID.forChild", "Rato de biblioteca {0,choice,0#|2#({0,number,integer})}"},//Bookworm
            {"badge.name.EliteBookWormID.forChild", "Devorador de livros {0,choice,0#|2#({0,number,integer})}"},//Book eater
            {"badge.name.OverAchieverID.forChild", "Campeão de leitura {0,choice,0#|2#({0,number,integer})}"},//Overachiever
            {"badge.name.OnARollID.forChild", "Sabe das coisas {0,choice,0#|2#({0,number,integer})}"},//On a roll
            {"badge.name.KiloPagesID.forChild", "Lê noite e dia! {0,choice,0#|2#({0,number,integer})}"},//Kilo pages
            {"badge.name.Over9000ID.forChild", "Vidrado em livros! {0,choice,0#|2#({0,number,integer})}"},//Over 9000
            //Reading a book to earn the badge
            {"badge.pre.earn.helptext.ReadABookID","Termine um eBook para ganhar esta conquista."},//"Finish a book to earn this achievement."
            //Reading is cool
            {"badge.pre.earn.helptext.BookWormID","Alcance o seu objetivo diário de leitura.\n{0, select, false{Para realizar essa conquista, peça a seus pais para lhe darem um objetivo diário de leitura.} other{Leia pelo menos {1, plural, =0{{1, number, integer} minutos} one{{1, number, integer} minuto} other{{1, number, integer} minutos}} hoje.}}"},
            //Bookworm
            {"badge.pre.earn.helptext.SuperBookWormID","Alcance o seu objetivo diário de leitura em 7 dias consecutivos.\nVocê alcançou o seu objetivo diário de leitura em {0, plural, =0{{0, number, integer} dias consecutivos.} one{{0, number, integer} dia consecutivo.} other{{0, number, integer} dias consecutivos.}} {1, plural, =0{Somente mais {1, number, integer} dias!} one{Somente mais {1, number, integer} dia!} other{Somente mais {1, number, integer} dias!}}"},
            //Bookworm
            {"badge.pre.earn.helptext.EliteBookWormID","Alcance o seu objetivo diário de leitura em 30 dias consecutivos.\nVocê alcançou o seu objetivo diário de leitura em {0, plural, =0{{0, number, integer} dias consecutivos.} one{{0, number, integer} dia consecutivo.} other{{0, number, integer} dias consecutivos.}} {1, plural, =0{Somente mais {1, number, integer} dias!} one{Somente mais {1, number, integer} dia!} other{Somente mais {1, number, integer} dias!}}"},
            //Beating the growing read challenge
            {"badge.pre.earn.helptext.OverAchieverID","Ultrapasse o seu objetivo diário de leitura.\n{0, select, false{Para realizar essa conquista, peça a seus pais para lhe darem um objetivo diário de leitura.} other{Leia pelo menos {1, plural, =0{{1, number, integer} minutos} one{{1, number, integer} minuto} other{{1, number, integer} minutos}} hoje.}}"},
            //Reaching 50 num reading challenge
            {"badge.pre.earn.helptext.JustGettingStartedID","Leia 50 páginas.\nVocê leu {0, number, integer} de 50 páginas."},
            //Reaching 100 read
            {"badge.pre.earn.helptext.OnARollID","Leia 100 páginas.\nVocê leu {0, number, integer} de 100 páginas."},
            //Reaching 500 read
            {"badge.pre.earn.helptext.SeriousReaderID","Leia 500 páginas.\nVocê leu {0, number, integer} de 500 páginas."},
            //Reaching 1000 read
            {"badge.pre.earn.helptext.KiloPagesID","Leia 1000 páginas.\nVocê leu {0, number, integer} de 1000 páginas."},
            //Reaching 10000 read
            {"badge.pre.earn.helptext.Over9000ID","Leia 10.000 páginas.\nVocê leu {0, number, integer} de 10.000 páginas."},
            //Reading a book to earn the badge
            {"badge.pre.earn.helptext.ReadABookID.forChild","Termine um eBook para ganhar esta conquista."},//"Finish a book to earn this achievement."
            //Reading is cool
            {"badge.pre.earn.helptext.BookWormID.forChild","Alcance o seu objetivo diário de leitura.\n{0, select, false{Para realizar essa conquista, peça a seus pais para lhe darem um objetivo diário de leitura.} other{Leia pelo menos {1, plural, =0{{1, number, integer} minutos} one{{1, number, integer} minuto} other{{1, number, integer} minutos}} hoje.}}"},
            //Bookworm
            {"badge.pre.earn.helptext.SuperBookWormID.forChild","Alcance o seu objetivo diário de leitura em 7 dias consecutivos.\nVocê alcançou o seu objetivo diário de leitura em {0, plural, =0{{0, number, integer} dias consecutivos.} one{{0, number, integer} dia consecutivo.} other{{0, number, integer} dias consecutivos.}} {1, plural, =0{Somente mais {1, number, integer} dias!} one{Somente mais {1, number, integer} dia!} other{Somente mais {1, number, integer} dias!}}"},
            //Bookworm
            {"badge.pre.earn.helptext.EliteBookWormID.forChild","Alcance o seu objetivo diário de leitura em 30 dias consecutivos.\nVocê alcançou o seu objetivo diário de leitura em {0, plural, =0{{0, number, integer} dias consecutivos.} one{{0, number, integer} dia consecutivo.} other{{0, number, integer} dias consecutivos.}} {1, plural, =0{Somente mais {1, number, integer} dias!} one{Somente mais {1, number, integer} dia!} other{Somente mais {1, number, integer} dias!}}"},
            //Beating the growing read challenge
            {"badge.pre.earn.helptext.OverAchieverID.forChild","Ultrapasse o seu objetivo diário de leitura.\n{0, select, false{Para realizar essa conquista, peça a seus pais para lhe darem um objetivo diário de leitura.} other{Leia pelo menos {1, plural, =0{{1, number, integer} minutos} one{{1, number, integer} minuto} other{{1, number, integer} minutos}} hoje.}}"},
            //Reaching 50 num reading challenge
            {"badge.pre.earn.helptext.JustGettingStartedID.forChild","Leia 50 páginas.\nVocê leu {0, number, integer} de 50 páginas."},
            //Reaching 100 read
            {"badge.pre.earn.helptext.OnARollID.forChild","Leia 100 páginas.\nVocê leu {0, number, integer} de 100 páginas."},
            //Reaching 500 read
            {"badge.pre.earn.helptext.SeriousReaderID.forChild","Leia 500 páginas.\nVocê leu {0, number, integer} de 500 páginas."},
            //Reaching 1000 read
            {"badge.pre.earn.helptext.KiloPagesID.forChild","Leia 1000 páginas.\nVocê leu {0, number, integer} de 1000 páginas."},
            //Reaching 10000 read
            {"badge.pre.earn.helptext.Over9000ID.forChild","Leia 10.000 páginas.\nVocê leu {0, number, integer} de 10.000 páginas."},
            //Book Completed
            {"badge.post.earn.helptext.ReadABookID", "Parabéns! Você terminou um eBook."},//"Congratulations! You finished a book."
            //Reading is cool
            {"badge.post.earn.helptext.BookWormID","Alcance seu objetivo diário de leitura.\nParabéns! Você alcançou seu objetivo diário de leitura."},
            //Bookworm
            {"badge.post.earn.helptext.SuperBookWormID","Alcance o seu objetivo diário de leitura em 7 dias consecutivos.\nVocê alcançou o seu objetivo diário de leitura em {0, plural, =0{{0, number, integer} dias consecutivos.} one{{0, number, integer} dia consecutivo.} other{{0, number, integer} dias consecutivos.}} {1, plural, =0{Somente mais {1, number, integer} dias!} one{Somente mais {1, number, integer} dia!} other{Somente mais {1, number, integer} dias!}}"},
            //Bookworm
            {"badge.post.earn.helptext.EliteBookWormID","Alcance o seu objetivo diário de leitura em 30 dias consecutivos.\nVocê alcançou o seu objetivo diário de leitura em {0, plural, =0{{0, number, integer} dias consecutivos.} one{{0, number, integer} dia consecutivo.} other{{0, number, integer} dias consecutivos.}} {1, plural, =0{Somente mais {1, number, integer} dias!} one{Somente mais {1, number, integer} dia!} other{Somente mais {1, number, integer} dias!}}"},
            //Beating the growing read challenge
            {"badge.post.earn.helptext.OverAchieverID","Ultrapasse o seu objetivo diário de leitura.\nParabéns! Você leu mais do que seu objetivo diário de leitura."},
            //Reaching 50 num reading challenge
            {"badge.post.earn.helptext.JustGettingStartedID","Leia 50 páginas.\nParabéns! Você leu mais do que 50 páginas."},
            //Reaching 100 read challenge
            {"badge.post.earn.helptext.OnARollID","Leia 100 páginas.\nParabéns! Você leu mais do que 100 páginas."},
            //Reaching 500 read challenge
            {"badge.post.earn.helptext.SeriousReaderID","Leia 500 páginas.\nParabéns! Você leu mais do que 500 páginas."},
            //Reaching 1000 read challenge
            {"badge.post.earn.helptext.KiloPagesID","Leia 1000 páginas.\nParabéns! Você leu mais do que 1000 páginas."},
            //Reaching 10000 read challenge
            {"badge.post.earn.helptext.Over9000ID","Leia 10.000 páginas.\nParabéns! Você leu mais do que 10.000 páginas."},
            //Book Completed
            {"badge.post.earn.helptext.ReadABookID.forChild", "Parabéns! Você terminou um eBook."},//"Congratulations! You finished a book."
            //Reading is cool
            {"badge.post.earn.helptext.BookWormID.forChild","Alcance seu objetivo diário de leitura.\nParabéns! Você alcançou seu objetivo diário de leitura."},
            //Bookworm
            {"badge.post.earn.helptext.SuperBookWormID.forChild","Alcance o seu objetivo diário de leitura em 7 dias consecutivos.\nVocê alcançou o seu objetivo diário de leitura em {0, plural, =0{{0, number, integer} dias consecutivos.} one{{0, number, integer} dia consecutivo.} other{{0, number, integer} dias consecutivos.}} {1, plural, =0{Somente mais {1, number, integer} dias!} one{Somente mais {1, number, integer} dia!} other{Somente mais {1, number, integer} dias!}}"},
            //Bookworm
            {"badge.post.earn.helptext.EliteBookWormID.forChild","Alcance o seu objetivo diário de leitura em 30 dias consecutivos.\nVocê alcançou o seu objetivo diário de leitura em {0, plural, =0{{0, number, integer} dias consecutivos.} one{{0, number, integer} dia consecutivo.} other{{0, number, integer} dias consecutivos.}} {1, plural, =0{Somente mais {1, number, integer} dias!} one{Somente mais {1, number, integer} dia!} other{Somente mais {1, number, integer} dias!}}"},
            //Beating the growing read challenge
            {"badge.post.earn.helptext.OverAchieverID.forChild","Ultrapasse o seu objetivo diário de leitura.\nParabéns! Você leu mais do que seu objetivo diário de leitura."},
            //Reaching 50 num reading challenge
            {"badge.post.earn.helptext.JustGettingStartedID.forChild","Leia 50 páginas.\nParabéns! Você leu mais do que 50 páginas."},
            //Reaching 100 read challenge
            {"badge.post.earn.helptext.OnARollID.forChild","Leia 100 páginas.\nParabéns! Você leu mais do que 100 páginas."},
            //Reaching 500 read challenge
            {"badge.post.earn.helptext.SeriousReaderID.forChild","Leia 500 páginas.\nParabéns! Você leu mais do que 500 páginas."},
            //Reaching 1000 read challenge
            {"badge.post.earn.helptext.KiloPagesID.forChild","Leia 1000 páginas.\nParabéns! Você leu mais do que 1000 páginas."},
            //Reaching 10000 read challenge
            {"badge.post.earn.helptext.Over9000ID.forChild","Leia 10.000 páginas.\nParabéns! Você leu mais do que 10.000 páginas."},

            // menu bar
            {"common.arrow.previous.char", "\u25C4"},
            {"common.arrow.next.char", "\u25BA"},
            {"common.dropdown.message.format", "{0} ▼"},

            // crumb bar book header
            {"header.option.books", "eBooks"},
            // crumb bar time header
            {"header.option.time", "Tempo"},
            // crumb bar preferences and info header
            {"header.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"header.nameLabel.nameLabel", "{0}: "},

            // Book Info
            {"asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(.34f))},
            // Book Info Data
            {"asininfo.data.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"asininfo.data.stats.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"asininfo.data.progress.string", "Progresso"},//Progress
            {"asininfo.data.totalreadingtime.string", "Tempo total de leitura"},//Total reading time
            {"asininfo.data.averagereadingtime.string", "Tempo médio de leitura"},//Average reading time
            {"asininfo.data.lookupwords.string", "Palavras pesquisadas"},//Words looked-up
            //Book Info Data for child
            {"asininfo.data.progress.string.forChild", "Progresso"},//Progress
            {"asininfo.data.totalreadingtime.string.forChild", "Tempo total de leitura"},//Total reading time
            {"asininfo.data.averagereadingtime.string.forChild", "Tempo médio de leitura"},//Average reading time
            {"asininfo.data.lookupwords.string.forChild", "Palavras pesquisadas"},//Words looked-up
            {"asininfo.data.progress.format", "{0, select, false{----} other{{1,number,percent}}}"},
            {"asininfo.data.totaltime.format", "{0, select, false{----} other{{1}}}"},
            {"asininfo.data.averagetime.format", "{0, select, false{----} other{{1}}}"},
            {"asininfo.data.lookedwords.format", "{0, select, false{----} other{{1,number,integer}}}"},
            {"asininfo.data.default.book.title", "Nenhum título"},//No title
            {"asininfo.data.default.thumbnail.message", "Nenhuma imagem"},//No image
            // Book Info List
            {"asininfo.list.number", new Integer(3)},
            // Book Info Empty View
            {"asininfo.emptyView.message", "{0, select, true{{1, select, true{Peça a seus pais para adicionarem eBooks à sua biblioteca para que possa começar a ler.} other{Acesse a sua tela inicial, escolha um eBook e comece a lê-lo. Depois, volte a esta página para ver o seu progresso!}}} other{{1, select, true{Adicione eBooks à biblioteca da criança para que {2, select, Male{ele} other{ela}} possa começar a ler.} other{A criança ainda não começou a ler nenhum eBook em {2, select, Male{sua} other{sua}} biblioteca.}}}}"},

            // progress dashboard
            {"progress.dashboard.data.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 28)},
            {"progress.dashboard.name.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"progress.dashboard.readingtime.name", "{0,select,true{{1,plural,=0{MINUTOS DE LEITURA} one{MINUTO DE LEITURA} other{MINUTOS DE LEITURA}}} other{{1,plural,=0{HORAS DE LEITURA} one{HORA DE LEITURA} other{HORAS DE LEITURA}}}}"},//Reading Minutes				//Reading Hours
            {"progress.dashboard.wordslookup.name", "{0,plural,=0{PALAVRAS PESQUISADAS} one{PALAVRA PESQUISADA} other{PALAVRAS PESQUISADAS}}"},//Words Looked Up
            {"progress.dashboard.achievements.name", "{0,plural,=0{CONQUISTAS} one{CONQUISTA} other{CONQUISTAS}}"},//Achievement
            {"progress.dashboard.booksread.name", "{0,plural,=0{EBOOKS TERMINADOS} one{EBOOK TERMINADO} other{EBOOKS TERMINADOS}}"},//Book(s) Finished
            {"progress.dashboard.goalsreached.name", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{MINUTOS PARA ALCANÇAR O OBJETIVO DIÁRIO} one{MINUTO PARA ALCANÇAR O OBJETIVO DIÁRIO} other{MINUTOS PARA ALCANÇAR O OBJETIVO DIÁRIO}}} goalMet{{2,select,0{{5, select, false{NENHUMA ATIVIDADE} other{NENHUM OBJETIVO DEFINIDO}}} other{OBJETIVO DIÁRIO ALCANÇADO}}} goalOverMet{{3,plural,=0{MINUTOS ALÉM DO OBJETIVO DIÁRIO} one{MINUTO ALÉM DO OBJETIVO DIÁRIO} other{MINUTOS ALÉM DO OBJETIVO DIÁRIO}}} other{}}} other{{2,plural,=0{OBJETIVOS DIÁRIOS ALCANÇADOS} one{OBJETIVO DIÁRIO ALCANÇADO} other{OBJETIVOS DIÁRIOS ALCANÇADOS}}}}"},//Goal Not Met	//Goal Met	//No Goal Set	//No Activity	//Goal Over Met	//Goal(s) Reached
            {"progress.dashboard.pagesread.name", "{0,plural,=0{PÁGINAS LIDAS} one{PÁGINA LIDA} other{PÁGINAS LIDAS}}"},//Page(s) Read
            //for child version
            {"progress.dashboard.readingtime.name.forChild", "{0,select,true{{1,plural,=0{MINUTOS DE LEITURA} one{MINUTO DE LEITURA} other{MINUTOS DE LEITURA}}} other{{1,plural,=0{HORAS DE LEITURA} one{HORA DE LEITURA} other{HORAS DE LEITURA}}}}"},//Reading Minutes				//Reading Hours
            {"progress.dashboard.wordslookup.name.forChild", "{0,plural,=0{PALAVRAS PESQUISADAS} one{PALAVRA PESQUISADA} other{PALAVRAS PESQUISADAS}}"},//Words Looked Up
            {"progress.dashboard.achievements.name.forChild", "{0,plural,=0{CONQUISTAS} one{CONQUISTA} other{CONQUISTAS}}"},//Achievement(s)
            {"progress.dashboard.booksread.name.forChild", "{0,plural,=0{EBOOKS TERMINADOS} one{EBOOK TERMINADO} other{EBOOKS TERMINADOS}}"},//Book(s) Finished
            {"progress.dashboard.goalsreached.nam.forChild", "{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{MINUTOS PARA ALCANÇAR O OBJETIVO DIÁRIO} one{MINUTO PARA ALCANÇAR O OBJETIVO DIÁRIO} other{MINUTOS PARA ALCANÇAR O OBJETIVO DIÁRIO}}} goalMet{{2,select,0{{5, select, false{NENHUMA ATIVIDADE} other{NENHUM OBJETIVO DEFINIDO}}} other{OBJETIVO DIÁRIO ALCANÇADO}}} goalOverMet{{3,plural,=0{MINUTOS ALÉM DO OBJETIVO DIÁRIO} one{MINUTO ALÉM DO OBJETIVO DIÁRIO} other{MINUTOS ALÉM DO OBJETIVO DIÁRIO}}} other{}}} other{{2,plural,=0{OBJETIVOS DIÁRIOS ALCANÇADOS} one{OBJETIVO DIÁRIO ALCANÇADO} other{OBJETIVOS DIÁRIOS ALCANÇADOS}}}}"},//Goal Not Met	//Goal Met	//No Goal Set	//No Activity	//Goal Over Met	//Goal(s) Reached

            {"progress.dashboard.readingtime.format", "{0,select,true{{1,number,integer}} other{{2}}}"},
            {"progress.dashboard.wordslookup.format", "{1}"},
            {"progress.dashboard.achievements.format", "{1}"},
            {"progress.dashboard.booksread.format", "{1}"},
            {"progress.dashboard.goalsreached.format", "{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} goalOverMet{+{6}} other{}}} other{{4}}}"},
            {"progress.dashboard.pagesread.format", "{1}"},

            // menu profile item format string
            {"menu.profile.string.format", "Progresso de {0}"},//{0}'s Progress
            {"crumbbar.timespan.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"crumbbar.timespan.daily.string.format", "{0,date,medium}"},
            {"crumbbar.timespan.monthly.string.format", "{0,date,MMMM}"},
            {"crumbbar.timespan.monthly.string.default", "Mês atual"},//Current Month
            {"crumbbar.timespan.total.string", "Total"},
            {"select.item.daily.string", "Dia"},//Day
            {"select.item.monthly.string", "Mês"},//Month
            {"select.item.total.string", "Total"},
            {"primary.font.name", "dialog"},
            {"primary.font.style", Integer.toString(Font.PLAIN)},
            {"secondary.font.name", "dialog"},
            {"secondary.font.style", Integer.toString(Font.PLAIN)},
            {"tags.font.name", "dialog"},
            {"tags.font.style", Integer.toString(Font.PLAIN)},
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
            {"badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0)},
            {"crumb.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(.68f), 0, Color.BLACK)},
            {"headerbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
            {"headerPanel.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0,  pixVal(10.19f))},
            {"header.timeSpanDropDown.border",  new EmptyBorder( pixVal(1.36f),  0,  pixVal(1.36f), 0)},
            {"header.border", BorderFactory.createMatteBorder(0, 0, pixVal(.68f), 0, Color.BLACK)},
            {"header.nameLabel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f))},

            {"asininfo.panel.height", new Integer(pixVal(67.92f))},
            {"asininfo.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f))},
            {"asininfo.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
            {"asininfo.panel.thumbnail.size",new Dimension(pixVal(59.77f),pixVal(101.89f))},
            {"asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f),pixVal(75.4f))},
            {"asininfo.panel.thumbnail.margin.border", new EmptyBorder(pixVal(9.17f), pixVal(3.4f), pixVal(6.79f), 0)},
            {"asininfo.panel.thumbnail.label.border", BorderFactory.createMatteBorder(pixVal(.34f), pixVal(.34f), pixVal(.34f), pixVal(.34f), Color.BLACK)},
            {"asininfo.panel.thumbnail.text.margin", new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"asininfo.panel.data.margin.border", new EmptyBorder(pixVal(6.79f), pixVal(10.19f), pixVal(3.4f), pixVal(8.38f))},
            {"asininfo.panel.data.title.margin.border", new EmptyBorder(0, 0, pixVal(1.7f), 0)},
            {"asininfo.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(.34f))},
            {"tags.font.size","6"},
            {"primary.font.size","6"},
            {"secondary.font.size","5"},
            {"max.num.primary.lines","3"},
            {"max.num.secondary.lines","1"},
            {"cover.dim.w","54.34f"},
            {"cover.dim.h","75.4f"},
            {"cell.dim.w","59.77f"},
            {"cell.dim.h","101.89f"},
            {"textarea.h","39.06f"},
            {"textarea.top","29f"},
            {"text.horizontal.margin","5f"},
            {"progress.mainPane.border",new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f))},
            {"progress.entry.xorpane.link.border", new LineBorder(null)},
            {"progress.contentPane.border",new EmptyBorder(0,0,0,0)},
            {"progress.contentPane.grid.gap.horizontal",new Integer(pixVal(20.38f))},
            {"progress.contentPane.grid.gap.vertical",new Integer(pixVal(18.0f))},
            {"progress.entry.link.border",new EmptyBorder(0,0,0,0)},
            {"progress.entry.data.border",new EmptyBorder(0,pixVal(10.19f),0,pixVal(10.19f))},
            {"progress.entry.description.border",new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f))},
            {"progress.dashboard.timespan.border.margin", new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f))},
            {"progress.dashboard.timespan.button.margin", new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f))},
            {"progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(.34f))},
            {"progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(.34f))},
            {"progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f))},
            {"progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f))}
           };

        // These per-resolution tables are left empty, so this bundle adds no entries tied to a
        // particular screen size. Anything that must differ by resolution would go here.
        CONTENTS_600x800_167 = new Object[][]{};
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_1072x1448_300 = new Object[][]{};
    }

    /**
     * This is a compile-time constant, so highDpi() sees 167 even though HIGH_DPI is initialised
     * above this declaration. If the final modifier or the constant initialiser were removed, the
     * static initialiser would read 0 instead.
     */
    private static final int screen_dpi = 167;

    /**
     * Returns true only when the resolution is strictly above 200 dpi, so exactly 200 counts as
     * not high. When there is no display, the 167 fallback makes the result always false.
     */
    private static boolean highDpi() {

        // The fallback is needed because the toolkit cannot report a resolution without a display.
        int dpi = screen_dpi;
        // Toolkit.getScreenResolution throws HeadlessException in a headless environment. Without
        // this guard, class initialisation would fail and the bundle would not load.
        if (!GraphicsEnvironment.isHeadless()) {
            // The reported value replaces the 167 fallback entirely, so on a real display the
            // constant plays no part in the result; a reported 300, for example, reaches the
            // comparison below as 300 and yields true.
            dpi = Toolkit.getDefaultToolkit().getScreenResolution();
        }

        // The check uses a strict comparison. For example, a 212 dpi screen is high and a 167 dpi
        // screen is not.
        if (dpi > 200) {
            // Reached for any resolution from 201 upward, such as 212 or 300.
            return true;
        }
        // Reached for 200 and below, which includes the headless fallback of 167 and any zero or
        // negative value the toolkit might report.
        return false;
    }
}
