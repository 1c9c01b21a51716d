/*
 * Supplies the German values for the genre-picking step: the genre cell button's font, size, grey
 * border and inner insets, plus the step label, the description text and the padding around that
 * text.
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

public class GenreResources_de extends KindleResourceBundle {
    public GenreResources_de() {
        // Genre buttons are pixVal(74.4f) by pixVal(28.8f), with pixVal(3.80f) of horizontal and
        // pixVal(0.89f) of vertical inset. The description's left border of pixVal(12.91f) equals
        // the horizontal padding of the next-action button in BWCommonResources_de. "Schritt 1 von
        // 2" labels this as the first of two steps.
        CONTENTS_DEFAULT = new Object[][] {
            { "genreCell.button.font",  FontCache.getInstance().getFont("dialog", Font.PLAIN, 7 ) },
            { "genreCell.button.dim",  new Dimension( pixVal(74.4f), pixVal(28.8f) ) },
            { "genreCell.button.border",  BorderFactory.createLineBorder( KindleColor.GRAY_05, pixVal(0.7f) ) },
            { "genreCell.button.inset",  new Insets( pixVal(0.89f), pixVal(3.80f), pixVal(0.89f), pixVal(3.80f) ) },
            { "genreHeader.description.text.border",
            new EmptyBorder(0, pixVal(12.91f), 0, 0) },
            { "genreHeader.step.text",
            "Schritt 1 von 2" },
          
            { "genreHeader.description.text",
            "Wählen Sie zuerst ein paar Genres aus, die Sie interessieren." },
            { "genreHeader.description.padding.top",
            new Integer(pixVal(8f)) },
            { "genreHeader.description.padding.bottom",
            new Integer(pixVal(23f)) }
        };
    }
}
