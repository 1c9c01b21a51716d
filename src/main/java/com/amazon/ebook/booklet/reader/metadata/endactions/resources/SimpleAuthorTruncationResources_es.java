package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * Localizes simple author truncation for end actions.
 */
public class SimpleAuthorTruncationResources_es extends ListResourceBundle
{
    /**
     * {0} and {1} are author names; both patterns keep the Latin "et al." suffix unchanged.
     */
    private static final Object[][] contents = new Object[][]
    {
        { "truncate.to.one.author.pattern", "{0} et al." },
        { "truncate.to.two.authors.pattern", "{0}, {1} et al." },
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
        // Returns the shared static array rather than a copy.
        return contents;
    }
}
