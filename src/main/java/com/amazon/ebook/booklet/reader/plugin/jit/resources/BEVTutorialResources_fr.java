/*
 * Provides French tutorial text for the multi-page view, with a separate message for books that do
 * not support it, plus a tooltip gap stored as an Integer from the inherited pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BEVTutorialResources_fr extends KindleResourceBundle {

    public BEVTutorialResources_fr() {

        CONTENTS_DEFAULT = new Object[][] {
                { "jit.tutorial.bev.text", "Touchez ici pour ouvrir le Saut de page et explorer le livre sans jamais perdre votre emplacement." },
                { "jit.tutorial.bev.text.not_supported", "Ce livre ne permet pas dʼafficher plusieurs pages à la fois, mais vous pouvez utiliser le Saut de page pour explorer sans jamais perdre votre emplacement." },
                { "jit.tutorial.bev.tooltip.gap", new Integer( pixVal(3.7f) ) }
        };

        // The resolution tables are empty arrays and hold no entries.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];

    }

}
