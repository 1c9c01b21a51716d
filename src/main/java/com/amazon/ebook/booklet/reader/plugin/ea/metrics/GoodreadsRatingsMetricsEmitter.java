/*
 * Gathers one rating-change event through setters and turns it into a read-only event map, which
 * publish sends under a fixed metric name and flags. The context and event_type entries are
 * constants. context_id is normalized with the shelving emitter's shelf-status routine, and
 * action_id comes from the rating type. The setters may be called in any order before publish, and
 * one instance can be published again after changing fields.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.metrics;

import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GoodreadsRatingsMetricsEmitter {

    private final String metricName = "goodreads_book_ratings";
    private final int metricFlags = 0;

    private final String contextKey = "context";
    public static final String CONTEXT_ID_KEY = "context_id";
    private final String eventTypeKey = "event_type";
    public final static String actionIdKey = "action_id";
    private final String bookAsinKey = "book_asin";
    private final String ratingKey = "rating";

    private final String endActionsValue = "end_actions";
    private final String changeRatingValue = "change_rating";

    private RatingType ratingType;
    /**
     * Defaults to 0, so publishing without setRating reports a rating of "0".
     */
    private int rating = 0;
    private String bookAsin;
    private String contextId;

    public void setContextId(final String contextId) {
        this.contextId = contextId;
    }

    public void setRatingType(final RatingType ratingType) {
        this.ratingType = ratingType;
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }

    public void setBookAsin(final String bookAsin) {
        this.bookAsin = bookAsin;
    }

    public Map<String, Object> buildEventMap() {
        Map<String, Object> eventMap = new HashMap<String, Object>();

        eventMap.put(this.contextKey, this.endActionsValue);
        // Normalized like a shelf status, e.g. "Want to Read" becomes "want-to-read"; a null or
        // empty id gives a null value.
        eventMap.put(this.CONTEXT_ID_KEY, GoodreadsShelvingMetricsEmitter.normalizeShelfStatus(this.contextId));
        eventMap.put(this.eventTypeKey, this.changeRatingValue);
        eventMap.put(this.bookAsinKey, this.bookAsin);
        // An unset rating type reports "unknown" rather than a null action id.
        eventMap.put(this.actionIdKey, this.ratingType != null ? this.ratingType.type : RatingType.UNKNOWN.type);
        // Sent as text, e.g. 4 becomes "4", whereas the shelving emitter sends its flags as
        // integers.
        eventMap.put(this.ratingKey, String.valueOf(this.rating));

        // Returned as an unmodifiable view, so holders of the map cannot add or change entries
        // through it.
        return Collections.unmodifiableMap(eventMap);
    }

    public void publish() {
        MetricsPublisherUtils.publishMetric(this.metricName, this.metricFlags, buildEventMap());
    }

    public enum RatingType {
        WRITE_RATING("write_rating"),
        UPDATE_RATING("update_rating"),
        REMOVE_RATING("remove_rating"),
        UNKNOWN("unknown");

        private final String type;
        private RatingType(final String type) {
            this.type = type;
        }
    }
}
