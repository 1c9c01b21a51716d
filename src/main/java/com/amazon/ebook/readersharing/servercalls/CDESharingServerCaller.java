/*
 * Shares a book's highlight and note to social networks by posting a form-encoded request to the
 * CDE sharing service. buildParameters() collects book, note, highlight and target-network fields,
 * joinNetworkNames() builds the comma-separated network list, and share() turns those parameters
 * into a URL, sends the query as a signed POST body and maps the HTTP status to an
 * AmazonSocialException. The constructor fixes the Goodreads flag and network type that
 * joinNetworkNames() later reads. Every failure path ends in an AmazonSocialException, so callers
 * catch only that type.
 */
package com.amazon.ebook.readersharing.servercalls;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.TokenAuthenticationService;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to share highlights and notes with the designated
 * social networks via the CDE sharing service.
 */
public class CDESharingServerCaller extends GenericSharingServerCaller
{
    private static final Log LOG = Log.uf("CDESharingServerCaller");

    /**
     * Request parameter names sent to the sharing service; buildParameters() stores one value
     * under each.
     */
    private static final String KEY = "key";
    private static final String CDE_TYPE = "type";
    private static final String LANGUAGE = "language";
    private static final String VERSION = "version";
    private static final String GUID = "guid";
    private static final String NOTE_TEXT = "note_text";
    private static final String NOTE_LOCATION = "note_location";
    private static final String HIGHLIGHT_TEXT = "highlight_text";
    private static final String HIGHLIGHT_START = "highlight_start";
    private static final String HIGHLIGHT_END = "highlight_end";
    private static final String TARGET_NETWORKS = "target_networks";
    private static final String EXTRA = "extra";
    /**
     * Sent as the extra parameter when there is no shared text, or when the shared text object
     * carries null text.
     */
    protected static final String GENERIC_METADATA = "<METADATA><STATUS>generic</STATUS></METADATA>";

    /**
     * Together with networkType, decides whether joinNetworkNames() adds goodreads to the target
     * list.
     */
    private final boolean includeGoodreads;

    private final SocialNetwork.SocialNetworkType networkType;

    /**
     * Constructor.
     *
     * @param booklet the reader booklet for this book.
     * @param readerSdk the reader sdk object
     * @param shareMetadata Share metadata object
     * @param includeGoodreads Is goodreads included
     * @param networkType the network type whose names are provided in shareMetaData
     */
    public CDESharingServerCaller(Booklet booklet, ReaderSDK readerSdk, ShareMetadata shareMetadata, boolean includeGoodreads, SocialNetwork.SocialNetworkType networkType)
    {
        super(booklet, readerSdk, shareMetadata);

        this.includeGoodreads = includeGoodreads;
        this.networkType = networkType;
    }

