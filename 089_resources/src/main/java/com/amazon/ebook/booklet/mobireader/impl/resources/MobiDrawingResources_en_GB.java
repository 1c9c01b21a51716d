/*
 * Fills the British English drawing tables, inherited from KindleResourceBundle, with a default
 * font size, a list of size keys and two sets of per-size float mappings.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDrawingResources_en_GB extends KindleResourceBundle
{

    public MobiDrawingResources_en_GB()
    {
        // The default of 9 is also the third of the eight size keys.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "mobi.default.font.size", new Integer(9)
            }, {
                "mobi.font.size.keys", new int[] {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }
        });
        // Each mapping array here and below holds eight values, as many as the size keys, and the
        // CJK and plain lists match.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "mobi.font.size.mapping.cjk", new float[] {
                    10F, 11F, 12F, 13F, 14F, 15F, 16F, 17F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    10F, 11F, 12F, 13F, 14F, 15F, 16F, 17F
                }
            }
        });
        // These values are lower than the set above and rise by 0.94 per step, from 7.49 to 14.07.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "mobi.font.size.mapping.cjk", new float[] {
                    7.49F, 8.43F, 9.37F, 10.31F, 11.25F, 12.19F, 13.13F, 14.07F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    7.49F, 8.43F, 9.37F, 10.31F, 11.25F, 12.19F, 13.13F, 14.07F
                }
            }
        });
    }
}
