/*
 * German tooltip texts for the PageFlip tutorial and the gap between the tooltip and its target,
 * sized through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BEVTutorialResources_de extends KindleResourceBundle{
    {
        // Two text variants share the jit.tutorial.bev.text prefix, the second carrying the
        // not_supported suffix. The gap is stored as an Integer built from pixVal(3.7f).
        CONTENTS_DEFAULT = new Object[][] {
                { "jit.tutorial.bev.text", "Tippen Sie hier, um PageFlip zu öffnen und im Buch zu blättern, ohne Ihre aktuelle Seite zu verlieren."},
                { "jit.tutorial.bev.text.not_supported", "Sie können in diesem Buch noch nicht mehrere Seiten gleichzeitig anzeigen, aber Sie können PageFlip nutzen, um zu blättern, ohne Ihre aktuelle Seite zu verlieren."},
                { "jit.tutorial.bev.tooltip.gap", new Integer(pixVal(3.7f))},
        };

        CONTENTS_600x800_167 = new Object[][] {};

        CONTENTS_758x1024_212 = new Object[][] {};

        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
