/*
 * Supplies the Italian text, fonts, sizes and borders for the book-rating step of the wizard as a
 * table of key-value pairs. The constructor fills the inherited CONTENTS_DEFAULT array, so every
 * border, font and boxed Integer is built again each time a bundle instance is created. Each
 * layout measurement goes through pixVal first, and the int it returns is what Dimension,
 * EmptyBorder and Integer receive.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class RatingsResources_it extends KindleResourceBundle
{
    /**
     * Takes no arguments and does nothing but assign the table, so each new instance repeats the
     * FontCache lookups and border construction.
     */
    public RatingsResources_it()
    {
        // Several strings are patterns. books_rated.text formats argument 0 as a whole number.
        // coverImage.accessibility.label joins two arguments with "di". The star label chooses its
        // wording by plural category, so 0 gives "0 stelle", 1 gives "1 stella" and 4 gives "4
        // stelle". The 10-book threshold is written literally in both the header text and the
        // confirmation message, and showMoreBooks fixes its count at 3, so changing either number
        // means editing these strings by hand. The vertical fillers have width 0, so they add
        // height only.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "RatingsScreen.header.description.dim", new Dimension(pixVal(257.28F), pixVal(45.12F))
            }, {
                "RatingsScreen.header.description.text.border", new EmptyBorder(pixVal(7.68F), pixVal(11.04F), 0, pixVal(11.04F))
            }, {
                "RatingsScreen.header.step.text", "Fase 2 di 2"
            }, {
                "RatingsScreen.top.header.text", "Ora valuta alcuni libri che hai letto oppure contrassegna quelli che ti interessano come \"Voglio leggere\". Valuta almeno 10 libri per ottenere consigli migliori."
            }, {
                "RatingsBottomPanel.dim", new Dimension(pixVal(257.28F), pixVal(64.4F))
            }, {
                "RatingsBottomPanel.topPanel.dim", new Dimension(pixVal(257.28F), pixVal(23.76F))
            }, {
                "RatingsBottomPanel.topPanel.border", new EmptyBorder(0, pixVal(11.04F), 0, pixVal(11.04F))
            }, {
                "RatingsBottomPanel.books_rated.text", "Libri valutati: {0, number, integer}"
            }, {
                "RatingsBottomPanel.books_rated.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "RatingsBottomPanel.component.padding", new Integer(pixVal(14.4F))
            }, {
                "RatingsBottomPanel.showMoreBooks.text", "VISUALIZZA ALTRI 3 LIBRI"
            }, {
                "RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer(pixVal(4.8F))
            }, {
                "RatingsBottomPanel.showMoreBooks.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1F)), BorderFactory.createEmptyBorder(pixVal(5F), pixVal(6F), pixVal(5F), pixVal(6F)))
            }, {
                "RatingsCell.starRating.dim", new Dimension(pixVal(82F), pixVal(14.98F))
            }, {
                "RatingsCell.coverImage.vfiller.dim", new Dimension(0, pixVal(7.68F))
            }, {
                "RatingsCell.starRating.vfiller.dim", new Dimension(0, pixVal(10.08F))
            }, {
                "RatingsCell.wantToReadbutton.dim", new Dimension(pixVal(72F), pixVal(21.12F))
            }, {
                "RatingsCell.wantToReadbutton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1F))
            }, {
                "RatingsCell.wantToReadbutton.label.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "RatingsCell.wantToReadbutton.text", "VOGLIO LEGGERE"
            }, {
                "RatingsNextAction.ConfirmationDialog.title", "Hai finito di esplorare?"
            }, {
                "RatingsNextAction.ConfirmationDialog.message", "Hai valutato meno di 10 libri. Valuta più libri per ottenere consigli migliori."
            }, {
                "RatingsNextAction.ConfirmationDialog.yes.text", "Ho finito"
            }, {
                "RatingsNextAction.ConfirmationDialog.no.text", "Valuta altro"
            }, {
                "coverImage.dim", new Dimension(pixVal(72F), pixVal(120F))
            }, {
                "RatingsCell.coverImage.accessibility.label", "{0} di {1}"
            }, {
                "star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} stelle} one {{0, number,integer} stella} other {{0, number,integer} stelle}}"
            }
        });
    }
}
