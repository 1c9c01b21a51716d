package com.amazon.ebook.ttsreader.utils;

/**
 * Each constant ties a metric type to the schema name and version passed to MetricsPublisherUtils;
 * changing a name or version changes where published records go.
 */
public enum FastMetricsSchemas {
    // Tts metrics
    EINK_TTS_ACTION("eink_reader_tts_action", 0),
    EINK_TTS_DURATION("eink_reader_tts_duration_metrics", 0),
    EINK_TTS_VOICE("eink_reader_tts_voice_metrics", 0);

    private final String schemaName;
    private final int schemaVersion;

    private FastMetricsSchemas(final String schemaName, final int schemaVersion) {
        this.schemaName = schemaName;
        this.schemaVersion = schemaVersion;
    }


    /** return the schema name of the metrics type */
    public String getSchemaName() {
        return schemaName;
    }

    /** return the schema version of the metrics type */
    public int getSchemaVersion() {
        return schemaVersion;
    }
}
