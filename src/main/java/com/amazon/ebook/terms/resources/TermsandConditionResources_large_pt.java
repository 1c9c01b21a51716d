/*
 * Gives the terms dialog's done button, for the large variant, a fixed 2-pixel black line drawn
 * around the same insets that the regular Portuguese bundle uses as its whole border.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TermsandConditionResources_large_pt extends KindleResourceBundle {

	public TermsandConditionResources_large_pt()
	{
		// CONTENTS
		CONTENTS_DEFAULT = new Object[][] {

			{"Termsdialog.commandbar.doneButton.border",new CompoundBorder(new LineBorder(KindleColor.BLACK,2),new EmptyBorder(pixVal(6.47f),pixVal(7.19f),pixVal(6.48f),pixVal(7.19f)))},

		};
	}


}
