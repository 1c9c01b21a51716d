/*
 * Holds the Chinese bundle's MessageFormat pattern that renders the font settings as one status
 * string.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

public class ReaderStatusResources_zh extends ListResourceBundle
{
    /**
     * The pattern takes nine arguments, and arguments 1 through 8 all use {n,number,integer}, so a
     * FontSize of 12 prints as "12".
     */
    static final Object[][] CONTENTS = 
            new Object[][] {
                   {"FontStatus.pattern", "[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer},Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}],Contrast={8,number,integer}]" },
            };

    @Override
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
