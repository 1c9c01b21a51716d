// Stand-in for the device's dem host API (dem.impl): a plain stand-in that answers empty.
package com.amazon.kindle.dem.impl;

import java.util.Map;

public class DeviceEngagementMetricsPublisher {
    public static void publish() { }
    public static void publishMetrics(Map a0) { }
}
