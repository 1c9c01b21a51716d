// Stand-in for the device's metrics logger: metrics are not recorded.
package com.amazon.kindle.device;

import java.util.Map;

public class DeviceMetricLogger {
    /** @return 0, as for a metric recorded */
    public static int logMetric(String program, String source, String name, int value, Map attributes, int a, int b) {
        return 0;
    }
    
    public static int log(String program, String source, String name, int value, Map attributes, int a, int b) {
        return 0;
    }
    
    public static int recordDeviceMetrics(String program, String source, String name, int value, Map attributes, int a, int b) {
        return 0;
    }
}
