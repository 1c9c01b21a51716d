/*
 * Provides the stats header and three MessageFormats, one for each highlight case, that pick their
 * wording by note count, plus font and bullet Integers.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class YourStatsResources_pt extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Argument 0 is the note count and argument 1 the highlight count, so many_highlights with (3,
	 * 7) yields "Você tem 7 destaques e 3 notas". The one_highlight texts fix the highlight count
	 * at 1, and a count of 0 picks the 0# branch.
	 */
	static final Object[][] contents =
		{
			{"yourstats.header", "Suas estatísticas"},
			{"yourstats.body.no_highlights", new MessageFormat("{0,choice,0#Você não tem destaques ou notas|1#Você tem 1 nota|2#Você tem {0} notas}")},
			{"yourstats.body.one_highlight", new MessageFormat("{0,choice,0#Você tem 1 destaque|1#Você tem 1 destaque e 1 nota |2#Você tem 1 destaque e {0} notas}")},
			{"yourstats.body.many_highlights", new MessageFormat("{0,choice,0#Você tem {1} destaques|1#Você tem {1} destaques e 1 nota|2#Você tem {1} destaques e {0} notas}")},
			{"font.style", new Integer (1)},
			{"header.steps.away.from.current.font.size", new Integer(1)},
			{"bullet.right.padding.adjustment",        new Integer(-8)},
			{"bullet.steps.away.from.current.font.size", new Integer(0)},
		};
}
