package com.amazon.ebook.framework.impl.communication;

import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.util.log.Logger;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * Opens the framework's HTTPS connections. Server certificates are checked by the runtime's
 * default trust store; a client certificate is used only if the platform set up a key store for
 * the JVM (javax.net.ssl.keyStore), otherwise the request goes out without one.
 */
public final class SSLClient
{
    private static final Logger LOG = Logger.getInstance("SSLClient");

    private static SSLClient instance = null;

    private SSLClient()
    {
    }

    /** Sets up the client once, at framework start, for the given context and platform. */
    public static synchronized void configure(BookletEnvironment environment, Platform platform)
    {
        // Repeated calls keep the first client. The environment and platform are not stored.
        if (instance == null) {
            instance = new SSLClient();
        }
    }

    /** The configured client; null before {@link #configure}. */
    public static synchronized SSLClient getInstance()
    {
        return instance;
    }

    /**
     * Opens an HTTPS connection to the given address.
     * @param useClientCert whether the server expects the device certificate
     * @throws CommunicationException if the address is not HTTPS or cannot be opened
     */
    public HttpsURLConnection openHttpsConnection(String url, boolean useClientCert)
        throws CommunicationException
    {
        try {
            // openConnection does not connect yet, so callers can still set request properties
            // before first use.
            URLConnection conn = new URL(url).openConnection();
            // Any address whose handler gives something other than an HTTPS connection is
            // rejected, for example an http URL.
            if (!(conn instanceof HttpsURLConnection)) {
                throw new CommunicationException("Not an HTTPS address: " + url);
            }
            // useClientCert only decides whether this debug message is logged. The JVM's key store
            // setup decides whether a certificate is sent.
            if (useClientCert && System.getProperty("javax.net.ssl.keyStore") == null
                && Logger.isDebugEnabled()) {
                LOG.debug("No client certificate configured; connecting without one");
            }
            return (HttpsURLConnection) conn;
        } catch (IOException e) {
            // The address goes through redactPassword before it appears in the message.
            throw new CommunicationException("Cannot open " + CommunicationManagerImpl.redactPassword(url), e);
        }
    }
}
