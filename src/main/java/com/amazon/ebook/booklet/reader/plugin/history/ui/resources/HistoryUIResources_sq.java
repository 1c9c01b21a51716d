/*
 * Provides the history panel's button texts, font, borders and sizes, all in CONTENTS_DEFAULT,
 * while the three other tables stay empty. The back and goto texts select their wording from
 * argument 0 (location, page or other) and show argument 1.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_sq extends KindleResourceBundle
{
	public HistoryUIResources_sq()
	{
		// EmptyBorder takes top, left, bottom and right, so both side borders are 6.79 at top and
		// bottom and 3.79 at left and right before pixVal. Every panel height here is
		// pixVal(19.7F), except yjhistory at 28.0, and button_panel.vgap stores its gap as the
		// height of a zero-width Dimension.
		this.CONTENTS_DEFAULT = new Object[][] {
		{ "history.panel.back_button.text", "21242「{0,select, location {Loc {1}} page {Page {1}} other {{1}}}」" },
		{ "history.panel.goto_button.text", "01726「{0,select, location {Loc {1}} page {Page {1}} other {{1}}}」" },
		{ "history.panel.mrpr_button.text", "22000\u300cM\u00f2st R\u00e8c\u00e9nt\u300d" },
		{ "history.component.font", FontCache.getInstance().getFont("51311「dìàlóg」", 1, 7) },
		{ "history.panel.pref.dimension", new Dimension(0, pixVal(19.7F)) },
		{ "history.component.left.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F)) },
		{ "history.component.right.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F)) },
		{ "history.panel.history_button_panel.landscape.dimension", new Dimension(pixVal(137.0F), pixVal(19.7F)) },
		{ "history.panel.history_button_panel.portrait.dimension", new Dimension(pixVal(94.0F), pixVal(19.7F)) },
		{ "history.panel.button_panel.vgap", new Dimension(0, pixVal(6.0F)) },
		{ "yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28.0F)) } };

		// With zero rows, no inner arrays are needed and this table adds nothing.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
