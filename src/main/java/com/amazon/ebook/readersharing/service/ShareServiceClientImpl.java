/*
 * Client for the share service. The constructor reads the endpoint URL templates from dynamic
 * configuration and takes the metrics manager from the sharing service. Each operation except
 * delete checks connectivity, starts a named metrics timer, builds a JSON body from the share
 * metadata, formats the target URL and sends it through the shared request builder with a response
 * callback. Create, email and post are started with start and report errors to the caller's
 * listener. Update uses execute with an internal listener that only logs and records metrics.
 * Delete always throws.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequestBuilder;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequestCallback;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.service.Lab126Utils;
import com.amazon.ebook.readersharing.metrics.ReadingStreamsUtil;
import com.amazon.ebook.readersharing.service.protocol.EmailState;
import com.amazon.ebook.readersharing.service.protocol.NetworkErrorException;
import com.amazon.ebook.readersharing.service.protocol.PostShareState;
import com.amazon.ebook.readersharing.service.protocol.SharingProtocolException;
import com.amazon.ebook.readersharing.service.protocol.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implementation of all operations with the Share service
 */
public class ShareServiceClientImpl implements ShareServiceClient {
    private static final Log LOG = Log.getLogger("ShareServiceClientImpl");

    /**
     * Log message templates; each declares the named argument that is filled in at the log call.
     */
    private static final LogMessage networkErrorMessage = new LogMessage("network", new String[]{"CommunicationException"});
    private static final LogMessage serviceCallMessage = new LogMessage("serviceCall", new String[]{"URL", "RequestBody"});
    private static final LogMessage shareMetadataMessage = new LogMessage("serviceCall", new String[]{"shareMetadata"});
    private static final LogMessage successResponseMessage = new LogMessage("SuccessResponse", new String[]{"shareMetadata"});
    private static final LogMessage errorResponseMessage = new LogMessage("ErrorResponse", new String[]{"shareMetadata"});
    /**
     * Application id handed to the builder with every request.
     */
    public static final String SHARING_APP_ID = "KINDLEAPP:com.torvolor.reader.share";

    private static final LogMessage serviceNotLoadedMessage = new LogMessage("ServiceNotLoaded", new String[]{"serviceName"});

    /**
     * URL templates read once at construction. Each operation fills the first MessageFormat
     * placeholder with grokUrl and the second with either a backlink id or an empty string.
     */
    private final String backlinkUrl;
    private final String backlinkEmailUrl;
    private final String postUrl;
    private final String appId;
    /**
     * One builder is shared by all operations; sendRequest sets the URL, headers, body, timeout
     * and retries on it before each build.
     */
    private final HttpRequestBuilder requestBuilder;
    private final String grokUrl;
    private final SharingPerfMetricsManager metricsManager;

    private static final String CONTENT_TYPE_HEADER = "Content-Type";

    private static final String BACKLINK_URL_KEY = "social.sharing.backlink.url";
    private static final String BACKLINK_EMAIL_URL_KEY = "social.sharing.backlink.email.url";
    private static final String POST_URL_KEY = "social.sharing.post.url";
    private static final String GROK_URL_KEY = "url.grok";

    private static final String JSON_UTF8_CONTENT_TYPE = "application/json; charset=utf-8";
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String SOFTWARE_VERSION_HEADER = "x-adp-sw";
    private static final String ACTOR_PFM_HEADER = "x-amzn-kca-actor-pfm";
    private static final String CONTENT_LANGUAGE_HEADER = "Content-Language";
    private static final int WIFI_CONNECTION_TYPE = 2;

    /**
     * Error label recorded under the operation's metric name each time a request is retried.
     */
    private static final String RETRY_REASON = "Retry";

    public ShareServiceClientImpl() {
        this(new HttpRequestBuilder());
    }

