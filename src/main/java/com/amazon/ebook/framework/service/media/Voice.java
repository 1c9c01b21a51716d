package com.amazon.ebook.framework.service.media;

/**
 * A text-to-speech voice, as the speech engine lists it: name, language and quality.
 */
public class Voice extends VoiceInfo {

    public Voice(String name, String lang, int q) {
        // Name, language and quality go to VoiceInfo as given.
        super(name, lang, q);
    }
}
