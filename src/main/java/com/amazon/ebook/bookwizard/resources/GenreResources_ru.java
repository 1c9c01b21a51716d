/*
 * Provides the Russian labels, button font, sizes, border and insets for the genre-selection step
 * of the book wizard. The constructor fills the inherited CONTENTS_DEFAULT table, with lengths
 * scaled through pixVal.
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

public class GenreResources_ru extends KindleResourceBundle {
    public GenreResources_ru()
    {
        // Genre buttons get a GRAY_05 line border pixVal(0.7f) thick. Their insets are ordered
        // top, left, bottom, right, so the horizontal padding is wider than the vertical. The step
        // text reads step 1 of 2, matching the step 2 of 2 in the Kindle Unlimited downloads
        // bundle.
        this.CONTENTS_DEFAULT = (new Object[][]{
            {
                "genreCell.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)
            },
            {
                "genreCell.button.dim", new Dimension( pixVal(74.4f), pixVal(28.8f) )
            },
            {
                "genreCell.button.border", BorderFactory.createLineBorder(KindleColor.GRAY_05, pixVal( 0.7f))
            },
            {
                "genreCell.button.inset", new Insets(pixVal(0.89f), pixVal(3.8f), pixVal(0.89f), pixVal(3.8f) )
            },
            {
                "genreHeader.description.text.border", new EmptyBorder( 0,  pixVal( 12.91f), 0, 0 )
            },
            {
                "genreHeader.step.text", "Шаг 1 из 2"
            },
            {
                "genreHeader.description.text", "Сначала выберите несколько жанров, которые вам нравятся."
            },
            {
                "genreHeader.description.padding.top", new Integer(pixVal(8.0f))
            },
            {
                "genreHeader.description.padding.bottom", new Integer(pixVal(23.0f))
            }
        });
    }
}
