/*
 * Downloads the curator campaign JSON when the last update is more than a day old and turns it
 * into curator items. startSyncIfDue checks the update-time file and a static in-progress flag.
 * downloadCampaignJson builds the endpoint URL and request headers, and startTransfer queues an
 * asynchronous transfer whose status reaches TransferStatusHandler. On success,
 * processDownloadedPayload acknowledges the transfer and calls ingestCampaignJson, whose
 * parseCampaigns builds items for each template and replaces the contents of the constructor's
 * item list when any items result. On failure, onTransferFailed cancels the transfer and
 * handleDownloadRetry counts the attempt, under stateLock, in static fields that every instance
 * shares.
 */
package com.amazon.ebook.kindlecurator.util;

import com.amazon.ebook.kindlecurator.Exceptions.CuratorImageException;
import com.amazon.ebook.kindlecurator.Exceptions.KindleCuratorException;
import com.amazon.ebook.kindlecurator.Imagemanagement.ImageManager;
import com.amazon.ebook.kindlecurator.Imagemanagement.TransportMethod;
import com.amazon.ebook.kindlecurator.constants.KindleCuratorErrorCodes;
import com.amazon.ebook.kindlecurator.constants.TemplateType;
import com.amazon.ebook.kindlecurator.impl.KindleCuratorCampaign;
import com.amazon.ebook.kindlecurator.impl.KindleCuratorItemImpl;
import com.amazon.ebook.kindlecurator.merchant.MerchantItem;
import com.amazon.ebook.kindlecurator.merchant.ReadingStreaksItem;
import com.amazon.ebook.kindlecurator.metrics.KindleCuratorFastMetricsUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorConfiguration;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItemsList;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.file.FileNameUtil;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.IOUtils;
import com.amazon.kindle.apps.util.QueryUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.identity.VersionInfo;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.restricted.context.ContextImpl;
import com.amazon.kindle.restricted.identity.VersionManager;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.DeviceAuthenticationService;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.webservices.identity.IdentityService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringJoiner;

import org.json.simple.JSONObject;

/**
 * Download state is static, so startSyncIfDue on any instance sees a download started through
 * another instance. Each instance keeps its own transfer, item list and locale listener.
 */
public class CampaignDownloadHandler {

    private static final Log LOG = Log.getLog(CampaignDownloadHandler.class.getSimpleName());
    private static final LogMessage FILE_ACCESS_FAILURE_MSG = new LogMessage(
            "FileAccessFailure");
    private static final LogMessage ACCESS_TOKEN_FAILED_MSG = new LogMessage(
            "AccessTokenFetchFailed");
    /**
     * The three keys match the values passed with every use here: a short reason code, handlerId
     * and UPDATE_TOPIC.
     */
    private static final LogMessage HANDLE_CONTENT_FAILED_MSG = new LogMessage(
            "HandleContentToDoFailed", new String[] {
                    "reason",
                    "id",
                    "topic" });
    /**
     * The single value is System.currentTimeMillis() at the moment of logging.
     */
    private static final LogMessage CAMPAIGN_LIFECYCLE_MSG = new LogMessage("KCCampaignLifeCycle",
            new String[] { "timestamp" });
    private static final LogMessage CAMPAIGN_COUNT_MSG = new LogMessage("KCCampaignCount",
            new String[] { "campaignId", "campaignCount" });

    /**
     * Only used as a tag in log parameters and metric maps, never as a request value.
     */
    private static final String UPDATE_TOPIC = "MRCH.UPDATE";

    /**
     * Maximum payload size in bytes (512K).
     */
    public static final long MAX_PAYLOAD_SIZE = 512 * 1024;

    /**
     * Chosen by startTransfer only when deleteFilePath is true.
     */
    private static final int SHORT_TIMEOUT = 90; // seconds
    /**
     * 30 * 60 = 1800 seconds. This is the timeout actually used while shouldForceRefresh returns
     * false.
     */
    private static final int LONG_TIMEOUT = 30 * 60; // seconds

    private static final int DOWNLOAD_RETRY_LIMIT = 5;
    // acknowledgement retry limit
    private static final int ACK_RETRY_LIMIT = 4;
    // download max retry limits
    private static final int MAX_RETRY_COUNT = 5;

    private static final int MAX_CANCEL_RETRIES = 5;

    /**
     * The age of this file decides whether startSyncIfDue downloads. It is written after a
     * successful response or after retries run out, and deleted on a locale change.
     */
    private static final String UPDATE_TIME_FILE_PATH = "/var/local/kindlecurator/update_time";

    public static final String SERVER_RESPONSE_PATH = "/var/local/kindlecurator/server_response";

    public static final int FETCH_RETRY_COUNT = 3;
    /**
     * Key for the campaign completion threshold.
     */
    public static final String COMPLETION_THRESHOLD_KEY = "completionThreshold";

    /**
     * The delay between download retries, in milliseconds.
     */
    private static final long RETRY_DELAY_MILLIS = 5000;

    /**
     * One day, in milliseconds. Used to determine whether the last update is older than a day.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * The header value is built from one of the two MessageFormat patterns below: {0} is the
     * session cookies, {1} the access token and {2} the x-main value.
     */
    private static String COOKIE_HEADER = "Cookie";

    /**
     * Example: cookies "a=1", token "T" and x-main "M" give "a=1;x-access-token=T; x-main=M".
     */
    private static String COOKIE_FORMAT_WITH_MAIN = "{0};x-access-token={1}; x-main={2}";

    private static String COOKIE_FORMAT = "{0};x-access-token={1}";

    private static final String ACCEPT_ENCODING_HEADER = "Accept-Encoding";

    private static final String GZIP_ENCODING = "gzip";

    private static final String ACCEPT_LANGUAGE_HEADER = "Accept-Language";

    /**
     * dynamic config key for merchant update url
     */
    private static String MERCHANT_UPDATE_URL_KEY = "url.merchant.update";

    /**
     * dynamic config key for website url
     */
    private static String WEBSITE_URL_KEY = "url.website";

    /**
     * dynamic config key prefix for website url
     */
    private static String WEBSITE_URL_KEY_PREFIX = "url.website.";

    /**
     * the default website URL
     */
    private final String DEFAULT_WEBSITE_URL = "https://www.amazon.com";

    /**
     * the placeholder for website key
     */
    private static String WEBSITE_PLACEHOLDER = "$WEBSITE";

