package com.amazon.ebook.framework.device.comm;

import com.amazon.ebook.util.lang.TypesafeEnum;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URLConnection;
import java.util.Map;

/**
 * General interface for network communication.
 */
public interface CommChannel extends CommunicationService {

    /**
     * Selects the form of result returned by fetch, fetchWithBody and the upload methods, which
     * take it as their parseType argument.
     */
    public static class RequestResult
            extends   TypesafeEnum {
        public static final RequestResult STRING = new RequestResult("string");
        public static final RequestResult BYTES = new RequestResult("bytes");
        public static final RequestResult CONNECTION = new RequestResult("connection");

        /**
         * Protected, so new values can only come from this class or a subclass. The three
         * constants above are the ones defined here.
         */
        protected RequestResult(String name) {
            super(name);
        }

        /**
         * The array is sized from the count of values registered for RequestResult, so it holds
         * every such value.
         */
        public static RequestResult[] values() {
            return (RequestResult[]) getValues(RequestResult.class,
                    new RequestResult[getValueCount(RequestResult.class)]);
        }

        /**
         * The names registered here are the lowercase strings passed to the constructor, such as
         * "bytes", not the field names.
         */
        public static RequestResult valueOf(String name) {
            return (RequestResult) getValue(RequestResult.class, name);
        }

        /** The result kind of a request type. */
        public static RequestResult of(RequestType type) {
            return type == RequestType.BYTES ? BYTES : type == RequestType.URL_CONNECTION ? CONNECTION : STRING;
        }
    }


