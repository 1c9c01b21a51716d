/*
 * Gives the French values for the genre selection step: the genre cell button's font, size, border
 * and insets, and the header's step text, description, border and paddings, each created once when
 * the constructor fills CONTENTS_DEFAULT.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class GenreResources_fr extends KindleResourceBundle {
    public GenreResources_fr() {
        // The header's left border of pixVal(12.91f) equals the side padding inside the shared
        // next-step button border. The description padding is uneven, 8 above and 23 below before
        // pixVal scaling.
        this.CONTENTS_DEFAULT = new Object[][]{{"genreCell.button.font", FontCache.getInstance().getFont("dialog", 0, 7)}, {"genreCell.button.dim", new Dimension(this.pixVal(74.4f), this.pixVal(28.8f))}, {"genreCell.button.border", BorderFactory.createLineBorder(KindleColor.GRAY_05, this.pixVal(0.7f))}, {"genreCell.button.inset", new Insets(this.pixVal(0.89f), this.pixVal(3.8f), this.pixVal(0.89f), this.pixVal(3.8f))}, {"genreHeader.description.text.border", new EmptyBorder(0, this.pixVal(12.91f), 0, 0)}, {"genreHeader.step.text", "Étape 1 sur 2"}, {"genreHeader.description.text", "Pour commencer, choisissez des genres que vous aimez."}, {"genreHeader.description.padding.top", new Integer(this.pixVal(8.0f))}, {"genreHeader.description.padding.bottom", new Integer(this.pixVal(23.0f))}};
    }
}
