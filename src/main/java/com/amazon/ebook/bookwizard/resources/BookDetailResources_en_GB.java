/*
 * Describes the book details view: panel and scroll bar sizes, fonts, borders, rating strings and
 * the grid-bag placement of the cover image, title, author, average rating, rating panel and
 * want-to-read button. Every placement comes from KindleSwingUtilities.createGridBagConstraints
 * with a NORTHWEST anchor, and the five text-side entries share a left inset of pixVal(9.6f) so
 * they start at the same x. Apart from the constructor that fills CONTENTS_DEFAULT, the class has
 * nothing.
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
 * Resource bundle with layout and text constants for the book details view.
 */
public class BookDetailResources_en_GB extends KindleResourceBundle
{
    /**
     * The constructor is the class's only member and builds a fresh table each time, including a
     * new MessageFormat for the author line; java.text.MessageFormat is not synchronized, so
     * formatting that one instance from several threads at once needs outside locking.
     */
    public BookDetailResources_en_GB()
    {
        // The star string holds five filled then five hollow star characters. In the star rating
        // pattern the choice on {1} prints a single space below 1 and a two-decimal number from 1
        // up: {1}=0 yields {0} followed by two spaces, 4.2 yields {0} then "4.20". The scroll bar
        // increment of 2000 is a raw number not passed through pixVal. The want-to-read border
        // puts a 1.1 black line outside 7.2 vertical and 12.0 horizontal padding. Only the image
        // constraint has a height argument of 6 and a bottom inset; title and author are the
        // entries with weight 1.0.
        CONTENTS_DEFAULT = new Object[][] {
            {"ActivityUtil.rating.stars.dnt",					"\u2605\u2605\u2605\u2605\u2605\u2606\u2606\u2606\u2606\u2606"},
            {"bookDetails.panel.size",					        new Dimension(pixVal(255.0f), pixVal(306.0f))},
            {"bookDetails.panel.border",               			BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(8.04f), pixVal(0.0f), pixVal(4.8f))},
            {"bookDetails.scrollBar.size",              		new Dimension(pixVal(20f), pixVal(278.0f))},
            {"bookDetails.starRatingWidget.size",               new Dimension(pixVal(76.8f), pixVal(15.6f))},
            {"bookDetailsHeader.title.text",                    "Book Details"},
            {"BookWidget.title.font",                           FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"bookDetails.title.border",                        BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(4.8f))},
            {"bookDetails.author.font",                         FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"bookDetails.author.text.format",                  new MessageFormat("by {0}")},
            {"bookDetails.author.label.border",                 BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(4.8f))},
            {"BookWidget.average.rating.font",                  FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"bookDetails.average.rating.label",                "Goodreads:"},
            {"bookDetails.average.rating.star.label",           "{0} {1,choice,0# |1#{1,number,0.00}}"},
            {"bookDetails.wantToRead.label",                    "WANT TO READ"},
            {"bookDetails.ku.wantToRead.label",                 "SELECT BOOK"},
            {"bookDetails.wantToRead.minimum.width",            new Integer(pixVal(72.0f))},
            {"bookDetail.scrollBar.incrementUnit",              new Integer(2000)},
            {"bookDetail.panel.size",                           new Dimension(pixVal(288.0f), pixVal(120.0f))},
            {"bookDetail.description.message.loading",          "Loading description..."},
            {"bookDetail.description.message.unableToLoad",     "Unable to load description..."},
            {"bookDetail.description.message.empty",            "There is no description for this book."},
            {"bookDetails.description.border",                  BorderFactory.createEmptyBorder(pixVal(11.52f), pixVal(0.0f), pixVal(0.0f), pixVal(11.52f))},
	        {"bookDetails.wantToRead.border",                   BorderFactory.createCompoundBorder(
                                                                BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
                                                                BorderFactory.createEmptyBorder(pixVal(7.2f), pixVal(12.0f), pixVal(7.2f), pixVal(12.0f)))},
            {"BookWidget.description.font",                     FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"bookDetails.goodReads.accessibility.label",       "Rating:{0}"},
            {"BookWidget.image.constraints",     KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 6, 0.0D, 0.0D,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                     new Insets(0,0,pixVal(4.08f),0), 0,0)},

            {"BookWidget.title.constraints",     KindleSwingUtilities.createGridBagConstraints(2, 0, 0, 1, 1.0D, 0.0D,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                     new Insets(0,pixVal(9.6f),0,pixVal(11.04f)), 0, 0)},

            {"BookWidget.author.label.constraints",     KindleSwingUtilities.createGridBagConstraints(2, 1, 0, 1, 1.0D, 0.0D,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                     new Insets(pixVal(0.96f),pixVal(9.6f),0,0), 0, 0)},

            {"BookWidget.wantToReadButton.constraints",     KindleSwingUtilities.createGridBagConstraints(2, 5, 1, 1, 0.0D, 0.0D,
	                 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
	                 new Insets(pixVal(10.08f),pixVal(9.6f),0,0), 0, 0)},

            {"BookWidget.wantToReadButton.font",                      FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"BookWidget.wantToReadButton.height",                    new Integer(pixVal(24.48f))},
            {"BookWidget.wantToReadButton.padding.side",              new Integer(pixVal(26.16f))},

            {"BookWidget.average.rating.constraints",       KindleSwingUtilities.createGridBagConstraints(2, 3, 1, 1, 0.0D, 0.0D,
    	                 GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
    	                 new Insets(pixVal(6.72f),pixVal(9.6f),0,0), 0, 0)},
            {"BookWidget.rating.panel.constraints",     KindleSwingUtilities.createGridBagConstraints(2, 4, 1, 1, 0.0D, 0.0D,
	                 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
	                 new Insets(pixVal(14.4f),pixVal(9.6f),0,0), 0, 0)},

        };
    }
}
