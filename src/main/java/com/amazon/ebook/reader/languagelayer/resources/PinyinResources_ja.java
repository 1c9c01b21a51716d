/*
 * Gives Japanese labels and message patterns for the pinyin layer's menu, footer and gloss text.
 * It also holds a line-spacing offset array that the default table and each of three screen
 * profiles define separately.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_ja extends KindleResourceBundle
{
	public PinyinResources_ja()
	{
		// The gloss pattern appends a space and ▼ after argument 0 only when argument 1 is true.
		// Each offset array has 14 entries that never increase; the default one steps from 3 down
		// to 1.
		CONTENTS_DEFAULT = new Object[][]{
			{ "layer.menu.label", "拼音" }, 
			{ "layer.footer.label", "拼音" }, 
			{ "layer.footer.downloading.pattern", "{0,select,true{ダウンロード中...} other{拼音をダウンロード中...}}" }, 
			{ "layer.footer.paused.label", "ダウンロードが一時停止されました..." }, 
			{ "layer.linespacing.offset.map", new int[] { 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 } }, 
			{ "gloss.pattern", "{0}{1,select,true{ ▼} other{}}" }, 
			{ "gloss.overlap.padding", new Integer(pixVal(2.64F)) } };

		CONTENTS_1072x1448_300 = new Object[][]{
			{ "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1 } } };
		CONTENTS_758x1024_212 = new Object[][]{
			{ "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1 } } };

		// This profile starts higher, at 4, and ends at 2.
		CONTENTS_600x800_167 = new Object[][]{
			{ "layer.linespacing.offset.map", new int[] { 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2 } } };
	}
}
