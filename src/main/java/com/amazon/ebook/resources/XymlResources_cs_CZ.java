package com.amazon.ebook.resources;

import java.util.ListResourceBundle;

/**
 * This class is an implementation of ListResourceBundle for providing resources for XymlResources
 */
public class XymlResources_cs_CZ extends ListResourceBundle
{
    /**
     * @inheritDoc
     */
    protected Object[][] getContents() {
        // The array is returned uncopied, and its fields are not private, so code in this package
        // can read or change the entries.
        return contents;
    }

    /// The resources themselves
    static final Object[][] contents =
    {
    	{ "button.yes.text", "ano" },
    	{ "button.no.text", "ne" }
    };
} // class XymlResources_cs_CZ
