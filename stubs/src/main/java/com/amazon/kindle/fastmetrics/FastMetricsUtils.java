// Stand-in for the device's metrics host API: records usage metrics for the maker's servers; nothing is sent here.
package com.amazon.kindle.fastmetrics;

public class FastMetricsUtils {
    public static void C(String a0, String a1, String a2, String a3) { }
    public static void emitEvent(String a0, String a1, String a2, String a3) { }
    public static void emitMetric(String a0, String a1, String a2, String a3) { }
    public static void record(String a0, String a1, String a2, String a3) { }
    public static void recordAction(String a0, String a1, String a2, String a3) { }
    public static void recordEvent(String a0, String a1, String a2, String a3) { }
    public static void recordMetric(String a0, String a1, String a2, String a3) { }
}
