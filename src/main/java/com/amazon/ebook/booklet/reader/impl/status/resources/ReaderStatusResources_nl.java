/*
 * Holds the single pattern that renders the reader's font and layout settings as a bracketed
 * status string.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

public class ReaderStatusResources_nl extends ListResourceBundle
{
    /**
     * Arguments 1 to 8 print as integers, so 1.6 shows as 2; arguments 4 to 7 are the top, left,
     * bottom and right margins.
     */
    static final Object[][] contents =
    {
        {"FontStatus.pattern", "[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer},Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}],Contrast={8,number,integer}]"},
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
