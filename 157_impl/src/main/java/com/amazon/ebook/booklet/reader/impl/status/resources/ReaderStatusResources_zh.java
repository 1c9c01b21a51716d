/*
 * Holds a single pattern that renders the reader's font and layout settings as one bracketed
 * status string.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the reader status
 */
public class ReaderStatusResources_zh extends ListResourceBundle
{
    /**
     * Arguments 0 to 8 fill font family, size, line spacing, justification, the top, left, bottom
     * and right margins, and contrast. Every argument except 0 uses the integer number format.
     */
    static final Object[][] CONTENTS = { { "FontStatus.pattern",
                    "[FontFamily={0},FontSize={1,number,integer},"
                    + "LineSpacing={2,number,integer},Justification={3,number,integer},"
                    + "Margin=[top={4,number,integer},left={5,number,integer},"
                    + "bottom={6,number,integer},right={7,number,integer}],"
                    + "Contrast={8,number,integer}]"
    } };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
