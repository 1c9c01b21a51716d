/*
 * Supplies the book-mentions underline padding, clip padding, line width and color, with the sizes
 * passed through pixVal; the three resolution-specific tables are set to empty arrays.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources extends KindleResourceBundle {
    public BookMentionsDecoratorResources() {
        this.CONTENTS_DEFAULT = new Object[][]{{"bookmentions.underline.padding", pixVal(1.02f)}, {"bookmentions.underline.clip.padding", pixVal(1.5f)}, {"bookmentions.underline.width", pixVal(0.34f)}, {"bookmentions.underline.color", KindleColor.GRAY_13}};
        this.CONTENTS_600x800_167 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_1072x1448_300 = new Object[0][];
    }
}
