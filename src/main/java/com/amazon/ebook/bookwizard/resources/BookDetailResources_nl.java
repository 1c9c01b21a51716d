/*
 * Supplies the Dutch strings, fonts, borders and GridBag placements for a book detail view. The
 * view has a title, an author line, a rating line with a star widget, a want-to-read button, and a
 * description that can report loading, failure or absence. The constructor assigns these as one
 * key/value table to the inherited CONTENTS_DEFAULT. The values include a ready MessageFormat,
 * built with the default locale at that moment, and constraints from
 * KindleSwingUtilities.createGridBagConstraints.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;

/**
 * bookDetails.average.rating.star.label prints its first argument and then a choice on the second.
 * Below 1, including 0 and negatives, the choice yields a single space; from 1 up it yields the
 * number with two decimals. So 3.857 gives '3.86', and 0.5 gives only the space.
 * bookDetails.author.text.format turns an author name X into 'van X'.
 */
public class BookDetailResources_nl extends KindleResourceBundle
{
    /**
     * The wantToRead border is a compound border: a black line of pixVal(1.1f) lies outermost,
     * with pixVal(7.2f) of padding inside it above and below and pixVal(12.0f) at each side.
     */
    public BookDetailResources_nl()
    {
        // Taken in the argument order of the GridBagConstraints constructor, the image sits at
        // column 0 and spans six rows, so it stands beside rows 0 to 5. Every other part sits in
        // column 2: the title in row 0, the author in row 1, the average rating in row 3, the
        // rating panel in row 4 and the button in row 5. Title and author use gridwidth 0, which
        // is GridBagConstraints.REMAINDER, and only they have weightx 1.0, so they take the spare
        // width. None has weighty, so rows keep their preferred heights.
        CONTENTS_DEFAULT = (new Object[][] {
            { "ActivityUtil.rating.stars.dnt", "\u2605\u2605\u2605\u2605\u2605\u2606\u2606\u2606\u2606\u2606" },
            { "bookDetails.panel.size", new Dimension(pixVal(255), pixVal(306)) },
            { "bookDetails.panel.border", BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(8.04f), pixVal(0.0f), pixVal(4.8f)) },
            { "bookDetails.scrollBar.size", new Dimension(pixVal(20), pixVal(278)) },
            { "bookDetails.starRatingWidget.size", new Dimension(pixVal(76.8f), pixVal(15.6f)) },
            { "bookDetailsHeader.title.text", "Boekgegevens" },
            { "BookWidget.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "bookDetails.title.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(4.8f)) },
            { "bookDetails.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "bookDetails.author.text.format", new MessageFormat("van {0}") },
            { "bookDetails.author.label.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(4.8f)) },
            { "BookWidget.average.rating.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "bookDetails.average.rating.label", "Goodreads:" },
            { "bookDetails.average.rating.star.label", "{0} {1,choice,0# |1#{1,number,0.00}}" },

            { "bookDetails.wantToRead.label", "WIL IK LEZEN" },
            { "bookDetails.ku.wantToRead.label", "BOEK SELECTEREN" },
            { "bookDetails.wantToRead.minimum.width", new Integer(pixVal(72.00f)) }, 
            { "bookDetail.scrollBar.incrementUnit", new Integer(2000) },

            { "bookDetail.panel.size", new Dimension(pixVal(288.00f), pixVal(120.00f)) },
            { "bookDetail.description.message.loading", "Beschrijving laden..." },
            { "bookDetail.description.message.unableToLoad", "Kan beschrijving niet laden..." },
            { "bookDetail.description.message.empty", "Er is geen beschrijving voor dit boek." },
            { "bookDetails.description.border", BorderFactory.createEmptyBorder(pixVal(11.52f), pixVal(0.0f), pixVal(0.0f), pixVal(11.52f)) },
            { "bookDetails.wantToRead.border", BorderFactory.createCompoundBorder( BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)), BorderFactory.createEmptyBorder(pixVal(7.2f), pixVal(12.0f), pixVal(7.2f), pixVal(12.0f))) }, 
            { "BookWidget.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "bookDetails.goodReads.accessibility.label", "Beoordeling: {0}" },
            { "BookWidget.image.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 6,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                new Insets(0,0,pixVal(4.08f), 0),
                0, 0)
            },
            { "BookWidget.title.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 0, 1,
                1.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(0,pixVal(9.6f),0,pixVal(11.04f)),
                0, 0)
            },
            { "BookWidget.author.label.constraints", KindleSwingUtilities.createGridBagConstraints(2, 1,  0,  1,
                1.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(pixVal(0.96f),pixVal(9.6f),0,0),
                0, 0)
            },
            { "BookWidget.wantToReadButton.constraints", KindleSwingUtilities.createGridBagConstraints(2, 5, 1,  1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                new Insets(pixVal(10.08f),pixVal(9.6f),0,0),
                0, 0)
            },
            { "BookWidget.wantToReadButton.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "BookWidget.wantToReadButton.height", new Integer(pixVal(24.48f)) },
            { "BookWidget.wantToReadButton.padding.side", new Integer(pixVal(26.16f)) },
            { "BookWidget.average.rating.constraints", KindleSwingUtilities.createGridBagConstraints(2, 3,  1,  1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(pixVal(6.72f),pixVal(9.6f),0,0),
                0, 0)
            },
            { "BookWidget.rating.panel.constraints", KindleSwingUtilities.createGridBagConstraints(2, 4,  1,  1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                new Insets(pixVal(14.4f),pixVal(9.6f),0,0),
                0, 0)
            },
        });
    }
}
