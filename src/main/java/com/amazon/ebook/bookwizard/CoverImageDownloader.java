/*
 * Fetches book cover images into local files through the platform image download service, one pool
 * task per request, and lets queued downloads be cancelled. download() resolves the target path
 * from the ASIN and returns at once if that file is already on disk; otherwise startDownload()
 * hands the request to the service and records the accepted image in pendingDownloads. A
 * CoverImage's download status is the shared state: a second request for an image whose status is
 * 1, 2 or 3 waits on that image's monitor, and the cancel paths set status 6 and call notifyAll()
 * to release such waiters. Cancelling uses the service request id kept in the image's
 * download-error field.
 */
package com.amazon.ebook.bookwizard;

import com.amazon.ebook.bookwizard.data.RateableBookQueueController;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.CoverImage;
import com.amazon.ebook.bookwizard.util.FileUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadService;
import com.amazon.kindle.restricted.webservices.image.impl.ImageDownloadRequestImpl;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class will handle cover image download
 */
public class CoverImageDownloader {
    private static final Log LOG = Log.getLogger("BookWizardImageDownload:CoverImageDownloader");
    
    // wait for a max of 30 sec for the already in progress download.
    private static final int waitTimeoutMillis = 30 * 1000;
    
    /**
     * Each LogMessage lists the field names for the String array passed with it in the log calls
     * below, in the same order.
     */
    private static final LogMessage downloadErrorLogMessage = new LogMessage("DownloadImageError", new String[]{"Error",
            "URL", "ErrorCode"});
    private static final LogMessage downloadRequestLogMessage = new LogMessage("Download Request Info", new String[]{"ASIN",
            "ImageUrl", "RequestId"});
    private static final LogMessage downloadStatusLogMessage = new LogMessage("Download Status Info", new String[]{"ASIN",
            "DownloadStatus"});
    private static final LogMessage downloadCancelLogMessage = new LogMessage("Download Cancel Info", new String[]{"ASIN",
            "RequestId", "isCancelled"});
    /**
     * These are the names under which tasks are submitted to the shared ThreadPool: downloads,
     * filtered cancels and cancel-all.
     */
    private static final String downloadThreadName = "DOWNLOAD_IMAGE_THREAD";
    private static final String cancelFilteredThreadName = "CANCEL_FILTERED_IMAGE_DOWNLOAD_THREAD";
    private static final String cancelThreadName = "CANCEL_IMAGE_DOWNLOAD_THREAD";
    
    /**
     * Holds the CoverImage objects whose requests the download service accepted and that have not
     * been removed or cancelled since. Pool threads and cancel tasks both change it, so every add
     * and remove synchronizes on this list.
     */
    private final List pendingDownloads;
    // image download tag
    private static final String imageDownloadTag = "bookwizard.imageDownload";
    
    /**
     * Each instance keeps its own pending list; getInstance() returns the one shared instance held
     * by CoverImageDownloaderHolder.
     */
    public CoverImageDownloader() {
        pendingDownloads = new ArrayList();
    }

    /**
     * @return the singleton instance of CoverImageDownloader
     */
    public static CoverImageDownloader getInstance() {
        return CoverImageDownloaderHolder.INSTANCE;
    }

    /**
     * Starts the queued cover downloads. This downloader queues nothing itself: each book's cover is
     * requested with download() when the books are fetched (ViewUtil) or their cells are built, so
     * there is nothing more to start here.
     */
    public void downloadCovers() {
        if (Log.isDebugEnabled()) {
            // This debug message is the method's only effect.
            LOG.debug("cover downloads are requested per cell");
        }
    }

