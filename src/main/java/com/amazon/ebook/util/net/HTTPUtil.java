package com.amazon.ebook.util.net;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/*
** This class encapsulates and simplifies reading and writing data via HTTP.
*/
public final class HTTPUtil {

    /** HTTP GET request method string. 
     */
    public static final String GET_METHOD = "GET";

    /** HTTP POST request method string.
     */
    public static final String POST_METHOD = "POST";

    /** HTTP PUT request method string. 
     */
    public static final String PUT_METHOD = "PUT";

    /** HTTP DELETE request method string.
     */
    public static final String DELETE_METHOD = "DELETE";

    /** HTTP HEAD request method string.
     */
    public static final String HEAD_METHOD = "HEAD";

    /** HTTP result code indicating success.
     */
    public static final int HTTP_OK = HttpURLConnection.HTTP_OK;

    /** HTTP result code indicating new resource created.
     */
    public static final int HTTP_CREATED = HttpURLConnection.HTTP_CREATED;

    /** HTTP result code indicating resource accepted. 
     */
    public static final int HTTP_ACCEPTED = HttpURLConnection.HTTP_ACCEPTED;

    /**
     * Chunk size for both the request-body copy loop and the response read loop. It limits the
     * bytes per read call, not the total size.
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * static logger
     */
    private static final Log LOG = Log.getLog("HTTPUtil");
    /**
     * the message use by clearDnsCache when clearing the DNSCache
     */
    private static final LogMessage DNS_CACHE_CLEAR_MESSAGE = new LogMessage("clearDNSCache", null);
    /**
     * the message used to log information about the size of the dns cache
     */
    private static final LogMessage DNS_CACHE_SIZE_MESSAGE = new LogMessage("clearDNSCache", new String[] { "cache_size" });
    /**
     * the message used when clearConnectionCache is called
     */
    private static final LogMessage CONNECTION_CACHE_CLEAR_MESSAGE = new LogMessage("clearConnectionCache", null);
    /**
     * the message used when the writer encoding is not supported
     */
    private static final LogMessage UNSUPPORTED_ENCODING_MESSAGE = new LogMessage("UnsupportedEncodingException", null);
    /**
     * the message used when the protocol is unsupported
     */
    private static final LogMessage UNSUPPORTED_PROTOCOL_MESSAGE = new LogMessage("UnsupportedProtocol", null);

    /**
     * the message to log the headers are incorrect
     */
    private static final LogMessage INVALID_HEADER_MESSAGE = new LogMessage("InvalidHeader", null);
   
    /**
     * HTTP Header that indicates the application Id
     */
    public static final String APP_ID_HEADER = "x-kn-appID";

    
    /**
     * content encoding definitions.
     *
     */
    public static class ContentEncoding extends AbstractEnum {

        /**
         * content encoding with no compression
         */
    	public static final ContentEncoding NONE = new ContentEncoding("none");

    	/**
    	 * content encoding with gzip compression
    	 */
    	public static final ContentEncoding GZIP = new ContentEncoding("gzip");

    	/** The encoding callers get by default: no compression. */
    	public static final ContentEncoding DEFAULT = NONE;

    	public static final ContentEncoding fDT = NONE;
    	/** A gzip-compressed body. */
    	public static final ContentEncoding fEU = GZIP;
    	/** A body sent as it is (no compression). */
    	public static final ContentEncoding PLAIN = NONE;
    	public static final ContentEncoding FORM_URLENCODED = NONE;
    	public static final ContentEncoding URL_ENCODED = NONE;
    	
    	/**
    	 * Private, so NONE and GZIP are the only instances. That lets the request methods compare
    	 * encodings with ==. Any encoding other than GZIP, including null, sends the body
    	 * uncompressed.
    	 */
    	private ContentEncoding(String serializationName) {
            super(serializationName);
        }
    	
    	/**
         * @return The public instances of the enumeration
         */
        public static ContentEncoding[] getValues() {
            return (ContentEncoding[]) values0(ContentEncoding.class, new ContentEncoding[count(ContentEncoding.class)]);
        }

