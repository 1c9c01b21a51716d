/*
 * Supplies Chinese-locale values for ListResourceBundle key lookups; getContents returns this
 * shared table.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import java.util.ListResourceBundle;

/**
 * Contains localized resources for Chinese.
 */
public class ReaderUtilsResources_zh extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }


    /**
     * The font sizes form the only row of a nested int array, rising from 7 to 37.
     */
    static final Object[][] CONTENTS =
    {
        {"reader.text.ellipses", new Character('\u2026')},
        {"font.menu.size.list", new int[][]{{7, 8, 9, 11, 13, 16, 25, 37}}}
    };

}