    /**
     * Creates a support URLConnection for object represented by the passed url.
     *
     * @param url the URL to open a connection to
     * @param async determines if the connection is open asynchronously or not.
     *
     * @return A URL Connection that implements the appropriate underlying protocol
     */
    URLConnection openConnection(String url, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException;

    /**
     * Creates a support URLConnection for object represented by the passed url.
     *
     * @param url the URL to open a connection to
     * @param params the parameters to append to the POST body
     * @param async determines if the connection is open asynchronously or not.
     *
     * @return A URL Connection that implements the appropriate underlying protocol
     */
    URLConnection openConnectionWithParams(String url, Map params, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException;

    /** Opens a connection (openConnection) that sends the given request headers (names to values). */
    default URLConnection openConnection(String url, Map headers, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException {
        URLConnection connection = openConnection(url, async, preferLocal, followRedirects);
        if (connection != null && headers != null) {
            for (java.util.Iterator i = headers.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry header = (Map.Entry) i.next();
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        return connection;
    }

    /**
     * Downloads the information from the passed URL, and then converts that stream to
     * the passed object type, which may or may not actually be a byte array.
     *
     * @param url an http or https url that will point to the request
     * @param async Indicate if the invocation is synchronous, or asynchronous.
     *
     * @throws CommunicationException An exception was thrown while opening the
     * connection or downloading.
     */
    Object fetch( String url, RequestResult parseType, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException;
 
    /**
     * Downloads the information from the passed URL, and then converts that stream to
     * the passed object type, which may or may not actually be a byte array.
     *
     * @param url an http or https url that will point to the request
     * @param body the body to append to the POST
     * @param async Indicate if the invocation is synchronous, or asynchronous.
     *
     * @throws CommunicationException An exception was thrown while opening the
     * connection or downloading.
     */
    Object fetchWithBody( String url, String body, RequestResult parseType, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException;

    /**
     * Uploads the contents of the passed File to the provided URL.
     *
     * @param url An {@literal http} or {@literal  https} URL for the location.
     * @param file The file to be loaded.
     * @param parseType Indicator of the type of object that should be returned from the download.
     * @param async Specifies whether the call should happen asynchronously in the background,
     * or if the call should wait for the upload to finish.
     *
     * @throws CommunicationException An exception was thrown while opening the
     * connection or uploading.
     * @throws MalformedURLException
     */
    Object upload(String url, InputStream file, RequestResult parseType, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException;

    /**
     * Uploads the contents of the passed File to the provided URL.
     *
     * @param url An {@literal http} or {@literal  https} URL for the location.
     * @param file The file to be loaded.
     * @param parseType Indicator of the type of object that should be returned from the download.
     * @param boundary The boundary to use for posting.
     * @param params 0 or more parameters to write as part of the URL posting.
     * @param async Specifies whether the call should happen asynchronously in the background,
     * or if the call should wait for the upload to finish.
     *
     * @throws CommunicationException An exception was thrown while opening the
     * connection or uploading.
     * @throws MalformedURLException
     */
    Object uploadMultipart(String url, InputStream file,
                           RequestResult parseType, String boundary, Map params,
                           boolean async, boolean preferLocal,
                           boolean followRedirects)
            throws CommunicationException, MalformedURLException;

    /**
     * Uploads the the provided stream to the provided URL.
     *
     * @param url An {@literal http} or {@literal  https} URL for the location.
     * @param value the stream to be uploaded.
     * @param parseType Indicator of the type of object that should be returned from the download.
     * @param async Specifies whether the call should happen asynchronously in the background,
     * or if the call should wait for the upload to finish.
     * @param preferLocal Prefer local cache copy when available
     * @param followRedirects Follow redirects by the server when enabled
     * @throws CommunicationException An exception was thrown while opening the
     * connection or uploading.
     * @throws MalformedURLException if the url is invalid.
     */
    Object uploadStream(String url, InputStream value,
                        RequestResult parseType, boolean async,boolean preferLocal,
                        boolean followRedirects)
            throws CommunicationException, MalformedURLException;

    /**
     * Uploads the contents of the passed File to the provided URL.
     * Send the params in the url, and the rest of the data along as real multipart.
     *
     * @param url An {@literal http} or {@literal  https} URL for the location.
     * @param file The file to be loaded.
     * @param parseType Indicator of the type of object that should be returned from the download.
     * @param boundary The boundary to use for posting.
     * @param params 0 or more parameters to write as part of the URL posting.
     * @param async Specifies whether the call should happen asynchronously in the background,
     * or if the call should wait for the upload to finish.
     *
     * @throws CommunicationException An exception was thrown while opening the
     * connection or uploading.
     * @throws MalformedURLException
     */
    Object uploadMultipartWithParams(String url, InputStream file,
                                     RequestResult parseType, String boundary, Map params,
                                     boolean async, boolean preferLocal,
                                     boolean followRedirects)
            throws CommunicationException, MalformedURLException;


    /**
     * Sets a listener to receive callbacks about what is going on in the connection.
     *
     * @param id A unique id for the request that should have callbacks
     * @param callback The callback object that will be called with notifications.
     */
    void setCallback(String id, RequestCallback callback);

    /**
     * Get whether the device is connected to the network or not.
     * @return Returns {@literal true} if the device is connected to the network.
     */
    boolean isConnected();

    /** POSTs body to url (fetchWithBody) and returns the result as the request type asks. */
    default Object sendPostRequest(String url, String body, RequestType type, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException {
        return fetchWithBody(url, body, RequestResult.of(type), async, preferLocal, followRedirects);
    }

    /** POSTs the stream to url with the given request headers and returns the connection (params are not sent). */
    default URLConnection openConnection(String url, InputStream body, RequestType type, Map headers, Map params,
            boolean async, boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException {
        return sendData(url, body, "POST", null, headers, async, preferLocal, followRedirects);
    }

    /** The response of a GET as the request type asks (sendRequest). */
    default Object getResponse(String url, RequestType type, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException {
        return sendRequest(url, type, async, preferLocal, followRedirects);
    }

    default Object postString(String url, String body, RequestType type, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException {
        return sendPostRequest(url, body, type, async, preferLocal, followRedirects);
    }

    default URLConnection openGet(String url, Map headers, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException {
        return openConnection(url, headers, async, preferLocal, followRedirects);
    }

    default URLConnection openPost(String url, InputStream body, RequestMethod method, String contentEncoding, Map headers,
            boolean async, boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException {
        return sendData(url, body, method == null ? "POST" : method.name(), contentEncoding, headers, async, preferLocal,
                followRedirects);
    }

    default URLConnection postData(String url, InputStream body, RequestType type, String contentEncoding, Map headers,
            boolean async, boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException {
        return sendData(url, body, "POST", contentEncoding, headers, async, preferLocal, followRedirects);
    }

    default URLConnection putData(String url, InputStream body, RequestType type, String contentEncoding, Map headers,
            boolean async, boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException {
        return sendData(url, body, "PUT", contentEncoding, headers, async, preferLocal, followRedirects);
    }

    /** Downloads url into a temporary file and returns its path (upload: unused). */
    default Object downloadFile(String url, RequestType type, boolean async, boolean preferLocal, boolean upload)
            throws CommunicationException, MalformedURLException {
        byte[] data = (byte[]) fetch(url, RequestResult.BYTES, async, preferLocal, true);
        try {
            java.io.File file = java.io.File.createTempFile("download", ".tmp");
            java.io.FileOutputStream out = new java.io.FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return file.getPath();
        } catch (java.io.IOException e) {
            throw new CommunicationException(e);
        }
    }

    /** Sends the stream as the body of an HTTP request (method POST or PUT) and returns the connection. */
    default URLConnection sendData(String url, InputStream body, String method, String contentEncoding, Map headers,
            boolean async, boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException {
        URLConnection connection = openConnection(url, headers, async, preferLocal, followRedirects);
        try {
            if (connection instanceof java.net.HttpURLConnection) {
                ((java.net.HttpURLConnection) connection).setRequestMethod(method);
            }
            if (contentEncoding != null) {
                connection.setRequestProperty("Content-Encoding", contentEncoding);
            }
            connection.setDoOutput(true);
            java.io.OutputStream out = connection.getOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = body.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
        } catch (java.io.IOException e) {
            throw new CommunicationException(e);
        }
        return connection;
    }
}
