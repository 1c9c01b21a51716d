/*
 * Static helpers that publish sheet metrics. Each publishing call builds a parameter map, sends it
 * through MetricsPublisherUtils, then records the same event through DeviceMetricsCapture, so both
 * sinks see it. Every action id is suffixed with an underscore and the shared static session tag,
 * which setSessionTag also forwards to FastMetricsUtils. The short-named methods at the end only
 * forward to the main publishers.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics;

import static com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers.ACTION_ID_KEY;
import static com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers.ACTION_PERFORMED_METRIC;
import static com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers.OFFSET_ACTION_METRIC;
import static com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers.OFFSET_KEY;
import static com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers.SHEET_STATE_KEY;
import static com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers.SHEET_TIME_TAKEN_METRIC;
import static com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers.TIME_TAKEN_KEY;

import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelState;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

public class MrprSheetMetrics {
    private static final Log LOG = Log.getLogger(MrprSheetMetrics.class.getSimpleName());
    private static final String FF_SUFFIX = "_FF";
    /**
     * Shared by every call and empty until setSessionTag runs. With tag "s1", action
     * "goto_button_action" is published as "goto_button_action_s1"; with no tag set it is
     * "goto_button_action_" with a trailing underscore.
     */
    private static String sessionTag = "";

    /**
     * Private, since the class has only static members.
     */
    private MrprSheetMetrics() {

    }

    /**
     * The id and time reach both sinks unchanged; no unit conversion happens here, so the time's
     * unit is whatever the caller measured.
     */
    public static void publishTimeTaken(String actionId, long timeTaken) {
        Map<String, Object> appMetricsMap = new HashMap<String, Object>();
        appMetricsMap.put(ACTION_ID_KEY, actionId + "_" + sessionTag);
        appMetricsMap.put(TIME_TAKEN_KEY, timeTaken);
        MetricsPublisherUtils.publishMetric(SHEET_TIME_TAKEN_METRIC,  0, appMetricsMap);

        //publish metric to DeviceMetricsCapture
        DeviceMetricsCapture.captureTime(SHEET_TIME_TAKEN_METRIC,  actionId + "_" + sessionTag, timeTaken, false);
    }

    /**
     * sheetState must be non-null, since toString() fills the map and name() builds the device
     * suffix. For AT_LOCAL the device count of 1 carries the suffix "_AT_LOCAL".
     */
    public static void publishActionPerformed(String actionId, MrprSheetModelState sheetState) {
        Map<String, Object> appMetricsMap = new HashMap<String, Object>();
        appMetricsMap.put(ACTION_ID_KEY, actionId + "_" + sessionTag);
        appMetricsMap.put(SHEET_STATE_KEY, sheetState.toString());
        MetricsPublisherUtils.publishMetric(ACTION_PERFORMED_METRIC, 0 , appMetricsMap);

        //publish metric to DeviceMetricsCapture
        DeviceMetricsCapture.captureCountWithSuffix(ACTION_PERFORMED_METRIC, actionId+"_"+sessionTag, 1, "_"+sheetState.name(), null, false);
    }

    /**
     * A null offset drops the whole event after a warning. Otherwise the offset is both a map
     * value and the count given to captureCount, and the state name is folded into the id, e.g.
     * "forward_page_swipe_s1_AT_MRPR".
     */
    public static void publishOffsetAction(String actionId ,MrprSheetModelState sheetState, Integer offset) {
        if (offset == null) {
            LOG.warning("Not emitting offset action metric, as offset value is null");
            return;
        }

        Map<String, Object> appMetricsMap = new HashMap<String, Object>();
        appMetricsMap.put(ACTION_ID_KEY, actionId + "_" + sessionTag);
        appMetricsMap.put(SHEET_STATE_KEY, sheetState.toString());
        appMetricsMap.put(OFFSET_KEY, offset);
        MetricsPublisherUtils.publishMetric(OFFSET_ACTION_METRIC, 0 , appMetricsMap);

        //publish metric to DeviceMetricsCapture
        DeviceMetricsCapture.captureCount(OFFSET_ACTION_METRIC, actionId+"_"+sessionTag+"_"+sheetState.name(),offset, false);
    }

    /**
     * Also passes the tag to FastMetricsUtils so both stay in step. A new tag only affects events
     * published after this call.
     */
    public static void setSessionTag(String tag) {
        sessionTag = tag;

        //Pass the session tag on to fast metrics
        FastMetricsUtils.setSessionTag(sessionTag);
    }

    /**
     * Uses a fixed metric name and the "sync_cx_context" key rather than the identifiers class,
     * and counts one per call.
     */
    public static void publishSyncAction(String actionId) {
        MetricsPublisherUtils.publishPerformAction("ereader_sync_metrics", 0, "sync_cx_context", actionId + "_" + sessionTag);
        DeviceMetricsCapture.captureCount("ereader_sync_metrics", actionId + "_" + sessionTag, 1, false);
    }

    /**
     * logEvent and the two-argument recordAction both publish an action-performed event.
     */
    public static void logEvent(String actionId, MrprSheetModelState sheetState) { publishActionPerformed(actionId, sheetState); }
    public static void recordAction(String actionId, MrprSheetModelState sheetState) { publishActionPerformed(actionId, sheetState); }
    /**
     * The int overload boxes the offset, so it can never reach the null check in
     * publishOffsetAction.
     */
    public static void recordAction(String actionId, MrprSheetModelState sheetState, int offset) {
        publishOffsetAction(actionId, sheetState, Integer.valueOf(offset));
    }
    /** The close reason is not part of the published metric. */
    public static void logDismissEvent(String actionId, MrprSheetModelState sheetState, Object closeReason) {
        publishActionPerformed(actionId, sheetState);
    }
    /**
     * recordTime forwards to publishTimeTaken and recordCount to publishSyncAction, not to an
     * action-performed count.
     */
    public static void recordTime(String actionId, long timeTaken) { publishTimeTaken(actionId, timeTaken); }
    public static void recordCount(String actionId) { publishSyncAction(actionId); }
    /**
     * This overload publishes an offset action rather than an action-performed event, and a null
     * offset drops it.
     */
    public static void publishActionPerformed(String actionId, MrprSheetModelState sheetState, Integer offset) {
        publishOffsetAction(actionId, sheetState, offset);
    }
}
