/*
 * Downloads curator cover images into /mnt/us/system/kindleCurator through the TransferService and
 * tracks each pending transfer in transferMap by its client data. downloadImage turns the asset
 * URL into a local file path. It returns at once when that file already exists or a transfer for
 * the same client data is pending. Otherwise it enqueues a download request, splicing a style code
 * into the URL when the ScaleConfig is styled, and returns the path while the download is still
 * outstanding. Status callbacks to a() lead to acknowledgement, failure handling or cancellation,
 * each of which ends by removing the transferMap entry.
 */
package com.amazon.ebook.kindlecurator.Imagemanagement;

import com.amazon.ebook.kindlecurator.Exceptions.CuratorImageException;
import com.amazon.ebook.kindlecurator.constants.KindleCuratorErrorCodes;
import com.amazon.ebook.kindlecurator.metrics.KindleCuratorFastMetricsUtils;
import com.amazon.ebook.kindlecurator.util.DirUtils;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.util.IOUtils;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance holds transferMap, so every caller sees the same set of pending transfers;
 * the instance is also passed as the last argument of each request descriptor.
 */
public class ImageManager implements TransferListener {

    private static final Log LOG = Log.vd(ImageManager.class.getSimpleName());

    /**
     * Passed as the priority argument of every TransferDownloadRequestDesc built in downloadImage.
     */
    public static final int DEFAULT_PRIORITY = 1000;

    /**
     * Used as an argument to service.a in retryFirstTransfer.
     */
    public static final int TRANSFER_TIMEOUT_MS = 1800;

    /**
     * With five attempts and RETRY_DELAY_MS between them, downloadImage can block its caller for
     * up to 4 × 5000 ms = 20 s before it gives up.
     */
    private static final int MAX_TRANSFER_ATTEMPTS = 5;
    private static final long RETRY_DELAY_MS = 5000;
    /**
     * Declares two fields, reason and client_data, for the download-failure lines written through
     * LOG.a.
     */
    private static final LogMessage DOWNLOAD_FAILED_LOG = new LogMessage("DownloadCuratorImageFailed", new String[] { "reason", "client_data" });

    /**
     * Despite its name, this pattern builds the format token in appendStyleCode: the extension
     * fills {0}, so jpg gives _FMjpg_.
     */
    private static final String CLIENT_DATA_FORMAT = "_FM{0}_";
    /**
     * Caps the repeat loops in acknowledgeSucceeded and handleFailedTransfer; reaching it makes
     * each loop log its failure message.
     */
    private static final int MAX_ACKNOWLEDGE_ATTEMPTS = 4;

    /**
     * Keyed by clientData, with one Transfer per key from successful creation until a status
     * callback removes it; ConcurrentHashMap rejects null keys and values, so entries are put only
     * after clientData and the transfer are checked to be non-null.
     */
    private Map<String, Transfer> transferMap = new ConcurrentHashMap<>();
    private static ImageManager instance;

