/*
 * Builds the Japanese resource table for the Book Wizard book details panel and its book widget:
 * labels, message templates, fonts from FontCache, borders, sizes and GridBag constraints. Sizes
 * and gaps are scaled through pixVal. The constructor assigns the whole table to CONTENTS_DEFAULT
 * in one step. Callers then read each value by its exact key.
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
 * This class to specify values for book details panel - Japanese locale
 */
public class BookDetailResources_ja extends KindleResourceBundle {
    /**
     * The constructor only fills the key/value table for the book details panel and its book
     * widget layout.
     */
    public BookDetailResources_ja() {
        // Keys are exact strings: bookDetail.panel.size and bookDetails.panel.size differ by one
        // letter and hold different sizes. The scroll increment of 2000 is not passed through
        // pixVal. In the rating star label, choice shows a blank for any {1} below 1 and a
        // two-decimal number from 1 up, so 3.5 gives 3.50. In the widget grid, the image fills
        // column 0 across rows 0 to 5. The right-column items sit at gridx 2 on rows 0, 1, 3, 4
        // and 5, and all use the 9.6 left inset. Title and author use gridwidth 0,
        // GridBagConstraints.REMAINDER, to span the rest of the row.
        CONTENTS_DEFAULT = new Object[][] {

        // Star rating glyphs
        { "ActivityUtil.rating.stars.dnt", "\u2605\u2605\u2605\u2605\u2605\u2606\u2606\u2606\u2606\u2606" },
        // Book details size
        { "bookDetails.panel.size", new Dimension(pixVal(255.0f), pixVal(306.0f)) },
                // Book details Panel padding
                { "bookDetails.panel.border",
                        BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(8.04f),
                                pixVal(0.0f), pixVal(4.8f)) },
                // Scroll Bar
                { "bookDetails.scrollBar.size", new Dimension(pixVal(20.0f),
                        pixVal(278.0f)) },

                // Star Rating Widget size
                { "bookDetails.starRatingWidget.size", new Dimension(pixVal(76.8f), pixVal(15.6f)) },

                // Book Detail Header
                { "bookDetailsHeader.title.text", "本の詳細" },

                // Book Title font
                { "BookWidget.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD,
                        9) },
                // Book Title Padding
                { "bookDetails.title.border",
                        BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f),
                                pixVal(4.8f)) },

                // Book Author Font
                { "bookDetails.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "bookDetails.author.text.format", new MessageFormat("{0} 著") },
                // Book Author Label Padding
                { "bookDetails.author.label.border",
                        BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f),
                                pixVal(4.8f)) },

                // Book average rating font
                { "BookWidget.average.rating.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "bookDetails.average.rating.label", "Goodreads:" },
                { "bookDetails.average.rating.star.label",
                        "{0} {1,choice,0# |1#{1,number,0.00}}" },

                // Book want to read label
                { "bookDetails.wantToRead.label", "読みたい本" },
                { "bookDetails.ku.wantToRead.label", "本を選択" },
                { "bookDetails.wantToRead.minimum.width", new Integer(pixVal(72.0f)) },

                // Book scroll bar increment units
                { "bookDetail.scrollBar.incrementUnit", new Integer(2000) },

                 // Book description
                { "bookDetail.panel.size", new Dimension(pixVal(288.0f),pixVal(120.0f)) },
                { "bookDetail.description.message.loading", "説明を読み込み中..." },
                { "bookDetail.description.message.unableToLoad", "説明を読み込みめません..." },
                { "bookDetail.description.message.empty", "この本の説明はありません。" },

                 { "bookDetails.description.border",
                 BorderFactory.createEmptyBorder(pixVal(11.52f), pixVal(0.0f), pixVal(0.0f),pixVal(11.52f)) },
                // Book want to read button
                { "bookDetails.wantToRead.border",
                        BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(
                                KindleColor.BLACK, pixVal(1.1f)), BorderFactory.createEmptyBorder(
                                pixVal(7.2f), pixVal(12.0f), pixVal(7.2f), pixVal(12.0f))) },

                // Book description font
                { "BookWidget.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

                //Goodreads labels
                { "bookDetails.goodReads.accessibility.label", "評価:{0}" },

                // Book widget layout. The format of the param is as follows: gridx, gridy, gridwidth,
                // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady
                { "BookWidget.image.constraints", KindleSwingUtilities
                        .createGridBagConstraints(0, 0, 1, 6, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE, new Insets(0, 0, pixVal(4.08f), 0), 0, 0) },

                { "BookWidget.title.constraints", KindleSwingUtilities
                        .createGridBagConstraints(2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL, new Insets(0, pixVal(9.6f), 0,
                                        pixVal(11.04f)), 0, 0) },
                { "BookWidget.author.label.constraints", KindleSwingUtilities
                        .createGridBagConstraints(2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.96f),
                                        pixVal(9.6f), 0, 0), 0, 0) },
                { "BookWidget.wantToReadButton.constraints", KindleSwingUtilities
                        .createGridBagConstraints(2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE, new Insets(pixVal(10.08f), pixVal(9.6f),
                                        0, 0), 0, 0) },
                { "BookWidget.wantToReadButton.font", FontCache.getInstance().getFont("dialog",
                        Font.PLAIN, 8) },
                { "BookWidget.wantToReadButton.height", new Integer(pixVal(24.48f)) },
                { "BookWidget.wantToReadButton.padding.side", new Integer(pixVal(26.16f)) },

                { "BookWidget.average.rating.constraints", KindleSwingUtilities
                        .createGridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL, new Insets(pixVal(6.72f),
                                        pixVal(9.6f), 0, 0), 0, 0) },
                { "BookWidget.rating.panel.constraints", KindleSwingUtilities
                        .createGridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE, new Insets(pixVal(14.4f), pixVal(9.6f),
                                        0, 0), 0, 0) } };

    }
}
