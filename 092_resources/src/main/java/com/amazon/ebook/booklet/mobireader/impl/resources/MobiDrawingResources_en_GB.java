/*
 * Supplies British English drawing settings: a default font size of 9, eight font-size keys, and
 * float size tables for CJK and other text at 167 and 212 DPI, all set by the constructor as
 * key/value pairs in fields of KindleResourceBundle.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDrawingResources_en_GB extends KindleResourceBundle
{
    public MobiDrawingResources_en_GB()
    {
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "mobi.default.font.size", new Integer(9)
            }, {
                "mobi.font.size.keys", new int[] {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }
        });
        // At 167 DPI both tables repeat the eight keys unchanged, for example 9 stays 9F.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "mobi.font.size.mapping.cjk", new float[] {
                    7F, 8F, 9F, 11F, 13F, 16F, 25F, 37F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    7F, 8F, 9F, 11F, 13F, 16F, 25F, 37F
                }
            }
        });
        // At 212 DPI the two tables share their first entry and last two entries but differ in
        // between, for example 8.15F against 7.81F second.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "mobi.font.size.mapping.cjk", new float[] {
                    7.13F, 8.15F, 8.83F, 9.51F, 10.19F, 11.88F, 16.98F, 29.2F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    7.13F, 7.81F, 8.49F, 9.17F, 10.53F, 12.56F, 16.98F, 29.2F
                }
            }
        });
    }
}
