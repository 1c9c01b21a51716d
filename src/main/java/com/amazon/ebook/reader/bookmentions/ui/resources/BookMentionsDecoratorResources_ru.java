/*
 * Holds the Russian-locale drawing settings for the underline under book mentions: padding, clip
 * padding, stroke width and color.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Source file for ru for Underline Decorator
 * 
 */
public class BookMentionsDecoratorResources_ru extends KindleResourceBundle {

    public BookMentionsDecoratorResources_ru() {
        // pixVal turns each float size into the int that the Integer wrapper needs.
        CONTENTS_DEFAULT = new Object[][]{
                { "bookmentions.underline.padding", new Integer(pixVal(1.02F)) },
                { "bookmentions.underline.clip.padding", new Integer(pixVal(1.5F)) },
                { "bookmentions.underline.width", new Integer(pixVal(0.34F)) },
                { "bookmentions.underline.color", KindleColor.GRAY_13 },
        };

        // The three resolution tables are set empty, so these screens add no entries of their own.
        CONTENTS_600x800_167 = new Object[][]{
        };

        CONTENTS_758x1024_212 = new Object[][]{
        };

        CONTENTS_1072x1448_300 = new Object[][]{
        };
    }
}