    /**
     * Share via CDE sharing service.
     *
     * @throws AmazonSocialException when fails to share
     */
    public void share()
    throws AmazonSocialException
    {
        // Parameters are built first because the URL builder places them in the URL query, which
        // share() later moves into the POST body.
        SystemServices systemServices = Framework.getService(SystemServices.class);
        Map params = buildParameters();
        URL targetURL = systemServices.getURLBuilder().getUrl("cmd.reader.share.highlight.and.note", params);

        // Without a URL no request can be made, so this fails with UNKNOWN_ERROR (7) before any
        // network service is looked up.
        if (targetURL == null) {
            if (Log.beF()) {
                LOG.logInfo(SERVER_URL_IS_NULL, new String[]{shareMetadata.getBookMetadata().getCdeKey()}, null);
            }
            LOG.error("SERVER_URL_IS_NULL");
            throw new AmazonSocialException(AmazonSocialException.ResponseCode.UNKNOWN_ERROR, null, null);
        }

        LOG.debug("URL: " + targetURL.toString());
        if (Log.beF()) {
            LOG.debug("Calling Sharing Service: cdeKey" + shareMetadata.getBookMetadata().getCdeKey()
                        + "version:" + shareMetadata.getBookMetadata().getVersion());
        }
        LOG.info("Calling Sharing Service");

        try {
            // The query must be read before the URL is rebuilt, because the rebuilt URL carries
            // only protocol, host and path; the saved query becomes the POST body and the bytes
            // that are signed.
            String queryString = targetURL.getQuery();
            // strip query off the url
            targetURL = new URL(targetURL.getProtocol(), targetURL.getHost(), targetURL.getPath());
            KindleConnectionService conn = Framework.getService(KindleConnectionService.class);
            TokenAuthenticationService authentication = Framework.getService(TokenAuthenticationService.class);
            if (conn == null || authentication == null) {
                throw new CommunicationException("Unable to authenticate with server, no authentication service");
            }

            Map<String, String> headers = new HashMap<String, String>()
            {
                {
                    put("x-kn-appID", KINDLE_APP_ID);
                }
            };
            // The connection is opened on the query-free URL, with the app id header set by the
            // map's initializer block.
            URLConnection httpCon = conn.b(targetURL, headers);

            // sign request.
            HTTPUtil.applyHeaders(httpCon, authentication.a(targetURL, "POST", queryString.getBytes("UTF-8")));

            // make actual request.
            String result = "";
            // If the POST throws an IOException it is only logged and result stays empty; the
            // status code is still read below and decides the outcome.
            try {
                result = HTTPUtil.a(httpCon, queryString, HTTPUtil.ContentEncoding.fDT, null);
            } catch (IOException e1) {
                LOG.error("Exception occurred while making a POST request", e1);
            }

            HttpURLConnection connection = (HttpURLConnection)httpCon;
            int responseCode = connection.getResponseCode();
            switch (responseCode) {
                // A 200 or 202 can still carry an error element in its XML body, so the body is
                // checked before treating the call as a success.
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_ACCEPTED:
                    if (isErrorResponse(result)) {
                        LOG.a(UNEXPECTED_ERROR, new String[]{ targetURL.toString(),
                                Integer.toString(responseCode), result, null },
                                "HTTPS call failed");
                        throw new AmazonSocialException(AmazonSocialException.ResponseCode.OTHER_ERROR, "Registration Required", "In order to use sharing, you must first register your Kindle to an Amazon account");
                    }

                    break;
                // 504, 502, 503 and 404 all share the path below and become SERVER_UNAVAILABLE
                // (5), with the status line and error stream logged.
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                case HttpURLConnection.HTTP_BAD_GATEWAY:
                    //The fall through is intentional

                case HttpURLConnection.HTTP_UNAVAILABLE:
                case HttpURLConnection.HTTP_NOT_FOUND:
                    // These responses are treated as "server unavailable".
                    LOG.a(UNEXPECTED_ERROR, new String[]{ targetURL.toString(),
                            Integer.toString(responseCode), connection.getResponseMessage(),
                            HTTPUtil.readString(connection.getErrorStream()) },
                            "HTTPS call failed due to timeout");
                    throw new AmazonSocialException(AmazonSocialException.ResponseCode.SERVER_UNAVAILABLE, null, null);

                // For 422 the error stream is parsed into the exception; a body whose code is
                // missing, not a number or not one of the known codes leaves the code at
                // UNKNOWN_ERROR (7).
                case HTTP_UNPROCESSABLE_ENTITY:
                    // The error body carries the error code, title and message from the server.
                    AmazonSocialException exception = new AmazonSocialException(AmazonSocialException.ResponseCode.UNKNOWN_ERROR, null, "HTTP_UNPROCESSABLE_ENTITY");
                    String errorJson = HTTPUtil.readString(connection.getErrorStream());
                    exception.setFromResponse(errorJson);

                    // The error body did not map to a known response code
                    if (exception.getErrorCode() == AmazonSocialException.ResponseCode.UNKNOWN_ERROR.getErrorCode()) {

                        // Code 7 means the server gave nothing usable, so the details are logged
                        // as an error and a fresh exception with no title or message is thrown
                        // instead.
                        LOG.a(BUSINESS_RULE_ERROR, new String[]{ targetURL.toString(),
                                Integer.toString(exception.getErrorCode()),
                                exception.getTitle(), exception.getErrorMessage()   },
                                "HTTPS call failed due to a mismatch in parameters expected by CDE sharing service (HTTP code 422)");

                        throw new AmazonSocialException(AmazonSocialException.ResponseCode.UNKNOWN_ERROR, null, null);
                    } else {
                        // A recognised code, such as 8 for the clipping limit, is thrown with the
                        // server's title and message so callers can show them.
                        LOG.logWarning(BUSINESS_RULE_ERROR, new String[]{ targetURL.toString(),
                                Integer.toString(exception.getErrorCode()),
                                exception.getTitle(), exception.getErrorMessage() },
                                "HTTPS call failed due to a mismatch in parameters expected by CDE sharing service (HTTP code 422)");
                        throw exception;
                    }
                // Any other status, for example 500 or 401, is logged and reported as
                // UNKNOWN_ERROR (7).
                default:
                    LOG.a(UNEXPECTED_ERROR, new String[]{ targetURL.toString(),
                                                        Integer.toString(responseCode), connection.getResponseMessage(),
                                                        HTTPUtil.readString(connection.getErrorStream()) },
                            "HTTPS call failed");
                    throw new AmazonSocialException(AmazonSocialException.ResponseCode.UNKNOWN_ERROR, null, null);
            }
        } catch (AmazonSocialException ex) {
            throw ex;
        } catch (Exception ex) {
            // Everything else, including the CommunicationException for missing services and
            // IOExceptions from reading the response, is reported as UNKNOWN_ERROR (7).
            LOG.logWarning(UNEXPECTED_ERROR_DUE_TO_EXCEPTION, new String[]{ targetURL.toString(), ex.getClass().getName(), ex.getMessage() }, "HTTPS call failed", ex);
            throw new AmazonSocialException(AmazonSocialException.ResponseCode.UNKNOWN_ERROR, null, null);
        }
    }

