/*
 * Turns ad events into comma-separated name=value text and queues it as a UTF-8 device message
 * under one of four topics: events, errors, removals and page loads. Each public method lays out
 * its pairs in a fixed order and hands them to the private send, which joins them and passes them
 * to OdotQueue.enqueue. Failures to queue or encode are caught there and logged as warnings, so
 * callers never see an exception.
 */
package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.util.log.Logger;

import java.io.UnsupportedEncodingException;

/**
 * Reports ad events (page loads, failures) as device messages.
 */
public class OdotReporter {

    private static final Logger log = Logger.getInstance("OdotReporter");

    private static final String TOPIC_ERROR = "ads.error";

    private static final String TOPIC_PAGE_LOAD = "ads.pageload";

    private static final String TOPIC_REMOVAL = "ads.removal";

    private static final String TOPIC_EVENT = "ads.event";

    /**
     * Reports a user event on an ad (a view, a link followed): its type, the slot (link) it
     * happened on and a value, for a device family.
     */
    public static void reportEvent(com.amazon.ebook.framework.ad.AdItem ad, int eventType, int slot, long value,
            String family, Object context) {
        // A null ad is dropped silently, because ad.getName and getVersion below would throw on
        // it.
        if (ad == null) {
            return;
        }
        // The context argument is not passed on, so event reports are always queued with a null
        // screen source. Slot and value are sent as given; impression logging, for example, passes
        // the loop number as slot and 1 as value.
        send(TOPIC_EVENT, new String[] { "id", ad.getName(), "version", Long.toString(ad.getVersion()), "event",
            Integer.toString(eventType), "slot", Integer.toString(slot), "value", Long.toString(value), "family",
            family }, null);
    }

    /** Reports an error message of a device family. */
    public static void report(String message, String family, ScreenSource context) {
        send(TOPIC_ERROR, new String[] { "message", message, "family", family }, context);
    }

    /** Reports an ad package removed (to-do list), by id and version. */
    public static void reportAdRemoved(String adId, long version, String family, ScreenSource context) {
        // The removal topic carries three states, removed, failed and error, told apart only by
        // the state pair; the last two add a reason.
        send(TOPIC_REMOVAL, new String[] { "state", "removed", "id", adId, "version", Long.toString(version),
            "family", family }, context);
    }

    public static void reportAdRemovalFailed(String adId, long version, String reason, String family, ScreenSource context) {
        send(TOPIC_REMOVAL, new String[] { "state", "failed", "id", adId, "version", Long.toString(version),
            "reason", reason, "family", family }, context);
    }

    public static void reportAdRemoveError(String adId, long version, String reason, String family, ScreenSource context) {
        send(TOPIC_REMOVAL, new String[] { "state", "error", "id", adId, "version", Long.toString(version),
            "reason", reason, "family", family }, context);
    }

    public static void reportPageLoadStarted(String source, String name, String path, int errorCode,
            String family, ScreenSource context) {
        // Started loads carry an error code, completed ones a latency, and declined ones a latency
        // and a reason.
        send(TOPIC_PAGE_LOAD, new String[] { "state", "started", "source", source, "name", name, "path", path,
            "error", Integer.toString(errorCode), "family", family }, context);
    }

    public static void reportPageLoadCompleted(String source, String name, String path, long latency,
            String family, ScreenSource context) {
        send(TOPIC_PAGE_LOAD, new String[] { "state", "completed", "source", source, "name", name, "path", path,
            "latency", Long.toString(latency), "family", family }, context);
    }

    public static void reportPageLoadDeclined(String source, String name, String path, long latency,
            String reason, String family, ScreenSource context) {
        send(TOPIC_PAGE_LOAD, new String[] { "state", "declined", "source", source, "name", name, "path", path,
            "latency", Long.toString(latency), "reason", reason, "family", family }, context);
    }

    /** Sends name=value pairs, comma separated, under the topic; a failure is only logged. */
    private static void send(String topic, String[] pairs, ScreenSource context) {
        StringBuffer sb = new StringBuffer();
        // Pairs are read two at a time, and an odd trailing name is ignored. A null value appears
        // as the text null, since StringBuffer.append writes it that way. For example, {state,
        // removed, id, a1} becomes state=removed,id=a1.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(pairs[i]).append('=').append(pairs[i + 1]);
        }
        try {
            OdotQueue.enqueue(topic, sb.toString().getBytes("UTF-8"), null, context);
        } catch (InvalidMessageException e) {
            log.warn("Cannot report " + topic + ": " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            log.warn("Cannot report " + topic);
        }
    }
}
