/*
 * Defines the pattern that renders the current reading settings as one bracketed status string.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

public class ReaderStatusResources_it extends ListResourceBundle {

    /**
     * Slots 1 to 8 use the integer number style, which rounds, so a font size of 7.6 prints as 8;
     * slot 0 prints the family as given.
     */
    static final Object[][] contents = { { "FontStatus.pattern",
            // fontFamily, size, lineSpacing, justification,
            "[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer}"
                    // top, left, bottom, right margin
                    + ",Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}]"
                    // contrast
                    + ",Contrast={8,number,integer}]" }, };

    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
