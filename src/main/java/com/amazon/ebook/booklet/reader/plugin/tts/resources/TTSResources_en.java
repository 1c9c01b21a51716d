package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the resources used by the Text-to-Speech plugin when
 * English is the current UI language.
 */
public class TTSResources_en extends ListResourceBundle
{
    /**
     * Holds only the English text for the volume-off label. Every other key falls through to the
     * parent bundle, and this entry hides the single glyph string from the defaults.
     */
    static final Object[][] CONTENTS =
    {
        {
            "tts.volume.off.text", "Off"
        }
    };

    /**
     * Returns the shared static array rather than a copy, so callers must not change it.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
