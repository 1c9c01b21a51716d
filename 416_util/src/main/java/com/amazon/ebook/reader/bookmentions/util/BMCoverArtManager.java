/*
 * Keeps a device folder of book-mention cover images. Callers build a cover's file path and ask
 * the platform cover-art service to download the cover there. The single instance is created on
 * the first getInstance call; its constructor resolves or creates the folder and registers the
 * instance with the cover-art service and the framework. If the folder or the service reference
 * was unavailable at construction, it is looked up again when it is next needed. Cover-art update
 * events trim the folder to its newest files, and one registration event type empties it.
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

/**
 * Handles all the activity regarding book mention's book cover arts.
 */
public class BMCoverArtManager implements CoverArtListener, RegistrationListener {
    private final static String COVER_ART_PATH_PREFIX = "thumbnail_";
    private final static String COVER_ART_PATH_SUFFIX = ".jpg";
    private final static String UNDERSCORE = "_";
    private final static String COVER_ART_DIRECTORY = "/mnt/us/system/thumbnails/BookMentions/";
    /**
     * Purge trigger: nothing is deleted until the folder holds at least this many files.
     */
    private final static int MAX_COVER_ART_FILES = 100;
    /**
     * Number of files left after a purge. With the trigger at 100, each purge brings the count
     * down to 50, so about 50 more covers arrive before the next purge.
     */
    private final static int COVER_ART_FILES_KEPT = 50;
    private final static String EBOOK_TYPE = "EBOK";
    private static final Log LOG = Log.vd("BMCoverArtManager");
    
    /**
     * Null when the folder could not be resolved at construction; purge and empty try to resolve
     * it again before use.
     */
    private File coverArtDirectory;
    /**
     * Stays null if the service was unavailable; downloadCoverArt looks it up again.
     */
    private CoverArtService coverArtService;
    
    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, on the first
     * getInstance call, and JVM class initialization runs that creation once.
     */
    private static class InstanceHolder {
        private static final BMCoverArtManager INSTANCE = new BMCoverArtManager();
    }
    
    /**
     * Obtaining the instance registers it, so it receives events from then until unregister is
     * called.
     */
    private BMCoverArtManager() {
        coverArtDirectory = getCoverArtDirectory();
        register();
    }
    
    public static BMCoverArtManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    
    /**
     * If directory isn't present, then it is created else the directory is
     * returned.
     * 
     * @return File object representing the directory needed
     */
    private File getCoverArtDirectory() {
        File path;
        path = new File(COVER_ART_DIRECTORY);
        if (path.isDirectory()) {
            return path;
        }
        // A plain file at the folder path would block mkdirs, so it is removed first. If removal
        // fails, null is returned and callers try again later.
        if (path.exists() && !path.delete()) {
            if (Log.bhD()) {
                LOG.debug("File at directory path couldn't be deleted.");
            }
            return null;
        }
        if (!path.mkdirs()) {
            if (Log.bhD()) {
                LOG.debug("Cannot create directory.");
            }
            return null;
        }
        
        return path;
    }
    
    /**
     * Once the directory holds too many cover arts, deletes the oldest ones
     * so that only the most recent ones are kept.
     */
    private void purgeOldCovers() {
        if (coverArtDirectory == null) {
            coverArtDirectory = getCoverArtDirectory();
            if (coverArtDirectory == null) {
                LOG.error("Unable to purge old covers as cover art directory is null");
                return;
            }
        }
        
        final File[] files = coverArtDirectory.listFiles();
        if (files.length >= MAX_COVER_ART_FILES) {
            // Sorted ascending by modification time, so the oldest covers come first and are the
            // ones deleted.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            
            // Example: 100 files gives 100 - 50 = 50 deletions; 120 files gives 70. Either way the
            // 50 newest remain.
            final int numFilesToBeDeleted = files.length - COVER_ART_FILES_KEPT;
            if (Log.bhD()) {
                LOG.debug(numFilesToBeDeleted + " oldest covers are being removed");
            }
            
            for (int i = 0; i < numFilesToBeDeleted; i ++) {
                files[i].delete();
            }
        }
    }

    private void emptyCoverArtDirectory() {
        if (coverArtDirectory == null) {
            coverArtDirectory = getCoverArtDirectory();
            if (coverArtDirectory == null) {
                LOG.error("Unable to empty cover art directory as it is null");
                return;
            }
        }

        FileSystemUtil.w(coverArtDirectory);
    }
    
    /**
     * Loads the CoverArtService and registers this class with it to receive
     * notifications regarding downloading of cover art.
     */
    private void registerCoverArtService() {
        coverArtService = Framework.getService(CoverArtService.class);
        if (coverArtService == null) {
            LOG.error("Unable to register with CoverArtService as service is null");
            return;
        }
        coverArtService.a(this);
    }
    
    private void register() {
        registerCoverArtService();
        FrameworkUtil.a(this);
    }
    
    /**
     * Unregisters this class from {@link CoverArtService} and the framework.
     */
    public void unregister() {
        if (coverArtService != null) {
            coverArtService.b(this);
        }

        FrameworkUtil.b(this);
    }
    
    /**
     * Creates the cover art path based on this pattern:
     * thumbnail_\<CDE_KEY\>_EBOK.jpg
     */
    public String getCoverArtPath(final String cdeKey) {
        // Example: cdeKey B00X yields
        // /mnt/us/system/thumbnails/BookMentions/thumbnail_B00X_EBOK.jpg. A null cdeKey is
        // appended as the text null. The path is built whether or not the folder exists.
        final StringBuffer coverArtPath = new StringBuffer(COVER_ART_DIRECTORY);
        coverArtPath.append(COVER_ART_PATH_PREFIX);
        coverArtPath.append(cdeKey);
        coverArtPath.append(UNDERSCORE);
        coverArtPath.append(EBOOK_TYPE);
        coverArtPath.append(COVER_ART_PATH_SUFFIX);

        return coverArtPath.toString();
    }

    /**
     * Initiates the download of cover art on the platform with the following
     * configuration:
     * cdeKey: cdeKey passed in
     * cdeType: EBOK
     * maxDimension: Null
     * isDemand: false
     * 
     * @param cdeKey
     */
    public void downloadCoverArt(final String cdeKey) {
        // The target path depends only on cdeKey, so repeated downloads for the same key target
        // the same file.
        final String coverArtPath = getCoverArtPath(cdeKey);
        // Look the service up again in case it was unavailable when the singleton was built.
        if (coverArtService == null) {
            registerCoverArtService();
            if (coverArtService == null) {
                LOG.error("Unable to download cover as CoverArtService is null");
                return;
            }
        }
        coverArtService.a(cdeKey, EBOOK_TYPE, coverArtPath, null, false);
    }
    
    @Override
    public void onCoverArtUpdate(final CoverArtUpdatedEvent event) {
        // Only one update event type triggers a purge check; every other type is ignored.
        if (CoverArtUpdatedEvent.CoverArtEventType.mlh.equals(event.dhY())) {
            purgeOldCovers();
        }
    }

    @Override
    public void onRegistrationInfoChanged(RegistrationEvent registrationEvent) {
        // Only one registration event type clears the folder, and the debug message ties that type
        // to deregistration.
        if (RegistrationEvent.RegistrationEventType.nNy.equals(registrationEvent.dzo())) {
            if (Log.bhD()) {
                LOG.debug("Clearing book mentions cover art directory on deregistering");
            }

            emptyCoverArtDirectory();
        }
    }
}