    public ShareServiceClientImpl(HttpRequestBuilder requestBuilder) {
        // Services are looked up from the framework during construction, so the client can only be
        // created once SystemServices and ReaderSharingService are available.
        SystemServices systemServices = Framework.getService(SystemServices.class);
        DynamicConfigService dynamicConfigService = systemServices.getDynamicConfigService();

        backlinkUrl = dynamicConfigService.getDynamicConfigValue(BACKLINK_URL_KEY);
        backlinkEmailUrl = dynamicConfigService.getDynamicConfigValue(BACKLINK_EMAIL_URL_KEY);
        postUrl = dynamicConfigService.getDynamicConfigValue(POST_URL_KEY);
        grokUrl =  dynamicConfigService.getDynamicConfigValue(GROK_URL_KEY);
        appId = SHARING_APP_ID;
        this.requestBuilder = requestBuilder;

        ReaderSharingService readerSharingService = Framework.getService(ReaderSharingService.class);
        metricsManager = readerSharingService.getPerfMetricsManager();
    }
    
    /**
     * Prepares an HTTP request with the given Json string as a request body.
     * 
     * @param httpRequestCallback HTTP request callback
     * @param url target URL
     * @param requestBody request body
     * @param headers request headers
     * @return for returning the HTTP request object
     */
    private HttpRequest sendRequest(HttpRequestCallback httpRequestCallback,
            String url, String requestBody, Map headers) {
        // A null callback fails here, before any logging or change to the builder.
        Validate.notNull(httpRequestCallback, "httpRequestCallback must not be null");

        if (Log.isDebugEnabled()) {
            LOG.logInfo(serviceCallMessage, new String[] {url, requestBody}, "Hitting the API");
        }

        // Every request gets a 10000 ms timeout and a retry count of 2. Retries reach the metrics
        // listener through the callback's notifyRetry.
        requestBuilder.url(url)
                .doOutput(true)
                .doInput(true)
                .headers(headers)
                .body(requestBody)
                .timeout(10000)
                .retries(2);

        // The request is returned without being started, so callers can attach it to the callback
        // with setRequest before calling start or execute.
        return requestBuilder.build(httpRequestCallback, appId);
    }

    /**
     * Checks to see if it is okay to make a network request
     * 
     * @throws CommunicationException if there are problems with connection
     */
    private void checkConnection() throws CommunicationException {
        Wireless wireless = Framework.getService(Wireless.class);

        try {
            // A failure to get a connection is recorded as a reading-streams event and then
            // rethrown unchanged to the calling operation.
            wireless.ensureConnection(false, 1);
        } catch (CommunicationException communicationException) {
            ReadingStreamsUtil.recordEvent("ShareErrorSharingWhileNoConnection");
            throw communicationException;
        }
        int connectionType = wireless.getConnectionType();
        // Type 1 is recorded as MOBILE and type 2 as WIFI. Any other value is only logged as an
        // error, and the request still goes ahead.
        switch (connectionType) {
        case 1:
            metricsManager.recordConnectionType("MOBILE");
            break;
        case 2:
            metricsManager.recordConnectionType("WIFI");
            break;
        default:
            LOG.error("Unexpected connection type: " + String.valueOf(connectionType));
            break;
        }
    }

    @Override
    public HttpRequest.AbortCallback createShare(final ShareMetadata shareMetadata,
            final ShareServiceResponseListener responseListener) {
        // Any exception from the connection check through the start of the request is reported to
        // the listener as a NetworkErrorException and recorded under ServiceCreateShare. In that
        // case null is returned instead of an abort callback, so callers must handle null.
        try {
            checkConnection();

            // createMetricsListener starts the ServiceCreateShare timer at this point, so the
            // measured time includes building the body and the request.
            HttpRequestCallbackForCreateShare httpRequestCallback =
                    HttpRequestCallbackForCreateShareFactory.create(responseListener, shareMetadata,
                            createMetricsListener(shareMetadata, "ServiceCreateShare"));
            State state = new State(shareMetadata);
            Map headers = new HashMap();
            headers.put(CONTENT_TYPE_HEADER, JSON_UTF8_CONTENT_TYPE);

            // The empty string fills the id placeholder; updateShare fills it with the backlink id
            // instead.
            HttpRequest createShareRequest = sendRequest(httpRequestCallback,
                    MessageFormat.format(backlinkUrl, grokUrl, ""),
                    state.toJSONString(), headers);
            // Must happen before start, so the callback already holds this request when it reads
            // the status, the headers and the metrics.
            httpRequestCallback.setRequest(createShareRequest);
            return createShareRequest.start();
        } catch (Exception exception) {
            String errorMessage = "Failed to make a POST request";
            if (Log.isDebugEnabled()) {
                LOG.logDebug(shareMetadataMessage, new String[]{shareMetadata.toString()}, errorMessage, exception);
            }

            responseListener.onError(new NetworkErrorException(errorMessage, exception));
            SharingProtocolException nee = new NetworkErrorException(errorMessage, exception);
            metricsManager.recordError("ServiceCreateShare", nee.getErrorLabel());
            return null;
        }
    }

