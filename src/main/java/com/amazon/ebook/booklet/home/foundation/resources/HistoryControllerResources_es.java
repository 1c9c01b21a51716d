package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Spanish history controller resources. The string form and the MessageFormat form must hold the
 * same pattern.
 */
public class HistoryControllerResources_es extends ListResourceBundle {
	
	/**
	 * Fields are joined by ":::" in the order 0 to 3. Values 1 and 2 use the integer style, as in
	 * the other locales, which groups digits by locale, so 12345 may be written with a separator.
	 * Whatever parses this text depends on that layout.
	 */
	static final Object[][] contents = {{"history.controller.mark.history.format", "{0}:::{1,number,integer}:::{2,number,integer}:::{3}"},
		{"history.controller.mark.history.message.format", new MessageFormat("{0}:::{1,number,integer}:::{2,number,integer}:::{3}")}};

    public Object[][] getContents() {
        return contents;
    }
    
}
