package com.amazon.ebook.framework.impl.communication;

import com.amazon.ebook.framework.device.comm.UrlStreamDelegate;
import com.amazon.ebook.util.log.Logger;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.AccessControlException;

import sun.net.www.protocol.http.Handler;

/**
 * URLStreamHandler for http that hands the connection to a registered
 * delegate, falling back to the platform's default http handler when no
 * delegate is registered.
 */
public class KindleHttpURLStreamHandler extends Handler
{
    private static final Logger LOG =
        Logger.getInstance("KindleHttpURLStreamHandler");

    /**
     * The delegate is always looked up under this fixed key, whatever the URL's own protocol
     * string is.
     */
    private static final String HTTP_PROTOCOL = "http";

    private StreamHandlerDelegateRegistry registry;

    /**
     * Constructor<br>
     *
     * @param registryParam the URL stream handler registry
     */
    public KindleHttpURLStreamHandler(StreamHandlerDelegateRegistry registryParam)
    {
        super();
        this.registry = registryParam;
    }

    /**
     * @see sun.net.www.protocol.http.Handler#openConnection(URL)
     * @param url The url that will be opened.
     * @return <code>URLConnection</code> to read the data.
     * @throws IOException on IO error
     * @throws AccessControlException if security problems
     */
    protected URLConnection openConnection(URL url) throws IOException,
            AccessControlException
    {
        // The lookup happens on every call, so a delegate registered later applies to connections
        // opened after it.
        final UrlStreamDelegate delegate =
            this.registry.findDelegate(HTTP_PROTOCOL);

        if (null != delegate)
        {
          // The delegate's connection is returned as is. It is not required to be an
          // HttpURLConnection.
          return delegate.openConnection(url);
        }
        else
        {
            if (Logger.isDebugEnabled())
            {
                //No problem here.  We simply do not have a registered URLStreamDelegate so we will
                // allow the super.openConnection(url) to create the platform's default connection
                LOG.debug("No registered URLStreamHandlerDelegate was found, will " +
                        "return PBP's default connection as created by " +
                        "sun.net.www.protocol.http.Handler");
            }
        }

        // Reached only when no delegate is registered for "http".
        return super.openConnection(url);
    }
}
