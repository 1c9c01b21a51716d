/*
 * Sends HTTP and HTTPS requests for the framework and returns the open connection, the response as
 * UTF-8 text, or the raw bytes. Each request method builds a Payload from the URL and an optional
 * string or stream body. The payload then passes down through executeWithRetries,
 * prepareConnection and createConnection, which check the wireless state, open the connection, add
 * cookies and headers, and write the body. executeWithRetries then reads the response and retries
 * failed requests that have a string body or no body. The constructor installs JVM-wide timeouts,
 * a stream handler factory backed by a static delegate registry, and the default Authenticator.
 * Instance state is the booklet context, a callback map and the time of the last sync connection
 * check; a per-request flag records whether the connecting message was shown, so the same request
 * can hide it.
 */
package com.amazon.ebook.framework.impl.communication;

import com.amazon.ebook.framework.device.comm.CommChannel;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.RequestAuthenticator;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.RequestType;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.device.comm.UrlStreamDelegate;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.communication.cookie.CookieManager;
import com.amazon.ebook.framework.impl.communication.payload.Payload;
import com.amazon.ebook.framework.impl.device.WanDevice;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.service.ServiceUnavailableException;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.comm.RequiredHardwareUnavailableException;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.framework.service.comm.ConnectionType;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.net.HttpStreams;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.awt.EventQueue;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * Manages the communication link between devices and services.
 * 
 */
public class CommunicationManagerImpl implements CommChannel
{
    /*
     * Data members
     */

    private boolean checkCommStack = false;
    /**
     * Time in milliseconds of the last sync-API connection check; -1 means there has been none
     * yet, which makes the first sync request show the connecting message.
     */
    private long lastConnectTime = -1;
    private BookletEnvironment bookletContext;
    /**
     * Window after which a sync request shows the connecting message again even when the link
     * reports up; e.g. a previous call at t and a new one at t+35000 give a gap of 35000 > 30000,
     * so the message is shown.
     */
    private static final long RECONNECT_INTERVAL_MS = 30000;
    /**
     * Passed as nbTries to executeWithRetries, where it counts down to 0, so a request with a
     * string body or no body is tried at most four times: the first attempt plus three retries.
     */
    private static final int MAX_RETRIES = 3;
    private static final String HTTPS_PREFIX = "https:";
    /**
     * JDK networking property read by the built-in HTTP client as its default connect timeout;
     * setConnectTimeouts writes it as a system property, so it applies to every URLConnection in
     * the process, not only this class's.
     */
    private static final String CONNECT_TIMEOUT_PROPERTY = "sun.net.client.defaultConnectTimeout";

    /**
     * Read-timeout counterpart of the connect-timeout property; setConnectTimeouts gives both the
     * same value.
     */
    private static final String READ_TIMEOUT_PROPERTY = "sun.net.client.defaultReadTimeout";

    /**
     * Key under which the constructor copies the plugin configuration's cache policy into the
     * framework preferences.
     */
    private static final String CACHE_POLICY_KEY = "USE_CACHE_POLICY";

    /**
     * Static, so all instances share one delegate registry; the constructor hands it to the
     * installed handler factory and registerUrlDelegate adds to it, so a delegate registered later
     * still reaches connections opened after it.
     */
    private static final StreamHandlerDelegateRegistry handlerFactory = new StreamHandlerDelegateRegistry();
    /** logger */
    private static final Logger LOG = Logger.getInstance("CommunicationManagerImpl");

    /**
     * Logged in debug mode for each header that applyRequestHeaders sets, with its key and value.
     */
    private static final LogEvent ADDING_HTTP_HEADER_EVENT = new LogEvent(
            "AddingHTTPHeader", new String[] { "key", "value" });

    /**
     * Warning logged when storing cookies failed on a 400 response and the cookie manager is about
     * to be reloaded.
     */
    private static final LogEvent ERROR_GETTING_RESPONSE_EVENT = new LogEvent(
            "ErrorGettingResponse", null);

    /**
     * Debug event for a failed stream upload, carrying the last chunk read before the IOException,
     * decoded with the platform charset.
     */
    private static final LogEvent SHORT_BUFFER_READ_EVENT = new LogEvent(
            "ShortBufferRead", new String[] { "buffer" });

    /**
     * Fatal event for running out of memory while writing a body; for a string body it records the
     * body length, for a stream the last chunk length, plus the free heap.
     */
    private static final LogEvent OUT_OF_MEMORY_EVENT = new LogEvent(
            "OutOfMemory", new String[] { "content-len", "free-mem" });

    /**
     * Error event for a failed response read: the URL with passwords redacted, the string body
     * (null for stream payloads), and the text of the server's error stream.
     */
    private static final LogEvent ERROR_IN_REQUEST_EVENT = new LogEvent(
            "ErrorInRequest", new String[] { "url", "request", "msg" });

    /*--------------------------------------------------
     |  Constructor
     ==================================================*/

    /**
     * Constructor<br>
     */
    public CommunicationManagerImpl(BookletEnvironment context)
    {
        // Used throughout the request path to reach the connection manager, the UI status
        // indicator, the services configuration and the device comm service.
        bookletContext = context;
        // Only the exact string "true" turns on the AWT event-thread check in
        // checkConnectionAllowed; an absent property leaves it off.
        if ("true".equals(System.getProperty("check_comm_stack")))
        {
            checkCommStack = true;
        }
        // The timeouts, the URL stream handler factory and the default Authenticator set here are
        // all JVM-wide; java.net.URL accepts a handler factory only once and throws an Error on a
        // second call, so only one instance can be constructed per JVM.
        setConnectTimeouts(DeviceConfig.getNetworkTimeout());
        // put default policy into preferences
        Framework.getPreferences().setProperty(CACHE_POLICY_KEY, bookletContext.getPluginRegistry()
                .getConfiguration().getString(
                        CACHE_POLICY_KEY, null));

        // set the default Java stream handler factory to our factory
        // This must be done only once
        URL.setURLStreamHandlerFactory(new KindleUrlStreamHandlerFactory(handlerFactory));

        // set the default Java Authenticator to our standard Authenticator
        Authenticator.setDefault(RequestAuthenticator.getInstalledAuthenticator());
    }

