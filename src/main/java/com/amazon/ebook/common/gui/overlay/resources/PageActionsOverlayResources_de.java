/*
 * Supplies German texts and layout values for the page-actions overlay menus: text-to-speech, font
 * family, line spacing, contrast, words per line, auto crop, justification, zoom and publisher
 * fonts. ResourceBundle.getBundle picks this class by its _de suffix for a German locale, and
 * ListResourceBundle reads the table through getContents on first lookup. Several option groups
 * have a parallel alt.option set whose values are short codes rather than German words. Most
 * values are Strings, but some keys hold Integers and one holds the object returned by
 * FontProvider, so callers must fetch those with getObject and cast, since getString would throw
 * ClassCastException.
 */
package com.amazon.ebook.common.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle so only getContents has to be supplied; key lookup, fallback to a
 * parent bundle and the key set all come from the base class.
 */
public class PageActionsOverlayResources_de extends ListResourceBundle {
    /**
     * Instance field, so the table, including the font from FontProvider.getInstance(), is built each time
     * this bundle class is instantiated. Keys must be unique; ListResourceBundle builds its lookup
     * map from this array.
     */
    private Object[][] contents =
    {
        {"font.size.menu.justification", new Integer(1)},

        {"tts.onoff", "Text-to-Speech"},
        {"tts.onoff.on", "Einschalten"},
        {"tts.onoff.off", "Ausschalten"},
        {"tts.onoff.play", "Wiedergabe"},
        {"tts.onoff.pause", "Pause"},
        
        {"tts.speech.rate", "Sprechgeschwindigkeit"},
        {"tts.speech.rate.low", "Langsamer"},
        {"tts.speech.rate.default", "Standard"},
        {"tts.speech.rate.high", "Schneller"},
        
        {"tts.speech.voice", "Sprechstimme"},
        {"tts.speech.voice.female", "Weiblich"},
        {"tts.speech.voice.male", "M\u00e4nnlich"},

        
        {"font.family", "Schriftart"},
        {"font.family.option.1", "Normal"},
        {"font.family.option.2", "Schmal"},
        {"font.family.option.3", "Sans Serif"},
        
        {"font.family.alt.option.1", "STD"},
        {"font.family.alt.option.2", "Sans"},
        {"font.family.alt.option.3", "Mono"},
        {"font.family.alt.option.4", "Alt"},
        
        
        {"line.spacing", "Zeilenabstand"},
        {"line.spacing.option.1", "Klein"},
        {"line.spacing.option.2", "Mittel"},
        {"line.spacing.option.3", "Gro\u00df"},
        
        {"line.spacing.alt.option.1", "112"},
        {"line.spacing.alt.option.2", "125-small"},
        {"line.spacing.alt.option.3", "136-med"},
        {"line.spacing.alt.option.4", "150-lg"},
        {"line.spacing.alt.option.5", "162"},
        
        
        

        {"contrast.label", "Kontrast"},
        {"contrast.option.1", "   -2   "},
        {"contrast.option.2", "   -1   "},
        {"contrast.option.3", "    0    "},
        {"contrast.option.4", "   +1   "},
        {"contrast.option.5", "   +2   "},
    
        {"contrast.menu.justification", new Integer(1)},

        {"word.per.line", "W\u00f6rter pro Zeile"},
        {"word.per.line.option.1", "Wenig"},
        {"word.per.line.option.2", "Mittel"},
        {"word.per.line.option.3", "Standard"},
    
        {"auto.crop.onoff", "Automatisch zuschneiden"},
        {"auto.crop.onoff.on", "Einschalten"},
        {"auto.crop.onoff.off", "Ausschalten"},
        {"auto.crop.onoff.best.effort", "Best Effort"},

    /**
     * Text Justification menu strings
     **/
        {"justification", "Ausrichtung"},
        {"justification.left", "Links"},
        {"justification.full", "Vollst\u00e4ndig"},
    
        /**
         * Zoom Level menu strings
         **/
        {"zoom.level", "Zoom"},
        {"zoom.level.option.actual.size", "Original"},
        {"zoom.level.option.fit.page", "Ganze Seite"},
        {"zoom.level.option.fit.width", "Breite anpassen"},
        {"zoom.level.option.fit.screen", "Bildschirmanpassung"},
        {"zoom.level.option.2", "150%"},
        {"zoom.level.option.3", "200%"},
        {"zoom.level.option.4", "300%"},
        {"zoom.level.menu.justification", new Integer(1)},

        {"accessibility.title.spoken", "Page Preferences"},
        
        {"embed.font.label.font", FontProvider.getInstance()
                .getFontWithAntialias(18, true)},
        {"embed.font.label.title", "Manche Schriften in diesem Buch sind nicht ver\u00E4nderbar"},
        {"embed.font.menu.title", "Schriftart des Verlegers"},
        {"embed.font.menu.turnOn", "ein"},
        {"embed.font.menu.turnOff", "aus"},
        {"embed.font.label.right.alighnment", new Integer(320)},

    };

    /**
     * Returns the instance table itself. ListResourceBundle calls this once, on the first lookup,
     * and copies each pair into its own map, throwing NullPointerException if any key or value is
     * null.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
