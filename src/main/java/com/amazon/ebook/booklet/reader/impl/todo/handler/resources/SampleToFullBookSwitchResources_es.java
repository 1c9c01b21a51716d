/*
 * Spanish KindleResourceBundle whose constructor fills the inherited tables with the notification
 * dialog's text, font, timings, colors and sizes. Only CONTENTS_DEFAULT has entries, and the three
 * other tables are assigned empty arrays.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class SampleToFullBookSwitchResources_es extends KindleResourceBundle
{
    public SampleToFullBookSwitchResources_es()
    {
        super();
        // The values have mixed types: timings are Long, sizes are Integer and colors come from
        // KindleColor constants, so readers must cast each value to its exact type. Size entries
        // pass through pixVal, except height.offset, which is a literal 1. The font is fetched
        // from FontCache when the bundle is constructed.
        CONTENTS_DEFAULT = new Object[][] {
                {"notification.dialog.reading.text", "Est\u00E1s leyendo el t\u00EDtulo completo."},
                {"notification.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"notification.dialog.display.time", new Long(3000)},
                {"notification.dialog.display.reading.text.delay.time", new Long(3000)} ,
                {"notification.dialog.display.delay.time", new Long(1000)},
                {"notification.dialog.border.color", KindleColor.BLACK},
                {"notification.dialog.background.color", KindleColor.WHITE},
                {"notification.dialog.height.offset", new Integer(1)},
                {"notification.dialog.yLoc", new Integer(pixVal(1.02f))},
                {"notification.dialog.height.gap", new Integer(pixVal(1.02f))},
                {"notification.dialog.width", new Integer(pixVal(135.85f))},
                {"notification.dialog.shadow.border.thickness", new Integer(pixVal(1.7f))},
            };
        // These are empty arrays, not null, so the tables exist but hold no entries.
        CONTENTS_600x800_167 = new Object[][] { };
        CONTENTS_758x1024_212 = new Object[][] {  };
        CONTENTS_1072x1448_300 = new Object[][] {  };
    }
}