    /**
     * Open an URLConnection.<p/>
     * <p/>
     * Wrapper to sendRequest.
     * 
     * @param url
     *            request URL
     * @param isQuickSvc
     *            whether a client certificate is used for https connections
     * @param syncApi
     *            type of API
     * @return URLConnection response handle.
     * @throws com.amazon.ebook.framework.device.comm.CommunicationException
     *             on communication layer error
     * @throws java.net.MalformedURLException
     *             on malformed urls
     */
    public URLConnection openUrlConnection(String url, boolean isQuickSvc,
            boolean syncApi, boolean disableWifi) throws CommunicationException,
            MalformedURLException
    {
        // executeWithRetries returns the connection itself for URL_CONNECTION before any response
        // is read, which is why this cast holds; no body is sent and no content encoding is set.
        return (URLConnection) sendRequest(url, RequestType.URL_CONNECTION,
                isQuickSvc, syncApi, disableWifi);
    }

    /**
     * {@inheritDoc}
     */
    public URLConnection openUrlConnectionWithHeaders(String serviceName,
            Map httpHeaders, boolean isQuickSvc, boolean syncApi,
            boolean disableWifi) throws CommunicationException,
            MalformedURLException
    {
        // A payload with a null string body and no stream sends no body. The caller's header map
        // goes to applyRequestHeaders, which may add configured headers into that same map.
        Payload payLoad = new Payload(serviceName, (String) null, false);
        return (URLConnection) executeRequest(payLoad,
                RequestType.URL_CONNECTION, null, httpHeaders, isQuickSvc, syncApi,
                disableWifi);
    }

    /**
     * Makes an HTTP request to <I>serviceName</I> and returns results in an
     * <code>Object</code>. Depending on <code>requestType</code> the result
     * is the open <code>URLConnection</code>, a <code>String</code> with the
     * payload of the HTTP response, or the response as a byte array.
     * 
     * @param serviceName
     *            The name of the service to which to send the request.
     * @param requestType
     *            Type of result to return
     * @param isQuickSvc
     *            whether a client certificate is used for https connections
     * @param syncApi
     *            type of API
     * @param disableWifi
     *            true if should not use Wifi
     * @return The retrieved data, typed as URLConnection, String or byte array.
     * @throws CommunicationException
     *             For Connection problems
     * @throws MalformedURLException
     *             on malformed urls
     */
    public Object sendRequest(String serviceName, RequestType requestType,
            boolean isQuickSvc, boolean syncApi, boolean disableWifi)
            throws CommunicationException, MalformedURLException
    {
        // With a null body and a null encoding, createConnection writes no body and sets no
        // Content-Encoding header; the false passed here is isPut.
        return sendRequestInternal(serviceName, null, requestType,
                (String) null, isQuickSvc, false, syncApi, disableWifi);
    }

    /**
     * Call sendRequest() to the specified serviceName, sending the specified
     * body.
     * 
     * @param serviceName
     *            target service name
     * @param body
     *            body of request
     * @param requestType
     *            Type of result to return
     * @param isQuickSvc
     *            whether a client certificate is used for https connections
     * @param syncApi
     *            type of API
     * @param disableWifi
     *            true if should not use Wifi
     * @return The retrieved data, typed as URLConnection, String or byte array.
     * @throws CommunicationException
     *             for connection problem
     * @throws MalformedURLException
     *             on malformed urls.
     */
    public Object sendPostRequest(String serviceName, String body,
            RequestType requestType, boolean isQuickSvc, boolean syncApi,
            boolean disableWifi) throws CommunicationException,
            MalformedURLException
    {
        // The string body is written through an OutputStreamWriter. Because writing a body calls
        // getOutputStream, HttpURLConnection sends POST unless the method was set to PUT first;
        // the null encoding means no compression.
        return sendRequestInternal(serviceName, body, requestType,
                (String) null, isQuickSvc, false, syncApi, disableWifi);
    }

    /**
     * {@inheritDoc}<br>
     */
    public Object sendStreamRequest(String serviceName, InputStream in,
            RequestType requestType, boolean isQuickSvc, boolean syncApi,
            boolean disableWifi) throws CommunicationException,
            MalformedURLException
    {
        // The stream is read once while the connection is built, so neither executeWithRetries nor
        // prepareConnection sends it again; a failure surfaces after one attempt.
        return sendStreamRequestInternal(serviceName, in, requestType, null,
                null, isQuickSvc, false, syncApi, disableWifi);
    }

    /**
     * @param serviceName
     *            The name of the service to which to send the request.
     * @param contentEncoding
     *            String containing the content encoding for the stream.
     * @param in
     *            InputStream from which to read the data to send
     * @param requestType
     *            Type of result to return
     * @param isQuickSvc
     *            whether a client certificate is used for https connections
     * @param syncApi
     *            type of API
     * @param disableWifi
     *            true if should not use Wifi
     * @return The retrieved data, typed as URLConnection, String or byte array.
     * @throws CommunicationException
     *             For Connection problems
     * @throws MalformedURLException
     *             on malformed urls
     */

