/*
 * Sets six display strings in the constructor's default table, as on/off key pairs for animation,
 * margin cropping and page refresh. The three screen-size tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_sq extends KindleResourceBundle
{
	public HTMLResources_sq() {
		CONTENTS_DEFAULT = new Object[][]{
				{"animate.action.on", "44939「Ànìmàtíòn Òn」"},
				{"animate.action.off", "21389「Ánîmátïón Óff」"},
				{"crop.margin.on", "53638「Fìt Tô Scrèén Ôn」"},
				{"crop.margin.off", "41446「Fít Tõ Scrêën Õff」"},
				{"page.refresh.on", "50046「Pâgè Réfrêsh Ön」"},
				{"page.refresh.off", "49182「Pãgë Rèfrésh Øff」"}
		};
		CONTENTS_600x800_167 = new Object[][]{
		};

		CONTENTS_758x1024_212 = new Object[][]{
		};

		CONTENTS_1072x1448_300 = new Object[][]{
		};
	}
}
