// Stand-in for the native e-book engine of the device (absent on this host): Configuration; plain, renders nothing.
package com.mobipocket.common.core;

public class Configuration {
    public static void initialize(int p0) { }
}
