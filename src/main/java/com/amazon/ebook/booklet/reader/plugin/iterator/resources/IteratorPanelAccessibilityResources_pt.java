/*
 * Provides Portuguese accessible names for the search-result iterator's next and previous buttons
 * and for its panel, plus a spoken progress label.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_pt extends KindleResourceBundle
{
    public IteratorPanelAccessibilityResources_pt()
    {
        super();

        // The progress text uses printf-style %s placeholders that are filled in order, first the
        // current result number and then the total. The other three entries are plain names.
        CONTENTS_DEFAULT = new Object[][] {
                { "result.east.button.name",          "pr\u00f3ximo resultado" },
                { "result.west.button.name",          "resultado anterior" },
                { "aria.panel.name",                  "iterador de resultados da pesquisa" },
                { "aria.progress.label.text",         "Resultado %s de %s. Toque duas vezes para ir para a lista de resultados" }
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
