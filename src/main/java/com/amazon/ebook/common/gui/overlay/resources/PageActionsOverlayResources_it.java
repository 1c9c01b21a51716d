package com.amazon.ebook.common.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Italian overlay strings and layout values. ListResourceBundle looks keys up here and falls back
 * to the parent bundle for any key this table lacks, so a missing key still resolves if the base
 * bundle has it.
 */
public class PageActionsOverlayResources_it extends ListResourceBundle {

	/**
	 * Each row is a key and value pair. Most values are strings, but the justification and
	 * alignment entries are Integers, so callers must read those with getObject rather than
	 * getString. A duplicate key lets one row override another when the bundle is built.
	 */
	private Object[][] contents = {
	/**
	 * Justification of the font size menu.
	 */
	{"font.size.menu.justification", new Integer(1)},

	{"tts.onoff", "Text-to-Speech"},
	/* Turns on TTS */
	{"tts.onoff.on", "attiva"},
	/* Turns off TTS */
	{"tts.onoff.off", "disattiva"},
	/* Plays spoken audio */
	{"tts.onoff.play", "riproduci"},
	/* Pauses spoken audio */
	{"tts.onoff.pause", "pausa"},
	/* The speech rate text */
	{"tts.speech.rate", "Velocit\u00E0 del parlato"},
	/* The spoken text rate value */
	{"tts.speech.rate.low", "Pi\u00F9 lento"},
	/* The spoken text rate value */
	{"tts.speech.rate.default", "predefinito"},
	/* The spoken text rate value */
	{"tts.speech.rate.high", "pi\u00F9 veloce"},
	/* The spoken text voice */
	{"tts.speech.voice", "Voce parlante"},
	/* The spoken text voice value */
	{"tts.speech.voice.female", "femminile"},
	/* The spoken text voice value */
	{"tts.speech.voice.male", "maschile"},

	{"font.family", "Carattere"},
	/* Font family option */
	{"font.family.option.1", "regolare"},
	/* Font family option */
	{"font.family.option.2", "ridotto"},
	/* Font family option */
	{"font.family.option.3", "sans serif"},
	/* Alternate font family options */
	{"font.family.alt.option.1", "std"},
 	{"font.family.alt.option.2", "sans"},
 	{"font.family.alt.option.3", "mono"},
 	{"font.family.alt.option.4", "alt"},

	// Line Spacing
	{"line.spacing", "Interlinea"},
	/* Line spacing value */
	{"line.spacing.option.1", "piccola"},
	/* Line spacing value */
	{"line.spacing.option.2", "media"},
	/* Line spacing value */
	{"line.spacing.option.3", "grande"},
	/* Alternate line spacing value */
	{"line.spacing.alt.option.1", "112"},
	/* Alternate line spacing value */
	{"line.spacing.alt.option.2", "125-small"},
	/* Alternate line spacing value */
	{"line.spacing.alt.option.3", "136-med"},
	/* Alternate line spacing value */
	{"line.spacing.alt.option.4", "150-lg"},
	/* Alternate line spacing value */
	{"line.spacing.alt.option.5", "162"},

	// Contrast
	/* Screen contrast label */
	{"contrast.label", "Contrasto"},
	/* Contrast value */
	{"contrast.option.1", "   -2   "},
	/* Contrast value */
	{"contrast.option.2", "   -1   "},
	/* Contrast value */
	{"contrast.option.3", "    0    "},
	/* Contrast value */
	{"contrast.option.4", "   +1   "},
	/* Contrast value */
	{"contrast.option.5", "   +2   "},

	/**
	 * Justification of the contrast menu.
	 */
	{"contrast.menu.justification", new Integer(1)},

	{"word.per.line", "Parole per riga"},
	/* Words per line value */
	{"word.per.line.option.1", "minime"},
	/* Words per line value */
	{"word.per.line.option.2", "medie"},
	/* Words per line value */
	{"word.per.line.option.3", "predefinite"},

	{"auto.crop.onoff", "Ritaglio automatico"},
	/* Turns on auto crop */
	{"auto.crop.onoff.on", "attiva"},
	/* Turns off auto crop */
	{"auto.crop.onoff.off", "disattiva"},
	/* Turns on auto crop best effort mode */
	{"auto.crop.onoff.best.effort", "massimo sforzo"},

	{"justification", "Giustificazione"},
	/* Text justification value */
	{"justification.left", "A sinistra"},
	/* Text justification value */
	{"justification.full", "Piena"},

	{"zoom.level", "Zoom"},
	/* zoom level value */
	{"zoom.level.option.actual.size", "Dim. effettiva"},
	/* zoom level value */
	{"zoom.level.option.fit.page", "Adatta a pagina"},
	/* zoom level value */
	{"zoom.level.option.fit.width", "Adatta a larghezza"},
	/* zoom level value */
	{"zoom.level.option.fit.screen", "Adatta a schermo"},
	/* zoom level value */
	{"zoom.level.option.2", "150%"},
	/* zoom level value */
	{"zoom.level.option.3", "200%"},
	/* zoom level value */
	{"zoom.level.option.4", "300%"},

	/**
	 * Justification of the zoom level menu.
	 */
	{"zoom.level.menu.justification", new Integer(1)},

	/*
	 * Accessibility title.
	 */
		{ "accessibility.title.spoken", "Page Preferences" },

	/* Turn off/on embedded font label strings */
	{"embed.font.label.font", FontProvider.getInstance().getFontWithAntialias(18, true)},
	{"embed.font.label.title", "Il libro usa caratteri personalizzati non modificabili"},
	{"embed.font.menu.title", "Carattere dell\u2019editore"},
	{"embed.font.menu.turnOn", "attivato"},
	{"embed.font.menu.turnOff", "disattivato"},
	{"embed.font.label.right.alighnment", new Integer(211)},
	};

    /**
     * Returns the same array every time. ListResourceBundle reads it once, on first lookup, to
     * build its key map.
     */
    @Override
	protected Object[][] getContents() {
		// The array is per instance and is filled when the bundle is constructed. That means the
		// embedded-font entry calls FontProvider.getInstance() as soon as this locale is loaded, not when the
		// key is first requested.
		return contents;
    }
}
