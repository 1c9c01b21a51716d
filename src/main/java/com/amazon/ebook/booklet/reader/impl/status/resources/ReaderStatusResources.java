/*
 * Holds the status strings loaded by class name. Its FontStatus.pattern entry has nine
 * placeholders, one text and eight integers, which FontStatus.getValue fills in that order.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

/**
 * Internationalized status strings for reader impl display
 */
public class ReaderStatusResources extends ListResourceBundle {

    final static Object[][] contents = {

                {"FontStatus.pattern", "[FontFamily={0},FontSize={1,number,integer},LineSpacing={2,number,integer},Justification={3,number,integer},Margin=[top={4,number,integer},left={5,number,integer},bottom={6,number,integer},right={7,number,integer}],Contrast={8,number,integer}]"},

    };

    @Override
    protected Object[][] getContents() {
        return contents;
    }

}
