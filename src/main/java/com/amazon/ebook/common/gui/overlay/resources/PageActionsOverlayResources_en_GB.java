package com.amazon.ebook.common.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * English (UK) values for the page preferences overlay. ListResourceBundle looks up each key by
 * exact string, so a key must match the one the overlay asks for, or the lookup falls back to a
 * parent bundle or throws MissingResourceException.
 */
public class PageActionsOverlayResources_en_GB extends ListResourceBundle
{
    /**
     * An instance field, so each bundle object builds its own array. The embedded font entry calls
     * FontProvider.getInstance().Dvb(18, true) when this bundle is constructed, not when the key is read.
     * Some values are Integer rather than String, and callers must fetch those with getObject,
     * since getString would throw ClassCastException. The two option lists for font family and
     * line spacing are keyed by number, and the numbers must stay contiguous if a caller counts
     * options.
     */
    private Object[][] contents =
    {
        { "font.size.menu.justification", new Integer(1) },
        { "tts.onoff", "Text-to-Speech" },
        { "tts.onoff.on", "turn on" },
        { "tts.onoff.off", "turn off" },
        { "tts.onoff.play", "play" },
        { "tts.onoff.pause", "pause" },
        { "tts.speech.rate", "Speech Rate" },
        { "tts.speech.rate.low", "slower" },
        { "tts.speech.rate.default", "default" },
        { "tts.speech.rate.high", "faster" },
        { "tts.speech.voice", "Speaking Voice" },
        { "tts.speech.voice.female", "female" },
        { "tts.speech.voice.male", "male" },
        { "font.family", "Typeface" },
        { "font.family.option.1", "regular" },
        { "font.family.option.2", "condensed" },
        { "font.family.option.3", "sans serif" },
        { "font.family.alt.option.1", "std" },
        { "font.family.alt.option.2", "sans" },
        { "font.family.alt.option.3", "mono" },
        { "font.family.alt.option.4", "alt" },
        { "line.spacing", "Line Spacing" },
        { "line.spacing.option.1", "small" },
        { "line.spacing.option.2", "medium" },
        { "line.spacing.option.3", "large" },
        { "line.spacing.alt.option.1", "112" },
        { "line.spacing.alt.option.2", "125-small"},
        { "line.spacing.alt.option.3", "136-med" },
        { "line.spacing.alt.option.4", "150-lg" },
        { "line.spacing.alt.option.5", "162" },
        { "contrast.label", "Contrast" },
        { "contrast.option.1", "lightest" },
        { "contrast.option.2", "lighter" },
        { "contrast.option.3", "default" },
        { "contrast.option.4", "darker" },
        { "contrast.option.5", "darkest" },
        { "contrast.menu.justification", new Integer(1) },
        { "word.per.line", "Words per Line" },
        { "word.per.line.option.1", "fewest" },
        { "word.per.line.option.2", "fewer" },
        { "word.per.line.option.3", "default" },
        { "auto.crop.onoff", "Auto-Crop" },
        { "auto.crop.onoff.on", "turn on" },
        { "auto.crop.onoff.off", "turn off" },
        { "auto.crop.onoff.best.effort", "best effort" },
        { "justification", "Justification" },
        { "justification.left", "Left" },
        { "justification.full", "Full" },
        { "zoom.level", "Zoom" },
        { "zoom.level.option.actual.size", "actual size" },
        { "zoom.level.option.fit.page", "fit to page" },
        { "zoom.level.option.fit.width", "fit to width" },
        { "zoom.level.option.fit.screen", "fit to screen" },
        { "zoom.level.option.2", "150%" },
        { "zoom.level.option.3", "200%" },
        { "zoom.level.option.4", "300%" },
        { "zoom.level.menu.justification", new Integer(1) },
        { "accessibility.title.spoken", "Page Preferences" },


        // entries for the publisher (embedded) font setting
        { "embed.font.label.font", FontProvider.getInstance().getFontWithAntialias(18, true) },
        { "embed.font.label.title", "This book is using custom typefaces that are not adjustable" },
        { "embed.font.menu.title", "Publisher Font" },
        { "embed.font.menu.turnOn", "on" },
        { "embed.font.menu.turnOff", "off" },
        { "embed.font.label.right.alighnment", new Integer(211) },
    };

    /**
     * Returns the live array, not a copy.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
