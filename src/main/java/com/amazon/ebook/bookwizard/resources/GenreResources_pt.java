/*
 * Gives the Portuguese text and scaled sizes for the first wizard step, where genre buttons are
 * picked under a header with a step count and instructions; the constructor assigns them all as
 * key and value rows to the inherited CONTENTS_DEFAULT.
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

public class GenreResources_pt extends KindleResourceBundle {

    public GenreResources_pt() {
        // Each genre button is 74.4 by 28.8 before pixVal, with insets of 3.8 on the sides and
        // 0.89 at top and bottom. The step text is a fixed string, not a pattern, so its numbers
        // never vary.
        CONTENTS_DEFAULT = new Object[][] {
            {"genreCell.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN,7)},
            {"genreCell.button.dim", new Dimension(pixVal(74.4f),pixVal(28.80f))},
            {"genreCell.button.border", BorderFactory.createLineBorder(KindleColor.GRAY_05,pixVal(0.7f))},
            {"genreCell.button.inset", new Insets(pixVal((0.89f)),pixVal(3.80f),pixVal((0.89f)),pixVal(3.80f))},
            {"genreHeader.description.text.border", new EmptyBorder(0,pixVal(12.91f),0,0)},
            {"genreHeader.step.text","Etapa 1 de 2"},
            {"genreHeader.description.text","Para começar, escolha os gêneros que você gosta."},
            {"genreHeader.description.padding.top", new Integer(pixVal(8.0f))},
            {"genreHeader.description.padding.bottom", new Integer(pixVal(23.0f))}
        };
    }
}
