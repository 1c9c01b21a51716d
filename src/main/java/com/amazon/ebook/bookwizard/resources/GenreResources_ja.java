/*
 * Holds the Japanese labels, font, button size, border and insets for the genre-picking step,
 * filled into the inherited CONTENTS_DEFAULT table when the bundle is constructed.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class GenreResources_ja extends KindleResourceBundle {
    
    public GenreResources_ja() {
        // Genre buttons get a GRAY_05 line border pixVal(0.70f) thick, plus Insets in top, left,
        // bottom, right order, so left and right both receive pixVal(3.80f) and top and bottom
        // pixVal(0.89f).
        CONTENTS_DEFAULT = new Object[][] { 
            { "genreCell.button.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            { "genreCell.button.dim", new Dimension(pixVal(74.40f), pixVal(28.80f)) },
            { "genreCell.button.border", BorderFactory.createLineBorder(KindleColor.GRAY_05, pixVal(0.70f)) },
            { "genreCell.button.inset", new Insets(pixVal(0.89f), pixVal(3.80f), pixVal(0.89f), pixVal(3.80f)) },
            { "genreHeader.description.text.border", new EmptyBorder(0, pixVal(12.91f), 0, 0) },
            { "genreHeader.step.text", "\u30b9\u30c6\u30c3\u30d71/2" },
            { "genreHeader.description.text", "\u307e\u305a\u3001\u304a\u597d\u304d\u306a\u30b8\u30e3\u30f3\u30eb\u3092\u9078\u3093\u3067\u304f\u3060\u3055\u3044\u3002" },
            { "genreHeader.description.padding.top", new Integer(pixVal(8.00f)) },
            { "genreHeader.description.padding.bottom", new Integer(pixVal(23.00f)) },
        };
    }
}
