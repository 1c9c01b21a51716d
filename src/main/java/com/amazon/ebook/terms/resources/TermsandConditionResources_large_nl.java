/*
 * Defines one Dutch resource, the border for the terms dialog's done button: a 2-pixel black line
 * outside an empty padding border.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TermsandConditionResources_large_nl extends KindleResourceBundle {

	/**
	 * Construct a new instance.
	 */
	public TermsandConditionResources_large_nl() {

		// Unlike the other bundles, the padding figures go to pixVal directly without the 16
		// multiplier, and the line width 2 bypasses pixVal.
		final Object[][] RES_CONTENTS = {

				{ "Termsdialog.commandbar.doneButton.border",
						new CompoundBorder(
								new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(
										pixVal(6.47f), pixVal(7.19f), pixVal(6.48f),
										pixVal(7.19f))) },

		};

		CONTENTS_DEFAULT = RES_CONTENTS;
	}
}
