/*
 * Provides the Dutch header texts for the first of two steps, where the user picks genres,
 * together with the font, size, border and insets of the genre buttons. All of these form one
 * key/value table assigned to the inherited CONTENTS_DEFAULT.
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
 * The header description is indented by pixVal(12.91f), the same value the common next-action
 * button border uses as its side padding.
 */
public class GenreResources_nl extends KindleResourceBundle
{
    public GenreResources_nl()
    {
        // The genre button Insets are symmetric: pixVal(0.89f) at top and bottom, and
        // pixVal(3.80f) at left and right.
        CONTENTS_DEFAULT = (new Object[][] {
            { "genreCell.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "genreCell.button.dim", new Dimension(pixVal(74.4f), pixVal(28.8f)) },
            { "genreCell.button.border", BorderFactory.createLineBorder(KindleColor.GRAY_05, pixVal(0.7f)) },
            { "genreCell.button.inset", new Insets(pixVal(0.89f), pixVal(3.80f), pixVal(0.89f), pixVal(3.8f)) },

            { "genreHeader.description.text.border", new EmptyBorder(0, pixVal(12.91f), 0, 0) },
            { "genreHeader.step.text", "Stap 1 van 2" },
            { "genreHeader.description.text", "Kies eerst enkele genres die je leuk vindt." },
            { "genreHeader.description.padding.top", new Integer(pixVal(8)) },
            { "genreHeader.description.padding.bottom", new Integer(pixVal(23)) },
        });
    }
}
