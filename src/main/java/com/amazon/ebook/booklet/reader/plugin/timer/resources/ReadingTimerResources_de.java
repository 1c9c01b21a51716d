/*
 * German text and layout values for the reading timer plugin, kept as key/value rows in tables
 * that the KindleResourceBundle superclass holds. One default table carries the menu labels,
 * status messages, remaining-time formats and toolbar font and alignment settings, while two
 * further tables give toolbar insets and height for 167 and 212 DPI screens.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

public class ReadingTimerResources_de extends KindleResourceBundle {
	public ReadingTimerResources_de() {
		// In the two choice formats, argument 0 under 60 picks the "abgeschlossen" text and 60 or
		// more shows the remaining time from argument 1; for example 45 gives "Buch
		// abgeschlossen", 90 gives "Im Buch verbleibend: " plus argument 1.
		CONTENTS_DEFAULT = (new Object[][] {
			{ "timer.menu.on", "Lesetimer einschalten" },
			{ "timer.menu.off", "Lesetimer ausschalten" },
			{ "timer.ui.updating", "Aktualisiere..." },
			{ "timer.ui.gathering.timing.data", "Lesegeschwindigkeit wird ermittelt..." },
			{ "timer.ui.gathering.timing.data.percent", new MessageFormat("Lesegeschwindigkeit wird ermittelt ({0, number, percent})") },
			{ "timer.model.bookWordsReadSamples", 600 },
			{ "timer.ui.unknownSectionLabel", "Abschnitt" },
			{
				"timer.ui.timeLeft.section", new MessageFormat(
						"{0, choice," +
						"0#Kapitel abgeschlossen" +
						"|60#Im Kapitel verbleibend: {1}}")
			},
			{
				"timer.ui.timeLeft.book", new MessageFormat(
						"{0, choice," +
						"0#Buch abgeschlossen" +
						"|60#Im Buch verbleibend: {1}}")
			},

			{ "timer.action.display.label.reset.timer", ("Lesetimer zur\u00fccksetzen") },
			{ "timer.action.display.label.reading.progress", ("Lesefortschritt") },
			{ "timer.dialog.title.reading.progress", ("Lesefortschritt ausw\u00e4hlen") },
			{ "timer.action.display.label.percent.read", ("Position im Buch") },
			{ "timer.action.display.label.time.book.complete", ("Im Buch verbleibend") },
			{ "timer.action.display.label.time.chapter.complete", ("Im Kapitel verbleibend") },

			{ "toolbar.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

			{ "toolbar.time.in.book.horizontal.alignment", Integer.valueOf(2) },
			{ "toolbar.time.in.chapter.horizontal.alignment", Integer.valueOf(4) },
			{ "toolbar.time.in.training.horizontal.alignment", Integer.valueOf(0) },
		});

		// Insets follow the java.awt order top, left, bottom, right, so this adds 5 above and
		// below and 30 at each side.
		CONTENTS_DPI_167 = (new Object[][] {
			{ "toolbar.insets", new Insets(5, 30, 5, 30) },
			{ "toolbar.height", Integer.valueOf(31) },
		});

		// Defines the same two keys as the 167 DPI table, with larger insets and a 40 unit height.
		CONTENTS_DPI_212 = (new Object[][] {
			{ "toolbar.insets", new Insets(6, 40, 6, 40) },
			{ "toolbar.height", Integer.valueOf(40) },
		});
	}
}
