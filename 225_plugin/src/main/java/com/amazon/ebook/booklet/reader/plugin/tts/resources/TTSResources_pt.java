/*
 * Provides Portuguese text plus the colors, fonts, image paths, numeric option codes and layout
 * sizes for the text-to-speech controls and alert dialogs. The constructor fills the inherited
 * default table with key/value rows whose values are Strings, Colors, Fonts, Integers, arrays and
 * borders. It assigns empty arrays to the three screen-specific tables. Every size passes through
 * pixVal once, when the bundle is built, and is stored as a boxed Integer or inside an
 * EmptyBorder.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * This is a resource file
 */
public class TTSResources_pt extends KindleResourceBundle {

	/**
	 * Builds every table eagerly, so each Font, Color and EmptyBorder here is created once per
	 * bundle instance rather than once per lookup.
	 */
	public TTSResources_pt()
	{
		// Each display list lines up by position with the int list after it; for example, "Padrão"
		// sits at index 1 beside code 2. The defaults are plain Integers, and nothing here fixes
		// whether they are indexes or codes. EmptyBorder takes top, left, bottom, right, so the
		// panel border leaves space only below and the tune panel border only above.
		CONTENTS_DEFAULT = new Object[][] {
				{"tts.turnon.menu.text", "Ativar conversor de texto para fala"},
				{"tts.turnoff.menu.text", "Desativar conversor de texto para fala"},
				{"tts.foreground.color", Color.BLACK},
				{"tts.background.color", KindleColor.GRAY_02},
				{"tts.options.button.font", FontCache.bfr().s("dialog", Font.BOLD, 10)},
				{"tts.options.button.show.label", "Mostrar opções"},
				{"tts.options.button.hide.label", "Ocultar opções"},
				{"tts.tune.toggle.voice", "Voz"},
				{"tts.tune.toggle.rate", "Velocidade"},
				{"tts.tune.separator.color", KindleColor.GRAY_04},
				{"tts.speaking.voice.label", "Voz de fala:"},
				{"tts.speaking.voice.default", new Integer(0)},
				{"tts.speaking.voice.display.list", new String[] { "Feminino", "Masculino" } },
				{"tts.speaking.voice.list",	new int[] { 0, 1 } },
				{"tts.speaking.rate.label", "Velocidade de fala:"},
				{"tts.speaking.rate.default", new Integer(1)},
				{"tts.speaking.rate.display.list", new String[] { "Mais lento", "Padrão", "Mais rápido" } },
				{"tts.speaking.rate.list", new int[] { 1, 2, 3 } },
				{"tts.volume.play.img", "resources/play.png"},
				{"tts.volume.play.active.img", "resources/play_active.png"},
				{"tts.volume.pause.img", "resources/pause.png"},
				{"tts.volume.pause.active.img", "resources/pause_active.png"},
				{"tts.volume.quieter.img", "resources/quieter.png"},
				{"tts.volume.quieter.active.img", "resources/quieter_active.png"},
				{"tts.volume.louder.img", "resources/louder.png"},
				{"tts.volume.louder.active.img", "resources/louder_active.png"},
				{"tts.volume.off.img", "resources/off.png"},
				{"tts.volume.off.active.img", "resources/off_active.png"},
				{"tts.volume.off.text", "\uF819"}, 								// Icon glyph in the Unicode Private Use Area
				{"tts.volume.off.font", FontCache.bfr().s("SansSerif", Font.BOLD, 9)},

		                {"tts.alert.dialog.title", "Alerta do conversor de texto para fala"},
		                {"tts.unknown.error.msg", "O conversor de texto para fala encontrou um erro inesperado. Se o problema persistir, reinicie seu Kindle em Menu, Configurações."},
		                {"tts.unknown.error.log.dnt", "TTSUnknownError"},
		                {"tts.no.text.msg", "Não há mais texto para ser lido nesse item. Saindo agora do conversor de texto para fala."},
		                {"tts.no.text.log.dnt", "TTSNoMoreTextToRead"},
		                {"tts.ttsd.error.msg", "O conversor de texto para fala encontrou um erro inesperado. Reinicie seu Kindle em Menu, Configurações. Se o problema persistir, entre em contato com o Serviço de atendimento ao cliente do Kindle em http://www.amazon.com/devicesupport"},
		                {"tts.ttsd.error.log.dnt", "TTEncounteredError"},

		                {"tts.panel.gap", 			new Integer(pixVal(3.400f))},
		                {"tts.separator.top.thickness", 	new Integer(pixVal(0.340f))},
		                {"tts.separator.bottom.thickness", 	new Integer(pixVal(0.680f))},
				{"tts.panel.border", 			new EmptyBorder(pixVal(0.000f), pixVal(0.000f), pixVal(4.420f), pixVal(0.000f))},
				{"tts.tune.panel.border",	 	new EmptyBorder(pixVal(4.420f), pixVal(0.000f), pixVal(0.000f), pixVal(0.000f))},
				{"tts.button.panel.border", 	new EmptyBorder(pixVal(1.360f), pixVal(1.360f), pixVal(1.360f), pixVal(1.360f))},
				{"tts.options.button.border", 	new EmptyBorder(pixVal(6.790f), pixVal(0.000f), pixVal(6.790f), pixVal(0.000f))},
				{"tts.volume.panel.border", 	new EmptyBorder(pixVal(0.000f), pixVal(8.490f), pixVal(0.000f), pixVal(8.490f))},
                {"tts.voice.border", 	 		new EmptyBorder(pixVal(8.490f), pixVal(12.910f), pixVal(0.000f), pixVal(12.910f))},
                {"tts.rate.border", 	 		new EmptyBorder(pixVal(0.000f), pixVal(12.910f), pixVal(0.000f), pixVal(12.910f))},
                {"tts.volume.slider.width", 	new Integer(pixVal(211.250f))},
		};
		
		// Has no rows, so this table adds no values of its own for the 600x800 screen.
		CONTENTS_600x800_167 = new Object[][] {
				
		};
		
		// Also left without rows; sizes are scaled through pixVal in the default table instead.
		CONTENTS_758x1024_212 = new Object[][] {
				
		};
		
		// Empty as well, giving the 1072x1448 screen no entries of its own.
		CONTENTS_1072x1448_300 = new Object[][] {
								
		};
	}
}
