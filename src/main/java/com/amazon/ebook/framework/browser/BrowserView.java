package com.amazon.ebook.framework.browser;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * A view of the web browser engine, opened by a booklet through its context: a browser window
 * drawn by the engine.
 */
public abstract class BrowserView extends BrowserWindow {

    /** Sets each of the properties (setProperty). */
    public void setProperties(Properties properties) {
        // Entries are set in the table's iteration order, which is not defined.
        for (Iterator i = properties.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            // Keys and values are turned into text, so a null becomes "null".
            setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
    }

    public void setBooleanProperty(String key, boolean value) {
        // The value is sent as the text "true" or "false".
        setProperty(key, String.valueOf(value));
    }
}
