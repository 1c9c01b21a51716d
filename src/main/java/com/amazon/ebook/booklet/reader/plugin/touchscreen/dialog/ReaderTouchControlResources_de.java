/*
 * Holds the German strings for the dialog that turns off the touchscreen, all placed in the
 * default table by the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_de extends KindleResourceBundle
{
    public ReaderTouchControlResources_de()
    {
        // There are two message variants: one says pages turn with the physical buttons, and the
        // other says they turn by swiping. Both tell the user that pressing the power button once
        // to sleep and again to wake turns touch back on. The title and the menu item share the
        // same text.
        CONTENTS_DEFAULT =
            new Object[][] {
                {
                    "reader.touch.control.dialog.title",
                    "Touchscreen deaktivieren"
                },

                {
                    "reader.touch.control.physicalbutton.dialog.message",
                    "Deaktivieren Sie vor\u00fcbergehend den Touchscreen. Sie k\u00f6nnen die physischen Tasten an Ihrem Kindle zum Umbl\u00e4ttern verwenden. Um den Touchscreen erneut zu aktivieren, dr\u00fccken Sie einmal auf die Ein-/Aus-Taste, um Ihren Kindle in den Ruhemodus zu versetzen, und dann noch einmal, um ihn wieder aufzuwecken."
                },

                {
                    "reader.touch.control.dialog.message",
                    "Deaktivieren Sie vor\u00fcbergehend den Touchscreen mit dieser Einstellung. Sie k\u00f6nnen weiterhin Umbl\u00e4ttern, indem Sie \u00fcber den Kindle-Bildschirm streichen. Um den Touchscreen erneut zu aktivieren, dr\u00fccken Sie einmal auf die Ein-/Aus-Taste, um Ihren Kindle in den Ruhemodus zu versetzen, und dann noch einmal, um ihn wieder aufzuwecken."
                },

                {
                    "reader.touch.control.cancel.label",
                    "ABBRECHEN"
                },

                {
                    "reader.touch.control.confirm.label",
                    "OK"
                },

                {
                    "reader.touch.control.menuitem.name",
                    "Touchscreen deaktivieren"
                }
            };
    }
}