    public Object sendStreamRequestWithHeaders(String serviceName,
            InputStream in, RequestType requestType, String contentEncoding,
            Map requestProperties, boolean isQuickSvc, boolean syncApi,
            boolean disableWifi) throws CommunicationException,
            MalformedURLException
    {
        // Only "gzip" or "x-gzip" as contentEncoding compresses the stream and sets
        // Content-Encoding; createConnection drops any other value.
        return sendStreamRequestInternal(serviceName, in, requestType,
                contentEncoding, requestProperties, isQuickSvc, false,
                syncApi, disableWifi);
    }

    /**
     * {@inheritDoc} The stream is sent as an HTTP PUT request.
     */
    public Object sendStreamRequestAsync(String serviceName, InputStream in,
            RequestType requestType, boolean isQuickSvc, boolean syncApi,
            boolean disableWifi) throws CommunicationException,
            MalformedURLException
    {
        // Differs from sendStreamRequest only in passing isPut true; syncApi still decides whether
        // the connecting message may be shown.
        return sendStreamRequestInternal(serviceName, in, requestType, null,
                null, isQuickSvc, true, syncApi, disableWifi);
    }

    /**
     * {@inheritDoc} The stream is sent as an HTTP PUT request.
     */
    public Object sendStreamRequestWithHeadersAsync(String serviceName,
            InputStream in, RequestType requestType, String contentEncoding,
            Map requestProperties, boolean isQuickSvc, boolean syncApi,
            boolean disableWifi) throws CommunicationException,
            MalformedURLException
    {
        // PUT counterpart of sendStreamRequestWithHeaders; the encoding and header rules are the
        // same.
        return sendStreamRequestInternal(serviceName, in, requestType,
                contentEncoding, requestProperties, isQuickSvc, true,
                syncApi, disableWifi);
    }

