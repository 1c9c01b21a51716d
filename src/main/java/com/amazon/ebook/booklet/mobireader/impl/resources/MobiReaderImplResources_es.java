/*
 * Spanish resource bundle whose constructor fills a default table of reader settings and then
 * three more tables that each give only the font size lists. The default table holds line-spacing
 * steps with matching scale factors, a dictionary joiner character, a screen dpi and the font size
 * lists. In every table the CJK font size list equals the plain one.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiReaderImplResources_es extends KindleResourceBundle {
    public MobiReaderImplResources_es() {
        // The line-spacing values and scale factors are parallel seven-entry arrays, so step 5
        // pairs with 1.4f and steps 1 to 4 with 1.0f. The dpi entry is computed once, here, by the
        // inherited pixVal applied to 72.0f.
        this.CONTENTS_DEFAULT = new Object[][]{new Object[]{"font.mobi.linespacing.values", new int[]{1, 2, 3, 4, 5, 6, 7}}, new Object[]{"font.mobi.linespacing.scale.factors", new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.4f, 1.49f, 1.6f}}, new Object[]{"mobidictionary.joiners", "\u00b7"}, new Object[]{"platform.screen.dpi", new Integer(pixVal(72.0f))}, new Object[]{"mobireader.default.font.size.list", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43, 46, 49}}, new Object[]{"mobireader.default.font.size.list.cjk", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43, 46, 49}}};
        // This table's lists have 18 sizes, not 17: 19 replaces 18, 28, 39 and 40 are added, and
        // the largest size is 43 instead of 49.
        this.CONTENTS_600x800_167 = new Object[][]{new Object[]{"mobireader.default.font.size.list", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 19, 21, 25, 27, 28, 32, 37, 39, 40, 43}}, new Object[]{"mobireader.default.font.size.list.cjk", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 19, 21, 25, 27, 28, 32, 37, 39, 40, 43}}};
        // This table and the next repeat the default 17-size lists exactly.
        this.CONTENTS_758x1024_212 = new Object[][]{new Object[]{"mobireader.default.font.size.list", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43, 46, 49}}, new Object[]{"mobireader.default.font.size.list.cjk", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43, 46, 49}}};
        this.CONTENTS_1072x1448_300 = new Object[][]{new Object[]{"mobireader.default.font.size.list", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43, 46, 49}}, new Object[]{"mobireader.default.font.size.list.cjk", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43, 46, 49}}};
    }
}
