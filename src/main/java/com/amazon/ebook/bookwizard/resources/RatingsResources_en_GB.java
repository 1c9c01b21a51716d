/*
 * Holds the British English text, fonts, sizes and borders for the book-rating step: its header,
 * the bottom panel with the rated count and show-more button, each book cell, and the dialog that
 * warns about rating too few books. The constructor fills CONTENTS_DEFAULT with key/value pairs.
 * Each non-zero length runs through pixVal, and each font comes from the shared FontCache
 * instance.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class RatingsResources_en_GB extends KindleResourceBundle
{
    /**
     * Each instance builds its own Dimension and border objects, because the table is created in
     * the constructor and the class has no static fields.
     */
    public RatingsResources_en_GB()
    {
        // Strings use U+02BC for apostrophes and U+201C/U+201D around "Want to Read". The
        // rated-count pattern formats argument 0 as an integer, so 12 gives "Books Rated: 12". The
        // cover label puts argument 0 before "by" and argument 1 after it. The star label picks a
        // plural form: 0 gives "0 star" through the =0 case, 1 gives "1 star" and 4 gives "4
        // stars". The show-more border puts a scaled black line outside and padding from
        // pixVal(5.0f) and pixVal(6.0f) inside.
        CONTENTS_DEFAULT = new Object[][] {
            {"RatingsScreen.header.description.dim", new Dimension(pixVal(257.28f), pixVal(45.12f))},
            {"RatingsScreen.header.description.text.border", new EmptyBorder(pixVal(7.68f), pixVal(11.04f), 0, pixVal(11.04f))},
            {"RatingsScreen.header.step.text", "Step 2 of 2"},
            {"RatingsScreen.top.header.text", "Now, rate some books you\u02bcve read or mark books you\u02bcre interested in as \u201CWant to Read\u201D. Rate at least 10 books to get the best recommendations."},
            {"RatingsBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(64.4f))},
            {"RatingsBottomPanel.topPanel.dim", new Dimension(pixVal(257.28f), pixVal(23.76f))},
            {"RatingsBottomPanel.topPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
            {"RatingsBottomPanel.books_rated.text", "Books Rated: {0, number, integer}"},
            {"RatingsBottomPanel.books_rated.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"RatingsBottomPanel.component.padding", new Integer( pixVal(14.40f))},
            {"RatingsBottomPanel.showMoreBooks.text", "SHOW 3 MORE BOOKS"},
            {"RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer(pixVal(4.8f))},
            {"RatingsBottomPanel.showMoreBooks.border",
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
                            BorderFactory.createEmptyBorder(pixVal(5.0f), pixVal(6.0f), pixVal(5.0f), pixVal(6.0f)))},
            {"RatingsCell.starRating.dim", new Dimension( pixVal(82.00f),pixVal(14.98f))},
            {"RatingsCell.coverImage.vfiller.dim", new Dimension(0, pixVal(7.68f))},
            {"RatingsCell.starRating.vfiller.dim", new Dimension(0, pixVal(10.08f))},
            {"RatingsCell.wantToReadbutton.dim", new Dimension(pixVal(72.00f), pixVal(21.12f))},
            {"RatingsCell.wantToReadbutton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f))},
            {"RatingsCell.wantToReadbutton.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"RatingsCell.wantToReadbutton.text", "WANT TO READ"},
            {"RatingsNextAction.ConfirmationDialog.title", "Done exploring?"},
            {"RatingsNextAction.ConfirmationDialog.message", "You\u02bcve rated fewer than 10 books. Rate more books for better recommendations."},
            {"RatingsNextAction.ConfirmationDialog.yes.text", "I\u02bcm Done"},
            {"RatingsNextAction.ConfirmationDialog.no.text", "Rate More"},
            {"coverImage.dim", new Dimension(pixVal(72.00f), pixVal(120.00f))},
            {"RatingsCell.coverImage.accessibility.label", "{0} by {1}"},
            {"star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} star} one {{0, number,integer} star} other {{0, number,integer} stars}}" }
        };
    }
}
