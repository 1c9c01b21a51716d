// Stand-in for the device's dem host API (dem.impl): a plain stand-in that answers empty.
package com.amazon.kindle.dem.impl;

public class DeviceEngagementMetricsHandler {
}
