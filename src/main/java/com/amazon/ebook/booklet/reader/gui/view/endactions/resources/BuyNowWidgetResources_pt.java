/*
 * Uses the same four keys as the wishlist button bundle for the pt locale: the label, font style
 * 1, a one-step font size change and the feature id "bn_b".
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class BuyNowWidgetResources_pt extends ListResourceBundle 
{
	public Object[][] getContents() 
	{
		return contents;
	}

	static final Object[][] contents = 
        {
            {"button.text", "Compre Já"},
            {"font.style", new Integer(1)},
            {"steps.away.from.current.font.size", new Integer(1)},
            {"ref.tag.feature.id", "bn_b"}
        };
}
