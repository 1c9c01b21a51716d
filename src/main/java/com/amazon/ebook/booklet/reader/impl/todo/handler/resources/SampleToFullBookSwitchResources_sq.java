/*
 * Builds the notification-dialog resources for the sample-to-full-book switch when the bundle is
 * constructed. Text, a font, three Long durations, two colours and pixel sizes all go into the
 * inherited CONTENTS_DEFAULT table. The three per-resolution tables are left empty, so every key
 * lives only in the default table.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Formatted resources for the sample to full book switch notification.
 */
public class SampleToFullBookSwitchResources_sq extends KindleResourceBundle
{
  public SampleToFullBookSwitchResources_sq()
  {
    // Durations are stored as Long and sizes as Integer, so a caller casting to another type gets
    // a ClassCastException. yLoc and height.gap share the same pixVal(1.02f) input.
    CONTENTS_DEFAULT = new Object[][] {
        { "notification.dialog.reading.text", "41291\u300cY\u00f4\u00f9 \u00e1r\u00ea n\u00f5w r\u00eb\u00e2d\u00ecng th\u00e8 f\u00fall t\u00edtl\u00e9.\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "notification.dialog.text.font", FontCache.getInstance().getFont("42609\u300cd\u00ee\u00e3l\u00f6g\u300d", Font.PLAIN, 8) },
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

    CONTENTS_600x800_167 = new Object[][] {
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }

}