    /**
     * {@inheritDoc}
     */
    public void registerUrlDelegate(final String protocol,
            final UrlStreamDelegate delegate)
    {
        // Writes into the static registry that every instance shares, so the delegate applies to
        // the whole process and not only to this instance.
        this.handlerFactory.addDelegate(protocol, delegate);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isUsingWan()
    {
        // Reads the connection manager's current type on each call; any other type, Wi-Fi
        // included, gives false.
        return bookletContext.getConnectionManager().getConnectionType() == ConnectionType.WAN;
    }

    /**
     * Remove passwords from URL
     * 
     * @param url
     *            input URL
     * @return redacted URL
     */
    public static String redactPassword(String url)
    {
        // Builds the copy piece by piece: the text before each "password=" is copied, the value up
        // to the next '&' is replaced by "***", and the scan resumes at that '&'. The url must not
        // be null.
        StringBuffer sb = new StringBuffer();
        int curIndex = 0;
        int redIndex = url.indexOf("password=", curIndex);
        // Stops when no further "password=" follows, or when the last value ran to the end
        // (curIndex -1). Trace of "a?u=x&password=s&b=1": it appends "a?u=x&" and "password=***",
        // curIndex becomes 16 at the '&', and no further match follows.
        while (redIndex != -1 && curIndex != -1)
        {
            sb.append(url.subSequence(curIndex, redIndex));
            sb.append("password=***");
            curIndex = url.indexOf('&', redIndex);
            redIndex = url.indexOf("password=", curIndex);
        }

        // When the last password value has no following '&', curIndex is -1 and nothing more is
        // appended, so "a?password=s" becomes "a?password=***"; otherwise the tail, e.g. "&b=1",
        // is copied. A URL without "password=" is copied whole from index 0.
        if (curIndex != -1)
        {
            sb.append(url.substring(curIndex));
        }
        return sb.toString();
    }

    /*---------------------------------------------------------
     |  Private helper members
     =========================================================*/

    private Object sendRequestInternal(String serviceName, String requestBody,
            RequestType requestType, String contentEncoding,
            boolean isQuickSvc, boolean isPut, boolean syncApi,
            boolean disableWifi) throws CommunicationException,
            MalformedURLException
    {
        // String-body payload; executeWithRetries reuses this same Payload on each retry, so the
        // body is written again on every attempt.
        Payload payLoad = new Payload(serviceName,
                requestBody, isPut);

        return executeRequest(payLoad, requestType, contentEncoding,
                null, isQuickSvc, syncApi, disableWifi);
    }

    /**
     * Stream counterpart of sendRequestInternal; unlike the string path, it also passes the
     * caller's header map through.
     */
    private Object sendStreamRequestInternal(String serviceName,
            InputStream in, RequestType requestType,
            String contentEncoding, Map httpHeaders, boolean isQuickSvc,
            boolean isPut, boolean syncApi, boolean disableWifi)
            throws CommunicationException, MalformedURLException
    {
        Payload payLoad = new Payload(serviceName, in, isPut);
        return executeRequest(payLoad, requestType, contentEncoding,
                httpHeaders, isQuickSvc, syncApi, disableWifi);
    }

    /**
     * Retry up to MAX_RETRIES times on CommunicationException; a stream payload is sent once
     * 
     * @param payLoad
     *            request payload
     * @param requestType
     *            type of request
     * @param contentEncoding
     *            content encoding of the request body
     * @param httpHeaders
     *            HTTP Headers
     * @param isQuickSvc
     *            whether a client certificate is used for https connections
     * @param syncApi
     *            api type
     * @param disableWifi
     *            should not use Wifi
     * @return response object
     * @throws CommunicationException
     *             on communication error
     * @throws MalformedURLException
     *             on malformed URLs
     */
    private Object executeRequest(Payload payLoad, RequestType requestType,
            String contentEncoding, Map httpHeaders, boolean isQuickSvc,
            boolean syncApi, boolean disableWifi)
            throws CommunicationException, MalformedURLException
    {
        // Starts the countdown at MAX_RETRIES; executeWithRetries decides which failures use it.
        return executeWithRetries(payLoad, requestType,
                contentEncoding, httpHeaders, isQuickSvc, syncApi, disableWifi,
                MAX_RETRIES);
    }

    /**
     * Each call, retries included, opens a fresh connection through prepareConnection and has its
     * own busy flag, so every attempt hides only the indicator that it showed itself.
     */
    private Object executeWithRetries(Payload payload,
            RequestType requestType, String contentEncoding, Map httpHeaders,
            boolean isQuickSvc, boolean syncApi, boolean disableWifi,
            int nbTries) throws CommunicationException, MalformedURLException
    {
        // Set by updateBusyStatus when checkConnectionAllowed shows the connecting message; the
        // outer finally block reads it to decide whether to hide the indicator.
        final AtomicBoolean displayBusyScreen = new AtomicBoolean(false);
        try
        {
            URLConnection urlConnection;
            urlConnection = prepareConnection(payload, contentEncoding,
                    httpHeaders, isQuickSvc, syncApi, disableWifi,
                    displayBusyScreen);

            Object retObject = null;
            // The raw connection is handed back before anything is read, so the caller owns its
            // streams and its disconnect; the outer finally block still runs and hides the busy
            // indicator.
            if (requestType == RequestType.URL_CONNECTION)
            {
                retObject = urlConnection;
                return retObject;
            }

            if (urlConnection == null)
            {
                return null;
            }

            BufferedInputStream inputStream = null;
            try
            {
                inputStream = new BufferedInputStream(urlConnection
                        .getInputStream());

                ByteArrayOutputStream response;

                response = new ByteArrayOutputStream();

                // The response is copied in 1000-byte chunks into an in-memory buffer, so the
                // whole body has to fit in the heap.
                byte readBytes[] = new byte[1000];

                int statusCode = 0;
                int tempStatusCode = 0;

                // statusCode holds the count from the last read, and -1 ends the loop. Each pass
                // first writes the previous chunk and then reads the next, so the first pass
                // writes 0 bytes. E.g. a 2500-byte body reads 1000, 1000, 500 and then -1, and all
                // three chunks are written before the loop exits.
                while (statusCode != -1)
                {
                    response.write(readBytes, 0, tempStatusCode);
                    statusCode = inputStream.read(readBytes);
                    tempStatusCode = statusCode;
                }

                if (Logger.isDebugEnabled())
                {
                    LOG.debug(
                            "CommunicationManager.submitPostRequest...got HTTP "
                                    + "response");
                }

                // TEXT decodes the buffer as UTF-8 and BYTES returns it as an array; any other
                // type reads and discards the body and returns null.
                if (requestType == RequestType.TEXT)
                {
                    String str = response.toString("UTF-8");
                    retObject = str;
                }
                else
                {
                    if (requestType == RequestType.BYTES)
                    {
                        retObject = response.toByteArray();
                    }
                }
            }
            catch (MalformedURLException e)
            {
                // Rethrown unchanged; since it is not a CommunicationException, none of the outer
                // handlers retries it.
                LOG.errorEvent(Logger.UNEXPECTED_ERROR, null, "Bad URL", e);
                throw e;
            }
            catch (IOException e)
            {
                // The third field reads the connection's error stream, which brings the server's
                // error body into the log. Wrapping the IOException in CommunicationException
                // makes the failure eligible for the retry below.
                LOG.errorEvent(ERROR_IN_REQUEST_EVENT,
                        new String[] {
                                redactPassword(payload.getName()),
                                payload.getContents(),
                                HttpStreams
                                        .readAsString(((HttpURLConnection) urlConnection)
                                                .getErrorStream()) },
                        "submitRequest", e);

                throw new CommunicationException(e);
            }
            finally
            {
                // Closes only the response stream; for a TEXT or BYTES result the body has been
                // read in full by this point.
                if (inputStream != null)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch (IOException e)
                    {
                        LOG.errorEvent(Logger.CLOSE_ERROR, new String[] { "unknown" },
                                "Close error", e);
                    }
                }
            }

            // After a body has been read, only HTTPS connections are disconnected; plain HTTP
            // connections are not.
            if (urlConnection instanceof HttpsURLConnection)
            {
                ((HttpsURLConnection) urlConnection).disconnect();
            }

            return retObject;
        }
        catch (NoConnectionException ex)
        {
            /*
             * don't really want a retry, jsut rethrowing this
             */
            throw ex;

        }
        catch (WirelessSwitchOffException ex)
        {
            /*
             * don't really want a retry, just rethrowing this
             */
            throw ex;

        }
        catch (RequiredHardwareUnavailableException ex)
        {
            /*
             * don't really want a retry, just rethrowing this
             */
            throw ex;

        }
        catch (CommunicationException ex)
        {
            // NoConnectionException, WirelessSwitchOffException and
            // RequiredHardwareUnavailableException are caught above and rethrown without a retry.
            // Those handlers must stay ahead of this one.
            // A stream payload has already been read and cannot be sent again, so it is not retried.
            if (nbTries > 0 && payload.getInputStream() == null)
            {
                // Debug-only log, and the URL is redacted before it is written.
                if (Logger.isDebugEnabled())
                {
                    LOG
                            .debugError(
                                    "A CommunicationException was thrown, attempting to reconnect to "
                                            + redactPassword(payload.getName()),
                                    ex);
                }
                // Recursion with one try fewer: starting at 3, the calls run with 3, 2, 1 and 0,
                // and the call with 0 rethrows, for at most four attempts.
                return executeWithRetries(payload, requestType,
                        contentEncoding, httpHeaders, isQuickSvc, syncApi,
                        disableWifi, nbTries - 1);
            }
            else
            {
                // Reached when the tries are spent or the payload is a stream; the original
                // exception propagates unchanged.
                throw ex;
            }
        }
        finally
        {
            // hide the busy indicator if one was shown
            if (syncApi)
            {
                // Both branches hide the indicator only when this attempt set the flag; sync calls
                // go through updateBusyStatus with a null message, and async calls do the same
                // check inline.
                updateBusyStatus(null, displayBusyScreen);
            }
            else
            {
                if (displayBusyScreen.get())
                {
                    bookletContext.getUIManager().getStatusIndicator().setVisible(false);
                }
            }
        }

    }

