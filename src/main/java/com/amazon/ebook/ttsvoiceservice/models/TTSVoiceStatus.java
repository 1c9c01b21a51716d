package com.amazon.ebook.ttsvoiceservice.models;

/**
 * Status of a TTSVoice
 */
public enum  TTSVoiceStatus {

    /**
     * Voice is installed
     */
    VOICE_INSTALLED("VOICE_INSTALLED"),
    /**
     * Voice is installed but there is an update available for it
     */
    VOICE_INSTALLED_UPDATE_AVAILABLE("VOICE_INSTALLED_UPDATE_AVAILABLE"),
    /**
     * Voice is installed but there is currently downloading
     * and installing update for it
     */
    VOICE_INSTALLED_UPDATE_IN_PROGRESS("VOICE_INSTALLED_UPDATE_IN_PROGRESS"),
    /**
     * Voice is not installed
     */
    VOICE_NOT_INSTALLED("VOICE_NOT_INSTALLED"),
    /**
     * Voice is not installed, but its download or installation is in progress
     */
    VOICE_NOT_INSTALLED_DOWNLOAD_IN_PROGRESS("VOICE_NOT_INSTALLED_DOWNLOAD_IN_PROGRESS"),
    /**
     * Voice is not supported anymore
     */
    VOICE_NOT_SUPPORTED("VOICE_NOT_SUPPORTED"),
    /**
     * Voice is not ready
     */
    VOICE_NOT_READY("VOICE_NOT_READY");

    private final String name;

    TTSVoiceStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The integer is the position in the declaration order above, so the orchestrator's numbering
     * depends on that order; for example 3 means VOICE_NOT_INSTALLED. Adding constants anywhere
     * but the end shifts every later value.
     */
    public static TTSVoiceStatus fromInt(Integer integer) throws IllegalArgumentException {
        final TTSVoiceStatus[] values = TTSVoiceStatus.values();
        // A null is rejected explicitly, because unboxing it in the range check would throw
        // NullPointerException instead.
        if (integer == null) {
            throw new IllegalArgumentException("Unable to get enum value from null object");
        } else if (integer < 0 || integer >= values.length) {
            throw new IllegalArgumentException("Invalid value of TTSVoiceStatus: " + integer);
        } else {
            return values[integer];
        }
    }
}
