/*
 * Supplies the Dutch text for book-mention actions. It holds button labels for buying, borrowing,
 * sampling, store views and wishlist changes, plus the success and failure messages shown after an
 * action, each under a fixed key that other code looks up.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookMentionsActionResources_nl extends KindleResourceBundle2
{
    public BookMentionsActionResources_nl() 
    {
        // Every value here is a String except the close-button label, which is a one-element
        // String array, so code reading that key must handle an array.
        CONTENTS_DEFAULT = new Object[][] {
            {"buy.book.now.label", "Dit boek nu kopen"},
            {"ku.borrow.label", "Read for Free using Kindle Unlimited"},
            {"pr.borrow.label", "Read for Free using Prime Reading"},
            {"view.in.store.label", "Bekijken in Store"},
            {"try.sample.label", "Lees een fragment"},
            {"view.on.goodreads.label", "Bekijken op Goodreads"},
            {"add.to.goodreads.label", "Aan Goodreads-plank toevoegen"},
            {"add.to.wishlist.label", "Aan verlanglijst toevoegen"},
            {"remove.from.wishlist.label", "Van verlanglijst verwijderen"},
            {"unsupported.asin.label", "Geen acties beschikbaar"},
            {"try.sample.success.message", "Er is een fragment naar je telefoon verzonden."},
            {"try.sample.failed.message", "Het fragment kan niet worden gedownload vanwege een interne fout."},
            {"add.to.wishlist.success.message", "Het item is toegevoegd aan je verlanglijst."},
            {"add.to.wishlist.failed.message", "Het item kan niet aan worden toegevoegd aan je verlanglijst."},
            {"remove.from.wishlist.success.message", "Het item is verwijderd van je verlanglijst."},
            {"remove.from.wishlist.failed.message", "Het item kan niet aan worden verwijderd van je verlanglijst."},
            {"action.response.button.label", new String[] { "SLUITEN" }},
        };
    }
}
