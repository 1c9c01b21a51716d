package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the SimpleAuthorTruncation class.
 *
 */
public class SimpleAuthorTruncationResources_de extends ListResourceBundle {

    /*
     * The contents of the resource bundle are defined here.
     */
    private static final Object[][] contents = {
        { "truncate.to.one.author.pattern", "{0} u. a." }, //$NON-NLS-2$
        { "truncate.to.two.authors.pattern", "{0}, {1} u. a." } //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * The contents of the resource bundle are returned.
     */
    public Object[][] getContents() {
        // Both patterns end in "u. a."; {0} and {1} are the author names that are kept.
        return contents;
    }
}
