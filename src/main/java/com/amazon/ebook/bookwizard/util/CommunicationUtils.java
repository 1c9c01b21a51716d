/*
 * Low-level HTTP helpers for the wizard's own service calls. A caller opens a connection through
 * the framework's connection service, sets headers, writes a JSON body for POST, then reads the
 * whole response as a UTF-8 string. Connection or body problems are logged, and writing or reading
 * failures are turned into ConnectionException. runWithTimeout runs any Callable on its own thread
 * and waits at most the given number of milliseconds.
 */
package com.amazon.ebook.bookwizard.util;

import com.amazon.ebook.bookwizard.servicewrapper.ConnectionException;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CommunicationUtils
{
    private static final Log LOG = Log.getLogger("BookwizardCommunicationUtils");
    
    private static final String contentTypeHeader = "Content-Type";
    private static final String contentLengthHeader = "Content-Length";
    private static final String jsonContentType = "application/json; charset=utf-8";
    /**
     * Sent as the "x-kn-appID" header on every connection opened by openConnection.
     */
    private static final String kindleAppId = "KINDLEAPP:com.torvolor.booklet.bookwizard";
    
    /**
     * Writes body with the JSON content type; see the four-argument form.
     */
    public static void setRequestBody(URLConnection urlConnection, String requestMethod, String body) 
            throws ConnectionException
    {
        setRequestBody(urlConnection, requestMethod, body, jsonContentType);
    }

    /**
     * Same as the three-argument setRequestBody.
     */
    public static void writeRequest(URLConnection urlConnection, String requestMethod, String body)
            throws ConnectionException { setRequestBody(urlConnection, requestMethod, body); }

    public static void addRequestHeaders(URLConnection urlConnection, Map<String, String> headers) { setRequestHeaders(urlConnection, headers); }

    /**
     * Both this and callWithTimeout just call runWithTimeout.
     */
    public static Object executeWithTimeout(Callable task, long timeout) throws InterruptedException, ExecutionException, TimeoutException { return runWithTimeout(task, timeout); }

    public static Object callWithTimeout(Callable task, long timeout) throws InterruptedException, ExecutionException, TimeoutException { return runWithTimeout(task, timeout); }

    /**
     * Writes body only for "POST". GET logs and returns; any other method, or a null connection or
     * body, returns without writing. Content type and length must be set before getOutputStream is
     * opened, since headers cannot be added once output starts.
     */
    public static void setRequestBody(URLConnection urlConnection, String requestMethod, String body,
        String contentType) throws ConnectionException
    {
        if("GET".equals(requestMethod))
        {
            LOG.info("Not setting body as the request is GET, body - " + body);
            return;
        }

        if(urlConnection == null)
        {
            LOG.error("error while setting request body for connection, connection is null");
            return;
        }
        else if(body == null)
        {
            LOG.error("error while setting request body for connection, body is null");
            return;
        }
        
        if ("POST".equals(requestMethod))
        {
            // The length header counts UTF-8 bytes, not characters. For example, "{}" gives 2, and
            // each "é" adds 2 bytes.
            byte[] serverRequestBytes = body.getBytes(StandardCharsets.UTF_8);

            // Setup the HTTP Connection to write some outgoing request data.
            urlConnection.setDoOutput(true);

            // Set the request content type
            urlConnection.setRequestProperty(contentTypeHeader, contentType);

            // Set the content length
            urlConnection.setRequestProperty(contentLengthHeader, Integer.toString(serverRequestBytes.length));
            // Pass the content of the outgoing request to write onto the connection.
            try (OutputStream requestOutputStream = urlConnection.getOutputStream())
            {
                requestOutputStream.write(serverRequestBytes);
            }
            catch(IOException e)
            {
                LOG.error("IOException while getting body data"+e);
                throw new ConnectionException("Unable to write body data to the connection");
            }
        }
    }
    
    /**
     * Copies every header onto the connection, with a later value for the same key replacing an
     * earlier one. A null map sets nothing.
     */
    public static void setRequestHeaders(URLConnection urlConnection, Map<String, String> headers)
    {
        if(urlConnection == null)
        {
            LOG.error("error while setting request headers for connection, connection is null");
            return;
        }
        
        if(headers != null)
        {
            for(String key : headers.keySet())
            {
                urlConnection.setRequestProperty(key, headers.get(key));
            }
        }
    }
    
    /**
     * Reads the input stream to its end in 2048-byte chunks and decodes the whole body as UTF-8.
     * Any IOException becomes a ConnectionException.
     */
    public static String readResponse(URLConnection connection) throws ConnectionException
    {
        try
        {
            BufferedInputStream responseStream = new BufferedInputStream(connection.getInputStream());
            final ByteArrayOutputStream responseBAOS = new ByteArrayOutputStream();
            final byte[] responseBuffer = new byte[2048];
       
            // bytesRead starts at 0 so the first pass writes nothing. Each later write stores the
            // chunk just read, and the loop stops when read returns -1.
            int bytesRead = 0;
            // Buffer the data while writing it to our storage
            while(bytesRead != -1)
            {
                responseBAOS.write(responseBuffer, 0, bytesRead);
                bytesRead = responseStream.read(responseBuffer);
            }
            String responseReadFromServer = responseBAOS.toString("UTF-8");
            if (Log.isDebugEnabled())
            {
                LOG.debug("Response received from server connection " + responseReadFromServer);
            }
            return responseReadFromServer;
        }
        catch (IOException e)
        {
            LOG.error("Exception while executing HTTP request", e);
            throw new ConnectionException("Exception while executing the Service");
        }
    }

    /**
     * Opens a connection through the KindleConnectionService, with the app id header attached.
     * Returns null if the URL is malformed or opening fails, so callers must check before use.
     */
    public static URLConnection openConnection(String urlString)
    {
        KindleConnectionService connService = Framework.getService(
            KindleConnectionService.class);
        URLConnection urlConnection = null;
        try
        {
            urlConnection = connService.openConnection(new URL(urlString),
                                                 new HashMap<String, String>() {{
                                                     put("x-kn-appID", kindleAppId);
                                                 }});
        }
        catch (IOException e)
        {
            LOG.error("Unable to open connection to "+urlString);
        }
        return urlConnection;
    }
    
    /**
     * Utility function to run a callable with a timeout.
     * @param task the task to run
     * @param timeout timeout in ms.
     * @return the result of the task
     */
    public static Object runWithTimeout(final Callable task, long timeout) throws InterruptedException, ExecutionException, TimeoutException{
        // A new single-thread executor is created for each call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future future = executor.submit(task);
        // Let the worker thread end once the task is done
        executor.shutdown();
        // On timeout this throws TimeoutException, but the task itself is not cancelled and keeps
        // running on the worker thread. An exception thrown by the task comes back wrapped in
        // ExecutionException.
        return future.get(timeout, TimeUnit.MILLISECONDS);
    }
}
