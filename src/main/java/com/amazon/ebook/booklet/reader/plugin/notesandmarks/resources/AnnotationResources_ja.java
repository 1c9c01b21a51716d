/*
 * Supplies the Japanese values for the notes-and-marks view as one default key/value table and
 * three empty per-screen tables, all assigned when the bundle is constructed. The stored values
 * mix pattern strings, ready-built MessageFormat objects, fonts, a color, a border, boxed integers
 * and int arrays, so each caller must cast to the exact type stored under its key. The filter
 * display texts and button names are parallel seven-entry arrays, and the index array lists
 * positions 0 to 6 in order; the three rows arrays hold eight counts each. Layout sizes are
 * computed by pixVal while the table is built, so the numbers depend on the instance that calls
 * it.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Japanese resource bundle for the notes-and-marks view, filled entirely in the constructor into
 * tables declared by KindleResourceBundle.
 */
public class AnnotationResources_ja extends KindleResourceBundle
{
	/**
	 * The style arguments 1 and 0 given to FontCache are the java.awt.Font constants BOLD and
	 * PLAIN written as literals, so the username font is bold size 9 and the note font plain size
	 * 7. Each construction builds new MessageFormat and EmptyBorder objects. In the page location
	 * pattern, argument {0} comes before the middle dot, and {1} and {2} sit on either side of the
	 * full-width tilde ahead of the page word, so callers pass three arguments in that order. The
	 * plain location pattern takes two arguments.
	 */
	public AnnotationResources_ja()
	{
		// Keys shared by every screen size. Sizes are given through pixVal rather than as raw
		// pixels so one table serves all densities; locale text entries keep the {n} placeholders
		// the caller formats.
		CONTENTS_DEFAULT = new Object[][] {
			{ "selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png" },
			{ "selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png" },
			{ "annotation.view.menu.text", "メモとブックマーク" },
			{ "annotation.view.button.text", "メモとブックマーク" },
			{ "annotation.view.button.goto", "移動" },
			{ "annotation.view.column", new Integer(1) },
			{ "annotation.view.separator.color", KindleColor.GRAY_03 },
			{ "annotation.view.title.range", "アイテム{0,number,integer} - {1,number,integer}/{2,number,integer}" },
			{ "annotation.view.title.single", "アイテム{0,number,integer}/{1,number,integer}" },
			{ "annotation.view.location.message.format", new MessageFormat("{0}～{1}") },
			{ "annotation.view.location_page.message.format", new MessageFormat("{0} ·{1}～{2}ページ") },
			{ "annotation.view.name.text", "{0} - {1}" },
			{ "annotation.info.page", "{0,number,integer}/{1,number,integer}" },
			{ "annotation.filter.menu.text", "表示..." },
			{ "annotation.filter.title", "表示" },
			{ "annotation.filter.text", "メモとブックマーク ({0,number,integer}) ·" },
			{ "annotation.filter.list.display", new String[] {
				"すべてのメモとブックマーク({0,number,integer})",
				"自分のメモとブックマーク({0,number,integer})",
				"自分のメモ({0,number,integer})",
				"自分のブックマーク({0,number,integer})",
				"自分のハイライト({0,number,integer})",
				"公開メモ({0,number,integer})",
				"ポピュラー・ハイライト({0,number,integer})" } },
			{ "annotation.filter.buttons.display", new String[] { 
				"すべて",
				"自分",
				"メモ",
				"ブックマーク",
				"ハイライト",
				"公開メモ",
				"ポピュラー・ハイライト" } },
			{ "annotation.filter.list.index", new int[] { 
				0,
				1,
				2,
				3,
				4,
				5,
				6 } },
			{ "annotation.dialog.panel.width.percent", new Integer(80) },
			{ "annotation.dialog.button.same_width", Boolean.TRUE },
			{ "annotation.dialog.button.rows", new int[] { 1 } },
			{ "annotation.dialog.button.goto", "実行" },
			{ "annotation.dialog.button.delete", "削除" },
			{ "annotation.dialog.button.edit", "編集" },
			{ "annotation.dialog.public.note.label", "{0}さんのメモ" },
			{ "annotation.dialog.note.label", "メモ{0}" },
			{ "annotation.dialog.note.goto.text", "位置No.に移動" },
			{ "public.highlight.label", new MessageFormat("{0}さんのハイライト") },
			{ "public.note.label", new MessageFormat("{0}さんのメモ") },
			{ "see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", 1, 9) },
			{ "see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", 0, 7) },
			{ "see.more.dialog.highlight.headline", new MessageFormat("{0}さんがこの文章をハイライトしました") },
			{ "see.more.dialog.note.headline", new MessageFormat("{0}さんの公開メモ") },
			{ "selection.multiplage.triangle.center", new Integer(pixVal(5.77f)) },
			{ "selection.handle.margin.padding", new Integer(pixVal(1.70f)) },
			{ "selection.handle.area.grow.horizontal", new Integer(pixVal(10.19f)) },
			{ "selection.handle.area.grow.base", new Integer(pixVal(5.77f)) },
			{ "annotation.view.rows.600", new int[] { 
				4,
				3,
				3,
				3,
				2,
				2,
				1,
				1 } },
			{ "annotation.view.rows.800", new int[] { 
				4,
				4,
				3,
				3,
				3,
				3,
				2,
				1 } },
			{ "annotation.view.rows.1200", new int[] { 
				6,
				6,
				5,
				5,
				5,
				4,
				4,
				3 } },
			{ "annotation.view.rows.low", new Integer(pixVal(271.70f)) },
			{ "annotation.view.rows.high", new Integer(pixVal(373.58f)) },
			{ "annotation.view.gap", new Integer(pixVal(3.06f)) },
			{ "annotation.view.margin", new Integer(pixVal(13.58f)) },
			{ "annotation.view.location.margin", new Integer(pixVal(16.98f)) },
			{ "annotation.view.location.height", new Integer(pixVal(10.19f)) },
			{ "annotation.view.location.gap", new Integer(pixVal(1.70f)) },
			{ "annotation.info.border", new EmptyBorder(pixVal(1.70f), pixVal(8.49f), pixVal(1.70f), pixVal(8.49f)) },
			{ "annotation.dialog.note.panel.height", new Integer(pixVal(156.23f)) },
			{ "annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06f)) },
		};
		// Empty per-resolution tables, so every lookup falls through to CONTENTS_DEFAULT; a key
		// added here would apply to that screen size only.
		CONTENTS_600x800_167 = new Object[][] {			};
		// Empty like the 600x800 table, so this screen size adds no entries and gets nothing
		// beyond CONTENTS_DEFAULT.
		CONTENTS_758x1024_212 = new Object[][] {			};
		// Also empty; any per-screen change for this size would have to be added here as a
		// key/value pair.
		CONTENTS_1072x1448_300 = new Object[][] {			};
	}
}
