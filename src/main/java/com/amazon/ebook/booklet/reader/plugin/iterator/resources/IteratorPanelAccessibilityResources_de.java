/*
 * German accessibility names for the result iterator's arrow buttons and its search and X-Ray
 * panels, plus a spoken progress label.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_de extends KindleResourceBundle {
	{
		// The progress label fills its two %s slots from the format arguments in order, so 3 and
		// 10 give "Ergebnis 3 von 10".
		CONTENTS_DEFAULT = new Object[][] {

			{"result.east.button.name", "n\u00e4chstes Ergebnis"},
			{"result.west.button.name", "vorheriges Ergebnis"},
			{"aria.panel.name.search", "Navigation in den Suchergebnissen"},
			{"aria.panel.name.xray", "Navigation in den X-Ray-Ergebnissen"},
                        {"aria.progress.label.text", "Ergebnis %s von %s. Hier doppeltippen, um die Ergebnisliste aufzurufen."}
		};

		CONTENTS_600x800_167 = new Object[][] {};
		CONTENTS_758x1024_212 = new Object[][] {};
		CONTENTS_1072x1448_300 = new Object[][] {};
	}
}