    /**
     * Builds the connection and stores the response cookies. The only failure it recovers from is
     * a 400 response while storing; it then reloads the cookie manager and rebuilds the connection
     * once, for payloads with a string body or no body.
     */
    private URLConnection prepareConnection(Payload payLoad,
            String contentEncoding, Map httpHeaders, boolean isQuickSvc,
            boolean syncApi, boolean disableWifi,
            final AtomicBoolean displayBusyScreen)
            throws CommunicationException
    {
        URLConnection httpSession = createConnection(payLoad, contentEncoding,
                httpHeaders, isQuickSvc, syncApi, disableWifi,
                displayBusyScreen);
        try
        {
            // Stores all the cookies received from the server into
            // CookieManager. We must reload cookies manager if
            // we get a Bad Request response.
            CookieManager.getInstance().storeCookies(httpSession);
        }
        catch (Exception e)
        {
            LOG.errorEvent(Logger.UNEXPECTED_ERROR, null, "", e);
            // Stays -1 when the code cannot be read, e.g. when the connection is not an
            // HttpURLConnection or the call fails, so such cases fall into the rethrow below.
            int responseCode = -1;

            try
            {
                responseCode = ((HttpURLConnection) httpSession)
                        .getResponseCode();
            }
            catch (Exception getRespCodeEx)
            {
                // ignore, it means we have some other problem to worry about
            }

            // we are probably receiving a 400 BadRequest
            // this happens when we try to send a request with a cookie
            // that has expired. Try reloading the cookie manager
            // here so a new cookie will be requested.
            if (responseCode != 400)
            {
                // Any code other than 400, e.g. 500 or -1, wraps the original storage error, which
                // executeWithRetries may then retry as a whole request.
                throw new CommunicationException(e);
            }

            LOG.warnEvent(ERROR_GETTING_RESPONSE_EVENT, null,
                    "Caught exception when getting response....refreshing "
                            + "cookies and trying again...");
            CookieManager.getInstance().reload();

            // A stream payload has already been read and cannot be sent again. It fails here,
            // after the cookies were reloaded for its next upload.
            if (payLoad.getInputStream() != null)
            {
                throw new CommunicationException(e);
            }

            // Second and last try within this method; errors from the storeCookies call that
            // follows are not caught here and pass up to executeWithRetries.
            httpSession = createConnection(payLoad, contentEncoding,
                    httpHeaders, isQuickSvc, syncApi, disableWifi,
                    displayBusyScreen);
            CookieManager.getInstance().storeCookies(httpSession);
        }

        if (httpSession == null)
        {
            // createConnection returns whatever openConnectionFor produced, so a null connection
            // from the secure path is reported as a ServerException naming the URL.
            throw new ServerException(payLoad.getName());
        }
        return httpSession;
    }

