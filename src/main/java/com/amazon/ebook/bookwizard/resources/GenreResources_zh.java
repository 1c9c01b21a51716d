/*
 * Sets this locale's genre-step resources (cell button font, size, border and insets, and header
 * texts and padding) as one literal table in CONTENTS_DEFAULT.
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
 * Chinese-language bundle for the genre step, set as one literal table.
 */
public class GenreResources_zh extends KindleResourceBundle {

    /**
     * The step text has its numbers written into the string itself, not as format arguments, so
     * changing the step count means editing the text.
     */
    public GenreResources_zh() {
        // The base constructor runs first, and CONTENTS_DEFAULT is set only afterwards.
        super();

        // Built inline with no fixed size, so rows can be added without index bookkeeping.
        CONTENTS_DEFAULT = (new Object[][] { {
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
            "genreHeader.step.text", "\u7B2C 1 \u6B65/\u5171 2 \u6B65"
        }, {
            "genreHeader.description.text", "\u9996\u5148\uFF0C\u9009\u62E9\u60A8\u559C\u6B22\u7684\u7C7B\u578B\u3002"
        }, {
            "genreHeader.description.padding.top", new Integer(pixVal(8F))
        }, {
            "genreHeader.description.padding.bottom", new Integer(pixVal(23F))
        }
        });
    }


}
