/*
 * Supplies Czech text for the content-check screen as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for the cs_CZ locale; keys missing here fall back to parent
 * bundles.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CheckItemsResources_cs_CZ extends ListResourceBundle {

    /**
     * The item.date.format pattern gives argument 0 to MessageFormat twice, once as a date and
     * once as a time, joined by a hyphen.
     */
    static final Object[][] CONTENTS = {
        { "progress.checking", "Kontroluji..." },
        { "wm.cant.connect.msg", "Kindle se nyní nemůže připojit k Internetu. Zkuste to prosím později." },
        { "item.body", "Synchronizace obsahu" },
        
        //Item Detail Strings
        { "radio.off.body", "Bezdrátové připojení je vypnuto, Nelze provést synchronizaci." },
        /* Item Date Format */
        { "item.date.format", "{0,date}-{0,time}" }, 
    };

    public Object[][] getContents() {
        return CONTENTS;
    }

}
