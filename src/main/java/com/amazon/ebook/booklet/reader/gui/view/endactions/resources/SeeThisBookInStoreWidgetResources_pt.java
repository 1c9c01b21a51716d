/*
 * Gives the store button its Portuguese label, font style 1, a one-step font size change and the
 * feature id "bn_v", which shares the "bn_" prefix with the buy-now bundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class SeeThisBookInStoreWidgetResources_pt extends ListResourceBundle 
{
	public Object[][] getContents() 
	{
		return contents;
	}
	
	static final Object[][] contents = 
        {
            {"button.text", "Veja este livro na Loja Kindle"},
            {"font.style", new Integer(1)},
            {"steps.away.from.current.font.size", new Integer(1)},
            {"ref.tag.feature.id", "bn_v"}
        };

}
