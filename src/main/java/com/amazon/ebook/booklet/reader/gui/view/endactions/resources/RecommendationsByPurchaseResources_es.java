/*
 * Supplies the Spanish title for what customers also bought, plus a line format that joins two
 * arguments with "de", so "A" and "B" give "A de B", and integer reference tags such as "r_eap_2"
 * for 2.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByPurchaseResources_es extends ListResourceBundle {
    static final Object[][] contents =
	    {
    	{ "title", "Los clientes que compraron este libro también compraron" },
    	{ "recommendation.format", new MessageFormat("{0} de {1}") },
    	{ "ref.tag", new MessageFormat("r_eap_{0,number,integer}") },
    	{ "ref.tag.feature.id", new MessageFormat("r_p_{0,number,integer}") },
    	};
    
    public Object[][] getContents() { return contents; }
}