    /**
     * Opens the connection, adds cookies, headers, Content-Encoding and the method, then writes
     * the body from the first non-null source: the string contents, then the input stream, then
     * the reader. A payload with none of these sends no body.
     */
    private URLConnection createConnection(Payload payLoad,
            String contentEncoding, Map httpHeader, boolean isQuickSvc,
            boolean syncApi, boolean disableWifi,
            final AtomicBoolean displayBusyScreen)
            throws CommunicationException
    {

        // The payload's name is the URL; a null name is thrown as IllegalArgumentException, which
        // no retry handler catches.
        if (payLoad == null || payLoad.getName() == null)
        {
            throw new IllegalArgumentException("Null URL");
        }

        boolean addcompressionHeader = false;

        // Compression depends on these two exact values only; e.g. "GZIP" or "deflate" clears
        // contentEncoding, so no header is set and the body goes out uncompressed.
        if ("x-gzip".equals(contentEncoding) || "gzip".equals(contentEncoding))
        {
            addcompressionHeader = true;
        }
        else
        {
            contentEncoding = null;
        }

        // Throws before anything is opened if wireless is off or checkConnectionAllowed otherwise
        // refuses.
        HttpURLConnection httpConnection = openConnectionFor(payLoad. getName(),
                isQuickSvc, syncApi, disableWifi, displayBusyScreen);

        // Add Cookies to the request
        CookieManager.getInstance()
                .addCookiesToRequest(httpConnection, payLoad.getName());
        // Headers, encoding and method must all be set before a body is written, because request
        // properties cannot be changed once getOutputStream has connected.
        applyRequestHeaders(httpConnection, httpHeader);

        if (contentEncoding != null)
        {
            httpConnection.setRequestProperty("Content-Encoding",
                    contentEncoding);
        }
        // The method is switched to PUT before getOutputStream is called; without this, writing a
        // body turns the default GET into POST.
        if ((payLoad.isCacheable()))
        {
            if (Logger.isDebugEnabled())
            {
                LOG.debug("req is put");
            }

            try
            {
                httpConnection.setRequestMethod("PUT");
            }
            catch (ProtocolException pe)
            {
                throw new CommunicationException(pe);
            }
        }

        if (payLoad.getContents() != null)
        {
            if (Logger.isDebugEnabled())
            {
                LOG.debug("req getContents");
            }

            // Must be set before getOutputStream, which otherwise throws ProtocolException.
            httpConnection.setDoOutput(true);

            OutputStream os = null;
            OutputStreamWriter out = null;

            try
            {
                os = httpConnection.getOutputStream();

                if (addcompressionHeader)
                {
                    // With this wrapper the string is gzip-compressed; closing the writer in the
                    // finally block also finishes the gzip stream and writes its trailer.
                    os = new GZIPOutputStream(os);

                }
                // No charset is given, so the characters are encoded with the platform default
                // charset.
                out = new OutputStreamWriter(os);
                out.write(payLoad.getContents());

            }
            catch (IOException ioe)
            {
                throw new CommunicationException(ioe);
            }
            catch (OutOfMemoryError e)
            {
                // Logged as fatal and rethrown; since it is an Error and not a
                // CommunicationException, it is never retried.
                LOG.fatalEvent(OUT_OF_MEMORY_EVENT, new String[] {
                        String.valueOf(payLoad.getContents().length()),
                        String.valueOf(Runtime.getRuntime().freeMemory()) },
                        "Contents", e);
                throw e;
            }
            finally
            {
                try
                {
                    // flush and close push the buffered text and, when compressing, the gzip
                    // trailer to the connection; if getOutputStream failed, out is null and
                    // nothing is closed.
                    if (out != null)
                    {
                        out.flush();
                        out.close();
                    }
                }
                catch (IOException e)
                {
                    LOG.errorEvent(Logger.CLOSE_ERROR, new String[] { "unknown" },
                            "Close error", e);
                }
            }

        }
        else if (payLoad.getInputStream() != null)
        {
            if (Logger.isDebugEnabled())
            {
                LOG.debug("req getContentStream");
            }

            httpConnection.setDoOutput(true);

            OutputStream os = null;

            // Copies in 512-byte chunks straight to the connection, so the upload is never held in
            // memory as a whole.
            byte[] bytes = new byte[512];
            int len = 0;

            try
            {
                os = httpConnection.getOutputStream();

                if (addcompressionHeader)
                {
                    os = new GZIPOutputStream(os);
                }

                InputStream in = payLoad.getInputStream();

                // A read returning 0 also stops the copy, as does -1 at the end of the stream; the
                // caller's InputStream is not closed here.
                while ((len = in.read(bytes)) > 0)
                {
                    os.write(bytes, 0, len);
                }
            }
            catch (IOException ioe)
            {
                // len is the size of the last chunk read before the failure, so the logged value
                // is partial data, and it is logged only in debug mode.
                if (Logger.isDebugEnabled() && len > 0)
                {
                    String value = new String(bytes, 0, len);
                    LOG.debugEvent(SHORT_BUFFER_READ_EVENT, new String[] { value },
                            "");
                }

                throw new CommunicationException(ioe);
            }
            catch (OutOfMemoryError e)
            {
                LOG.fatalEvent(OUT_OF_MEMORY_EVENT, new String[] {
                        String.valueOf(len),
                        String.valueOf(Runtime.getRuntime().freeMemory()) },
                        "Contents", e);
                throw e;
            }
            finally
            {
                try
                {
                    // Closing os also finishes the gzip stream when compression is on.
                    if (os != null)
                    {
                        os.flush();
                        os.close();
                    }
                }
                catch (IOException e)
                {
                    LOG.errorEvent(Logger.CLOSE_ERROR, new String[] { "unknown" },
                            "Close error", e);
                }
            }
        }

        else if (payLoad.getReader() != null)
        {
            if (Logger.isDebugEnabled())
            {
                LOG.debug("req getContentsReader");
            }
            httpConnection.setDoOutput(true);

            OutputStreamWriter out = null;

            try
            {
                OutputStream os = httpConnection.getOutputStream();

                if (addcompressionHeader)
                {
                    os = new GZIPOutputStream(os);

                }
                // Layers are writer, buffer, gzip and connection, so compression works on the
                // bytes already encoded with the platform charset; closing the writer closes every
                // layer.
                out = new OutputStreamWriter(new BufferedOutputStream(os));

                Reader input = payLoad.getReader();

                char[] charData = new char[512];
                int len = 0;

                // As in the stream path, a read of 0 characters also ends the copy, and the Reader
                // is not closed here.
                while ((len = input.read(charData)) > 0)
                {
                    out.write(charData, 0, len);
                }
            }
            catch (IOException ioe)
            {
                throw new CommunicationException(ioe);
            }
            finally
            {
                try
                {
                    if (out != null)
                    {
                        out.flush();
                        out.close();
                    }
                }
                catch (IOException e)
                {
                    LOG.errorEvent(Logger.CLOSE_ERROR, new String[] { "unknown" },
                            "Close error", e);
                }
            }
        }
        // No response is read here; the connection goes back to prepareConnection, which stores
        // its cookies next.
        return httpConnection;
    }

