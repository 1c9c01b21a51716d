/*
 * Supplies the Portuguese text and layout for a book detail view. The view shows a cover, title,
 * author, an average rating with stars, a description with loading, failure and empty messages,
 * and a want-to-read button. The constructor fills the inherited CONTENTS_DEFAULT table: sizes
 * pass through pixVal, fonts come from FontCache, and the BookWidget entries carry ready
 * GridBagConstraints for the grid that arranges those parts. The author line is stored as a
 * prebuilt MessageFormat, while the other patterns are plain strings.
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

public class BookDetailResources_pt extends KindleResourceBundle {

    /**
     * The star string is five filled stars followed by five hollow ones and stays identical in
     * every locale. The rating pattern chooses on its second argument: below 1 it yields a single
     * space, and from 1 upward it prints two decimals, so 4.2 shows as 4.20 after the first
     * argument. The want-to-read border wraps a 1.1 black line around 7.2 of vertical and 12.0 of
     * horizontal padding. The scroll increment of 2000 is not passed through pixVal.
     */
    public BookDetailResources_pt() {
        // Read in the order of the standard GridBagConstraints constructor, the cover sits at
        // column 0 and spans six rows. The text parts share column 2: title at row 0, author at
        // row 1, average rating at row 3, rating panel at row 4 and button at row 5. Title and
        // author take the rest of their rows with REMAINDER and weightx 1, so they absorb extra
        // width and fill it horizontally. Every part anchors northwest, and the text parts share a
        // left inset of 9.6, which keeps that column aligned.
        CONTENTS_DEFAULT = new Object[][] {
                {"ActivityUtil.rating.stars.dnt", "★★★★★☆☆☆☆☆"},//do not translate

                {"bookDetails.panel.size", new Dimension(pixVal(255),pixVal(306))},
                {"bookDetails.panel.border", BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal((8.04f)), pixVal(0), pixVal(4.8f))},
                {"bookDetails.scrollBar.size", new Dimension(pixVal(20),pixVal(278))},
                {"bookDetails.starRatingWidget.size", new Dimension(pixVal((76.8f)),pixVal((15.6f)))},

                {"bookDetailsHeader.title.text", "Detalhes do eBook"},
                {"BookWidget.title.font",FontCache.getInstance().getFont("dialog", Font.BOLD,9)},
                {"bookDetails.title.border",BorderFactory.createEmptyBorder(pixVal(0), pixVal(0), pixVal(0), pixVal(4.8f))},
                {"bookDetails.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN,8)},
                {"bookDetails.author.text.format", new MessageFormat("de {0}")},
                {"bookDetails.author.label.border", BorderFactory.createEmptyBorder(pixVal(0), pixVal(0), pixVal(0), pixVal(4.8f))},
                {"BookWidget.average.rating.font", FontCache.getInstance().getFont("dialog", Font.PLAIN,7)},
                {"bookDetails.average.rating.label", "Goodreads:"},
                {"bookDetails.average.rating.star.label", "{0} {1,choice,0# |1#{1,number,0.00}}"},
                {"bookDetails.wantToRead.label", "LEITURA DESEJADA"},
                {"bookDetails.ku.wantToRead.label", "SELECIONAR EBOOK"},
                {"bookDetails.wantToRead.minimum.width", new Integer(pixVal(72))},
                {"bookDetail.scrollBar.incrementUnit", new Integer(2000)},
                {"bookDetail.panel.size", new Dimension(pixVal(288), pixVal(120))}, 
                {"bookDetail.description.message.loading", "Carregando a descrição…"},
                {"bookDetail.description.message.unableToLoad", "Não foi possível carregar a descrição…"},
                {"bookDetail.description.message.empty", "Não há nenhuma descrição para este eBook."},
                {"bookDetails.description.border",BorderFactory.createEmptyBorder(pixVal((11.52f)), pixVal(0), pixVal(0), pixVal((11.52f)))},
                {"bookDetails.wantToRead.border", BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
                        BorderFactory.createEmptyBorder(pixVal((7.2f)), pixVal((12.0f)), pixVal((7.2f)), pixVal((12.0f))))},
                {"BookWidget.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN,8)},
                {"bookDetails.goodReads.accessibility.label","Classificação: {0}"},
                {"BookWidget.image.constraints", KindleSwingUtilities.createGridBagConstraints(0,0,1,6,0,0,GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,new Insets(0,0,pixVal(4.08f),0), 0,0)},
                {"BookWidget.title.constraints", KindleSwingUtilities.createGridBagConstraints(2,0, GridBagConstraints.REMAINDER,1,1, 0,GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(0, pixVal(9.6f), 0, pixVal((11.04f))), 0, 0)},
                {"BookWidget.author.label.constraints", KindleSwingUtilities.createGridBagConstraints(2,1,GridBagConstraints.REMAINDER,1,1,0,GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(pixVal((0.96f)), pixVal(9.6f), 0, 0), 0, 0)},
                {"BookWidget.wantToReadButton.constraints",KindleSwingUtilities.createGridBagConstraints(2,5,1,1,0,0,GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(pixVal((10.08f)), pixVal(9.6f), 0, 0), 0, 0)},
                {"BookWidget.wantToReadButton.font",FontCache.getInstance().getFont("dialog", Font.PLAIN,8)},
                {"BookWidget.wantToReadButton.height", new Integer(pixVal((24.48f)))},
                {"BookWidget.wantToReadButton.padding.side", new Integer(pixVal((26.16f)))},
                {"BookWidget.average.rating.constraints", KindleSwingUtilities.createGridBagConstraints(2, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(pixVal((6.72f)), pixVal(9.6f), 0, 0), 0, 0)},
                {"BookWidget.rating.panel.constraints", KindleSwingUtilities.createGridBagConstraints(2, 4, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(pixVal((14.4f)), pixVal(9.6f), 0, 0), 0, 0)}
        };
    }
}
