/*
 * Supplies the French values for the book details view: the sizes of the panel, scroll bar and
 * rating widget, fonts, borders, labels and description status messages, plus the
 * GridBagConstraints that place a book's cover, title, author, average rating, rating panel and
 * reading button. The constructor builds each value once into CONTENTS_DEFAULT. The author line is
 * stored as a ready MessageFormat, while the rating and accessibility labels stay as pattern
 * strings.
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

public class BookDetailResources_fr extends KindleResourceBundle {
    public BookDetailResources_fr() {
        // The star string holds five filled star characters followed by five hollow ones. In the
        // rating pattern, a {1} below 1 selects the 0# branch, which prints a space, and a value
        // of 1 or more prints two decimals: S with 3.8 gives "S 3.80", and S with 0.5 gives S
        // followed by two spaces. The author entry is a MessageFormat object, so formatting it
        // with "X" gives "de X". The rating labels put a non-breaking space before the colon,
        // which keeps the colon from wrapping onto its own line. The scroll increment of 2000 is
        // stored without pixVal, unlike the sizes. Every BookWidget constraint except the image
        // uses a left inset of pixVal(9.6f), so those entries share one gap.
        this.CONTENTS_DEFAULT = new Object[][]{{"ActivityUtil.rating.stars.dnt", "\u2605\u2605\u2605\u2605\u2605\u2606\u2606\u2606\u2606\u2606"}, {"bookDetails.panel.size", new Dimension(this.pixVal(255.0f), this.pixVal(306.0f))}, {"bookDetails.panel.border", BorderFactory.createEmptyBorder(this.pixVal(7.68f), this.pixVal(8.04f), this.pixVal(0.0f), this.pixVal(4.8f))}, {"bookDetails.scrollBar.size", new Dimension(this.pixVal(20.0f), this.pixVal(278.0f))}, {"bookDetails.starRatingWidget.size", new Dimension(this.pixVal(76.8f), this.pixVal(15.6f))}, {"bookDetailsHeader.title.text", "Détails du livre"}, {"BookWidget.title.font", FontCache.getInstance().getFont("dialog", 1, 9)}, {"bookDetails.title.border", BorderFactory.createEmptyBorder(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(4.8f))}, {"bookDetails.author.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"bookDetails.author.text.format", new MessageFormat("de {0}")}, {"bookDetails.author.label.border", BorderFactory.createEmptyBorder(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(4.8f))}, {"BookWidget.average.rating.font", FontCache.getInstance().getFont("dialog", 0, 7)}, {"bookDetails.average.rating.label", "Goodreads\u00a0:"}, {"bookDetails.average.rating.star.label", "{0} {1,choice,0# |1#{1,number,0.00}}"}, {"bookDetails.wantToRead.label", "À LIRE"}, {"bookDetails.ku.wantToRead.label", "SÉLECTIONNER UN LIVRE"}, {"bookDetails.wantToRead.minimum.width", new Integer(this.pixVal(72.0f))}, {"bookDetail.scrollBar.incrementUnit", new Integer(2000)}, {"bookDetail.panel.size", new Dimension(this.pixVal(288.0f), this.pixVal(120.0f))}, {"bookDetail.description.message.loading", "Chargement de la description..."}, {"bookDetail.description.message.unableToLoad", "Impossible de charger la description..."}, {"bookDetail.description.message.empty", "Aucune description n\u02bcest disponible pour ce livre."}, {"bookDetails.description.border", BorderFactory.createEmptyBorder(this.pixVal(11.52f), this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(11.52f))}, {"bookDetails.wantToRead.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.BLACK, this.pixVal(1.1f)), BorderFactory.createEmptyBorder(this.pixVal(7.2f), this.pixVal(12.0f), this.pixVal(7.2f), this.pixVal(12.0f)))}, {"BookWidget.description.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"bookDetails.goodReads.accessibility.label", "Note\u00a0:{0}"}, {"BookWidget.image.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 6, 0.0, 0.0, 18, 0, new Insets(0, 0, this.pixVal(4.08f), 0), 0, 0)}, {"BookWidget.title.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 0, 1, 1.0, 0.0, 18, 2, new Insets(0, this.pixVal(9.6f), 0, this.pixVal(11.04f)), 0, 0)}, {"BookWidget.author.label.constraints", KindleSwingUtilities.createGridBagConstraints(2, 1, 0, 1, 1.0, 0.0, 18, 2, new Insets(this.pixVal(0.96f), this.pixVal(9.6f), 0, 0), 0, 0)}, {"BookWidget.wantToReadButton.constraints", KindleSwingUtilities.createGridBagConstraints(2, 5, 1, 1, 0.0, 0.0, 18, 0, new Insets(this.pixVal(10.08f), this.pixVal(9.6f), 0, 0), 0, 0)}, {"BookWidget.wantToReadButton.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"BookWidget.wantToReadButton.height", new Integer(this.pixVal(24.48f))}, {"BookWidget.wantToReadButton.padding.side", new Integer(this.pixVal(26.16f))}, {"BookWidget.average.rating.constraints", KindleSwingUtilities.createGridBagConstraints(2, 3, 1, 1, 0.0, 0.0, 18, 2, new Insets(this.pixVal(6.72f), this.pixVal(9.6f), 0, 0), 0, 0)}, {"BookWidget.rating.panel.constraints", KindleSwingUtilities.createGridBagConstraints(2, 4, 1, 1, 0.0, 0.0, 18, 0, new Insets(this.pixVal(14.4f), this.pixVal(9.6f), 0, 0), 0, 0)}};
    }
}
