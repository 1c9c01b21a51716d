/*
 * Defines the Portuguese menu and footer labels for the vocabulary hints layer, along with the
 * gloss pattern and padding values.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_pt extends KindleResourceBundle {
    public LanguageLayerResources_pt() {
        // gloss.pattern appends " ▼" only when argument 1 is true: ("clarear", true) gives
        // "clarear ▼" and ("clarear", false) gives "clarear". layer.linespacing.offset is a bare 4
        // and is not passed through pixVal like the paddings.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"layer.menu.label", "Dicas de vocabulário"}, new Object[]{"layer.footer.label", "Dicas de vocabulário"}, new Object[]{"layer.footer.downloading.pattern", "{0,select,true{Baixando…} other{Baixando o Dicas de vocabulário…}}"}, new Object[]{"layer.footer.paused.label", "Pausa no download…"}, new Object[]{"layer.linespacing.offset", 4}, new Object[]{"gloss.pattern", "{0}{1,select,true{ ▼} other{}}"}, new Object[]{"gloss.lowconfidence.padding", Integer.valueOf(pixVal(1.92f))}, new Object[]{"gloss.overlap.padding", Integer.valueOf(pixVal(2.64f))}};
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
