/*
 * Holds the French dialog title, two explanatory messages, button labels and menu item name for
 * turning off the touch screen, all placed in the inherited default table when an instance is
 * constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_fr extends KindleResourceBundle
{

    public ReaderTouchControlResources_fr()
    {
        // Only the default table is assigned here. The dialog title and the menu item name have
        // identical text. The two messages differ: one describes turning pages with the physical
        // buttons, the other by swiping on the screen.
        CONTENTS_DEFAULT = (new Object[][] {
            new Object[] {
                "reader.touch.control.dialog.title", "Désactiver l\u02BCécran tactile"
            }, new Object[] {
                "reader.touch.control.physicalbutton.dialog.message", "Désactivez temporairement l\u02BCécran tactile et tournez les pages en utilisant les boutons physiques sur votre Kindle. Pour réactiver l\u02BCécran tactile, appuyez une fois sur le bouton marche/arrêt pour mettre votre Kindle en mode veille et une fois de plus pour en sortir."
            }, new Object[] {
                "reader.touch.control.dialog.message", "Désactivez temporairement l\u02BCécran tactile et tournez les pages en faisant glisser votre doigt sur l’écran de votre Kindle. Pour réactiver l\u02BCécran tactile, appuyez une fois sur le bouton marche/arrêt pour mettre votre Kindle en mode veille et une fois de plus pour en sortir."
            }, new Object[] {
                "reader.touch.control.cancel.label", "ANNULER"
            }, new Object[] {
                "reader.touch.control.confirm.label", "OK"
            }, new Object[] {
                "reader.touch.control.menuitem.name", "Désactiver l\u02BCécran tactile"
            }
        });
    }
}
