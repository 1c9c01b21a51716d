/*
 * Supplies the Dutch text, fonts, sizes and borders for the ratings step of the book wizard as one
 * key-to-value table built in the constructor. Every size is a figure multiplied by 16 and passed
 * through the inherited pixVal, while fonts come from the shared FontCache, so each value is
 * created when the bundle is constructed. Message strings carry placeholders such as {0} that are
 * filled at display time, and the finished table is stored in the inherited CONTENTS_DEFAULT
 * field.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * A dutch localized resource bundle for all elements of the ratings screen.
 */
public class RatingsResources_nl extends KindleResourceBundle
{
    /**
     * Construct a new instance.
     */
    public RatingsResources_nl()
    {
        // Each row is a key followed by a value typed as Object, which may be a String, Dimension,
        // Border, Font or Integer, so each key implies its own type. Measurements use x * (16f /
        // 1f): for the header, 16.08 * 16 = 257.28 and 2.82 * 16 = 45.12 go to pixVal, whose
        // result must fit the int Dimension constructor. The show-more border wraps a 0.06875 * 16
        // = 1.1 black line around padding of 5 and 6 (0.3125 and 0.375 times 16). The star label
        // chooses ster for one and sterren for zero and other counts.
        final Object[][] RES_CONTENTS =
        {
            {"RatingsScreen.header.description.dim", new Dimension(pixVal(16.08f * (16f / 1f)), pixVal(2.82f * (16f/1f)))},
            {"RatingsScreen.header.description.text.border", new EmptyBorder(pixVal(0.48f * (16f / 1f)), pixVal(0.69f * (16f / 1f)), 0, pixVal(0.69f * (16f / 1f)))},

            {"RatingsScreen.header.step.text", "Stap 2 van 2"},
            {"RatingsScreen.top.header.text", "Beoordeel nu enkele boeken die je hebt gelezen, of markeer boeken waarin je ge\u00efnteresseerd bent als \u2018Wil ik lezen\u2019. Beoordeel minimaal tien boeken om de beste aanbevelingen te krijgen."},
            {"RatingsBottomPanel.dim", new Dimension(pixVal(16.08f * (16f / 1f)), pixVal(4.025f * (16f / 1f)))},
            {"RatingsBottomPanel.topPanel.dim", new Dimension(pixVal(16.08f * (16f / 1f)), pixVal(1.485f * (16f / 1f)))},
            {"RatingsBottomPanel.topPanel.border", new EmptyBorder(0, pixVal(0.69f * (16f / 1f)), 0, pixVal(0.690f * (16f / 1f)))},
            {"RatingsBottomPanel.books_rated.text", "Beoordeelde boeken: {0, number, integer}"},
            {"RatingsBottomPanel.books_rated.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"RatingsBottomPanel.component.padding", new Integer(pixVal(0.90f * (16f / 1f)))},
            {"RatingsBottomPanel.showMoreBooks.text", "NOG DRIE BOEKEN WEERGEVEN"},
            {"RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer(pixVal(0.30f * (16f / 1f)))},
            {"RatingsBottomPanel.showMoreBooks.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(0.06875f * (16f / 1f))), BorderFactory.createEmptyBorder(pixVal(0.3125f * (16f / 1f)), pixVal(0.375f * (16f / 1f)), pixVal(0.3125f * (16f / 1f)), pixVal(0.375f * (16f / 1f))))},

            /* RATINGS CELL */
            {"RatingsCell.starRating.dim", new Dimension(pixVal(5.125f * (16f / 1f)), pixVal(0.93625f * (16f / 1f)))},
            {"RatingsCell.coverImage.vfiller.dim", new Dimension(0, pixVal(0.48f * (16f / 1f)))},
            {"RatingsCell.starRating.vfiller.dim", new Dimension(0, pixVal(0.63f * (16f / 1f)))},
            {"RatingsCell.wantToReadbutton.dim", new Dimension(pixVal(4.5f * (16f / 1f)), pixVal(1.32f * (16f / 1f)))},
            {"RatingsCell.wantToReadbutton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(0.06875f * (16f / 1f)))},
            {"RatingsCell.wantToReadbutton.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"RatingsCell.wantToReadbutton.text", "WIL IK LEZEN"},

            {"RatingsNextAction.ConfirmationDialog.title", "Klaar met verkennen?"},
            {"RatingsNextAction.ConfirmationDialog.message", "Je hebt minder dan 10 boeken beoordeeld. Beoordeel meer boeken voor betere aanbevelingen."},
            {"RatingsNextAction.ConfirmationDialog.yes.text", "Ik ben klaar"},
            {"RatingsNextAction.ConfirmationDialog.no.text", "Meer beoordelen"},

            {"coverImage.dim", new Dimension(pixVal(4.5f * (16f / 1f)), pixVal(7.5f * (16f / 1f)))},

            /* ACCESSIBILITY LABELS */
            {"RatingsCell.coverImage.accessibility.label", "{0} van {1}"},
            {"star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} sterren} one {{0, number,integer} ster} other {{0, number,integer} sterren}}"}
        };

        // Storing the table in the inherited CONTENTS_DEFAULT field is the only way these rows
        // leave the constructor; without this assignment none of them would be reachable from the
        // instance.
        CONTENTS_DEFAULT = RES_CONTENTS;
    }
}
