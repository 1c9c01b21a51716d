/*
 * Supplies French display strings for the book-mentions actions as a key/value table that the
 * inherited bundle class reads. It holds button labels for buying, borrowing, the store, samples,
 * Goodreads and the wish list, plus success and failure messages for sample and wish-list
 * requests.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Declares no members of its own, so every lookup goes through the inherited CONTENTS_DEFAULT
 * table that the constructor fills.
 */
public class BookMentionsActionResources_fr extends KindleResourceBundle2
{

    public BookMentionsActionResources_fr()
    {

        // Each inner array is one pair, with the lookup key first and its value second. Most
        // values are plain strings, but action.response.button.label holds a String array with a
        // single entry, so code reading that key gets an array rather than a string.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "buy.book.now.label", "Acheter ce livre maintenant"
            }, {
                "ku.borrow.label", "Read for Free using Kindle Unlimited"
            }, {
                "pr.borrow.label", "Read for Free using Prime Reading"
            }, {
                "view.in.store.label", "Boutique"
            }, {
                "try.sample.label", "Lire un extrait"
            }, {
                "view.on.goodreads.label", "Afficher sur Goodreads"
            }, {
                "add.to.goodreads.label", "Ajouter \u00E0 l\u02BC\u00E9tag\u00E8re Goodreads"
            }, {
                "add.to.wishlist.label", "Ajouter \u00E0 la liste d\u02BCenvies"
            }, {
                "remove.from.wishlist.label", "Supprimer de la liste d\u02BCenvies"
            }, {
                "unsupported.asin.label", "Aucune action disponible"
            }, {
                "try.sample.success.message", "Un extrait a \u00E9t\u00E9 envoy\u00E9 sur votre appareil."
            }, {
                "try.sample.failed.message", "Impossible de t\u00E9l\u00E9charger l \u02BCextrait en raison d\u02BCune erreur interne."
            }, {
                "add.to.wishlist.success.message", "Cet \u00E9l\u00E9ment a \u00E9t\u00E9 ajout\u00E9 \u00E0 votre liste d\u02BCenvies."
            }, {
                "add.to.wishlist.failed.message", "Cet \u00E9l\u00E9ment n\u02BCa pas pu \u00EAtre ajout\u00E9 \u00E0 votre liste d\u02BCenvies."
            }, {
                "remove.from.wishlist.success.message", "Cet \u00E9l\u00E9ment a \u00E9t\u00E9 supprim\u00E9 de votre liste d\u02BCenvies."
            }, {
                "remove.from.wishlist.failed.message", "Cet \u00E9l\u00E9ment n\u02BCa pas pu \u00EAtre supprim\u00E9 de votre liste d\u02BCenvies."
            }, {
                "action.response.button.label", new String[] {
                    "FERMER"
                }
            }
        };
    }
}
