/*
 * Gives the French layout values, fonts and untitled label for a single-line text list item.
 * Margins, baselines and cursor height are stored as boxed Integers and are read through
 * getObject.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Common Historical Browser UI Format Strings and Values
 */
public class UITextLineItemResources_fr extends ListResourceBundle 
{
	/**
	 * @see ListResourceBundle#getContents()
	 */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Both fonts are fetched from FontProvider once, during class initialization.
     * no.title.replacement holds the same untitled text as view.history.item.title.unknown in
     * BrowserUIResources_fr.
     */
    static final Object[][] contents = 
        {
    		{ "margin.left", 
  			      new Integer(60) },
    		{ "margin.right", 
    		      new Integer(40) },
    		{ "title.baseline", 
    			  new Integer(32) },
            { "below.cursor.desc.baseline", 
      			  new Integer(61) }, 
      		{ "below.cursor.desc.margin.left", 
      			  new Integer(0) },    		
    		{ "title.font", 
    			  FontProvider.getInstance().getFont(279) },
    		{ "description.font", 
   			    FontProvider.getInstance().getFontWithFlags(19,true,false) },
    		{ "no.title.replacement", "Sans titre" },
            { "cursor.height", 
   			      new Integer(5) },

    };

}
