// Stand-in for the device's metrics publisher (usage metrics sent to the store's servers): drops them.
package com.amazon.kindle.util;

/**
 * Publishes usage metrics. Here nothing is sent: every call is accepted and dropped.
 */
public class MetricsPublisherUtils {

    public static void publishMetric(Object... values) {
    }

    public static void publishMetricsPayload(Object payload) {
    }

    public static void publishPerformAction(Object... values) {
    }

    public static void publishShowContext(Object... values) {
    }

    public static void publishRecordSetting(Object... values) {
    }

    public static void recordAuxContentAvailability(Object... values) {
    }

    public static void consumeContentPoint(Object... values) {
    }

    public static void consumeContentSpan(Object... values) {
    }
}
