/*
 * Supplies the Spanish font, size, border and insets for the genre buttons, plus the text and
 * padding of the genre step header, which is fixed as step 1 of 2.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class GenreResources_es extends KindleResourceBundle
{
    /**
     * Sizes go through pixVal. genreHeader.description.text.border uses pixVal(12.91f) as its left
     * inset, the same value as the side padding of the next button in BWCommonResources_es. The
     * description has pixVal(8f) of padding above it and pixVal(23f) below.
     */
    public GenreResources_es()
    {
        //@formatter:off
        this.CONTENTS_DEFAULT = new Object[][] {
                { "genreCell.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "genreCell.button.dim", new Dimension(pixVal(74.4f), pixVal(28.8f)) },
                { "genreCell.button.border", BorderFactory.createLineBorder(KindleColor.GRAY_05, pixVal(.7f)) },
                { "genreCell.button.inset", new Insets(pixVal(.89f), pixVal(3.8f), pixVal(.89f), pixVal(3.8f)) },
                {"genreHeader.description.text.border", new EmptyBorder(0, pixVal(12.91f), 0, 0) },
                { "genreHeader.step.text", "Paso 1 de 2" },
                { "genreHeader.description.text", "En primer lugar, elige algunos géneros que te gusten." },
                { "genreHeader.description.padding.top", new Integer(pixVal(8f)) },
                { "genreHeader.description.padding.bottom", new Integer(pixVal(23f)) },
        };
        //@formatter:on
    }
}
