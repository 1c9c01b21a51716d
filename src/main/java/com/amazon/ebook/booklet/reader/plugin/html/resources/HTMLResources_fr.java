/*
 * Holds French message texts for three HTML reader toggles, animation, margin cropping and page
 * refresh, each as an on and off pair in the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_fr extends KindleResourceBundle {
    public HTMLResources_fr() {
        this.CONTENTS_DEFAULT = new Object[][]{{"animate.action.on", "Animation activée"}, {"animate.action.off", "Animation désactivée"}, {"crop.margin.on", "Ajuster à lʼécran activé"}, {"crop.margin.off", "Ajuster à lʼécran désactivé"}, {"page.refresh.on", "Actualisation activée"}, {"page.refresh.off", "Actualisation désactivée"}};
        // Empty tables, so no screen size overrides these strings.
        this.CONTENTS_600x800_167 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_1072x1448_300 = new Object[0][];
    }
}
