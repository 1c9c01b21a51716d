/*
 * Holds the shared string names for the voice download service: package names, path segments, the
 * property names the service exports over LIPC, and the keys read from request maps or used in log
 * fields. Some pairs, such as VOICE_KEY and VOICE_TAG, carry the same string.
 */
package com.amazon.ebook.ttsvoiceservice;

public final class TTSConstants {
    public static final String ORCHESTRATOR_PACKAGE = "com.torvolor.tts.orchestrator";
    public static final String DOWNLOAD_PACKAGE = "com.torvolor.tts.download";
    public static final String VOICES_PATH = "voices";
    public static final String DOWNLOAD_PATH = "download";

    public static final String DOWNLOAD_PACKAGE_PROPERTY = "downloadPackage";
    public static final String TERMINATE_DOWNLOAD_PROPERTY = "terminateDownload";

    public static final String VOICE_KEY = "Voice";
    public static final String LANGUAGE_CODE_KEY = "LanguageCode";
    public static final String ID_TAG = "Id";
    public static final String STATUS_KEY = "Status";

    public static final String VOICE_TAG = "Voice";
    public static final String LANGUAGE_CODE_TAG = "LanguageCode";
    public static final String RESTARTED_FLAG = "restarted";

    public static final String DOWNLOAD_STATUS_KEY = "downloadStatus";
    public static final String DOWNLOAD_PROGRESS_KEY = "downloadProgress";

    public static final String NAME_KEY = "name";
    public static final String URL_KEY = "url";
    public static final String ID_KEY = "id";

    /**
     * Throwing here means the class can't be instantiated even through reflection, so only its
     * static constants are used.
     */
    private TTSConstants() {
        throw new RuntimeException("It's an utility class, not meant for instantiation");
    }
}
