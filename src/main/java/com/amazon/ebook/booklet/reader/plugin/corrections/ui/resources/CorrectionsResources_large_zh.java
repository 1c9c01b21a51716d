/*
 * Supplies a Kindle resource bundle whose only entry is the border for command bar buttons, built
 * in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CorrectionsResources_large_zh extends KindleResourceBundle
{

	public CorrectionsResources_large_zh()
	{
		// A black line two wide wraps inner padding of 6.955 top and bottom and 4.055 left and
		// right, each passed through pixVal.
		CONTENTS_DEFAULT = (new Object[][] {
				{ "commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), 
						new EmptyBorder(pixVal(6.955F), pixVal(4.055F), pixVal(6.955F), 
								pixVal(4.055F))) }
		});
	}
}
