package com.amazon.ebook.reader.automarkasread.util;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateRecord;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for emitting metrics.
 */
public class AutoContentReadStateMetricsUtil {

    /**
     * Metric event tag(for look up) for Auto-Mark As Read.
     */
    public static final String MARK_AS_READ_EVENT = "MarkAsReadAutomaticFinished";

    /**
     * Metric event type key for Auto-Mark As Read.
     */
    public static final String EVENT_TYPE_KEY = "AutoMAREventType";

    /**
     * The event supplement size.
     */
    private static final int INITIAL_CAPACITY = 3;

    /**
     * Record metric event.
     *
     * @param record
     *            Model containing CDE key, CDE type and read state.
     * @param eventType
     *            the auto mark as read event type
     */
    public static void recordEvent(final ContentReadStateRecord record, final String eventType) {
        // Nothing is emitted for a null record or when StringUtils.nQ holds for the event type.
        // markAsRead passes null when it has no source.
        if (record != null && !StringUtils.nQ(eventType)) {
            // A capacity of 3 gives a table of 4 with a resize threshold of 3, so the three
            // entries below fit without a resize.
            final Map<String, String> supplements = new HashMap<String, String>(INITIAL_CAPACITY);
            supplements.put("CDEKey", record.getCdeKey());
            supplements.put("contentType", record.getCdeType());
            supplements.put(AutoContentReadStateMetricsUtil.EVENT_TYPE_KEY, eventType);
            ReadingStreams.A(MARK_AS_READ_EVENT, supplements);
        }
    }
}
