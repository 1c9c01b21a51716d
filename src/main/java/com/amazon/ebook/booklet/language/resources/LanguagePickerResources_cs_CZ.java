/*
 * Gives Czech values for a language picker: a confirmation prompt whose {0} takes the language
 * name, plus sizes, colors, font and image name, all looked up by key.
 */
package com.amazon.ebook.booklet.language.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

public class LanguagePickerResources_cs_CZ extends ListResourceBundle {
	/**
	 * Built when the class loads, so the font is fetched then; values mix types, so callers must
	 * cast what they look up.
	 */
	static final Object[][] CONTENTS = {
		{ "language.confirmation.pattern", "Použít jazyk {0} jako jazyk vašeho zařízení?" }, //$NON-NLS-1$
		{ "gap.between.buttons", new Integer(20) }, //$NON-NLS-1$
		{ "bg.color", Color.WHITE }, //$NON-NLS-1$
		{ "button.label.font", FontProvider.getInstance().getFont(21) }, //$NON-NLS-1$
		{ "button.width", new Integer(360) }, //$NON-NLS-1$
		{ "language.picker.view.fiveway.symbol", "Langauge_Picker_Five_Way.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
	};

	/**
	 * ListResourceBundle reads this shared array to build its key table.
	 */
	protected Object[][] getContents() {
		return CONTENTS;
	}
}
