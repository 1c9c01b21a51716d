package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles dictionary manifest and dictionary download requests
 */
public class DictionaryDownloadManager {

    private static final Log LOG = Log.getLog("KLL:DictionaryDownloadManager");
    private static final LogMessage downloadFailedMessage = new LogMessage("DownloadItemFailed", new String[] {"reason", "item"});

    private final LanguageLayerImpl languageLayer;
    private final GlossDictionaryManager glossDictionaryManager;

    private static final String DEFAULT_CONFIG_URL = "https://dictionary-config.example/dictionary-config.html";
    public static final String DOWNLOAD_DIR = "/mnt/us/system/kll/";
    public static final int CHUNK_SIZE = 1600;

    /** Polling interval; used by caller to determine when to perform a dictionary update request */
    public static final long POLL_INTERVAL_MS =  TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS); // 7 days

    /** Download priority */
    public static final int DOWNLOAD_PRIORITY = 3;

    /** Which networks are allowed for download. */
    public static final List NETWORK_TYPES = new ArrayList(1) {{
        add(new Integer(1));
    }};

    /**
     * Constructor
     *
     * @param glossDictionaryManager GlossDictionaryManager
     * @param languageLayer LanguageLayerImpl
     */
    public DictionaryDownloadManager(GlossDictionaryManager glossDictionaryManager, LanguageLayerImpl languageLayer) {
        this.glossDictionaryManager = glossDictionaryManager;
        this.languageLayer = languageLayer;
    }

    void checkAndDownload(final LanguagePair pair, final RequestType type) {
        // Only UPDATE requests are gated by the polling interval; DOWNLOAD always fetches the
        // manifest.
        if (type.equals(RequestType.UPDATE)) {
            if (isDictionaryStale(pair)) {
                // polling interval has expired
            } else {
                // polling interval has not expired
                LOG.info("Skip dictionary download due to dictionary timestamp");
                return;
            }
        }

        requestManifest(pair, type, new ManifestDownloadListener() {

            @Override
            public void onManifestReady(ManifestTransferHandler.Manifest manifest) {
                downloadDictionary(pair, manifest, type);
            }

            @Override
            public void onManifestFailed(Transfer transfer) {
                // do nothing
            }});
    }

    private void downloadDictionary(LanguagePair pair, ManifestTransferHandler.Manifest manifest, final RequestType type) {
        if (manifest == null) {
            LOG.error(downloadFailedMessage, new String[] { "ManifestIsNull", pair.toString() }, null);
            return;
        }

        final String dictionaryId = glossDictionaryManager.getDictionaryId(pair);

        if (type.equals(RequestType.UPDATE)) {
            // get the current version from the device
            double currentVersion = languageLayer.getDictionaryVersion(pair);
            LOG.info(MessageFormat.format("Current and available dict are {0} and {1}",
                    new Object[] { String.valueOf(currentVersion), String.valueOf(manifest.version) }));

            // Saving the time here restarts the 7-day interval, so an up-to-date device is not
            // asked again until it expires.
            if (currentVersion >= manifest.version) {
                // so we don't check again later
                LOG.info("Device has the recent dictionary version of " + pair);
                languageLayer.setLastUpdateTime(dictionaryId, System.currentTimeMillis());
                return;
            }
         }
        
        // Initiate the actual download
        final TransferService transferService = Framework.getService(TransferService.class);
        if (transferService == null) {
            LOG.error(Log.SERVICE_UNAVAILABLE, new String[] {"TransferService"}, "Failed to get dictionary service URL");
            return;
        }
        
        // create the client data for the dictionary
        final DictionaryClientData dictionaryClientData =
                new DictionaryClientData(type, dictionaryId, manifest.version);

        // download the dictionary
        final String dictionaryFilePath = DOWNLOAD_DIR + dictionaryId + ".gz";
        final Transfer transfer = transferService.requestDownload(
                new TransferDownloadRequestDesc(
                        manifest.url,
                        "",
                        dictionaryFilePath,
                        CHUNK_SIZE,
                        null,
                        null,
                        NETWORK_TYPES,
                        null,
                        dictionaryClientData.toString(),
                        DOWNLOAD_PRIORITY,
                        new TransferListener() {
                            // Status 8 is completed. Statuses 9 and 0 cancel the transfer. All
                            // other statuses are ignored.
                            public void statusChanged(TransferStatus status)
                            {
                                // status 8 marks a finished transfer, 9 and 0 a failed one
                                if (status.getStatus() == 8)
                                {
                                    transferService.completeTransfer(transferService.getTransfer(status.getId()));
                                }
                                else if (status.getStatus() == 9 || status.getStatus() == 0)
                                {
                                    transferService.cancelTransfer(transferService.getTransfer(status.getId()));
                                }
                            }
                        }));

        if (transfer == null) {
            LOG.error(downloadFailedMessage, new String[] { "TransferNULL", dictionaryClientData.toString() }, "Failed to download dictionary");
        }
    }

    /**
     * Provides a means to request the latest dictionary manifest for the specified dictionary
     *
     * @param pair Language pair of the dictionary
     * @param type Request type
     * @param listener Caller callback
     */
    public void requestManifest(final LanguagePair pair, final RequestType type, final ManifestDownloadListener listener) {
        // This may be null when KindleIdentity is unavailable, and the null is still passed on as
        // the download URL.
        String manifestUrl = buildManifestUrl(pair);
        final String dictionaryId = glossDictionaryManager.getDictionaryId(pair);

        // get service and...
        final TransferService transferService = Framework.getService(TransferService.class);
        if (transferService == null) {
            LOG.error(Log.SERVICE_UNAVAILABLE, new String[] { "TransferService" }, "Failed to get manifest");
            return;
        }

        // check to see if there is already a manifest download in progress
        Map transfers = transferService.getTransfers();
        // Any dictionary or manifest transfer blocks a new request, but only while the layer
        // reports an active download for this pair's language. A stale transfer entry therefore
        // does not block.
        for (Iterator i = transfers.values().iterator(); i.hasNext();) {
            Transfer transfer = (Transfer)i.next();
            if (DictionaryClientData.isDictionaryTransfer(transfer) || 
                ManifestClientData.isManifestTransfer(transfer)) {
                if (languageLayer.isDownloadActive(pair.getLanguage())) {
                    // dictionary or manifest transfer is in progress or paused
                    LOG.info("Manifest/Dictionary download in progress -- skipping manifest request");
                    return;
                }
            }
        }

        // The manifest file goes to the same directory as the dictionary, with the same id and a
        // ".manifest" extension.
        final String manifestFilePath = DOWNLOAD_DIR + dictionaryId + ".manifest";

        // create the client data for the request
        final ManifestClientData manifestClientData = new ManifestClientData(type, dictionaryId);

        // download the manifest file
        final Transfer transfer = transferService.requestDownload(
                new TransferDownloadRequestDesc(
                        manifestUrl,
                        "",
                        manifestFilePath,
                        CHUNK_SIZE,
                        null,
                        null,
                        NETWORK_TYPES,
                        null,
                        manifestClientData.toString(),
                        1,
                        new TransferListener() {
                            public void statusChanged(TransferStatus status)
                            {
                                Transfer transfer = transferService.getTransfer(status.getId());
                                if (status.getStatus() == 8)
                                {
                                    // The listener runs before the manifest file is deleted, so
                                    // onManifestReady must take everything it needs from the
                                    // parsed Manifest object. A manifest that fails to parse is
                                    // never reported to the listener and its file is left on disk,
                                    // but the transfer is still completed.
                                    ManifestTransferHandler.Manifest manifest = ManifestTransferHandler.parseManifest(transfer);
                                    if (manifest != null) {
                                        listener.onManifestReady(manifest);

                                        // delete the manifest file
                                        FileUtils.delete(transfer.getPath(), false);
                                    }

                                    transferService.completeTransfer(transfer);
                                } else if (status.getStatus() == 9 || status.getStatus() == 0) {
                                     // delete the manifest file
                                     FileUtils.delete(transfer.getPath(), false);
                                     transferService.cancelTransfer(transfer);
                                     listener.onManifestFailed(transfer);
                                } else if (status.getStatus() == 6 && RequestType.UPDATE.equals(type)) {
                                    // status 6 cancels update requests only
                                    transferService.cancelTransfer(transfer);
                                }
                            }
                        }));

        if (transfer == null)
        {
            LOG.error(downloadFailedMessage, new String[] { "TransferIsNull", null }, "Failed to get manifest");
            // The listener receives null when the service refuses the request, so onManifestFailed
            // implementations must accept null.
            listener.onManifestFailed(null);
        }
    }

    /**
     * Build the url for the manifest request
     *
     * @param pair Language pair for the target dictionary
     *
     * @return String (null if the kindleidentity service was not detected!)
     */
    public String buildManifestUrl(LanguagePair pair) {
        // the kindle identity service
        KindleIdentity kindleId = Framework.getService(KindleIdentity.class);
        if (kindleId == null) {
            LOG.error(Log.SERVICE_UNAVAILABLE, new String[] {"KindleIdentity"}, "Failed to get manifest url");
            return null;
        }

        // the device id
        String deviceId = kindleId.getDeviceId();
        String deviceTypeId = kindleId.getDeviceType();

        // the configured url, or the default one
        String configUrl = getConfigUrl();

        // create the url
        return MessageFormat.format("{0}?eid={1}&deviceTypeId={2}&languagePair={3}", new Object[] { configUrl, deviceId, deviceTypeId, pair } );
    }

    /**
     * Get the url for the configuration file
     *
     * @return String
     */
    private String getConfigUrl() {
        String configUrl = languageLayer.getContext().getDictionaryConfigUrl();
        // An empty configured URL falls back to the default, just like null.
        if (StringUtil.isNullOrEmpty(configUrl)) {
            configUrl = DEFAULT_CONFIG_URL;
        }

        return configUrl;
    }

    /**
     * Callback for initiation of a manifest request
     */
    interface ManifestDownloadListener {
        void onManifestReady(ManifestTransferHandler.Manifest manifest);

        void onManifestFailed(Transfer transfer);
    }

    /**
     * Inner class used as an enum to determine the type of request
     */
    public static class RequestType extends AbstractEnum {
        /** Download request */
        public static final RequestType DOWNLOAD = new RequestType("download");

        /** Update request; skipped while the polling interval has not expired */
        public static final RequestType UPDATE = new RequestType("update");

        protected RequestType(String name) {
            super(name);
        }

        /**
         * Accepts only the names "download" and "update", as defined by the constants.
         */
        public static RequestType fromString(String apiReturnTypeString) throws IllegalArgumentException {
            return (RequestType)AbstractEnum.valueOf0(RequestType.class, apiReturnTypeString);
        }

        public static RequestType[] values2() {
            return new RequestType[]{
                    DOWNLOAD,
                    UPDATE,
            };
        }
    }

    /**
     * Determines whether the polling interval for the dictionary has expired
     *
     * @param pair Language pair of the dictionary
     *
     * @return True if polling interval has expired; false otherwise
     */
    private boolean isDictionaryStale(LanguagePair pair) {
        long now = System.currentTimeMillis();
        long lastUpdate = languageLayer.getLastUpdateTime(pair);
        // A stored time of 0 means no update was ever recorded, so the dictionary counts as stale.
        if (lastUpdate == 0) {
            LOG.info("Polling for new dictionary because there is no setting");
            return true;
        }

        // Interval of 7 days is 604,800,000 ms. A last update at time T is stale once now is at
        // least T + 604,800,000.
        if ((lastUpdate + POLL_INTERVAL_MS) <= now) {
            return true; // expired
        } else {
            return false;
        }
    }
}
