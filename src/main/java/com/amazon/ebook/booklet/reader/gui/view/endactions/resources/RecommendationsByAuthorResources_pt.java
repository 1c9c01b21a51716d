/*
 * Provides the author recommendations title and two MessageFormat ref tag patterns for the pt
 * locale.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByAuthorResources_pt extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

    /**
     * Each pattern formats argument 0 as an integer, so 3 yields "r_eaa_3" and "r_a_3". A
     * non-number argument makes format throw IllegalArgumentException.
     */
    static final Object[][] contents = {
        {"title","Outras obras deste autor"},
        
        // Ref tags for author recommendations
        {"ref.tag",           new MessageFormat("r_eaa_{0,number,integer}")},
        {"ref.tag.feature.id", new MessageFormat("r_a_{0,number,integer}")}
    
    };
}
