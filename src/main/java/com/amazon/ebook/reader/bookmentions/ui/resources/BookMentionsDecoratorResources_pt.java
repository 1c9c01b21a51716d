/*
 * Defines underline padding, clip padding, width and gray color for decorating book mentions, with
 * each size passed through pixVal from a fractional value.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources_pt extends KindleResourceBundle {
    public BookMentionsDecoratorResources_pt() {
        CONTENTS_DEFAULT = new Object[][]{
            {"bookmentions.underline.padding", new Integer(pixVal(1.02f))},
            {"bookmentions.underline.clip.padding", new Integer(pixVal(1.50f))},
            {"bookmentions.underline.width", new Integer(pixVal(0.34f))},
            {"bookmentions.underline.color", KindleColor.GRAY_13}};
        // These screen-size tables hold no rows; only the default table defines entries.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
