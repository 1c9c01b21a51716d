/*
 * Supplies the Spanish end-of-book header: one text for a finished book and one for a finished
 * sample, each ending in an ellipsis, drawn bold two size steps larger with a bottom margin of 8.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class HeaderWidgetResources_es extends ListResourceBundle {
    static final Object[][] contents = 
	{
		{"text", "Has terminado. Antes de irte\u2026"},
		{"text.sample", "Fin de esta muestra. Antes de irte\u2026"},
		{ "font.style", new Integer(Font.BOLD) }, //Font.BOLD
		{"steps.away.from.current.font.size", new Integer(2)},
		{"horizontal.justification", new Integer(1)},
		{"bottom.margin", new Integer(8)}, //widget specific padding of heading font box
		
	};
    
    public Object[][] getContents() { return contents; }
}
