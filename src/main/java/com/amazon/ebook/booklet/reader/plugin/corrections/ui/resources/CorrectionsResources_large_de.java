/*
 * Gives a German variant that defines only commandbar.button.border, drawing a two-pixel black
 * LineBorder around the same inner EmptyBorder padding that the regular German table pairs with
 * ThinBorder.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CorrectionsResources_large_de  extends KindleResourceBundle
{
	public CorrectionsResources_large_de()
	{
		super();
		CONTENTS_DEFAULT = new Object[][] {

		{"commandbar.button.border",		new CompoundBorder(new LineBorder( KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) }
		};
	}
}
