/*
 * Supplies French text, fonts, borders and sizes for a book-rating screen, its bottom panel, each
 * rating cell and a confirmation dialog, as key/value pairs built once when the bundle is
 * constructed. Every size is given as a float and passed through the inherited pixVal, whose int
 * results feed the Dimension, EmptyBorder and Integer values. Message strings are patterns with
 * numbered arguments, such as the rated-book count and the title and author of a cover.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class RatingsResources_fr extends KindleResourceBundle
{
    /**
     * Everything is created eagerly here, so FontCache and the border factories are called at
     * construction, not when a key is looked up.
     */
    public RatingsResources_fr()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            {"RatingsScreen.header.description.dim", new Dimension(pixVal(257.28f), pixVal(45.120f))},
            {"RatingsScreen.header.description.text.border", new javax.swing.border.EmptyBorder(pixVal(7.680f), pixVal(11.04f), 0, pixVal(11.04f))},
            {"RatingsScreen.header.step.text", "Étape 2 sur 2"},
            {"RatingsScreen.top.header.text", "Maintenant, évaluez des livres que vous avez déjà lus, ou marquez des livres qui vous intéressent comme étant «\u00a0À lire\u00a0». Évaluez au moins 10 livres pour bénéficier des meilleures recommandations."},
            {"RatingsBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(64.400f))},
            {"RatingsBottomPanel.topPanel.dim", new Dimension(pixVal(257.28f), pixVal(23.760f))},
            {"RatingsBottomPanel.topPanel.border", new javax.swing.border.EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
            {"RatingsBottomPanel.books_rated.text", "Livres évalués\u00a0: {0, number, integer}"},
            {"RatingsBottomPanel.books_rated.text.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"RatingsBottomPanel.component.padding", new Integer(pixVal(14.400f))},
            {"RatingsBottomPanel.showMoreBooks.text", "AFFICHER 3 LIVRES DE PLUS"},
            {"RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            {"RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer(pixVal(4.800f))},
            {"RatingsBottomPanel.showMoreBooks.border", BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.100f)),
                    BorderFactory.createEmptyBorder(pixVal(5.000f), pixVal(6.000f), pixVal(5.000f), pixVal(6.000f)))},
            {"RatingsCell.starRating.dim", new Dimension(pixVal(82.000f), pixVal(14.980f))},
            {"RatingsCell.coverImage.vfiller.dim", new Dimension(0, pixVal(7.680f))},
            {"RatingsCell.starRating.vfiller.dim", new Dimension(0, pixVal(10.080f))},
            {"RatingsCell.wantToReadbutton.dim", new Dimension(pixVal(72.000f), pixVal(21.120f))},
            {"RatingsCell.wantToReadbutton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.100f))},
            {"RatingsCell.wantToReadbutton.label.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            {"RatingsCell.wantToReadbutton.text", "À LIRE"},
            {"RatingsNextAction.ConfirmationDialog.title", "Exploration terminée\u00a0?"},
            {"RatingsNextAction.ConfirmationDialog.message", "Vous avez évalué moins de 10 livres. Évaluez plus de livres pour obtenir de meilleures recommandations."},
            {"RatingsNextAction.ConfirmationDialog.yes.text", "J\u02bcai terminé"},
            {"RatingsNextAction.ConfirmationDialog.no.text", "Continuer"},
            {"coverImage.dim", new Dimension(pixVal(72.000f), pixVal(120.000f))},
            {"RatingsCell.coverImage.accessibility.label", "{0} par {1}"},
            {"star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} étoile} one {{0, number,integer} étoile} other {{0, number,integer} étoiles}}"}
        };
    }
}
