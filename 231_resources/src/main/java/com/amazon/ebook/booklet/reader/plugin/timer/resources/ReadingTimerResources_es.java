/*
 * Spanish reading-timer resources: menu and status texts, message formats, a reading-speed sample
 * size, a toolbar font and label alignments, plus toolbar insets and heights in separate tables
 * for 167 and 212 DPI. The constructor fills these tables as key/value pairs, and all keys are
 * shared with the other locale bundles.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.TextUtil;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JLabel;

/**
 * Spanish message resources for the reading timer.
 */
public class ReadingTimerResources_es extends KindleResourceBundle {
	
	public ReadingTimerResources_es() {
		// Each row is a key and its value. The value may be a String, a MessageFormat, an Integer
		// or a Font. In the time-left choice formats, argument 0 below 60 selects the "completo"
		// text, and 60 or more selects the remaining-time text with argument 1 inserted. For
		// example, 45 gives "Capítulo completo", while 120 gives "Tiempo restante del capítulo: "
		// followed by argument 1.
		CONTENTS_DEFAULT = new Object[][] {
			
			// Menu Entries
			{ "timer.menu.on", "Activar temporizador de lectura" },
			{ "timer.menu.off", "Desactivar temporizador de lectura" },
			
			// Status messages
			{ "timer.ui.updating", "Actualizando..." },
			{ "timer.ui.gathering.timing.data", "Aprendizaje de velocidad de lectura..." },
			{ "timer.ui.gathering.timing.data.percent", new MessageFormat("Aprendizaje de velocidad de lectura ({0, number, percent})") },
			
			// Model settings
			
			// Words read sample set size used to calculate the book-wide reading speed.
			{"timer.model.bookWordsReadSamples", new Integer(600) },	
			
			// Unknown Section default label...
			{ "timer.ui.unknownSectionLabel", "sección" },
			
			// Time left messages
			{ "timer.ui.timeLeft.section", new MessageFormat("{0, choice,0#Capítulo completo|60#Tiempo restante del capítulo: {1}}") },
			{ "timer.ui.timeLeft.book", new MessageFormat("{0, choice,0#Libro completo|60#Tiempo restante del libro: {1}}") },
			
			// Action and dialog labels...
			{ "timer.action.display.label.reset.timer", "Reiniciar temporizador de lectura" },
			{ "timer.action.display.label.reading.progress", "Progreso de la lectura" },
			
			// Dialog non-label strings
			{ "timer.dialog.title.reading.progress", "Seleccionar progreso de la lectura" },
			
			// Action labels
			{ "timer.action.display.label.percent.read", "Posición en el libro." },
			{ "timer.action.display.label.time.book.complete", "Tiempo que queda en el libro." },
			{ "timer.action.display.label.time.chapter.complete", "Tiempo que queda en el capítulo." },

			
			// Toolbar/Label Resources
			{ "toolbar.font", TextUtil.getInstance().createFont("dialog", Font.PLAIN, 6) },
			{ "toolbar.time.in.book.horizontal.alignment", new Integer(JLabel.LEFT) },
			{ "toolbar.time.in.chapter.horizontal.alignment", new Integer(JLabel.RIGHT) },
			{ "toolbar.time.in.training.horizontal.alignment", new Integer(JLabel.CENTER) },
			
			
		};
		
		// Insets are top, left, bottom, right, so this gives 5 pixels vertically and 30
		// horizontally around a 31-pixel-high toolbar.
		CONTENTS_DPI_167 = new Object[][] {
				{ "toolbar.insets",
					new Insets(5, 30, 5, 30) },
				{ "toolbar.height", new Integer(31)},
		};
		
		// These are the larger values for the 212 DPI table: 6 and 40 pixel insets and a 40-pixel
		// height, using the same keys as the 167 DPI table.
		CONTENTS_DPI_212 = new Object[][] {
				{ "toolbar.insets",
					new Insets(6, 40, 6, 40) },
				{ "toolbar.height", new Integer(40)},
		};
		
		
	}
	
}