        /**
         * Returns the constant corresponding to the given string.
         * 
         * @param name The name of the constant to retrieve.
         * @return The retrieved constant.
         */
        public static ContentEncoding fromName(String name) {
            return (ContentEncoding) valueOf0(ContentEncoding.class, name);
        }
    }
    
    /** Does an HTTP POST to a specified URL and reads in the result.
     *
     * @param request Connection with URL to post to.
     * @param postBody Request body to send.
     * @param encoding Content encoding of the body.
     * @param httpHeaders Headers to add to the request.
     * @return The result string.
     * @throws IOException - regular network IOException.
     */
    public static String postAndReadString(final URLConnection request,
                                           final String postBody,
                                           final HTTPUtil.ContentEncoding encoding,
                                           final Map httpHeaders) throws IOException {
        // No method is set for a POST, so the connection keeps the caller's method. The JDK's
        // HttpURLConnection sends a default GET as POST once output is enabled. writeRequestBody
        // has closed the output stream by the time getInputStream asks for the response.
        writeRequestBody(request, postBody, false, encoding, httpHeaders);
        return readString(request.getInputStream());
    }

    public static String a(URLConnection request, String postBody, HTTPUtil.ContentEncoding encoding,
            Map httpHeaders) throws IOException {
        return postAndReadString(request, postBody, encoding, httpHeaders);
    }


    /** Does an HTTP POST to a specified URL and reads in the result.
     *
     * @param connection Connection with URL to post to.
     * @param postBody Request body to send.
     * @param encoding Content encoding of the body.
     * @param httpHeaders Headers to add to the request.
     * @return The result in a byte array.
     * @throws IOException - regular network IOException.
     */
    public static byte[] postAndReadBytes(final URLConnection connection, 
                                          final String postBody, 
                                          final HTTPUtil.ContentEncoding encoding,
                                          final Map httpHeaders) throws IOException {
        writeRequestBody(connection, postBody, false, encoding, httpHeaders);
        return readBytes(connection.getInputStream());
    }

    /**
     * Post a stream to a specified <code>URL</code>. Returns the result as a
     * string.
     * 
     * @param urlConnection The connection to post to
     * @param body The <code>InputStream</code> to send
     * @return The string containing the reply from remote server
     * @throws IOException
     */
    public static String postStreamAndReadString(final URLConnection urlConnection, 
                                                 final InputStream body,
                                                 final ContentEncoding encoding, 
                                                 final Map httpHeaders) throws IOException {
        writeRequestBody(urlConnection, body, false, encoding, httpHeaders);
        return readString(urlConnection.getInputStream());
    }

    /**
     * Post a stream to a specified <code>URL</code>. Returns the result as a
     * byte array.
     * 
     * @param connection The connection to post to
     * @param body The <code>InputStream</code> to send
     * @return The byte array containing the reply from remote server
     * @throws IOException
     */
    public static byte[] postStreamAndReadBytes(final URLConnection connection, 
                                                final InputStream body,
                                                final ContentEncoding encoding, 
                                                final Map httpHeaders) throws IOException {
        writeRequestBody(connection, body, false, encoding, httpHeaders);
        return readBytes(connection.getInputStream());
    }

    /** Does an HTTP PUT to a specified URL and reads in the result.
     *
     * @param httpUrlConnection Connection to put to.
     * @param putBody Request body to send.
     * @return The result string.
     * @throws IOException - regular network IOException.
     */
    public static String putAndReadString(final HttpURLConnection httpUrlConnection, 
                                          final String putBody, 
                                          final HTTPUtil.ContentEncoding encoding,
                                          final Map httpHeaders) throws IOException {
        writeRequestBody(httpUrlConnection, putBody, true, encoding, httpHeaders);
        return readString(httpUrlConnection.getInputStream());
    }

