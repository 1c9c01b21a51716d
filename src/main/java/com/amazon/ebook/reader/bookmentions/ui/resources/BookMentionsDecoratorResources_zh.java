/*
 * Holds the look of the Book Mentions underline for the Chinese locale: its padding, clip padding,
 * stroke width and gray color.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * UI resources for Book Mentions Decorator.
 */
public class BookMentionsDecoratorResources_zh extends KindleResourceBundle
{
    public BookMentionsDecoratorResources_zh()
    {
        // Lengths go through pixVal and are wrapped as Integer, so callers read whole-number
        // values.
        CONTENTS_DEFAULT = new Object[][] {
            { "bookmentions.underline.padding", new Integer (pixVal(1.02f)) },
            { "bookmentions.underline.clip.padding", new Integer (pixVal(1.5f)) },
            { "bookmentions.underline.width", new Integer (pixVal(0.34f)) },
            { "bookmentions.underline.color", KindleColor.GRAY_13 }
        };
        
        // These three screen-size tables are left empty, so this class adds no keys to them.
        CONTENTS_600x800_167 = new Object[][]{};
        
    	CONTENTS_758x1024_212 = new Object[][]{};
    	
    	CONTENTS_1072x1448_300 = new Object[][]{};
    	
    }
}
