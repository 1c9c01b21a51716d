/*
 * Holds the Spanish text for the BEV tutorial: a main prompt, a variant for books without
 * multi-page view, and the tooltip gap.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BEVTutorialResources_es extends KindleResourceBundle {
    public BEVTutorialResources_es() {
        // The gap is the only non-text entry. It is an Integer boxed from pixVal(3.7f), so lookups
        // must cast it to Integer.
        CONTENTS_DEFAULT = new Object[][]{
                {"jit.tutorial.bev.text", "Pulsa aqu\u00ed para abrir Page Flip y explorar el libro sin perder el punto de lectura."},
                {"jit.tutorial.bev.text.not_supported", "Este libro no es compatible con vista de p\u00e1ginas m\u00faltiples pero puedes usar Page Flip para explorar el libro sin perder el punto de lectura."},
                {"jit.tutorial.bev.tooltip.gap", new Integer(pixVal(3.7f))}
        };

        CONTENTS_600x800_167 = new Object[0][0]; // es

        CONTENTS_758x1024_212 = new Object[0][0]; // es

        CONTENTS_1072x1448_300 = new Object[0][0]; // es

    }
}