    /**
     * instance fetching method
     * 
     * @return returns the instance of the manager
     */
    public static synchronized ImageManager getInstance() {
        // Lazily created under the class lock, so concurrent first calls still share one instance
        // and one transferMap.
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    private ImageManager() {}

    /**
     * Downloads a cover image scaled to the default cover size.
     */
    public String downloadCover(String assetURL, List<TransportMethod> transportMethods, String clientData) throws CuratorImageException {

        // The bundle must map curator.covers.size.dnt to a java.awt.Dimension: a missing key
        // throws MissingResourceException, another type fails the cast with ClassCastException,
        // and a null value makes ScaleConfig throw IllegalArgumentException.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.kindlecurator.resources.CuratorResources");
        ScaleConfig config = new ScaleConfig(true, (Dimension)bundle.getObject("curator.covers.size.dnt"));
        // The config is styled, so unless the image is already cached the style code built from it
        // is spliced into the URL.
        return downloadImage(assetURL, transportMethods, clientData, config, KindleCuratorUtils.buildImageStyleCode(config));
    }

    /***
     * Downloads the image, appending the style code to the asset URL when the scale config is styled.
     * 
     * @param assetURL
     *            url of the image to download
     * @return the path where the image got stored; if the image already exists the path of the already existing image will be
     *         returned, or null if the transfer could not be created
     * @throws CuratorImageException
     */
    public String downloadImage(String assetURL, List<TransportMethod> transportMethods, String clientData, ScaleConfig scale, String styleCode) throws CuratorImageException {
  
        ImageInfo img;
        int count = 0;
        Transfer transfer = null;


        // Only these three parameters are checked here.
        if (assetURL == null || clientData == null || scale == null) {
            LOG.error("one or many required parameter is null");
            throw new IllegalArgumentException("required parameters cannot be null");
        }
        
        
        // The cache directory must exist before any path is derived; otherwise the call fails with
        // CuratorImageException and nothing is queued.
        if (!DirUtils.ensureDirectory(new File("/mnt/us/system/kindleCurator"))) {
            LOG.error("Directory is not present, hence not downloading");
            throw new CuratorImageException("cannot create or access the present Directory");
        }
        // The local file name comes from the URL after its size segment is stripped and before any
        // style code is added, so styled and unstyled requests for one URL map to the same cached
        // file.
        String transferAssetURL = KindleCuratorUtils.removeImageSizeSegment(assetURL);
        img = resolveImageInfo(transferAssetURL);
        // A cache hit returns the existing path without touching the transfer service.
        if (IOUtils.isValidFile(img.getImagePath())) {
            LOG.info("image is already present, hence not trigerring the download.");
            return  img.getImagePath();
            
        }

        // scaledown the Image if scale Config is Styled and then add to the transfer
        if (scale.isStyled()) {
            // Uses the extension taken before styling; for example .../abc.jpg with style code
            // ._UX200 becomes .../abc._UX200_FMjpg_.jpg.
            transferAssetURL = appendStyleCode(styleCode, transferAssetURL, img.getExtension(), scale);
            if (LOG.bhD())
                LOG.debug("assetURL with styleCode:" + transferAssetURL);
        }

        TransferService service = Framework.getService(TransferService.class);
        if (service == null) {
            LOG.error("transfer service is null, hence cannot perform the download.");
            throw new CuratorImageException("service cannot be null");
        }
        
        // A pending transfer with the same clientData counts as in progress, even if its URL
        // differs: the path is returned and no new request is made.
        if (transferMap.containsKey(clientData)) {
            LOG.info("Another transfer request is already enqueued for the same clientData : " + clientData);
            return img.getImagePath();
        }
        String transferId = buildTransferId(img.getImagePath(), transferAssetURL, clientData);
        Map<String, String> headers = new HashMap<>();
        headers.put("x-kn-appID", "KINDLEAPP:com.torvolor.KindleCurator");
        TransferDownloadRequestDesc descriptor = new TransferDownloadRequestDesc(transferAssetURL, "", img.getImagePath(), DEFAULT_PRIORITY, "*", headers, transportMethods, transferId,
                clientData, 0, this);
  
        // Calls service.b at most five times. count is raised after each call, and a non-null
        // result or the fifth call ends the loop. The 5000 ms sleep comes only between calls, so
        // there are at most four sleeps.
        while (count < MAX_TRANSFER_ATTEMPTS) {
            transfer = service.b(descriptor);
            count++;
            if (transfer != null) {
                break;
            }
            if (count == MAX_TRANSFER_ATTEMPTS) {
                break;
            }
            // An interrupt during the sleep is logged and the loop goes on to the next attempt.
            try {
                Thread.sleep(RETRY_DELAY_MS);
            } catch (InterruptedException e) {
                LOG.a(DOWNLOAD_FAILED_LOG, new String[] { clientData }, "ThreadSleepInterrupted");
            }
        }
        // When every attempt returned null, a metric tagged with the clientData is published and
        // null is returned, which callers must handle apart from a path.
        if (transfer == null) {
            LOG.a(DOWNLOAD_FAILED_LOG, new String[] { clientData }, "UnableToCreateTransfer");
            KindleCuratorFastMetricsUtils.publishErrorMetric(KindleCuratorErrorCodes.IMAGE_DOWNLOAD_ERROR, "UnableToCreateTransfer ", new HashMap<String, String>() {
                {
                    put("ClientData", clientData);
                }
            });
            return null;
        }
        
        // Only a created transfer is recorded. Until a callback removes it, later calls with this
        // clientData return early at the containsKey check.
        transferMap.putIfAbsent(clientData, transfer);
        if (LOG.bhD()) {
            LOG.debug("Starting cover image download for: " + transferAssetURL);
        }
        
        // The path is returned while the download is still outstanding, so the file may not exist
        // yet.
        return img.getImagePath();
    }

    /**
     * Concatenates path, URL and clientData and returns the decimal String.hashCode of the result;
     * it can be negative (a hash of -42 gives "-42"), and distinct inputs can share an id.
     */
    private String buildTransferId(String path, String url, String clientData) {
        StringBuffer buffer = new StringBuffer(path);
        buffer.append(url);
        buffer.append(clientData);
        return Integer.toString(buffer.toString().hashCode());
    }

    /**
     * When StringUtils.qR is true for the URL, the input itself is returned as the path, with a
     * null extension.
     */
    private ImageInfo resolveImageInfo(String assetURL) {
        if (StringUtils.qR(assetURL)) {
            LOG.warning("Can't convert uri to Kindle Curator path; uri is null or empty.");
            return new ImageInfo(assetURL, null);
        }

        StringBuffer sb = new StringBuffer("/mnt/us/system/kindleCurator");

        sb.append(File.separatorChar);
        int lastOccuranceOfSlash = assetURL.lastIndexOf(File.separatorChar);
        int lastOccuranceOfDot = assetURL.lastIndexOf(".");
        sb.append(assetURL.substring(lastOccuranceOfSlash + 1));
        String extension = assetURL.substring(lastOccuranceOfDot + 1);
        return new ImageInfo(sb.toString(), extension);
    }

    /**
     * Requires a '.' in the URL, because the style code and format token are inserted just before
     * the last dot; a URL without one makes substring(0, -1) throw
     * StringIndexOutOfBoundsException.
     */
    private String appendStyleCode(String styleCode, String assetURL, String extension, ScaleConfig scale) {
        int lastOccuranceOfDot = assetURL.lastIndexOf(".");
        StringBuffer sb = new StringBuffer();
        sb.append(assetURL.substring(0, lastOccuranceOfDot));
        // The style code is skipped when StringUtils.qR is true for it, but the format token is
        // still added whenever the extension is non-null.
        if (!StringUtils.qR(styleCode)) {
            sb.append(styleCode);
        }

        // append the image format to the asset url
        if (extension != null) {
            MessageFormat messageFormat = new MessageFormat(CLIENT_DATA_FORMAT);
            sb.append(messageFormat.format(new Object[] { extension }));
        }
        sb.append(assetURL.substring(lastOccuranceOfDot));
        return sb.toString();
    }

    /**
     * @see com.amazon.kindle.restricted.net.transfer.TransferListener#a(com.amazon.kindle.restricted.net.transfer.TransferStatus)
     */
    @Override
    public void a(TransferStatus state) {
        // Statuses 0 and 9 are handled as failures, 8 goes to acknowledgeSucceeded and 1000 is
        // handled as a cancellation; any other status is ignored and leaves the transferMap entry
        // in place.
        switch (state.getStatus()) {
        case 0:
        case 9:
            String reason;
            if (state.getStatus() == 9) {
                reason = "TransferStatusFailed ";
            } else {
                reason = "TransferInternalStatusError ";
            }
            // The metric is published before handleFailedTransfer runs, so it is sent even when
            // that method finds no matching transfer.
            KindleCuratorFastMetricsUtils.publishErrorMetric(KindleCuratorErrorCodes.IMAGE_DOWNLOAD_ERROR, reason, null);
            handleFailedTransfer(state);
            break;
        case 8:
            acknowledgeSucceeded(state);
            break;
        case 1000:

            // This check only chooses whether the profile-switch message is logged; the metric and
            // the map removal follow for every status 1000.
            if (state.MY().equals(HouseholdEvent.Event.kvs.toString()) || state.MY().equals(HouseholdEvent.Event.kvt.toString())) {
                LOG.info("Download transfer cancelled due to profile switch");
            }

            KindleCuratorFastMetricsUtils.publishErrorMetric(KindleCuratorErrorCodes.IMAGE_DOWNLOAD_ERROR, "TransferStatusCanceled ", new HashMap<String, String>() {
                {
                    put("DeleteReason", state.MY());
                }
            });

            // A cancellation removes the entry directly, with no service call, unlike the failure
            // and success paths.
            transferMap.remove(state.getClientData());

            break;
        }

    }

    /**
     * Retries the first transfer in the transfer map.
     * 
     * @return whether the retry was accepted
     */
    private boolean retryFirstTransfer() {
        // Takes whichever entry the ConcurrentHashMap iterator yields first, in no defined order,
        // passes its transfer with TRANSFER_TIMEOUT_MS to service.a and returns that result.
        TransferService service = Framework.getService(TransferService.class);
        if (service == null) {
            LOG.a(Log.uh, new String[] { "TransferService" }, null);
            return false;
        }
        Iterator<Map.Entry<String, Transfer>> entries = transferMap.entrySet().iterator();
        if (entries.hasNext()) {
            Map.Entry<String, Transfer> transferEntry = entries.next();
            String key = transferEntry.getKey();

            // Looks the key up again because the weakly consistent iterator can return an entry
            // that a callback has since removed; a null then yields false.
            Transfer transfer = transferMap.get(key);
            if (transfer == null) {
                return false;
            }
            return service.a(transfer, TRANSFER_TIMEOUT_MS, transfer.cuK(), transfer.dcb(), transfer.getClientData());
        }
        return false;
    }

    /**
     * Calls service.k until it returns true, counting failures up to MAX_ACKNOWLEDGE_ATTEMPTS with
     * no delay between calls, then removes the entry whether or not the acknowledgement went
     * through.
     */
    private void acknowledgeSucceeded(TransferStatus state) {
        if (state == null) {
            return;
        }
        LOG.debug("Download succeeded for clientData:" + state.getClientData());

        int count = 0;
        // A success for clientData that is not in the map, for example one already removed, is
        // ignored.
        Transfer transfer = transferMap.get(state.getClientData());
        if (transfer == null) {
            if (LOG.bhD()) {
                LOG.debug("Curator acknowledgeOnSucceed transferMapObj null");
            }
            return;
        }
        TransferService service = Framework.getService(TransferService.class);
        if (service == null) {
            LOG.a(Log.uh, new String[] { "TransferService" }, null);
            return;
        }
        while (!service.k(transfer) && count < MAX_ACKNOWLEDGE_ATTEMPTS) {
            if (LOG.bhD()) {
                LOG.debug("Curator acknowledge for Images failed");
            }
            count++;
        }

        if (count >= MAX_ACKNOWLEDGE_ATTEMPTS) {

            LOG.error("acknowledgeFailed");
        }
        if (LOG.bhD()) {
            LOG.debug("curator acknowledgeOnSucceed about to remove  image transfer from its list");
        }
        transferMap.remove(state.getClientData());

    }

    /**
     * Mirrors acknowledgeSucceeded with service.l: the call repeats until it returns true or the
     * failure count reaches MAX_ACKNOWLEDGE_ATTEMPTS, and the entry is removed either way.
     */
    private void handleFailedTransfer(TransferStatus state) {
        Transfer transfer = transferMap.get(state.getClientData());
        TransferService transferService = Framework.getService(TransferService.class);
        // A missing service or an unknown clientData returns early with the same log call, before
        // the failure itself is logged.
        if (transferService == null || transfer == null) {
            LOG.a(Log.uh, new String[] { "TransferService" }, null);
         return;
        }
        int count = 0;
        LOG.a(DOWNLOAD_FAILED_LOG, new String[] { state.getErrorMessage(), state.getClientData() }, "Download transfer failed");
        while (!transferService.l(transfer) && count < MAX_ACKNOWLEDGE_ATTEMPTS) {
            count++;
        }
        if (count >= MAX_ACKNOWLEDGE_ATTEMPTS) {
            LOG.error("cancelFailed");
        }
        transferMap.remove(state.getClientData());
    }

    /**
     * The caller is supposed to ensure that the path is correct.
     * 
     * @throws CuratorImageException
     * 
     */
    public boolean deleteImage(String path) throws CuratorImageException {
        // The file is left alone unless UserStoreService exists and isAvailable returns true; the
        // method returns false when the path does not exist or File.delete fails.
        UserStoreService userStoreService = Framework.getService(UserStoreService.class);
        if (userStoreService == null || !userStoreService.isAvailable()) {
            throw new CuratorImageException("can't remove images from Path" + path);
        }

        boolean imageDeleted = false;

        if (IOUtils.fileExists(path)) {
            File file = new File(path);
            imageDeleted = file.delete();

        }
        return imageDeleted;
    }

    /**
     * Deletes all files in the cover directory.
     */
    public boolean clearCoverDirectory() {
        boolean flag;
        flag = DirUtils.deleteAllFiles("/mnt/us/system/kindleCurator");
        return flag;
    }

    /**
     * this works like filter and will delete all the cover images which are not present in the given list
     * 
     * @param fileBucket
     * @return
     */
    public boolean deleteCoverFiles(List<String> fileBucket) {
        boolean flag;
        flag = DirUtils.deleteFilesExcept("/mnt/us/system/kindleCurator", fileBucket);

        return flag;
    }

    /**
     * this iterates the transfer map and call delete item for every transfer object
     */
    public void cancelAllTransfers() {
        // Calls service.l once for each tracked transfer, with no retry, and leaves transferMap
        // unchanged; the weakly consistent iterator tolerates callbacks removing entries during
        // the loop.
        TransferService service = Framework.getService(TransferService.class);

        if (service == null) {
            LOG.a(Log.uh, new String[] { "TransferService" }, null);
            return;
        }

        for (Map.Entry<String, Transfer> entry : transferMap.entrySet()) {
            service.l(entry.getValue());
        }

    }

    /**
     * Class used to store all the info associated with file like path and extension.
     * 
     */
    public class ImageInfo {
        /**
         * An inner, non-static class, so each instance holds a reference to its ImageManager; it
         * is built by resolveImageInfo.
         */
        private final String imagePath;
        private final String extension;

        public ImageInfo(String path, String extension) {
            this.imagePath = path;
            this.extension = extension;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getExtension() {
            return extension;
        }

    }

    /**
     * class used to store image scaling info.
     * 
     */
    public static class ScaleConfig {
        /**
         * When false, downloadImage skips appendStyleCode; width and height are stored here but
         * not read anywhere in ImageManager.
         */
        private final boolean styled;
        private final double width;
        private final double height;

        /**
         * boolean styled says whether the image needs to be scaled.
         * 
         * @param styled
         * @param width
         * @param height
         */
        public ScaleConfig(boolean styled, double width, double height) {
            this.styled = styled;
            this.width = width;
            this.height = height;
        }

        public ScaleConfig(boolean styled, Dimension dim) {
            this.styled = styled;
            // styled is already assigned when a null dimension throws; the int width and height of
            // the Dimension are widened to double.
            if (dim == null) {
                throw new IllegalArgumentException("dimension cannot be null");
            }
            this.width = dim.width;
            this.height = dim.height;
        }

        public boolean isStyled() {
            return styled;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }

    }

}