    /**
     * @param socialNetworkNames the networks to share to
     * @return the network names joined with commas
     */
    protected String joinNetworkNames(Set<SocialSharingAppEnum> socialNetworkNames)
    {
        // Builds the target_networks value from enum constant names; a comma is added only while
        // the iterator has more elements, so an empty set yields an empty string.
        StringBuffer sb = new StringBuffer();

        Iterator<SocialSharingAppEnum> i = socialNetworkNames.iterator();
        while (i.hasNext()) {
            String networkName = i.next().name();
            if (StringUtil.pU(networkName)) {
                continue;
            }
            sb.append(networkName);

            if (i.hasNext()) {
                sb.append(',');
            }
        }

        // Goodreads is appended when requested and not already among the networks.
        if (includeGoodreads && SocialNetwork.SocialNetworkType.lPe.equals(networkType) && !socialNetworkNames.contains(SocialSharingAppEnum.GOODREADS)) {
            sb.append(',').append(GOODREADS);
        }
        return sb.toString();
    }

    /**
     * Build parameters to be sent to CDE sharing service.
     * @return Parameters to be sent to CDE sharing service.
     */
    protected Map buildParameters()
    {
        // Every parameter value goes through nonEmptyString(), so blank or whitespace-only values
        // are stored as null rather than as empty strings.
        BookMetadata cdeKey = shareMetadata.getBookMetadata();

        Map<String, String> params = new HashMap<String, String>();
        params.put(KEY, nonEmptyString(cdeKey.getCdeKey()));
        params.put(CDE_TYPE, nonEmptyString(cdeKey.getCdeType()));
        params.put(LANGUAGE, nonEmptyString(Locale.getDefault().getLanguage()));
        // The version is an int, so its string is never empty; version 3 is sent as "3".
        params.put(VERSION, nonEmptyString(Integer.toString(cdeKey.getVersion())));
        params.put(GUID, nonEmptyString(cdeKey.getGUID()));

        SharedNote note = shareMetadata.getSharedNote();
        // With no note, both note keys are still put with null values, so the map always holds the
        // same set of keys.
        if (note != null) {
            params.put(NOTE_TEXT, nonEmptyString(note.getText()));
            // positionToString() gives null for a null position, the byte offset for a byte-offset
            // position and "0" for any other position type.
            params.put(NOTE_LOCATION, nonEmptyString(positionToString(note.getPosition())));
        } else {
            params.put(NOTE_TEXT, null);
            params.put(NOTE_LOCATION, null);
        }

        SharedText text = shareMetadata.getSharedText();
        if (text != null) {
            params.put(HIGHLIGHT_TEXT, nonEmptyString(text.getText()));
            params.put(HIGHLIGHT_START, nonEmptyString(positionToString(text.getStartPosition())));
            params.put(HIGHLIGHT_END, nonEmptyString(positionToString(text.getEndPosition())));
            // With shared text present, extra is an empty string when the text is non-null and the
            // generic metadata when the text is null; the empty string is put directly, not
            // through nonEmptyString().
            params.put(EXTRA, text.getText() == null ? nonEmptyString(GENERIC_METADATA) : "");
        } else {
            params.put(HIGHLIGHT_TEXT, null);
            params.put(HIGHLIGHT_START, null);
            params.put(HIGHLIGHT_END, null);
            params.put(EXTRA, nonEmptyString(GENERIC_METADATA));
        }

        // An empty network set gives an empty joined string, which nonEmptyString() stores as
        // null.
        params.put(TARGET_NETWORKS, nonEmptyString(joinNetworkNames(shareMetadata.getShareNetworks())));

        return params;
    }


}
