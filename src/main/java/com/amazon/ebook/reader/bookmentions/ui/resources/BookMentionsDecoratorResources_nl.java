/*
 * Holds the Dutch bundle's settings for drawing the underline under book mentions: padding, width
 * and colour.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources_nl extends KindleResourceBundle
{

    public BookMentionsDecoratorResources_nl()
    {
        // Lengths are passed to pixVal as fractions and stored as Integers; the colour is a
        // KindleColor constant.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "bookmentions.underline.padding", new Integer(pixVal(1.02f)) },
            { "bookmentions.underline.clip.padding", new Integer(pixVal(1.5f)) },
            { "bookmentions.underline.width", new Integer(pixVal(0.34f)) },
            { "bookmentions.underline.color", KindleColor.GRAY_13 },
        };
        
        // The three resolution-named tables are left empty and add no entries of their own.
        CONTENTS_600x800_167 = new Object[][] 
        {
        };
        
        CONTENTS_758x1024_212 = new Object[][] 
        {
        };
        
        CONTENTS_1072x1448_300 = new Object[][] 
        {
        };
    }
}
