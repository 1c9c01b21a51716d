package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

/**
 * The <code>ReaderStatusResources</code> class holds the pattern used to
 * format the reader's font status.
 */
public class ReaderStatusResources_en_GB
extends ListResourceBundle {
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents() {
        // This returns the shared static array, which ListResourceBundle loads once into its
        // lookup table.
        return statusPattern;
    }

    /**
     * The pattern takes nine arguments, indexes 0 to 8. Index 0 is printed as given and the rest
     * as integers. For example, Georgia, 7, 1, 0, 10, 20, 10, 20, 3 gives
     * "[FontFamily=Georgia,FontSize=7,...,Contrast=3]".
     */
    static final Object[][] statusPattern = {
        { "FontStatus.pattern", "[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer},Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}],Contrast={8,number,integer}]" },
    };
}