    /**
     * Starts a timer straight away, labelled with the metric name and the share type label. The
     * returned listener stops that timer when the request completes and records a Retry error
     * under the same name for each retry.
     */
    private HttpRequestMetricsEventListener createMetricsListener(final ShareMetadata shareMetadata, final String serviceMetricName) {
        final MetricsTimer metricsTimer = metricsManager.startTimer(serviceMetricName,
                metricsManager.getShareTypeLabel(shareMetadata.getShareType()));
        HttpRequestMetricsEventListener metricsCallback = new HttpRequestMetricsEventListener() {
            @Override
            public void onRequestComplete(HttpRequest request) {
                metricsTimer.stop();
            }

            @Override
            public void onRetry(HttpRequest request) {
                metricsManager.recordError(serviceMetricName, RETRY_REASON);
            }
        };
        return metricsCallback;
    }

    @Override
    public void updateShare(final ShareMetadata shareMetadata) throws IOException {
        // Preconditions: the metadata must have a non-empty id and a target network, and both are
        // checked before any network work.
        Validate.notEmpty(shareMetadata.getId(), "No share ID to be updated");
        Validate.notNull(shareMetadata.getTargetNetwork(), "No target network to be updated");
        // Results go to this internal listener, not back to the caller: success is only logged,
        // and an error is logged and recorded under ServiceUpdateShare.
        final ShareServiceResponseListener responseListener = new ShareServiceResponseListener() {
            @Override
            public void onSuccess(ShareMetadata result) {
                if (Log.isDebugEnabled()) {
                    LOG.logInfo(successResponseMessage, new String[]{result.toString()}, "PUT was successful");
                }
            }

            @Override
            public void onError(SharingProtocolException error) {
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(errorResponseMessage, new String[]{shareMetadata.toString()}, "PUT failed", error);
                }
                metricsManager.recordError("ServiceUpdateShare", error.getErrorLabel());
            }
        };
        
        try {
            // Unlike the other operations, a connection failure here is recorded and then thrown
            // to the caller as an IOException.
            checkConnection();
        } catch (CommunicationException communicationException) {
            String errorMessage = "Network failure";
            LOG.logError(networkErrorMessage, new String[] {communicationException.getMessage()}, errorMessage);
            SharingProtocolException nee = new NetworkErrorException(errorMessage,
                    communicationException);
            metricsManager.recordError("ServiceUpdateShare", nee.getErrorLabel());
            throw new IOException("Failed to establish the network connection");
        }

        HttpRequestCallbackForUpdateShare httpRequestCallback =
                HttpRequestCallbackForUpdateShareFactory.create(responseListener, shareMetadata,
                        createMetricsListener(shareMetadata, "ServiceUpdateShare"));
        State state = new State(shareMetadata);
        // Setting required headers
        Map headers = new HashMap();
        headers.put(CONTENT_TYPE_HEADER, JSON_UTF8_CONTENT_TYPE);

