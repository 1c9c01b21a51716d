/*
 * Supplies British English font-size settings for mobi drawing: a default size with its list of
 * size keys, and per-DPI float tables of font sizes.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDrawingResources_en_GB extends KindleResourceBundle {
  public MobiDrawingResources_en_GB() {
    // The default of 9 is itself one of the eight keys.
    this.CONTENTS_DEFAULT = new Object[][] { { "mobi.default.font.size", new Integer(9) }, { "mobi.font.size.keys", new int[] { 7, 8, 9, 11, 13, 16, 25, 37 } } };




    // Both mappings hold eight values, matching the key count, and are identical here.
    this.CONTENTS_DPI_167 = new Object[][] { { "mobi.font.size.mapping.cjk", new float[] { 14.0F, 15.0F, 16.0F, 17.0F, 18.0F, 19.0F, 20.0F, 21.0F } }, { "mobi.font.size.mapping", new float[] { 14.0F, 15.0F, 16.0F, 17.0F, 18.0F, 19.0F, 20.0F, 21.0F } } };








    // At DPI 212 the CJK and regular tables again match each other.
    this.CONTENTS_DPI_212 = new Object[][] { { "mobi.font.size.mapping.cjk", new float[] { 10.78F, 11.72F, 12.66F, 13.13F, 13.6F, 14.07F, 15.01F, 15.95F } }, { "mobi.font.size.mapping", new float[] { 10.78F, 11.72F, 12.66F, 13.13F, 13.6F, 14.07F, 15.01F, 15.95F } } };
  }
}
