// Stand-in: TODO
package com.amazon.kindle.dem.impl;

public class DeviceEngagementMetricsPublisher {
}
