/*
 * Holds the pattern that joins four history fields with ::: separators, both as raw text and as a
 * ready MessageFormat.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class HistoryControllerResources_fr extends ListResourceBundle {

	public Object[][] getContents() { 
		return contents; 
	}

    /**
     * Arguments ("a", 12, 3, "b") give a:::12:::3:::b, and the two patterns should stay equal.
     */
    static final Object[][] contents = {
           { "history.controller.mark.history.format", "{0}:::{1,number,integer}:::{2,number,integer}:::{3}" },
           { "history.controller.mark.history.message.format", new MessageFormat("{0}:::{1,number,integer}:::{2,number,integer}:::{3}") },
    };
}
