/*
 * Holds one MessageFormat pattern that renders nine reader settings, from font family to contrast,
 * into a bracketed status string.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

public class ReaderStatusResources_ru extends ListResourceBundle
{
    /**
     * Arguments 1 to 8 use the integer number style, so a value of 12.6 prints as 13.
     */
    static final Object[][] contents = new Object[][] {
        { "FontStatus.pattern", "[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer},Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}],Contrast={8,number,integer}]" }
    };
    
    protected Object[][] getContents()
    {
        return contents;
    }
}
