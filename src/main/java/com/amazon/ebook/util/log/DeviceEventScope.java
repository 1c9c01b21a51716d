package com.amazon.ebook.util.log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * DeviceEventScope controls and tracks the start and end of an event.
 *
 */
public class DeviceEventScope {

    /**
     * name of the event.
     */
    private final String eventName;

    /**
     * log source of this event
     */
    private final String source;

    /**
     *  key-value pair associated with this event
     */
    private final Map metadata;

    /**
     * Set once at construction and never reset, so every end() measures from creation.
     */
    private long m_startTime = 0;

    /**
     * the log for this event
     */
    private final Log log;

    /**
     * metadata key for the time this event took
     */
    public static final String TIME_TAKEN_KEY = "timeTaken";

    /**
     * units of the timeTaken key [ms]
     */
    public static final String UNITS_KEY = "units";

    public static final String MS_UNIT = "ms";

    /**
     * Package-private, so scopes are created through DeviceEventProfiler.createScope. Blank means
     * empty after trim, so "  " is rejected.
     */
    DeviceEventScope(String source, String eventName) {

        // check the params
        if (source == null || source.trim().length() == 0) throw new IllegalArgumentException("source cannot be null or empty");
        if (eventName == null || eventName.trim().length() == 0) throw new IllegalArgumentException("event name cannot be null or empty");

        this.eventName = eventName;
        this.source = source;

        // Synchronized so that puts from several threads do not corrupt the map.
        this.metadata = Collections.synchronizedMap(new HashMap());
        // Logs are shared by name, so scopes with the same source write through the same log.
        this.log = Log.getLog(this.source);
        this.m_startTime = System.currentTimeMillis();
    }

    public void putMetadata(final String key, final Object val) {
        // A null key is silently ignored. A null value is stored and logged as null.
        if (key == null) return;
        // Both reserved keys are written by end(), so callers may not set them.
        if (key.equals(TIME_TAKEN_KEY)) throw new UnsupportedOperationException(TIME_TAKEN_KEY + " cannot be a user supplied metadata");
        if (key.equals(UNITS_KEY)) throw new UnsupportedOperationException(UNITS_KEY + " cannot be a user supplied metadata");

        metadata.put(key, val);
    }

    public void putAllMetadata(final Map meta) {
        if (meta == null) return;

        // The reserved keys are checked before putAll, so a rejected map adds none of its entries.
        if (meta.containsKey(TIME_TAKEN_KEY)) throw new UnsupportedOperationException(TIME_TAKEN_KEY + " cannot be a user supplied metadata");
        if (meta.containsKey(UNITS_KEY)) throw new UnsupportedOperationException(UNITS_KEY + " cannot be a user supplied metadata");

        // Keys must be Strings. end() copies them into a String[], and any other key type throws
        // ArrayStoreException there.
        this.metadata.putAll(meta);
    }

    /**
     * ends this event and logs it.
     */
    public void end() {
        //append the time this event took
        final long t = System.currentTimeMillis() - m_startTime;
        // The metadata is cleared after logging. A second end() therefore logs only timeTaken and
        // units, still measured from creation.
        metadata.put(TIME_TAKEN_KEY, new Long(t));
        metadata.put(UNITS_KEY, MS_UNIT);

        // log it
        final String[] keys = (String[]) metadata.keySet().toArray(new String[metadata.size()]);
        // Keys and values are paired by index. This relies on the map giving both views in the
        // same order.
        final Object[] values = metadata.values().toArray();
        writeEvent(this.eventName, keys, values);

        // clean up 
        metadata.clear();

    } // end end()


    /**
     * Logs the event at info level, with the metadata values converted to strings.
     */
    private void writeEvent(final String eventName, final String[] argNames,
            final Object[] args) {
        if (eventName == null) {
            throw new IllegalArgumentException("Log event must not be null");
        }

        LogMessage message = new LogMessage(eventName, argNames);

        String[] strings = null;
        if (args != null) {
            strings = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                // Null values stay null rather than becoming the text "null".
                strings[i] = args[i] == null ? null : args[i].toString();
            }
        }

        // The event name serves as both the message id and the message text. The entry is dropped
        // unless info is in the mask.
        log.logInfo(message, strings, eventName);
    }

} // end DeviceEventScope
