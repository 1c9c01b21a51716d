/*
 * Builds the underline settings for book-mention decoration as a key/value table assigned to
 * CONTENTS_DEFAULT, inherited from KindleResourceBundle.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Swing resources for BookMentionsDecoratorResources.
 */
public class BookMentionsDecoratorResources_sq extends KindleResourceBundle {
    public BookMentionsDecoratorResources_sq() {
        // The three sizes are pixVal results boxed as Integer, and the color is a KindleColor
        // constant.
        CONTENTS_DEFAULT = new Object[][] {
            // Content underlining
            {"bookmentions.underline.padding", new Integer(pixVal(1.02f))},
            {"bookmentions.underline.clip.padding", new Integer(pixVal(1.5f))},
            {"bookmentions.underline.width", new Integer(pixVal(.34f))},
            {"bookmentions.underline.color", KindleColor.GRAY_13}
        };
        
        // This table and the next two stay empty, so they add no keys.
        CONTENTS_600x800_167 = new Object[][] {
        };
      
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
