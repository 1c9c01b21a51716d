package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for HistoryController class.
 * <p><b>Concurrency:</b> All instances of this class are not safe for
 * multithreading.
 * 
 */
public class HistoryControllerResources_pt extends ListResourceBundle {

    /**
     * The string pattern and the MessageFormat must stay identical. Entries are joined with ":::"
     * and presumably split on it again when read, so an argument that contains ":::" would break
     * the fields apart.
     */
    static final Object[][] CONTENTS = {
        // format of a history mark entry
        { "history.controller.mark.history.format", "{0}:::{1,number,integer}:::{2,number,integer}:::{3}" },

        // message format for the same
        { "history.controller.mark.history.message.format",
            new MessageFormat("{0}:::{1,number,integer}:::{2,number,integer}:::{3}") },
    };

    /**
     * Returns the shared static table used by ListResourceBundle for key lookup.
     */
    public Object[][] getContents() { return CONTENTS; }

}
