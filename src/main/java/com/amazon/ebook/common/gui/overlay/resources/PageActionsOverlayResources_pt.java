/*
 * Supplies the Portuguese entries of a ListResourceBundle for the page-actions overlay: labels and
 * option texts for the text-to-speech, font family, line spacing, contrast, words per line, auto
 * crop, justification, zoom and embedded-font menus. Callers look values up by key through the
 * standard ResourceBundle methods, which read the table from getContents. Besides strings, the
 * table holds Integer values for menu justification and a label alignment offset, plus a font
 * object. Callers must use getObject or a cast rather than getString for those keys. The spoken
 * accessibility string stays in English while the visible labels are translated.
 */
package com.amazon.ebook.common.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * ResourceBundle's locale lookup selects this class for Portuguese; keys missing here fall back to
 * any parent bundle the loader chains in.
 */
public class PageActionsOverlayResources_pt extends ListResourceBundle {

	/**
	 * Instance field, so every bundle instance builds its own table and calls FontProvider.getInstance() when
	 * constructed; the "alt" option keys and "tts.onoff" keep untranslated text while other labels
	 * are Portuguese.
	 */
	private Object[][] contents = new Object[][] {
			{ "font.size.menu.justification", new Integer(1) },

			{ "tts.onoff", "Text-to-Speech" },
			{ "tts.onoff.on", "ligar" },
			{ "tts.onoff.off", "desligar" },
			{ "tts.onoff.play", "reproduzir" },
			{ "tts.onoff.pause", "pausar" },

			{ "tts.speech.rate", "Velocidade de fala" },
			{ "tts.speech.rate.low", "mais lento" },
			{ "tts.speech.rate.default", "padr\u00E3o" },
			{ "tts.speech.rate.high", "mais r\u00E1pido" },

			{ "tts.speech.voice", "Voz" },
			{ "tts.speech.voice.female", "feminina" },
			{ "tts.speech.voice.male", "masculina" },

			{ "font.family", "Tipo de letra" },
			{ "font.family.option.1", "regular" },
			{ "font.family.option.2", "condensado" },
			{ "font.family.option.3", "sans serif" },
			{ "font.family.alt.option.1", "padr\u00E3o" },
			{ "font.family.alt.option.2", "sans" },
			{ "font.family.alt.option.3", "mono" },
			{ "font.family.alt.option.4", "alt" },

			{ "line.spacing", "Espa\u00E7o entre linhas" },
			{ "line.spacing.option.1", "pequeno" },
			{ "line.spacing.option.2", "m\u00e9dio" }, 
			{ "line.spacing.option.3", "grande" }, 
			{ "line.spacing.alt.option.1", "112" },
			{ "line.spacing.alt.option.2", "125-small" },
			{ "line.spacing.alt.option.3", "136-med" },
			{ "line.spacing.alt.option.4", "150-lg" },
			{ "line.spacing.alt.option.5", "162" },
			
			{ "contrast.label", "Contraste" },
			{ "contrast.option.1", "   -2   " },
			{ "contrast.option.2", "   -1   " },
			{ "contrast.option.3", "    0    " },
			{ "contrast.option.4", "   +1   " },
			{ "contrast.option.5", "   +2   " },
            { "contrast.menu.justification", new Integer(1) },
			{ "word.per.line", "Palavras por linha" },
			{ "word.per.line.option.1", "m\u00EDnimo" },
			{ "word.per.line.option.2", "menos" },
			{ "word.per.line.option.3", "padr\u00E3o" },

			{ "auto.crop.onoff", "Corte autom\u00E1tico" },
			{ "auto.crop.onoff.on", "ligar" },
			{ "auto.crop.onoff.off", "desligar" },
			{ "auto.crop.onoff.best.effort", "a melhor solu\u00E7\u00E3o" },
			
			{ "justification", "Justifica\u00E7\u00E3o" },
			{ "justification.left", "\u00C0 esquerda" },
			{ "justification.full", "Completa" },

			{ "zoom.level", "Zoom" },
			{ "zoom.level.option.actual.size", "tamanho real" },
			{ "zoom.level.option.fit.page", "ajustar \u00E0 p\u00E1gina" },
			{ "zoom.level.option.fit.width", "ajustar \u00E0 largura" },
			{ "zoom.level.option.fit.screen", "ajustar \u00E0 tela" },
			{ "zoom.level.option.2", "150%" },
			{ "zoom.level.option.3", "200%" },
			{ "zoom.level.option.4", "300%" },
            { "zoom.level.menu.justification", new Integer(1) },
            { "accessibility.title.spoken", "Page Preferences" },
            { "embed.font.label.font", FontProvider.getInstance().getFontWithAntialias(18,true) },
            { "embed.font.label.title", "Este livro usa tipos de letra personalizados n\u00E3o ajust\u00E1veis" },
            { "embed.font.menu.title", "Fonte da editora" },
            { "embed.font.menu.turnOn", "ligado" },
            { "embed.font.menu.turnOff", "desligado" },
            { "embed.font.label.right.alighnment",  new Integer(141+70)},
    };

	/**
	 * ListResourceBundle reads this array on the first key lookup to fill its lookup map. A null
	 * key or value makes that load throw NullPointerException, and for a duplicate key the later
	 * row wins.
	 */
	protected Object[][] getContents() {
		// Returns the field itself, so the embed.font.label.right.alighnment value is already
		// computed: 141+70 gives 211.
		return contents;
	}

}
