/*
 * Italian patterns for a history record line with four fields joined by ":::": "x", 12, 345, "y"
 * give "x:::12:::345:::y".
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class HistoryControllerResources_it extends ListResourceBundle {
    /**
     * The MessageFormat copy is built once with the default locale, so large numbers may gain
     * grouping separators.
     */
    static final Object[][] CONTENTS = {
        { "history.controller.mark.history.format", "{0}:::{1,number,integer}:::{2,number,integer}:::{3}" },
        { "history.controller.mark.history.message.format", new MessageFormat("{0}:::{1,number,integer}:::{2,number,integer}:::{3}") },
    }; 

	public Object[][] getContents() {
		return CONTENTS;
	}
}
