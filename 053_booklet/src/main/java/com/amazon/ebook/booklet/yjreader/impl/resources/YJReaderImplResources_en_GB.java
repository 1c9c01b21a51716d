/*
 * Fills the same three inherited tables for the YJ reader's en_GB resources: shared line-spacing
 * and integer size lists, plus one float size list per density table.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class YJReaderImplResources_en_GB extends KindleResourceBundle
{

    public YJReaderImplResources_en_GB()
    {
        // Line spacing rises by 0.24 per step, from 1.2 through 1.44 to 1.68, stored as floats.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "font.yj.linespacing.values", new float[] {
                    1.2F, 1.44F, 1.68F
                }
            }, {
                "yjreader.default.font.size.list", new int[] {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }
        };
        CONTENTS_DPI_167 = new Object[][] {
            {
                "yjreader.font.size.list", new float[] {
                    8.43F, 9.84F, 11.25F, 12.66F, 14.07F, 15.48F, 16.89F, 18.3F
                }
            }
        };
        // Identical to the previous table, so both densities return the same sizes.
        CONTENTS_DPI_212 = new Object[][] {
            {
                "yjreader.font.size.list", new float[] {
                    8.43F, 9.84F, 11.25F, 12.66F, 14.07F, 15.48F, 16.89F, 18.3F
                }
            }
        };
    }
}
