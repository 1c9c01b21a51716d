package com.amazon.ebook.framework.service.comm;

/**
 * How a connection request may involve the user: let the user choose a network, wait
 * without a choice, or not wait for a connection at all.
 */
public class ConnectionOptions extends com.amazon.ebook.util.lang.TypesafeEnum {
    /**
     * ALLOW_CHOICE lets the user pick a network; NO_WAIT returns without waiting for a connection.
     */
    public static final ConnectionOptions ALLOW_CHOICE = new ConnectionOptions("allow_choice");
    public static final ConnectionOptions NO_WAIT = new ConnectionOptions("no_wait");
    /** Wait for a connection without offering the user a choice. */
    public static final ConnectionOptions WAIT = new ConnectionOptions("wait");

    /**
     * Protected, so subclasses may add options besides these three.
     */
    protected ConnectionOptions(String value) {
        super(value);
    }
}
