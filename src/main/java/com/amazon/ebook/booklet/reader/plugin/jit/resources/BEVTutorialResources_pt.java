/*
 * Provides Portuguese tooltip text for a tutorial about browsing the book without losing the
 * reading position, with an alternate message for books that lack multi-page viewing, plus a
 * tooltip gap.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BEVTutorialResources_pt extends KindleResourceBundle
{
    public BEVTutorialResources_pt()
    {
        super();

        // The gap is the only non-text entry, and pixVal(3.7f) is boxed into an Integer when the
        // bundle is constructed.
        CONTENTS_DEFAULT = new Object[][] {
                { "jit.tutorial.bev.text",  "Toque aqui para abrir o Page Flip e explorar o eBook sem perder a sua posi\u00e7\u00e3o." },
                { "jit.tutorial.bev.text.not_supported",  "Este eBook ainda n\u00e3o \u00e9 compat\u00edvel com a visualiza\u00e7\u00e3o de v\u00e1rias p\u00e1ginas ao mesmo tempo. Mesmo assim, \u00e9 poss\u00edvel usar o Page Flip para explor\u00e1-lo sem perder a sua posi\u00e7\u00e3o." },
                { "jit.tutorial.bev.tooltip.gap", new Integer( pixVal(3.7f) ) }
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
