// Stand-in for the device's DRM identity.
package com.amazon.kindle.restricted.identity;

import java.util.List;

public interface DRMService {
    List getDeviceSerialNumbers();
}
