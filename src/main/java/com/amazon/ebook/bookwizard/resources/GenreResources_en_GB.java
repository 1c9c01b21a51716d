/*
 * Sets the look of the genre picker: a genre cell button's font, size, GRAY_05 line border and
 * insets, plus the step label, description text and the padding above and below it. The class only
 * fills the inherited CONTENTS_DEFAULT in its constructor.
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

public class GenreResources_en_GB extends KindleResourceBundle
{

	public GenreResources_en_GB()
	{
		// The description's 12.91 left border matches the side padding of the NEXT button in the
		// common bundle; button insets are 0.89 top and bottom and 3.8 left and right, and the
		// description gets 8 above and 23 below.
		CONTENTS_DEFAULT = new Object[][] {
            {"genreCell.button.font",           FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"genreCell.button.dim",            new Dimension(pixVal(74.4f), pixVal(28.8f))},
            {"genreCell.button.border",         BorderFactory.createLineBorder(KindleColor.GRAY_05, pixVal(0.7f))},
            {"genreCell.button.inset",          new Insets(pixVal(0.89f), pixVal(3.8f), pixVal(0.89f), pixVal(3.8f))},
            {"genreHeader.description.text.border", new EmptyBorder(0, pixVal(12.91f), 0, 0)},
            {"genreHeader.step.text",                                "Step 1 of 2"},
            {"genreHeader.description.text",         "First, pick some genres you like."},
            {"genreHeader.description.padding.top",                  new Integer(pixVal(8.0f))},
            {"genreHeader.description.padding.bottom",               new Integer(pixVal(23.0f))}
		};
	}

}
