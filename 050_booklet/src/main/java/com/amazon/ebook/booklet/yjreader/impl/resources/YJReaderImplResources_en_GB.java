/*
 * Fills the YJ reader's British English resource tables in the constructor: line spacing and
 * default integer font sizes in the shared table, and one float font size list in each DPI table.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class YJReaderImplResources_en_GB extends KindleResourceBundle{
        public YJReaderImplResources_en_GB() {
            super();
            // The three line spacings rise by a constant 0.24.
            CONTENTS_DEFAULT = new Object[][] {
                { "font.yj.linespacing.values",               new float[]{1.2f, 1.44f, 1.68f} },
                { "yjreader.default.font.size.list",          new int[]{7, 8, 9, 11, 13, 16, 25, 37} },
            };
            CONTENTS_DPI_167 = new Object[][] {
                { "yjreader.font.size.list",        new float[]{8.19f, 9.05f, 9.91f, 10.34f, 10.77f, 11.2f, 11.64f, 13.36f} },
            };
            // These eight sizes equal the HTML reader's 212 Latin font size list.
            CONTENTS_DPI_212 = new Object[][] {
                { "yjreader.font.size.list",                   new float[]{7.81f, 8.49f, 9.17f, 9.85f, 10.53f, 11.21f, 12.56f, 15.28f} },
        };
    }
}
