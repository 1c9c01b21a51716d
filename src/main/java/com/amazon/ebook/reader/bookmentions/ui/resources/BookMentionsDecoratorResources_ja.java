/*
 * Holds the Japanese layout values for the underline drawn under book mentions: padding, clip
 * padding and stroke width, each sized through pixVal, plus a gray color.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources_ja extends KindleResourceBundle
{
    public BookMentionsDecoratorResources_ja() 
    {
        // The pixVal results are boxed in Integer because table values must be objects.
        CONTENTS_DEFAULT = new Object[][] {
                {"bookmentions.underline.padding", new Integer(pixVal(1.02f))}, 
                {"bookmentions.underline.clip.padding", new Integer(pixVal(1.5f))}, 
                {"bookmentions.underline.width", new Integer(pixVal(0.34f))},
                {"bookmentions.underline.color", KindleColor.GRAY_13}
                
        };
        
        // These three resolution-specific tables are left empty and add no entries for those
        // screen sizes.
        CONTENTS_600x800_167 = new Object[][] { };
        CONTENTS_758x1024_212 = new Object[][] { };
        CONTENTS_1072x1448_300 = new Object[][] { };
    }    
   
}
