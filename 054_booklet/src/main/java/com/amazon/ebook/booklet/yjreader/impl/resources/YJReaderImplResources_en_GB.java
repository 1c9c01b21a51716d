/*
 * Loads the YJ reader's British English line spacing choices and font size lists into the three
 * tables inherited from KindleResourceBundle.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class YJReaderImplResources_en_GB extends KindleResourceBundle {

    public YJReaderImplResources_en_GB() {
        // Line spacing rises by 0.24 per step, from 1.2 through 1.44 to 1.68. Both density tables
        // hold the same eight float sizes, one for each entry of the eight-item integer default
        // list.
        CONTENTS_DEFAULT = new Object[][] {
            {   "font.yj.linespacing.values",
                new float[] { 1.2f, 1.44f, 1.68f }
            },
            {   "yjreader.default.font.size.list",
                new int[] { 7, 8, 9, 11, 13, 16, 25, 37 }
            }
        };

        /** DPI 167 Density */
        CONTENTS_DPI_167 = new Object[][] {
            {   "yjreader.font.size.list",
                new float[] { 7.02f, 8.43f, 9.84f, 11.25f, 12.66f, 14.07f, 15.48f, 16.89f }
            }
        };

        /** DPI 212 Density */
        CONTENTS_DPI_212 = new Object[][] {
            {   "yjreader.font.size.list",
                new float[] { 7.02f, 8.43f, 9.84f, 11.25f, 12.66f, 14.07f, 15.48f, 16.89f }
            }
        };
    }

}
