/*
 * Supplies the French text, font, timings, colours and sizes for the notification shown after
 * switching from a sample to the full title. Only the default table has entries, and the three
 * per-screen tables are assigned empty.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class SampleToFullBookSwitchResources_fr extends KindleResourceBundle
{
    public SampleToFullBookSwitchResources_fr()
    {
        // Times are Long milliseconds: 3 * 1000 gives 3000 ms for the display time and the
        // reading-text delay, and 1 * 1000 gives 1000 ms for the display delay. The height offset
        // is a plain 1, while the y position, gap, width and shadow thickness pass through the
        // inherited pixVal. The font is the size 8 plain dialog font from the shared FontCache.
        CONTENTS_DEFAULT = new Object[][] {
                { "notification.dialog.reading.text", "Vous lisez maintenant le titre complet." },
                { "notification.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                { "notification.dialog.display.time", new Long(3 * 1000) },
                { "notification.dialog.display.reading.text.delay.time", new Long(3 * 1000) },
                { "notification.dialog.display.delay.time", new Long(1 * 1000) },
                { "notification.dialog.border.color", KindleColor.BLACK },
                { "notification.dialog.background.color", KindleColor.WHITE },
                { "notification.dialog.height.offset", new Integer(1) },
                { "notification.dialog.yLoc", new Integer(pixVal(1.02f)) },
                { "notification.dialog.height.gap", new Integer(pixVal(1.02f)) },
                { "notification.dialog.width", new Integer(pixVal(135.85f)) },
                { "notification.dialog.shadow.border.thickness", new Integer(pixVal(1.7f)) }
        };
        
        // These screen-specific tables contain no entries, so they add nothing beyond the default
        // table.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {   
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {   
        };
    }
}
