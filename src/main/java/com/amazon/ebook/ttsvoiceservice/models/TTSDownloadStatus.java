package com.amazon.ebook.ttsvoiceservice.models;

/**
 * Status of a TTSVoice download
 */
public enum TTSDownloadStatus {
    /**
     * Download was scheduled but not yet processed
     */
    DOWNLOAD_SCHEDULED("DOWNLOAD_SCHEDULED"),
    /**
     * Download is ongoing
     */
    DOWNLOAD_IN_PROGRESS("DOWNLOAD_IN_PROGRESS"),
    /**
     * Installation of the downloaded voice is ongoing
     */
    INSTALLATION_IN_PROGRESS("INSTALLATION_IN_PROGRESS"),
    /**
     * Download of the voice was deferred because of not meeting the
     * conditions or because of download manager maintenance
     */
    DOWNLOAD_DEFERRED("DOWNLOAD_DEFERRED"),
    /**
     * Download of the voice was completed
     */
    DOWNLOAD_COMPLETED("DOWNLOAD_COMPLETED"),
    /**
     * Download of the voice was terminated by the user
     */
    DOWNLOAD_TERMINATED("DOWNLOAD_TERMINATED"),
    /**
     * Download of the voice was rejected, because of voice not being currently supported
     */
    DOWNLOAD_REJECTED_VOICE_NOT_SUPPORTED("DOWNLOAD_REJECTED_VOICE_NOT_SUPPORTED"),
    /**
     * Download of a voice failed
     */
    DOWNLOAD_FAILED("DOWNLOAD_FAILED"),
    /**
     * Installation of a voice failed
     */
    INSTALL_FAILED("INSTALL_FAILED");

    private final String name;

    TTSDownloadStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Every status not listed here counts as finished, so a new in-between status must be added to
     * this list or it will be treated as terminal.
     */
    public boolean isFinished() {
        // This compares references with !=, which holds here only because each name is the same
        // string literal as the constant's own name.
        return this.name != DOWNLOAD_SCHEDULED.getName() &&
            this.name != DOWNLOAD_IN_PROGRESS.getName() &&
            this.name != INSTALLATION_IN_PROGRESS.getName() &&
            this.name != DOWNLOAD_DEFERRED.getName();
    }

    public String getStatusName() { return getName(); }

    public boolean isTerminal() { return isFinished(); }

    /**
     * Maps an ordinal to a constant, so the order of the constants is part of the wire format; for
     * example 4 maps to DOWNLOAD_COMPLETED. Reordering or inserting constants changes that
     * meaning.
     */
    public static TTSDownloadStatus fromInt(Integer integer) throws IllegalArgumentException {
        final TTSDownloadStatus[] values = TTSDownloadStatus.values();
        if (integer == null) {
            throw new IllegalArgumentException("Unable to get enum value from null object");
        } else if (integer < 0 || integer >= values.length) {
            throw new IllegalArgumentException("Invalid value of TTSVoiceStatus: " + integer);
        } else {
            return values[integer];
        }
    }
}
