// Stand-in for the device's device host API (device.chrome): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.device.chrome;

public class ChromeBarUtility {
    public static Object c(String a0, Object a1) { return null; }
}
