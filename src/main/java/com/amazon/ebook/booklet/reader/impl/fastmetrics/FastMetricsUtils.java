/*
 * Static helpers for the FastMetrics reading session and for publishing reader navigation and
 * action metrics. The three session methods look up FastMetricsService on every call, store it in
 * the public static field, and return false or null when it is unavailable; service exceptions
 * propagate to the caller. The navigation methods funnel into publishNavigationMetric, which
 * builds a map from the current book and reader UI and publishes nothing when either is missing.
 * actionSuffix is process-wide state appended to every navigation action id.
 */
package com.amazon.ebook.booklet.reader.impl.fastmetrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.fastmetrics.restricted.FastMetricsException;
import com.amazon.kindle.fastmetrics.restricted.ReadingSession;
import com.amazon.kindle.fastmetrics.service.FastMetricsService;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

public class FastMetricsUtils {
    private static final Log LOG = Log.getLogger(FastMetricsUtils.class.getSimpleName());

    public static FastMetricsService fastMetricsService;
    private static final String FREE_FORM_SUFFIX = "_FF";

    /**
     * Empty until set, so an action id "next" is published as "next_".
     */
    private static String actionSuffix="";

    public static boolean endReadingSession() throws FastMetricsException {
        // Refreshing the cached service on each call picks up a service that was registered after
        // an earlier failed lookup.
        fastMetricsService = Framework.getService(FastMetricsService.class);
        if(null == fastMetricsService) {
            LOG.error("could not get FastMetricsService");
            return false;
        }

        return fastMetricsService.endReadingSession();
    }

    public static boolean startReadingSession(ReadingSession readingSession) throws FastMetricsException {
        fastMetricsService = Framework.getService(FastMetricsService.class);
        if(null == fastMetricsService) {
            LOG.error("could not get FastMetricsService");
            return false;
        }
        return fastMetricsService.startReadingSession(readingSession);
    }

    /**
     * Returns null rather than throwing when the service is missing; FMSessionController treats
     * null as a reason to skip the start.
     */
    public static ReadingSession.FMReadingSessionBuilder createReadingSessionBuilder(String guid, String cdeType) throws FastMetricsException {
        fastMetricsService = Framework.getService(FastMetricsService.class);
        if(null == fastMetricsService) {
            LOG.error("could not get FastMetricsService");
            return null;
        }

        return fastMetricsService.createReadingSessionBuilder(guid, cdeType);
    }

    public static void setActionSuffix(String suffix){
        FastMetricsUtils.actionSuffix = suffix;
    }

    /** The session tag is the suffix added to the action ids. */
    public static void setSessionTag(String tag) { setActionSuffix(tag); }

    public static void publishNavigation(String context, String actionId, Position start, Position end) {
        emitPositionMetrics(context, actionId, start, end);
    }

    /**
     * Only page numbers are read from the positions, and the result is always reported as
     * non-linear; if either position is null nothing is published.
     */
    public static void emitPositionMetrics(String context, String actionId, Position start, Position end){
        if ((start != null) && (end != null)){
            emitNonLinearNavigation(context,actionId,start.getPageNumber(), end.getPageNumber());
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("Positions were null, Not emiting metrics for "+ actionId);
            }
        }

    }

    public static void emitLinearNavigation(String context, String actionId, int startPageNo, int endPageNo){
        publishNavigationMetric(context, actionId, "Linear", startPageNo, endPageNo);
    }

    /**
     * This and the other Position-based record and publish methods are aliases that all end in
     * emitPositionMetrics.
     */
    public static void emitNavigationMetric(String context, String actionId, Position start, Position end) {
        emitPositionMetrics(context, actionId, start, end);
    }

    public static void recordNavigationMetric(String context, String actionId, Position start, Position end) {
        emitPositionMetrics(context, actionId, start, end);
    }

    /** A jump with the scrubber's slider, from one slider value to another. */
    public static void recordSliderMetric(String context, String actionId, int startValue, int endValue) {
        emitNonLinearNavigation(context, actionId, startValue, endValue);
    }

    public static void recordNavigation(String context, String actionId, Position start, Position end) {
        emitPositionMetrics(context, actionId, start, end);
    }

    /** A page turn moves linearly from one page to the next. */
    public static void recordPageTurn(String context, String actionId, int startPageNo, int endPageNo) {
        emitLinearNavigation(context, actionId, startPageNo, endPageNo);
    }

    /** Publishes one counted reader action for a book (e.g. the id of an internal link followed). */
    @SuppressWarnings("deprecation")
    public static void recordMetric(String context, String actionId, String contentId, int value) {
        // Unlike the navigation metrics, actionId is used as the metric name and context as its
        // identifier, and no session suffix is added.
        Map<String, Object> metricData = new HashMap<String, Object>();
        metricData.put("context", context);
        metricData.put("action_id", actionId);
        metricData.put("content_id", contentId);
        metricData.put("value", value);
        MetricsPublisherUtils.publishMetric(actionId, context, metricData);
    }

    public static void emitNonLinearNavigation(String context, String actionId, int startPageNo, int endPageNo){
        publishNavigationMetric(context, actionId, "Non-Linear", startPageNo, endPageNo);
    }

    @SuppressWarnings("deprecation")
    private static void publishNavigationMetric(String context, String actionId, String navType, int startPageNo, int endPageNo){
        Map<String, Object> metricData = buildNavigationMetric(context, actionId, navType, startPageNo, endPageNo);
        // A null map means no SDK, reader UI or current book was available, which
        // buildNavigationMetric has already logged at debug level.
        if (metricData == null) {
            return;
        }
        MetricsPublisherUtils.publishMetric("ereader_book_navigations", MetricsIdentifiers.BOOK_NAVIGATION, metricData);
    }
    @SuppressWarnings("deprecation")
    private static Map<String, Object> buildNavigationMetric(String context, String actionId, String navType, int startPageNo, int endPageNo){

        ReaderSDK sdk = Framework.getService(ReaderSDK.class);
        // Checking the current book here is what lets getBookFormat dereference it without its own
        // null check.
        if((sdk != null) && (sdk.getReaderUI() != null) && (sdk.getCurrentBook() != null)) {
            Map<String, Object> metricData = new HashMap<String, Object>();
            metricData.put("context",context);
            metricData.put("action_id",actionId + "_" + actionSuffix);
            metricData.put("navigation_type",navType);
            metricData.put("book_format", getBookFormat(sdk));
            // The font size index is zero-based, so index 2 is reported as 3.
            metricData.put("font_size",sdk.getReaderUI().getFontSizeIndex() + 1);
            metricData.put("from_location",startPageNo);
            metricData.put("to_location",endPageNo);
            return metricData;
        }else {
            if (Log.isDebugEnabled()) {
                LOG.debug("Since readerSDK/UI/Book variable is null, Omitting metric emission for "+ actionId);
            }
            return null;
        }
    }
    private static String getBookFormat(ReaderSDK sdk){
        // A free-form book gets "_FF" after its type name, so a type printing as "X" is reported
        // as "X_FF"; getContentInfo is not checked for null.
        String cdeType = sdk.getCurrentBook().getBookType().toString();
        if (sdk.getCurrentBook().getContentInfo().isFreeForm()) {
            cdeType = cdeType + FREE_FORM_SUFFIX;
        }
        return cdeType;
    }
}
