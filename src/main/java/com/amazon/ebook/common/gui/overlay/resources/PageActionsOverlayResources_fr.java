/*
 * Supplies the French text and layout values for the page-actions overlay menus: text-to-speech,
 * font family, line spacing, contrast, words per line, auto crop, justification, zoom and the
 * embedded-font menu. The class holds one key/value table and hands it to ListResourceBundle
 * through getContents, which the base class uses to answer lookups by key. Accented letters are
 * written as Unicode escapes, so the source stays ASCII. The U+00A0 before each percent sign is a
 * no-break space, which keeps the figure and the sign together on one line. A few values are
 * Integer objects, and one is a font object fetched from FontProvider when the bundle is built.
 * The spaces padding the contrast labels are part of each value, so trimming them changes the
 * displayed text.
 */
package com.amazon.ebook.common.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * French page-actions overlay bundle. Non-string values such as the Integer entries must be read
 * with getObject, because getString on them throws ClassCastException.
 */
public class PageActionsOverlayResources_fr extends ListResourceBundle {

    /**
     * Instance field, so the "embed.font.label.font" call runs each time this bundle is
     * constructed, not once per class. Keys must stay unique and match the keys the overlay looks
     * up. A key missing here falls back to the parent bundle.
     */
    private Object[][] contents = {
        {"font.size.menu.justification",  new Integer(1)},

        {"tts.onoff",                   "Text-to-Speech"},
        {"tts.onoff.on",                "activer"},
        {"tts.onoff.off",               "d\u00e9sactiver"},
        {"tts.onoff.play",              "lecture"},
        {"tts.onoff.pause",             "pause"},

        {"tts.speech.rate",             "D\u00e9bit de lecture"},
        {"tts.speech.rate.low",         "plus lent"},
        {"tts.speech.rate.default",     "par d\u00e9faut"},
        {"tts.speech.rate.high",        "plus rapide"},

        {"tts.speech.voice",            "Voix"},
        {"tts.speech.voice.female",     "f\u00e9minine"},
        {"tts.speech.voice.male",       "masculine"},

        {"font.family",                 "Police"},
        {"font.family.option.1",        "normale"},
        {"font.family.option.2",        "condens\u00e9e"},
        {"font.family.option.3",        "sans serif"},
        {"font.family.alt.option.1",     "std"},
        {"font.family.alt.option.2",     "sans"},
        {"font.family.alt.option.3",     "mono"},
        {"font.family.alt.option.4",     "alt"},

        {"line.spacing",                "Interligne"},
        {"line.spacing.option.1",       "r\u00e9duit"},
        {"line.spacing.option.2",       "moyen"},
        {"line.spacing.option.3",       "large"},
        {"line.spacing.alt.option.1",    "112"},
        {"line.spacing.alt.option.2",    "125-small"},
        {"line.spacing.alt.option.3",    "136-med"},
        {"line.spacing.alt.option.4",    "150-lg"},
        {"line.spacing.alt.option.5",    "162"},

        {"contrast.label",              "Contraste"},
        {"contrast.option.1",           "   -2   "},
        {"contrast.option.2",           "   -1   "},
        {"contrast.option.3",           "    0    "},
        {"contrast.option.4",           "   +1   "},
        {"contrast.option.5",           "   +2   "},
        {"contrast.menu.justification", new Integer(1)},

        {"word.per.line",               "Mots par ligne"},
        {"word.per.line.option.1",      "le moins possible"},
        {"word.per.line.option.2",      "moins"},
        {"word.per.line.option.3",      "par d\u00e9faut"},

        {"auto.crop.onoff",             "Rognage automatique"},
        {"auto.crop.onoff.on",          "activer"},
        {"auto.crop.onoff.off",         "d\u00e9sactiver"},
        {"auto.crop.onoff.best.effort", "effort optimal"},

        {"justification",               "Justification"},
        {"justification.left",          "Gauche"},
        {"justification.full",          "Compl\u00e8te"},

        {"zoom.level",                            "Zoom"},
        {"zoom.level.option.actual.size",          "taille r\u00e9elle"},
        {"zoom.level.option.fit.page",             "ajuster \u00e0 la page"},
        {"zoom.level.option.fit.width",            "ajuster \u00e0 la largeur"},
        {"zoom.level.option.fit.screen",           "ajuster \u00e0 l\u2019\u00e9cran"},
        {"zoom.level.option.2",           "150\u00a0%"},
        {"zoom.level.option.3",           "200\u00a0%"},
        {"zoom.level.option.4",           "300\u00a0%"},
        {"zoom.level.menu.justification", new Integer(1)},

        {"accessibility.title.spoken",				"Page Preferences"},

        {"embed.font.label.font",                  FontProvider.getInstance().getFontWithAntialias(18, true)},
        {"embed.font.label.title",                "Ce livre utilise des polices personnalis\u00e9es non modifiables"},
        {"embed.font.menu.title",                 "Police de l\u2019\u00e9diteur"},
        {"embed.font.menu.turnOn",  "allumer"},
        {"embed.font.menu.turnOff", "\u00e9teindre"},
        {"embed.font.label.right.alighnment",      new Integer(211)},
    };

    /**
     * ListResourceBundle reads this array when the bundle first loads its entries. The array is
     * returned without copying, so callers must not modify it.
     */
    protected Object[][] getContents(){
        // ListResourceBundle copies these pairs into its own map on the first lookup, without
        // checking for duplicates, so a repeated key keeps the later row's value. A null key or
        // value in any row makes that load throw NullPointerException, which would happen if the
        // font entry came back null. Every later getObject call reads that map, not this array, so
        // changes made to the array after the first lookup are not seen.
        return contents;
    }
}
