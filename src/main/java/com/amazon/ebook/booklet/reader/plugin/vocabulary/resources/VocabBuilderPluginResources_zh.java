/*
 * Supplies Chinese strings for the vocabulary-list menu item and its information dialog. All four
 * entries sit in the constructor's default table, and the other three tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_zh extends KindleResourceBundle
{
	public VocabBuilderPluginResources_zh()
	{
		CONTENTS_DEFAULT = new Object[][] {

			{ "vocabulary.menu.item.title", "生词本" },
			{ "vocabulary.dialog.button.label", "打开生词本" },
			{ "vocabulary.dialog.text", "您阅读时在字典中检索过的字词会自动添加到生词本。如需查看字词列表，请在主页中或阅读时点击【生词本】菜单项。" },
			{ "vocabulary.dialog.title", "生词本" },
		};
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
