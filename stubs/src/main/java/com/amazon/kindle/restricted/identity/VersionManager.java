// Stand-in for the device's software version: the user agent the device sends.
package com.amazon.kindle.restricted.identity;

public interface VersionManager {
    String getUserAgent();
}
