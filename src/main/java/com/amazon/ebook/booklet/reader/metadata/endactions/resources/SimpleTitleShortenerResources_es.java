package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * Simple shortening.
 */
public class SimpleTitleShortenerResources_es extends ListResourceBundle
{
    /**
     * The flag value is an Integer, and the article deletion flag is a Boolean object rather than
     * a primitive.
     */
    private static final Object[][] contents = new Object[][]
    {
        { "sort.friendly.title.option.flags", new Integer( 16 ) },
        { "sort.friendly.title.delete.articles",  Boolean.TRUE },
    };
    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself.
        return contents;
    }
}