    /** Does an HTTP PUT to a specified URL and reads in a byte array of the result.
     *
     * @param httpUrlConnection Connection to put to.
     * @param putBody Request body to send.
     * @return The result byte array.
     * @throws IOException - regular network IOException.
     */
    public static byte[] putAndReadBytes(final HttpURLConnection httpUrlConnection, 
                                         final String putBody, 
                                         final HTTPUtil.ContentEncoding encoding,
                                         final Map httpHeaders) throws IOException {
        writeRequestBody(httpUrlConnection, putBody, true, encoding, httpHeaders);
        return readBytes(httpUrlConnection.getInputStream());
    }

    /**
     * Put a stream to a specified <code>URL</code>. Returns the result as a
     * string.
     * 
     * @param httpUrlConnection The <code>HttpURLConnection</code> to put to
     * @param body The <code>InputStream</code> to send
     * @return The string containing the reply from remote server
     * @throws IOException
     */
    public static String putStreamAndReadString(final HttpURLConnection httpUrlConnection, 
                                                final InputStream body,
                                                final ContentEncoding encoding, 
                                                final Map httpHeaders) throws IOException {
        writeRequestBody(httpUrlConnection, body, true, encoding, httpHeaders);
        return readString(httpUrlConnection.getInputStream());
    }

    /**
     * Put a stream to a specified <code>URL</code>. Returns the result as a
     * byte array.
     * 
     * @param httpUrlConnection The <code>HttpURLConnection</code> to put to
     * @param body The <code>InputStream</code> to send
     * @return The byte array containing the reply from remote server
     * @throws IOException
     */
    public static byte[] putStreamAndReadBytes(final HttpURLConnection httpUrlConnection, 
                                               final InputStream body, 
                                               final ContentEncoding encoding,
                                               final Map httpHeaders) throws IOException {
        writeRequestBody(httpUrlConnection, body, true, encoding, httpHeaders);
        return readBytes(httpUrlConnection.getInputStream());
    }

