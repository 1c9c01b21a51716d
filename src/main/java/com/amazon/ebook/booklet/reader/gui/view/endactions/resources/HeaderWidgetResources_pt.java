/*
 * Provides the end-of-book header text in Portuguese, with a separate "text.sample" string for
 * samples. It also sets a font style, a two-step font size change, a horizontal justification of 1
 * and a bottom margin of 8. The step of 2 differs by one from the button bundles.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class HeaderWidgetResources_pt extends ListResourceBundle {

	public Object[][] getContents() 
	{
		return contents;
	}
	
	static final Object[][] contents = 
         {
              // Text
              {"text", "Você terminou. Antes de ir…"},
              {"text.sample", "Finalizar esta amostra. Antes de ir…"},

              {"font.style",                      new Integer(1)},
              {"steps.away.from.current.font.size", new Integer(2)},
              {"horizontal.justification",        new Integer(1)},
              {"bottom.margin",                   new Integer(8)}
         };

}
