/*
 * Supplies Russian text, font, timing, color and size values for the notice that says the full
 * version of the book is now being read. The constructor fills CONTENTS_DEFAULT and leaves the
 * resolution-specific tables empty.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class SampleToFullBookSwitchResources_ru extends KindleResourceBundle
{
    public SampleToFullBookSwitchResources_ru()
    {
        // The three timing entries are Long, so reading them as Integer throws ClassCastException.
        // The font is fetched once, here in the constructor. The yLoc and height-gap entries share
        // the same pixVal(1.02F) input.
        CONTENTS_DEFAULT = new Object[][] { { "notification.dialog.reading.text", "Сейчас вы читаете полную версию произведения." }, { "notification.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) }, { "notification.dialog.display.time", new Long(3000L) }, { "notification.dialog.display.reading.text.delay.time", new Long(3000L) }, { "notification.dialog.display.delay.time", new Long(1000L) }, { "notification.dialog.border.color", KindleColor.BLACK }, { "notification.dialog.background.color", KindleColor.WHITE }, { "notification.dialog.height.offset", new Integer(1) }, { "notification.dialog.yLoc", new Integer(pixVal(1.02F)) }, { "notification.dialog.height.gap", new Integer(pixVal(1.02F)) }, { "notification.dialog.width", new Integer(pixVal(135.85F)) }, { "notification.dialog.shadow.border.thickness", new Integer(pixVal(1.7F)) } };
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
