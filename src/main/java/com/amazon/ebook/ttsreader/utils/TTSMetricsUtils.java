/*
 * Publishes the reader's text-to-speech metrics. Each method puts its fields into a fresh HashMap
 * and passes it to MetricsPublisherUtils.publishMetric, along with the schema name and version of
 * one FastMetricsSchemas constant. This way actions, listening durations and voice-download events
 * each go to their own schema. The a overloads, reportAction and reportDownloadMetric forward
 * their arguments unchanged.
 */
package com.amazon.ebook.ttsreader.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for publishing TTS metrics.
 */
public class TTSMetricsUtils {
    private static final Log LOG = Log.uf(TTSMetricsUtils.class.getSimpleName());
    public static final String DOWNLOAD_START = "DownloadStart";
    public static final String DOWNLOAD_TERMINATE = "DownloadTerminate";
    public static final String DOWNLOAD_DEFER = "DownloadDefer";
    public static final String DOWNLOAD_FINISH = "DownloadFinish";
    public static final String DOWNLOAD_FAIL = "DownloadFail";
    public static final String INSTALL_COMPLETE = "InstallComplete";
    public static final String INSTALL_FAIL = "InstallFail";
    public static final String VOICE_READY = "VoiceReady";

    public static void a(final TTSActionType action, final String value) { publishAction(action, value); }

    public static void reportAction(final TTSActionType action, final String value) { publishAction(action, value); }

    public static void publishAction(final TTSActionType action, final String value) {
        // A null action is dropped without publishing, since there would be nothing to put under
        // "action".
        if (action == null) {
            return;
        }

        final Map<String, Object> data = new HashMap<String, Object>();

        data.put("action", action.toString());

        // The "value" key is left out entirely when value is null, rather than being stored as
        // null.
        if (value != null) {
            data.put("value", value);
        }

        MetricsPublisherUtils.publishMetric(FastMetricsSchemas.EINK_TTS_ACTION.getSchemaName(), FastMetricsSchemas.EINK_TTS_ACTION.getSchemaVersion(), data);
    }

    public static void a(Long startTime, float speed, int startPosition, int endPosition) { publishDuration(startTime, speed, startPosition, endPosition); }

    public static void publishDuration(Long startTime, float speed, int startPosition, int endPosition) {
        // Without a start time there is no duration to compute, so nothing is published.
        if (startTime == null) {
            return;
        }

        final Map<String, Object> data = new HashMap<String, Object>();
        // Elapsed milliseconds up to now, sent as text: a start of 1000 with the clock at 61000
        // gives "60000".
        String duration = Long.toString(System.currentTimeMillis() - startTime);

        data.put("duration", duration);
        // Speed is sent as text too (1.0f becomes "1.0"), while the two positions stay boxed
        // integers.
        data.put("reading_speed", Float.toString(speed));
        data.put("min_position", startPosition);
        data.put("max_position", endPosition);

        MetricsPublisherUtils.publishMetric(FastMetricsSchemas.EINK_TTS_DURATION.getSchemaName(), FastMetricsSchemas.EINK_TTS_DURATION.getSchemaVersion(), data);
    }

    public static void reportDownloadMetric(int downloadId, String downloadStatus, int errorCode, int completeTime, int deferredTime) { publishVoice(downloadId, downloadStatus, errorCode, completeTime, deferredTime); }

    public static void publishVoice(int downloadId, String downloadStatus, int errorCode, int completeTime, int deferredTime) {
        final Map<String, Object> data = new HashMap<String, Object>();

        // Only the id is turned into a string; the error code and both times are published as
        // integers.
        data.put("download_id", Integer.toString(downloadId));
        data.put("download_status", downloadStatus);
        data.put("error_code", errorCode);
        data.put("complete_time", completeTime);
        data.put("deferred_time", deferredTime);

        MetricsPublisherUtils.publishMetric(FastMetricsSchemas.EINK_TTS_VOICE.getSchemaName(), FastMetricsSchemas.EINK_TTS_VOICE.getSchemaVersion(), data);
    }
}
