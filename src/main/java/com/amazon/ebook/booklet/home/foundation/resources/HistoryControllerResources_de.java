/*
 * German table holding one history-mark pattern twice, as a raw String and as a prebuilt
 * MessageFormat, and the two must stay identical.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Provides home history controller resources for the german locale.
 */
public class HistoryControllerResources_de extends ListResourceBundle
{
    
    /**
     * Four values are joined with ":::" and the middle two print as integers, so under a German
     * default locale {"a", 5, 1500, "b"} yields "a:::5:::1.500:::b" because of digit grouping.
     */
    static final Object[][] contents = {

        { "history.controller.mark.history.format", "{0}:::{1,number,integer}:::{2,number,integer}:::{3}" },
        { "history.controller.mark.history.message.format", new MessageFormat( "{0}:::{1,number,integer}:::{2,number,integer}:::{3}") },
        
    };

    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
