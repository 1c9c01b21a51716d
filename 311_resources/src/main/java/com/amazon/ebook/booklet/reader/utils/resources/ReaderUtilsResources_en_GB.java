/*
 * Supplies en_GB values for ListResourceBundle lookups, each string key paired with its object.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import java.util.ListResourceBundle;

public class ReaderUtilsResources_en_GB extends ListResourceBundle
{

    public ReaderUtilsResources_en_GB()
    {
    }

    /**
     * ListResourceBundle reads this array to build its key lookup.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * Each row is a key then its value; the font list is one row of eight ascending sizes, and the
     * inset doubles are narrowed to Float.
     */
    static final Object CONTENTS[][] = {
        {
            "reader.text.ellipses", new Character('\u2026')
        }, {
            "font.menu.size.list", new int[][] {
                {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }
        }, {
            "pane.text.paged.insets.top", new Float(0.029296875D)
        }, {
            "pane.text.paged.insets.bottom", new Float(0.021484375D)
        }, {
            "pane.text.paged.insets.left", new Float(0.0390625D)
        }, {
            "pane.text.paged.insets.right", new Float(0.0091145833333333335D)
        }
    };
}
