/*
 * Supplies Italian on/off status messages for three HTML reader toggles: animation, fit-to-screen
 * margin cropping and page refresh. Each toggle has a .on key and a .off key, and the
 * resolution-named tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_it extends KindleResourceBundle
{

    public HTMLResources_it()
    {
        // Only strings are stored, with no pixVal or font values, so no entry here depends on
        // screen size.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "animate.action.on", "Animazione accesa"
            },

            {
                "animate.action.off", "Animazione spenta"
            },
        	{
                "crop.margin.on", "Adatta a schermo acceso"
            },
            {
                "crop.margin.off", "Adatta a schermo spento"
            },
            {
                "page.refresh.on", "Aggiornamento pagina acceso"
            },
            {
                "page.refresh.off", "Aggiornamento pagina spento"
            }
        };
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
