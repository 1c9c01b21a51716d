/*
 * Supplies the Italian text and layout values for the language picker as a ListResourceBundle,
 * where the confirmation pattern takes the language name as its {0} argument and the button font
 * is fetched once, when the class loads.
 */
package com.amazon.ebook.booklet.language.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * <PRE>
 * The language specific resources bundle for Italian.
 * </PRE>
 */
public class LanguagePickerResources_it extends ListResourceBundle {

	/** Resources Set*/
    static final Object[][] CONTENTS = new Object[][] {
	    { "language.confirmation.pattern", "Utilizzare {0} come lingua del dispositivo?"},
	    { "gap.between.buttons", new Integer(20) },
	    { "bg.color", Color.WHITE },
	    { "button.label.font", FontProvider.getInstance().getFont(21) },
	
	    { "button.width", new Integer(360) },
	    
	    { "language.picker.view.fiveway.symbol",  "Langauge_Picker_Five_Way.gif"  }
    };

	/** Return the contents.
	 */
	protected Object[][] getContents() {
		// Hands back the shared static array without copying it, and ListResourceBundle builds its
		// key lookup from these pairs.
		return CONTENTS;
	}
}
