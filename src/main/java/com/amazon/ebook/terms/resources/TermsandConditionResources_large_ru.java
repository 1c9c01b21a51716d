/*
 * Resource bundle supplying one value, the border for the Terms dialog's done button: a 2-pixel
 * black line around inner padding whose sizes come from pixVal.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TermsandConditionResources_large_ru extends KindleResourceBundle {

    public TermsandConditionResources_large_ru() {
		// Each row pairs a key string with its value; the padding order is top, left, bottom,
		// right.
		CONTENTS_DEFAULT = (new Object[][] 
				   { 
					{ "Termsdialog.commandbar.doneButton.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
	                        new EmptyBorder(pixVal(6.47f), pixVal(7.19f), pixVal(6.48f), pixVal(7.19f))) },
	        }); 

	}

}
