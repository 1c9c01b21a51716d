package com.amazon.ebook.booklet.reader.plugin.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the Text-to-Speech plugin
 */
public class TTSResources_en_GB extends ListResourceBundle
{
    
    /** The contents of this resource in an array of key, value pairs. */
    static final Object[][] contents =
    {   
            {
                /** Message to Display if there is No More Text To Read  */
                "tts.no.text.msg",
                "There is no more text to read in this item. Text-to-Speech is now exiting."
            },
            {
                /** Message to Display if there is an Unknown Error During TTS Play  */
                "tts.unknown.error.msg",
                "Text-to-Speech encountered an unexpected error. If the problem persists, please restart your device from Settings."
            },
            {
                /** Text to Display on Decrease Speed Button */
                "tts.player.decrease.speech.rate.text",
                "Slower"
            },
            {
                /** Text to Display on Increase Speed Button */
                "tts.player.increase.speech.rate.text",
                "Faster"
            },
            {
                /** TTS Player Window Offset from the Bottom of the Screen */
                "tts.player.window.offset.from.bottom",
                new Integer(3)
            },
            {
                /** TTS Foreground color */
                "tts.foreground.color",
                Colors.l
            }
                    
    };

    /**
     * The resources contained in this bundle.
     */
    public Object[][] getContents()
    {
        // Every value here is built when the class loads. The offset is a fixed Integer and the
        // foreground is the shared Colors.l object, so each lookup returns those same instances. Any
        // change to the message strings shows directly to the user when playback stops or fails.
        return contents;
    }
    
}
