package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.xray.resources;

import java.util.ListResourceBundle;

public class XRayFeatureResources extends ListResourceBundle {
    /**
     * Holds key and value pairs for ListResourceBundle; "xray.languages.dnt" maps to "en" as the
     * only supported language.
     */
    static final Object[][] contentTable = {
        /*
         * Do not translate list of supported languages for X-Ray. For now english is primary and only language supported.
         *
         */
        { "xray.languages.dnt", "en" }, };

    public XRayFeatureResources() {
        super();
    }

    /**
     * Returns the shared static table itself, so any change a caller makes to it shows up in every
     * later lookup.
     */
    public Object[][] getContents() {
        return contentTable;
    }
}
