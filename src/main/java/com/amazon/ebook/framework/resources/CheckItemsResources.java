/*
 * Serves the English strings for the sync and check-for-items flow, looked up by key through
 * ListResourceBundle.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CheckItemsResources extends ListResourceBundle {
    public Object[][] getContents()
    {
        return s_resources;
    }

    /**
     * item.date.format is a MessageFormat pattern that prints argument 0 first as a date, then as
     * a time.
     */
    final static Object[][] s_resources = {
                {"progress.checking", "Checking..."},
                {"wm.cant.connect.msg", "Your Kindle is unable to connect at this time. Please try again later."},
                {"item.body", "Sync & Check for Items"},
                {"radio.off.body", "Your radio is switched off. Unable to check for new items"},
                {"item.date.format", "{0,date}-{0,time}"}                     
            };
}
