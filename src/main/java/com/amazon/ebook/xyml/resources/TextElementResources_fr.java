/*
 * Supplies French values for text areas and the page counter, looked up by exact key string
 * through ListResourceBundle; the fonts are built once, when the class loads.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.xyml.font.FontUtil;

import java.util.ListResourceBundle;

/**
 * French bundle for text areas and the page counter.
 */
public class TextElementResources_fr extends ListResourceBundle
{
	/**
	 * The label pattern puts a no-break space before the colon, as French typography expects; the
	 * page pattern formats both arguments as integers, so 3 and 12 give "3 sur 12".
	 */
	private static final Object[][] CONTENTS = {
		{"textarea.label.format.pattern", "{0}\u00A0:"},
		{"textarea.label.content.separator", " "},
		{"textarea.password.char", "\u2022"},
		{"textarea.font", FontUtil.getDisplayFont(-2, "")},
		{"textarea.label.font", FontUtil.getDisplayFont(-2, "bold")},
		{"textarea.color", Colors.I},
            {"textarea.default.value", "-Aucun-"},
		{"textarea.horizontal.margin", new Integer(2)},
		{"textarea.default.line.count", new Integer(5)},
            {"textwrapper.page.x.of.y.message.pattern", "{0,number,integer} sur {1,number,integer}"},
            {"textwrapper.page.x.of.y.font", FontUtil.getFont()},
            {"textwrapper.text.color", Colors.I},
            {"ellipses", "..."}
            };

	protected Object[][] getContents()
	{
		// Returns the shared array itself, so its entries must stay unmodified.
		return CONTENTS; 
	}
}
