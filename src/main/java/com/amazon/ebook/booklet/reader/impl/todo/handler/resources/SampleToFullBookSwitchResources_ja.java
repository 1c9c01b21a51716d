/*
 * Fills notification dialog settings in the constructor: one escaped text, a plain size-8 "dialog"
 * font taken from FontCache, three Long timing values, border and background colors, and integer
 * sizes.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class SampleToFullBookSwitchResources_ja extends KindleResourceBundle
{
    public SampleToFullBookSwitchResources_ja()
    {
        // Timings are boxed as Long and sizes as Integer, so callers must cast to those types;
        // most sizes pass through pixVal, but height.offset stays a raw 1.
        CONTENTS_DEFAULT = new Object[][]
        { 
            {"notification.dialog.reading.text", "\u73fe\u5728\u5b8c\u5168\u7248\u3092\u8aad\u3093\u3067\u3044\u307e\u3059\u3002" }, 
            {"notification.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) }, 
            {"notification.dialog.display.time", new Long(3000L) },
            {"notification.dialog.display.reading.text.delay.time", new Long(3000L) },
            {"notification.dialog.display.delay.time", new Long(1000L) },
            {"notification.dialog.border.color", KindleColor.BLACK },
            {"notification.dialog.background.color", KindleColor.WHITE }, 
            {"notification.dialog.height.offset", new Integer(1) }, 
            {"notification.dialog.yLoc", new Integer(pixVal(1.02f)) }, 
            {"notification.dialog.height.gap", new Integer(pixVal(1.02f)) }, 
            {"notification.dialog.width", new Integer(pixVal(135.85f)) }, 
            {"notification.dialog.shadow.border.thickness", new Integer(pixVal(1.7f)) } 
        };

        // The three sized tables are left empty, so every entry of this bundle sits in
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][0];
        CONTENTS_758x1024_212 = new Object[0][0];
        CONTENTS_1072x1448_300 = new Object[0][0];
    }

}
