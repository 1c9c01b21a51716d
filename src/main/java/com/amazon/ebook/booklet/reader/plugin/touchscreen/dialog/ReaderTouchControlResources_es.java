/*
 * Provides Spanish text for the dialog that turns off the touchscreen: its title, the menu item
 * name, the two button labels and two alternative explanatory messages. One message covers turning
 * pages with the physical buttons and the other covers swiping. Only CONTENTS_DEFAULT is filled
 * here, and no resolution-specific tables are set.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_es
    extends KindleResourceBundle {

    public ReaderTouchControlResources_es() {
        super();
        // Each long message is joined from several literals. Every fragment except the last ends
        // in a space, so the words do not run together when the fragments are concatenated.
        CONTENTS_DEFAULT =
            new Object[][] { 
                    
             { "reader.touch.control.dialog.title",    "Desactivar pantalla t\u00E1ctil", },
             { "reader.touch.control.physicalbutton.dialog.message", 
                 "Desactiva la pantalla t\u00E1ctil de manera temporal y pasa la p\u00E1gina pulsando " + 
                 "los botones f\u00EDsicos del Kindle. Para volver a activar la pantalla t\u00E1ctil, pulsa una vez " +
                 "el bot\u00F3n de encendido para que el Kindle entre en suspensi\u00F3n y p\u00FAlsalo de nuevo " + 
                 "para activar el e-reader.", },
             { "reader.touch.control.dialog.message" ,       
                 "Selecciona esta opci\u00F3n para desactivar la pantalla t\u00E1ctil de manera temporal. " + 
                 "Podr\u00E1s seguir pasando la p\u00E1gina deslizando un dedo sobre la pantalla del Kindle. " +  
                 "Para volver a activar la pantalla t\u00E1ctil, pulsa una vez el bot\u00F3n de encendido para " +  
                 "que el Kindle entre en suspensi\u00F3n y p\u00FAlsalo de nuevo para activar el e-reader.", },
             { "reader.touch.control.cancel.label",   "CANCELAR" }, 
             { "reader.touch.control.confirm.label",  "ACEPTAR", },
             { "reader.touch.control.menuitem.name",  "Desactivar pantalla t\u00E1ctil" },

        };
    }  
}
