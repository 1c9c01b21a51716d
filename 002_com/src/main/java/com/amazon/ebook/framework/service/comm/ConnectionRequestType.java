package com.amazon.ebook.framework.service.comm;

/**
 * The reasons a connection is asked for, under the name the communication code uses.
 */
public final class ConnectionRequestType {

    public static final ConnectionType HTTP = ConnectionType.HTTP;

    private ConnectionRequestType() {
    }
}
