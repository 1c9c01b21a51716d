/*
 * Provides the Dutch strings and layout values for the book-mention detail dialog. It carries the
 * same action labels and result messages as the action bundle, and adds a buy label that takes a
 * price and a ratings format. It also sets the fonts, insets, sizes, border and line limits for
 * the title and description areas. The constructor builds all of this once, into CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class BookMentionsDialogResources_nl extends KindleResourceBundle2
{
    public BookMentionsDialogResources_nl() 
    {
        // Placeholders are positional. In buy.book.with.price.label the price fills {0}, so 4,99
        // gives "Kopen voor 4,99". The ratings format takes two values, so 4.5 and 120 give "4.5
        // (120)". The close-button label is a one-element String array, not a String. Fonts come
        // from the shared FontCache instance, and the sizes go through pixVal when the constructor
        // runs. The portrait and landscape description panels have the same width but differ in
        // height and in line limit: 8 lines against 6.
        CONTENTS_DEFAULT = new Object[][] {
            {"buy.book.now.label", "Dit boek nu kopen"},
            {"buy.book.with.price.label", "Kopen voor {0}"},
            {"ku.borrow.label", "Lees gratis met Kindle Unlimited"},
            {"pr.borrow.label", "Lees gratis met Prime Reading"},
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
        
            {"BookDetailViewFactory.scaled.areas.title.font",  FontCache.getInstance().getFont("Dialog", Font.BOLD, 7)}, // fontName, Font.Style, unscaled font size
            {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0, pixVal(1.02f), 0)}, // Top, Left, Bottom, Right
            {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)},
        
            {"ratings.format", "{0} ({1})"},
            
            {"description.panel.preferredSize.portrait", new Dimension(pixVal(216.54f), pixVal(72.9f))},
            {"description.panel.preferredSize.landscape", new Dimension(pixVal(216.54f), pixVal(62.9f))},
            {"description.panel.border", 
                BorderFactory.createEmptyBorder(pixVal(1.43f), pixVal(10.31f), pixVal(0.0f), pixVal(11.03f))}, // top, left, bottom, right - unscaled sizes
            {"description.text.font",  FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)}, // fontName, Font.Style, unscaled font size
            {"description.panel.maxlines.portrait", new Integer(8)},
            {"description.panel.maxlines.landscape", new Integer(6)},
            
        };
    }
}
