/*
 * Supplies Czech text and two layout offsets for download progress, download errors and the
 * add-to-home action, as key/value rows that ResourceBundle lookup reads through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ActionArchiveResources_cs_CZ extends ListResourceBundle {
    
    /**
     * Rows pair a key with its value. The two items.format patterns use ChoiceFormat limits 0, 1
     * and 2, so a count of 1 picks the middle branch and 2 or more share the last. The offsets are
     * Integers: read them with getObject, as getString would throw ClassCastException.
     */
    static final Object[][] CONTENTS = {
         {"downloading.items.format", ""
             + "0#Stahov\u00e1n\u00ed {0} polo\u017eek..."
             + "|1#Stahov\u00e1n\u00ed {0} polo\u017eky..."
             + "|2#Stahov\u00e1n\u00ed {0} polo\u017eek..."},
         {"downloaded.items.format", ""
             + "0#Sta\u017eeno {0} polo\u017eek..."
             + "|1#Sta\u017eena {0} polo\u017eka..."
             + "|2#Sta\u017eeno {0} polo\u017eek..."},
            
         {"download.task.manager.one.item", "polo\u017eka"},
         {"download.task.manager.multiple.items", "polo\u017eek"},
         {"download.task.manager.downloading.message", "Stahov\u00e1n\u00ed {0} {1}..."},
         {"download.task.manager.downloaded.message", "Sta\u017eeno {0} {1}..."},
         
         {"add.to.home.action.text", "P\u0159idat na dom\u00e1c\u00ed"},         
         {"add.to.home.action.text.offset", new Integer(35)},
         {"add.to.home.action.button.y.offset", new Integer(35)},         
         
         {"yml.default.download.error.msg", "Sta\u017een\u00ed se nezda\u0159ilo. Zkuste to pros\u00edm znovu."},
         {"yml.download.error.notenoughspace", "\"{0}\" nem\u016f\u017ee b\u00fdt sta\u017eeno z d\u016fvodu nedostatku voln\u00e9ho m\u00edsta. Uvoln\u011bte pros\u00edm m\u00edsto smaz\u00e1n\u00edm \u010d\u00e1sti obsahu domovsk\u00e9 str\u00e1nky."},
         {"yml.additem.sound", "P\u0159idat na dom\u00e1c\u00ed"},
         {"yml.download.action.turn.on.wifi.text", "Zapn\u011bte bezdr\u00e1tov\u00e9 p\u0159ipojen\u00ed pro sta\u017een\u00ed"}
    };

    /**
     * Hands back the shared static array; ListResourceBundle loads it once, and a null key or
     * value there makes that load fail.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }
    
}
