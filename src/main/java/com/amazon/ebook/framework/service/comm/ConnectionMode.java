package com.amazon.ebook.framework.service.comm;

/**
 * Whether a network call is made for the user (foreground) or in the background.
 */
public final class ConnectionMode extends WirelessCall {

    /**
     * The only two instances. INTERACTIVE and SILENT are aliases of them, so == treats both names
     * alike.
     */
    public static final ConnectionMode FOREGROUND = new ConnectionMode("foreground", true);
    public static final ConnectionMode BACKGROUND = new ConnectionMode("background", false);
    /** The user may be asked (a foreground request). */
    public static final ConnectionMode INTERACTIVE = FOREGROUND;
    /** Nobody is asked (a background request). */
    public static final ConnectionMode SILENT = BACKGROUND;

    private ConnectionMode(String name, boolean foreground) {
        super(name, foreground);
    }
}
