/*
 * Supplies Italian values for a book detail view. These cover panel and scroll-bar sizes, the
 * fonts and borders for the title, author and description, the "VOGLIO LEGGERE" and "SELEZIONA
 * LIBRO" button labels and their sizing, and the loading, failure and empty messages for the
 * description. It also holds the rating texts and the constraints that place the cover image,
 * title, author, rating, rating panel and button. Most sizes pass through the inherited pixVal.
 * The constraints are built by KindleSwingUtilities.createGridBagConstraints from Insets that also
 * pass through pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;

/**
 * Adds no members; all content is the inherited CONTENTS_DEFAULT table set in the constructor.
 */
public class BookDetailResources_it extends KindleResourceBundle
{

    /**
     * Builds each value once, at construction, including the MessageFormat used for the author
     * line.
     */
    public BookDetailResources_it()
    {
        // ActivityUtil.rating.stars.dnt holds five filled stars followed by five hollow ones.
        // bookDetails.author.text.format is a ready MessageFormat rather than a pattern string, so
        // an author named Rossi formats as "di Rossi". In bookDetails.average.rating.star.label,
        // choice rules make a second argument below 1 print a blank and 1 or more print two
        // decimals, so 4.237 shows as "4.24". The title, author, rating, rating panel and button
        // constraints share a left inset of pixVal(9.6F). The wantToRead border wraps padding of
        // 7.2 above and below and 12 at the sides in a black line.
        // bookDetail.scrollBar.incrementUnit is a raw 2000 that does not go through pixVal.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "ActivityUtil.rating.stars.dnt", "\u2605\u2605\u2605\u2605\u2605\u2606\u2606\u2606\u2606\u2606"
            }, {
                "bookDetails.panel.size", new Dimension(pixVal(255F), pixVal(306F))
            }, {
                "bookDetails.panel.border", BorderFactory.createEmptyBorder(pixVal(7.68F), pixVal(8.04F), pixVal(0.0F), pixVal(4.8F))
            }, {
                "bookDetails.scrollBar.size", new Dimension(pixVal(20F), pixVal(278F))
            }, {
                "bookDetails.starRatingWidget.size", new Dimension(pixVal(76.8F), pixVal(15.6F))
            }, {
                "bookDetailsHeader.title.text", "Dettagli libro"
            }, {
                "BookWidget.title.font", FontCache.getInstance().getFont("dialog", 1, 9)
            }, {
                "bookDetails.title.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(4.8F))
            }, {
                "bookDetails.author.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "bookDetails.author.text.format", new MessageFormat("di {0}")
            }, {
                "bookDetails.author.label.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(4.8F))
            }, {
                "BookWidget.average.rating.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "bookDetails.average.rating.label", "Goodreads:"
            }, {
                "bookDetails.average.rating.star.label", "{0} {1,choice,0# |1#{1,number,0.00}}"
            }, {
                "bookDetails.wantToRead.label", "VOGLIO LEGGERE"
            }, {
                "bookDetails.ku.wantToRead.label", "SELEZIONA LIBRO"
            }, {
                "bookDetails.wantToRead.minimum.width", Integer.valueOf(pixVal(72F))
            }, {
                "bookDetail.scrollBar.incrementUnit", Integer.valueOf(2000)
            }, {
                "bookDetail.panel.size", new Dimension(pixVal(288F), pixVal(120F))
            }, {
                "bookDetail.description.message.loading", "Caricamento descrizione..."
            }, {
                "bookDetail.description.message.unableToLoad", "Impossibile caricare la descrizione..."
            }, {
                "bookDetail.description.message.empty", "Per questo libro non \u00e8 presente alcuna descrizione."
            }, {
                "bookDetails.description.border", BorderFactory.createEmptyBorder(pixVal(11.52F), pixVal(0.0F), pixVal(0.0F), pixVal(11.52F))
            }, {
                "bookDetails.wantToRead.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1F)), BorderFactory.createEmptyBorder(pixVal(7.2F), pixVal(12F), pixVal(7.2F), pixVal(12F)))
            }, {
                "BookWidget.description.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "bookDetails.goodReads.accessibility.label", "Valutazione:{0}"
            }, {
                "BookWidget.image.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 6, 0.0D, 0.0D, 18, 0, new Insets(0, 0, pixVal(4.08F), 0), 0, 0)
            }, {
                "BookWidget.title.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 0, 1, 1.0D, 0.0D, 18, 2, new Insets(0, pixVal(9.6F), 0, pixVal(11.04F)), 0, 0)
            }, {
                "BookWidget.author.label.constraints", KindleSwingUtilities.createGridBagConstraints(2, 1, 0, 1, 1.0D, 0.0D, 18, 2, new Insets(pixVal(0.96F), pixVal(9.6F), 0, 0), 0, 0)
            }, {
                "BookWidget.wantToReadButton.constraints", KindleSwingUtilities.createGridBagConstraints(2, 5, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(pixVal(10.08F), pixVal(9.6F), 0, 0), 0, 0)
            }, {
                "BookWidget.wantToReadButton.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "BookWidget.wantToReadButton.height", Integer.valueOf(pixVal(24.48F))
            }, {
                "BookWidget.wantToReadButton.padding.side", Integer.valueOf(pixVal(26.16F))
            }, {
                "BookWidget.average.rating.constraints", KindleSwingUtilities.createGridBagConstraints(2, 3, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(pixVal(6.72F), pixVal(9.6F), 0, 0), 0, 0)
            }, {
                "BookWidget.rating.panel.constraints", KindleSwingUtilities.createGridBagConstraints(2, 4, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(pixVal(14.4F), pixVal(9.6F), 0, 0), 0, 0)
            }
        });
    }
}
