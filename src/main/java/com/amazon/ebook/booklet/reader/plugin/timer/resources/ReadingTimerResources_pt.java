/*
 * Supplies Portuguese resources for the reading timer as key/value rows. These are menu and status
 * text, MessageFormat patterns with plural and select branches, a sample count of 600, and the
 * toolbar font, alignment codes and pixVal-scaled insets and height. The constructor fills the
 * default table inherited from KindleResourceBundle and leaves three other tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Insets;

public class ReadingTimerResources_pt extends KindleResourceBundle
{
	/**
	 * Everything is built at construction, so the FontCache lookup and every pixVal call run once
	 * for each new instance.
	 */
	public ReadingTimerResources_pt()
	{
		// Each row is a key followed by its value. Values mix String, MessageFormat, Integer, Font
		// and Insets, so a caller must cast by key. The page and location rows and
		// timer.ui.goalStatus.label are plain Strings holding {n} patterns, so the caller formats
		// them; the MessageFormat rows come ready to format. For timer.ui.timeLeft.book, argument
		// 0 equal to 0 takes the =0 branch, "eBook concluído". Any other count shows argument 1
		// after "Tempo restante no eBook: ".
		CONTENTS_DEFAULT = new Object[][] 
		{
			// Strings for Timer State Controller
			{
				"timer.menu.on", "Ativar o temporizador de leitura"
			},
			{
				"timer.menu.off", "Desativar o temporizador de leitura"
			},
			{
				"timer.ui.updating", "Atualizando..."
			},
			{
				"timer.ui.gathering.timing.data", "Obtendo a velocidade de leitura..."
			},
			{
				"timer.ui.gathering.timing.data.percent", new MessageFormat("Obtendo velocidade de leitura ({0, number, percent})")
			},

			// Strings for Timer Model
			{
				"timer.model.bookWordsReadSamples", new Integer(600)
			},
			{
				"timer.ui.unknownSectionLabel", "se\u00e7\u00e3o"
			},
			{
				"timer.ui.pagenumber", new String("P\u00e1gina {0}")
			},
			{
				"timer.ui.pagenumber.max", new String("P\u00e1gina {0} de {1}")
			},
			{
				"timer.ui.location.max", new String("Posi\u00e7\u00e3o {0} de {1}")
			},
			{
				"timer.ui.location.max.accessible", new String("Location {0} of {1}")
			},
			{
				"timer.ui.timeLeft.section", new MessageFormat("{0, plural,=0 {Cap\u00edtulo conclu\u00eddo} one {Tempo restante no cap\u00edtulo: {1}} other {Tempo restante no cap\u00edtulo: {1}}}")
			},
			{
				"timer.ui.timeLeft.book", new MessageFormat("{0, plural,=0 {eBook conclu\u00eddo} one {Tempo restante no eBook: {1}} other {Tempo restante no eBook: {1}}}")
			},
			{
				"timer.ui.goalStatus.label", "{0,select,TimeLeftInGoal {{1, plural,=0 {Voc\u00ea atingiu o objetivo} one {{1,number,integer} minuto restante para atingir o objetivo} other {{1,number,integer} minutos restantes para atingir o objetivo}}} GoalReached {Voc\u00ea atingiu o objetivo} other {{1, plural,=0{Voc\u00ea atingiu o objetivo} one{Objetivo di\u00e1rio alcan\u00e7ado {1,number,integer} minuto atr\u00e1s} other{Objetivo di\u00e1rio alcan\u00e7ado {1,number,integer} minutos atr\u00e1s}}}}"
			},

			//	Strings for display actions
			{
				"timer.action.display.label.reset.timer", "Redefinir o temporizador de leitura"
			},
			{
				"timer.action.display.label.reading.progress", "Progresso da leitura"
			},
			{
				"timer.dialog.title.reading.progress", "Selecione o progresso da leitura"
			},
			{
				"timer.action.display.label.percent.read", "Posi\u00e7\u00e3o no eBook"
			},
			{
				"timer.action.display.label.pagenumber", "P\u00e1gina no eBook"
			},
			{
				"timer.action.display.label.time.book.complete", "Tempo restante no eBook"
			},
			{
				"timer.action.display.label.time.chapter.complete", "Tempo restante no cap\u00edtulo"
			},
			{
				"timer.action.display.label.none", "Nenhum"
			},
			
			// Toolbar layout
			{
				"toolbar.font", FontCache.getInstance().getFont("dialog", 0, 6)
			},
			{
				"toolbar.time.in.book.horizontal.alignment", new Integer(2)
			},
			{
				"toolbar.time.in.chapter.horizontal.alignment", new Integer(4)
			},
			{
				"toolbar.time.in.training.horizontal.alignment", new Integer(0)
			},
			{
				"toolbar.insets", new Insets(pixVal(2.04f), pixVal(13.58f), pixVal(2.04f), pixVal(13.58f))
			},
			{
				"toolbar.height", new Integer(pixVal(13.58f))
			},
		};

		// Left empty, so this table adds no keys of its own.
		CONTENTS_600x800_167 = new Object[][] 
		{

		};

		// Empty as well, with no keys of its own.
		CONTENTS_758x1024_212 = new Object[][] 
		{

		};

		// Empty too, so only the default table carries values.
		CONTENTS_1072x1448_300 = new Object[][] 
		{

		};
	}
}
