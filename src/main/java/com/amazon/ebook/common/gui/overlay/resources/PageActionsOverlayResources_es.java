package com.amazon.ebook.common.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Spanish bundle for the page-actions overlay. Values are not all strings: justification entries
 * are Integer, "embed.font.label.font" is whatever FontProvider.getInstance().Dvb(18, true) returns, so
 * callers must use getObject and cast per key.
 */
public class PageActionsOverlayResources_es  extends ListResourceBundle {
    
    /**
     * Instance field, so each bundle instance builds its own table and calls FontProvider.getInstance()
     * during construction; ListResourceBundle reads getContents once and caches the map. Keys must
     * stay unique, and the ".alt.option" and ".spoken" values are left untranslated, so they read
     * as identifiers or spoken text rather than labels.
     */
    private Object[][] contents = {
        {"font.size.menu.justification", new Integer(1)},
        {"tts.onoff", "Text-to-Speech"},
        {"tts.onoff.on", "activar"},
        {"tts.onoff.off", "desactivar"},
        {"tts.onoff.play", "reproducir"},
        {"tts.onoff.pause", "pausar"},
        {"tts.speech.rate", "Ritmo de voz"},
        {"tts.speech.rate.low", "m\u00e1s despacio"},
        {"tts.speech.rate.default", "predeterminado"},
        {"tts.speech.rate.high", "m\u00e1s r\u00e1pido"},
        {"tts.speech.voice", "Tipo de voz"},
        {"tts.speech.voice.female", "femenino"},
        {"tts.speech.voice.male", "masculino"},
        {"font.family", "Tipo de letra"},
        {"font.family.option.1", "normal"},
        {"font.family.option.2", "condensada"},
        {"font.family.option.3", "sans serif"},
        {"font.family.alt.option.1", "std"},
        {"font.family.alt.option.2", "sans"},
        {"font.family.alt.option.3", "mono"},
        {"font.family.alt.option.4", "alt"},
        {"line.spacing", "Interlineado"},
        {"line.spacing.option.1", "peque\u00f1o"},
        {"line.spacing.option.2", "mediano"},
        {"line.spacing.option.3", "grande"},
        {"line.spacing.alt.option.1", "112"},
        {"line.spacing.alt.option.2", "125-small"},
        {"line.spacing.alt.option.3", "136-med"},
        {"line.spacing.alt.option.4", "150-lg"},
        {"line.spacing.alt.option.5", "162"},
        {"contrast.label", "Contraste"},
        {"contrast.option.1", "   -2   "},
        {"contrast.option.2", "   -1   "},
        {"contrast.option.3", "    0    "},
        {"contrast.option.4", "   +1   "},
        {"contrast.option.5", "   +2   "},
        {"contrast.menu.justification", new Integer(1)},
        {"word.per.line", "Palabras por l\u00ednea"},
        {"word.per.line.option.1", "m\u00ednimo"},
        {"word.per.line.option.2", "menos"},
        {"word.per.line.option.3", "predeterminado"},
        {"auto.crop.onoff", "Recorte autom\u00e1tico"},
        {"auto.crop.onoff.on", "activar"},
        {"auto.crop.onoff.off", "desactivar"},
        {"auto.crop.onoff.best.effort", "recorte autom\u00e1tico"},
        {"justification", "Justificaci\u00f3n"},
        {"justification.left", "Izquierda"},
        {"justification.full", "Completa"},
        {"zoom.level", "Ampliar"},
        {"zoom.level.option.actual.size", "tama\u00f1o real"},
        {"zoom.level.option.fit.page", "ajustar a la p\u00e1gina"},
        {"zoom.level.option.fit.width", "ajustar al ancho"},
        {"zoom.level.option.fit.screen", "ajustar a la pantalla"},
        {"zoom.level.option.2", "150%"},
        {"zoom.level.option.3", "200%"},
        {"zoom.level.option.4", "300%"},
        {"zoom.level.menu.justification", new Integer(1)},
        {"accessibility.title.spoken", "Page Preferences"},
        {"embed.font.label.title", "Este libro utiliza un tipo de letra que no se puede cambiar"},
        {"embed.font.menu.turnOn", "activado"},
        {"embed.font.menu.turnOff", "desactivado"},
        {"embed.font.menu.title", "Fuentes del editor"},
        {"embed.font.label.font",
         FontProvider.getInstance().getFontWithAntialias(18, true)},
        {"embed.font.label.right.alighnment", new Integer (211)}
            
            };
    /**
     * Returns the live array, not a copy; changes made to it before the first lookup would show up
     * in the bundle.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
