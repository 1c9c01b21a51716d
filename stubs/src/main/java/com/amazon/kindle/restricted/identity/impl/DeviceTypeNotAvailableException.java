// Stand-in for the device's identity: the device type is not known.
package com.amazon.kindle.restricted.identity.impl;

public class DeviceTypeNotAvailableException extends RuntimeException {
    private static final long serialVersionUID = 1L;
}
