/*
 * Provides the pattern that joins four history fields with ::: separators, both as a raw string
 * and as a prebuilt MessageFormat.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class HistoryControllerResources_en_GB extends ListResourceBundle
{
    /**
     * For the arguments a, 12, 340 and b, both forms give a:::12:::340:::b. Integers of 1000 or
     * more gain the locale's grouping separator.
     */
    static final Object[][] contents = {
		{"history.controller.mark.history.format", "{0}:::{1,number,integer}:::{2,number,integer}:::{3}"},     
		{"history.controller.mark.history.message.format", new MessageFormat("{0}:::{1,number,integer}:::{2,number,integer}:::{3}")}
	};
        
    public Object[][] getContents() 
	{
		return contents;
	}	
}
