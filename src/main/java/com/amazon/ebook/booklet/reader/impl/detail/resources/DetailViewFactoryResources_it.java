/*
 * Supplies the Italian text and layout values for the book detail view: menu and button labels,
 * message templates with a {0} placeholder, and a few sizing objects for the scaled title area,
 * item border and cover icon. The constructor fills the inherited CONTENTS_DEFAULT table once per
 * instance. Each row pairs a key with its value, and callers fetch entries by key through the
 * KindleResourceBundle2 base class.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Values in this bundle are not all strings. Most keys map to Italian text, but the
 * BookDetailViewFactory.scaled keys map to a Font, Insets, an Integer, an EmptyBorder and a
 * Dimension. Code reading them must cast each value to the type its key holds.
 */
public class DetailViewFactoryResources_it extends KindleResourceBundle2
{
    /**
     * The whole table, including the Font from FontCache and the pixVal-scaled geometry, is
     * rebuilt every time this constructor runs. The pixel sizes come from the inherited pixVal at
     * that moment rather than being fixed numbers.
     */
    public DetailViewFactoryResources_it()
    {
        // Each inner array holds exactly two elements, the key first and the value second.
        // Template values such as "Scritto da {0}" or "{0}.pdf" keep the {0} marker so the caller
        // can put in the author or title; a title of Roma gives "Roma.pdf". The "narrator.label"
        // text ends with a space so the name placed after it stays separated. Several keys share
        // the same text, for example three description keys all read "Descrizione libro", and each
        // key can still be changed on its own. For the geometry, Insets and EmptyBorder take top,
        // left, bottom, right, so only the top and bottom receive pixVal results and the sides
        // stay 0. The icon Dimension is 28.32 by 42.48 before scaling, a width to height ratio of
        // 2 to 3, since 28.32 × 1.5 = 42.48. The title area allows 3 lines.
        CONTENTS_DEFAULT = (new Object[][] { {
            "add.to.freetime.library.label", "Aggiungi alla libreria {0}"
        }, {
            "addto.collection.label", "Aggiungi alla raccolta"
        }, {
            "remove.from.collection.label", "Rimuovi dalla raccolta"
        }, {
            "notesandmarks.label", "Visualizza note e riferimenti"
        }, {
            "goto.label", "Vai a"
        }, {
            "description.label", "Descrizione libro"
        }, {
            "remove.label.dfl", "Rimuovi download"
        }, {
            "remove.label", "Rimuovi dal dispositivo"
        }, {
            "view.on.goodreads.label", "Visualizza su Goodreads"
        }, {
            "add.to.goodreads.label", "Aggiungi allo scaffale Goodreads"
        }, {
            "share.dialog.label", "Condividi"
        }, {
            "archive.addtohome.label", "Scarica"
        }, {
            "archive.itemdescription.label", "Descrizione elemento"
        }, {
            "archive.bookdescription.label", "Descrizione libro"
        }, {
            "view.in.store.label", "Visualizza nel negozio"
        }, {
            "content.state.unread.label", "Segna come Non letto"
        }, {
            "content.state.read.label", "Segna come Letto"
        }, {
            "ally.content.state.read.label", "Segna come Letto"
        }, {
            "ally.content.state.unread.label", "Segna come Non letto"
        }, {
            "search.book.label", "Cerca in questo libro"
        }, {
            "lookup.book.label", "Cerca nel dizionario"
        }, {
            "share.book.label", "Fai sapere che hai terminato questo libro"
        }, {
            "remove.book.label", "Rimuovi download"
        }, {
            "delete.book.label", "Elimina questo libro"
        }, {
            "buy.ebook.label", "Acquista subito questo libro"
        }, {
            "delete.sample.label", "Elimina questo estratto"
        }, {
            "search.sample.label", "Cerca in questo estratto"
        }, {
            "remove.sample.label", "Rimuovi questo estratto"
        }, {
            "try.sample.label", "Prova un estratto"
        }, {
            "search.document.label", "Cerca in questo documento"
        }, {
            "delete.document.label", "Elimina questo documento"
        }, {
            "search.receipt.label", "Cerca questa ricevuta"
        }, {
            "delete.receipt.label", "Elimina questa ricevuta"
        }, {
            "search.notice.label", "Cerca questo avviso"
        }, {
            "delete.notice.label", "Elimina questo avviso"
        }, {
            "series.grouping.feedback", "Invia feedback sulla serie"
        }, {
            "search.letter.label", "Cerca questa lettera"
        }, {
            "delete.letter.label", "Elimina questa lettera"
        }, {
            "return.kindleunlimited.label", "Restituisci a Kindle Unlimited"
        }, {
            "return.primereading.label", "Restituisci a Prime Reading"
        }, {
            "return.publiclibrary.label", "Restituisci a Biblioteca pubblica"
        }, {
            "return.koll.label", "Restituisci questo libro"
        }, {
            "ebook.buy.label", "Acquista subito questo libro"
        }, {
            "audiobook.buy.label", "Acquista ora questo audiolibro"
        }, {
            "ebook.description.label", "Descrizione libro"
        }, {
            "audiobook.description.label", "Descrizione audiolibro"
        }, {
            "add.to.wishlist.label", "Aggiungi alla lista"
        }, {
            "remove.from.wishlist.label", "Rimuovi dalla lista"
        }, {
            "pdf.title.template", "{0}.pdf"
        }, {
            "pdf.embeddedtitle.template", "Titolo: {0}"
        }, {
            "pronunciation.label.ja", "Modifica Kana"
        }, {
            "pronunciation.label.zh", "Modifica pronuncia"
        }, {
            "BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("dialog", 1, 7)
        }, {
            "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0)
        }, {
            "BookDetailViewFactory.scaled.areas.title.lines", new Integer(3)
        }, {
            "BookDetailViewFactory.scaled.DetailItemView.border", new EmptyBorder(pixVal(6.79F), 0, pixVal(2.88F), 0)
        }, {
            "BookDetailViewFactory.scaled.icon.dim", new Dimension(pixVal(28.32F), pixVal(42.48F))
        }, {
            "play.audible.book", "Riproduci Audible"
        }, {
            "download.audible.book", "Scarica Audible"
        }, {
            "cancel.download.audible.book", "Annulla download Audible"
        }, {
            "author.format", "Scritto da {0}"
        }, {
            "narrator.label", "Narrato da "
        }, {
            "narrator.unknown", "Sconosciuto"
        }, {
            "narrator.format", "{0}"
        }, {
            "length.template", "{0}"
        }, {
            "length.unknown", "Sconosciuta"
        }, {
            "deletefromlibrary.remove.button.text.book", "Elimina in modo permanente"
        }, {
            "deletefromlibrary.remove.button.text.sample", "Rimuovi dalla libreria"
        }, {
            "progressivedownload.canceldownload.button.text.book", "Annulla il download"
        }
        });
    }
}
