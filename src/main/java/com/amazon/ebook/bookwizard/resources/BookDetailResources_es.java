/*
 * Supplies the Spanish resources for a book detail view: panel and scroll bar sizes, fonts, the
 * author and rating formats, the want-to-read button style, and the GridBagConstraints that place
 * the cover image, title, author, rating and button. Everything is created in the constructor.
 * Sizes go through pixVal, while font sizes and the scroll increment of 2000 stay raw.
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
 * Holds two want-to-read captions under separate keys, bookDetails.wantToRead.label and
 * bookDetails.ku.wantToRead.label. The want-to-read border is a black line outside an inner
 * padding of pixVal(7.2f) at top and bottom and pixVal(12f) at the sides, so the caption sits
 * inside both.
 */
public class BookDetailResources_es extends KindleResourceBundle {
    /**
     * bookDetails.author.text.format is a ready MessageFormat, so formatting a name puts "de "
     * before it. The rating label passes {0} through as is and runs {1} through a ChoiceFormat.
     * Values below 1, negatives included, print a single space, while 1 or more print the number
     * with two decimals. So 4.2 gives {0} followed by " 4.20", and 0.5 gives {0} followed by two
     * spaces. bookDetails.goodReads.accessibility.label puts its argument straight after the colon
     * with no space.
     */
    public BookDetailResources_es() {
        // The constraint rows follow the argument order in the inline comment. The image sits at
        // column 0, row 0 and spans six rows. Every text item is in column 2 with a left inset of
        // pixVal(9.6f), which leaves the gap beside the image. Title and author use gridwidth 0,
        // which is GridBagConstraints.REMAINDER, and weightx 1.0 with horizontal fill, so they
        // take the spare width. The average rating, rating panel and button take rows 3, 4 and 5.
        this.CONTENTS_DEFAULT = new Object[][] {
                { "ActivityUtil.rating.stars.dnt", "★★★★★☆☆☆☆☆" },
                {
                        "bookDetails.panel.size",
                        new Dimension(pixVal(255), pixVal(306)) },
                { "bookDetails.panel.border",
                        BorderFactory.createEmptyBorder(pixVal(7.68f),
                                pixVal(8.04f), pixVal(0), pixVal(4.8f)) },
                { "bookDetails.scrollBar.size",
                        new Dimension(pixVal(20), pixVal(278)) },
                { "bookDetails.starRatingWidget.size",
                        new Dimension(pixVal(76.8f), pixVal(15.6f)) },
                { "bookDetailsHeader.title.text",
                        "Detalles del libro" },
                { "BookWidget.title.font",
                        FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
                {
                        "bookDetails.title.border",
                        BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f),
                                pixVal(0f), pixVal(4.8f)) },
                { "bookDetails.author.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                {
                        "bookDetails.author.text.format",
                        new MessageFormat("de {0}") },
                {
                        "bookDetails.author.label.border",
                        BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f),
                                pixVal(0f), pixVal(4.8f)) },
                { "BookWidget.average.rating.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "bookDetails.average.rating.label", "Goodreads:" },
                {
                        "bookDetails.average.rating.star.label",
                        "{0} {1,choice,0# |1#{1,number,0.00}}" },
                { "bookDetails.wantToRead.label", "QUIERO LEER" },
                { "bookDetails.ku.wantToRead.label", "SELECCIONAR LIBRO" },
                { "bookDetails.wantToRead.minimum.width", new Integer(pixVal(72)) },
                { "bookDetail.scrollBar.incrementUnit", new Integer(2000) },
                {
                        "bookDetail.panel.size",
                        new Dimension(pixVal(288), pixVal(120)) },
                { "bookDetail.description.message.loading",
                        "Cargando descripción..." },
                { "bookDetail.description.message.unableToLoad",
                        "No es posible cargar la descripción..." },
                { "bookDetail.description.message.empty",
                        "No hay ninguna descripción para este libro." },
                {
                        "bookDetails.description.border",
                        BorderFactory.createEmptyBorder(pixVal(11.52f),
                                pixVal(0f), pixVal(0f), pixVal(11.52f)) },
                { "bookDetails.wantToRead.border",
                        BorderFactory.createCompoundBorder(
                                BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
                                BorderFactory.createEmptyBorder(pixVal(7.2f), pixVal(12f),
                                        pixVal(7.2f), pixVal(12f))) },
                { "BookWidget.description.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "bookDetails.goodReads.accessibility.label", "Calificación:{0}" },
                /*key, gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady */
                {
                        "BookWidget.image.constraints",
                        KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 6, 0.0, 0.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                new Insets(0, 0, pixVal(4.08f), 0), 0, 0) },
                {
                        "BookWidget.title.constraints",
                        KindleSwingUtilities.createGridBagConstraints(2, 0, 0, 1, 1.0, 0.0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL, new Insets(0, pixVal(9.6f),
                                        0, pixVal(11.04f)), 0, 0) },
                {
                        "BookWidget.author.label.constraints",
                        KindleSwingUtilities.createGridBagConstraints(2, 1, 0, 1, 1.0, 0.0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(pixVal(.96f), pixVal(9.6f), 0, 0), 0, 0) },
                {
                        "BookWidget.wantToReadButton.constraints",
                        KindleSwingUtilities.createGridBagConstraints(2, 5, 1, 1, 0.0, 0.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                new Insets(pixVal(10.08f), pixVal(9.6f), 0, 0), 0, 0) },
                { "BookWidget.wantToReadButton.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "BookWidget.wantToReadButton.height",
                        new Integer(pixVal(24.48f)) },
                { "BookWidget.wantToReadButton.padding.side",
                        new Integer(pixVal(26.16f)) },
                {
                        "BookWidget.average.rating.constraints",
                        KindleSwingUtilities.createGridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(pixVal(6.72f), pixVal(9.6f), 0, 0), 0, 0) },
                {
                        "BookWidget.rating.panel.constraints",
                        KindleSwingUtilities.createGridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                new Insets(pixVal(14.4f), pixVal(9.6f), 0, 0), 0, 0) }, };
    }
}
