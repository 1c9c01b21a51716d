/*
 * Japanese stop-word resource bundle, chosen by the _ja suffix, that maps keys to a strength and
 * word lists.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_ja extends ListResourceBundle
{
	/**
	 * The search entries range from single kana to longer words written in kana and kanji.
	 */
	private static final Object[][] contents = {
		{"stop.word.strength",new Integer(1)},
		{"search.word.list",
			new String[] { "か", "は", "が", "の", "に", "へ", "を", "で", "え", "も", "と", "し", "これ", "それ", "あれ", "この", "その", "あの", "ここ", "そこ", "あそこ", "こちら", "どこ", "だれ", "なに", "なん", "何", "私", "貴方", "貴方方", "我々", "私達", "あの人", "あのかた", "彼女", "彼", "です", "あります", "おります", "います", "から", "まで", "より", "どの", "それで", "しかし"}},
		{"title.prefix.word.list", new String[] {""}}
	   };

    protected Object[][] getContents()
    {
      return contents;
    }
}
