/*
 * An immutable voice description, assembled through the nested Builder. The setters store values
 * on the builder, and build() hands the builder to the private constructor, which copies the four
 * fields. Every field is required, so a voice cannot exist without a name, language code, locale
 * and status.
 */
package com.amazon.ebook.ttsvoiceservice.models;

import java.util.Locale;
import java.util.Objects;

/**
 * Model for TTS voice
 */
public class TTSVoice {
    private final String name;
    private final String languageCode;
    private final Locale locale;
    private final TTSVoiceStatus status;

    private TTSVoice(Builder builder) {
        // Each check throws NullPointerException out of build() when the matching setter was never
        // called or was given null. This happens before any field is assigned.
        Objects.requireNonNull(builder.name);
        Objects.requireNonNull(builder.languageCode);
        Objects.requireNonNull(builder.locale);
        Objects.requireNonNull(builder.status);
        this.name = builder.name;
        this.languageCode = builder.languageCode;
        this.status = builder.status;
        this.locale = builder.locale;
    }

    /** Voices are identified by their unique name. */
    public String getId() { return getName(); }

    public String getName() {
        return name;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public TTSVoiceStatus getStatus() {
        return status;
    }


    public Locale getLocale() { return locale; }

    /**
     * Each field has two setters that do the same thing, such as name and setName, and both return
     * the builder so calls chain. The builder can be reused: each build() makes a new voice from
     * its current values.
     */
    public static class Builder {
        private String name;
        private String languageCode;
        private Locale locale;
        private TTSVoiceStatus status;

        public TTSVoice build() {
            return new TTSVoice(this);
        }

        public Builder name(String name) { return setName(name); }

        public Builder languageCode(String languageCode) { return setLanguageCode(languageCode); }

        public Builder locale(Locale locale) { return setLocale(locale); }

        public Builder status(TTSVoiceStatus status) { return setStatus(status); }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Builder setStatus(TTSVoiceStatus status) {
            this.status = status;
            return this;
        }
    }
}
