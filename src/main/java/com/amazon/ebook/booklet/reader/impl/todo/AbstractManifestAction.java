/*
 * Reads a manifest JSON file that lists an item's downloadable resources, turns each resource into
 * an Asset and passes every Asset to handleAsset with one shared completion handler.
 * processManifestOptions first records the content-level fields. It may then hand the item to the
 * content download manager and stop there. Otherwise it builds Assets and adds ETag, Last-Modified
 * and last-download time from the item's stored download metadata. The item's shared download
 * state, found by its to-do key, collects asset ids while it is not in a final state. Subclasses
 * decide what happens to each Asset by overriding a handler method, and isRecentlyDownloaded
 * relies on fields set by an earlier processing call.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentDownloadManager;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetRequirementEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.lang.UUID;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.control.behavior.event.ProgressiveDownloadEvent;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * AbstractManifestAction is the base class for the classes that can process a manifest or manifest-like file.
 *
 */
public abstract class AbstractManifestAction {

    /**
     * Contains the default log for this class.
     */
    private static final Log LOG = Log.getLogger("AbstractManifestAction");

    /**
     * Several constants share the same key text; they differ by the JSON object they are read from
     * (content, resource or endpoint).
     */
    private static final String requirementKey = "requirement";
    private static final String typeKey = "type";
    private static final String endpointKey = "endpoint";
    private static final String endpointTypeKey = "type";
    private static final String urlKey = "url";
    protected static final String optimalEndpointKey = "optimalEndpoint";
    protected static final String directUrlKey = "directUrl";
    protected static final String expiresAfterKey = "expiresAfter";
    private static final String idKey = "id";
    private static final String revisionKey = "revision";
    private static final String samplingKey = "sampling";
    private static final String assetTypeKey = "type";
    private static final String responseContextKey = "responseContext";
    private static final String contentKey = "content";
    private static final String resourcesKey = "resources";
    private static final String sizeKey = "size";
    private static final String assetIdKey = "id";
    private static final String etagHeader = "ETag";
    private static final String lastModifiedHeader = "Last-Modified";
    /**
     * Used by appendVoucherVersions to build the query parameter added to DRM voucher URLs.
     */
    private static final String voucherSeparator = "%2C";
    private static final String voucherVersionParam = "supportedVoucherVersions=";
    private static final String ampersand = "&";
    private static final String mimeTypeKey = "mimeType";
    /**
     * Static cache of the joined voucher versions, shared by every instance. It stays null until a
     * ReaderSDK service is found, so the lookup repeats on each voucher URL until then.
     */
    private static String supportedVoucherVersions = null;
    private static final String lastDownloadedKey = "Last-Downloaded";
    /**
     * Three days in milliseconds: 3 * 24 * 60 * 60 * 1000 = 259,200,000.
     */
    private static final long freshnessWindow = TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS);
    /**
     * The earliest Last-Downloaded time among this manifest's assets, or 0 when no asset had one.
     */
    private long lastDownloadTime;

    /**
     * Content-level fields from the manifest's content object, overwritten on each processing
     * call.
     */
    private String contentId;
    private String contentRevision;
    private String contentSampling;
    private String contentType;
    private String responseContext;
    /**
     * Taken from the parent payload attributes. They also key the download-state and profile
     * lookups in isRecentlyDownloaded.
     */
    private String itemKey;
    private String itemType;

    /**
     * Raw list of Asset, appended to by processManifestOptions and never cleared here. A second
     * manifest processed on the same instance adds to the first one's assets.
     */
    private final List assets;
    private final CatalogService catalogService;
    private final ServiceAccessor serviceAccessor;
    private final ToDoItem toDoItem;

    /**
     * Process-wide singleton holding download state per to-do key.
     */
    protected final StateManager stateManager = StateManagerImpl.getInstance();

    /**
     * Throws a RuntimeException at once when the catalog service is unavailable, because every
     * resource's metadata lookup needs it.
     */
    public AbstractManifestAction(final ToDoItem item, final ServiceAccessor serviceAccessor) {
        assets = new ArrayList();;
        this.toDoItem = item;
        this.serviceAccessor = serviceAccessor;
        catalogService = (CatalogService) serviceAccessor.getService(CatalogService.class);
        if (catalogService == null) {
            throw new RuntimeException("CatalogService not loaded");
        }
    }

    /**
     * @param f
     *            Manifest/Manifest-like file
     * @param parentItemPayloadAttributes
     *            Payload attributes for the parent item that spawned the need to process the manifest
     * @param parentAsset
     *            The parent asset that spawned the need to process the manifest
     * @param transferStatus
     *            TransferStatus object that is passed through to the download complete handler
     * @return Returns true if the manifest file was processed successfully
     * @throws IOException
     * @throws ParseException
     */
    public boolean processManifest(final File f,
            final ItemPayloadAttributes parentItemPayloadAttributes,
            final Asset parentAsset,
            final TransferStatus transferStatus) throws IOException, ParseException {
        // Keeps the content download manager handoff enabled, since noVVDownload is false.
        return processManifestOptions(f,
                parentItemPayloadAttributes,
                parentAsset,
                transferStatus,
                false);
    }

    /**
     * When noVVDownload is true, the content download manager handoff is skipped and the per-asset
     * flow always runs. Returns true when the manager accepts the download or when every asset was
     * handled. Returns false at the first asset handleAsset rejects, and later assets are not
     * handled. A missing file throws FileNotFoundException before any field is changed.
     */
    public boolean processManifestOptions(final File f,
            final ItemPayloadAttributes parentItemPayloadAttributes, 
            final Asset parentAsset,
            final TransferStatus transferStatus,
            final boolean noVVDownload) throws IOException, ParseException {
        if (!f.exists()) {
            throw new FileNotFoundException("Manifest file not present");
        }
        FileReader in = null;

        try {
            final JSONParser parser = new JSONParser();
            in = new FileReader(f);
            // Assumes the root is an object holding a content object and a resources array. This
            // parser returns JSON integers as Long, which matches the size and expiresAfter casts
            // below.
            final JSONObject manifest = (JSONObject) parser.parse(in);
            final JSONObject content = (JSONObject) manifest.get(contentKey);
            contentId = (String) content.get(idKey);
            contentRevision = (String) content.get(revisionKey);
            contentSampling = (String) content.get(samplingKey);
            contentType = (String) content.get(typeKey);
            responseContext = (String) manifest.get(responseContextKey);

            // Links the parent asset to this manifest's response context and file path.
            if (parentAsset != null) {
                parentAsset.setResponseContext(responseContext);
                parentAsset.setManifestPath(f.toString());
            }

            final JSONArray resources = (JSONArray) manifest.get(resourcesKey);
            // Sized for the case where every resource has a stored download time.
            final List lastDownloadList = new ArrayList(resources.size());
            final Iterator resourceIt = resources.iterator();
            itemKey = parentItemPayloadAttributes.getKey();
            itemType = parentItemPayloadAttributes.getType();
            // Key into the shared state manager. The state may be absent, and then neither the
            // handoff nor the asset id tracking happens.
            final String todokey = ToDoHandlerHelper.getToDoKey(itemKey, itemType);
            final DownloadStateObject downloadStateObj = (DownloadStateObject) stateManager.getDownloadState(todokey);
            // Payload of the progressive download event; the correlation id is included only when
            // it is non-null.
            final Map kindleEventToData = new HashMap();
            kindleEventToData.put("cdeKey", itemKey);
            kindleEventToData.put("cdeType", itemType);
            kindleEventToData.put("resourceCount", String.valueOf(resources.size()));
            if(parentItemPayloadAttributes.getCorrelationId() != null){
                kindleEventToData.put("correlationID", parentItemPayloadAttributes.getCorrelationId());
            }
            kindleEventToData.put("responseContext", responseContext);

            // YJ books outside a child profile are handed to the ContentDownloadManager
            if (!resources.toString().contains(mimeTypeKey) && downloadStateObj != null
                    && !downloadStateObj.isProgressiveDisabled() && !noVVDownload
                    && !ProfileManager.getInstance().isChildProfile()) {
                // Reached only when all five conditions hold: the serialized resources never
                // contain the mime type key, a download state exists, progressive download is not
                // disabled, noVVDownload is false and the active profile is not a child profile.
                kindleEventToData.put("bookType", "YJ");
                ProgressiveDownloadEvent.getInstance().publish(kindleEventToData);
                ContentDownloadManager contentDowloadManager = ContentDownloadManager.getInstance();
                LOG.info("Invoking ContentDownloadManager for YJ BookDownload ASIN : " + itemKey + " " + itemType);
                final String path = f.getAbsolutePath();
                // Acceptance returns true at once. A refusal falls through to the per-asset flow
                // below, and the event is not published again.
                if (contentDowloadManager.requestDownload(parentItemPayloadAttributes.getKey(),
                        parentItemPayloadAttributes.getType(), path,
                        parentItemPayloadAttributes.getTitle(),
                        parentItemPayloadAttributes.getPriority(), toDoItem)) {
                    return true;
                }
            } else if (downloadStateObj != null && !downloadStateObj.isProgressiveDisabled()) {
                // Reached when progressive download is on but noVVDownload or a child profile
                // blocked the handoff. The event is still published, tagged by the same mime type
                // text test.
                if (!resources.toString().contains(mimeTypeKey)) {
                    kindleEventToData.put("bookType", "YJ");
                } else {
                    kindleEventToData.put("bookType", "NON YJ");
                }
                ProgressiveDownloadEvent.getInstance().publish(kindleEventToData);
            }

            // Existing download flow
            if (!ProfileManager.getInstance().isChildProfile()) {
                // This only logs; the per-asset flow below runs for every profile.
                LOG.info("Non YJ book going through existing download flow ASIN : " + itemKey + " "
                        + itemType);
            }
            // The parent asset and asset ids are recorded only while the state is outside
            // FINAL_STATES, so a state that has reached a final value is left unchanged.
            if (downloadStateObj != null && !DownloadStateMachine.FINAL_STATES.contains(downloadStateObj
                    .getState())) {
                downloadStateObj.setParentAsset(parentAsset);
            }

            while (resourceIt.hasNext()) {
                final JSONObject jsonResource = (JSONObject) resourceIt.next();
                final JSONObject eObj = (JSONObject) jsonResource.get(endpointKey);
                // Rereads the item's metadata file for each resource. Null means no content path,
                // no readable file or no entry for this id.
                final JSONObject resourceMetadataFile = AssetDownloadMetadata.findMetadataEntry(catalogService, itemKey, itemType,
                        (String) jsonResource.get(idKey));

                final Asset resource = new Asset();
                resource.setResponseContext((String) jsonResource.get(responseContextKey));
                resource.setRequirement(AssetRequirementEnum.fromString((String) jsonResource.get(
                        requirementKey)));
                resource.setType(AssetTypeEnum.fromString((String) jsonResource.get(
                        assetTypeKey)));
                // A resource without an id gets a fresh UUID, so every Asset and every tracked
                // asset id is non-null.
                String resourceId = null;
                if (jsonResource.get(assetIdKey) != null) {
                    resourceId = (String) jsonResource.get(assetIdKey);
                } else {
                    resourceId = new UUID().toString();
                }
                if (downloadStateObj != null && !DownloadStateMachine.FINAL_STATES.contains(downloadStateObj
                        .getState())) {
                    downloadStateObj.addAssetId(resourceId);
                }
                resource.setId(resourceId);

                String resourceUrl = (String) eObj.get(urlKey);
                // The supported voucher versions are appended only when voucher versioning is
                // enabled, the resource is a DRM voucher and its URL is non-empty.
                if (ReaderUtils.isVoucherVersioningEnabled() && AssetTypeEnum.DRM_VOUCHER == resource
                        .getType() && StringUtil
                                .isNotEmpty(resourceUrl)) {
                    resourceUrl = appendVoucherVersions(resourceUrl);
                }
                resource.setUrl(resourceUrl);
                resource.setEndpointType((String) eObj.get(endpointTypeKey));

                // The optional optimal endpoint supplies a direct URL and an expiry. A non-integer
                // expiresAfter makes the Long cast throw.
                final JSONObject optEndpoint = (JSONObject) jsonResource.get(optimalEndpointKey);
                if (optEndpoint != null) {
                    resource.setDirectUrl((String) optEndpoint.get(directUrlKey));
                    resource.setExpiresAfter((Long) optEndpoint.get(expiresAfterKey));
                }

                // True only for the final resource in manifest order.
                resource.setLast(!resourceIt.hasNext());
                if (jsonResource.containsKey(sizeKey)) {
                    resource.setSize((Long) jsonResource.get(sizeKey));
                }
                // The cached HTTP validators and the last download time come from the stored entry
                // for this asset id. Last-Downloaded is stored as a decimal string, and a
                // non-numeric value throws NumberFormatException out of this method.
                if (resourceMetadataFile != null && resourceMetadataFile.containsKey(resource
                        .getId())) {
                    final JSONObject metadata = (JSONObject) resourceMetadataFile.get(
                            resource.getId());
                    if (metadata.containsKey(etagHeader)) {
                        resource.setETag((String) metadata.get(etagHeader));
                    }
                    if (metadata.containsKey(lastModifiedHeader)) {
                        resource.setLastModified((String) metadata.get(lastModifiedHeader));
                    }
                    if (metadata.containsKey(lastDownloadedKey)) {
                        final long lastDownloaded = Long.parseLong((String) metadata
                                .get(lastDownloadedKey));
                        lastDownloadList.add(new Long(lastDownloaded));
                        resource.setLastDownloaded(lastDownloaded);
                    }
                }
                assets.add(resource);
            }
            // A manifest with one resource always treats it as the MAIN asset, whatever type it
            // declared. AssetDownloadMetadata.saveAssets takes the content path from the MAIN
            // asset.
            if (assets.size() == 1) {
                ((Asset) assets.get(0)).setType(AssetTypeEnum.MAIN);
            }
            // An ascending sort puts the oldest time first, so the freshness test follows the
            // least recently downloaded asset. Example: stored times 1000 and 5000 give
            // lastDownloadTime 1000.
            if (!lastDownloadList.isEmpty()) {
                Collections.sort(lastDownloadList);
                lastDownloadTime = ((Long) lastDownloadList.get(0)).longValue();
            } else {
                lastDownloadTime = 0;
            }
        } finally {
            // Closing in finally releases the file even when parsing or a cast fails; the
            // exception still propagates.
            if (in != null) {
                in.close();
            }
        }

        // One handler receives the full asset list and is shared by every asset.
        final DownloadCompleteHandler handler = new DownloadCompleteHandlerImpl(toDoItem,
                parentAsset, transferStatus, assets, parentItemPayloadAttributes,
                serviceAccessor, responseContext);
        final Iterator resourceIt = assets.iterator();
        // Stops at the first asset that handleAsset rejects.
        while (resourceIt.hasNext()) {
            final Asset resource = (Asset) resourceIt.next();
            if (!handleAsset(resource, parentItemPayloadAttributes, handler)) {
                return false; // Failed to process the asset
            }

        }

        return true;
    }

    /**
     * @return the contentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * @return the contentRevision
     */
    public String getContentRevision() {
        return contentRevision;
    }

    /**
     * @return the contentSampling
     */
    public String getContentSampling() {
        return contentSampling;
    }

    /**
     * @return the contentType
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * @return the responseContext
     */
    public String getResponseContext() {
        return responseContext;
    }

    /**
     * @return the assets
     */
    public List getAssets() {
        return assets;
    }

    /**
     * Requires an earlier processing call, since it reads itemKey, itemType and lastDownloadTime.
     * Returns false when the item has associated profiles and the download state's owner profile
     * is not among them. Otherwise returns true when the oldest asset download is at most three
     * days old. With lastDownloadTime 0 the difference is the whole current epoch time, so the
     * result is false.
     */
    public boolean isRecentlyDownloaded() {
        final List cdeTypeAndKeyList = DCMUtils.getAssociatedProfiles(itemKey,
                itemType);
        final String todoKey = ToDoHandlerHelper.getToDoKey(itemKey, itemType);
        final DownloadStateObject downloadStateObj = (DownloadStateObject) stateManager.getDownloadState(todoKey);
        if (downloadStateObj != null) {
            final String ownerId = downloadStateObj.getProfileId();
            // A null or empty profile list skips the ownership check.
            if (cdeTypeAndKeyList != null && !cdeTypeAndKeyList.isEmpty()) {
                if (!cdeTypeAndKeyList.contains(ownerId)) {
                    return false;
                }
            }
        }
        return (System.currentTimeMillis() - lastDownloadTime) <= freshnessWindow;
    }

    /**
     * Default dispatch; subclasses override this method or one of the three methods below.
     */
    protected boolean handleAsset(final Asset asset,
            final ItemPayloadAttributes parentItemPayloadAttributes,
            final DownloadCompleteHandler callback) {
        return enqueueDownload(asset, parentItemPayloadAttributes, callback);
    }

    // Each action implements one of these names for handleAsset: download, cancel, remove.
    protected boolean enqueueDownload(Asset asset, ItemPayloadAttributes payloadAttributes, DownloadCompleteHandler callback) {
        // Unless overridden, passes the call on to cancelManifestDownload.
        return cancelManifestDownload(asset, payloadAttributes, callback);
    }

    /**
     * Unless overridden, passes the call on to cancelAndRemove.
     */
    protected boolean cancelManifestDownload(Asset asset, ItemPayloadAttributes payloadAttributes, DownloadCompleteHandler callback) {
        return cancelAndRemove(asset, payloadAttributes, callback);
    }

    /** The last name of the chain: an action that implements none of them handles no asset. */
    protected boolean cancelAndRemove(Asset asset, ItemPayloadAttributes payloadAttributes, DownloadCompleteHandler callback) {
        return false;
    }

    /**
     * Always joins with an ampersand, never a question mark, followed by the parameter name and
     * the cached list. When no SDK service is available, the parameter is appended with an empty
     * value.
     */
    private String appendVoucherVersions(final String bookPath) {
        if (supportedVoucherVersions == null) {
            final ReaderSDK sdk = (ReaderSDK) serviceAccessor
                    .getService(ReaderSDK.class);
            if (sdk != null) {
                supportedVoucherVersions = joinVoucherVersions(sdk.getVoucherInfo()
                        .getSupportedVersions());
            }
        }

        final StringBuilder builder2 = new StringBuilder(bookPath);
        builder2.append(ampersand);
        builder2.append(voucherVersionParam);
        builder2.append(supportedVoucherVersions != null ? supportedVoucherVersions : "");

        return builder2.toString();
    }

    /**
     * Example: ["1", "2"] yields "1%2C2". Each version is followed by the separator, and setLength
     * cuts the trailing one. A null or empty list gives "".
     */
    private String joinVoucherVersions(final List<String> inList) {
        final StringBuilder vouchers = new StringBuilder();

        if (null != inList && !inList.isEmpty()) {
            for (final String voucher : inList) {
                vouchers.append(voucher);
                vouchers.append(voucherSeparator);
            }
            vouchers.setLength(vouchers.length() - voucherSeparator.length());
        }

        return vouchers.toString();
    }
}
