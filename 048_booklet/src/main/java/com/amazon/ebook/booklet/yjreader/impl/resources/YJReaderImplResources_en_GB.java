/*
 * Supplies the YJ reader's line-spacing multipliers and font size steps as key/value tables filled
 * in the constructor, repeating one float size list under both density tables.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class YJReaderImplResources_en_GB extends KindleResourceBundle  
{
    public YJReaderImplResources_en_GB()
    {
        // Line spacing is a float multiplier list, not integers, and the default size list has
        // eight steps.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "font.yj.linespacing.values",   new float[]{ 1.2f, 1.44f, 1.68f } },

            { "yjreader.default.font.size.list",      new int[]{ 7, 8, 9, 11, 13, 16, 25, 37 } }
        };

        CONTENTS_DPI_167 = new Object[][]
        {
            { "yjreader.font.size.list",                 new float[] { 10.78f, 11.72f, 12.66f, 13.13f, 13.6f, 14.07f, 15.01f, 15.95f } },
        };

        CONTENTS_DPI_212 = new Object[][]
        {
            { "yjreader.font.size.list",                 new float[] { 10.78f, 11.72f, 12.66f, 13.13f, 13.6f, 14.07f, 15.01f, 15.95f } },
        };
    }


}
