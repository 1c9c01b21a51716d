/*
 * German text, timings, colours and sizes for the notification dialog about reading the full title
 * instead of the sample, all placed by the constructor into the default table of the inherited
 * KindleResourceBundle. The three per-resolution tables are assigned empty, so no
 * resolution-specific value is added here.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Strings for the Sample to Full switch notification dialog box.
 */

public class SampleToFullBookSwitchResources_de extends KindleResourceBundle {

    public SampleToFullBookSwitchResources_de() {
        // Timing values are boxed as Long and sizes as Integer, so a reader casting to the other
        // wrapper type fails with ClassCastException; height.offset is a raw 1, while yLoc and
        // height.gap both pass 1.02 through pixVal.
        CONTENTS_DEFAULT = new Object[][] {
                { "notification.dialog.reading.text", "Du liest jetzt den vollständigen Titel." },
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
                { "notification.dialog.shadow.border.thickness", new Integer(pixVal(1.70f)) }
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

    }
}
