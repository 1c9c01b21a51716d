/*
 * Supplies Dutch-locale font-size data for the reader's drawing code as key/value tables assigned
 * to fields inherited from KindleResourceBundle: a default table with the default size, eight size
 * keys and two mapping arrays, plus three tables named by screen size holding only the two
 * mappings.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDrawingResources_nl extends KindleResourceBundle
{

    public MobiDrawingResources_nl()
    {
        // Each mapping array lines up with the key array by position, so key 9 at index 2 maps to
        // 8.49 here, or 8.83 in the cjk array; every array must keep eight entries.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "mobi.default.font.size", new Integer(9)
            }, {
                "mobi.font.size.keys", new int[] {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }, {
                "mobi.font.size.mapping.cjk", new float[] {
                    7.13F, 8.15F, 8.83F, 9.51F, 10.19F, 11.88F, 16.98F, 29.2F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    7.13F, 7.81F, 8.49F, 9.17F, 10.53F, 12.56F, 16.98F, 29.2F
                }
            }
        });
        // Here the cjk mapping repeats the key values unchanged.
        CONTENTS_600x800_167 = (new Object[][] {
            {
                "mobi.font.size.mapping.cjk", new float[] {
                    7F, 8F, 9F, 11F, 13F, 16F, 25F, 37F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    7.33F, 8.19F, 9.05F, 9.92F, 10.78F, 12.93F, 17.68F, 29.75F
                }
            }
        });
        // Same mapping values as the default table.
        CONTENTS_758x1024_212 = (new Object[][] {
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
        // Both mappings hold identical values in this table.
        CONTENTS_1072x1448_300 = (new Object[][] {
            {
                "mobi.font.size.mapping.cjk", new float[] {
                    6.96F, 7.92F, 8.4F, 9.36F, 10.56F, 12.48F, 17.04F, 29.04F
                }
            }, {
                "mobi.font.size.mapping", new float[] {
                    6.96F, 7.92F, 8.4F, 9.36F, 10.56F, 12.48F, 17.04F, 29.04F
                }
            }
        });
    }
}
