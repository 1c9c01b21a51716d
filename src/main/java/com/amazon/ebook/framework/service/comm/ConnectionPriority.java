package com.amazon.ebook.framework.service.comm;

/**
 * How urgent a connection request is: in the foreground (the user waits) or in the background.
 */
public final class ConnectionPriority extends WirelessCall {

    /**
     * Only FOREGROUND has isForeground() true; the private constructor allows no other instances.
     */
    public static final ConnectionPriority FOREGROUND = new ConnectionPriority("foreground", true);
    public static final ConnectionPriority BACKGROUND = new ConnectionPriority("background", false);

    private ConnectionPriority(String name, boolean foreground) {
        super(name, foreground);
    }
}
