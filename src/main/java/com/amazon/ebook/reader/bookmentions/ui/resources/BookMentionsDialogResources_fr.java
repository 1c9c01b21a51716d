/*
 * Supplies French strings and layout values for the book-mentions dialog as one key/value table.
 * The table covers the action labels and messages, a priced buy label, and font, inset, size,
 * border and line-count settings for the title and description areas.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Declares no members and works only through the inherited CONTENTS_DEFAULT table.
 */
public class BookMentionsDialogResources_fr extends KindleResourceBundle2
{

    /**
     * Fonts, insets, dimensions and the border are built here when the table is created, so
     * FontCache and pixVal are called once per bundle instance rather than on each lookup.
     */
    public BookMentionsDialogResources_fr()
    {

        // Two entries are patterns: buy.book.with.price.label has one placeholder, {0}, and
        // ratings.format has {0} and {1}. The portrait and landscape description panels share a
        // width of pixVal(216.54F). They differ in height, 72.9 against 62.9 before pixVal, and in
        // max lines, 8 against 6. The empty border's sides are top 1.43, left 10.31, bottom 0 and
        // right 11.03, while the title insets pad only the top and bottom, each by 1.02.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "buy.book.now.label", "Acheter ce livre maintenant"
            }, {
                "buy.book.with.price.label", "Acheter pour {0}"
            }, {
                "ku.borrow.label", "Lire gratuitement avec l\u02BCAbonnement Kindle"
            }, {
                "pr.borrow.label", "Lire gratuitement avec Prime Reading"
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
            }, {
                "BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("Dialog", 1, 7)
            }, {
                "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0)
            }, {
                "BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)
            }, {
                "ratings.format", "{0} ({1})"
            }, {
                "description.panel.preferredSize.portrait", new Dimension(pixVal(216.54F), pixVal(72.9F))
            }, {
                "description.panel.preferredSize.landscape", new Dimension(pixVal(216.54F), pixVal(62.9F))
            }, {
                "description.panel.border", BorderFactory.createEmptyBorder(pixVal(1.43F), pixVal(10.31F), pixVal(0.0F), pixVal(11.03F))
            }, {
                "description.text.font", FontCache.getInstance().getFont("AmazonEmber-Regular", 0, 7)
            }, {
                "description.panel.maxlines.portrait", new Integer(8)
            }, {
                "description.panel.maxlines.landscape", new Integer(6)
            }
        };
    }
}