    /**
     * Merges configured headers into the caller's map, or into a new map when none is given, then
     * sets each String-to-String entry on the connection.
     */
    private void applyRequestHeaders(HttpURLConnection httpConnection,
            Map httpHeaders)
    {
        Map headers = httpHeaders;

        Object key;
        Object value;

        if (headers == null)
        {
            headers = new HashMap();
        }

        URL url = httpConnection.getURL();

        // add the configured headers for hosts in the configured domains
        FileInfo fi = bookletContext.getAmazonServices().getAmazonServices();
        // Configured headers are added only when the URL's host matches the configured domain
        // list; putAll writes into the caller's own map when one was passed, and a configured
        // header replaces a caller value with the same key.
        if (null != url
                && CommandUrls
                        .matchesDomain(fi, "cmd.any_amazon.domains",
                                url.getHost()))
        {
            Map dynamicHeaders = com.amazon.ebook.util.net.URLUtil.getAmazonHeaders(fi,
                    "cmd.any_amazon");

            if (null != dynamicHeaders)
            {
                headers.putAll(dynamicHeaders);
            }
        }

        Iterator it = headers.entrySet().iterator();
        Map.Entry entry;

        while (it.hasNext())
        {
            entry = (Map.Entry) it.next();
            key = entry.getKey();
            value = entry.getValue();

            // Entries whose key or value is not a String, e.g. an Integer value, are skipped
            // without failing the request.
            if (!(key instanceof String) || !(value instanceof String))
            {
                continue;
            }

            if (Logger.isDebugEnabled())
            {
                LOG.debugEvent(ADDING_HTTP_HEADER_EVENT, new String[] {
                        key.toString(),
                        value.toString() }, "");
            }
            // setRequestProperty replaces any earlier value for the same key.
            httpConnection.setRequestProperty((String) key, (String) value);
        }
    }

    /**
     * Runs the connection checks first, so no URLConnection is created when wireless is off or a
     * check fails.
     */
    private HttpURLConnection openConnectionFor(String url,
            boolean isQuickSvc, boolean syncApi, boolean disableWifi,
            AtomicBoolean displayBusyScreen) throws CommunicationException
    {
        checkConnectionAllowed(syncApi, disableWifi, displayBusyScreen);

        HttpURLConnection httpConn = null;

        // The trim and lower-casing apply only to this test; the original string, spaces included,
        // is the one that gets opened.
        if (url.trim().toLowerCase().startsWith(HTTPS_PREFIX))
        {
            httpConn = openSecureConnection(url, isQuickSvc);
        }
        else
        {
            httpConn = openUnsecureConnection(url);
        }

        return httpConn;
    }

    private HttpURLConnection openSecureConnection(String url,
            boolean useClientCert) throws CommunicationException
    {
        if (Logger.isDebugEnabled())
        {
            LOG.debug("openSecureConnection = " + redactPassword(url)
                    + " use client cert = " + useClientCert);
        }

        // setFollowRedirects is static and applies to every HttpURLConnection in the JVM, not just
        // the one opened here.
        HttpsURLConnection.setFollowRedirects(true);

        // useClientCert carries the isQuickSvc flag from the public request methods.
        return SSLClient.getInstance().openHttpsConnection(url, useClientCert);
    }

    private HttpURLConnection openUnsecureConnection(String url)
            throws CommunicationException
    {
        if (Logger.isDebugEnabled())
        {
            LOG.debug("openUnSecureConnection = " + redactPassword(url));
        }

        // The same JVM-wide redirect setting as on the secure path.
        HttpURLConnection.setFollowRedirects(true);

        URL urlobj;

        try
        {
            // Opening goes through the stream handler factory that the constructor installed,
            // whose registry holds the delegates added by registerUrlDelegate.
            urlobj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlobj
                    .openConnection();

            return conn;
        }
        catch (MalformedURLException e)
        {
            throw new CommunicationException(e);
        }
        catch (IOException e)
        {
            throw new CommunicationException(e);
        }
    }

    /**
     * Checks run in order: the wireless switch, then for sync calls the connecting message, then
     * the optional AWT thread guard, and last the connection manager's ensureConnection with the
     * Wi-Fi flag.
     */
    private void checkConnectionAllowed(boolean syncApi, boolean disableWifi,
            AtomicBoolean displayBusyScreen) throws CommunicationException
    {

        // Thrown as WirelessSwitchOffException, which executeWithRetries rethrows without a retry.
        if (!bookletContext.getConnectionManager().isWirelessEnabled())
        {
            throw new WirelessSwitchOffException("Switch Off");
        }

        // Only sync calls may show the connecting message and update lastConnectTime; async calls
        // go straight to the thread check.
        if (syncApi)
        {
            CommService cs = bookletContext.getConnectionManager();
            ConnectionType connectType = cs.getConnectionType();
            boolean isStatusOk = false;

            if (connectType == ConnectionType.WAN)
            {
                try
                {
                    WanDevice device = (WanDevice) cs.getWanService();
                    // Only a WAN status of exactly 1 counts as up; any other value leaves
                    // isStatusOk false.
                    isStatusOk = device.getWanStatus() == 1;
                }
                catch (ServiceUnavailableException sue)
                {
                    // this should not happen, since connection type would not
                    // be
                    // WAN if there is no wan service available
                    LOG.warn("WAN currently selected, but no WAN service");
                }
            }
            else if (connectType == ConnectionType.WIFI)
            {
                try
                {
                    isStatusOk = cs.getWifiService().isConnected();
                }
                catch (ServiceUnavailableException sue)
                {
                    // this should not happen, since connection type would not
                    // be
                    // WIFI if there is no wifi service available
                    LOG.warn("WIFI currently selected, but no WIFI service");
                }
            }

            long now = System.currentTimeMillis();

            // The message is shown on the first sync call, after more than 30000 ms since the
            // previous one, or when the link is not reported up; e.g. calls at t, t+20000 and
            // t+55000 with the link up show it at t and at t+55000 only.
            if ((lastConnectTime < 0)
                    || (now - lastConnectTime) > RECONNECT_INTERVAL_MS
                    || !isStatusOk)
            {

                updateBusyStatus(DeviceConfig.getConnectingMessage(),
                        displayBusyScreen);

            }

            // Updated on every sync call, whether the message was shown or not, so the window
            // counts from the most recent sync request.
            lastConnectTime = now;
        }

        // Applies only when check_comm_stack is set. It runs after the busy message may have been
        // shown, and the finally block in executeWithRetries still hides it.
        if (checkCommStack && EventQueue.isDispatchThread())
        {
            throw new CommunicationException(
                    "Cannot make http connection in AWT event thread");
        }
        // The disableWifi flag goes to the connection manager with the HTTP request type; its
        // exceptions pass up to executeWithRetries.
        bookletContext.getConnectionManager().ensureConnection(disableWifi,
                com.amazon.ebook.framework.service.comm.ConnectionRequestType.HTTP);
    }

