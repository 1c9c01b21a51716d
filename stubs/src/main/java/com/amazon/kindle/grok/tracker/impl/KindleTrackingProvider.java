// Stand-in for the device's grok host API (grok.tracker.impl): a plain stand-in that answers empty.
package com.amazon.kindle.grok.tracker.impl;

public class KindleTrackingProvider {
    public Object getHardwareMake() { return null; }
    public Object getHardwareModel() { return null; }
    public static KindleTrackingProvider getInstance() { return null; }
    public Object getOsVersion() { return null; }
}
