/*
 * Supplies Spanish reading-stats text: a header, three body formats keyed for no, one or many
 * highlights, and sizing for the bold header and the bullets.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class YourStatsResources_es extends ListResourceBundle {

	/**
	 * In each body format, {0} is the note count and picks the branch, with 2 or more giving the
	 * plural, while {1} is the highlight count; for example, many_highlights with (3, 5) gives
	 * "Tienes 5 subrayados y 3 notas".
	 */
	static final Object[][] contents =
	{
		{ "yourstats.header", "Mis estadísticas" },
		{ "yourstats.body.no_highlights", new MessageFormat("{0,choice,0#No tienes subrayados ni notas|1#Tienes 1 nota|2#Tienes {0} notas}") },
		{ "yourstats.body.one_highlight", new MessageFormat("{0,choice,0#Tienes 1 subrayado|1#Tienes 1 subrayado y 1 nota|2#Tienes 1 subrayado y {0} notas}") },
		{ "yourstats.body.many_highlights", new MessageFormat("{0,choice,0#Tienes {1} subrayados|1#Tienes {1} subrayados y 1 nota|2#Tienes {1} subrayados y {0} notas}") },
		{ "font.style", new Integer(Font.BOLD) }, //Font.BOLD
    	{ "header.steps.away.from.current.font.size", new Integer(1)},
    	{ "bullet.right.padding.adjustment", new Integer(-8) },
    	{ "bullet.steps.away.from.current.font.size", new Integer(0)},
	};

	public Object[][] getContents() {
		return contents;
	}
}
