// Stand-in for the social reading service's client API (the maker's server; not reachable here): the device's tracking values (unknown here).
package com.amazon.kindle.grok.tracker.impl;

public class KindleTrackingProvider {
    private static final KindleTrackingProvider INSTANCE = new KindleTrackingProvider();

    public static KindleTrackingProvider getInstance() { return INSTANCE; }
    public String getHardwareMake() { return ""; }
    public String getHardwareModel() { return ""; }
    public String getOsVersion() { return System.getProperty("os.version", ""); }
}
