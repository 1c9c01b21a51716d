/*
 * Fetches the next book in a series for an ASIN from a web service and stores the result with the
 * book. saveNextInSeries drives a chain of calls. buildNextInSeriesUrl fills a URL template from
 * dynamic config, fetchNextInSeriesJson makes the authenticated GET and parses the body, and
 * fetchNextInSeriesInfo accepts only a success code before wrapping the nextBook object. An empty
 * ASIN, a missing template, wireless being off, a non-200 reply or an I/O error each yields null.
 * That null is still handed to the data store adapter. Every member is static, and no state
 * changes between calls.
 */
package com.amazon.ebook.booklet.reader.plugin.nextinseries;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.net.ServerException;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.TokenAuthenticationService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Fetches the next book in a series for a book and stores it with the book.
 */
public class NextInSeriesService {
    private static final Log LOG                     = Log.getLogger("NextInSeriesService");
    /**
     * The two placeholder names match the code and message values passed to LOG.log when the
     * service reports an error.
     */
    private static final LogMessage errorResponseMessage = new LogMessage("Response Error", new String[] { "errorCode",
            "errorMessage" });

    // Response codes
    private static final String successErrorCode = "ERR000";

    // JSON response status key
    private static final String nextBookKey     = "nextBook";
    private static final String errorKey        = "error";
    private static final String errorCodeKey    = "errorCode";
    private static final String errorMessageKey = "errorMessage";

    // Dynamic config keys of the URL templates
    private static final String nextInSeriesUrlKey = "url.next.in.series";
    private static final String nextInSeriesEndpointKey = "url.next.in.series.endpoint";

    // URL template tokens
    private static final String websiteToken   = "$WEBSITE";
    private static final String asinToken      = "$ASIN";
    private static final String versionToken   = "$VERSION";

    private static final String apiVersion   = "1";

    // App ID header value
    private static final String appIdValue = "APP_ID_PLACEHOLDER";

    /**
     * Runs on a pool thread from the provider and blocks on the network. It passes whatever came
     * back to save, including null after a failed fetch.
     */
    public static void saveNextInSeries(final Book book) {
        final NextInSeriesInfo info = fetchNextInSeriesInfo(book.getMetadata().getASIN());
        new NextInSeriesInfoDataStoreAdapter(book).save(info);
    }

    private static NextInSeriesInfo fetchNextInSeriesInfo(final String userOrAuthKey) {
        final JSONObject jsNextInSeriesStatus = fetchNextInSeriesJson(userOrAuthKey);

        if (null == jsNextInSeriesStatus) {
            LOG.info("Next In Series response doesn't exist");
            return null;
        }

        // A reply with no error object counts as failure, even if it carries a nextBook. For
        // example, error {errorCode: ERR000} returns the wrapped nextBook, while error {errorCode:
        // X1, errorMessage: m} logs X1 and m and returns null.
        if (jsNextInSeriesStatus.containsKey(errorKey)) {
            // The casts assume the error value is a JSON object and the code is a string. Any
            // other type throws ClassCastException here.
            final JSONObject jsErrorObject = (JSONObject) jsNextInSeriesStatus.get(errorKey);
            if (jsErrorObject.containsKey(errorCodeKey)) {
                final String errorCode = (String) jsErrorObject.get(errorCodeKey);
                if (successErrorCode.equals(errorCode)) {
                    final JSONObject jsNextBook = (JSONObject) jsNextInSeriesStatus.get(nextBookKey);
                    return new NextInSeriesInfo(jsNextBook);
                } else {
                    LOG.log(errorResponseMessage,
                            new String[] { errorCode, (String) jsErrorObject.get(errorMessageKey) }, null);
                }
            }
        }
        return null;
    }

    private static JSONObject fetchNextInSeriesJson(final String userOrAuthKey) {
        final String urlStr = buildNextInSeriesUrl(userOrAuthKey);

        // A null or empty URL means the ASIN was empty or the endpoint template is not configured.
        if (StringUtil.isNullOrEmpty(urlStr)) {
            LOG.info("URL string is null");
            return null;
        }

        // Checked before the service lookups, so no connection is attempted while wireless is off.
        if (!WirelessUtil.isWirelessEnabled()) {
            LOG.info("Device is in airplane mode, cannot retrieve Next in Series service");
            return null;
        }

        KindleConnectionService conservice = null;
        TokenAuthenticationService authservice = null;
        conservice = Framework.getService(KindleConnectionService.class);
        authservice = Framework.getService(TokenAuthenticationService.class);

        try {
            URL url = new URL(urlStr);
            URLConnection urlConn = null;
            // The device connection service opens the connection with the app ID header. The token
            // service then adds auth headers computed for this URL and the GET method.
            urlConn = conservice.openConnection(url, new HashMap<String, String>() { { put("x-kn-appID", appIdValue); } });

            HTTPUtil.addHeaders(urlConn, authservice.getAuthHeaders(url, "GET", null));

            // The cast assumes an HTTP connection. Any status other than 200 becomes a
            // ServerException, so it is logged and turned into null just like an I/O failure.
            final int responseCode = ((HttpURLConnection)urlConn).getResponseCode();
            if (responseCode != 200) {
                throw new ServerException("HTTP connection attempt failed: "
                        + ((HttpURLConnection)urlConn).getResponseMessage(), responseCode);
            }
            final InputStream is = urlConn.getInputStream();
            // The whole body is read into a string before parsing. If it parses to an array, a
            // scalar or nothing, null is returned.
            final Object obj = JSONValue.parse(HTTPUtil.readAsString(is));
            if (obj instanceof JSONObject && null != obj) {
                return (JSONObject) obj;
            } else {
                return null;
            }
        } catch (IOException ioe) {
            LOG.error("Unable to connect to Next In Series Service", ioe);
            return null;
        } catch (ServerException se) {
            LOG.error("Connection attempt to Next in Series Service failed", se);
            return null;
        }
    }

    /**
     * Replaces each token of the endpoint template in turn; the key here is the ASIN passed down
     * from saveNextInSeries. For example, the endpoint $WEBSITE/series/$ASIN?v=$VERSION with a url
     * value of host and ASIN B0EXAMPLE becomes host/series/B0EXAMPLE?v=1. An empty endpoint is
     * returned unchanged, and the caller treats that as no URL.
     */
    private static String buildNextInSeriesUrl(final String userOrAuthKey) {
        if (StringUtil.isNullOrEmpty(userOrAuthKey)) {
            LOG.info("Asin of the book is null");
            return null;
        }

        SystemServices services = Framework.getService(SystemServices.class);
        DynamicConfigService dcs = services.getDynamicConfigService();
        String serviceEndpoint = dcs.getDynamicConfigValue(nextInSeriesEndpointKey);
        String serviceUrl = dcs.getDynamicConfigValue(nextInSeriesUrlKey);
        if(StringUtil.isNotEmpty(serviceEndpoint)){
            serviceEndpoint = StringUtil.replace(serviceEndpoint, websiteToken, serviceUrl);
            serviceEndpoint = StringUtil.replace(serviceEndpoint, asinToken, userOrAuthKey);
            serviceEndpoint = StringUtil.replace(serviceEndpoint, versionToken, apiVersion);
        }

        return serviceEndpoint;
    }
}
