/*
 * Overrides one key for a large variant of the terms dialog: the done button gets a black line
 * border of raw thickness 2, not passed through pixVal, around the same padding as the default
 * bundle's empty border.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TermsandConditionResources_large_zh extends	KindleResourceBundle {

	public TermsandConditionResources_large_zh() {
		CONTENTS_DEFAULT = new Object[][] {
			{"Termsdialog.commandbar.doneButton.border", new CompoundBorder(
					new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal( 6.47f ), pixVal( 7.19f ), pixVal( 6.48f ), pixVal( 7.19f ) ) ) }			
		};

	}

}
