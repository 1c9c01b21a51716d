/*
 * Gives the add-to-wishlist button its Portuguese label, an Integer font style and a font-size
 * step of 1. It also sets the fixed string "aw" as its ref tag feature id.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class AddToWishlistWidgetResources_pt extends ListResourceBundle 
{

	public Object[][] getContents() 
	{
		return contents;
	}

	static final Object[][] contents = 
        {
            {"button.text", "Adicionar à lista de desejos"},
            {"font.style", new Integer(1)},
            {"steps.away.from.current.font.size", new Integer(1)},
            {"ref.tag.feature.id", "aw"}
        };
        
}
