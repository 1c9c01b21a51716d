/*
 * Supplies the Italian text, font, timings, colors and sizes for a notice telling the reader they
 * now have the full title. All values go into the default table, and the three per-resolution
 * tables are assigned empty arrays.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Localized resources for the full-book notification dialog.
 */
public class SampleToFullBookSwitchResources_it extends KindleResourceBundle
{
    /**
     * The three timing values are stored as Long and the offsets and widths as Integer, so each
     * must be cast to its own wrapper type. The height offset is a raw 1, while yLoc, the height
     * gap, the width and the shadow thickness pass through pixVal; yLoc and the gap share
     * pixVal(1.02f).
     */
    public SampleToFullBookSwitchResources_it()
    {
        // Resources at default resolution
        CONTENTS_DEFAULT = new Object[][] {
            { "notification.dialog.reading.text", "Stai leggendo il titolo completo." },
            { "notification.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "notification.dialog.display.time", new Long(3000) },
            { "notification.dialog.display.reading.text.delay.time", new Long(3000) },
            { "notification.dialog.display.delay.time", new Long(1000) },
            { "notification.dialog.border.color", KindleColor.BLACK },
            { "notification.dialog.background.color", KindleColor.WHITE },
            { "notification.dialog.height.offset", new Integer(1) },
            { "notification.dialog.yLoc", new Integer(pixVal(1.02f)) },
            { "notification.dialog.height.gap", new Integer(pixVal(1.02f)) },
            { "notification.dialog.width", new Integer(pixVal(135.85f)) },
            { "notification.dialog.shadow.border.thickness", new Integer(pixVal(1.7f)) },
        };
        
        // Resources at this resolution - 600x800, 167 ppi
        CONTENTS_600x800_167 = new Object[][] {
        };
        
        // Resources at this resolution - 758x1024, 212 ppi
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // Resources at this resolution - 1072x1448, 300 ppi
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