    /**
     * device type placeholder
     */
    private static String DEVICE_TYPE_PLACEHOLDER = "$DEVICETYPE";

    /**
     * the device source Asins placeholder
     */
    private static String SOURCE_ASINS_PLACEHOLDER = "$SOURCEASINS";

    /**
     * the device source Audible Asins placeholder
     */
    private static String SOURCE_AUDIBLE_ASINS_PLACEHOLDER = "$SOURCEAUDIBLEASINS";

    /**
     * Appended after the global parameters with a leading '&', together with
     * FILTER_LOCK_SCREEN_PARAM.
     */
    private static String LOCK_SCREEN_PARAM = "&isKindleLockScreen=true";

    private static String FILTER_LOCK_SCREEN_PARAM = "&filterLockScreenAsins=true";

    // headers
    private static final String CLIENT_ID_HEADER = "voltron-client-id";
    private static final String CLIENT_ID_VALUE = "kindle-curator-lockscreen";
    // application id header value
    public static final String KINDLE_APP_ID = "KINDLEAPP:com.torvolor.KindleCurator";

    /**
     * Passed as the page size to QueryUtils.findEntriesByCategories when the catalog keys for the
     * URL are collected.
     */
    private static final int QUERY_PAGE_SIZE = 25;
    /**
     * Set only by startTransfer when a transfer is created. The status callbacks acknowledge,
     * cancel and read the path and response of this transfer.
     */
    private Transfer transfer;
    private String handlerId;

    /**
     * The same listener instance is given to every createTransfer call, so every status callback
     * runs against this handler's fields.
     */
    private TransferStatusHandler transferListener = new TransferStatusHandler();
    private LocaleChangeListener localeListener = new LocaleChangeListener();
    /**
     * Its contents are removed and replaced in parseCampaigns. It is left untouched when parsing
     * yields no items.
     */
    private KindleCuratorItemsList curatorItems;
    private final KindleCuratorConfiguration curatorConfig;

    /**
     * Static and shared by all instances. Every read and write goes through stateLock.
     */
    private static boolean downloadInProgress;
    /**
     * Counts consecutive failures seen by handleDownloadRetry. resetState clears it, including
     * after every processed payload.
     */
    private static int failedAttempts;

    /**
     * Initialised before the static block below, so resetState can synchronize on it during class
     * initialisation.
     */
    private static Object stateLock = new Object();
    static {
        resetState();
    }

    /**
     * Remains null when the LIPC source has no such target, in which case the listener is never
     * registered.
     */
    private LipcTarget localeTarget;

    private static final String LOCALE_TARGET = "com.torvolor.locale";
    private static final String LOCALE_CHANGE_EVENT = "localeChange";

    /**
     * Pairs the items built from one campaign with the local cover paths of those items, so
     * parseCampaigns can merge both across campaigns.
     */
    private class CampaignParseResult {
        private final List<KindleCuratorItem> items;
        private final List<String> imageUrls;

        public CampaignParseResult(List<KindleCuratorItem> items, List<String> imageUrls) {
            this.items = items;
            this.imageUrls = imageUrls;
        }

        public List<KindleCuratorItem> getItems() {
            return items;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }
    }

    /**
     * Construct a new KindleCurator download handler.
     *
     * @param items list of Kindle curator items
     * @param config Kindle curator configuration
     */
    public CampaignDownloadHandler(KindleCuratorItemsList items, KindleCuratorConfiguration config) {
        this.curatorItems = items;
        this.curatorConfig = config;
        // Looked up once. registerLocaleListener and removeListeners both use this same target.
        localeTarget = LipcService.getInstance().getDefaultSource().getTarget(LOCALE_TARGET);
        // The listener is registered as soon as the handler is constructed. removeListeners is the
        // matching teardown.
        registerLocaleListener();
    }

    private void registerLocaleListener() {
        if (localeListener != null && localeTarget != null) {
            try {
                localeTarget.addLipcEventListener(LOCALE_CHANGE_EVENT, localeListener);
            } catch (LipcException e) {
                LOG.error("Exception while adding locale change event", e);
            }
        }
    }

    /**
     * Returns true when no sync is due or a download was started, and false when another download
     * holds the flag or the start failed. The whole check runs under stateLock, so
     * downloadCampaignJson, including any sleeps between startTransfer retries, holds the lock.
     */
    public boolean startSyncIfDue() {
        synchronized (stateLock) {
            // True once the update-time file is older than ONE_DAY_MILLIS, as judged by
            // isCacheFileExpired.
            boolean endsToday = KindleCuratorUtils
                    .isCacheFileExpired(UPDATE_TIME_FILE_PATH, ONE_DAY_MILLIS);
            // Skip the request for CampaignJson download while the last update is less than a
            // day old.
            if (!endsToday) {
                LOG.logInfo(CAMPAIGN_LIFECYCLE_MSG,
                        new String[] { Long.toString(System.currentTimeMillis()) },
                        "is updating=" + downloadInProgress + ", longer than 24hr=" + !endsToday);

                // Returning true here reports that no download is needed, not that one started.
                return true;
            } else if (!downloadInProgress && endsToday) {
                // The flag is set before the download starts so that concurrent callers fall into
                // the deferring branch.
                downloadInProgress = true;
                boolean downloadStarted = downloadCampaignJson();
                if (!downloadStarted) {
                    // A failed start clears both the flag and failedAttempts, so the next call can
                    // try again at once.
                    resetState();
                }
                return downloadStarted;
            } else {
                LOG.info("Another JSON download is in progress, defer sync request");
                return false;
            }
        }
    }

