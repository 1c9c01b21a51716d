/*
 * Supplies the Italian resources for the BEV tutorial: a prompt, a fallback text for books without
 * the multi-page view, and a tooltip gap boxed as an Integer from pixVal(3.7F). The size-named
 * tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BEVTutorialResources_it extends KindleResourceBundle {
  public BEVTutorialResources_it() {
    CONTENTS_DEFAULT = new Object[][] {
        { "jit.tutorial.bev.text", "Tocca qui per aprire Scorri Pagina ed esplorare il libro senza perdere il segno." },
        { "jit.tutorial.bev.text.not_supported", "Questo libro non supporta ancora la visualizzazione contemporanea di pi\u00f9 pagine ma puoi usare Scorri Pagina per esplorare il libro senza perdere il segno." },
        { "jit.tutorial.bev.tooltip.gap", new Integer(pixVal(3.7F)) },
    };
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
