package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.device.comm.CommChannel;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.DownloadException;
import com.amazon.ebook.framework.device.comm.DownloadPermissionException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.NotEnoughDiskSpaceException;
import com.amazon.ebook.framework.device.comm.RequestType;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.device.comm.ws.LastRead;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.DeviceDiagnostics;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.catalog.AccountSecretsStore;
import com.amazon.ebook.framework.impl.ws.model.ContentItem;
import com.amazon.ebook.framework.impl.ws.model.DownloadedContent;
import com.amazon.ebook.framework.impl.ws.model.ItemList;
import com.amazon.ebook.framework.kos.content.CatalogItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.service.comm.RequiredHardwareUnavailableException;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.framework.service.comm.wan.WANConnectingException;
import com.amazon.ebook.pl.service.NetworkType;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.net.HttpStreams;
import com.amazon.ebook.util.net.UrlEncoder;
import com.amazon.ebook.util.text.TextUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A simple interface to the WS and the to-do server.
 * 
 * This provides a simple Java API for Web Service and to-do access. This class handles
 * formatting and sending the requests, and digesting the responses from both
 * the Web Services and the to-do server.
 */
final class CdeTodoClient {

    /**
     * A list of possible file extensions for sidecar files.
     */
    public static final String[] sidecarExtensions = {"mbp", "tan", "han"};

    private static final Logger logger = Logger.getInstance("CdeAndTodoPlug");

    private BookletEnvironment booklet;

    private CommChannel comm;

    private static final LogEvent todoStateUrlEvent = new LogEvent(
            "TODOServer", new String[] { "state", "url" });

    private static final LogEvent todoStateEvent = new LogEvent("TODOServer",
            new String[] { "state" });

    private static final LogEvent serverResponseEvent = new LogEvent(
            "ServerResponse", new String[] { "code" });

    private static final LogEvent serverErrorEvent = new LogEvent(
            "ServerError", new String[] { "message" });

    private static final LogEvent serviceUnavailableEvent = new LogEvent(
            "ServiceUnavailable", new String[] { "message" });

    private static final LogEvent tooFewBytesEvent = new LogEvent(
            "TooFewBytesDownloaded", new String[] { "expected", "read" });

    private static final LogEvent downloadStatsEvent = new LogEvent(
            "DownloadStats", 
            new String[] {"len", "rate-info", "type", "key", "network" });

    private static final LogEvent uploadStatsEvent = new LogEvent("UploadStats",
            new String[] { "len", "rate-info", "type", "key", "network" });

    private static final LogEvent dlPermissionsKeyEvent = new LogEvent(
            "DLPermissonsError", new String[] { "key", "type" });

    private static final LogEvent dlPermissionsFileEvent = new LogEvent(
            "DLPermissonsError", new String[] { "file" });

    private static final LogEvent cannotRenameEvent = new LogEvent(
            "CannotRenameFile", new String[] { "overwrite", "tmp-file",
                    "dest-file", "exists" });

    private static final LogEvent cannotRenameHashEvent = new LogEvent(
            "CannotRenameFile", new String[] { "overwrite", "tmp-file-hash",
                    "dest-file-hash", "exists" });

    private static final LogEvent wirelessSwitchOffEvent = new LogEvent(
            "WirelessSwitchOff", null);

    private static final LogEvent urlErrorEvent = new LogEvent("URLError",
            new String[] { "url" });

    private static final LogEvent unknownHttpResponseEvent = new LogEvent(
            "UnknownHttpResponseError", null);

    private static final LogEvent invalidIntSequenceEvent = new LogEvent(
            "InvalidIntSequenceError", new String[] { "sequence" });

    private static final LogEvent invalidExtensionEvent = new LogEvent(
            "Invalid extension", new String[] { "extension", "content-type",
                    "content-disposition" });

    private static final String licenseLimitExceededCode = 
        "LICENSE_LIMIT_EXCEEDED";

    private static final String permissionsErrorCode = 
        "AMAZON_PERMISSIONS_ERROR";

    private static final String frameworkPackageName = 
        "com.amazon.ebook.framework";

    private static final String serverConfigFileName = 
        "ServerConfig";

    /**
     * Completion statuses sent as complete_status when a to-do item is removed.
     */
    static final String statusCompleted = "COMPLETED";

    static final String statusCanceled = "CANCELED";

    static final String statusDeviceFull = "DEVICE_FULL";

    static final String statusFailed = "FAILED";

    static final String statusAborted = "ABORTED";

    static final String statusDeduped = "DEDUPED";

    static final String statusExpired = "EXPIRED";

    static final String statusAsync = "ASYNC";

    /**
     * Total tries per download, not extra retries.
     */
    private static final int maxAttempts = 3;

    private static final String transportWifi = "WIFI";

    private static final String transportWan = "WAN";

    // /////////////////////////////////
    // / metadata and TODO calls
    // /////////////////////////////////

    /**
     * Create a downloader.
     * 
     * @param booklet
     *            A Booklet instance specifying device parameters.
     */
    CdeTodoClient(BookletEnvironment booklet) {
        this.booklet = booklet;
        // The channel is taken once at construction, and every request in this class uses it.
        this.comm = this.booklet.getCommChannel();
    }

    /**
     * Gets the <item>s in the TODO queue.
     * 
     * @param limit
     *          Maximum number of items to return.
     * @param action
     *          Actions to fetch; "Poll" is used when this is null.
     * @param allowWAN
     *          True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * 
     * @return A String containing the raw response to this call.
     */
    String fetchTodoItems(int limit, String action, boolean allowWAN) throws CommunicationException {

        FileInfo msinfo = booklet.getServices().getAmazonServices();
        String requestAction;
        // A null action falls back to "Poll"; any other value is sent as given.
        if (action == null) {
            requestAction = "Poll";
        } else {
            requestAction = action;
        }
        // These are positional arguments for the command URL, so keep this order: limit, time zone
        // offset in minutes, action.
        String[] args = new String[] {
                Integer.toString(limit),
                Long.toString(timezoneOffsetMinutes()),
                requestAction
        };
        String fullUrl = CommandUrls.buildUrl(msinfo, "cmd.get.todo.items", args);
        // resp starts empty, so an unexpected non-communication exception returns an empty string,
        // not null. Communication failures are rethrown.
        String resp = "";

        try {
            resp = (String) comm.getResponse(fullUrl, RequestType.READ, true, allowWAN, false);
            if (Logger.isDebugEnabled()) {
                logger.debug("Response from todo: " + resp);
            }
            return resp;
        } catch (WANConnectingException wcex) {
            throw wcex;
        } catch (WirelessSwitchOffException wsex) {
            throw wsex;
        } catch (RequiredHardwareUnavailableException hex) {
            throw hex;
        } catch (MalformedURLException mue) {
            // A malformed URL is wrapped, so callers only need to handle CommunicationException.
            throw new CommunicationException(mue);
        } catch (CommunicationException ex) {
            throw ex;
        } catch (Exception ex) {
            logger.error(Logger.ERROR_EVENT, null, "Error with submit GET", ex);
        }

        return resp;
    }

