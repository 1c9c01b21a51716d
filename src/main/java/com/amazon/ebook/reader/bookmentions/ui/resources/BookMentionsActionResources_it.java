/*
 * Supplies the Italian texts for book-mention actions: labels for buying, borrowing, store,
 * sample, Goodreads and wish-list actions, the outcome messages for sample and wish-list requests,
 * and the label of the button that dismisses a response. The constructor is the only code, and it
 * fills the inherited CONTENTS_DEFAULT table that lookups by key read.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookMentionsActionResources_it extends KindleResourceBundle2
{
    public BookMentionsActionResources_it()
    {
        // Each row is a key followed by its value, so every inner array has exactly two elements.
        CONTENTS_DEFAULT = new Object[][]{

        {"buy.book.now.label",
         "Acquista subito questo libro"},
 
        {"ku.borrow.label",
         "Read for Free using Kindle Unlimited"},
 
        {"pr.borrow.label",
         "Read for Free using Prime Reading"},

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
        
        };
    }
}
