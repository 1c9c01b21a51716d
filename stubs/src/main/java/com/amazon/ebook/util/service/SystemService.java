// Stand-in for the device's system service (the daemon that the framework asks to shut down): none runs here.
package com.amazon.ebook.util.service;

public final class SystemService {

    private SystemService() {
    }

    /** @return the running system service; none on this host, so null */
    public static SystemService getInstance() {
        return null;
    }

    public void shutdown() {
    }
}
