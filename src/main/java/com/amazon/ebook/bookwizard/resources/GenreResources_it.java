/*
 * Supplies Italian values for a genre selection step: the genre button font, size, border and
 * insets, and the step and description header texts with their padding.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Declares no members; all content is the inherited CONTENTS_DEFAULT table.
 */
public class GenreResources_it extends KindleResourceBundle
{

    public GenreResources_it()
    {
        // The description's left border of pixVal(12.91F) equals the side padding inside
        // NextAction.button.default.border in BWCommonResources_it. The step text "Fase 1 di 2" is
        // a fixed string with no arguments. The button insets are symmetric, pixVal(0.89F) above
        // and below and pixVal(3.8F) at the sides.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "genreCell.button.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "genreCell.button.dim", new Dimension(pixVal(74.4F), pixVal(28.8F))
            }, {
                "genreCell.button.border", BorderFactory.createLineBorder(KindleColor.GRAY_05, pixVal(0.7F))
            }, {
                "genreCell.button.inset", new Insets(pixVal(0.89F), pixVal(3.8F), pixVal(0.89F), pixVal(3.8F))
            }, {
                "genreHeader.description.text.border", new EmptyBorder(0, pixVal(12.91F), 0, 0)
            }, {
                "genreHeader.step.text", "Fase 1 di 2"
            }, {
                "genreHeader.description.text", "Per prima cosa, seleziona i generi che ti piacciono."
            }, {
                "genreHeader.description.padding.top", Integer.valueOf(pixVal(8F))
            }, {
                "genreHeader.description.padding.bottom", Integer.valueOf(pixVal(23F))
            }
        });
    }
}
