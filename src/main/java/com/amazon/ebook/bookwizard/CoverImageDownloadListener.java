package com.amazon.ebook.bookwizard;

import com.amazon.ebook.bookwizard.model.CoverImage;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.control.view.RepaintableImageComponent;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadListener;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadRequest;

/**
 * Implementation of {@link com.amazon.kindle.restricted.webservices.image.ImageDownloadListener} to be passed on for cover image downloads.
 * Two main responsibilities of this class are, updating {@code coverImage's} status based on URL download, notify/repaint related image component to show the actual image
 * <p/>
 * start of download - {@code onDownloadStart()}
 * end of download - {@code onDownloadEnd()}
 * download failure - {@code onDownloadError()}
 *
 */
public class CoverImageDownloadListener implements ImageDownloadListener {
    private static final Log LOG = Log.getLogger("BookWizardImageDownload:CoverImageDownloadListener");

    /**
     * Either field may be null. A null cover image turns every callback into a no-op; a null
     * component only skips the repaint.
     */
    private final RepaintableImageComponent imageComponent;
    private final CoverImage coverImage;

    private static final LogMessage startMessage =
            new LogMessage("DownloadImageStart", new String[]{"Start", "ASIN", "URL", "Destination"});
    private static final LogMessage endMessage =
            new LogMessage("DownloadImageEnd", new String[]{"End", "ASIN", "URL", "Destination"});
    private static final LogMessage errorMessage =
            new LogMessage("DownloadImageError", new String[]{"Error", "ASIN", "URL", "Destination", "ErrorCode"});

    /**
     * {@code CoverImageDownloadListener} is used to get finer details on cover image downloads
     *
     * @param repaintableComponent to repaint the {@link com.amazon.kindle.control.view.RepaintableImageComponent} after successful download of cover image
     * @param cImage               on which underlying Image is currently in download process
     */
    public CoverImageDownloadListener(final RepaintableImageComponent repaintableComponent, final CoverImage cImage) {
        imageComponent = repaintableComponent;
        coverImage = cImage;
    }

    @Override
    public void onDownloadStart(final ImageDownloadRequest request) {
        if (coverImage == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("cover image is null returning");
            }
            return;
        }
        LOG.logInfo(startMessage,
                new String[]{"Downloading image", coverImage.getAsin(),
                        request.getSource(), request.getDestination()}, null);

        // Status changes are made under the cover image's monitor, the same one used for notifyAll
        // on completion.
        synchronized (coverImage) {
            // setting status as downloading
            coverImage.setStatus(3);
        }
    }

    /** The image was already there: handled as a finished download. */
    public void onDownloadCompleted(final ImageDownloadRequest request) { onDownloadEnd(request); }

    @Override
    public void onDownloadEnd(final ImageDownloadRequest request) {
        if (coverImage == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("cover image is null returning");
            }
            return;
        }
        LOG.logInfo(endMessage,
                new String[]{"Downloaded image", coverImage.getAsin(),
                        request.getSource(), request.getDestination()}, null);

        // remove the coverImage download from the map
        CoverImageDownloader.getInstance().removeDownload(coverImage);
        synchronized (coverImage) {
            // set the image path before setting the status
            coverImage.setImagePath(request.getDestination());
            // setting status as done and waking the waiting threads
            coverImage.setStatus(4);
            // Wakes every thread waiting on this cover image, not just one.
            coverImage.notifyAll();
            if (Log.isDebugEnabled()) {
                LOG.logInfo(endMessage,
                        new String[]{"Downloaded image", coverImage.getAsin(), "", ""},
                        "notifyAll");
            }
        }
        // repaint the component to show the downloaded image
        if (imageComponent == null) {
            LOG.debug("repaintableComponent is null, returning");
            return;
        }
        // Repaint happens after the lock is released.
        imageComponent.repaintImage();
    }

    @Override
    public void onDownloadError(final ImageDownloadRequest request, final int errorCode, final String message) {
        if (coverImage == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("cover image is null returning");
            }
            return;
        }
        LOG.logError(errorMessage, new String[]{
                message, coverImage.getAsin(), request.getSource(),
                request.getDestination(), Integer.toString(errorCode)}, null);
        // remove the coverImage download from the map
        CoverImageDownloader.getInstance().removeDownload(coverImage);
        synchronized (coverImage) {
            // setting status as error
            coverImage.setStatus(5);
            // Waiters are woken on error as well, so they do not block on a download that will
            // never finish.
            coverImage.notifyAll();
            if (Log.isDebugEnabled()) {
                LOG.logInfo(errorMessage,
                        new String[]{
                                message, coverImage.getAsin(), "", ""},
                        "notifyAll");
            }
        }
    }
}
