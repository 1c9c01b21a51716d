/*
 * Provides Spanish text, colours, fonts, image paths and layout sizes for the text-to-speech
 * controls: menu entries, voice and rate choices, volume buttons, alert dialogs and panel borders.
 * The constructor puts every value into CONTENTS_DEFAULT and passes each measurement through
 * pixVal. It sets the three resolution-specific tables to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * Unlike the ListResourceBundle-based notes card bundle, this class supplies its entries by
 * assigning the inherited CONTENTS tables in the constructor rather than through a getContents
 * override.
 */
public class TTSResources_es extends KindleResourceBundle {
	
	/**
	 * The two fonts are fetched from FontCache.getInstance() when the bundle is built, so each
	 * instance holds the Font objects returned at that moment.
	 */
	public TTSResources_es() {
		super();
		// The voice display list and the voice value list both have two entries, and the two rate
		// lists both have three. The voice default 0 and the rate default 1 each appear in their
		// own value list. Every image key has an active twin, giving five normal/active pairs:
		// play, pause, quieter, louder and off. EmptyBorder arguments run top, left, bottom,
		// right, so tts.panel.border pads only the bottom by pixVal(4.42f), and
		// tts.tune.panel.border pads only the top by the same amount.
		CONTENTS_DEFAULT = new Object[][] {

				// keys
				{ "tts.turnon.menu.text",  "Activar texto a voz", },
				{ "tts.turnoff.menu.text", "Desactivar texto a voz", },
				{ "tts.foreground.color", Color.BLACK, },
				{ "tts.background.color", KindleColor.GRAY_02, },
				{ "tts.options.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10), },
				{ "tts.options.button.show.label", "Mostrar opciones", },
				{ "tts.options.button.hide.label", "Ocultar opciones", },
				{ "tts.tune.toggle.voice", "Voz", },
				{ "tts.tune.toggle.rate", "Ritmo", },
				{ "tts.tune.separator.color", KindleColor.GRAY_04, },
				{ "tts.speaking.voice.label", "G\u00e9nero de la voz:", },
				{ "tts.speaking.voice.default", new Integer(0) },
				{ "tts.speaking.voice.display.list", new String[] { "Femenina", "Masculina" }, },
				{ "tts.speaking.voice.list", new int[] { 0, 1 }, },
				{ "tts.speaking.rate.label", "Ritmo de la voz:", },
				{ "tts.speaking.rate.default", new Integer(1) },
				{ "tts.speaking.rate.display.list", new String[] { "Pausado", "Normal", "R\u00e1pido" }, },
				{ "tts.speaking.rate.list", new int[] { 1, 2, 3 }, },
				
				// volume settings
				{ "tts.volume.play.img",           "resources/play.png", },
				{ "tts.volume.play.active.img",    "resources/play_active.png", },
				{ "tts.volume.pause.img",          "resources/pause.png", },
				{ "tts.volume.pause.active.img",   "resources/pause_active.png", },
				{ "tts.volume.quieter.img",        "resources/quieter.png", },
				{ "tts.volume.quieter.active.img", "resources/quieter_active.png", },
				{ "tts.volume.louder.img",         "resources/louder.png", },
				{ "tts.volume.louder.active.img",  "resources/louder_active.png", },
				{ "tts.volume.off.img",            "resources/off.png", },
				{ "tts.volume.off.active.img",     "resources/off_active.png", },
				{ "tts.volume.off.text",           "\uf819", },
				{ "tts.volume.off.font",           FontCache.getInstance().getFont(Font.SANS_SERIF, Font.BOLD, 9), },
				
				// alert dialogs
				{ "tts.alert.dialog.title", "Alerta de Texto a voz", },
				{ "tts.unknown.error.msg", "Ha surgido un error inesperado con Texto a voz. Si el problema persiste, reinicia el Kindle desde el Men\u00fa de Configuraci\u00f3n.", },
				{ "tts.unknown.error.log.dnt", "TTSUnknownError", }, // I18N:DO_NOT_TRANSLATE - this is a key for log
				{ "tts.no.text.msg", "No hay m\u00e1s texto en este contenido. La funci\u00f3n de texto a voz se dispone a cerrarse.", },
				{ "tts.no.text.log.dnt", "TTSNoMoreTextToRead", }, // I18N:DO_NOT_TRANSLATE - this is a key for log
				{ "tts.ttsd.error.msg", "Ha surgido un error inesperado con Texto a voz. Reinicia el Kindle desde el Men\u00fa de Configuraci\u00f3n. Si el problema persiste, ponte en contacto con el servicio de Atenci\u00f3n al cliente en http://www.amazon.com/devicesupport.", },
				{ "tts.ttsd.error.log.dnt", "TTEncounteredError", }, // I18N:DO_NOT_TRANSLATE - this is a key for log

				// measurements
				{ "tts.panel.gap", 				  new Integer(pixVal(3.4f)) },
				{ "tts.separator.top.thickness",    new Integer(pixVal(0.34f)) },
				{ "tts.separator.bottom.thickness", new Integer(pixVal(0.68f)) },

				// borders
				{ "tts.panel.border", 			new EmptyBorder (pixVal(0.0f),  pixVal(0.0f),  pixVal(4.42f),  pixVal(0.0f)) },
				{ "tts.tune.panel.border",		new EmptyBorder (pixVal(4.42f), pixVal(0.0f),  pixVal(0.0f),   pixVal(0.0f)) },
				{ "tts.button.panel.border",	new EmptyBorder (pixVal(1.36f), pixVal(1.36f), pixVal(1.36f),  pixVal(1.36f)) },

				{ "tts.options.button.border",	new EmptyBorder (pixVal(6.79f),  pixVal(0.0f),  pixVal(6.79f),  pixVal(0.0f)) },
				
				{ "tts.volume.panel.border",	new EmptyBorder (pixVal(0.0f),  pixVal(8.49f),   pixVal(0.0f),  pixVal(8.49f)) },
				{ "tts.voice.border",			new EmptyBorder (pixVal(8.49f),  pixVal(12.91f),  pixVal(0.0f),  pixVal(12.91f)) },
				{ "tts.rate.border",			new EmptyBorder (pixVal(0.0f),   pixVal(12.91f), pixVal(0.0f),  pixVal(12.91f)) },
				{ "tts.volume.slider.width",    new Integer(pixVal(211.25f)) },
		};

		// All three resolution tables are empty arrays, so only the default table carries entries
		// in this bundle.
		CONTENTS_600x800_167  = new Object[][] { };
		CONTENTS_758x1024_212  = new Object[][] { };
		CONTENTS_1072x1448_300  = new Object[][] { };
	}
}
