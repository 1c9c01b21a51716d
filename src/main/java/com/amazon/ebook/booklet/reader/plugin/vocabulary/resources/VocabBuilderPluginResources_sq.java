package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Albanian-suffixed bundle for the vocabulary builder plugin. It holds only strings, so every
 * value is read as text.
 */
public class VocabBuilderPluginResources_sq extends KindleResourceBundle {

	public VocabBuilderPluginResources_sq() {

		// Each key must match the one the plugin looks up. Unlike the text-to-speech bundle, there
		// are no parallel arrays or computed sizes here, so entries can be reordered freely.
		CONTENTS_DEFAULT= new Object[][]{

				//The text for the VocabBuilderPlugin menu item.
				{ "vocabulary.menu.item.title",
						"03591\u300cV\u00f2c\u00e0b\u00f9l\u00e1ry B\u00fa\u00ecld\u00e8r\u300d"},

				// The label of the dialog button that opens the vocabulary builder.
				{ "vocabulary.dialog.button.label",
						"12259\u300c\u00d2P\u00c8N V\u00d3C\u00c0B\u00d9L\u00c1RY B\u00da\u00ccLD\u00c9R\u2014\u300d"},

				// The text that is displayed in the dialog.
				{ "vocabulary.dialog.text",
						"25633\u300cW\u00f3rds th\u00e2t y\u00f4\u00fb l\u00f5\u00f6k \u00fbp \u00edn th\u00e9 d\u00eect\u00ef\u00f8n\u00e3ry wh\u00ecl\u00ea r\u00eb\u00e4d\u00edng \u00e5r\u00e8 \u00e0\u00f9t\u00f2m\u00e1t\u00eec\u00e2lly \u00e3dd\u00e9d t\u00f3 V\u00f4c\u00e4b\u00fal\u00e5ry B\u00fb\u00efld\u00ear. T\u00f5 v\u00ec\u00ebw \u00e0 l\u00edst \u00f6f th\u00e8 w\u00f8rds, t\u00e1p th\u00e9 V\u00f2c\u00e2b\u00fbl\u00e3ry B\u00f9\u00eeld\u00ear m\u00ebn\u00fa \u00eft\u00e8m fr\u00f3m th\u00e9 H\u00f4m\u00ea scr\u00eb\u00e8n \u00f5r wh\u00ecl\u00e9 r\u00ea\u00e4d\u00edng.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

				// The title of the vocabulary builder dialog.
				{ "vocabulary.dialog.title",
						"39833\u300cV\u00f6c\u00e5b\u00fbl\u00e0ry B\u00fb\u00eeld\u00ebr\u300d" }
		};

		// The per-resolution tables are empty, so every screen size uses the default strings
		// above.
		CONTENTS_600x800_167 = new Object[][]{};
		CONTENTS_758x1024_212 = new Object[][]{};
		CONTENTS_1072x1448_300 = new Object[][]{};
	}
}
