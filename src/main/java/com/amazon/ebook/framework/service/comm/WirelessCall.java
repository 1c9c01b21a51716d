package com.amazon.ebook.framework.service.comm;

/**
 * A call that needs the wireless connection; foreground calls may prompt the user to connect,
 * background calls don't.
 */
public class WirelessCall {

    private final String name;
    private final boolean foreground;

    /**
     * Protected, so only subclasses make calls; the name is what toString returns, e.g.
     * "foreground".
     */
    protected WirelessCall(String name, boolean foreground) {
        this.name = name;
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public String toString() {
        return name;
    }
}
