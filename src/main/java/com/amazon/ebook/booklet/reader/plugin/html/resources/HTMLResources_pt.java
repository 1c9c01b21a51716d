/*
 * Gives the Portuguese on and off status texts for animations, margin cropping and page refresh,
 * each pair keyed by a shared prefix ending in .on or .off.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_pt extends KindleResourceBundle {
	public HTMLResources_pt() {
        CONTENTS_DEFAULT = new Object[][]{
            {"animate.action.on", "Anima\u00e7\u00f5es ativadas"},
            {"animate.action.off", "Anima\u00e7\u00f5es desativadas"},
            {"crop.margin.on", "Ajuste \u00e0 tela ativado"},
            {"crop.margin.off", "Ajuste \u00e0 tela desativado"},
            {"page.refresh.on", "Ligar a atualiza\u00e7\u00e3o de p\u00e1gina"},
            {"page.refresh.off", "Desligar a atualiza\u00e7\u00e3o de p\u00e1gina"},
            };

		// No resolution-specific entries are defined; each table is empty.
		CONTENTS_600x800_167 = new Object[][]{};
		CONTENTS_758x1024_212 = new Object[][]{};
		CONTENTS_1072x1448_300 = new Object[][]{};
        }
}
