/*
 * Provides the text, font, timings, colors and sizes for a notification dialog. The constructor
 * fills the inherited default table and two size tables named for 167 and 212. Every value is
 * built once, when the constructor runs.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;

public class SampleToFullBookSwitchResources_en_GB
    extends KindleResourceBundle {

    public SampleToFullBookSwitchResources_en_GB() {

        // The three timing values are Long objects, not Integer, so a reader casting them to
        // Integer gets ClassCastException. The display time and the reading-text delay are both
        // 3000, three times the plain delay of 1000.
        CONTENTS_DEFAULT = new Object[][] {
            { "notification.dialog.reading.text",
                "Teraz czytasz pełny tytuł." },

            { "notification.dialog.text.font", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "notification.dialog.display.time", new Long(3000L) },

            { "notification.dialog.display.reading.text.delay.time", new Long(3000L) },

            { "notification.dialog.display.delay.time", new Long(1000L) },

            { "notification.dialog.border.color", KindleColor.BLACK },

            { "notification.dialog.background.color", KindleColor.WHITE },

            { "notification.dialog.height.offset", new Integer(1) },
        };
            
        // Each size here is one step below its 212 counterpart: yLoc and height gap are 2 against
        // 3, width is 317 against 400, and shadow thickness is 4 against 5.
        CONTENTS_DPI_167 = new Object[][] {
            { "notification.dialog.yLoc", new Integer(2)},

            { "notification.dialog.height.gap", new Integer(2) },

            { "notification.dialog.width", new Integer(317) },

            { "notification.dialog.shadow.border.thickness", new Integer(4) },
        };

        // Holds the same four keys as the 167 table, so a lookup finds every key whichever of the
        // two applies.
        CONTENTS_DPI_212 = new Object[][] {
            { "notification.dialog.yLoc", new Integer(3)},

            { "notification.dialog.height.gap", new Integer(3) },

            { "notification.dialog.width", new Integer(400) },

            { "notification.dialog.shadow.border.thickness", new Integer(5) },
        };

    }
}
