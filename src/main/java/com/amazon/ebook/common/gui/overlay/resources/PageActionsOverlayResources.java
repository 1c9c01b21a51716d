package com.amazon.ebook.common.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.util.ListResourceBundle;

/**
 * Locale-specific variants of this bundle are looked up by ResourceBundle under the same base
 * name, so every key defined here is the fallback for keys a variant leaves out. Values are not
 * all strings: justification entries are Integers and the embedded font label entry is a Font, so
 * callers must use getObject or cast rather than getString.
 */
public class PageActionsOverlayResources extends ListResourceBundle
{

    /**
     * This is an instance field, so it is rebuilt for every bundle instance, and the Font entry
     * below calls FontManager.getInstance() at that time. The bundle therefore cannot be loaded
     * before FontManager is usable. ListResourceBundle reads the array only once, lazily, to build
     * its lookup table, so changing the array after the first lookup has no effect on results. A
     * duplicate key is not an error here; the later row replaces the earlier one in that table.
     */
    private Object[][] overlayStrings =  
    {
            // property for justification of the font size menu 
            { "font.size.menu.justification",           new Integer(1) },
            
            // property for text to speech onoff
            { "tts.onoff",                          "Text-to-Speech" },
            
            // property for text to speech on value
            { "tts.onoff.on",                       "turn on" },
            
            // property for text to speech off value
            { "tts.onoff.off",                      "turn off" },
            
            // property for text to speech play value
            { "tts.onoff.play",                      "play" },
            
            // property for text to speech pause value
            { "tts.onoff.pause",                     "pause" },
            
            // property for text to speech speech rate title
            { "tts.speech.rate",                    "Speech Rate" },
            
            // property for text to speech rate slower value
            { "tts.speech.rate.low",                "slower" },
            
            // property for text to speech rate default value
            { "tts.speech.rate.default",            "default" },
            
            // property for text to speech rate faster value
            { "tts.speech.rate.high",               "faster" },
            
            // property for text to speech voice title
            { "tts.speech.voice",                   "Speaking Voice" },
            
            // property for text to speech voice female
            { "tts.speech.voice.female",            "female" },

            // property for text to speech voice male
            { "tts.speech.voice.male",              "male" },

            // property for font family twisty menu title
            { "font.family",                        "Typeface" },
            
            // property for font family option one
            { "font.family.option.1",               "regular" },
            
            // property for font family option two
            { "font.family.option.2",               "condensed" },
            
            // property for font family option three
            { "font.family.option.3",               "sans serif" },
            
            // property for font family alternative option one
            { "font.family.alt.option.1",           "std" },
            
            // property for font family alternative option two
            { "font.family.alt.option.2",           "sans" },
            
            // property for font family alternative option three
            { "font.family.alt.option.3",           "mono" },
            
            // property for font family alternative option four
            { "font.family.alt.option.4",           "alt" },

            
            // property for line spacing title
            { "line.spacing",                       "Line Spacing" },
            
            // property for line spacing option one
            { "line.spacing.option.1",              "small" },
            
            // property for line spacing option two
            { "line.spacing.option.2",              "medium" },
            
            // property for line spacing option three
            { "line.spacing.option.3",              "large" },
            
            // property for line spacing alternative option one
            { "line.spacing.alt.option.1",          "112" },

            // property for line spacing alternative option two
            { "line.spacing.alt.option.2",          "125-small" },
            
            // property for line spacing alternative option three
            { "line.spacing.alt.option.3",          "136-med" },

            // property for line spacing alternative option four
            { "line.spacing.alt.option.4",          "150-lg" },

            // property for line spacing alternative option five
            { "line.spacing.alt.option.5",          "162" },


            // property for contrast twisty title
            { "contrast.label",                     "Contrast" },
            
            // property for contrast option one
            { "contrast.option.1",                  "lightest" },
            
            // property for contrast option two
            { "contrast.option.2",                  "lighter" },
            
            // property for contrast option three
            { "contrast.option.3",                  "default" },
            
            // property for contrast option four
            { "contrast.option.4",                  "darker" },
            
            // property for contrast option five
            { "contrast.option.5",                  "darkest" },
            
            // property for justification of the contrast menu 
            { "contrast.menu.justification",           new Integer(1) },
            
            // property for words per line title
            { "word.per.line",                      "Words per Line" },
            
            // property for words per line option one
            { "word.per.line.option.1",             "fewest" }, 
            
            // property for words per line option two
            { "word.per.line.option.2",             "fewer" }, 
            
            // property for words per line option three
            { "word.per.line.option.3",             "default" }, 
            
            // property for auto crop on off twisty
            { "auto.crop.onoff",                    "Auto-Crop" },
            
            // property for auto crop on value
            { "auto.crop.onoff.on",                 "turn on" },
            
            // property for auto crop off value
            { "auto.crop.onoff.off",                "turn off" },

            // property for auto crop best effort value
            { "auto.crop.onoff.best.effort",        "best effort" },
            
            // property for justification title
            { "justification",                      "Justification" },
            
            // property for left justification
            { "justification.left",                 "Left" },
            
            // property for full justification
            { "justification.full",                 "Full" },
            
            // property for scale to twisty
            { "zoom.level",                           "Zoom" },         
            
            // property for scale to asset twisty actual size option
            { "zoom.level.option.actual.size",        "actual size" },
            
            // property for scale to asset twisty fit to page option
            { "zoom.level.option.fit.page",           "fit-to-page" },
            
            // property for scale to asset twisty fit to width option
            { "zoom.level.option.fit.width",          "fit-to-width" },
            
            // property for scale to asset twisty fit to screen option
            { "zoom.level.option.fit.screen",         "fit-to-screen" },
            
            // property for scale to asset twisty fit to fixed amount option one 
            { "zoom.level.option.2",                  "150%" }, 
            
            // property for scale to asset twisty fit to fixed amount option two 
            { "zoom.level.option.3",                  "200%" }, 
            
            // property for scale to asset twisty fit to fixed amount option three 
            { "zoom.level.option.4",                  "300%" }, 
            
            // property for justification of the scale to menu 
            { "zoom.level.menu.justification",        new Integer(1) },      
            
            // property for accessibility menu title
            { "accessibility.title.spoken",         "Page Preferences" },

            // property for the font of the label of the embedded font twisty
            { "embed.font.label.font",              FontManager.getInstance().getFont(18, true) }, 

            // property for embedded font label text
            { "embed.font.label.title",             "This book is using custom typefaces that are not adjustable" },

            // property for embedded font menu title
            { "embed.font.menu.title",              "Publisher Font" },

            // property for embedded font menu on text
            { "embed.font.menu.turnOn",             "on" },
            
            // property for embedded font menu off text
            { "embed.font.menu.turnOff",            "off" },

            // property for defining the positioning of embedded font label
            { "embed.font.label.right.alighnment",              new Integer(211) },
    };
    
    /**
     * Overrides ListResourceBundle.getContents. This method is called by
     * getObject, which is ListResourceBundle's method, which gets an
     * Object for a given key.
     * 
     * @return The key/value contents of this resource bundle.
     */
    protected Object[][] getContents()
    {
        // The live field is returned, not a copy, so anything holding the result can alter the
        // rows. ListResourceBundle rejects a row whose key or value is null with a
        // NullPointerException when it builds its table, so every row needs a non-null key and
        // value.
        return overlayStrings;
    }

}
