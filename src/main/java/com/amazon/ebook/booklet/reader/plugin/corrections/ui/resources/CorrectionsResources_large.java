/*
 * Supplies a resource bundle whose default contents map one key to a command-bar button border: a
 * two-pixel black line around padding sized through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CorrectionsResources_large extends KindleResourceBundle {

	public CorrectionsResources_large() {
		 
		// EmptyBorder takes top, left, bottom, right, so the padding is 6.955 above and below and
		// 4.055 at each side before pixVal converts it.
		CONTENTS_DEFAULT = new Object[][] {
				{"commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK,2), new EmptyBorder(pixVal(6.955f), pixVal(4.055f),pixVal(6.955f), pixVal(4.055f))) },
	  
				
		};
	}

}