    /**
     * Write the supplied body to the outputstream of a URLConnection
     * @param urlConnection connection on which to write body
     * @param body String or InputStream to write
     * @throws IOException
     */
    public static void writeRequestBody(final URLConnection urlConnection, 
                                        final Object body, 
                                        final boolean isPut, 
                                        final ContentEncoding encoding, 
                                        final Map httpHeaders) throws IOException {
        // Only the connection and body are required. A null encoding means no compression, and a
        // null header map means no extra headers.
        if ((urlConnection == null) || (body == null)) {
            throw new NullPointerException("No arguments may be null");
        }

        // The type check runs before anything touches the connection, so a wrong body type fails
        // without setting headers or opening a stream.
        if ((body instanceof String) || (body instanceof InputStream)) {
            if(encoding == ContentEncoding.GZIP) {
                // add the Content-Encoding: gzip header
                if(httpHeaders != null) {
                    // The caller's map is changed in place, so it must be mutable, and reusing it
                    // for a later request carries this header along. Without a map the header is
                    // never sent, though the body below is still compressed.
                    httpHeaders.put("Content-Encoding", ContentEncoding.GZIP.name());
                } else {
                    LOG.logError(INVALID_HEADER_MESSAGE, null, "Cannot add Content-Encoding to null header");
                }
            }
            // Set any headers in map in the header of the request
            applyHeaders(urlConnection, httpHeaders);

            // Send data
            urlConnection.setDoInput(true);  // catches connectionRefused exceptions via getInputStream
            // Headers, doOutput and the method must all be set before getOutputStream below. That
            // call connects, and a connected URLConnection rejects further request properties.
            urlConnection.setDoOutput(true); // essential to dump information to outputStream

            // add support for PUT if passed in
            if (isPut) {
                // Only HttpURLConnection has setRequestMethod. The public PUT methods already take
                // that type, so this branch matters only for direct callers passing isPut with a
                // plain URLConnection.
                if (urlConnection instanceof HttpURLConnection) {
                    try {
                        ((HttpURLConnection)urlConnection).setRequestMethod("PUT");
                    } catch (ProtocolException e1) {
                        LOG.logCritical(UNSUPPORTED_PROTOCOL_MESSAGE, null,
                                        "Unsupported HTTP protocol PUT", e1);
                        // Rethrown as a plain IOException carrying only the message, so callers
                        // handle it like any network error.
                        throw new IOException(e1.getMessage());
                    }
                } else {
                    throw new IllegalArgumentException(
                      "Connection must be of type HttpURLConnection for PUT requests");
                }
            }

            // Write the body
            if (body instanceof String) {
                OutputStream os = urlConnection.getOutputStream();
                if(encoding == ContentEncoding.GZIP) {
                    // The gzip stream sits below the UTF-8 writer, so what gets compressed is the
                    // encoded text.
                    os = new GZIPOutputStream(os);
                }

                BufferedWriter wr = new BufferedWriter(
                                        new OutputStreamWriter(os, "UTF-8"));

                try {
                    wr.write((String) body);
                    wr.flush();

                } finally {
                    try {
                        if(wr != null) {
                            // Closing the writer closes the whole chain. For GZIP this is what
                            // writes the gzip trailer; flush alone would leave an incomplete
                            // compressed body.
                            wr.close();
                        }
                    } catch (IOException e) {
                        if (Log.isLoggingEnabled()) {
                         LOG.debug("Unable to close input stream", e);
                        }
                    }
                    try {
                        if(os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        if (Log.isLoggingEnabled()) {
                         LOG.debug("Unable to close input stream", e);
                        }
                    }
                }
                
            } else if (body instanceof InputStream) {
                // The caller's body stream is read to its end but never closed here; closing it
                // stays with the caller.
                OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
                if(encoding == ContentEncoding.GZIP) {
                    os = new GZIPOutputStream(os);
                }
                try {
                    int bytesRead = 0;
                    byte[] buf = new byte[BUFFER_SIZE];
                    // read returns 0 only for an empty buffer, so with this buffer the loop ends
                    // only at end of stream (-1).
                    while ((bytesRead = ((InputStream) body).read(buf)) > 0) {
                        os.write(buf, 0, bytesRead);
                    }
                    os.flush();

                } finally {
                    try {
                        if(os != null) {
                        	// As above, close writes the gzip trailer and closes the connection's
                        	// output stream.
                        	os.close();
                        }
                    } catch (IOException e) {
                        if (Log.isLoggingEnabled()) {
                         LOG.debug("Unable to close input stream", e);
                        }
                    }
                }
            }
        } else {
            throw new IllegalArgumentException(
              "Request must be an instance of String or InputStream");
        }
    }

    /** Does an HTTP DELETE to a specified URL and reads in the result.
     *
     * @param httpUrlConnection The urlConnection to perform the delete
     * @param encoding The ContentEncoding type used
     * @param httpHeaders The HTTP headers to apply to the request
     * @return The result string.
     * @throws IOException - regular network IOException.
     */
    public static String deleteAndReadString(final HttpURLConnection httpUrlConnection,
                                             final ContentEncoding encoding, 
                                             final Map httpHeaders) throws IOException {
        if(httpUrlConnection == null) {
            throw new NullPointerException("connection is null");
        }

        if(encoding == ContentEncoding.GZIP) {
            // add the Content-Encoding: gzip header
            if(httpHeaders != null) {
                httpHeaders.put("Content-Encoding", ContentEncoding.GZIP.name());
            } else {
                LOG.logError(INVALID_HEADER_MESSAGE, null,
                             "Cannot add Content-Encoding to null header");
            }
        }

        // Set any headers in map in the outgoing headers
        applyHeaders(httpUrlConnection, httpHeaders);

        // Send data
        httpUrlConnection.setDoInput(true);  // catches connectionRefused exceptions
                                         // via getInputStream

        if (httpUrlConnection instanceof HttpURLConnection) {
            try {
                // Must run before getInputStream below, which connects; after connecting the
                // method can no longer be changed.
                httpUrlConnection.setRequestMethod("DELETE");
            } catch (ProtocolException e1) {
                LOG.logCritical(UNSUPPORTED_PROTOCOL_MESSAGE, null,
                                "Unsupported HTTP protocol DELETE", e1);
                throw new IOException(e1.getMessage());
            }
        } else {
            throw new IllegalArgumentException(
              "Connection must be of type HttpURLConnection for DELETE requests");
        }

        // Connects, sends the DELETE and reads the reply. An error status from the server surfaces
        // as an IOException here.
        return readString(httpUrlConnection.getInputStream());
    }

    /** Reads all of an InputStream into a String
     * @param is InputStream to read
     * @return Contents of stream as a String
     * @throws IOException  Internet lossage
     */
    public static String readString(InputStream is) throws IOException {
        return (String) readStream(is, String.class);
    }

    /** Reads all of an InputStream into a byte[]
     * @param is InputStream to read
     * @return Contents of stream as a byte[]
     * @throws IOException  Internet lossage
     */
    public static byte[] readBytes(InputStream is) throws IOException {
        return (byte[]) readStream(is, byte[].class);
    }

    /**
     * Buffers the whole stream in memory and closes it, so the caller's stream is unusable
     * afterwards. For any type other than String or byte[] it returns null; only readString and
     * readBytes call it.
     */
    private static Object readStream(InputStream is, Class type) throws IOException {
        Object result;
        if ((is == null) || (type == null)) {
            throw new NullPointerException("No arguments may be null");
        }
        result = null;

        BufferedInputStream bufIS = new BufferedInputStream(is);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // count starts at 0, so the first write copies nothing and each later write stores the
        // previous read. For example, reads of 1024 and then 476 bytes give writes of 0, 1024 and
        // 476 bytes before read returns -1.
        int count = 0;
        byte[] buf = new byte[BUFFER_SIZE];
        try {
            while (count != -1) {
                baos.write(buf, 0, count);
                count = bufIS.read(buf);
            }

            if (type.equals(String.class)) {
                try {
                    // Always decoded as UTF-8, whatever charset the response declares.
                    result = baos.toString("UTF-8");
                } catch (UnsupportedEncodingException x) {
                    LOG.logCritical(UNSUPPORTED_ENCODING_MESSAGE, null,
                                    "UTF-8 encoding not supported", null);
                    throw new IOException(x.getMessage());
                }
            } else if (type.equals(byte[].class)) {
                result = baos.toByteArray();
            }
        } finally {
            try {
                if(bufIS != null) {
                    bufIS.close();
                }
            } catch (IOException e) {
                if (Log.isLoggingEnabled()) {
                 LOG.debug("Unable to close input stream", e);
                }
            }
            try { 
                if(baos != null) {
                    // Closing a ByteArrayOutputStream has no effect. Only closing bufIS releases
                    // anything, and that also closes the caller's stream.
                    baos.close();
                }
            } catch (IOException e) {
                if (Log.isLoggingEnabled()) {
                 LOG.debug("Unable to close input stream", e);
                }
            }
        }

        return result;
    }

    /** Applies headers to a connection
     * @param connection The connection to apply the headers to
     * @param headers Map of headers to apply
     */
    public static void applyHeaders(final URLConnection connection, Map headers) {
        if ((connection != null) && (headers != null)) {
            Set entrySet = headers.entrySet();
            Iterator iter = entrySet.iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object keyObj = entry.getKey();
                Object valObj = entry.getValue();
                // Entries whose key or value is not a String, including null values, are skipped
                // without notice. setRequestProperty replaces any earlier value of the same name.
                if ((keyObj instanceof String) && (valObj instanceof String)) {
                    connection.setRequestProperty((String) keyObj,
                                                  (String) valObj);
                }
            }
        }
    }

