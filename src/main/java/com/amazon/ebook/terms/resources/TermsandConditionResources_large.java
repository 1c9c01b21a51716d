/*
 * Large-screen variant of the terms resource bundle, supplying only the done-button border: a
 * 2-pixel black line around padding scaled with pixVal.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TermsandConditionResources_large extends KindleResourceBundle {

	public TermsandConditionResources_large() {
		CONTENTS_DEFAULT = new Object[][] {
				{ "Termsdialog.commandbar.doneButton.border",new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.47f),pixVal(7.19f),pixVal(6.48f),pixVal(7.19f))) }
		};
	}
}
