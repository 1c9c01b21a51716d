package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

/**
 * Arguments 1 to 8 of FontStatus.pattern use number,integer, so they must be Numbers, and
 * fractions are rounded (12.7 prints as 13). Argument 0 is inserted as text.
 */
public class ReaderStatusResources_ja extends ListResourceBundle
{
    /*Font Status. 
        
        Pattern arguments: 
        
        0. Font Family
        1. Font Size
        2. Line Spacing
        3. Text Justification
        4-7. Margin (top, left, bottom, right)
        8. Contrast
        
        */

    static final Object[][] contents =
    {
        {
            "FontStatus.pattern",
            "[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer},Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}],Contrast={8,number,integer}]"
        }
    };


    /**
     * Returns the shared static array, not a copy. ListResourceBundle builds its lookup from it,
     * and a null key or value there throws NullPointerException.
     */
    @Override
    protected Object[][] getContents()
    {
        return contents;
    }


}
