/*
 * Supplies Russian display strings for the vocabulary plugin's menu item and dialog, all set in
 * the constructor as key/value pairs assigned to tables inherited from the base bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_ru extends KindleResourceBundle {

	public VocabBuilderPluginResources_ru() {
		// Each inner array is one pair, a lookup key first and then its Russian text; the menu
		// item and dialog titles share the same text.
		CONTENTS_DEFAULT = new Object[][]{
		// RESOURCES FOR ALL EXCEPT A FEW RESOLUTIONS
		// Menu item label
											{
													"vocabulary.menu.item.title",
													"Мой словарь"
											},
											{
													"vocabulary.dialog.button.label",
													"ОТКРЫТЬ «МОЙ СЛОВАРЬ»"
											},
											{
													"vocabulary.dialog.text",
													"Слова, которые вы ищете в словаре во время чтения, автоматически добавляются в «Мой словарь». Чтобы посмотреть список слов, коснитесь пункта «Мой словарь» на домашнем экране или во время чтения."
											},
											{
													"vocabulary.dialog.title",
													"Мой словарь"
											}
		};

		// RESOURCES FOR OTHER WIDTHS AND DPIS
		CONTENTS_600x800_167 = new Object[][]{

		};

		CONTENTS_758x1024_212 = new Object[][]{

		};

		CONTENTS_1072x1448_300 = new Object[][]{

		};
	}
}
