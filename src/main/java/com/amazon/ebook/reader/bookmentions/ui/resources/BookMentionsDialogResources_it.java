/*
 * Holds the Italian texts and layout values for the book-mention dialog. Its action keys match the
 * action bundle's, plus a buy label with a price placeholder and a rating format. It also sets the
 * font, insets and line count of scaled title areas, and the description panel's size, border,
 * font and line limit for portrait and landscape. Every value is built once, in the constructor,
 * when the bundle is created.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Insets and the empty border take top, left, bottom and right in that order, so the description
 * border is 1.43 above, 10.31 left, nothing below and 11.03 right before pixVal conversion; style
 * 0 in the description font is Font.PLAIN.
 */
public class BookMentionsDialogResources_it extends KindleResourceBundle2
{
    /**
     * In buy.book.with.price.label, {0} marks where the price goes, and ratings.format takes two
     * values, {0} and {1}, which the caller fills in.
     */
    public BookMentionsDialogResources_it()
    {
        // Font lookups through FontCache and pixVal conversions run here, once per construction,
        // not on each key lookup.
        CONTENTS_DEFAULT = new Object[][]{

        {"buy.book.now.label",
         "Acquista subito questo libro"},

        {"buy.book.with.price.label",
         "Acquista per {0}"},
 
        {"ku.borrow.label",
         "Leggi gratis con Kindle Unlimited"},
 
        {"pr.borrow.label",
         "Leggi gratis con Prime Reading"},

        {"view.in.store.label",
         "Visualizza nel negozio"},

        {"try.sample.label",
         "Prova un estratto"},

        {"view.on.goodreads.label",
         "Visualizza su Goodreads"},
 
        {"add.to.goodreads.label",
         "Aggiungi a uno scaffale Goodreads"},
 
        {"add.to.wishlist.label",
         "Aggiungi alla Lista Desideri"},
 
        {"remove.from.wishlist.label",
         "Rimuovi dalla Lista Desideri"},
 
        {"unsupported.asin.label",
         "Nessuna azione disponibile"},

        {"try.sample.success.message",
         "L\u02bcestratto è stato inviato al tuo dispositivo."},
         
        {"try.sample.failed.message",
         "Impossibile scaricare l\u02bcestratto a causa di un errore interno."},
         
        {"add.to.wishlist.success.message",
         "Questo elemento è stato aggiunto alla tua Lista Desideri."},
         
        {"add.to.wishlist.failed.message",
         "Impossibile aggiungere questo elemento alla tua Lista Desideri."},
         
        {"remove.from.wishlist.success.message",
         "Questo elemento è stato rimosso dalla tua Lista Desideri."},
         
        {"remove.from.wishlist.failed.message",
         "Impossibile rimuovere questo elemento dalla tua Lista Desideri."},
         
        {"action.response.button.label",
         new String[] { "CHIUDI" }},
        

        /********************************************************************/
        // BookDetailViewFactory keys

        {"BookDetailViewFactory.scaled.areas.title.font",
                FontCache.getInstance().getFont("Dialog", Font.BOLD, 7) },

        {"BookDetailViewFactory.scaled.areas.title.insets",               
                new Insets(pixVal(1.02f),0, pixVal(1.02f), 0)},

        {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)},

        {"ratings.format", "{0} ({1})"},

        {"description.panel.preferredSize.portrait",
         new Dimension( pixVal( 216.54f ), pixVal( 72.9f ) )},

        {"description.panel.preferredSize.landscape",
         new Dimension( pixVal( 216.54f ), pixVal( 62.9f ) )},

        {"description.panel.border",
         BorderFactory.createEmptyBorder( pixVal( 1.43f ), pixVal( 10.31f ), pixVal( 0.0f ), pixVal( 11.03f ) )},

        {"description.text.font",
                FontCache.getInstance().getFont("AmazonEmber-Regular", 0, 7) },

        {"description.panel.maxlines.portrait", new Integer ( 8 )},

        {"description.panel.maxlines.landscape", new Integer ( 6 )}
        };
    }
}
