package com.amazon.ebook.framework.impl.communication;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Installs the framework's handler for http URLs; every other protocol keeps the runtime's
 * default handler.
 */
public class KindleUrlStreamHandlerFactory implements URLStreamHandlerFactory
{
    private final StreamHandlerDelegateRegistry registry;

    public KindleUrlStreamHandlerFactory(StreamHandlerDelegateRegistry registry)
    {
        this.registry = registry;
    }

    public URLStreamHandler createURLStreamHandler(String protocol)
    {
        // Returning null makes java.net.URL fall back to the runtime's default handler. The match
        // ignores case, so "HTTP" is handled too.
        return "http".equalsIgnoreCase(protocol) ? new KindleHttpURLStreamHandler(registry) : null;
    }
}