    /**
     * Resets the sun jdk DNS cache.
     * 
     * @return boolean indicating success.
     */
    public static boolean clearDnsCache() {
        try {
            // Reaches private JDK fields by name. If the runtime lacks them or holds a different
            // cache type, the exception or failed cast is caught below and the method returns
            // false instead of throwing.
            java.lang.reflect.Field addrCacheField = java.net.InetAddress.class
                    .getDeclaredField("addressCache");
            if (addrCacheField == null) {
                LOG
                        .logError(DNS_CACHE_CLEAR_MESSAGE, null,
                                  "could not find class java.net.InetAddress.addressCache field");
                return false;
            }
            addrCacheField.setAccessible(true);
            Object addrCacheObj = addrCacheField.get(null);
            java.lang.reflect.Field cacheField = addrCacheObj.getClass()
                    .getDeclaredField("cache");
            if (cacheField == null) {
                LOG
                        .logError(DNS_CACHE_CLEAR_MESSAGE, null,
                                  "could not find class java.net.InetAddress.addressCache.cache field");
                return false;
            }
            cacheField.setAccessible(true);
            LinkedHashMap cacheMap = (LinkedHashMap) cacheField
                    .get(addrCacheObj);
            if (cacheMap == null) {
                LOG.logError(DNS_CACHE_CLEAR_MESSAGE, null,
                             "could not get the cachemap");
                return false;
            }
            // Holding the map's monitor keeps the logged size and the clear together for any code
            // that locks the same map.
            synchronized (cacheMap) {
                LOG.logInfo(DNS_CACHE_SIZE_MESSAGE,
                                   new String[] { String.valueOf(cacheMap.size()) }, "clearing DNS cacheMap");
                cacheMap.clear();
            }
            return true;
        } catch (Exception x) {
            LOG.logError(DNS_CACHE_CLEAR_MESSAGE, null,
                         "Exception while trying to clear the DNS cache.",
                         x);
            return false;
        }
    }