    /**
     * This method downloads and updates a cover image object with latest image
     * path if the same image is already being downloaded wait till current
     * download is completed
     * 
     * @param coverImage
     *            <code>CoverImage</code>
     * @param coverImageSize
     *            Size
     * @param coverImageDownloadListener
     *            CoverImageDownloadListener
     */
    public void download(final CoverImage coverImage,
            final Dimension coverImageSize,
            final CoverImageDownloadListener coverImageDownloadListener) {
        // A null image is logged at debug level and ignored, and nothing is scheduled.
        if (coverImage == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("cover image is null returning");
            }
            return;
        }
        // The local path depends only on the ASIN, so two CoverImage objects with the same ASIN
        // target the same file.
        String outputFileName = FileUtil.getImagePath(coverImage.getAsin());
        // This hash-based id is only written to log entries; the id that cancelling needs comes
        // back from the download service later.
        String requestId = buildRequestId(coverImage, outputFileName);
        // A file already on disk short-circuits the download: the image gets its path and status
        // 4, and no listener callback is made on this path.
        if (FileUtil.isExistingFile(outputFileName)) {
            coverImage.setImagePath(outputFileName);
            // 4: download completed
            coverImage.setDownloadStatus(4);
            if (Log.isDebugEnabled()) {
                LOG.logInfo(downloadRequestLogMessage, new String[] {
                        coverImage.getAsin(), coverImage.getImageUri(),
                        requestId }, 
                        "cover image already exists in the disk");
            }
            return;
        }
        if (Log.isDebugEnabled()) {
            LOG.logInfo(downloadRequestLogMessage, new String[] { coverImage.getAsin(),
                                                   coverImage.getImageUri(),
                                                   requestId },
                                          "trying to download cover image");
        }
        // Everything from here on runs on a pool thread, so download() returns before the request
        // reaches the service.
        startDownload(coverImage, outputFileName,
            coverImageSize, requestId, coverImageDownloadListener);
    }

    /**
     * Threaded download
     */
    private void startDownload(final CoverImage coverImage,
        final String outputFileName, final Dimension coverImageSize, 
        final String requestId,
        final CoverImageDownloadListener coverImageDownloadListener) {
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                try {
                    String imageUri = coverImage.getImageUri();
                    String asin = coverImage.getAsin();
                    ImageDownloadService downloadService = 
                        getImageDownloadService();
                    // Without the service the task ends here and leaves the image's status
                    // unchanged; getImageDownloadService() has already logged a warning.
                    if (downloadService == null) {
                        return;
                    }
                    // The status checks and the wait hold the image's monitor, the same lock
                    // cancelDownloads() takes when it sets status 6 and calls notifyAll().
                    synchronized (coverImage) {
                        // For status 1, 2 or 3 the task waits once, for up to 30 seconds, and then
                        // re-checks below. If the wait times out and the status is still 1, 2 or
                        // 3, execution falls through and a new request is sent.
                        if (3 == coverImage
                                .getDownloadStatus()
                                || 1 == coverImage
                                        .getDownloadStatus()
                                || 2 == coverImage
                                        .getDownloadStatus()) {
                            if (Log.isDebugEnabled()) {
                                LOG.logInfo(downloadStatusLogMessage, new String[] {
                                        asin,
                                        Integer.toString(coverImage
                                                .getDownloadStatus()) },
                                    "cover image already in download queue," +
                                    " waiting to get download");
                            }
                            // cover image already in download queue, waiting to
                            // get download
                            coverImage.wait(waitTimeoutMillis);
                        }

                        // 6: download cancelled
                        if (6 == coverImage
                                .getDownloadStatus()) {
                            // download was cancelled while already downloading
                            LOG.logInfo(downloadStatusLogMessage,
                                new String[] {
                                asin,
                                Integer.toString(coverImage
                                               .getDownloadStatus()) },
                                "cover image download is cancelled," +
                                " returning without downloading");
                            return;
                        }

                        // 4: download completed
                        if (4 == coverImage
                            .getDownloadStatus()) {
                            // No new download is sent here. A request object for the same file is
                            // built only to give the listener a completion callback, as if this
                            // task's own download had finished.
                            ImageDownloadRequestImpl idRequest = 
                                new ImageDownloadRequestImpl(imageUri,
                                outputFileName, 
                                true, 
                                coverImageSize,
                                2, 
                                null, 
                                null,
                                coverImageDownloadListener, 
                                null);

                            // cover image already downloaded returning if
                            // download was complete
                            if (Log.isDebugEnabled()) {
                                LOG.logInfo(downloadStatusLogMessage,
                                    new String[] {
                                    asin,
                                    Integer.toString(coverImage
                                                    .getDownloadStatus()) },
                                    "cover image already downloaded returning");
                            }
                            coverImageDownloadListener.onDownloadCompleted(idRequest);
                            return;
                        }
                    }

                    // set the image download status to just before
                    // sendToDownloadService (SEND_TO_DOWNLOAD_SERVICE_START)
                    coverImage.setDownloadStatus(1);
                    if (Log.isDebugEnabled()) {
                        LOG.logInfo(downloadStatusLogMessage,
                            new String[] {
                            asin,
                            Integer.toString(coverImage.getDownloadStatus()) },
                            "coverImage Downloads status set to" +
                            " SEND_TO_DOWNLOAD_SERVICE_START");
                    }
                    // The listener is passed to the service with the request; this class only
                    // reports completion itself on the already-downloaded path above.
                    String serviceRequestId = downloadService.requestImageDownload(imageUri,
                                               outputFileName,
                                               true,
                                               coverImageSize,
                                               2,
                                               imageDownloadTag,
                                               coverImageDownloadListener,
                                               null,
                                               true);
                    if (Log.isDebugEnabled()) {
                        LOG.logInfo(downloadRequestLogMessage,
                            new String[] { asin, imageUri, serviceRequestId },
                            "if request Id is null download doesn't proceed");
                    }
                    // On rejection the image keeps status 1 and is not added to pendingDownloads
                    // here.
                    if (serviceRequestId == null) {
                        // the download service did not accept the request
                        LOG.logError(downloadRequestLogMessage,
                            new String[] { asin, imageUri, requestId },
                            "download request info doesn't proceed, " +
                            "requestId from " +
                            "downloadService is null, logged constructedRequestId");
                        return;
                    }
                    // set the image download status to just after
                    // sendToDownloadService (SEND_TO_DOWNLOAD_SERVICE_END)
                    coverImage.setDownloadStatus(2);
                    if (Log.isDebugEnabled()) {
                        LOG.logInfo(downloadStatusLogMessage,
                            new String[] {
                            asin,
                            Integer.toString(coverImage.getDownloadStatus()) },
                            "coverImage Downloads status set to" +
                            " SEND_TO_DOWNLOAD_SERVICE_END");
                    }

                    // Store the requestId on the image for cancelling
                    // single downloads.
                    coverImage.setDownloadError(serviceRequestId);

                    // Images are tracked only after the service has accepted them and their id has
                    // been stored, so any image a cancel task reads from this list already carries
                    // an id.
                    synchronized (pendingDownloads) {
                        pendingDownloads.add(coverImage);
                    }
                } catch (Exception e) {
                    // Any exception, including InterruptedException from the wait, is only logged,
                    // and the image's status stays as it was at that point.
                    LOG.logException(downloadErrorLogMessage, new String[] { "Downloading"
                            + " and updating latest image failed"
                        }, null, e);
                }
            }
        }, downloadThreadName);
    }

    /**
     * @param coverImage
     * @param outputFileName
     * @return the request id built from the image uri and output file name
     */
    private static String buildRequestId(
            final CoverImage coverImage,
            String outputFileName) {
        // Example: uri "u" and path "p" give the string "upnull", because appending a null Object
        // adds the four characters null. That string's hashCode() as decimal text is the id, and
        // different inputs can share an id because it is a 32-bit hash.
        StringBuffer requestBuffer = new StringBuffer(coverImage.getImageUri());
        requestBuffer.append(outputFileName);
        requestBuffer.append((Object) null);
        int requestIdHash = requestBuffer.toString().hashCode();
        String requestId = Integer.toString(requestIdHash);
        if (Log.isDebugEnabled()) {
            LOG.logInfo(downloadRequestLogMessage, new String[] {
                    coverImage.getAsin(), coverImage.getImageUri(),
                    requestId }, "Logging the request Id in getRequestId");
        }
        return requestId;
    }

    /**
     * @return the image download service, or null if it is not loaded
     */
    protected ImageDownloadService getImageDownloadService() {
        // get ImageDownloadService
        ImageDownloadService ids = 
            Framework.getService(ImageDownloadService.class);
        // The null is returned to the callers, and each of them checks for it and stops.
        if (ids == null) {
            LOG.logWarning(Log.SERVICE_UNAVAILABLE, new String[] { "ImageDownloadService" },
                "ImageDownloadService not loaded");
        }
        return ids;
    }

    /**
     * @param coverImage
     */
    public void removeFromQueue(CoverImage coverImage) {
        // Removing only keeps later cancel runs from targeting this image; no request is cancelled
        // with the service here.
        if (Log.isDebugEnabled()) {
            LOG.logInfo(downloadRequestLogMessage,
                    new String[] { coverImage.getAsin(), "",
                            coverImage.getDownloadError() },
                    "removing the request Id");
        }
        synchronized (pendingDownloads) {
            pendingDownloads.remove(coverImage);
        }
    }

    /**
     * Same as removeFromQueue().
     */
    public void removeDownload(CoverImage coverImage) { removeFromQueue(coverImage); }

    /**
     * Cancel images that aren't in the current or prefetched queues
     */
    public void cancelFilteredDownloads() {
        // Reading the book queues and calling the service both happen on a pool thread, so this
        // method returns at once.
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                List canceledImages = getCancellableImages();
                cancelDownloads(canceledImages);
            }
        }, cancelFilteredThreadName);
    }

    /**
     * Frame the list of images to be canceled
     * @return the list of images
     */
    private List getCancellableImages() {
        List canceledImages = new ArrayList();

        synchronized (pendingDownloads) {
            // Assume everything is getting cancelled
            canceledImages = new ArrayList(pendingDownloads);
        }

        // Covers of books still in the current or prefetched queue are kept, and every other
        // pending image is cancelled. A null queue is skipped.
        List bookQueue = new ArrayList();
        List current = RateableBookQueueController.getInstance()
        .getCurrentBooks();
        List prefetched = 
            RateableBookQueueController.getInstance().getPrefetchedBooks();

        if (current != null) {
            bookQueue.addAll(current);
        }
        if (prefetched != null) {
            bookQueue.addAll(prefetched);
        }

        // Iterate over the queues and remove the queued covers
        for (Iterator iterator = bookQueue.iterator(); iterator.hasNext();) {
            BWBook book = (BWBook) iterator.next();
            // List.remove matches by equals() and removes one occurrence. Example: pending [A, B,
            // C], with A's book current and C's prefetched, leaves [B].
            canceledImages.remove(book.getCoverImage());
        }
        return canceledImages;
    }

    /**
     * Cancel download of the given images
     * 
     * @param canceledImages
     */
    private void cancelDownloads(final List canceledImages) {
        ImageDownloadService downloadService = getImageDownloadService();

        // An empty pending list or an empty selection ends the run without any service call.
        if (downloadService == null || pendingDownloads.isEmpty()
                || canceledImages.isEmpty()) {
            return;
        }

        for (Iterator iterator = canceledImages.iterator(); iterator.hasNext();) {
            CoverImage image = (CoverImage) iterator.next();
            // This is the id that startDownload() stored through setDownloadError() once the
            // service accepted the request.
            boolean isCancelled = downloadService.
                cancelDownload(image.getDownloadError());
            if (isCancelled) {
                // Only a confirmed cancel removes the image from pendingDownloads. After a failed
                // one the image stays listed, and a later cancel run picks it up again.
                synchronized (pendingDownloads) {
                    pendingDownloads.remove(image);
                }
                if (Log.isDebugEnabled()) {
                    LOG.logInfo(downloadCancelLogMessage, new String[] {
                            image.getAsin(), image.getDownloadError(),
                            Boolean.toString(isCancelled) },
                            "Download cancelled");
                }
            } else {
                LOG.logWarning(downloadCancelLogMessage, new String[] {
                        image.getAsin(), image.getDownloadError(),
                        Boolean.toString(isCancelled) },
                        "Error in download cancel");
            }
            // Whether or not the service confirmed, the image is marked cancelled and every task
            // waiting on it in startDownload() is woken. Those tasks then see status 6 and return
            // without downloading.
            synchronized (image) {
                // 6: download cancelled
                image.setDownloadStatus(6);
                image.notifyAll();
            }
        }
    }

    /**
     * Cancel download of all the images in queue
     * 
     */
    public void cancelAllDownloads() {
        // This check skips scheduling a task when nothing is pending; cancelDownloads() checks
        // again on the pool thread.
        if (pendingDownloads.isEmpty()) {
            return;
        }
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                // A snapshot is cancelled because cancelDownloads() removes entries from
                // pendingDownloads while it iterates.
                cancelDownloads(new ArrayList(pendingDownloads));
            }
        }, cancelThreadName);
    }

    /**
     * singleton class
     */
    protected static final class CoverImageDownloaderHolder {
        /**
         * The JVM creates this instance once, when getInstance() first touches the holder class,
         * so creation is lazy.
         */
        private static final CoverImageDownloader INSTANCE = 
            new CoverImageDownloader();
    }
}