    /**
     * Remove the given TODO item from the TODO queue.
     * 
     * This updates the status of the given TODO item on the server.
     * 
     * @param ci
     *          Specifies the specific TODO item.
     * @param status
     *          A completion status code, such as COMPLETED, CANCELED or
     *          DEVICE_FULL.
     * @param failureCode
     *          A failure code, such as FAILED, ABORTED, DEDUPED or EXPIRED,
     *          or null if there is no failure.
     * @param allowWAN
     *          True if a WAN connection is acceptable.
     * 
     * @return true if the server answered with HTTP 200 or the response code
     *         could not be read.
     * 
     * @exception CommunicationException
     */
    boolean removeTodoItem(ContentItem ci, String status, String failureCode, 
            boolean allowWAN) throws CommunicationException {
        // Each attribute after the first begins by closing the previous value's quote, so the
        // segments must stay in this order and end with the quote in " />. Values are URL-encoded,
        // not XML-escaped.
        StringBuffer request = new StringBuffer();
        request.append("<request><items>");
        request.append("<item type=\"");
        UrlEncoder.appendEncoded(request, ci.getType());
        request.append("\" key=\"");
        UrlEncoder.appendEncoded(request, ci.getKey());
        request.append("\" action=\"");
        UrlEncoder.appendEncoded(request, ci.getAction());
        
        // A negative sequence means there is none, and the attribute is left out.
        if (ci.getSequence() >= 0) {
            request.append("\" sequence=\"");
            request.append(Long.toString(ci.getSequence()));
        }

        if (ci.getReferenceId() != null) {
            request.append("\" todo_item_reference_id=\"");
            UrlEncoder.appendEncoded(request, ci.getReferenceId());
        }
        
        request.append("\" complete_status=\"");
        UrlEncoder.appendEncoded(request, status);
        if (failureCode != null) {
            request.append("\" failure_code=\"");
            UrlEncoder.appendEncoded(request, failureCode);
        }
        request.append("\" />");
        request.append("</items></request>");

        String url = null;
        try {
            FileInfo msinfo = booklet.getServices().getAmazonServices();
            // The reference id also goes into the URL. It may be null, as the attribute above is
            // optional.
            String[] args = new String[] { ci.getReferenceId() } ;
            url = CommandUrls.buildUrl(msinfo, "cmd.remove.todo.items", args);

            HttpURLConnection uc = (HttpURLConnection) comm.postString(url, request
                    .toString(), RequestType.WRITE, true, allowWAN, false);
            // A null connection or any status other than 200 gives false.
            if (uc != null) {
                int statusCode = uc.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    return true;
                }
            }
        } catch (MalformedURLException mue) {
            logger.error(urlErrorEvent, new String[] { url }, "Bad URL");
            throw new CommunicationException("Bad URL", mue);
        } catch (IOException ie) {
            logger.warn(unknownHttpResponseEvent, null, "Didn't succeed to retrive the response code");
            // the item is treated as removed
            return true;
        }
        return false;
    }

    /**
     * Performs a get metadata web service call.
     * 
     * @param key 
     *              An ASIN for the book.
     * @param type
     *              The content type.
     * @param allowWAN
     *              True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     */
    String fetchMetadata(String key, String type, boolean allowWAN) throws CommunicationException {
        // Construct the URL.
        FileInfo msinfo = booklet.getServices().getAmazonServices();
        String[] args = new String[] { key, type };
        String url = CommandUrls.buildUrl(msinfo,
                "cmd.get.metadata", args);

        // Wireless off, missing hardware and a bad URL are logged and give null. Other
        // CommunicationExceptions reach the caller.
        String resp = null;
        try {
            resp = (String) comm.getResponse(url, RequestType.READ, true, allowWAN, false);
        } catch (WirelessSwitchOffException wsex) {
            logger.warn(wirelessSwitchOffEvent, null, "Wireless switched off, aborting");
        } catch (RequiredHardwareUnavailableException hex) {
            logger.warn(wirelessSwitchOffEvent, null, hex.getMessage());
        } catch (MalformedURLException mue) {
            logger.error(urlErrorEvent, new String[] { url }, "Bad URL");
        }

        return resp;
    }

    /**
     * Performs a get annotations web service call.
     * 
     * @param key
     *            An ASIN for the book.
     * @param type
     *            The content type.
     * @param since
     *            Time value passed on to the server.
     * @param allowWAN
     *            Not used.
     * @param allWANs
     *            True if a WAN connection is acceptable.
     * 
     * @return A list of last-read positions in the order that the server
     * returned them, or null if the call failed.
     * 
     * @exception CommunicationException
     */
    List fetchAnnotations(String key, String type, String since, 
            boolean allowWAN, boolean allWANs) throws CommunicationException {
        // Construct the URL.
        FileInfo msinfo = booklet.getServices().getAmazonServices();
        String[] args = new String[] { key, type, since, "last_read" };
        String url = CommandUrls.buildUrl(msinfo,
                "cmd.get.annotations", args);

        String resp = null;
        try {
            resp = (String) comm.getResponse(url, RequestType.READ, true, allWANs, false);
            return parseAnnotations(resp); 
        } catch (WirelessSwitchOffException wsex) {
            logger.warn(wirelessSwitchOffEvent, null, "Wireless switched off, aborting");
        } catch (RequiredHardwareUnavailableException hex) {
            logger.warn(wirelessSwitchOffEvent, null, hex.getMessage());
        } catch (MalformedURLException mue) {
            logger.error(urlErrorEvent, new String[] { url }, "Bad URL");
        }

        // This is reached only after a logged wireless, hardware or URL failure. A parsed but
        // empty response gives an empty list instead.
        return null;
    }

    /**
     * Parse an annotations response XML into a list.
     * 
     * @param resp : in XML format
     * 
     * @return a list with one last-read position for each
     *          <code>&lt;last_read&gt;</code> element.
     */
    static List parseAnnotations(String resp) {
        // Only <last_read> elements produce entries. A null response, a parse error or a bad
        // number stops the loop, but the entries completed so far are still returned, never null.
        List v = new ArrayList();
        
        org.kxml2.io.KXmlParser xpp = new org.kxml2.io.KXmlParser();
        
        try {
            xpp.setInput(new StringReader(resp));
            xpp.next();
            int e = xpp.getEventType();
            LastRead lr = null;

            // event types: 1 end of document, 2 start tag, 3 end tag, 4 text, 5 CDATA section
            while (e != 1) {
                if (e == 2) {
                    String el = xpp.getName().toLowerCase(Locale.US);

                    if (el.equals("last_read")) {                       
                        lr = new LastRead();
                        int np = xpp.getAttributeCount();
                        for (int i = 0; i < np; i++) {
                            String name = xpp.getAttributeName(i);
                            
                            // Attribute names are compared ignoring case. A malformed pos,
                            // annotation_time_utc or lto throws and ends parsing for the whole
                            // response.
                            if (name.equalsIgnoreCase("pos")) {                               
                                lr.setPosition(Integer.parseInt(xpp
                                        .getAttributeValue(i)));
                            } else if (name.equalsIgnoreCase("source_device")) {
                                lr.setSourceDevice(xpp.getAttributeValue(i));
                            } else if (name.equalsIgnoreCase("annotation_time_utc")) {
                                lr.setAnnotationTime(Long.parseLong(xpp.getAttributeValue(i)));
                            } else if (name.equalsIgnoreCase("lto")) {
                                long longLto = Long.parseLong(xpp.getAttributeValue(i));
                                // lto is given in minutes and stored in milliseconds, so 330
                                // becomes 330 * 60 * 1000 = 19,800,000.
                                lr.setTimeZoneOffset(longLto * 60 * 1000L);
                            } else if (name.equalsIgnoreCase("country_code")) {
                                lr.setCountryCode(xpp.getAttributeValue(i));
                            } else {
                                if (Logger.isDebugEnabled()) {
                                    logger.debug("Unknown <last_read> parameter: "
                                                    + name
                                                    + "="
                                                    + xpp.getAttributeValue(i));
                                }
                            }
                        }
                    }
                } else if (e == 4 ||
                           e == 5) {
                    if (lr != null) {
                        // Each text or CDATA chunk inside <last_read> replaces the one before, so
                        // the last chunk is kept. Text outside the element is dropped because lr
                        // is null.
                        lr.setText(xpp.getText());
                    }
                } else if (e == 3) {
                    String el = xpp.getName().toLowerCase(Locale.US);
                    
                    if (el.equals("last_read")) {
                        if ((lr != null)) {
                            // An entry is added only at its end tag, so an unterminated
                            // <last_read> is not returned.
                            v.add(lr);
                        }
                        lr = null;
                    }
                }
                e = xpp.next(); 
            }
            
        } catch (Exception ex) {
            if (Logger.isDebugEnabled()) {
                logger.error(Logger.ERROR_EVENT, null,
                                "Bad XML is: " + resp, ex);
            } else {
                logger.error(Logger.ERROR_EVENT, null, "Bad XML", ex);
            }
        }

        return v;
    }
    
    private String buildCommandUrl(String cmd, String asin, String cde,
            String sample, String format, int limit) {
        FileInfo msinfo = booklet.getServices().getAmazonServices();
        // The positional order differs from the parameter order: asin, cde, limit, sample, format.
        String[] args = new String[] { asin, cde, Integer.toString(limit),
                sample, format };
        String resp = CommandUrls.buildUrl(msinfo, cmd, args);
        return resp;
    }

    /**
     * Returns the command URL only; nothing is fetched here.
     */
    String getPopularHighlights(String asin, String cde, String sample, String format, int limit) {
        return buildCommandUrl("cmd.popular_highlight", asin,
                cde, sample, format, limit);
    }

    String getPageNumbers(String asin, String cde, String sample, String format, int limit) {
        return buildCommandUrl("cmd.page_numbers",
                asin, cde, sample, format, limit);
    }

    // /////////////////////////////////
    // / download stuff
    // /////////////////////////////////

    /**
     * Download the given book, trying up to three times.
     * 
     * @param asin
     *            The ASIN uniquely defining the book.
     * @param type
     *            The type of content to get.
     * @param allowWAN
     *            True to base the request on the version already in the
     *            catalog.
     * @param existing
     *            The existing <code>DownloadedContent</code> instance. This
     *            will delete that instance if necessary.
     * @param allowRetryOnNetwork
     *            Passed on to the directory selection.
     * @param partialDownload
     *            True if a partial download is acceptable.
     * @param hasDeviceLimit
     *            Passed to the connection as its WAN permission.
     * 
     * @return A <code>DownloadedContent</code> instance containing the
     *         downloaded file, an empty instance if the service is
     *         unavailable, or <code>null</code> if the content was not
     *         modified.
     * 
     * @exception CommunicationException
     * @exception IOException
     */
    DownloadedContent downloadContent(String asin, String type, boolean allowWAN,
            DownloadedContent existing, boolean allowRetryOnNetwork, 
            boolean partialDownload, boolean hasDeviceLimit)
            throws CommunicationException, IOException {

        CommunicationException ce = new CommunicationException(
                "Unable to download content.");

        // maxAttempts counts all tries, so there are three downloads at most. Permission,
        // disk-space, no-connection, wireless-off and missing-hardware failures are passed up at
        // once, because a repeat would meet the same condition. Other CommunicationExceptions are
        // kept, and the last one is thrown after the final try. IOExceptions are never caught
        // here.
        for (int i = 0; i < maxAttempts; i++) {
            try {
                DownloadedContent dc = downloadContentOnce(asin, type, allowWAN,
                        existing, allowRetryOnNetwork, 
                        partialDownload,
                        hasDeviceLimit);
                return dc;
            } catch (DownloadPermissionException dpe) {
                throw dpe;
            } catch (NotEnoughDiskSpaceException nex) {
                throw nex;
            } catch (NoConnectionException ncex) {
                throw ncex;
            } catch (WirelessSwitchOffException wsex) {
                throw wsex;
            } catch (RequiredHardwareUnavailableException hex) {
                throw hex;
            } catch (CommunicationException e) {
                ce = e;
            }
        }

        throw ce;

    }

    /**
     * Download the given book just once.
     * 
     * Downloading finds a location on disk for the download, contacts the
     * server, and saves the incoming bits to disk.
     * 
     * @see #downloadContent
     */
    private DownloadedContent downloadContentOnce(String asin, String type, boolean allowWAN,
            DownloadedContent existing, boolean allowRetryOnNetwork, 
            boolean partialDownload, boolean hasDeviceLimit)
            throws CommunicationException, IOException {

        int startVers = -1;
        int size = 0;
        String existingPath = null;

        CatalogItem es = CatalogUtil.getEntry(asin, type);
        
        // Only with allowWAN is the request based on the catalog copy: its version is sent as the
        // start version and its size joins the space estimate. Otherwise startVers stays -1 and a
        // null version argument is sent.
        if ((allowWAN) && (es != null)) {
            startVers = es.getVersion();
            existingPath = es.getFilePath(); 
            File existingFile = new File(existingPath);
            
            // The length is narrowed to int, so the existing file must be under 2 GB for the
            // estimate to hold.
            size = (int) existingFile.length();
        }

        // A previous DownloadedContent that has a catalog entry is removed before the request. One
        // without an entry is kept until the transfer ends or the server answers 503.
        if ((existing != null) && (existing.getCatalogEntry() != null)) {
            existing.delete();
            existing = null;
        }

        String fullUrl = null;
        boolean tryCaches = true;
        FileInfo msinfo = booklet.getServices().getAmazonServices();
        // partialDownload is sent as "1" or "0", and the last argument is always null.
        String[] args = new String[] { 
                asin,
                type,
                startVers >= 0 ? Integer.toString(startVers) : null,
                partialDownload ? "1" : "0",
                null
        };
        fullUrl = CommandUrls.buildUrl(msinfo, "cmd.get.content", args);

        if (Logger.isDebugEnabled()) {
            logger.info(todoStateUrlEvent, new String[] {
                    "Connecting", fullUrl }, null);
        } else {
            logger.info(todoStateEvent, new String[] { "Connecting" }, null);
        }

        long reqStartTime = System.currentTimeMillis();
        URLConnection hc = comm.openConnection(fullUrl, tryCaches, hasDeviceLimit, false);
        // Status handling applies only to HTTP connections. Any other connection goes straight to
        // the length and extension checks.
        if (hc instanceof HttpURLConnection) {
            HttpURLConnection httpc = (HttpURLConnection) hc;

            // 503 is only a starting value, because a failure to read the status throws before it
            // is used.
            int status = 503;
            try {
                status = httpc.getResponseCode();
            } catch (IOException ex) {
                throw new CommunicationException(ex);
            }

            logger.info(serverResponseEvent, new String[] { Integer
                    .toString(status) }, null);

            switch (status) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_PARTIAL:
                break;
            case HttpURLConnection.HTTP_NOT_MODIFIED:
                if (Logger.isDebugEnabled()) {
                    logger.debug("Received http code " + status
                                    + " (Not Modified)");
                }
                // null means not modified. This is distinct from the empty DownloadedContent
                // returned for 503.
                return null;
            case HttpURLConnection.HTTP_FORBIDDEN:
            {
                String err = HttpStreams.readString(httpc.getErrorStream());
                
                // Only these two server codes in a 403 body become a DownloadPermissionException,
                // which downloadContent passes up without another try. Any other 403 is a
                // ServerException.
                if ((err.indexOf(licenseLimitExceededCode) >= 0) ||
                    (err.indexOf(permissionsErrorCode) >= 0)) {
                    logger.error(dlPermissionsKeyEvent, new String[] { asin,
                        type }, "PID count exceeded");
                    throw new DownloadPermissionException("PID Count Exceeded", err);
                } 
                throw new ServerException(
                        "Received server error. Http code: " + status, status,
                        err);
            }
            case HttpURLConnection.HTTP_UNAVAILABLE:
            {
                String err = HttpStreams.readString(httpc.getErrorStream());
                logger.error(serviceUnavailableEvent, new String[] { err },
                        "Received http code 503 (Service Unavailable)");
                if (Logger.isDebugEnabled()) {
                    logger.debug("Retry-After: "
                            + httpc.getHeaderField("retry-after"));
                }

                // delete the existing content.
                if (existing != null) {
                    // A 503 is not thrown. Existing content is deleted and an empty
                    // DownloadedContent ends the retry loop in downloadContent.
                    existing.delete();
                }
                return new DownloadedContent();
            }
            default:
            {
                String err = HttpStreams.readString(httpc.getErrorStream());
                logger.error(serverErrorEvent, new String[] { err },
                        "Received server error.");
                if (Logger.isDebugEnabled()) {
                    logger.debug("http url: " + fullUrl);
                }
                throw new ServerException(
                        "Received server error. Http code: " + status, status,
                        err);
            }
            }
        }

        int length = hc.getContentLength();
        // Without a content length (-1) the transfer cannot be checked for completeness, so it is
        // refused.
        if (length < 0) {
            throw new DownloadException("ContentLength required for download");
        }

        int version = hc.getHeaderFieldInt("nped_version", 0);
        String mimeType = hc.getContentType();

        // Get the filename extension.
        String extension = booklet.getServices().getWebServices().getExtension(
                mimeType,
                hc.getHeaderField("content-disposition"));

        if (extension == null) {
            throw new DownloadException("unable to parse filename extension");
        }

        // the size in kilobytes, rounded up.
        int kbitSize = (length + size + 1024 - 1) / 1024;

        // plus 32 extra kilobytes.
        kbitSize += 32;

        String dir;

        // Space estimate in kilobytes, rounded up. It covers the existing catalog file (size,
        // counted only when allowWAN and a catalog entry exist), the new content, and 32 KB more.
        // For example, a length of 1,500,000 with size 0 gives (1,500,000 + 1,023) / 1,024 =
        // 1,465, plus 32 = 1,497 KB.
        dir = CatalogUtil.pickDirectory(Framework.getContext(), kbitSize, allowRetryOnNetwork);

        // these types always go to the update directory.
        if ("FWUO".equals(type) || "FWUP".equals(type)) {
            // FWUO and FWUP content is always written to the update directory. A different choice
            // by pickDirectory is only logged and then replaced.
            if ((dir != null) &&
                    !dir.startsWith(booklet.getFileSystem().getUpdateDirectory())) {
                logger.error(Logger.ERROR_EVENT, null,
                        "CatalogUtil.pickDirectory chose an unexpected location: " +
                                dir);
            }
            dir = booklet.getFileSystem().getUpdateDirectory();
        }

        // This marks the end of the connect phase; logTransferStats reports the time before and
        // after this point separately.
        long hcTime = System.currentTimeMillis();

        
        File ft = null;
        BufferedOutputStream out = null;
        String tmpfile = null;
        int byteCount = 0;

        try {
            int bytesRead;
            byte[] buf = new byte[512];
            BufferedInputStream is = new BufferedInputStream(hc
                    .getInputStream());
            StringBuffer tmpfulln = new StringBuffer(type);
            tmpfulln.append('_').append(asin);
            ft = File.createTempFile(tmpfulln.toString(), ".partdldtmp", new File(dir));
            tmpfile = ft.getCanonicalPath();
            out = new BufferedOutputStream(FileStreams.openOutputStream(ft));

            while ((bytesRead = is.read(buf)) != -1) {
                out.write(buf, 0, bytesRead);
                byteCount += bytesRead;
                
                // The switch is checked after every 512-byte chunk, so turning wireless off stops
                // the transfer within one chunk and the partial file is removed.
                if (!booklet.getWirelessState().isSwitchOn()) {
                    throw new 
                        WirelessSwitchOffException("Wirless Switch Turned Off");
                }
            }
            out.close();
            out = null;
        } catch (WirelessSwitchOffException wsex) {
            logger.warn(wirelessSwitchOffEvent, null, "Wireless switched off, aborting");

            // a failed download.
            deleteFileQuietly(ft);
            throw wsex;
        } catch (IOException io) {
            // handle a not enough disk space error
            deleteFileQuietly(ft);
            
            String msg = io.getMessage();
            // Disk trouble is recognised only by these exact messages. Any other wording becomes a
            // CommunicationException, which downloadContent may try again.
            if ((msg != null) && (
                    msg.equals("File too large") || 
                    msg.equals("No space left on device")||
                    msg.equals("Read-only file system") )) {
                if (Logger.isDebugEnabled()) {
                    logger.debug("throw NotEnoughDiskSpaceException");
                }
                throw new NotEnoughDiskSpaceException(io);
            } else {
                throw new CommunicationException(io);
            }
        } catch (Exception ex) {
            // Other failures are not thrown. The partial file is removed and the method goes on as
            // for a short read, with byteCount as far as it got.
            logger.error(Logger.ERROR_EVENT, null,
                    "caught Exception while downloading ", ex);

            // a failed download.
            deleteFileQuietly(ft);
            if (Logger.isDebugEnabled()) {
                logger.debug("treating as a short read.");
            }
        } finally {
            if (out != null) {
                out.close();
            }
        }

        long finishedTime = System.currentTimeMillis();

        // A short read is only logged here. The result still carries both the expected length and
        // byteCount for the caller to compare.
        if (byteCount != length) {
            logger.error(tooFewBytesEvent, new String[] {
                    Integer.toString(length),
                    Integer.toString(byteCount) }, null);
        }

        // delete the existing content.
        if (existing != null) {
            // Existing content is removed only after the transfer, so it stays on disk while the
            // new copy is written.
            existing.delete();
        }

        logTransferStats(true, asin, type, byteCount, reqStartTime,
                hcTime, finishedTime);

        return new DownloadedContent(tmpfile, hc.getHeaderFields(),
                extension, mimeType, version, es, length, byteCount);
    }

    /**
     * This is a best-effort delete. null is ignored, and a delete that throws is logged only in
     * debug mode.
     */
    private void deleteFileQuietly(File file) {
        if (file == null) {
            return;
        }
        if (Logger.isDebugEnabled()) {
            logger.debug("Deleting file " + file.toString());
        }
        try {
            file.delete();
        } catch (Exception ex) {
            if (Logger.isDebugEnabled()) {
                logger.debug(Logger.DEBUG_EVENT,
                                new String[] {  file.getAbsolutePath() },
                                "An error occured while trying to delete file", ex);
            }
        }
    }

    /**
     * The time is split into connect (start to mid) and transfer (mid to stop), and the rate
     * covers the transfer part only.
     */
    void logTransferStats(boolean download, String asin, String type, long byteCount,
            long startTime, long midTime, long stopTime) {
        NetworkType network = booklet.getPlatform()
                .getNetworkManager().getActiveNetwork();

        long ms = midTime - startTime;
        long mse = stopTime - midTime;

        String rateInfo = null;
        // A zero transfer time would divide by zero, so it is logged as fast-select without a
        // rate.
        if (mse <= 0) {
            rateInfo = MessageFormat.format("({0}+{1} ms, fast-select)",
                    new Object[] { Long.toString(ms), Long.toString(mse) });
        } else {
            // Kilobits per second: 512,000 bytes in 2,000 ms give 512,000 * 8 * 1,000 / 2,000 /
            // 1,024 = 2,000 kb/s.
            double rate = ((double) byteCount * 8 * 1000) / mse / 1024;
            rateInfo = MessageFormat
                    .format("({0}+{1} ms, {2,number,#.##} kb/s)", new Object[] {
                            Long.toString(ms), Long.toString(mse),
                            new Double(rate) });
        }

        logger.info(
                download ? downloadStatsEvent : uploadStatsEvent,
                new String[] { Long.toString(byteCount), rateInfo, type, asin,
                        network != null ? network.name() : "unknown" }, null);

    }

    // /////////////////////////////////
    // / upload stuff
    // /////////////////////////////////
    /**
     * Uploads the passed annotations journal to server
     * 
     * @param journal
     *            InputStream for the journal to upload.
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * 
     * @return true if upload succeeded.
     */
    boolean uploadAnnotationsJournal(InputStream journal, boolean allowWAN)
            throws CommunicationException {
        logger.info("Uploading journal for annots.");
        return uploadJournal("cmd.upload.sidecar",
                "application/x-annotation-xml", journal,
                allowWAN);
    }

    /**
     * Uploads the passed reading experience journal to server
     * 
     * @param journal
     *            InputStream for the journal to upload.
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * 
     * @return true if upload succeeded.
     */
    boolean uploadReadingExperience(InputStream journal, boolean allowWAN)
            throws CommunicationException {
        logger.info("Uploading journal for reading experience.");
        return uploadJournal("cmd.rexp",
                "application/json", journal,
                allowWAN);
    }

    /**
     * Uploads a gzip-encoded journal to the server.
     * 
     * @param cereskey
     *            The command key of the upload URL.
     * @param mediaType
     *            Content type of journal document.
     * @param journal
     *            InputStream for the journal to upload.
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * 
     * @return true if upload succeeded.
     */
    boolean uploadJournal(String cereskey, String mediaType, InputStream journal,
            boolean allowWAN) throws CommunicationException {
        FileInfo msinfo = booklet.getServices().getAmazonServices();

        // Journals send no key or type; only the time zone offset in minutes fills the third
        // argument.
        String[] args = new String[] { 
                null, 
                null,
                Long.toString(timezoneOffsetMinutes())
        };
        String url = CommandUrls.buildUrl(msinfo, cereskey, args);

        Map phs = new HashMap();
        phs.put("Content-Type", mediaType);

        // Sent with gzip Content-Encoding by PUT, since usePost is false.
        return postStream(url, journal, "gzip", false, allowWAN, phs);
    }

    /**
     * Download a single sidecar (.mbp, .tan, or .han) file.
     * 
     * @param asin
     *            The ASIN uniquely defining the book.
     * @param type
     *            The type of content to get.
     * @param returnType
     *            The file type the client is looking for, either mbp, tan, or han.
     * @param toFile
     *            A <code>File</code> for the downloaded sidecar.
     *            Note: the extension on this file will be replaced 
     *            immediately before writing the file.
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * @exception IOException
     * 
     * @return <code>File</code> containing the sidecar
     */
    File downloadSidecar(String asin, String type, String returnType,
            File toFile, boolean allowWAN) throws CommunicationException,
            IOException {
        String cmd = null;
        FileInfo msinfo = booklet.getServices().getAmazonServices();

        String[] args = new String[] { 
                asin, 
                type,
                returnType, 
                null
        };
        cmd = CommandUrls.buildUrl(msinfo,
                "cmd.download.sidecar", args);

        // The file is saved beside toFile under its base name, with the extension the server
        // reports. Any existing file there is overwritten.
        File targDir = toFile.getParentFile();
        String fileName = fileBaseName(toFile);
        DownloadedContent downloadedFile = downloadFileTo(cmd, targDir, fileName,
                sidecarExtensions, true, allowWAN);
        if (downloadedFile == null) {
            return null;
        } else {
            File f2 = new File(downloadedFile.getPath());
            return f2;
        }
    }
    
    /**
     * Download a single sidecar file into a temporary file.
     * 
     * @param asin
     *            The ASIN uniquely defining the book.
     * @param type
     *            The type of content to get.
     * @param sidecarExtensions
     *            the array of extensions the client accepts
     * @param returnType
     *            parameter to indicate whether to return mbp, tan, or han
     * @param toFile
     *            A <code>File</code> whose directory and base name are used
     *            for the temporary file.
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * @exception IOException
     * 
     * @return <code>DownloadedContent</code> containing the sidecar
     */
    public DownloadedContent downloadSidecarFile(String asin, String type, 
            String[] sidecarExtensions,
            String returnType,
            File toFile, boolean allowWAN) 
            throws CommunicationException, IOException {
        String cmd = null;
        FileInfo msinfo = booklet.getServices().getAmazonServices();

        String[] args = new String[] { 
                asin, 
                type,
                returnType, 
                null
        };
        cmd = CommandUrls.buildUrl(msinfo,
                "cmd.download.sidecar", args);

        File targDir = toFile.getParentFile();
        String fileName = fileBaseName(toFile);
        // Unlike downloadSidecar, the result stays in its temporary file and nothing is renamed.
        DownloadedContent downloadedFile = downloadFileWithRetry(cmd, targDir, fileName,
                sidecarExtensions, allowWAN);

        return downloadedFile;
    }

    /**
     * Download pre-computed page number file. 
     * 
     * @param url The url to lookup the phl file.
     * @param contentFile A <code>File</code> whose directory receives the download.
     * @param toFile A <code>File</code> whose base name is used for the download.
     * @param allowWan True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * @exception IOException
     * 
     * @return <code>File</code> containing the phl file
     */
    public File downloadPhl(String url, File contentFile, File toFile, boolean allowWan)
            throws CommunicationException, IOException {
        // The directory comes from contentFile and the name from toFile. Because overwriteOK is
        // false, an existing file is kept and null is returned.
        File targDir = contentFile.getParentFile();
        String fileName = fileBaseName(toFile);
        // The file extension is taken from the server response; only "phl" is accepted.
        DownloadedContent downloadedFileHandle = downloadFileTo(url, targDir, fileName, new String[]{"phl"}, false, allowWan);
        if (downloadedFileHandle == null) {
            return null;
        } else {
            File file = new File(downloadedFileHandle.getPath());
            return file;
        }
    }

    /**
     * Download pre-computed page number file. 
     * 
     * @param url The url to lookup the apnx file.
     * @param contentFile A <code>File</code> whose directory receives the download.
     * @param toFile A <code>File</code> whose base name is used for the download.
     * @param allowWan True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * @exception IOException
     * 
     * @return <code>File</code> containing the apnx file.
     */
    public File downloadApnx(String url, File contentFile, File toFile, boolean allowWan)
            throws CommunicationException, IOException {
        File targDir = contentFile.getParentFile();
        String fileName = fileBaseName(toFile);
        // The file extension is taken from the server response; only "apnx" is accepted.
        DownloadedContent downloadedFileHandle = downloadFileTo(url, targDir, fileName, new String[]{"apnx"}, false, allowWan);
        if (downloadedFileHandle == null) {
            return null;
        } else {
            File file = new File(downloadedFileHandle.getPath());
            return file;
        }
    }
    
    /**
     * Gets a single file from the given URL and stores it.
     * 
     * The file extension is parsed from the response headers and, if
     * <code>extensionsToVerify</code> is given, must be one of them.
     * 
     * @param url Full URL, including query parameters, to download
     *            the contents from.
     * @param targDir The directory to save downloaded file
     * @param fileName Must not already have an extension 
     * @param extensionsToVerify The accepted extensions, or null for any.
     * @param overwriteOK Set to false if we must not overwrite the
     *                    destination file if it already exists.
     * @param allowWanBool Set to true if this request may be made over WAN
     * @return A <code>DownloadedContent</code> for the destination file if 
     *         successful, <code>null</code> if nothing was downloaded or
     *         overwriteOK is false and the destination file already exists
     * @throws CommunicationException
     * @throws IOException
     */
    public DownloadedContent downloadFileTo(String url, File targDir, String fileName, 
            String[] extensionsToVerify, 
            boolean overwriteOK, boolean allowWanBool)
            throws CommunicationException, IOException {
    
        File tmpFile;
        DownloadedContent tmpDownloadedContent;
        String tmpExt;
        DownloadedContent dc;
      
        if (Logger.isDebugEnabled()) {
            logger.info("downloadFile: " + url);
        }
        
        // null from the download means 204, 304 or 404, and it is passed on.
        tmpDownloadedContent = downloadFileWithRetry(url, targDir, fileName, extensionsToVerify, allowWanBool);
        if (tmpDownloadedContent == null) {
            return null;
        }
        tmpFile = new File(tmpDownloadedContent.getPath());
        tmpExt = 
            (TextUtil.isNotEmpty(
                tmpDownloadedContent.getExtension())) ? 
                tmpDownloadedContent.getExtension() : "tmp";
        // The destination is the base name plus the reported extension, or .tmp if there is none;
        // "book" with "mbp" gives book.mbp.
        File actualFile = new File(targDir, fileName + '.' + tmpExt);
        // if a file with the same name exists and overwrite is false, do nothing
        if (overwriteOK || (!actualFile.exists())) {
            // With overwriteOK false and an existing destination, the rename is not tried and the
            // temporary file is deleted below.
            if (tmpFile.renameTo(actualFile)) {
                // Clearing tmpFile keeps the cleanup below from deleting the renamed file.
                tmpFile = null; // don't delete the temp file.
                dc = new DownloadedContent(actualFile.getCanonicalPath(),
                        tmpDownloadedContent.getHeaders(),
                        tmpDownloadedContent.getExtension(),
                        tmpDownloadedContent.getContentType(),
                        tmpDownloadedContent.getVersion(),
                        tmpDownloadedContent.getCatalogEntry(),
                        tmpDownloadedContent.getContentLength(),
                        tmpDownloadedContent.getBytesRead());
                return dc;
            }
        }
        // the file may not be overwritten or the rename failed
        if (Logger.isDebugEnabled()) {
            // Full paths are logged only in debug mode; otherwise only their hash codes are
            // logged.
            logger.error(cannotRenameEvent, 
                        new String[] { Boolean.toString(overwriteOK), 
                                        tmpFile.toString(), 
                                        actualFile.toString(),
                                        Boolean.toString(actualFile.exists()) },
                        "");
        } else {
            logger.error(cannotRenameHashEvent,
                        new String[] { Boolean.toString(overwriteOK), 
                                        Integer.toString(tmpFile.hashCode()), 
                                        Integer.toString(actualFile.hashCode()),
                                        Boolean.toString(actualFile.exists()) },
                        "");
        }
        // always delete the temp file.
        if (tmpFile != null) {
            if (!tmpFile.delete()) {
                logger.warn("Unable to delete temporary download file.");
            }
        }
        
        // if a file exists and it is not overwritable return null
        if ((!overwriteOK) && actualFile.exists()) {
            // A destination that may not be overwritten gives null. Any other failure to move the
            // file is an IOException.
            return null;
        }
        
        // else throw an IOException.
        throw new IOException("Unable to rename file.");
    }

    /**
     * Get all sidecar files for a list of books.
     * 
     * @param contentList
     *            A list of catalog entries whose sidecar files are
     *            downloaded.
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * 
     * @exception CommunicationException
     * @exception IOException
     * 
     * @return A 2 dimensional array of <code>java.io.File</code>s. The
     *         first row contains the <b>new</b> sidecar files and the second
     *         row contains the <b>old</b> sidecar files. The columns are indexed
     *         in the order that the entries were in the given list.
     */
    File[][] downloadSidecars(List contentList, boolean allowWAN)
            throws CommunicationException, IOException {
        if (contentList == null) {
            return null;
        }

        // Row 0 holds the new temporary files. Row 1 holds the old base name with the new
        // extension in the same directory. Both rows follow the list order.
        File[][] retval = new File[2][contentList.size()];

        for (int i = 0; i < contentList.size(); i++) {
            CatalogItem es = (CatalogItem) contentList
                    .get(i);

            String cmd = null;
            FileInfo msinfo = booklet.getServices().getAmazonServices();

            String[] args = new String[] { 
                    es.getCdeKey(), 
                    es
                            .getCdeType(),
                    (String) es.getProperty(ContentKeys.SIDECAR_TYPE),
                    null
                };
            cmd = CommandUrls.buildUrl(msinfo,
                    "cmd.download.sidecar", args);

            File oldFile = new File(es.getFilePath());
            File targDir = oldFile.getParentFile();
            String fileName = fileBaseName(oldFile);
            DownloadedContent result = downloadFileWithRetry(cmd, targDir, fileName,
                    sidecarExtensions, allowWAN);

            // One missing sidecar makes the whole call return null, even for items already
            // fetched.
            if (result == null || result.getPath() == null) {
                return null;
            }

            retval[0][i] = new File(result.getPath());
            retval[1][i] = new File(targDir, fileName + "."
                    + result.getExtension());
        }
        return retval;
    }

    private DownloadedContent downloadFileWithRetry(String cmd, File targDir,
            String fileName, String[] extensionsToVerify, 
             boolean allowWAN)
         throws CommunicationException, IOException {
        CommunicationException ce = new CommunicationException(
                "Unable to download file.");

        // The retry rules match downloadContent: up to three tries, and the listed failures and
        // IOExceptions are passed up at once.
        for (int i = 0; i < maxAttempts; i++) {
            try {
                DownloadedContent dc =  downloadFileOnce(cmd, targDir, fileName,
                        extensionsToVerify,  allowWAN);
                return dc;
            } catch (DownloadPermissionException dpe) {
                throw dpe;
            } catch (NotEnoughDiskSpaceException nex) {
                throw nex;
            } catch (NoConnectionException ncex) {
                throw ncex;
            } catch  (WirelessSwitchOffException wsex) {
                throw wsex;
            } catch (RequiredHardwareUnavailableException hex) {
                throw hex;
            } catch (CommunicationException ex) {
                ce = ex;
            }
        }

        throw ce;
    }

    /**
     * Gets a single file from the given URL and stores it in a temporary file.
     * 
     * The file extension is parsed from the response headers and, if
     * <code>extensionsToVerify</code> is given, must be one of them.
     * 
     * @param url Full URL, including query parameters, to download
     *            the contents from.
     * @param targDir The directory to save downloaded file
     * @param fileName Must not already have an extension 
     * @param extensionsToVerify The accepted extensions, or null for any.
     * @param allowWAN Set to true if this request may be made over WAN
     * @return A <code>DownloadedContent</code> for the temporary file if 
     *         successful (success requires that the server return HTTP 200 or
     *         HTTP 206 status code), <code>null</code> for HTTP 204, 304
     *         or 404
     * @throws CommunicationException
     * @throws IOException
     */
    private DownloadedContent downloadFileOnce(String url, File targDir, 
        String fileName, String[] extensionsToVerify,
         boolean allowWAN)
            throws CommunicationException, IOException {
        File destFile = null;
        File tmpFile = null;
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        int byteCount = 0;

        long reqStartTime = System.currentTimeMillis();
        URLConnection https = comm.openConnection(url,
                true, allowWAN, false);
        if (https instanceof HttpURLConnection) {
            HttpURLConnection httpc = (HttpURLConnection) https;
            int status = 503;
            try {
                status = httpc.getResponseCode();
            } catch (IOException ex) {
                throw new CommunicationException(ex);
            }
            logger.info(serverResponseEvent, 
                    new String[] { Integer.toString(status) },
                    "Download file");

            switch (status) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_PARTIAL:
                break;
            // 204, 304 and 404 all mean there is no file to fetch. null is returned and no further
            // try is made.
            case HttpURLConnection.HTTP_NO_CONTENT:
            case HttpURLConnection.HTTP_NOT_MODIFIED:
            case HttpURLConnection.HTTP_NOT_FOUND: {
                // File does not exist
                return null;
            }
            case HttpURLConnection.HTTP_FORBIDDEN:
            {
                String err = HttpStreams.readString(httpc.getErrorStream());
                
                if ((err.indexOf(licenseLimitExceededCode) >= 0) ||
                    (err.indexOf(permissionsErrorCode) >= 0)) {
                    logger.error(dlPermissionsFileEvent, new String[] {
                        fileName }, "PID count exceeded");
                    throw new DownloadPermissionException("PID Count Exceeded", err);
                } 
                throw new ServerException(
                        "Received server error. Http code: " + status, status,
                        err);
            }
            // Every other status, 503 included, is a ServerException here, unlike in
            // downloadContentOnce.
            default: {
                String err = HttpStreams.readString(httpc.getErrorStream());
                logger.error(serviceUnavailableEvent,
                        new String[] { err }, null);
                throw new ServerException(
                        "Received server error. Http code: " + status, status,
                        err);
            }
            }
        }

        int length = https.getContentLength();
        if (length < 0) {
            throw new DownloadException("ContentLength required for download");
        }

        // here's where we try to detect what type of file this is
        String mimeType = https.getContentType();
        String contentDisposition = https.getHeaderField("content-disposition");

        // Get the filename extension.
        String extension = booklet.getServices().getWebServices().getExtension(
                mimeType,
                contentDisposition);
        if (extension == null) {
            throw new DownloadException("unable to parse filename extension");
        } else if (extensionsToVerify != null) {
            // only the given extensions are accepted
            boolean isOK = false;
            // The extension must match an accepted entry exactly and case-sensitively.
            for (int i = 0; i < extensionsToVerify.length; i++) {
                if (extension.equals(extensionsToVerify[i])) {
                    isOK = true;
                    break;
                }           
            }
            if (!isOK) {
                logger.error(invalidExtensionEvent, new String[] { 
                        extension, mimeType, contentDisposition }, null);
                throw new DownloadException("invalid extension: " + extension);     
            }
        }
        
        long hcTime = System.currentTimeMillis();

        try {
            inputStream = new BufferedInputStream(https.getInputStream());
            // The temporary file is named from fileName with a .tmp suffix inside targDir, so a
            // later rename stays within that directory.
            tmpFile = File.createTempFile(fileName, ".tmp", targDir);
            outputStream = new BufferedOutputStream(FileStreams.openOutputStream(tmpFile));

            int bytesRead;
            byte[] buf = new byte[512];
            while ((bytesRead = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, bytesRead);
                byteCount += bytesRead;
                
                if (!booklet.getWirelessState().isSwitchOn()) {
                    throw new WirelessSwitchOffException("Wirless Switch Turned Off");
                }
            }

            // Only a complete file is kept. Moving it to destFile and clearing tmpFile stops the
            // finally block from deleting it.
            if (byteCount == length) {
                destFile = tmpFile;
                tmpFile = null;
            }
        } catch (WirelessSwitchOffException wsex) {
            logger.warn(wirelessSwitchOffEvent, null, "Wireless switched off, aborting");

            // a failed download.
            deleteFileQuietly(tmpFile);
            throw wsex;
        } catch (IOException io) {
            // a failed download.
            deleteFileQuietly(tmpFile);

            // handle a not enough disk space error
            String msg = io.getMessage();            
            if ((msg != null) && (
                    msg.equals("File too large") || 
                    msg.equals("No space left on device") ||
                    msg.equals("Read-only file system") )) {
                if (Logger.isDebugEnabled()) {
                    logger.debug("throw NotEnoughDiskSpaceException");
                }            
                throw new NotEnoughDiskSpaceException(io);
            } else {
                throw new CommunicationException(io);
            }
        } catch (Exception ex) {
            logger.error(Logger.ERROR_EVENT, null, "caught Exception while downloading:", ex);
            // a failed download.
            deleteFileQuietly(tmpFile);

            throw new CommunicationException(ex);
        } finally {
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
    
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
    
            // tmpFile is still set only after a short read or a failure, so the partial file is
            // removed here.
            if (tmpFile != null) {
                if (Logger.isDebugEnabled()) {
                    logger.debug("CdeAndTodoPlug.downloadFile delete tmp file " + 
                            tmpFile.toString());
                }
                try {
                    tmpFile.delete();
                } catch (Exception ex) {
                    if (Logger.isDebugEnabled()) {
                        logger.debug(
                                "An error occurred while trying to delete" + 
                                tmpFile.toString());
                    }
                }
            }
        }

        long finishedTime = System.currentTimeMillis();

        if (byteCount != length) {
            // a failed download.
            logger.error(tooFewBytesEvent, new String[] { Integer.toString(length), 
                        Integer.toString(byteCount) }, null);
            // A short read is a CommunicationException, so downloadFileWithRetry tries again.
            throw new CommunicationException("Too few bytes downloaded");
        }

        logTransferStats(true, "unknown", "unknown", byteCount, reqStartTime, 
                hcTime, finishedTime);
        
        // Plain file downloads carry no version (-1), no catalog entry and a content length of 0.
        return new DownloadedContent(destFile.getCanonicalPath(), https.getHeaderFields(), extension, 
                mimeType, -1, null, 0, byteCount);
    }

    private static boolean copyFile(File src, File dest) {
        boolean success = false;
        BufferedInputStream ism = null;
        BufferedOutputStream osm = null;

        try {
            ism = new BufferedInputStream(FileStreams
                    .openInputStream(src));
            osm = new BufferedOutputStream(FileStreams.openOutputStream(dest));

            byte[] buf = new byte[4096];
            int numread;

            while ((numread = ism.read(buf)) != -1) {
                osm.write(buf, 0, numread);
            }

            ism.close();
            ism = null;
            osm.flush();
            osm.close();
            osm = null;

            success = true;
        } catch (Exception ex) {
            logger.logException("copyFile", ex);
        } finally {
            try {
                if (ism != null) {
                    ism.close();
                }
                if (osm != null) {
                    osm.close();
                }
                try {
                    dest.delete();
                } catch (Exception ex) {
                    if (Logger.isDebugEnabled()) {
                        logger.debug("An error occurred while trying to delete " + dest.toString());
                    }
                }
            } catch (Exception ex) {
                logger.logException("copyFile", ex);
            }
        }
        return success;
    }

    // ////////////////////////////////
    // / XML handler stuff
    // ////////////////////////////////
    /**
     * Parses a todo response into a list of <item>s.
     * 
     * Besides the <code>&lt;item&gt;</code> elements, the response may carry
     * <code>&lt;total_count&gt;</code> and <code>&lt;next_pull_time&gt;</code>.
     */
    static ItemList parseTodoItems(String xml) {
        org.kxml2.io.KXmlParser parser = new org.kxml2.io.KXmlParser();

        ItemList il = new ItemList();
        try {
            parser.setInput(new StringReader(xml));
            parser.next();
            int e = parser.getEventType();
            ContentItem lastItem = null;
            boolean isInItem = false;

            // event types: 1 end of document, 2 start tag, 3 end tag, 4 text, 5 CDATA section
            while (e != 1) {
                if (e == 2) {
                    // Names are matched lowercased, so <ITEM> and <item> are treated alike.
                    String name = parser.getName().toLowerCase(Locale.US);

                    if (name.equals("item")) {
                        lastItem = new ContentItem();
                        // isInItem gates the forced, title and generic-property branches, and it
                        // is cleared at </item>.
                        isInItem = true;

                        // Process parameters
                        int np = parser.getAttributeCount();
                        for (int i = 0; i < np; i++) {
                            String param = parser.getAttributeName(i)
                                    .toLowerCase(Locale.US);

                            if (param.equals("type")) {
                                lastItem.setType(parser.getAttributeValue(i));
                            } else if (param.equals("key")) {
                                lastItem.setKey(parser.getAttributeValue(i));
                            } else if (param.equals("action")) {
                                lastItem.setAction(parser.getAttributeValue(i));
                                
                                // if "last_read" action set the position
                                if (lastItem.isLastRead()) {
                                    // Attributes arrive in document order, so the sequence may not
                                    // be parsed yet when action is seen. The position is set here
                                    // only from a non-negative sequence already known, and the
                                    // sequence branch below sets it again if sequence comes later.
                                    LastRead lrdPos = new LastRead();
                                    if ((lastItem.getSequence() <= Integer.MIN_VALUE)
                                            || (lastItem.getSequence() >= Integer.MAX_VALUE)) {
                                        logger.error(invalidIntSequenceEvent, new String[] { Long.toString(lastItem.getSequence())
                                                }, null);
                                    }
                                    // Narrowing the long keeps only its low 32 bits, so a sequence
                                    // of 4,294,967,297 becomes position 1. Values at or beyond the
                                    // int bounds are logged above but still used.
                                    int pos = (int) lastItem.getSequence();
                                    if (pos > -1) {
                                        lrdPos.setPosition(pos);
                                    }
                                    lastItem.setLastRead(lrdPos);
                                }
                            } else if (param.equals("priority")) {
                                // An unparseable priority or sequence throws out of the loop and
                                // ends the whole parse. The numbers in child elements below are
                                // caught one by one instead.
                                lastItem.setPriority(Integer.parseInt(parser
                                        .getAttributeValue(i)));
                            } else if (param.equals("is_incremental")) {
                                // Unlike forced, this test is exact and case-sensitive, so "TRUE"
                                // gives false.
                                lastItem.setIncremental(parser.getAttributeValue(i)
                                        .equals("true"));
                            } else if (param.equals("sequence")) {
                                lastItem.setSequence(Long.parseLong(parser.getAttributeValue(i)));

                                // if "last_read" action set the position
                                if (lastItem.isLastRead()) {
                                    if ((lastItem.getSequence() <= Integer.MIN_VALUE)
                                            || (lastItem.getSequence() >= Integer.MAX_VALUE)) {
                                        logger.error(invalidIntSequenceEvent, new String[] { Long.toString(lastItem.getSequence())
                                                }, null);
                                    }
                                    // Reached when sequence follows action. Here the narrowed
                                    // value is set even when it is negative, and it replaces any
                                    // position set in the action branch.
                                    lastItem.getLastRead().setPosition(
                                            (int)lastItem.getSequence());
                                }
                            } else if (param.equals("url")) {
                                lastItem.setUrl(parser.getAttributeValue(i));
                            } else if (param.equals("todo_item_reference_id")) {
                                lastItem.setReferenceId(parser.getAttributeValue(i));
                            } else if (param
                                    .equals("excluded_transport_methods")) {
                                List excludedTransportMethods = 
                                    new LinkedList();
                                StringBuffer excluded = 
                                    new StringBuffer(parser.getAttributeValue(i));
                                // 0 stands for Wi-Fi, 1 for WAN
                                if (excluded.indexOf(transportWifi) >= 0) {
                                    // This is a substring test, so a value such as "WIFI,WAN"
                                    // excludes both. Each of 0 and 1 is added at most once.
                                    excludedTransportMethods
                                            .add(new Integer(0));
                                }
                                if (excluded.indexOf(transportWan) >= 0) {
                                    excludedTransportMethods
                                            .add(new Integer(1));
                                }
                                lastItem
                                        .setExcludedTransportMethods(excludedTransportMethods);
                            } else {
                                if (Logger.isDebugEnabled()) {
                                    logger
                                            .debug(
                                                    "Unknown <item> parameter: "
                                                            + param
                                                            + "="
                                                            + parser.getAttributeValue(i));
                                }
                            }
                        }
                    } else if (name.equals("source_device") && lastItem.isLastRead()) {
                        // nextText() reads through this element's end tag, so the end-tag branch
                        // below never sees these child elements. Only title uses getText() and
                        // leaves the parser on its start tag.
                        lastItem.getLastRead().setSourceDevice(parser.nextText());
                    } else if (name.equals("annotation_time_utc") && lastItem.isLastRead()) {
                        // Child-element numbers are trimmed, and a bad one is skipped without
                        // ending the parse.
                        String sAtu = parser.nextText();
                        if (sAtu != null) {
                            // be forgiving: add trim() to avoid parseLong exceptions
                            sAtu = sAtu.trim();
                            try {
                                lastItem.getLastRead().setAnnotationTime(Long.parseLong(sAtu));
                            } catch (NumberFormatException ex) {
                                if (Logger.isDebugEnabled()) {
                                    logger.debug(
                                            "UPD_LPRD's annotation_time_utc - parseLong failed for " + sAtu);
                                }
                            }
                        }
                    } else if (name.equals("lto") && lastItem.isLastRead()) {
                        String lto = parser.nextText();
                        if (lto != null) {
                            // be forgiving: add trim() to avoid parseLong exceptions
                            lto = lto.trim();
                            try {
                                long longLto = Long.parseLong(lto);
                                lastItem.getLastRead().setTimeZoneOffset(longLto * 60 * 1000L);
                            } catch (NumberFormatException ex) {
                                if (Logger.isDebugEnabled()) {
                                    logger.debug(
                                            "UPD_LPRD's lto - parseLong failed for " + lto);
                                }
                            }
                        }                             
                    } else if (name.equals("country_code") && lastItem.isLastRead()) {
                        lastItem.getLastRead().setCountryCode(parser.nextText());
                     } else if (name.equals("total_count")) {
                        String sc = parser.nextText();
                        if (sc != null) {
                            try {
                                // be forgiving: add trim() to avoid parseInt exceptions
                                sc = sc.trim();
                                int c = Integer.parseInt(sc);
                                il.setTotalCount(c);
                            } catch (NumberFormatException e1) {
                                if (Logger.isDebugEnabled()) {
                                    logger.debug(
                                            "parseInt failed because the text is not an int");
                                }
                            }
                        }
                    } else if (name.equals("next_pull_time")) {
                        String np = parser.nextText();
                        if (np != null) {
                            il.setNextPullTime(np);
                        }
                    } else if (name.equals("anonymous")) {

                        // anonymous and full are true for any nonzero integer. Non-numeric text
                        // leaves them unchanged.
                        if (lastItem != null) {
                            try {
                                lastItem
                                        .setAnonymous(Integer
                                                .parseInt(parser.nextText()) != 0);
                            } catch (NumberFormatException nfe) {
                                if (Logger.isDebugEnabled()) {
                                    logger
                                            .debug("parseInt failed because the text is not an int");
                                }
                            }
                        }
                    } else if (name.equals("full")) {
                        if (lastItem != null) {
                            try {
                                lastItem.setFull(Integer.parseInt(parser
                                        .nextText()) != 0);
                            } catch (NumberFormatException nfe) {
                                if (Logger.isDebugEnabled()) {
                                    logger
                                            .debug("parseInt failed because the text is not an int");
                                }
                            }
                        }
                    } else if (isInItem) {
                        if ("forced".equals(name)) {
                            if (lastItem != null) {
                                String forced = parser.nextText();
                                if (forced != null) {
                                    // be forgiving about case and spaces
                                    forced = forced.toLowerCase(Locale.US)
                                            .trim();
                                }
                                // After lowering and trimming, only "true" gives true, so " TRUE "
                                // is true and a missing text gives false.
                                lastItem.setForced(Boolean
                                        .valueOf(forced));
                            }
                        } else if ("title".equals(name)) {
                            if (lastItem != null) {
                                lastItem.setValue(parser.getText());
                            }
                        } else {
                            if (lastItem != null) {
                                // Any other child element inside an item becomes a property keyed
                                // by its lowercased name.
                                lastItem.setProperty(name, parser
                                        .nextText());
                            }
                        }
                    }
                } else if (e == 3) {
                    String name = parser.getName().toLowerCase(Locale.US);

                    if (name.equals("item")) {
                        if (lastItem != null) {
                            il.addItem(lastItem);
                        }
                        lastItem = null;
                        isInItem = false;

                    } else if (name.equals("items")) {
                        // Parsing stops at the closing </items>, so a <total_count>,
                        // <next_pull_time> or anything else after it is never read.
                        break;
                    }
                } else if (e == 4) {
                    if (lastItem != null) {
                        if (lastItem.getValue() == null) {
                            // Only the first text seen while an item has no value becomes that
                            // value. For last_read items, the current value is copied to the
                            // LastRead text on every text event.
                            lastItem.setValue(parser.getText());
                        }
                        if (lastItem.isLastRead()) {
                            lastItem.getLastRead()
                            .setText(lastItem.getValue());
                        }
                    }
                } else if (e == 5 && lastItem != null && lastItem.getValue() == null) {
                    lastItem.setValue(parser.getText());
                }
                e = parser.next();
            }
        } catch (Exception ex) {
            // Any parse failure ends parsing. The list keeps the items whose end tag was already
            // reached, plus any count or pull time already set.
            logger.error(Logger.ERROR_EVENT, null, "", ex);
        }
        return il;
    }

    // /////////////////////////////////
    // / send log stuff
    // /////////////////////////////////

    /**
     * Upload a log.
     * 
     * @param lfn
     *            The log key; keys containing "SYSLOG:UPLOAD" are sent as
     *            system logs.
     * @param data
     *            The log data.
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * 
     * @return true if uploading succeeds, otherwise false.
     */
    private boolean uploadLog(String lfn, InputStream data, boolean allowWAN)
            throws CommunicationException {
        FileInfo msinfo = booklet.getServices().getAmazonServices();
        String cmd = null;

        // The syslog command is chosen when SYSLOG:UPLOAD appears anywhere in the key. The key is
        // the only URL argument.
        if (lfn.lastIndexOf("SYSLOG:UPLOAD") != -1) {
            cmd = "cmd.send.syslog";
        } else {
            cmd = "cmd.send.log";
        }

        if (cmd == null) {
            throw new CommunicationException("Bad server info");
        }

        String[] args = new String[] { lfn };
        String sendLogUrl = CommandUrls.buildUrl(msinfo, cmd, args);
        // Logs are sent by POST with no content encoding and no extra headers.
        return postStream(sendLogUrl, data, null, true, allowWAN, null);
    }

    /**
     * Uploads the data on the given stream to the specified URL.
     * 
     * @param url
     *            Location where the data will be sent.
     * @param data
     *            InputStream containing the data to upload.
     * @param contentEncoding
     *            Encoding of the the HTTP document (typically <b>gzip</b>) 
     *            or null
     * @param usePost
     *            Indicates whether post should be used to upload data.
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * @param headerMap the map of header information to add to the request
     * 
     * @return true if upload succeeded.
     */
    private boolean postStream(String url, InputStream data,
            String contentEncoding, boolean usePost, boolean allowWAN, Map headerMap) {
        // This never throws. Any failure, including a non-200 answer, is logged and gives false.
        if (Logger.isDebugEnabled()) {
            logger.debug("url to send is " + url);
        }

        long reqStartTime;
        HttpURLConnection httpc = null;
        try {
            reqStartTime = System.currentTimeMillis();

            // wrap the stream so we can get some stats, in particular since
            // this will be gzip in some cases.
            InputStream sis = new StatisticsInputStream(data);

            // usePost selects POST; otherwise PUT is used.
            if (usePost) {
                httpc = (HttpURLConnection) comm
                        .postData(url, sis, RequestType.WRITE,
                                contentEncoding, headerMap, true, allowWAN,
                                false);
            } else {
                httpc = (HttpURLConnection) comm
                        .putData(url, sis, RequestType.WRITE,
                                contentEncoding, headerMap, true, allowWAN,
                                false);

            }
            int status = httpc.getResponseCode();
            logger.info(serverResponseEvent, new String[] { Integer
                    .toString(status) }, "upload response");

            // Only 200 counts as success, so 201 or 204 also give false.
            if (status != HttpURLConnection.HTTP_OK) {
                InputStream es = httpc.getErrorStream();
                logger.error(serverErrorEvent, new String[] { es != null ? HttpStreams
                        .readString(es)
                        : "server response code :" + status }, "");
                return false;
            }

            long finishedTime = System.currentTimeMillis();
            logTransferStats(false, "unknown", "unknown",
                    ((StatisticsInputStream) sis).getBytesRead(),
                    reqStartTime, reqStartTime, finishedTime); // no separate
                                                               // connect time
                                                               // for uploads
            return true;
        } 
        catch (WirelessSwitchOffException wsex) {
            logger.warn(wirelessSwitchOffEvent, null, 
                    "Wireless switched off, aborting");
        } catch (RequiredHardwareUnavailableException hex) {
            logger.warn(wirelessSwitchOffEvent, null, 
                    hex.getMessage());    
        }
        catch (Exception ex) {
            logger.error(Logger.ERROR_EVENT, null,
                    "upload response", ex);
        }

        return false;
    }

    // ////////////////////////////////
    // / These are the helper functions
    // ////////////////////////////////

    private static String fileBaseName(File file) {
        String nm = file.getName();
        int ep = nm.lastIndexOf('.');

        // ep > 0 keeps a name whose only dot is its first character whole. ".mbp" stays ".mbp",
        // "book.azw" gives "book", and "a.b.c" gives "a.b".
        if (ep > 0) {
            return nm.substring(0, ep);
        } else {
            return nm;
        }
    }

    /**
     * Sends the output for the given (diagnostic) key to the URL.
     * 
     * The part of <tt>key</tt> after the first colon is run as a diagnostic
     * command and its output is uploaded.
     * 
     * @param key
     *            The key that identifies the file to send.
     * @param url
     *            Where to send the file, or null to use the log upload URL.
     * @param allowWAN allow WAN or require Wi-Fi
     * 
     * @return true if successful. Otherwise, returns false.
     * 
     * @exception Exception
     */
    public boolean sendFile(String key, String url, boolean allowWAN) throws Exception {
        
        boolean rval = false;

        if (Logger.isDebugEnabled()) {
            logger.log(8, null, null, 
                    "sendFile key is " + key,
                    null);
        }

        // Without a colon, idx is -1 and the whole key becomes the command.
        int idx = key.indexOf(":");

        String cmd = key.substring(idx + 1);

        if (Logger.isDebugEnabled()) {
            logger.log(9, null, null, 
                    "sendFile - Command=" + cmd,
                    null);
        }

        InputStream data = DeviceDiagnostics.getInstance()
                .getCommandOutput(cmd);
        // A SYSLOG:UPLOAD key with no diagnostic output is skipped and gives false. Other keys are
        // sent even when data is null.
        if ((data != null) || (key.indexOf("SYSLOG:UPLOAD") < 0)) {
            if (Logger.isDebugEnabled()) {
                logger.log(9, null, null, 
                        "sendFile - get response", null);
            }

            // Send file to server
            if (url != null) {
                rval = postStream(url, data, null, true, allowWAN, null);
            } else {
                // With no URL, the key decides the log command in uploadLog.
                rval = uploadLog(key, data, allowWAN);
            }

            // SYSLOG:; clean up contents
            if (key.indexOf("SYSLOG:UPLOAD") > -1) {
                try {
                    if (rval) {
                        FileStreams.copy(DeviceConfig.getLastSentFile(), DeviceConfig.getNextToSendFile());
                    }
                    // The last-sent file is deleted whether or not the upload succeeded; it is
                    // copied first only on success.
                    File lf = new File(DeviceConfig.getLastSentFile());
                    if (!lf.delete()) {
                        logger.error("Cannot delete last send log file");
                    }
                } catch (Exception ex) {
                    logger.error(Logger.ERROR_EVENT, null, "", ex);
                }
            }
        }
        return rval;
    }

    /** Sends the document at url to the device's address (sendFile). */
    public boolean sendItem(String key, String url, boolean allowWAN) throws Exception {
        return sendFile(key, url, allowWAN);
    }

    /**
     * Upload watermarks to the given url.
     * 
     * @param url
     *            Where to send the watermarks
     * @return true if the upload succeeded
     */
    public boolean uploadWatermarks(String url) {
        if (Logger.isDebugEnabled()) {
            logger.debug("Uploading watermarks");
        }

        // Only these three device headers are forwarded.
        Map headerMap = new HashMap();
        Map commHeaders = CommandUrls.getDeviceHeaders();
        headerMap.put("X-DeviceType",
                commHeaders.get("X-DeviceType"));
        headerMap.put("X-DeviceFirmwareVersion",
                commHeaders.get("X-DeviceFirmwareVersion"));
        headerMap.put("X-DSN", commHeaders.get("X-DSN"));

        AccountSecretsStore accounts = AccountSecretsStore.getInstance(
                booklet.getPlatform().getStorage(), 
                booklet.getPlatform().getSecurity());
        String watermarks = accounts.getWatermarks(booklet.getContent());

        // With no stored watermarks, nothing is sent and false is returned.
        if (watermarks == null) {
            return false;
        }

        InputStream wmIs = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch should not run.
            wmIs = new ByteArrayInputStream(watermarks.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error("Unable to convert watermarks into a stream", e);
            return false;
        }

        // Sent by PUT and never over WAN.
        return postStream(url, wmIs, null, false, false, headerMap);
    }

    /**
     * Upload sph schedule to the given url.
     * 
     * @param url
     *            Where to send the schedule
     * @return true if the upload succeeded
     */
    public boolean uploadSphSchedule(String url) {
        if (Logger.isDebugEnabled()) {
            logger.debug("Uploading SPH schedule");
        }

        Map headerMap = new HashMap();
        Map commHeaders = CommandUrls.getDeviceHeaders();
        headerMap.put("X-DeviceType", commHeaders.get("X-DeviceType"));
        headerMap.put("X-DeviceFirmwareVersion", commHeaders
                .get("X-DeviceFirmwareVersion"));
        headerMap.put("X-DSN", commHeaders.get("X-DSN"));

        ScheduleFileStore fileStore = ScheduleFileStore.getInstance(
                booklet.getPlatform().getStorage(),
                booklet.getPlatform().getSecurity(),
                booklet.getPlatform().getScheduleService());
        String schedule = fileStore.readSchedule();

        InputStream is = null;
        try {
            is = new ByteArrayInputStream(schedule.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error("Unable to convert SPH schedule into a stream", e);
            return false;
        }

        // Sent by PUT and never over WAN.
        return postStream(url, is, null, false, false, headerMap);
    }

    /**
     * Uploads the server config file to the given url.
     * 
     * @param url
     *            Where to send the config
     * @param allowWAN
     *            True if a WAN connection is acceptable.
     * @return true if the upload succeeded, false if it failed or there is
     *         no config file
     * @throws IOException
     */
    public boolean uploadConfig(String url, boolean allowWAN) throws IOException {
        if (Logger.isDebugEnabled()) {
            logger.debug("Uploading config");
        }

        // The path is the writable prefs dir, then com.amazon.ebook.framework, then ServerConfig.
        // A missing file gives false without any network use.
        StringBuffer cfgFileName = new StringBuffer(DeviceConfig.getInstance()
                .getWritablePrefsDir());
        cfgFileName.append(File.separatorChar).append(frameworkPackageName);
        cfgFileName.append(File.separatorChar).append(serverConfigFileName);

        File cfgFile = new File(cfgFileName.toString());

        if (!cfgFile.exists()) {
            return false;
        }

        InputStream is = new FileInputStream(cfgFile);

        return postStream(url, is, null, true, allowWAN, null);
    }

    /**
     * Retrieves server config from the given url.
     * 
     * @param url
     *            Where to get the config
     * @param wanOK
     *            True if a WAN connection is acceptable.
     * @return the config as returned by the server
     * @throws IOException
     */
    public String downloadConfig(String url, boolean wanOK)
            throws CommunicationException, IOException {
        String result = null;

        if (Logger.isDebugEnabled()) {
            logger.debug("downloading config");
        }

        // Unlike fetchMetadata, every communication failure reaches the caller.
        result = (String) comm
                .getResponse(url, RequestType.READ, true,
                        wanOK, false);

        return result;
    }

    // //////////////////////////////////
    // / Helper functions
    // //////////////////////////////////

    /**
     * @return the number of minutes the local timezone is offset from GMT
     */
    private static long timezoneOffsetMinutes() {
        TimeZone tz = TimeZone.getDefault();
        // getOffset includes daylight saving at the current moment. For example, -18,000,000 ms at
        // UTC-5 gives -300, and UTC+5:30 gives 330.
        long rawOffset = tz.getOffset(System.currentTimeMillis());
        rawOffset /= (60 * 1000);
        return rawOffset;
    }

    /**
     * This class wraps an inputstream, and provides basic statistics.
     * 
     */
    private class StatisticsInputStream extends InputStream {
        /**
         * Wraps the given stream and counts bytes as they are read.
         * 
         * @param is
         *            The <code>InputStream</code> to watch.
         */
        public StatisticsInputStream(InputStream is) {
            super();
            this.is = is;
        }

        // ////////////////////////////////////
        // java.io.InputStream Support Methods
        // ////////////////////////////////////
        /**
         * Read a byte from the stream.
         * 
         * @return An integer containing the next byte of data, or -1 if the end of
         *         the stream is reached.
         * 
         * @throws IOException
         *             If an I/O error occurs.
         */
        public int read() throws IOException {
            int b = is.read();
            ++bytesRead;
            return b;
        }

        /**
         * Read into a buffer from the stream.
         * 
         * @param buf
         *            The <code>byte[]</code> buffer to store data into.
         * @param offset
         *            The offset into <code>buf</code> where the returned data
         *            should begin.
         * @param length
         *            The number of bytes to read into <code>buf</code>.
         * 
         * @return An integer containing the number of bytes read, or -1 if the end
         *         of the stream is reached.
         * 
         * @throws IOException
         *             If an I/O error occurs.
         */
        public int read(byte[] buf, int offset, int length) throws IOException {
            int b = is.read(buf, offset, length);
            // End of stream (-1) and empty reads (0) are not counted.
            if (b > 0) {
                bytesRead += b;
            }
            return b;
        }

        /**
         * Read into a buffer from the stream.
         * 
         * @param buf
         *            The <code>byte[]</code> buffer to store data into.
         * 
         * @return An integer containing the number of bytes read, or -1 if the end
         *         of the stream is reached.
         * 
         * @throws IOException
         *             If an I/O error occurs.
         */
        public int read(byte[] buf) throws IOException {
            int b = is.read(buf);
            if (b > 0) {
                bytesRead += b;
            }
            return b;
        }

        // ////////////////////////////////////
        // Public Methods
        // ////////////////////////////////////
        /**
         * Get the number of bytes read from the stream so far.
         * 
         * @return The number of bytes read so far.
         */
        public long getBytesRead() {
            return bytesRead;
        }

        // ////////////////////////////////////
        // Private Data
        // ////////////////////////////////////
        // The stream to watch.
        private InputStream is;

        // The bytes read thus far.
        private long bytesRead;
    }
    
}
