/*
 * Holds one French pattern that renders the reader's font, spacing, justification, margins and
 * contrast as a bracketed text, served through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

/**
 * Resource strings for the reader status.
 */
public class ReaderStatusResources_fr extends ListResourceBundle
{

    /**
     * The pattern takes nine arguments. {0} is the font family, inserted as is. {1} to {8} use
     * number,integer, so a size of 7.6 prints as 8.
     */
    static final Object[][] CONTENTS ={
            {"FontStatus.pattern","[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer},Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}],Contrast={8,number,integer}]"}
        };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
