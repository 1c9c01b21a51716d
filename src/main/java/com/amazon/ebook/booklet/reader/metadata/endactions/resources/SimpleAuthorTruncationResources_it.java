/*
 * Provides the Italian patterns that shorten an author list to one or two names followed by et al.
 */
package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

public class SimpleAuthorTruncationResources_it extends ListResourceBundle
{
    /**
     * Placeholders are numbered from zero: {0} takes the first author and {1} the second.
     */
    private static final Object[][] contents =
    {
        {
            "truncate.to.one.author.pattern", "{0} et al."
        },
        {
            "truncate.to.two.authors.pattern", "{0}, {1} et al."
        }
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
