// Stand-in for the device's identity: its type, serial number and account.
package com.amazon.kindle.identity;

public interface KindleIdentity {
    String getDeviceType();
    String getDeviceId();
    String getDeviceSerialNumber();
    String getCustomerId();
    String getClientId();
    String clN();
    String clQ();
}
