package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * A subclass of <code>ListResourceBundle</code> that provides access to
 * string constants that <code>SimpleAuthorTruncation</code> needs to do 
 * its job
 */
public class SimpleAuthorTruncationResources_pt extends ListResourceBundle {

    /**
     * {0} and {1} are the first two author names. For example, the two-author pattern with "Ana"
     * and "Rui" gives "Ana, Rui et al.".
     */
    private static final Object[][] contents = {       
        {"truncate.to.one.author.pattern", 
                "{0} et al."},
        {"truncate.to.two.authors.pattern", 
                "{0}, {1} et al."}
    };

    /**
     * Return locale-specific objects
     */
    public Object[][] getContents() {
        // Returns the shared static table. Both patterns are plain strings, so callers have to
        // format them themselves.
        return contents;
    }
}