        // The backlink id from the state fills the id placeholder of the same backlinkUrl template
        // that createShare uses.
        HttpRequest updateShareRequest = sendRequest(httpRequestCallback,
                MessageFormat.format(backlinkUrl, grokUrl, state.getShareBacklinkId()),
                state.toJSONString(), headers);
        httpRequestCallback.setRequest(updateShareRequest);
        // Uses execute where the other operations use start.
        updateShareRequest.execute();
    }

    @Override
    public void deleteShare(final ShareMetadata shareMetadata) throws IOException {
        // Always throws UnsupportedOperationException, even though the signature declares
        // IOException.
        throw new UnsupportedOperationException("Delete is not intended for use");
    }

    @Override
    public void emailShare(ShareMetadata metadata, EmailShareInfo emailShareInfo,
            ShareServiceResponseListener listener) {
        // Same flow as createShare, but with the email URL template and an EmailState body that
        // combines the metadata with the email details. Failures go to the listener and are
        // recorded under ServiceCreateEmailShare, and nothing is returned.
        try {
            checkConnection();
            HttpRequestCallbackForCreateShare httpRequestCallback =
                    HttpRequestCallbackForCreateShareFactory.create(listener, metadata,
                            createMetricsListener(metadata, "ServiceCreateEmailShare"));
            EmailState state = new EmailState(metadata, emailShareInfo);
            Map headers = new HashMap();
            headers.put(CONTENT_TYPE_HEADER, JSON_UTF8_CONTENT_TYPE);

            HttpRequest createShareRequest = sendRequest(httpRequestCallback,
                    MessageFormat.format(backlinkEmailUrl, grokUrl, ""),
                    state.toJSONString(), headers);
            httpRequestCallback.setRequest(createShareRequest);
            createShareRequest.start();
        } catch (Exception exception) {
            String errorMessage = "Failed to make a POST request";
            if (Log.isDebugEnabled()) {
                LOG.logDebug(shareMetadataMessage, new String[]{metadata.toString()}, errorMessage, exception);
            }

            SharingProtocolException nee = new NetworkErrorException(errorMessage, exception);
            listener.onError(nee);
            metricsManager.recordError("ServiceCreateEmailShare", nee.getErrorLabel());
        }
    }

    @Override
    public void postShare(ShareMetadata metadata, PostShareServiceResponseListener listener) {
        try {
            checkConnection();

            HttpRequestCallbackForPostShare httpRequestCallback =
                    HttpRequestCallbackForPostShareFactory.create(listener,
                            createMetricsListener(metadata, "ServicePostShare"));
            // The body comes from PostShareState, and the response reaches the listener unparsed
            // through HttpRequestCallbackForPostShare.
            PostShareState state = new PostShareState(metadata);

            SystemServices systemServices = Framework.getService(SystemServices.class);
            // A missing SystemServices is turned into a RuntimeException, which the catch below
            // reports to the listener as a network error.
            if (systemServices == null) {
                LOG.logError(serviceNotLoadedMessage, new String[]{"SystemServices"}, "couldNotGetSystemServices");
                throw new RuntimeException("SystemServices not loaded, unable to get " +
                        "SystemService");
            }

            Lab126Utils lab126Utils = systemServices.getLab126Utils();

            Map headers = new HashMap();
            // This request sends a software version header, a marketplace property and the default
            // locale's language. Its content type is plain application/json, without the charset
            // that the other operations send.
            headers.put(SOFTWARE_VERSION_HEADER, String.valueOf(lab126Utils.getSoftwareVersion()));
            headers.put(ACTOR_PFM_HEADER,
                    Framework.getService(Marketplace.class).getProperty("marketplace.obfuscated.id"));
            headers.put(CONTENT_LANGUAGE_HEADER, Locale.getDefault().getLanguage());
            headers.put(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE);
            HttpRequest postShareRequest = sendRequest(httpRequestCallback,
                    MessageFormat.format(postUrl, grokUrl, ""),
                    state.toJSONString(), headers);

            postShareRequest.start();
       } catch (Exception exception) {
            // Every failure here, including the missing-SystemServices case, is reported as a
            // NetworkErrorException and recorded under ServicePostShare.
            String errorMessage = "Failed to make a PostShare request";
            if (Log.isDebugEnabled()) {
                LOG.logDebug(shareMetadataMessage, new String[] {metadata.toString()}, errorMessage, exception);
            }
            SharingProtocolException nee = new NetworkErrorException(errorMessage, exception);
            listener.onError(nee);
            metricsManager.recordError("ServicePostShare", nee.getErrorLabel());
        }

    }
}
