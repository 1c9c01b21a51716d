package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * A subclass of <code>ListResourceBundle</code> that provides access to
 * string constants that <code>SimpleTitleShortener</code> needs to
 * do its job.
 */
public class SimpleTitleShortenerResources_pt extends ListResourceBundle {
    
    // ---------------------------------------------------------------------
    // constants
    
    private static final Object[][] contents = {
        {"sort.friendly.title.option.flags", 
                new Integer(16)},
        
        {"sort.friendly.title.delete.articles", 
                Boolean.TRUE}
    };

    // ---------------------------------------------------------------------
    // implementations of abstract methods defined in superclass

    public Object[][] getContents() {
        // Returns the shared static table. The option flags 16 and the article-deletion switch are
        // values for this locale; what the flags mean is decided by SimpleTitleShortener.
        return contents;
    }
}
