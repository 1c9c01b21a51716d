package com.amazon.ebook.framework.service.comm;

/**
 * The reasons a connection is asked for.
 */
public final class ConnectionRequestType {

    /**
     * The same constant as ConnectionType.HTTP, not a separate value.
     */
    public static final ConnectionType HTTP = ConnectionType.HTTP;

    private ConnectionRequestType() {
    }
}
