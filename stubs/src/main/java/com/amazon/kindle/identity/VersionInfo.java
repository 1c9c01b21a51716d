// Stand-in for the device's software version.
package com.amazon.kindle.identity;

public interface VersionInfo {
    long getSoftwareVersion();
    boolean isOtaUpdated();
}
