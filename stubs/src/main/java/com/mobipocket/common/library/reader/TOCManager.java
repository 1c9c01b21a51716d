// Stand-in for the native e-book engine of the device (absent on this host): TOCManager; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class TOCManager {
    public TOCManager() {
    }
    public TOCManager(Object p0) {
    }
}
