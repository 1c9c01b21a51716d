/*
 * Supplies the purchase recommendations title, a two-argument "{0} por {1}" recommendation format
 * and two integer ref tag patterns for the pt locale.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByPurchaseResources_pt extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * With argument 5 the ref tags read "r_eap_5" and "r_p_5", which keeps them apart from the
	 * author bundle's "r_eaa_" and "r_a_" prefixes.
	 */
	static final Object[][] contents = {
		{"title","Clientes que compraram este livro também compraram"},
		
		{"recommendation.format", new MessageFormat("{0} por {1}")},
		
		// Ref tags for (Purchase) recommendations
		{"ref.tag",           new MessageFormat("r_eap_{0,number,integer}")},
		{"ref.tag.feature.id", new MessageFormat("r_p_{0,number,integer}")}
	};
}
