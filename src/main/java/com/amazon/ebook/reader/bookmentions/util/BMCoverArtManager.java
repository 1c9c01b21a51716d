/*
 * Keeps a local folder of cover thumbnails through one shared instance, which asks the cover art
 * service to fetch covers for paths built from a uuid. Creating the instance prepares the folder
 * and then registers it as a cover art listener and as a registration listener. Cover art events
 * of type kSp trigger a trim of the folder, and registration events of type mpJ empty it. The
 * folder and the service reference can both be null after a failed setup, so each method that
 * needs one tries to get it again before giving up.
 */
package com.amazon.ebook.reader.bookmentions.util;

import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.coverart.CoverArtListener;
import com.amazon.kindle.restricted.webservices.coverart.CoverArtService;
import com.amazon.kindle.restricted.webservices.coverart.CoverArtUpdatedEvent;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class BMCoverArtManager implements CoverArtListener, RegistrationListener {

    private static final String COVER_ART_PATH_PREFIX = "thumbnail_";
    private static final String COVER_ART_PATH_SUFFIX = ".jpg";
    private static final String SEPARATOR = "_";

    private static final String THUMBNAIL_DIRECTORY = "/mnt/us/system/thumbnails/BookMentions/";
    /**
     * A trim starts once the folder holds this many files or more.
     */
    private static final int MAX_COVER_COUNT = 100;
    /**
     * Number of newest files that a trim keeps.
     */
    private static final int TRIMMED_COVER_COUNT = 50;

    private static final String EBOOK_TYPE = "EBOK";
    private static final Log LOG = Log.tm("BMCoverArtManager");

    /**
     * Null when the folder could not be made; purgeOldCovers and clearCoverDirectory try to create
     * it again before using it.
     */
    private File cacheDirectory;

    /**
     * Null when the service was unavailable at registration; downloadCover repeats the lookup.
     */
    private CoverArtService coverArtService;

    private BMCoverArtManager() {
        // The folder is set up before the listeners are registered, so an event handled after
        // registration already sees this field, whether it is set or null.
        cacheDirectory = getOrCreateCacheDirectory();
        registerListeners();
    }

    // implements thread-safe lazy singleton initialization
    private static class InstanceHolder {
        /**
         * Built on the first getInstance call, so that first call also creates the folder and
         * registers both listeners.
         */
        private static final BMCoverArtManager INSTANCE = new BMCoverArtManager();
    }

    /**
     * Only removes the listeners; the static instance remains, and later getInstance calls return
     * it unregistered.
     */
    public void release() { unregisterListeners(); }

    public static BMCoverArtManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private File getOrCreateCacheDirectory() {
        final File directory = new File(THUMBNAIL_DIRECTORY);
        if (directory.isDirectory()) {
            return directory;
        }

        // A plain file at the path is deleted so the directory can be made in its place; returning
        // null marks the folder as unusable for now.
        if (directory.exists() && !directory.delete()) {
            if (Log.baL()) {
                LOG.debug("File at directory path couldn't be deleted.");
            }
            return null;

        }

        if (!directory.mkdirs()) {
            if (Log.baL()) {
                LOG.debug("Cannot create directory.");
            }
            return null;
        }

        return directory;
    }

    private void purgeOldCovers() {

        if (cacheDirectory == null) {
            cacheDirectory = getOrCreateCacheDirectory();
            if (cacheDirectory == null) {
                LOG.error("Unable to purge old covers as cover art directory is null");
                return;
            }
        }
        final File[] files = cacheDirectory.listFiles();
        if (files.length >= MAX_COVER_COUNT) {
            // Sorting by ascending modification time puts the oldest files first. For example, 120
            // files give deleteCount 70, which removes indexes 0 to 69 and leaves the 50 newest.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            final int deleteCount = files.length - TRIMMED_COVER_COUNT;

            if (Log.baL()) {
                LOG.debug(deleteCount + " oldest covers are being removed");
            }

            // remove oldest files
            for (int index = 0; index < deleteCount; index++) {
                files[index].delete();
            }
        }
    }

    private void clearCoverDirectory() {
        if (cacheDirectory == null) {
            cacheDirectory = getOrCreateCacheDirectory();
            if (cacheDirectory == null) {
                LOG.error("Unable to empty cover art directory as it is null");
                return;
            }
        }
        FileSystemUtil.deleteContents(cacheDirectory);
    }

    private void registerCoverArtService() {
        coverArtService = Framework.getService(CoverArtService.class);
        if (coverArtService == null) {
            LOG.error("Unable to register with CoverArtService as service is null");
            return;
        }

        coverArtService.a(this);
    }

    private void registerListeners() {
        registerCoverArtService();
        FrameworkUtil.a(this);
    }

    public void unregisterListeners() {
        if (coverArtService != null) {
            // Guarded because the service lookup may have failed and left the field null.
            coverArtService.removeCoverArtListener(this);
        }
        FrameworkUtil.removeRegistrationListener(this);
    }

    public String getCoverPath(final String uuid) {
        // For uuid "X" this yields thumbnail_X_EBOK.jpg inside the BookMentions thumbnail
        // directory.
        final StringBuffer buffer = new StringBuffer(THUMBNAIL_DIRECTORY);
        buffer.append(COVER_ART_PATH_PREFIX);
        buffer.append(uuid);
        buffer.append(SEPARATOR);
        buffer.append(EBOOK_TYPE);
        buffer.append(COVER_ART_PATH_SUFFIX);
        return buffer.toString();
    }

    public void downloadCover(final String uuid) {
        final String coverUrl = getCoverPath(uuid);
        if (coverArtService == null) {
            // Repeats the lookup in case the service was missing when the instance was
            // constructed.
            registerCoverArtService();
            if (coverArtService == null) {
                LOG.error("Unable to download cover as CoverArtService is null");
                return;
            }
        }
        // The uuid and EBOOK_TYPE passed here match the parts of the built path, so the path
        // always corresponds to this uuid.
        coverArtService.a(uuid, EBOOK_TYPE, coverUrl, null, false);
    }

    @Override
    public void onCoverArtUpdate(final CoverArtUpdatedEvent coverArtUpdatedEvent) {
        // Any other event type is ignored, so a trim happens only after this kind of update.
        if (CoverArtUpdatedEvent.CoverArtEventType.kSp.equals(coverArtUpdatedEvent.cNP())) {
            purgeOldCovers();
        }
    }

    @Override
    public void onRegistrationInfoChanged(final RegistrationEvent registrationEvent) {
        if (RegistrationEvent.RegistrationEventType.mpJ.equals(registrationEvent.ddT())) {
            // de-registered
            if (Log.baL()) {
                LOG.debug("Clearing book mentions cover art directory on deregistering");
            }
            clearCoverDirectory();
        }
    }
}
