/*
 * Supplies British English reader settings by filling the three inherited content tables in the
 * constructor: line-spacing multipliers, a default integer font-size list, and float font-size
 * lists keyed separately for two screen densities.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class YJReaderImplResources_en_GB extends KindleResourceBundle
{

    public YJReaderImplResources_en_GB()
    {
        // Keys map to typed arrays, so a reader must cast to float[] or int[].
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "font.yj.linespacing.values", new float[] {
                    1.2F, 1.44F, 1.68F
                }
            }, 
            {
                "yjreader.default.font.size.list", new int[] {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }
        });
        // Each float size is 0.94 above the last, from 12.19 up to 18.77.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "yjreader.font.size.list", new float[] {
                    12.19F, 13.13F, 14.07F, 15.01F, 15.95F, 16.89F, 17.83F, 18.77F
                }
            }
        });
        // Holds the same eight sizes as the 167 table.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "yjreader.font.size.list", new float[] {
                    12.19F, 13.13F, 14.07F, 15.01F, 15.95F, 16.89F, 17.83F, 18.77F
                }
            }
        });
    }
}
