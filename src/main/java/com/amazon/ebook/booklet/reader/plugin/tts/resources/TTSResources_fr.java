/*
 * Holds the French strings, colors, fonts, image paths and spacing that the text-to-speech
 * controls look up by key: menu labels, voice and rate choices, play and volume images, and alert
 * messages. The constructor puts every entry in the default table and sets the three
 * screen-specific tables to empty arrays, so no key gets a screen-specific value here. Spacing
 * values pass through pixVal before they are stored as an Integer or an EmptyBorder.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * A KindleResourceBundle subclass whose content comes entirely from the array fields it assigns in
 * its constructor; it declares no methods or fields of its own.
 */
public class TTSResources_fr extends KindleResourceBundle
{
	/**
	 * Builds every table eagerly, so pixVal and the font lookups run once for each new instance,
	 * not each time a key is read.
	 */
	public TTSResources_fr()
	{
		// Each row is a two-element key and value pair. Each display list and its int list are
		// parallel by position, with two voices and three rates. EmptyBorder takes top, left,
		// bottom and right, so the volume panel row pads only the left and right sides, by
		// pixVal(8.49f) each. The fonts are obtained through FontCache.getInstance() when the
		// bundle is constructed.
		CONTENTS_DEFAULT = new Object[][]
		{		
			{ "tts.turnon.menu.text", "Activer la synthèse vocale"},
			{ "tts.turnoff.menu.text", "Désactiver la synthèse vocale"},
					
			{ "tts.foreground.color", Color.black},
			{ "tts.background.color", KindleColor.GRAY_02},

			{ "tts.options.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
			{ "tts.options.button.show.label", "Afficher les options"},
			{ "tts.options.button.hide.label", "Masquer les options"},
			
			// Tune panel
			{ "tts.tune.toggle.voice", "Voix"},
			{ "tts.tune.toggle.rate", "Vitesse"},
			{ "tts.tune.separator.color", KindleColor.GRAY_04},
			
			// Tune Voice panel
			{ "tts.speaking.voice.label", "Voix\u00a0:"},
			{ "tts.speaking.voice.default", new Integer(0)},
			{ "tts.speaking.voice.display.list", new String[] {"Femme", "Homme"}},
			{ "tts.speaking.voice.list", new int[] {0, 1}}, // mimics displayList
			
			// Tune Rate panel
			{ "tts.speaking.rate.label", "Vitesse de diction\u00a0:"},
			{ "tts.speaking.rate.default", new Integer(1)},
			{ "tts.speaking.rate.display.list", new String[] {"Plus lente", "Par défaut", "Plus rapide"}},
			{ "tts.speaking.rate.list", new int[] {1, 2, 3}}, // mimics displayList
			
			// Play / pause
			{ "tts.volume.play.img", "resources/play.png"},
			{ "tts.volume.play.active.img", "resources/play_active.png"},
		
			{ "tts.volume.pause.img", "resources/pause.png"},
			{ "tts.volume.pause.active.img", "resources/pause_active.png"},
			
			// Volume panel
			{ "tts.volume.quieter.img", "resources/quieter.png"},
			{ "tts.volume.quieter.active.img", "resources/quieter_active.png"},

			{ "tts.volume.louder.img", "resources/louder.png"},
			{ "tts.volume.louder.active.img", "resources/louder_active.png"},
			
			// Volume off panel
			{ "tts.volume.off.img", "resources/off.png"},
			{ "tts.volume.off.active.img", "resources/off_active.png"},
			{ "tts.volume.off.text", "\uf819"},
			{ "tts.volume.off.font", FontCache.getInstance().getFont("SansSerif", Font.BOLD, 9)},
			
			// Error dialog
			{ "tts.alert.dialog.title", "Alerte de synthèse vocale"},
			{ "tts.unknown.error.msg", "La synthèse vocale a rencontré une erreur inattendue. Si le problème persiste, veuillez redémarrer votre Kindle à partir du menu de la page Paramètres."},
			{ "tts.unknown.error.log.dnt", "TTSUnknownError"},
			{ "tts.no.text.msg", "Il nʼy a plus de texte à lire dans cet élément. Vous allez quitter la synthèse vocale."},
			{ "tts.no.text.log.dnt", "TTSNoMoreTextToRead"},
			{ "tts.ttsd.error.msg", "La synthèse vocale a rencontré une erreur. Veuillez redémarrer votre Kindle à partir du menu de la page Paramètres. Si le problème persiste, contactez le service client Kindle à lʼadresse http://www.support.example/devicesupport."},
			{ "tts.ttsd.error.log.dnt", "TTEncounteredError"},

			{ "tts.panel.gap", new Integer(pixVal(3.4f))},
			
			// Horizontal separator line thickness
			{ "tts.separator.top.thickness", new Integer(pixVal(.34f))},
			{ "tts.separator.bottom.thickness", new Integer(pixVal(.68f))},
			
			// Top level panel 
			{ "tts.panel.border", new EmptyBorder(pixVal(0f), pixVal(0f), pixVal(4.42f), pixVal(0f))},
		
			// Tune panel
			{ "tts.tune.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(0f), pixVal(0f), pixVal(0f))},

			// Button panel
			{ "tts.button.panel.border", new EmptyBorder(pixVal(1.36f), pixVal(1.36f),pixVal(1.36f), pixVal(1.36f))},
			
			// Options button panel
			{ "tts.options.button.border", new EmptyBorder(pixVal(6.79f), pixVal(0f), pixVal(6.79f), pixVal(0f))},

			// Volume panel
			{ "tts.volume.panel.border", new EmptyBorder(pixVal(0f), pixVal(8.49f), pixVal(0f), pixVal(8.49f))},
		
			// Voice panel
			{ "tts.voice.border", new EmptyBorder(pixVal(8.49f), pixVal(12.91f), pixVal(0f), pixVal(12.91f))},

			// Rate panel
			{ "tts.rate.border", new EmptyBorder(pixVal(0f), pixVal(12.91f), pixVal(0f), pixVal(12.91f))},
			
			// Slider width
			{"tts.volume.slider.width", new Integer(pixVal(211.25f))}
		};
	
		// These are left empty, so this class supplies no per-resolution override; every entry,
		// including the pixVal sizes, exists only in the default table.
		CONTENTS_600x800_167 = new Object[][] { };
		CONTENTS_758x1024_212 = new Object[][] { };
		CONTENTS_1072x1448_300 = new Object[][] { };
	}
}
