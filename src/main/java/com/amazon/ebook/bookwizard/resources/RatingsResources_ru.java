/*
 * Supplies the Russian resources for the second and final step of the book wizard, where books are
 * rated: layout sizes, borders, fonts and text for the header, the bottom panel, each rating cell
 * and the confirmation dialog. The constructor fills the inherited CONTENTS_DEFAULT table with key
 * and value pairs. Each value is built once at that point, so fonts are fetched from FontCache and
 * borders are created when the bundle is constructed.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class RatingsResources_ru extends KindleResourceBundle {

    /**
     * Runs all resource creation, including the FontCache lookups, each time the bundle is
     * instantiated. Padding and spacing values are boxed with new Integer because the table holds
     * only Objects.
     */
    public RatingsResources_ru() {

        // Each row pairs a key string with its value. Pixel sizes go through pixVal, while the
        // font point sizes of 8 and 6 are literals. Message strings use MessageFormat-style
        // placeholders: {0,number,integer} prints the rated count as a whole number. The star
        // label picks a plural form, so under Russian plural rules 1 gives "1 звезда", 3 gives "3
        // звезды" and 5 gives "5 звезд". The button borders nest a pixVal(1.1f) line border
        // outside an empty padding border. The filler dimensions have zero width and add only
        // vertical space.
        CONTENTS_DEFAULT = new Object[][] {
        // header panel
        { "RatingsScreen.header.description.dim", new Dimension(pixVal(257.28f), pixVal(45.12f)) },
        { "RatingsScreen.header.description.text.border", new EmptyBorder(pixVal(7.68f), pixVal(11.04f), 0, pixVal(11.04f)) },
        { "RatingsScreen.header.step.text", "Шаг 2 из 2" },
        // top header widget
        { "RatingsScreen.top.header.text", "Теперь оцените несколько прочитанных книг или отметьте интересные книги как «Хочу прочесть». Чтобы получать точные рекомендации, оцените не менее 10 книг." },

        //ratings bottom Panel
        { "RatingsBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(64.40f)) },
        { "RatingsBottomPanel.topPanel.dim", new Dimension(pixVal(257.28f), pixVal(23.76f)) },
        { "RatingsBottomPanel.topPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
        { "RatingsBottomPanel.books_rated.text", "Оценено книг: {0,number,integer}" },
        { "RatingsBottomPanel.books_rated.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "RatingsBottomPanel.component.padding", new Integer(pixVal(14.40f)) },        
        { "RatingsBottomPanel.showMoreBooks.text", "ПОКАЗАТЬ ЕЩЕ 3 КНИГИ" },
        { "RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
        { "RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer(pixVal(4.80f)) },
        { "RatingsBottomPanel.showMoreBooks.border", 
                        BorderFactory.createCompoundBorder(
                                BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
                                BorderFactory.createEmptyBorder(pixVal(5f), pixVal(6f), pixVal(5f), pixVal(6f))) 
        },
        
        //ratings cellRenderer
        { "RatingsCell.starRating.dim", new Dimension(pixVal(82f), pixVal(14.98f)) },
        { "RatingsCell.coverImage.vfiller.dim", new Dimension(0, pixVal(7.68f)) },
        { "RatingsCell.starRating.vfiller.dim", new Dimension(0, pixVal(10.08f)) },
        { "RatingsCell.wantToReadbutton.dim", new Dimension(pixVal(72f), pixVal(21.12f)) },
        { "RatingsCell.wantToReadbutton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)) },        
        { "RatingsCell.wantToReadbutton.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
        { "RatingsCell.wantToReadbutton.text", "ХОЧУ ПРОЧЕСТЬ" },
                        
        // next action confirmation dialog
        { "RatingsNextAction.ConfirmationDialog.title", "Вы действительно закончили?" },
        { "RatingsNextAction.ConfirmationDialog.message", "Вы оценили менее 10 книг. Оцените больше книг, чтобы получать более точные рекомендации." },
        { "RatingsNextAction.ConfirmationDialog.yes.text", "Готово" },
        { "RatingsNextAction.ConfirmationDialog.no.text", "Оценить еще" },

        { "coverImage.dim", new Dimension(pixVal(72f), pixVal(120f))},
        { "RatingsCell.coverImage.accessibility.label", "{0} автора {1}" },
        { "star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} звезд} one {{0, number,integer} звезда} few {{0, number,integer} звезды} many {{0, number,integer} звезд} other {{0, number,integer} звезд}}" }
        };
    }
}
