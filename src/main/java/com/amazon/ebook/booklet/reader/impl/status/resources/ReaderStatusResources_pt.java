/*
 * Portuguese pattern for a one-line text summary of the reader's font settings, served by key
 * through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

/**
 * Resources for font status items.
 */
public class ReaderStatusResources_pt extends ListResourceBundle {

    /**
     * The pattern takes nine arguments: the family in {0} as given, then eight values formatted as
     * integers, for example FontSize=7.
     */
    static final Object[][] CONTENTS = {

      { "FontStatus.pattern", 
        "[FontFamily={0}," +
        "FontSize={1,number,integer}," +
        "LineSpacing={2,number,integer}," +
        "Justification={3,number,integer}," +
        "Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}]," +
        "Contrast={8,number,integer}]"
      }

    };

    protected Object[][] getContents() {
        return CONTENTS;
    }
}
