/*
 * Supplies British English font size settings by filling three inherited key/value tables in the
 * constructor. The tables hold a default size, eight size keys, and two alternative sets of eight
 * float sizes.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDrawingResources_en_GB
    extends KindleResourceBundle
{

    public MobiDrawingResources_en_GB()
    {
        // The default size 9 is the third of the eight keys, and each mapping array below also
        // holds eight values.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "mobi.default.font.size", new Integer(9)
            }, {
                "mobi.font.size.keys", new int[] {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }
        });
        // The CJK and plain mappings are identical here, rising by 2 from 10 to 24.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "mobi.font.size.mapping.cjk", new float[] {
                    10F, 12F, 14F, 16F, 18F, 20F, 22F, 24F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    10F, 12F, 14F, 16F, 18F, 20F, 22F, 24F
                }
            }
        });
        // Same layout with smaller values, rising by 1.41 from 8.43 to 18.3. The two mappings
        // again match.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "mobi.font.size.mapping.cjk", new float[] {
                    8.43F, 9.84F, 11.25F, 12.66F, 14.07F, 15.48F, 16.89F, 18.3F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    8.43F, 9.84F, 11.25F, 12.66F, 14.07F, 15.48F, 16.89F, 18.3F
                }
            }
        });
    }
}
