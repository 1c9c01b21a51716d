package com.amazon.ebook.framework.kos.util;

/**
 * The device's content identifiers (PIDs) are derived by the device's secure store, which this
 * platform does not have: no identifier is generated here.
 */
public class PidGenerator {

    /** The kinds of identifier: checksummed, device, not checksummed. */
    public static final String[] PID_TYPES = { "checksummed", "device", "nonchecksummed" };

    /** @return null: no identifier is available */
    public static Object generate(String type) {
        // Every type gives null, including unknown types and null, so callers must handle a
        // missing identifier.
        return null;
    }
}
