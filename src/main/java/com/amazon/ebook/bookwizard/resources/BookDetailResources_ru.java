/*
 * Builds the Russian table of resources for a book detail view. It holds panel and scroll bar
 * sizes, fonts, borders, description status messages, rating and want-to-read texts, and GridBag
 * constraints that place the cover, title, author, rating and button. The constructor fills the
 * inherited CONTENTS_DEFAULT field once. Most lengths pass through the inherited pixVal, while
 * bookDetail.scrollBar.incrementUnit is stored as the raw 2000. bookDetails.author.text.format is
 * a ready MessageFormat object, and the other patterns are plain strings.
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
 * The constraints form two columns. The cover sits at column 0, row 0 and spans six rows. The
 * title, author, average rating, rating panel and want-to-read button sit at column 2, in rows 0,
 * 1, 3, 4 and 5, and no entry here uses column 1 or row 2. Title and author have gridwidth 0, the
 * value of GridBagConstraints.RELATIVE, and weightx 1.0, so they take the spare width. Each column
 * 2 entry has a left inset of 9.6, which keeps them aligned beside the cover.
 */
public class BookDetailResources_ru extends KindleResourceBundle
{

    /**
     * Creates a new instance of BookDetailResources
     */
    public BookDetailResources_ru()
    {
        // The rating stars string holds five filled stars followed by five outlined ones, so the
        // five characters starting at offset 5 - n show n filled stars and then 5 - n outlined
        // ones. For n = 3, offset 2 gives three filled and two outlined. Under MessageFormat rules
        // the star label prints argument 0, a space, and then argument 1 with two decimals when it
        // is 1 or more, so 4.2 gives 4.20. Below 1, including 0 and negative values, the choice
        // yields a blank instead of a number.
        CONTENTS_DEFAULT = new Object[][]
        {
            // - \u2606  unicode character & entity 2606 outlined star
            // - \u2605  unicode character & entity 2605 filled in star
            { "ActivityUtil.rating.stars.dnt",                    "\u2605\u2605\u2605\u2605\u2605\u2606\u2606\u2606\u2606\u2606" },   
            { "bookDetails.panel.size",                         new Dimension(pixVal(255f), pixVal(306f)) },
            { "bookDetails.panel.border",                       BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(8.04f), pixVal(0f), pixVal(4.8f)) },
            { "bookDetails.scrollBar.size",                     new Dimension(pixVal(20f), pixVal(278f)) },
            { "bookDetails.starRatingWidget.size",              new Dimension(pixVal(76.8f), pixVal(15.6f)) },
            { "bookDetailsHeader.title.text",                   "Сведения о книге" },
            { "BookWidget.title.font",                         FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "bookDetails.title.border",                       BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(4.8f)) },
            { "bookDetails.author.font",                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "bookDetails.author.text.format",             new MessageFormat("автора {0}") },
            { "bookDetails.author.label.border",                BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(4.8f)) },
            { "BookWidget.average.rating.font",                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "bookDetails.average.rating.label",    "Goodreads:" },
            { "bookDetails.average.rating.star.label",    "{0} {1,choice,0# |1#{1,number,0.00}}" },
            { "bookDetails.wantToRead.label",    "ХОЧУ ПРОЧЕСТЬ" },
            { "bookDetails.ku.wantToRead.label",    "ВЫБРАТЬ КНИГУ" },
            { "bookDetails.wantToRead.minimum.width", new Integer(pixVal(72f)) },
            { "bookDetail.scrollBar.incrementUnit",                  new Integer(2000) },

            { "bookDetail.panel.size", new Dimension(pixVal(288f), pixVal(120f)) },
            { "bookDetail.description.message.loading", "Загрузка описания..." },
            { "bookDetail.description.message.unableToLoad", "Не удалось загрузить описание..." },
            { "bookDetail.description.message.empty", "Для этой книги нет описания." },
            { "bookDetails.description.border", BorderFactory.createEmptyBorder(pixVal(11.52f), pixVal(0f), pixVal(0f), pixVal(11.52f)) },

            { "bookDetails.wantToRead.border", BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
                    BorderFactory.createEmptyBorder(pixVal(7.2f), pixVal(12f), pixVal(7.2f), pixVal(12f)) ) },

            // BookWidget fonts
            { "BookWidget.description.font",                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "bookDetails.goodReads.accessibility.label", "Оценка: {0}" },

            // Constraints
            { "BookWidget.image.constraints",    KindleSwingUtilities.createGridBagConstraints(
                0, 0,                                               // gridx, gridy
                1, 6,                                               // gridwidth, gridheight
                0.0, 0.0,                                           // weightx, weighty
                GridBagConstraints.NORTHWEST,                       // anchor
                GridBagConstraints.NONE,                            // fill
                new Insets(0, 0, pixVal(4.08f), 0),                 // insets
                0, 0)                                               // ipadx, ipady
            },
            { "BookWidget.title.constraints",    KindleSwingUtilities.createGridBagConstraints(
                2, 0,                                               // gridx, gridy
                0, 1,                                               // gridwidth, gridheight
                1.0, 0.0,                                           // weightx, weighty
                GridBagConstraints.NORTHWEST,                       // anchor
                GridBagConstraints.HORIZONTAL,                      // fill
                new Insets(0, pixVal(9.6f), 0, pixVal(11.04f)),     // insets
                0, 0)                                               // ipadx, ipady
            },
            { "BookWidget.author.label.constraints",    KindleSwingUtilities.createGridBagConstraints(
                2, 1,                                               // gridx, gridy
                0, 1,                                               // gridwidth, gridheight
                1.0, 0.0,                                           // weightx, weighty
                GridBagConstraints.NORTHWEST,                       // anchor
                GridBagConstraints.HORIZONTAL,                      // fill
                new Insets(pixVal(0.96f), pixVal(9.6f), 0, 0),      // insets
                0, 0)                                               // ipadx, ipady
            },
            { "BookWidget.wantToReadButton.constraints",    KindleSwingUtilities.createGridBagConstraints(
                2, 5,                                               // gridx, gridy
                1, 1,                                               // gridwidth, gridheight
                0.0, 0.0,                                           // weightx, weighty
                GridBagConstraints.NORTHWEST,                       // anchor
                GridBagConstraints.NONE,                            // fill
                new Insets(pixVal(10.08f), pixVal(9.6f), 0, 0),     // insets
                0, 0)                                               // ipadx, ipady
            },
            { "BookWidget.wantToReadButton.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "BookWidget.wantToReadButton.height", new Integer(pixVal(24.48f)) },
            { "BookWidget.wantToReadButton.padding.side", new Integer(pixVal(26.16f)) },
            { "BookWidget.average.rating.constraints",    KindleSwingUtilities.createGridBagConstraints(
                2, 3,                                               // gridx, gridy
                1, 1,                                               // gridwidth, gridheight
                0.0, 0.0,                                           // weightx, weighty
                GridBagConstraints.NORTHWEST,                       // anchor
                GridBagConstraints.HORIZONTAL,                      // fill
                new Insets(pixVal(6.72f), pixVal(9.6f), 0, 0),      // insets
                0, 0)                                               // ipadx, ipady
            },
            { "BookWidget.rating.panel.constraints",    KindleSwingUtilities.createGridBagConstraints(
                2, 4,                                               // gridx, gridy
                1, 1,                                               // gridwidth, gridheight
                0.0, 0.0,                                           // weightx, weighty
                GridBagConstraints.NORTHWEST,                       // anchor
                GridBagConstraints.NONE,                          // fill
                new Insets(pixVal(14.4f), pixVal(9.6f), 0, 0),      // insets
                0, 0)                                               // ipadx, ipady
            }
        };
    }
}
