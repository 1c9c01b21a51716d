package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.c;
import com.amazon.ebook.xyml.b.h;

import java.util.ListResourceBundle;

/**
 * French bundle for text areas and the page counter.
 */
public class TextElementResources_fr extends ListResourceBundle
{
	private static final Object[][] CONTENTS = {
		{"textarea.label.format.pattern", "{0}\u00A0:"},
		{"textarea.label.content.separator", " "},
		{"textarea.password.char", "\u2022"},
		{"textarea.font", h.sBb(-2, "")},
		{"textarea.label.font", h.sBb(-2, "bold")},
		{"textarea.color", c.I},
            {"textarea.default.value", "-Aucun-"},
		{"textarea.horizontal.margin", new Integer(2)},
		{"textarea.default.line.count", new Integer(5)},
            {"textwrapper.page.x.of.y.message.pattern", "{0,number,integer} sur {1,number,integer}"},
            {"textwrapper.page.x.of.y.font", h.getFont()},
            {"textwrapper.text.color", c.I},
            {"ellipses", "..."}
            };

	protected Object[][] getContents()
	{
		return CONTENTS; 
	}
}
