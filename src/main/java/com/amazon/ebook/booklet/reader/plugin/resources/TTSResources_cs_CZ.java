/*
 * Supplies the cs_CZ messages, speech-rate button labels and display values for the text-to-speech
 * player through ListResourceBundle key lookup.
 */
package com.amazon.ebook.booklet.reader.plugin.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class TTSResources_cs_CZ extends ListResourceBundle
{
	static final Object[][] contents = {
		{"tts.no.text.msg",
		 "Nic dalšího k předčítání v této položce. Předčítání textu bude ukončeno."},
		{"tts.unknown.error.msg",
		 "Předčítání textu narazilo na neočekávanou chybu. Pokud problém přetrvává, restartujte prosím své zařízení z menu Nastavení."},
		{"tts.player.decrease.speech.rate.text", "Pomaleji"},
		{"tts.player.increase.speech.rate.text", "Rychleji"},
		{"tts.player.window.offset.from.bottom", new Integer(3)},
		{"tts.foreground.color", Colors.l}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
