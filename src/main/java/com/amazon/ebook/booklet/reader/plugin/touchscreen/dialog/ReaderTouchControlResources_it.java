/*
 * Holds the Italian title, two message variants, button labels and menu item name for a dialog
 * that temporarily turns off the touch screen. The constructor assigns only CONTENTS_DEFAULT.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_it extends KindleResourceBundle
{
    public ReaderTouchControlResources_it()
    {
        // The physicalbutton message describes turning pages with buttons, and the other describes
        // swiping. Both end with the same exit steps. Unlike the other bundles, this constructor
        // leaves the three resolution-named tables untouched.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "reader.touch.control.dialog.title", "Disattiva schermo touch"
            }, {
                "reader.touch.control.physicalbutton.dialog.message", "Scegli questa impostazione per disattivare temporaneamente lo schermo touch. Puoi voltare pagina usando i pulsanti del tuo Kindle. Per uscire da questa impostazione, premi il pulsante di accensione una volta per mettere Kindle in standby e un\u02BCaltra volta per riattivarlo."
            }, {
                "reader.touch.control.dialog.message", "Scegli questa impostazione per disattivare temporaneamente lo schermo touch. Puoi voltare pagina facendo scorrere un dito sullo schermo del tuo Kindle. Per uscire da questa impostazione, premi il pulsante di accensione una volta per mettere Kindle in standby e un\u02BCaltra volta per riattivarlo."
            }, {
                "reader.touch.control.cancel.label", "ANNULLA"
            }, {
                "reader.touch.control.confirm.label", "OK"
            }, {
                "reader.touch.control.menuitem.name", "Disattiva schermo touch"
            }
        });
    }
}
