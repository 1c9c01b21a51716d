/*
 * Sets the size, font, border and inner insets of each genre button, plus the step text,
 * description and padding of the genre header. Every float size passes through the inherited
 * pixVal when the bundle is built.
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

/**
 * Resource bundle for the GenreResources
 */
public class GenreResources extends KindleResourceBundle
{
    /**
     * The header description border is an EmptyBorder whose top, bottom and right are raw zeros,
     * so only its left inset goes through pixVal. The button insets scale all four sides, using
     * one value for top and bottom and another for left and right.
     */
    public GenreResources () {
        CONTENTS_DEFAULT = new Object[][] {
            {"genreCell.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"genreCell.button.dim", new Dimension(pixVal(74.40f), pixVal(28.80f))},
            {"genreCell.button.border", BorderFactory.createLineBorder(KindleColor.GRAY_05, pixVal(0.70f))},
            {"genreCell.button.inset", new Insets(pixVal(0.89f), pixVal(3.80f), pixVal(0.89f), pixVal(3.80f))},

            {"genreHeader.description.text.border", new EmptyBorder(0,pixVal(12.91f),0,0)},
            {"genreHeader.step.text", "Step 1 of 2"},
            {"genreHeader.description.text", "First, pick some genres you like."},
            {"genreHeader.description.padding.top", new Integer(pixVal(8.0f))},
            {"genreHeader.description.padding.bottom", new Integer(pixVal(23.0f))},
        };
    }
}