    /**
     * Start fetching the json metadata file.
     *
     * @return true if download was initiated
     */
    public boolean downloadCampaignJson() {
        // shouldForceRefresh returns false, so startTransfer receives false and uses LONG_TIMEOUT.
        boolean deleteFilePath = shouldForceRefresh();
        SystemServices systemService = Framework.getService(SystemServices.class);
        if (systemService == null) {
            LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "SystemServices" }, null);
            return false;
        }
        DynamicConfigService dcs = systemService.getDynamicConfigService();
        if (dcs == null) {
            LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "DynamicConfigService" }, null);
            return false;
        }
        KindleIdentity identityService = Framework.getService(KindleIdentity.class);
        if (identityService == null) {
            LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "KindleIdentityService" }, null);
            return false;
        }
        URLBuilder urlBuilder = systemService.getURLBuilder();
        if (urlBuilder == null) {
            LOG.logError(HANDLE_CONTENT_FAILED_MSG, new String[] {
                    "urlBuilderNotLoaded", handlerId, UPDATE_TOPIC },
                    "URLBuilder not loaded");
            return false;
        }

        AmazonRegistrationService arwsObj = Framework.getService(AmazonRegistrationService.class);
        if (arwsObj == null) {
            LOG.logError(
                    Log.SERVICE_NOT_AVAILABLE,
                    new String[] { "AmazonRegistrationService", handlerId,
                            UPDATE_TOPIC },
                    "AmazonRegistrationService Not loaded");

            return false;
        }

        String merchantUpdateUrl = null;
        String websiteUrl = null;
        // With no marketplace the method returns false without logging.
        String marketPlace = arwsObj.getRegistrationInfo().getMarketplace();

        if (StringUtils.isNullOrEmpty(marketPlace)) {
            return false;
        }

        merchantUpdateUrl = dcs.getDynamicConfigValue(MERCHANT_UPDATE_URL_KEY);
        // The per-marketplace key is the prefix plus the marketplace value, for example
        // "url.website." + "X" gives "url.website.X".
        websiteUrl = dcs.getDynamicConfigValue(WEBSITE_URL_KEY_PREFIX + marketPlace);
        if (StringUtils.isNullOrEmpty(websiteUrl)) {
            String urlWithDefaultMarketPlace = dcs.getDynamicConfigValue(WEBSITE_URL_KEY);
            // The generic value is used only when it differs from DEFAULT_WEBSITE_URL. A null
            // generic value passes this test and is then rejected by the empty check below, with
            // no log entry.
            if (!DEFAULT_WEBSITE_URL.equals(urlWithDefaultMarketPlace)) {
                websiteUrl = urlWithDefaultMarketPlace;
            } else {
                LOG.logError(new LogMessage("FetchWebsiteURL",
                        new String[] { "key" }),
                        new String[] { WEBSITE_URL_KEY },
                        "Website URL ToDo not received");
                return false;
            }
        }

        if (StringUtils.isNullOrEmpty(merchantUpdateUrl) || StringUtils.isNullOrEmpty(websiteUrl)) {
            return false;
        } else {

            // Each placeholder is replaced wherever it appears in the configured template.
            String url = StringUtils.replace(merchantUpdateUrl, WEBSITE_PLACEHOLDER, websiteUrl);
            url = StringUtils.replace(url, DEVICE_TYPE_PLACEHOLDER, identityService.getDeviceType());
            // joinCdeKeys queries the catalog on every call, so the URL reflects the content
            // present at download time.
            url = StringUtils.replace(url, SOURCE_ASINS_PLACEHOLDER, joinCdeKeys(
                    new String[] { "EBOK", "EBSP" }));
            url = StringUtils.replace(url, SOURCE_AUDIBLE_ASINS_PLACEHOLDER, joinCdeKeys(
                    new String[] { "AUDI", "AUSP" }));
            // Global parameters are appended before the lock-screen flags, which are always added
            // last.
            url = urlBuilder.appendGlobalParamsToUrl(url);
            url = url + LOCK_SCREEN_PARAM + FILTER_LOCK_SCREEN_PARAM;

            // The full URL, including the joined catalog keys, is written only at debug level.
            if (Log.isDebugEnabled()) {
                LOG.debug("KindleCurator end point url " + url);
            }

            Map<String, String> headersMap = new HashMap<String, String>();

            IdentityService iws = (IdentityService) getService(IdentityService.class);
            if (iws == null) {
                LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "IdentityService" }, null);
                return false;
            }
            String accessToken = null;
            try {
                // A CommunicationException is logged and leaves the token null, so the empty check
                // below rejects it.
                accessToken = iws.getAccessToken();
            } catch (CommunicationException ce) {
                LOG.logException(ACCESS_TOKEN_FAILED_MSG, new String[0],
                        "Access Token retreival failed", ce);
            }

            if (StringUtils.isNullOrEmpty(accessToken)) {
                LOG.logErrorText(ACCESS_TOKEN_FAILED_MSG, "Access Token is null or empty");
                return false;
            }

            DeviceAuthenticationService dASService = (DeviceAuthenticationService) getService(DeviceAuthenticationService.class);
            if (dASService == null) {
                LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "DeviceAuthenticationService" },
                        null);
                return false;
            }

            VersionManager versionManager = (VersionManager) getService(VersionInfo.class);
            if (versionManager == null) {
                LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "VersionManager" }, null);
                return false;
            }

            String xMain = dASService.getXMain();

            // Without x-main the cookie carries only the session cookies and the access token.
            // Both patterns put the token right after the session cookies.
            if (StringUtils.isNullOrEmpty(xMain)) {
                LOG.warning("XMain is null or empty");
                headersMap.put(COOKIE_HEADER, MessageFormat.format(COOKIE_FORMAT,
                        dASService.getSessionCookies(), accessToken));
            } else {
                headersMap.put(COOKIE_HEADER, MessageFormat.format(COOKIE_FORMAT_WITH_MAIN,
                        dASService.getSessionCookies(), accessToken, xMain));
            }

            headersMap.put("user-agent", versionManager.getUserAgent());
            headersMap.put("x-kn-appID", KINDLE_APP_ID);
            headersMap.put(CLIENT_ID_HEADER, CLIENT_ID_VALUE);
            headersMap.put(ACCEPT_ENCODING_HEADER, GZIP_ENCODING);
            // Taken from the default locale at request time. The locale listener deletes the
            // update-time file so that a new language can trigger a fresh download.
            headersMap.put(ACCEPT_LANGUAGE_HEADER, Locale.getDefault().toLanguageTag());
            // The result of startTransfer becomes the result of the whole method. The payload
            // itself arrives later through TransferStatusHandler.
            return startTransfer(url, headersMap, deleteFilePath);
        }
    }

    private boolean shouldForceRefresh() {
        // Constant false, which fixes the choice between the two timeouts in startTransfer.
        return false;
    }

    /**
     * Deletes the update-time file on a locale change, removing the timestamp that startSyncIfDue
     * checks, so the next call can download campaigns for the new locale.
     */
    private class LocaleChangeListener implements LipcEventListener {

        @Override
        public void onLipcEvent(LipcEvent event) {
            // The event name is checked because the callback receives whatever events arrive for
            // the registered name.
            if (LOCALE_CHANGE_EVENT.equals(event.getEventName())) {
                FileSystemUtil.deleteFile(new File(UPDATE_TIME_FILE_PATH));
                LOG.info("Handling locale change event - " + Locale.getDefault().toLanguageTag());
            }
        }
    }

    /**
     * Returns the CDE keys of the catalog entries found for the given categories, comma-joined.
     * For example, entries with keys K1 and K2 give "K1,K2". A null query result or no entries
     * gives "".
     */
    protected String joinCdeKeys(String[] categoryKeys) {
        CatalogEntry[] ce = QueryUtils.findEntriesByCategories(3, QUERY_PAGE_SIZE,
                categoryKeys);

        if (ce == null) {
            return "";
        }

        // Use the stringJoiner to make one string with each cdekey separated by a comma.
        StringJoiner stringJoiner = new StringJoiner(",");
        // The query result is iterated in order, so the keys keep the order the catalog returned.
        Integer listLength = ce.length;
        for (int j = 0; j < listLength; j++) {
            stringJoiner.add(ce[j].getCdeKey());
        }
        return stringJoiner.toString();
    }

    /**
     * record wifi and wan consumed bytes respectively
     *
     * @param status transfer status
     */
    private void recordDownloadedBytes(TransferStatus status) {
        // With no Wireless service, nothing is recorded.
        Wireless wifiService = (Wireless) getService(Wireless.class);
        if (wifiService != null) {

            int networkMode = wifiService.getNetworkMode();
            // Only network modes 1 and 2 are counted. Any other mode skips recording.
            if (networkMode == 1 || networkMode == 2) {
                KindleCuratorUtils.addBytesDownloaded(networkMode, status.getBytesTransferred());
            }
        }
    }

    /**
     * Start the ingest transfer.
     *
     * @param sUrl the URL to fetch
     * @param headersMap the headers to use in the call
     * @param deleteFilePath selects the shorter transfer timeout
     * @return true if the transfer was started, false if it could not be created
     */
    private boolean startTransfer(String sUrl, Map<String, String> headersMap,
            boolean deleteFilePath) {
        // The name carries a timestamp with second resolution, so two calls within the same second
        // produce the same path and transfer key.
        String transferPath = createTempFilePath("tmp_content");
        String transferKey = buildTransferKey(transferPath);
        TransferService transferService = (TransferService) getService(TransferService.class);
        if (transferService == null) {
            LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "TransferService" }, null);
            return false;
        }
        LOG.logInfo(CAMPAIGN_LIFECYCLE_MSG,
                new String[] { Long.toString(System.currentTimeMillis()) },
                "start downloading KC campaign update json");
        // current retry query
        int numRetriesQuery = 0;
        // deleteFilePath true gives 90 seconds, false gives 1800.
        int timeout = deleteFilePath ? SHORT_TIMEOUT : LONG_TIMEOUT;
        Transfer newTransfer = null;
        // Up to five createTransfer calls, with a 5-second sleep after each null result except the
        // last. That is at most four sleeps, or 20 seconds, all inside stateLock when reached from
        // startSyncIfDue.
        while (numRetriesQuery < MAX_RETRY_COUNT) {
            newTransfer = transferService.createTransfer(sUrl, transferPath, timeout, headersMap, null,
                    transferKey, null, MAX_RETRY_COUNT, transferListener);
            numRetriesQuery++;
            // Stops on the first non-null transfer or after the fifth attempt, so no sleep follows
            // the final try.
            if (newTransfer != null || numRetriesQuery == MAX_RETRY_COUNT) {
                break;
            } else {
                // try again in 5 seconds
                try {
                    // An interrupt is logged and the loop goes on to the next attempt. The
                    // interrupt status is not restored.
                    Thread.sleep(RETRY_DELAY_MILLIS);
                } catch (InterruptedException ie) {
                    LOG.error("ThreadSleepInterrupted, url=" + (Log.isDebugEnabled() ? sUrl : "<private>"));
                }
            }
        }
        // Null here means all five attempts failed. The caller receives false, and startSyncIfDue
        // then clears the in-progress state.
        if (newTransfer == null) {
            LOG.logError(HANDLE_CONTENT_FAILED_MSG, new String[] {
                    "unableToCreateTransfer", handlerId, UPDATE_TOPIC },
                    "Download transfer request failed");
            KindleCuratorFastMetricsUtils.publishErrorMetric(
                    KindleCuratorErrorCodes.CAMPAIGN_JSON_DOWNLOAD_ERROR,
                    "UnableToCreateTransfer ", new HashMap<String, String>() {
                        {
                            put("id", handlerId);
                            put("topic", UPDATE_TOPIC);
                        }
                    });
            return false;
        } else {
            // Stored so the status callbacks can acknowledge or cancel this exact transfer.
            transfer = newTransfer;
            return true;
        }
    }

    /**
     * Ingest the metadata.
     *
     * @param filePath the path to the downloaded file with the metadata
     * @throws KindleCuratorException if the metadata directories can't be created
     */
    public synchronized boolean ingestCampaignJson(String filePath,
            String metaDataLocale, boolean isGzippedPayload) throws KindleCuratorException {
        // create directories if not already existing
        if (!DirUtils.ensureDirectory(new File("/var/local/kindlecurator/"))
                || !DirUtils.ensureDirectory(new File("/mnt/us/system/kindleCurator"))) {
            // The metric is published before the exception, so the failure is reported even if the
            // caller only logs the exception.
            KindleCuratorFastMetricsUtils.publishErrorMetric(
                    KindleCuratorErrorCodes.CAMPAIGN_JSON_PARSING_ERROR,
                    "MetadataDirectoryCreateFailed ", null);
            throw new KindleCuratorException("failed to create metadata directory");
        }

        // Runs inside this instance's monitor, so two ingests on the same handler never parse
        // concurrently.
        return parseCampaigns(filePath, metaDataLocale, isGzippedPayload);
    }

    /**
     * Returns false for a decompression failure or an empty campaign map. Returns true when
     * parsing succeeds, even if no items were built.
     */
    private boolean parseCampaigns(String filePath, String metaDataLocale, boolean isGzippedPayload) {
        if (isGzippedPayload) {
            try {
                // On success the same filePath is read next for ad priorities and campaigns.
                FileUtils.decompressGzipFile(filePath);
            } catch (IOException e) {
                LOG.error("Caught exception while decompressing the campaigns" + e);
                KindleCuratorFastMetricsUtils
                        .publishErrorMetric(
                                KindleCuratorErrorCodes.CAMPAIGN_JSON_PARSING_ERROR,
                                "CampaignsDecompressingException ", null);
                return false;
            }
        }

        // Load the ad priorities from the payload into curatorConfig
        curatorConfig.addAllAdPriority(KindleCuratorUtils.getAdPrioritiesFromFile(filePath));

        // Campaigns are read from the payload together with the /mnt/us/system/kindleCurator
        // directory and the profile marketplace locale, which may be null.
        Map<String, KindleCuratorCampaign> campaigns =
                KindleCuratorUtils.getCampaignsFromFile(filePath,
                        "/mnt/us/system/kindleCurator", metaDataLocale);
        // A null map is treated the same as an empty one. Ad priorities loaded above stay in
        // curatorConfig even when this check fails.
        int campaignLen = campaigns == null ? 0 : campaigns.size();
        if (campaignLen == 0) {
            KindleCuratorFastMetricsUtils
                    .publishErrorMetric(
                            KindleCuratorErrorCodes.CAMPAIGN_JSON_PARSING_ERROR,
                            "EmptyJSONResponse ", null);
            return false;
        }
        List<KindleCuratorCampaign> allCampaigns = new ArrayList<>(campaigns.values());
        final List<KindleCuratorItem> curatorItemList = new ArrayList<>();
        final List<String> coverPaths = new ArrayList<>();
        // Each campaign's items and cover paths are appended in map-value order.
        for (KindleCuratorCampaign campaign : allCampaigns) {
            // Filter the non campaign data.
            if (!KindleCuratorUtils.hasTemplateAndDataType(campaign)) {
                LOG.warning("Skipping the non campaign data as there was no template ID");
                continue;
            }

            // buildCampaignItems returns an empty result for templates other than T25 and T14, so
            // such campaigns add nothing.
            CampaignParseResult campaignItems = buildCampaignItems(campaign);
            if (campaignItems.getItems() != null) {
                curatorItemList.addAll(campaignItems.getItems());
            }
            if (campaignItems.getImageUrls() != null) {
                coverPaths.addAll(campaignItems.getImageUrls());
            }
            // The logged count is the running total across campaigns so far, not the count for
            // this campaign.
            if (Log.isDebugEnabled()) {
                LOG.logDebug(CAMPAIGN_COUNT_MSG, new String[] { campaign.getCampaignId(),
                        String.valueOf(curatorItemList.size()) }, "KC campaign count");
            }
        }

        // Reports the campaign count next to the total number of items built.
        KindleCuratorFastMetricsUtils.publishCampaignProcessingMetric(campaignLen,
                curatorItemList.size());

        LOG.debug("Curator Item List size - " + curatorItemList.size());
        // With no items built, the existing list is kept rather than cleared.
        if (curatorItemList.isEmpty()) {
            return true;
        }

        // The old items are removed before the new ones are added, so the list is replaced as a
        // whole.
        curatorItems.removeAll();

        curatorItems.addItems(curatorItemList);

        // Clean up cover images in the background
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the shared thread pool under the name "Image_Remove" and receives the
                // cover paths collected for the items just added, so this method returns without
                // waiting.
                ImageManager.getInstance().deleteCoverFiles(coverPaths);
            }
        }, "Image_Remove");
        return true;
    }

    /**
     * true maps to WIFI and false to WAN. buildCampaignItems passes !campaign.isWiFiOnly() as the
     * argument.
     */
    private TransportMethod getTransportMethod(boolean allowsDownloadOnWan) {
        if (allowsDownloadOnWan) {
            return TransportMethod.WIFI;
        }
        return TransportMethod.WAN;
    }

    /**
     * Handles T25 (reading streaks) and T14 (merchant items). Every item from one campaign shares
     * the campaign id, type, source, dates, weight, template, colour, config and ref tag, as well
     * as one transport-method list.
     */
    private CampaignParseResult buildCampaignItems(KindleCuratorCampaign campaign) {

        List<KindleCuratorItem> curatorItemList = new ArrayList<>();

        // May be null. Title, prefix and, for T25, every item then depend on its absence.
        Map<String, String> cardMap = campaign.getCardViewMap();

        // Needed to add for all items
        String campaignId = campaign.getCampaignId();
        String campaignType = campaign.getCampaignDataType();
        String campaignSource = campaign.getCampaignSource();
        Date startDate = campaign.getStartTime();
        Date endDate = campaign.getEndTime();
        Integer bgColor = campaign.getTextColor();
        int weight = campaign.getWeight();
        String templateId = campaign.getTemplate();

        // Default title to null
        String title = null;
        if (cardMap != null) {
            title = cardMap.get("TITLE.0.model.text");
        }

        String localImageUrl = null;

        String refTag = campaign.getRefTag();

        List<TransportMethod> wifiWanTransferList = new ArrayList<>();
        // The list always holds exactly one transport method, and the same list object is set on
        // every item built below.
        wifiWanTransferList.add(getTransportMethod(!campaign.isWiFiOnly()));

        // Returns null, not an empty result, when either value is missing.
        if (templateId == null || campaignType == null) {
            LOG.info("Campaign Type and template id should not be null");
            return null;
        }

        List<String> coverPaths = new ArrayList<>();

        /*
         * Process ReadingStreaksItem
         */
        if (campaign.getTemplate().equals(TemplateType.T25.getTemplate())) {
            // A T25 campaign without a card map yields no items and no cover paths.
            if (cardMap != null) {
                String imageUrl = cardMap.get("IMAGE_1.0.model.imageUrl");
                String outerText = cardMap.get("TEXT_1.0.model.text");
                String innerText = cardMap.get("TEXT_2.0.model.text");

                // The same metadata JSON string is sent with the image download and stored on
                // every streak item.
                String clientData = buildCampaignMetadataJson(campaign);

                // Download image by just giving server image URL
                localImageUrl = downloadCoverImage(imageUrl, wifiWanTransferList, clientData);

                // One item is built for each streak entry, and each differs only in its item id.
                for (ReadingStreaksItem item : campaign.getStreaksItems()) {

                    // The id source is the campaign type followed by the current and previous
                    // month values. For example, "AB" has bytes 0x41 0x42, which as a BigInteger
                    // is 16706, giving item id "16706". Platform-default encoding is used.
                    String itemType = campaignType + item.getCurrentMonth() + item.getPreviousMonth();

                    KindleCuratorItemImpl.KindleCuratorItemBuilder kindleCuratorItemBuilder =
                            new KindleCuratorItemImpl.KindleCuratorItemBuilder();

                    kindleCuratorItemBuilder.setCampaignId(campaignId).setCampaignType(campaignType).setTitle(title)
                            .setText(innerText).setOuterText(outerText).setLocalImagePath(localImageUrl).
                            setCampaignSource(campaignSource).setStartTime(startDate).setEndTime(endDate).setWeight(weight)
                            .setTemplate(templateId).setTextColor(bgColor).setImageUrl(imageUrl)
                            .setClientData(clientData).setTransportMethods(wifiWanTransferList)
                            .setItemId(new BigInteger(itemType.getBytes()).toString())
                            .setConfig(campaign.getConfig())
                            .setRefTag(refTag);

                    curatorItemList.add(kindleCuratorItemBuilder.build());
                    // The shared path is added once per streak item, so the list can hold the same
                    // path several times.
                    coverPaths.add(localImageUrl);
                }
            }
        }
        /*
         * Process MerchantItem
         */
        else if (campaign.getTemplate().equals(TemplateType.T14.getTemplate())) {
            List<MerchantItem> merchantItems = campaign.getMerchantItems();

            // The card's first text field is stored as the prefix on every merchant item of the
            // campaign.
            String preFix = null;
            if (cardMap != null) {
                preFix = cardMap.get("TEXT_1.0.model.text");
            }

            // Unlike T25, each merchant item downloads its own image with its own client data.
            for (MerchantItem item : merchantItems) {

                // The recommended cover size is read from the resource bundle on every iteration
                // and given to ScaleConfig with the flag true.
                Dimension size = (Dimension) ResourceBundle.getBundle("com.amazon.ebook.kindlecurator.resources.CuratorResources")
                    .getObject("curator.covers.size.recommendations");
                ImageManager.ScaleConfig cfg = new ImageManager.ScaleConfig(true, size);
                // Builds the image style code from the same ScaleConfig that is passed to
                // downloadImage.
                String styleCodeParams = KindleCuratorUtils.buildImageStyleCode(cfg);
                try {
                    localImageUrl = ImageManager
                            .getInstance()
                            .downloadImage(item.getImageExternalUrl(),
                                    wifiWanTransferList, item.getClientData(),
                                    cfg, styleCodeParams);
                } catch (CuratorImageException e) {
                    // A failed download is reported, and the item is still built below with the
                    // current value of localImageUrl.
                    reportImageFailure();
                }

                KindleCuratorItemImpl.KindleCuratorItemBuilder kindleCuratorItemBuilder =
                        new KindleCuratorItemImpl.KindleCuratorItemBuilder();
                kindleCuratorItemBuilder.setCampaignId(campaignId).setCampaignType(campaignType).setTitle(title)
                        .setText(item.getImageAltText()).setPrefix(preFix)
                        .setLocalImagePath(localImageUrl).setCampaignSource(campaignSource).setStartTime(startDate)
                        .setEndTime(endDate).setWeight(weight).setTemplate(templateId).setTextColor(bgColor)
                        .setImageUrl(item.getImageExternalUrl())
                        .setClientData(item.getClientData()).setTransportMethods(wifiWanTransferList)
                        .setItemId(campaignType + item.getId()).setAsin(item.getAsin())
                        .setConfig(campaign.getConfig())
                        .setRefTag(refTag).setReviewStars(item.getReviewStars())
                        .setReviewCount(item.getReviewCount()).setAuthors(KindleCuratorUtils.joinCreditNames(item
                                .getAuthors())).setBookTitle(item.getTitle());

                KindleCuratorItemImpl kituraCuratorItem = kindleCuratorItemBuilder.build();
                // Only items that pass hasRequiredItemFields are kept, together with their cover
                // path, so the two lists grow together.
                if (KindleCuratorUtils.hasRequiredItemFields(kituraCuratorItem)) {
                    coverPaths.add(localImageUrl);
                    curatorItemList.add(kituraCuratorItem);
                } else {
                    LOG.warning("The Kindle Curator item has invalid field values");
                }
            }
        }
        // For any template other than T25 and T14, both lists are empty.
        return new CampaignParseResult(curatorItemList, coverPaths);
    }

    /**
     * Produces a two-key JSON object, for example campaignId "C1" and campaignDataType "D" give
     * {"campaignId":"C1","campaignDataType":"D"}, with key order left to JSONObject.
     */
    private String buildCampaignMetadataJson(KindleCuratorCampaign campaign) {
        JSONObject returnObj = new JSONObject();
        returnObj.put("campaignId", campaign.getCampaignId());
        returnObj.put("campaignDataType", campaign.getCampaignDataType());
        return returnObj.toJSONString();
    }

    /**
     * Returns null when the server URL is null or the download throws, so the caller stores a null
     * local path.
     */
    private String downloadCoverImage(String imageServerUrl, List<TransportMethod> transList, String jsonStr) {
        String localImageUrl = null;
        // If image URL in Json, then only launch image download
        if (imageServerUrl != null) {
            try {
                localImageUrl = ImageManager.getInstance().downloadCover(
                        imageServerUrl, transList, jsonStr);
            } catch (CuratorImageException e) {
                reportImageFailure();
            }
        }
        return localImageUrl;
    }

    /**
     * Logs under the "ingestFailed" reason and publishes an IMAGE_DOWNLOAD_ERROR metric tagged
     * with handlerId and UPDATE_TOPIC.
     */
    private void reportImageFailure() {
        LOG.logError(HANDLE_CONTENT_FAILED_MSG,
                new String[] { "ingestFailed", handlerId,
                        UPDATE_TOPIC }, "Image Download Failure");
        KindleCuratorFastMetricsUtils.publishErrorMetric(
                KindleCuratorErrorCodes.IMAGE_DOWNLOAD_ERROR,
                "IngestFailed ", new HashMap<String, String>() {
                    {
                        put("id", handlerId);
                        put("topic", UPDATE_TOPIC);
                    }
                });
    }

    /**
     * Process previously downloaded metadata payload
     */
    private boolean processDownloadedPayload() {
        // Called from the success callback. The result depends on the response code alone: true
        // only when isSuccessStatus accepted it, whether or not ingestion succeeded.
        LOG.logInfo(CAMPAIGN_LIFECYCLE_MSG,
                new String[] { Long.toString(System.currentTimeMillis()) },
                "KC campaign update json downloaded successfully");
        int attemptNumber = 0;
        boolean result = false;
        TransferService transferService = (TransferService) getService(TransferService.class);
        if (transferService == null) {
            LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "TransferService" }, null);
            // Without the service, nothing can be acknowledged, so the attempt counts as a failure
            // and the downloaded file is left in place.
            handleDownloadRetry();
            return result;
        }
        // Each failed acknowledgement increments the counter, and the loop breaks on the call made
        // when the counter already reads ACK_RETRY_LIMIT, so at most five calls are made.
        while (!transferService.acknowledgeTransfer(transfer)) {
            if (attemptNumber++ >= ACK_RETRY_LIMIT) {
                break;
            }
        }

        // The counter reaches 4 once four acknowledgements have failed, and the failure is logged
        // from then on.
        if (attemptNumber >= ACK_RETRY_LIMIT) {
            LOG.logError(HANDLE_CONTENT_FAILED_MSG, new String[] {
                    "acknowledgeTransferFailed", handlerId, UPDATE_TOPIC }, null);
        }

        // The path set when the transfer was created, built by createTempFilePath.
        File file = new File(transfer.getPath());

        if (Log.isDebugEnabled()) {
            LOG.debug("path of the temp file:" + file.getAbsolutePath());
        }

        // A missing temp file counts as a failed attempt through handleDownloadRetry and skips
        // ingestion entirely.
        if (!IOUtils.fileExists(file.getPath())) {
            LOG.logErrorText(FILE_ACCESS_FAILURE_MSG, "temp download file can't be found.");
            handleDownloadRetry();
            return result;
        }

        String metaDataLocale = null;
        //Fetch marketplace for profile from Framework.
        AmazonRegistrationService arwsObj = (AmazonRegistrationService) getService(AmazonRegistrationService.class);
        // Without the service or its registration info, the locale stays null and is passed on as
        // null.
        if( arwsObj != null && arwsObj.getRegistrationInfo() != null) {
            metaDataLocale = arwsObj.getRegistrationInfo().getProfileMarketplace();
        }

        // 1 marks a successful response code
        int resultCodeValue = 200;
        try {

            Map<String, List<String>> headers = transfer.getResponseHeaders();
            //Fetching resultCode from the transfer.
            int resultCode = transfer.getResponseCode();
            if(KindleCuratorUtils.isSuccessStatus(resultCode)) {
              resultCodeValue = 1;
            }
            // Response headers decide whether parseCampaigns decompresses the file first.
            boolean isGzipped = KindleCuratorUtils.isGzipEncoded(headers);
            result = ingestCampaignJson(file.getPath(), metaDataLocale, isGzipped);
            if(!result){
                KindleCuratorFastMetricsUtils
                        .publishErrorMetric(KindleCuratorErrorCodes.CAMPAIGN_JSON_PARSING_ERROR,
                        "CampaignJsonProcessingFailed", null);
            }
        } catch (KindleCuratorException e) {
            // Only directory-creation failures reach this handler. Parse failures return false and
            // publish their own metric above.
            LOG.logError(HANDLE_CONTENT_FAILED_MSG,
                    new String[] { "ingestFailed", handlerId,
                            UPDATE_TOPIC }, "Payload Download Failure");
        } finally {
            // Runs on every path through the try block: both the in-progress flag and
            // failedAttempts are cleared, and the temp file is deleted whatever the outcome.
            resetState();
            FileSystemUtil.deleteFile(new File(file.getPath()));
        }

        // The value stays 200 unless isSuccessStatus accepted the code. Only then is the update
        // time written, which holds off the next sync for a day.
        if (resultCodeValue == 1) {
            KindleCuratorUtils.writeUpdateTime(UPDATE_TIME_FILE_PATH);
            return true;
        } else {
            LOG.logError(HANDLE_CONTENT_FAILED_MSG, new String[] {
                    "failToHandlePayload", handlerId, UPDATE_TOPIC },
                    "failed to do");
        }
        return false;
    }

    /**
     * Cancel the failed transfer and count the failed attempt.
     *
     * @param status - transfer status
     */
    private void onTransferFailed(TransferStatus status) {

        // The status error message is logged as the reason.
        LOG.logError(HANDLE_CONTENT_FAILED_MSG,
                new String[] { status.getErrorMessage(), handlerId, UPDATE_TOPIC },
                "Download transfer failed");

        TransferService transferService = (TransferService) getService(TransferService.class);
        if (transferService != null) {
            int numAttemptsCancel = 0;
            // Same bounded pattern as the acknowledge loop: at most five cancel calls, with the
            // failure logged once four have failed.
            while (!transferService.cancelTransfer(transfer)) {
                if (numAttemptsCancel++ >= ACK_RETRY_LIMIT) {
                    break;
                }
            }

            if (numAttemptsCancel >= ACK_RETRY_LIMIT) {
                LOG.logError(HANDLE_CONTENT_FAILED_MSG, new String[] {
                        "CancelTransferFailed", handlerId, UPDATE_TOPIC },
                        null);
            }
        } else {
            LOG.logError(Log.SERVICE_NOT_AVAILABLE, new String[] { "TransferService" }, null);
        }
        // Every failure path counts an attempt and clears the in-progress flag, including when no
        // TransferService exists.
        handleDownloadRetry();
    }

    /**
     * Dispatches on the numeric status code. Codes other than 8, 9, 0 and 1000 are ignored.
     */
    private class TransferStatusHandler implements TransferListener {
        public void transferStatusChanged(final TransferStatus status) {
            // A null status is dropped without changing any state.
            if (status == null) {
                return;
            }
            switch (status.getStatus()) {
                case 8: // success
                    recordDownloadedBytes(status);
                    // The byte count comes from the transfer status, and a payload larger than
                    // 524288 bytes is counted as a failed attempt without being parsed.
                    if (status.getBytesTransferred() > MAX_PAYLOAD_SIZE) {
                        LOG.info("Skipping processing campaigns, file size is more than 512KB");
                        handleDownloadRetry();
                        KindleCuratorFastMetricsUtils.publishErrorMetric(
                                KindleCuratorErrorCodes.CAMPAIGN_JSON_DOWNLOAD_ERROR,
                                "CampaignProcessingSkipped ",
                                new HashMap<String, String>() {
                                    {
                                        put("errorReason ",
                                                "FileSizeExceedsLimit ");
                                        put("MaxMetadataSize ",
                                                String.valueOf(MAX_PAYLOAD_SIZE));
                                    }
                                });
                    } else {
                        // The boolean result is not used here. Success and failure are both
                        // handled inside processDownloadedPayload.
                        processDownloadedPayload();
                    }
                    break;

                case 9: // failed
                case 0: // internal status error
                    // The transfer is cancelled and the attempt counted before the metric is
                    // published. The metric key distinguishes status 9 from status 0.
                    onTransferFailed(status);
                    final String keyErrorMetric = status.getStatus() ==
                            9 ? "TransferStatusFailed "
                            : "TransferInternalStatusError ";
                    KindleCuratorFastMetricsUtils.publishErrorMetric(
                            KindleCuratorErrorCodes.CAMPAIGN_JSON_DOWNLOAD_ERROR, keyErrorMetric,
                            new HashMap<String, String>() {
                                {
                                    put("DeleteReason", status.getDeleteReason());
                                }
                            });
                    break;

                case 1000: // canceled
                    // Every cancel clears the in-progress flag; only the two household
                    // download-limit reasons publish a metric. No failed attempt is counted.
                    synchronized(stateLock) {
                        // Clears only the flag, so a later startSyncIfDue can start again while
                        // failedAttempts stays unchanged.
                        downloadInProgress = false;
                    }
                    // Only the two household download-limit reasons publish a metric. Other cancel
                    // reasons are silent.
                    if ((status.getDeleteReason().equals(HouseholdEvent.Event.DOWNLOAD_LIMIT_EXCEEDED.toString()))
                            || (status.getDeleteReason().equals(HouseholdEvent.Event.PRE_DOWNLOAD_LIMIT_EXCEEDED.toString()))) {
                        KindleCuratorFastMetricsUtils.publishErrorMetric(
                                KindleCuratorErrorCodes.CAMPAIGN_JSON_DOWNLOAD_ERROR,
                                "TransferStatusCanceled ",
                                new HashMap<String, String>() {
                                    {
                                        put("DeleteReason", status.getDeleteReason());
                                    }
                                });
                    }
                    break;
            }
        }
    }

    /**
     * Increase the number of retries; after the maximum, reset the count and record the update
     * time.
     */
    private void handleDownloadRetry() {
        // Five failures raise the counter to 5. The sixth call finds 5, resets it to 0 and writes
        // the update time, which stops further downloads for a day.
        synchronized(stateLock) {
            if (failedAttempts == MAX_RETRY_COUNT) {
                failedAttempts = 0;
                KindleCuratorUtils.writeUpdateTime(UPDATE_TIME_FILE_PATH);
            } else {
                failedAttempts++;
            }

            if (Log.isDebugEnabled()) {
                LOG.debug("retried " + failedAttempts + " times");
            }
            // Cleared on every path, so the next startSyncIfDue can try again if the update time
            // was not just written.
            downloadInProgress = false;
        }
    }

    /**
     * Reset the download state.
     */
    public static void resetState() {
        // Also run once from the static initialiser, so both fields start cleared.
        synchronized(stateLock) {
            failedAttempts = 0;
            downloadInProgress = false;
        }
    }

    /**
     * Clear the metadata directory.
     */
    public void clearMetadataDirectory() {
        // Deletes the files in the metadata directory that ingestCampaignJson ensures exists.
        DirUtils.deleteAllFiles("/var/local/kindlecurator/");
    }

    /**
     * File path used to generate temp file name The format will be like
     * kc_payload_yyMMddHHmmssZ.tmp_content
     *
     * @param extension
     * @return the full unique file path
     * @throws NullPointerException if extension is empty
     */
    private String createTempFilePath(String extension) throws NullPointerException {
        // The name is "kc_payload_" followed by a yyMMddHHmmssZ timestamp, a dot and the
        // extension, placed under java.io.tmpdir.
        StringBuffer buffer = new StringBuffer("kc_payload_");
        DateFormat format = new SimpleDateFormat("yyMMddHHmmssZ");
        buffer.append(format.format(new Date()));
        buffer.append('.').append(extension);

        File tempDir = new File(System.getProperty("java.io.tmpdir"));
        StringBuffer filePathBuffer = new StringBuffer(tempDir.getAbsolutePath());
        filePathBuffer.append(File.separatorChar);

        // Only the file name is sanitised. The temp directory path is used as returned.
        filePathBuffer.append(FileNameUtil.sanitizeFileName(buffer.toString()));

        return filePathBuffer.toString();
    }

    /**
     * @param filePath
     * @return transfer key for the downloading metadata payload
     */
    private String buildTransferKey(String filePath) {
        // The key is the fixed prefix followed by the full temp path, so it is unique only to the
        // extent the path is.
        return new StringBuffer("ContentTransfer:KC_CAMPAIGN_UPDATE_")
                .append(filePath)
                .toString();
    }

    /**
     * Common method for all the implementers to get the service instance.
     *
     * @param svcName the name of the service to get
     * @return the service instance or null if there is no such service
     */
    private Object getService(Class svcName) {

        // A new ContextImpl is created for every lookup, and the result may be null, which each
        // caller checks.
        ContextImpl context = new ContextImpl();
        Object obj = context.getService(svcName);

        return obj;
    }

    /**
     * Remove the background listeners
     */
    public void removeListeners() {
        if (localeListener != null) {
            // The LIPC listener is detached only when the update-time file is absent. In every
            // case the field is cleared below, so registerLocaleListener would no longer register
            // anything on this instance.
            if (localeTarget != null && !IOUtils.fileExists(UPDATE_TIME_FILE_PATH)) {
                try {
                    localeTarget.removeLipcEventListener(LOCALE_CHANGE_EVENT, localeListener);
                } catch (LipcException e) {
                    LOG.error("Exception while removing locale change event", e);
                }
            }
            localeListener = null;
        }
    }
}
