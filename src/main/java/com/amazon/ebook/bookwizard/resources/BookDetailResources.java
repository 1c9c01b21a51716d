/*
 * Defines the layout and text of the book details view: panel and scroll bar sizes, and the title,
 * author and rating fonts. It also holds the want-to-read button, the description loading, failure
 * and empty messages, and GridBag placements for the book widget. All values are built when the
 * bundle is constructed, with float sizes passed through the inherited pixVal and fonts taken from
 * FontCache.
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
 * Resource bundle for the BookDetailPopupBox constants
 */
public class BookDetailResources extends KindleResourceBundle
{
    /**
     * bookDetail.scrollBar.incrementUnit is a raw 2000 that skips pixVal, unlike the pixel sizes.
     * The stored MessageFormat and GridBagConstraints objects are mutable, and MessageFormat is
     * not synchronized. Any holder of this instance that changes one of them, or formats from
     * several threads, shares that state with every other holder.
     */
    public BookDetailResources () {
        // The rating star label chooses on its second argument: below 1 it prints one space, and
        // from 1 up it prints the number with two decimals. So ("x", 4.256) gives "x 4.26" and
        // ("x", 0) gives "x" followed by two spaces. The author format turns "Author" into "by
        // Author". The constraint entries follow the argument order of the eleven-argument
        // GridBagConstraints constructor, whose types they match. The image sits at column 0
        // spanning six rows, and the text widgets take column 2 at rows 0, 1, 3, 4 and 5. A width
        // of 0 equals GridBagConstraints.REMAINDER.
        CONTENTS_DEFAULT = new Object[][] {
            {"ActivityUtil.rating.stars.dnt", "\u2605\u2605\u2605\u2605\u2605\u2606\u2606\u2606\u2606\u2606"},
            {"bookDetails.panel.size", new Dimension(pixVal(255f), pixVal(306f))},
            {"bookDetails.panel.border", BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(8.04f), pixVal(0f), pixVal(4.8f))},
            {"bookDetails.scrollBar.size", new Dimension(pixVal(20f), pixVal(278f))},
            {"bookDetails.starRatingWidget.size", new Dimension(pixVal(76.8f), pixVal(15.6f))},

            // bookDetails header constants
            {"bookDetailsHeader.title.text", "Book Details"},

            // book title and author constants
            {"BookWidget.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"bookDetails.title.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(4.8f))},
            {"bookDetails.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"bookDetails.author.text.format", new MessageFormat("by {0}")},
            {"bookDetails.author.label.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(4.8f))},

            // average goodreads rating panel constants
            {"BookWidget.average.rating.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"bookDetails.average.rating.label", "Goodreads:"},
            {"bookDetails.average.rating.star.label", "{0} {1,choice,0# |1#{1,number,0.00}}"},

            // want to read button constants
            {"bookDetails.wantToRead.label", "WANT TO READ"},
            {"bookDetails.ku.wantToRead.label", "SELECT BOOK"},
            {"bookDetails.wantToRead.minimum.width", new Integer(pixVal(72f))},

            // book description scroller constants
            {"bookDetail.scrollBar.incrementUnit", new Integer(2000)},
            {"bookDetail.panel.size", new Dimension(pixVal(288f), pixVal(120f))},
            {"bookDetail.description.message.loading", "Loading description..."},
            {"bookDetail.description.message.unableToLoad", "Unable to load description..."},
            {"bookDetail.description.message.empty", "There is no description for this book."},

            // "Description" line constants
            {"bookDetails.description.border", BorderFactory.createEmptyBorder(pixVal(11.52f), pixVal(0f), pixVal(0f), pixVal(11.52f))},

            // want to read button constants
            {"bookDetails.wantToRead.border", BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.10f)),
                    BorderFactory.createEmptyBorder(pixVal(7.20f), pixVal(12f), pixVal(7.20f), pixVal(12f)))},

            {"BookWidget.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"bookDetails.goodReads.accessibility.label", "Rating:{0}"},


            // BookWidget constants
            {"BookWidget.image.constraints", KindleSwingUtilities.createGridBagConstraints(0,0,1,6,
                    0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(0,0,pixVal(4.08f),0),0,0)},
            {"BookWidget.title.constraints", KindleSwingUtilities.createGridBagConstraints(2,0,0,1,
                    1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(0, pixVal(9.60f), 0,pixVal(11.04f)),0,0)},
            {"BookWidget.author.label.constraints", KindleSwingUtilities.createGridBagConstraints(2,1,0,1,
                    1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(pixVal(0.96f), pixVal(9.60f), 0,0),0,0)},
            {"BookWidget.wantToReadButton.constraints", KindleSwingUtilities.createGridBagConstraints(2,5,1,1,
                    0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(pixVal(10.08f), pixVal(9.60f), 0,0),0,0)},

            {"BookWidget.wantToReadButton.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"BookWidget.wantToReadButton.height", new Integer(pixVal(24.48f))},

            {"BookWidget.wantToReadButton.padding.side", new Integer(pixVal(26.16f))},
            {"BookWidget.average.rating.constraints", KindleSwingUtilities.createGridBagConstraints(2,3,1,1,
                    0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(pixVal(6.72f), pixVal(9.60f), 0,0),0,0)},
            {"BookWidget.rating.panel.constraints", KindleSwingUtilities.createGridBagConstraints(2,4,1,1,
                    0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(pixVal(14.40f), pixVal(9.60f), 0,0),0,0)}

        };
    }
}