    /**
     * Resets the sun jdk HTTP keep alive cache.
     */
    public static void clearKeepAliveCache() {
        LOG.logInfo(CONNECTION_CACHE_CLEAR_MESSAGE, null, "clearing keep alive cache");
        // Reaches the internal JDK class by name, as clearDnsCache does; where the runtime
        // lacks it the failure is logged.
        try {
            Class.forName("sun.net.www.protocol.http.HttpURLConnection").getMethod("clearKeepAliveCache").invoke(null);
        } catch (Exception x) {
            LOG.logError(CONNECTION_CACHE_CLEAR_MESSAGE, null, "could not clear the keep alive cache", x);
        }
    }

    /**
     * Create an HTTP header with the specified appID field 
     * 
     * @param appID String application ID
     * @return Map HTTP Header fields and value
     */
    public static Map createAppIdHeaders(String appID) {
        // A mutable HashMap, so writeRequestBody can add Content-Encoding to it. A null appID is
        // stored, but applyHeaders skips non-String values, so no app ID header is then sent.
        Map headers = new HashMap();
        headers.put(APP_ID_HEADER, appID);
        return headers;
    }

    public static void setRequestHeaders(final URLConnection connection, Map headers) { applyHeaders(connection, headers); }
    public static String readStream(InputStream is) throws IOException { return readString(is); }
    public static void setHeaders(final URLConnection connection, Map headers) { applyHeaders(connection, headers); }
    public static void addHeaders(final URLConnection connection, Map headers) { applyHeaders(connection, headers); }
    public static String readResponse(InputStream is) throws IOException { return readString(is); }
    public static String readAsString(InputStream is) throws IOException { return readString(is); }
    /**
     * Reads the answer to a request sent without a body. The user agent (when given) and the headers
     * go on first; the body is read as it comes (no compression is undone, whatever encoding is passed).
     */
    public static String readResponse(URLConnection c, String userAgent, ContentEncoding encoding, Map headers) throws IOException {
        if (userAgent != null) {
            c.setRequestProperty("User-Agent", userAgent);
        }
        applyHeaders(c, headers);
        java.io.InputStream in = c.getInputStream();
        try {
            return readString(in);
        } finally {
            in.close();
        }
    }

    /** Puts the signed token on the request as its Authorization header. */
    public static void setAuthorization(URLConnection c, String encodedToken) { c.setRequestProperty("Authorization", encodedToken); }

    public static String post(URLConnection c, String body, ContentEncoding encoding, Map headers) throws IOException { return postAndReadString(c, body, encoding, headers); }
}
