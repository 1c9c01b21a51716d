/*
 * Supplies a resource bundle whose single entry, the command bar button border, is built in the
 * constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CorrectionsResources_large_nl extends KindleResourceBundle {
	public CorrectionsResources_large_nl() {
		// The border is a 2-pixel black line outside padding of 6.955 top and bottom and 4.055
		// left and right, each passed through pixVal.
		CONTENTS_DEFAULT = new Object[][] { 		
    			{"commandbar.button.border",new CompoundBorder(new LineBorder(KindleColor.BLACK,2),new EmptyBorder(pixVal(6.955f),pixVal(4.055f),pixVal(6.955f), pixVal(4.055f)))}
		}; 
	}
}
