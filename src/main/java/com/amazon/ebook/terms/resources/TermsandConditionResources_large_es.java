package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

//Large sized text preference support
public class TermsandConditionResources_large_es extends KindleResourceBundle
{

	/**
	 * Used when the large text preference is on. It replaces only the done button border, wrapping
	 * the default padding in a 2 pixel black line.
	 */
	public TermsandConditionResources_large_es()
	{

		// The line width 2 is not passed through pixVal, so it stays 2 pixels at every screen
		// density.
		CONTENTS_DEFAULT = new Object[][]
		{
			{ "Termsdialog.commandbar.doneButton.border", new CompoundBorder( new LineBorder(KindleColor.BLACK, 2 ), new EmptyBorder(pixVal(6.47f), pixVal(7.19f), pixVal(6.48f), pixVal(7.19f)) ) },
		};
	}
}
