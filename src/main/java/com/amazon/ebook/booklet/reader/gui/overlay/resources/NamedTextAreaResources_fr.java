package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: NamedTextAreaResources_fr
//
// This class contains the French resources for the named text area.
//
//-----------------------------------------------------------------------------

public class NamedTextAreaResources_fr extends ListResourceBundle 
{
    /**
     * ListResourceBundle calls this once and indexes the pairs by key, so each key must stay
     * unique in the array.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * Holds the one string shown where named text is cut short to fit the area.
     */
    private static final Object[][] CONTENTS =
    {
        {
            "truncated.indicator", "..."
        }
    };
}
