/*
 * Supplies German labels for three toggle actions (animation, full-screen and page refresh), each
 * as an .on and .off key in the default table, while the resolution-named tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_de extends KindleResourceBundle {

    public HTMLResources_de() {
        CONTENTS_DEFAULT = new Object[][] {
            { "animate.action.on", "Animation Ein" },
            { "animate.action.off", "Animation Aus" },
            { "crop.margin.on", "Vollbild einschalten" },
            { "crop.margin.off", "Vollbild ausschalten" },
            { "page.refresh.on", "Seite aktualisieren Ein" },
            { "page.refresh.off", "Seite aktualisieren Aus" },
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
