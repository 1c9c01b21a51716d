package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * Settings for building a sort-friendly title.
 */
public class SimpleTitleShortenerResources_it extends ListResourceBundle
{
    /**
     * The flag value is passed on unchanged and its bits are read by the caller; the boolean is
     * autoboxed to Boolean.
     */
    private static final Object[][] contents =
    {
        // Contains the flags to use when doing 'sort friendly title' processing
        {
            "sort.friendly.title.option.flags", new Integer(16)
        },
        {
            "sort.friendly.title.delete.articles", true
        }
    };

    @Override
    public Object[][] getContents()
    {
        // Returns the same static array on every call.
        return contents;
    }

}