    private void setConnectTimeouts(int timeout)
    {
        // Written as decimal strings, e.g. 60000 becomes "60000", which the JDK reads as
        // milliseconds.
        System.setProperty(CONNECT_TIMEOUT_PROPERTY, "" + timeout);
        System.setProperty(READ_TIMEOUT_PROPERTY, "" + timeout);
    }

    /**
     * A null message means hide, and hiding happens only if this request set the flag, so a
     * message shown by another request is left alone.
     */
    private void updateBusyStatus(String message, AtomicBoolean displayBusyScreen)
    {
        if (message != null)
        {
            bookletContext.getUIManager().getStatusIndicator().showMessage(message);
            displayBusyScreen.set(true);
        }
        else if (displayBusyScreen.get())
        {
            bookletContext.getUIManager().getStatusIndicator().setVisible(false);
        }
    }

    /** @return true when the device is connected to a network */
    public boolean isConnected()
    {
        // Asks the device comm service, whereas isUsingWan asks the connection manager.
        return bookletContext.getDeviceCommService().isConnected();
    }

    // The channel's requests, on the requests above: an asynchronous request is not a sync API
    // call, a local preference is a quick service, and the WAN stays allowed.

    private final Map callbacks = new java.util.HashMap();

    /**
     * BYTES maps to BYTES and CONNECTION to URL_CONNECTION; every other value, null included, maps
     * to TEXT.
     */
    private static RequestType toRequestType(RequestResult result)
    {
        return result == RequestResult.BYTES ? RequestType.BYTES
            : result == RequestResult.CONNECTION ? RequestType.URL_CONNECTION : RequestType.TEXT;
    }

    /**
     * Copies params so the caller's map is left unchanged, then sets Content-Type last so it
     * overrides any given one; boundary "b1" gives "multipart/form-data; boundary=b1".
     */
    private static Map multipartHeaders(String boundary, Map params)
    {
        Map headers = new java.util.HashMap();
        if (params != null) {
            headers.putAll(params);
        }
        headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
        return headers;
    }

    public URLConnection openConnection(String url, boolean async, boolean preferLocal, boolean followRedirects)
        throws CommunicationException, MalformedURLException
    {
        // async is inverted into syncApi, so only non-async calls can show the connecting message.
        return openUrlConnection(url, preferLocal, !async, false);
    }

    public URLConnection openConnectionWithParams(String url, Map params, boolean async, boolean preferLocal,
        boolean followRedirects) throws CommunicationException, MalformedURLException
    {
        // params become HTTP request headers, not query parameters.
        return openUrlConnectionWithHeaders(url, params, preferLocal, !async, false);
    }

    public Object fetch(String url, RequestResult parseType, boolean async, boolean preferLocal,
        boolean followRedirects) throws CommunicationException, MalformedURLException
    {
        // The URL serves as the service name, and the result type comes from toRequestType.
        return sendRequest(url, toRequestType(parseType), preferLocal, !async, false);
    }

    public Object fetchWithBody(String url, String body, RequestResult parseType, boolean async,
        boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException
    {
        // The string body is sent with no compression, because the encoding passed down is null.
        return sendPostRequest(url, body, toRequestType(parseType), preferLocal, !async, false);
    }

    public Object upload(String url, InputStream file, RequestResult parseType, boolean async,
        boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException
    {
        // The stream is sent once and never retried; uploadStream takes the same path.
        return sendStreamRequest(url, file, toRequestType(parseType), preferLocal, !async, false);
    }

    public Object uploadStream(String url, InputStream value, RequestResult parseType, boolean async,
        boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException
    {
        return sendStreamRequest(url, value, toRequestType(parseType), preferLocal, !async, false);
    }

    public Object uploadMultipart(String url, InputStream file, RequestResult parseType, String boundary,
        Map params, boolean async, boolean preferLocal, boolean followRedirects)
        throws CommunicationException, MalformedURLException
    {
        // The stream is sent as it is, and only the Content-Type header names the boundary, so the
        // caller's stream must already hold the multipart-encoded body.
        return sendStreamRequestWithHeaders(url, file, toRequestType(parseType), null,
            multipartHeaders(boundary, params), preferLocal, !async, false);
    }

    public Object uploadMultipartWithParams(String url, InputStream file, RequestResult parseType,
        String boundary, Map params, boolean async, boolean preferLocal, boolean followRedirects)
        throws CommunicationException, MalformedURLException
    {
        // Same request as uploadMultipart; params become headers in both.
        return uploadMultipart(url, file, parseType, boundary, params, async, preferLocal, followRedirects);
    }

    /** Keeps the callback of the requests with the given id. */
    public void setCallback(String id, com.amazon.ebook.framework.device.comm.RequestCallback callback)
    {
        // Locks on the map itself; a second call with the same id replaces the earlier callback.
        synchronized (callbacks) {
            callbacks.put(id, callback);
        }
    }
}
