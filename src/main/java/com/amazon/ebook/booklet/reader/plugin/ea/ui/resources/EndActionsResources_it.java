/*
 * Builds the Italian strings and the layout values of a KindleResourceBundle subclass by assigning
 * four inherited Object[][] tables, all inside the constructor. The default table holds translated
 * text and MessageFormat patterns with {0} and {1} slots. It also holds fonts from FontCache,
 * sizes scaled through pixVal, and Dimension, Rectangle, Insets and border objects. The other
 * three tables map the same image keys to classpath paths, one table per screen resolution. The
 * class only assigns these fields and never reads them back, so how a key is looked up depends on
 * the inherited code.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Italian resource bundle for the end-actions and start-actions screens. Every key is shared with
 * the other locale bundles, so renaming or dropping a key here leaves the Italian lookup without
 * it. Values are a mix of translated strings, fonts, pixel sizes, borders and image paths, built
 * once in the constructor rather than held as static data.
 */
public class EndActionsResources_it extends KindleResourceBundle {
    /**
     * The constructor only fills the four tables inherited from KindleResourceBundle, and every
     * entry value is computed at construction time. Sizes go through pixVal, which takes a float
     * or int, so fractional sizes such as pixVal(1.02f) or pixVal(0.25f) depend on how pixVal
     * converts and rounds. A few entries skip pixVal and stay raw pixel counts:
     * general.divider.height, shoveler.images.border.thickness and widgets.xor.inset are always
     * one pixel whatever pixVal returns.
     */
    public EndActionsResources_it() {
    // Each row is a {key, value} pair, and every value is built when this array is created,
    // including one FontCache.getInstance() call per font entry. Some numbers here are not
    // pixVal-scaled: the spinner delays of 750, the numlines counts of 2, the shoveler border
    // radius of 0, the 2-pixel matte border and the 1-pixel empty border. Several
    // autoshelving.tutorial and jit.subtle.padding.inset rows store pixVal's result without new
    // Integer. A pattern fills its slots in order, so "{0} di {1}" given "3" and "10" gives "3 di
    // 10".
    CONTENTS_DEFAULT = new Object[][] {
		{"startactions.menuitem.name","Informazioni sul libro"},
		
		{"startactions.dialog.title","Informazioni sul libro"},
			{"startactions.header.title.font",FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
			{"startactions.header.subtitle.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
			{"startactions.header.border.thickness",new Integer(pixVal(1.02f))},
			{"startactions.header.inset.top",new Integer(pixVal(6.5f))},
			{"dialogitem.star.size", new Integer(pixVal(5f))},
			{"dialogitem.star.gap.size", new Integer(pixVal(0.25f))},
			{"dialogitem.star.line.thickness", new Integer(pixVal(0.25f))},
			{"startactions.dialog.seeall.images.size",new Dimension(pixVal(24.38f),pixVal(37.06f))},
			{"startactions.dialog.bounds.portrait",new Rectangle(pixVal(60),pixVal(0),pixVal(183),pixVal(303))},
			{"startactions.dialog.bounds.landscape",new Rectangle(pixVal(150),pixVal(0),pixVal(183),pixVal(235))},
			{"startactions.dialog.content.padding.vert",new Integer(pixVal(2))},
	
		{"dialog.title","Prima di andare…"},
		{"dialog.title.sample","Ti è piaciuto questo estratto?"},
		{"dialog.updatingrating.title","Aggiornamento..."},
		{"dialog.updatingshelf.title","Aggiornamento profilo..."},
		{"dialog.updatingshelf.spinner.delay",new Integer(750)},
		{"dialog.updatingshelf.spinner.ring.height",new Integer(pixVal(1.3f))},
		{"dialog.updatingshelf.spinner.size",new Dimension(pixVal(9.5f),pixVal(9.5f))},
		{"dialog.updatingshelf.spinner.padding.right",new Integer(pixVal(3.1f))},
		{"dialog.updatingshelf.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
		{"dialog.selectshelf.button.update", "AGGIORNA"},
		{"dialog.selectshelf.checkmark", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
		{"dialog.selectshelf.checkmark_xor", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
		{"dialog.selectshelf.options.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
		{"dialog.selectshelf.options.height", new Integer(pixVal(27f))},
		{"dialog.selectshelf.options.padding.horizontal", new Integer(pixVal(4.8f))},
		{"dialog.error.goodreads.updateshelf.title","Errore nell\u02bcaggiornare il profilo."},
		{"dialog.error.goodreads.updateshelf.message","Si è verificato un errore nell\u02bcaggiornare il tuo profilo Goodreads. Riprova o visita il sito Goodreads o l\u02bcapplicazione per effettuare questa modifica."},
		{"dialog.error.goodreads.rating.title","Errore di valutazione"},
		{"dialog.error.goodreads.rating.message","Si è verificato un errore nel pubblicare la tua valutazione. Riprova."},
		{"dialog.error.goodreads.unlinked.title","Errore nell\u02bcaggiornare il profilo."},
		{"dialog.error.goodreads.unlinked.message","Si è verificato un errore nell\u02bcaggiornare il tuo profilo Goodreads. Collega il tuo account Goodreads nelle Impostazioni Kindle."},
		{"dialog.error.goodreads.warning.title","Sei sicuro?"},
		{"dialog.error.goodreads.warning.custom.message","Se sposti questo libro lo rimuoverai dallo scaffale attuale. Sei sicuro di volerlo rimuovere?"},
		{"dialog.error.goodreads.warning.custom.positive","SÌ"},
		{"dialog.error.goodreads.warning.custom.negative","ANNULLA"},
		{"dialog.error.goodreads.warning.remove.message","Se elimini un libro, cancelli tutta l\u02bcattività di quel libro (mi piace, commenti, valutazioni, recensioni, citazioni, ecc.) dal tuoi profilo Goodreads."},
		{"dialog.error.goodreads.warning.remove.positive","RIMUOVI"},
		{"dialog.error.goodreads.warning.remove.negative","ANNULLA"},
		
		{"general.checkmark","\u2713"},
		{"general.arrow","\u25b6"},
		{"general.space.nonbreaking","\u00a0"},
		{"general.star.filled","\u2605"},
		{"general.star.empty","\u2606"},
		{"general.num.reviews.format","({0})"},
		{"general.arrow.withspace","\u00a0\u25b6"},
		{"general.divider.height",new Integer(1)},
		{"general.seeinstorelink.text","Visualizza nel negozio"},
		{"general.arrow.padding.left",new Integer(pixVal(1f))},		
		{"general.detail.item.skinny.threshold",new Integer(pixVal(200f))},
	
		// detail fonts
		{"font.dialog.plain.five",FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
		{"font.dialog.plain.six",FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
		{"font.dialog.plain.seven",FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
		{"font.dialog.plain.eight",FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
		{"font.dialog.bold.seven",FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		{"font.dialog.bold.eight",FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
		{"font.dialog.bold.nine",FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
		{"font.dialog.bold.ten",FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
		
		{"rowitem.link.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
		{"rowitem.link.padding.top",new Integer(pixVal(2f))},
		{"rowitem.link.padding.bottom",new Integer(pixVal(2f))},
	
		{"widgets.inset",new Integer(pixVal(6.8f))},
		{"widgets.inset.less",new Integer(pixVal(4.4f))},
		{"widgets.inset.less.difference",new Integer(pixVal(2.4f))},
		{"widgets.inset.more",new Integer(pixVal(12f))},
		{"widgets.xor.inset",new Insets(1,1,1,1)},
	
		{"grouplayout.widget.inset",new Integer(pixVal(3.4f))},
		{"grouplayout.title.font",FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
	
		{"authorbio.author.image.size",new Dimension(pixVal(33.76f),pixVal(33.76f))},
		{"authorbio.author.image.border.thickness",new Integer(pixVal(1f))},
		{"authorbio.author.image.border.radius", new Integer(pixVal(1.5f))},
		{"authorbio.bio.text.name.font",FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
		{"authorbio.bio.text.bio.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
	
		{"authorbio.subscription.padding.vert",new Integer(pixVal(4.4f))},
		{"authorbio.subscription.text.subscribed", "\u2713 Sei abbonato alle e-mail."},
		{"authorbio.subscription.text.unsubscribed", "Non sei più abbonato alle e-mail."},
		{"authorbio.subscription.text.subscribing", "Registrazione dell\u02bcabbonamento..."},
		{"authorbio.subscription.text.unsubscribing", "Elaborazione..."},
		{"authorbio.subscription.text.error","Si è verificato un errore, riprova."},
		{"authorbio.subscription.link.subscribe","Ricevi e-mail sulle nuove pubblicazioni di questo autore"},
		{"authorbio.subscription.link.unsubscribe","Disdici"},
		{"authorbio.subscription.link.resubscribe","Abbonati nuovamente"},
	
		{"authorbio.seeauthor.gap.right", new Integer(pixVal(15))},
		{"authorbio.speech", "Biografia autore"},
	
		{"configuration.author.image.size",new Dimension(pixVal(60.9f),pixVal(60.9f))},
		{"configuration.author.header.inset.top",new Integer(pixVal(3.4f))},

		{"bookgrid.images.size",new Dimension(pixVal(55f),pixVal(85f))},
		{"bookgrid.images.default.text.inset.left",new Integer(pixVal(3.4f))},
		{"bookgrid.images.default.text.inset.top",new Integer(pixVal(10.72f))},
		{"bookgrid.images.default.text.inset.bottom",new Integer(pixVal(60.64f))},
	
		{"booklist.icon.ltr","\u25b6"},
		{"booklist.icon.rtl","\u25c0"},
		{"booklist.icon.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
		{"booklist.title.font",FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		{"booklist.header.height",new Integer(pixVal(16f))},
		{"booklist.listitem.height",new Integer(pixVal(36f))},
		{"booklist.listitem.title.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
		{"booklist.listitem.subtitle.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
		{"booklist.images.size",new Dimension(pixVal(21.48f),pixVal(33.92f))},

		{"contentingress.button.height", new Integer(pixVal(20f))},
		{"contentingress.button.width", new Integer(pixVal(93f))},
		{"contentingress.infopanel.height", new Integer(pixVal(10f))},
		{"contentingress.panel.strut", new Integer(pixVal(12f))},
		{"contentingress.warningpanel.height", new Integer(pixVal(12f))},	
	
		{"buybook.button.text.buynow","Acquista ora"},
		{"buybook.button.text.buynow.price","Acquista per {0}"},
		{"buybook.button.text.seeinstore","Visualizza nel negozio"},
	
		{"description.configuration.title", "Descrizione libro"},
	
		{"detail.button.text.description","Descrizione libro"},
		{"detail.header.speech", "{0} di {1}"},
	
		{"share.button.text", "Condividi"},
		{"share.button.padding.left", new Integer(pixVal(3f))},
		{"share.button.icon.gap", new Integer(pixVal(3f))},
	
		{"followauthor.header.height", new Integer(pixVal(16f))},
		{"followauthor.content.height", new Integer(pixVal(32f))},
		{"followauthor.button.inset", new Integer(pixVal(9f))},
		{"followauthor.button.inset.vertical", new Integer(pixVal(4f))},
		{"followauthor.button.height", new Integer(pixVal(20f))},
		{"followauthor.button.width", new Integer(pixVal(66f))},
		{"followauthor.button.icon.gap", new Integer(pixVal(9f))},
		{"followauthor.row.height", new Integer(pixVal(16f))},
		{"followauthor.row.padding.vertical", new Integer(pixVal(6f))},
		{"followauthor.row.padding.left", new Integer(pixVal(7f))},
		{"followauthor.row.padding.internal", new Integer(pixVal(4f))},
		{"followauthor.hint.padding", new Integer(pixVal(47.36f))},
		{"followauthor.title.font",FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		{"followauthor.intro.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
		{"followauthor.intro.text.subscribe", "Ricevi e-mail sulle nuove pubblicazioni di {0}"},
		{"followauthor.intro.text.unsubscribe", "Sei abbonato alle e-mail sulle nuove pubblicazioni di {0}"},
		{"followauthor.button.text.processing", "Elaborazione"},
		{"followauthor.intro.text.numlines", new Integer(2)},
		{"followauthor.button.text.follow", "Follow"},
		{"followauthor.button.text.following", "Following"},
		{"followauthor.button.text.subscribe", "Abbonati"},
		{"followauthor.button.text.unsubscribe", "Disdici"},
		{"followauthor.hint.default", "A breve potrai ottenere le nuove pubblicazioni, i consigli migliorati e altro"},
	
		{"goodreadsteaser.text.main", "Scopri cosa stanno leggendo i tuoi amici e trova nuovi libri"},
	
		{"markasreading.button.width", new Integer(pixVal(133f))},
		{"markasreading.button.text.mark", "Contrassegna come Sto leggendo"},
		{"markasreading.button.text.marked", "\u2713 Contrassegnato come Sto leggendo"},
	
		{"autoshelving.header.top.padding", new Integer(pixVal(7.6f))},
		{"autoshelving.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
		{"autoshelving.label.text.width", new Integer(pixVal(98))},
		{"autoshelving.title", "Goodreads"},
		{"autoshelving.SA.autoshelf.bottom.padding", new Integer(pixVal(5.3f))},
		{"autoshelving.SA.manualshelf.bottom.padding", new Integer(pixVal(5.3f))},
		{"autoshelving.EA.autoshelf.top.padding",new Integer(pixVal(3.5f))},
		{"autoshelving.EA.autoshelf.right.padding",new Integer(pixVal(2.5f))},
		{"autoshelving.EA.autoshelf.bottom.padding", new Integer(pixVal(11f))},
		{"autoshelving.startactions.label.text", "Contrassegna come Sto leggendo"},
		{"autoshelving.endactions.label.text", "Segna come Letti su Goodreads"},
		{"autoshelving.startactions.manual.label.text", "Sul mio profilo come:"},
		{"autoshelving.endactions.manual.label.text", "Sul mio profilo Goodreads come:"},
		{"autoshelving.auto.toggle.button.width", new Integer(pixVal(72.5f))},
		{"autoshelving.manual.spinner.delay",new Integer(750)},
		{"autoshelving.manual.spinner.ring.height",new Integer(pixVal(1.3f))},
		{"autoshelving.manual.spinner.size",new Dimension(pixVal(9.5f),pixVal(9.5f))},
		{"autoshelving.manual.spinner.padding.right",new Integer(pixVal(3.1f))},
		{"autoshelving.manual.button.vertical.padding", new Integer(pixVal(2.9f))},
		{"autoshelving.manual.row.bottom.padding", new Integer(pixVal(4.7f))},
		{"autoshelving.auto.toggle.on.hint", "Attivato, Tocca il pulsante due volte per disattivarlo"},
		{"autoshelving.auto.toggle.off.hint", "Disattivato. Tocca il pulsante due volte per attivarlo."},
		{"autoshelving.tutorial.startactions.title", "Aggiornamento automatico su Goodreads"},
		{"autoshelving.tutorial.startactions.text", "Novità! Fa automaticamente sapere ai tuoi amici che libro hai iniziato a leggere. "
				+ "Se non vuoi farlo sapere, disabilita questa funzione."},
		{"autoshelving.tutorial.startactions.text.separation",pixVal(9.0f)},
		{"autoshelving.tutorial.startactions.vertical.offset.bottom",pixVal(4.0f)},
		{"autoshelving.tutorial.startactions.vertical.offset.top",pixVal(8.0f)},
		{"autoshelving.tutorial.startactions.panel.padding.bottom",pixVal(0.0f)},
		{"autoshelving.tutorial.startactions.commandbar.padding.top",pixVal(5.0f)},
		{"autoshelving.tutorial.startactions.width",pixVal(282.0f)},
		{"autoshelving.tutorial.action.positive", "OK"},
		{"autoshelving.tutorial.action.negative", "NON ORA"},
		{"autoshelving.tutorial.endactions.text", "Novità! Fa automaticamente sapere ai tuoi amici e follower che hai terminato."},
		{"autoshelving.tutorial.endactions.inset", pixVal(4.0f)},
	
		{"jit.subtle.header.font",FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		{"jit.subtle.content.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
		{"jit.subtle.margin.inset.vertical",new Integer(pixVal(2.5f))},
		{"jit.subtle.SA.left.padding",new Integer(pixVal(6.8f))},
		{"jit.subtle.SA.right.padding",new Integer(pixVal(8f))},
		{"jit.subtle.EA.vertical.strut",new Integer(pixVal(3.5f))},
		{"jit.subtle.EA.left.padding",new Integer(pixVal(6.8f))},
		{"jit.subtle.EA.right.padding",new Integer(pixVal(6f))},
		{"jit.subtle.padding.inset", pixVal(3.02f)},
		{"jit.subtle.border", BorderFactory.createMatteBorder(2, 2, 2, 2, KindleColor.lightGray)},
		{"jit.subtle.header.tip", "Consiglio: "},
		{"jit.subtle.header.default", ""},
		{"jit.subtle.content.default", "Leggere è più divertente con gli amici. Mantieni attiva questa funzione per far sapere ad amici e follower "
				+ "costa stai leggendo."},
		{"jit.subtle.content.toggle.disabled", "Leggere è più divertente con gli amici. Mantieni attiva questa funzione per far vedere ad amici e follower "
				+ "costa stai leggendo."},
		{"jit.subtle.content.error", "Si è verificato un errore nell\u02bcaggiornare il tuo profilo Goodreads per questo libro. Aggiornalo di nuovo." },
		{"jit.subtle.content.offline", "Sembra che tu sia offline. Valutazioni, recensioni e attività di lettura verranno aggiornate quando tornerai online."},

		{"goodreads.shelf.to-read", "Voglio leggere"},
		{"goodreads.shelf.currently-reading","Sto leggendo"},
		{"goodreads.shelf.read", "Letti"},
		{"goodreads.shelf.none", "Non sul profilo"},
		{"goodreads.shelf.remove", "Rimuovi dal profilo"},
	
		{"rating.row.height", new Integer(pixVal(16f))},
		{"rating.row.padding.vertical", new Integer(pixVal(6f))},
		{"rating.row.padding.internal", new Integer(pixVal(4f))},
		{"rating.star.size", new Integer(pixVal(15f))},
		{"rating.star.gap.size", new Integer(pixVal(3.5f))},
		{"rating.stars.inset", new Integer(pixVal(11f))},
		{"rating.clear.size", new Integer(pixVal(10f))},
		{"rating.title.none", "Valuta questo libro"},
		{"rating.title.amazon", "La mia valutazione su Amazon"},
		{"rating.title.generic", "La mia valutazione"},
		{"rating.name.default", "Cliente Kindle"},
		{"rating.subtext.numlines", new Integer(2)},
		{"rating.subtext.update.both.present", "Aggiornato su Amazon (come {0}) e Goodreads"},
		{"rating.subtext.update.both.past", "Aggiornato su Amazon (come {0}) e Goodreads"},
		{"rating.subtext.update.amazon.present", "Aggiorna su Amazon (come {0})"},
		{"rating.subtext.update.amazon.past", "Aggiornato su Amazon (come {0})"},
		{"rating.subtext.post.both.present", "Post su Amazon (come {0}) e Goodreads"},
		{"rating.subtext.post.both.past", "Postato Amazon (come {0}) e Goodreads"},
		{"rating.subtext.post.amazon.present", "Post su Amazon (come {0})"},
		{"rating.subtext.post.amazon.past", "Post su Amazon (come {0})"},
		{"rating.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		{"rating.subtext.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
		{"rating.speech", "Valutazione: {0,number,0.#} su {1,number,integer} stelle"},
		{"rating.accessibility.clear", "Elimina valutazione"},
		
		{"readersettings.title", "Impostazioni"},
	
		{"aa.menu.moved.info", "Non vuoi vedere Informazioni sul libro? Disattiva questa opzione nel menu Aa all\u02bcinterno del libro."},
	
		{"shoveler.images.size", new Dimension(pixVal(30.48f), pixVal(46.32f))},
		{"shoveler.images.border.thickness", new Integer(1)},
		{"shoveler.images.border.thickness.selected", new Integer(pixVal(2f))},
		{"shoveler.images.default.inset.horizontal", new Integer(pixVal(3.6f))},
		{"shoveler.images.default.inset.vertical", new Integer(pixVal(14.3f))},
		{"shoveler.images.default.inset.vertical.more", new Integer(pixVal(17.7f))},
		{"shoveler.images.gap.size", new Integer(pixVal(1.5f))},
		{"shoveler.images.border.radius", new Integer(0)},
		{"shoveler.seeall.text", "Vedi altro"},
		{"shoveler.seeall.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		{"shoveler.seeall.height", new Integer(pixVal(22.1f))},
		
		{"sendfeedback.title", "Inviaci il tuo feedback"},
		{"sendfeedback.dialog.padding", new Integer(pixVal(10.2f))},
		{"sendfeedback.dialog.item.padding.portrait", new Integer(pixVal(10.2f))},
		{"sendfeedback.dialog.item.padding.landscape", new Integer(pixVal(5.1f))},
		{"sendfeedback.dialog.title", "Inviaci il tuo feedback"},
		{"sendfeedback.dialog.prompt.text", "Ritieni che questa funzionalità sia utile?"},
		{"sendfeedback.dialog.check.text.yes", "Sì"},
		{"sendfeedback.dialog.check.text.no", "No"},
		{"sendfeedback.dialog.button.cancel.text", "Annulla"},
		{"sendfeedback.dialog.button.submit.text", "Invia"},
		{"sendfeedback.dialog.check.gap", new Integer(pixVal(13.6f))},
		{"sendfeedback.dialog.text.height.portrait", new Integer(pixVal(43.5f))},
		{"sendfeedback.dialog.text.height.landscape", new Integer(pixVal(29f))},
		{"sendfeedback.dialog.text.inset", new Insets(pixVal(4), pixVal(2), pixVal(4), pixVal(2))},
		{"sendfeedback.dialog.text.default",
		    "Non siamo in grado di rispondere direttamente al feedback "
			+ "inoltrato con questo modulo"},
		{"sendfeedback.dialog.width.portrait", new Integer(pixVal(232.6f))},
		{"sendfeedback.dialog.width.landscape", new Integer(pixVal(328.6f))},

		// {0} must be an Integer, no comma separation should be used
		{"timetoread.pages", "{0,plural,=0 {Nessuna pagina} one {{0,number,integer} pagina} other {{0,number,integer} pagine}}"},
		{"timetoread.speech", "{0} per leggere {1}"},

		{"xrayteaser.images.padding", new Integer(pixVal(8.1f))},
		{"xrayteaser.images.border", BorderFactory.createEmptyBorder(1,1,1,1)},
		{"accessibility.button.selected","Selezionato"},
		{"accessibility.button.not_selected","Non selezionato"},
			
		{"detaildialog.description.padding.right",new Integer(pixVal(8.87f))},
		{"detaildialog.opening.label","Apertura..."},
		{"detaildialog.button.readNow.label","Leggi ora"}, 
		{"detaildialog.button.readNowForFree.label","Leggi gratuitamente"},
		{"detaildialog.button.readNowForFree.ku.label","con Kindle Unlimited"},
		{"detaildialog.button.readNowForFree.prime.label","con Prime Reading"},
		{"detailDialog.downloading.queued", "In coda"},
		{"detailDialog.downloading.percent.messageformat", "{0} - Download in corso"},
		{"detailDialog.download.paused.label", "In pausa"},
		{"detailDialog.downloading.complete", "Download completato"},
		{"detailDialog.readNow.supplementry.message", "Possiedi già questo libro."},
		{"detailDialog.wifi.disconnected.message", "Connessione a Internet necessaria"},
		{"detailDialog.borrow.warning", "Si è verificato un errore. Riprova."},
		{"detailDialog.additionalInfo.font",FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 8)},
		{"detailDialog.warning.font",FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)},			
    };

    // Image resource paths for the 600x800 screen at 167, matching the numbers in the field name.
    // All three tables after CONTENTS_DEFAULT hold the same seventeen keys and differ only in the
    // folder, small here. A key added to one table must be added to all three, or that screen size
    // will miss it. These values are classpath paths given as strings, not loaded icons, unlike
    // the check mark entries in the default table, which go through createImageIcon at
    // construction.
    CONTENTS_600x800_167 = new Object[][] {
		{"endactions.clear.rating.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif"},
		{"endactions.clear.rating.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif"},
		{"sharebutton.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png"},
		{"sharebutton.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png"},
		{"sharebutton.icon.disabled","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png"},
		{"authorbio.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png"},
		{"configuration.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png"},
		{"bookgrid.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png"},
		{"buybook.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png"},
		{"goodreads.logo.image","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png"},
		{"shoveler.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png"},
		{"shoveler.seeall.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png"},
		{"followauthor.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png"},
		{"followauthor.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png"},
		{"autoshelving.down_caret","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png"},
		{"autoshelving.down_caret_xor","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png"},
		{"warning.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png"}
    };

    // Same seventeen keys for the 758x1024 screen at 212, pointing into the normal folder. The
    // file names must stay identical to the other two tables so a single key resolves on every
    // device.
    CONTENTS_758x1024_212 = new Object[][] {
		{"endactions.clear.rating.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif"},
		{"endactions.clear.rating.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif"},
		{"sharebutton.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png"},
		{"sharebutton.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png"},
		{"sharebutton.icon.disabled","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png"},
		{"authorbio.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png"},
		{"configuration.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png"},
		{"bookgrid.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png"},
		{"buybook.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png"},
		{"goodreads.logo.image","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png"},
		{"shoveler.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png"},
		{"shoveler.seeall.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png"},
		{"followauthor.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png"},
		{"followauthor.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png"},
		{"autoshelving.down_caret","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png"},
		{"autoshelving.down_caret_xor","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png"},
		{"warning.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png"}
    };

    // Same seventeen keys for the 1072x1448 screen at 300, pointing into the large folder. Any
    // image path missing from the jar fails only when the key is looked up, not here, since these
    // are plain strings.
    CONTENTS_1072x1448_300 = new Object[][] {
		{"endactions.clear.rating.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif"},
		{"endactions.clear.rating.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif"},
		{"sharebutton.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png"},
		{"sharebutton.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png"},
		{"sharebutton.icon.disabled","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png"},
		{"authorbio.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png"},
		{"configuration.author.image.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png"},
		{"bookgrid.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png"},
		{"buybook.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png"},
		{"goodreads.logo.image","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png"},
		{"shoveler.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png"},
		{"shoveler.seeall.images.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png"},
		{"followauthor.icon.default","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png"},
		{"followauthor.icon.pressed","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png"},
		{"autoshelving.down_caret","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png"},
		{"autoshelving.down_caret_xor","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png"},
		{"warning.icon","/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png"}
    };
    }
}
