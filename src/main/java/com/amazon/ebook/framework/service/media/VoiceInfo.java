/*
 * Immutable value describing a text-to-speech voice by name, language and quality, set once in the
 * constructor.
 */
package com.amazon.ebook.framework.service.media;

/**
 * Provides voice properties for text-to-speech renderer
 * 
 * @see SpeechController
 */
public class VoiceInfo {

    /**
     * The GENDER_ constants are not stored by this class; no field or constructor argument uses
     * them.
     */
    public final static int GENDER_NONE = 0;
    public final static int GENDER_MALE = 1;
    public final static int GENDER_FEMALE = 2;

    private final String name;
    private final String language;
    private final int quality;

    public VoiceInfo(String name, String lang, int q) {
        this.name = name;
        this.language = lang;
        this.quality = q;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public int getQuality() {
        return quality;
    }

}
