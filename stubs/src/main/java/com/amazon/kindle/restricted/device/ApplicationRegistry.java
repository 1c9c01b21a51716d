// Stand-in for the device's device host API (device): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.device;

public class ApplicationRegistry {
    public String getExtension(String a0) { return null; }
}
