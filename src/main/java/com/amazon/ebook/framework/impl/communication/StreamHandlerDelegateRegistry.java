package com.amazon.ebook.framework.impl.communication;

import com.amazon.ebook.framework.device.comm.UrlStreamDelegate;

import java.util.Hashtable;

/**
 * Delegates registered per URL protocol; the framework's URL stream handlers ask it on every
 * connection they open.
 */
public class StreamHandlerDelegateRegistry
{
    /**
     * Hashtable synchronizes each call, so registration and lookup may run on different threads.
     */
    private final Hashtable delegates = new Hashtable();

    /** Registers the delegate for the protocol, replacing an earlier one. */
    public void addDelegate(String protocol, UrlStreamDelegate delegate)
    {
        // Keys are lower-cased, so "HTTP" and "http" share one entry. A null protocol or delegate
        // throws.
        delegates.put(protocol.toLowerCase(), delegate);
    }

    /** The delegate for the protocol, or null if none is registered. */
    public UrlStreamDelegate findDelegate(String protocol)
    {
        return (UrlStreamDelegate) delegates.get(protocol.toLowerCase());
    }
}
