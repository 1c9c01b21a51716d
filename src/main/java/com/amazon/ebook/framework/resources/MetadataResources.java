/*
 * Maps content-type keys such as ebook, kcollection or dynamicapp to display labels, as a
 * ListResourceBundle whose getContents hands back one static table.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * Metadata label bundle.
 */
public class MetadataResources extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        // Returns the shared array itself. A label is found only by its exact, case-sensitive key,
        // so an unlisted type makes getObject throw MissingResourceException.
        return metadataLabels;
    }

    /** Display labels for the content types. */
    static final Object[][] metadataLabels = {
        { "ebook",       "EBook" },
        { "newspaper",   "Newspaper" },
        { "magazine",    "Magazine" },
        { "now_now",     "Now Now" },
        { "feed",        "News feed" },
        { "message",     "Message" },
        { "dictionary",  "Dictionary" },
        { "group",       "Group" },
        { "dynamicapp",  "Widget" },
        { "kcollection", "Collection" },
        { "audible",     "Audible Book" },
        { "audio",       "Audio" }
    };
}
