/*
 * Gives French accessible names for the result iterator's east and west buttons, for its panel in
 * search and x-ray modes, and for its progress label.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_fr extends KindleResourceBundle {

    public IteratorPanelAccessibilityResources_fr() {
        // The progress text takes two %s values in order, current then total, so 2 and 7 give
        // Résultat 2 sur 7.
        CONTENTS_DEFAULT = new Object[][] {
                
                { "result.east.button.name", "résultat suivant" },
                { "result.west.button.name", "résultat précédent" },
                { "aria.panel.name.search", "navigation dans les résultats de recherche" },
                { "aria.panel.name.xray", "navigation dans les résultats x-ray" },
                { "aria.progress.label.text", "Résultat %s sur %s. Touchez deux fois pour parcourir la liste des résultats" }
        };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
