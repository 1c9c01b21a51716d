/*
 * Replaces a book on disk with a newly downloaded version and its sidecar files, while keeping the
 * old copy recoverable. replaceContent drives the sequence. It records the old book's reading
 * state from the catalog and creates a marker file. It then moves the old book into its own
 * sidecar directory and renames that directory to a tmp_ backup. Finally it moves the new assets,
 * book, manifest and sidecars from their intermediate paths to their final paths. A failure after
 * the old book has moved, or any exception, calls rollback, which restores the backup directory
 * and the old book and removes the new book. The backup and the previous-info file stay on disk
 * after success: cleanup deletes them, and revertUpdate restores the old book from the backup.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONObject;

public class CUContentReplacer{
    private static final Log LOG = Log.getLog("CUContentReplacer");
    private static final LogMessage moveFileLogMessage = new LogMessage("MoveFile", new String[]{"Source", "Destination"});
    private static final LogMessage contentReplacerLogMessage = new LogMessage("contentReplacer", new String[]{"CDEKey", "CDEType"});
    /**
     * Passed as the suffix argument to FileNameGenerator.buildPathInDirectory when the manifest is
     * named inside the final sidecar directory.
     */
    private static final String manifestSuffix = "mf";
    /**
     * Prepended to the sidecar directory's name to form the backup directory in the same parent.
     */
    private static final String tempPrefix = "tmp_";
    /**
     * Keys of the JSON object written by writePreviousBookInfo.
     */
    private static final String lastAccessKey = "lastAccess";
    private static final String percentFinishedKey = "percentFinished";
    private static final String newTagKey = "newTag";
    private final ReaderSDK readerSdk;
    /**
     * Asset elements: the one of type MAIN is the book and is moved last; the others are moved as
     * they are reached.
     */
    private final List assets;
    /**
     * Current location of the manifest file, renamed into the final sidecar directory once the
     * book has moved.
     */
    private final String manifestPath;

    private final String contentKey;
    private final String contentType;
    private final String bookPath;
    /**
     * The old book is moved inside this directory, and this is the directory that is backed up
     * under the tmp_ prefix.
     */
    private final String sidecarDirectory;
    private final ItemPayloadAttributes payloadAttributes;
    private final ServiceAccessor serviceAccessor;
    /**
     * SidecarDownloadEvent elements, each naming a downloaded sidecar file to move next to the
     * final book.
     */
    final List sidecarEvents;
    /**
     * Set only by moveBookToFinalLocation when it meets the MAIN asset; rollback removes the file
     * at this path, so it stays null on an instance that never reached that step.
     */
    private String finalBookPath;
    private String intermediateBookPath;

    public CUContentReplacer(final ReaderSDK apiReaderSdk, final List bundles, final ServiceAccessor serviceAccessor,
            final ItemPayloadAttributes payloadAttributes, final String manifestPath, final String bookPath, final List sidecarEvents)
    {
        // payloadAttributes is dereferenced just below, so it must be non-null too, although only
        // the SDK and bundles are checked here.
        if (apiReaderSdk == null || bundles == null){
            throw new IllegalArgumentException("Reader SDK/asset bundles cannot be null");
        }

        this.readerSdk = apiReaderSdk;
        this.assets = bundles;
        this.manifestPath = manifestPath;
        this.serviceAccessor = serviceAccessor;
        this.payloadAttributes = payloadAttributes;
        this.contentKey = payloadAttributes.getKey();
        this.contentType = payloadAttributes.getType();
        this.bookPath = bookPath;
        // Derived from the old book's path, so it names the same directory that getSidecarPathFor
        // uses for the book backup.
        this.sidecarDirectory =  SidecarFileUtil.getSidecarDirectory(new File(bookPath));
        this.sidecarEvents = sidecarEvents;
    }

    /**
     * Returns true only when the assets, book and sidecars all reached their final paths. The
     * order matters: the old book is moved inside the sidecar directory before that directory is
     * renamed, so the rename carries the book into the tmp_ backup.
     */
    public boolean replaceContent() {
        String sdrPathInSilientUpdate = null;
        String tempSdrPathInSilientUpdate = null;
        try{
        	CUContentRemover remover = new CUContentRemover(this.serviceAccessor, payloadAttributes, assets);
        	remover.removeContentFor("silent_update_end");
            File fileInSilentUpdate = new File((bookPath));
            // The backup path is the book's own file name inside its sidecar directory, e.g. a
            // book b.azw goes to <sidecar dir>/b.azw.
            sdrPathInSilientUpdate = getSidecarPathFor(fileInSilentUpdate);

            // The catalog entry is read before anything moves, so that writePreviousBookInfo can
            // store its last access time, progress and NEW tag; a missing entry makes that later
            // step fail.
            CatalogEntry oldCatalogEntry = CatalogEntryFactory.findEntry((CatalogService)readerSdk.getService(CatalogService.class), contentKey,
                    new String[]{contentType}, payloadAttributes.getGUID(), false, true);
            /*
             * Tag file that hides the delete of the old book
             */
            if (createDeleteHidingFile() == false) {
                if(Log.isLoggingEnabled()) {
                    LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Error creating file for silent delete");
                }
                LOG.error("Error creating file for silent delete");
                return false;
            }

            /*
             * Actual book file is moved to SDR folder
             */
            if (fileInSilentUpdate.renameTo(new File(sdrPathInSilientUpdate)) == false){
                // The old book has not moved when this rename fails, so the method returns without
                // calling rollback.
                if(Log.isLoggingEnabled()) {
                    LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "failed to move old book to sdr folder. Failing update!!");
                }
                LOG.error("failed to move old book to sdr folder. Failing update!!");
                return false;

            }

            /*
             * Old SDR folder(already which has old book) is renamed by prefix tmp_
             */
            File oldSdrFolder = new File(this.sidecarDirectory);
            // The backup keeps the sidecar directory's name with tmp_ prefixed, in the same
            // parent, e.g. /x/y becomes /x/tmp_y.
            tempSdrPathInSilientUpdate = getTempFilePath(oldSdrFolder);
            File tempfileoldSdrFolder = new File(tempSdrPathInSilientUpdate);

            // A leftover backup from an earlier run is deleted first, so that the rename below
            // does not run into an existing target.
            if (tempfileoldSdrFolder.exists()) {
                FileSystemUtil.deleteRecursively(new File(tempSdrPathInSilientUpdate));
            }

            /*
             * The old book info is stored before the old SDR folder is moved.
             */
            if (!writePreviousBookInfo(oldCatalogEntry)) {
                // The book already sits inside the sidecar directory here, so rollback is needed
                // to move it back; no backup exists yet, so rollback skips the directory restore.
                if(Log.isLoggingEnabled()) {
                    LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Error creating file for storing old book info");
                }
                LOG.error("Error creating file for storing old book info");
                rollback(sidecarDirectory, tempSdrPathInSilientUpdate, bookPath, sdrPathInSilientUpdate);
                return false;
            }

            // Renaming the directory also carries the old book inside it into the backup, leaving
            // the original sidecar path empty.
            if(oldSdrFolder.renameTo(tempfileoldSdrFolder)){
                // moveBookToFinalLocation must run first because it sets finalBookPath and
                // intermediateBookPath, which moveSidecarsToFinalLocation reads; the && also skips
                // the sidecar move when the book move fails.
                if (moveBookToFinalLocation() && moveSidecarsToFinalLocation()){
                    // Deletes the directory that held the intermediate book, with whatever it
                    // still contains; the tmp_ backup is kept for revertUpdate or cleanup.
                    FileSystemUtil.deleteRecursively(new File(intermediateBookPath).getParentFile());
                    return true;
                }else{

                    if(Log.isLoggingEnabled()) {
                        LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "moveBookToFinalLocation or moveSidecarsToFinalLocation failed. Failing update!!");
                    }
                    LOG.error("moveBookToFinalLocation or moveSidecarsToFinalLocation failed. Failing update!!");
                    rollback(sidecarDirectory, tempSdrPathInSilientUpdate, bookPath, sdrPathInSilientUpdate);
                }
            }else{
                // The directory could not be renamed, so there is no backup to restore, and
                // rollback moves the old book back out of the sidecar directory.
                rollback(sidecarDirectory, tempSdrPathInSilientUpdate, bookPath, sdrPathInSilientUpdate);
                if(Log.isLoggingEnabled()) {
                    LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Failed to take backup of old book. failing update!!");
                }
                LOG.error("Failed to take backup of old book. failing update!!");
            }
        }catch(Exception e){
            if(Log.isLoggingEnabled()) {
                LOG.logWarning(contentReplacerLogMessage, new String[]{contentKey, contentType}, "exception replacing content", e);
            }
            LOG.error("exception replacing content");
            // Paths that are still null because the exception came early are passed as they are;
            // rollback skips the backup restore when the backup path is null.
            rollback(sidecarDirectory, tempSdrPathInSilientUpdate, bookPath, sdrPathInSilientUpdate);
        }

        return false;
    }

    /**
     * The backup directory is restored first because the old book sits inside it; only then can
     * the last step find the book at sdrPathInSilientUpdate and rename it back. That step runs
     * only when bookPath is free and the backup copy exists, so a book already in place is not
     * replaced.
     */
    private void rollback(final String sidecarDirName, final String oldSDRFolderPath, final String bookPath, final String sdrPathInSilientUpdate) {
        /*
         * Rollback in case of the update failure. The tmp_ prefixed SDR folder is renamed back to the old SDR folder,
         * the book moved to the final location is deleted and the old book is moved back from the SDR folder.
         */
        if (oldSDRFolderPath != null && new File(oldSDRFolderPath).exists()){

            // Whatever is at the original sidecar path is deleted so that the backup can be
            // renamed into its place.
            if (new File(sidecarDirName).exists()){
                FileSystemUtil.deleteRecursively(new File(sidecarDirName));
            }
            new File(oldSDRFolderPath).renameTo(new File(sidecarDirName));
        }

        // Removes the new book if it reached its final path; this depends on finalBookPath having
        // been set on this same instance.
        if (FileUtils.fileExists(finalBookPath)){
            FileUtils.removeFile(finalBookPath, false);
        }

        if (!FileUtils.fileExists(bookPath) && FileUtils.fileExists(sdrPathInSilientUpdate)){
            new File(sdrPathInSilientUpdate).renameTo(new File(bookPath));
        }

    }

    /**
     * replaceContent, revertUpdate and rollback all rely on this resolving to the same path for
     * the same bookPath.
     */
    private String getSidecarPathFor(final File bookFile) {
        final String sidecarDirName =  SidecarFileUtil.getSidecarDirectory(bookFile);
        return sidecarDirName + File.separator + bookFile.getName();
    }

    /**
     * Returns path of the file in format of intermediateFilePath in below format
     * for any file.txt changed to tmp_file.txt in same directory
     */
    private String getTempFilePath(final File fileToCopy) {
        // Every caller here passes a non-null File built from sidecarDirectory.
        if (fileToCopy == null) {
            return null;
        }
        final String intermediateLocation = fileToCopy.getParent() + File.separator + tempPrefix + fileToCopy.getName();
        return intermediateLocation;
    }

    /**
     * Deletes the previous book info file and the tmp_ prefixed backup of the SDR folder.
     */
    public void cleanup() {
        // After this runs, revertUpdate has no backup left to restore the old book from.
        FileSystemUtil.deleteFile(ContentUpdateFileUtils.getPrevBookInfoPath(contentKey, contentType));
        deleteTempInfoFile();
    }

    private void deleteTempInfoFile() {
       final String tempSdrPath = getTempFilePath(new File(sidecarDirectory));
        FileSystemUtil.deleteRecursively(new File(tempSdrPath));
    }

    /**
     * Recomputes the paths that replaceContent used and restores the old book from the tmp_
     * backup; the new book is removed only if replaceContent on this same instance reached
     * moveBookToFinalLocation and set finalBookPath.
     */
    public void revertUpdate() {
        final File sidecarDirFile = new File(sidecarDirectory);
        final File userBookFile = new File((bookPath));
        final String sdrPathInSilientUpdate = getSidecarPathFor(userBookFile);
        rollback(sidecarDirectory, getTempFilePath(sidecarDirFile), bookPath, sdrPathInSilientUpdate);

    }

    /**
     * Moves every sidecar named by sidecarEvents, then everything left in the intermediate book's
     * sidecar directory, into the sidecar directory of finalBookPath. A failed event move returns
     * false at once, failures among the leftover files are ignored, and any exception returns
     * false.
     */
    private boolean moveSidecarsToFinalLocation() {
        try {
            final String finalSidecarDirPath = SidecarFileUtil.getSidecarDirectory(new File(finalBookPath));
           /*
            * Several events may point to the same file; each source file is moved only once.
            */
            List filesMoved = new ArrayList();
            Iterator sidecarIter = sidecarEvents.iterator();
            while (sidecarIter.hasNext()) {
                String src = null;
                String dest = null;
                final SidecarDownloadCompleteHandler.SidecarDownloadEvent event =
                         (SidecarDownloadCompleteHandler.SidecarDownloadEvent) sidecarIter.next();
                // The downloaded path is preferred and the event's file path is the fallback when
                // it is null or empty; either way the destination keeps the source's file name,
                // e.g. /t/a.jpg goes to <final sidecar dir>/a.jpg.
                if (StringUtil.isNullOrEmpty(event.getDownloadedPath())) {
                    src = event.getFilePath();
                    dest = finalSidecarDirPath + File.separator + new File(event.getFilePath()).getName();
                } else {
                    src = event.getDownloadedPath();
                    dest = finalSidecarDirPath + File.separator + new File(event.getDownloadedPath()).getName();
                }

                // Duplicates are matched on the source path string; without this, the second move
                // of a source would find no file and fail the whole update.
                if (filesMoved.contains(src)) {
                    if(Log.isLoggingEnabled()) {
                        LOG.logInfo(moveFileLogMessage, new String[]{src, dest}, "file already moved; skipped moving again");
                    }
                    continue;
                }

                if (moveFile(src, dest) == false) {
                    if(Log.isLoggingEnabled()) {
                        LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Failed to move sidecarfile:" + event.getFilePath());
                    }
                    LOG.error("Failed to move sidecarfile");
                    return false;
                }
                // A source is recorded only after its move succeeded.
                filesMoved.add(src);
            }

            /*
             * The files in the SDR folder of the intermediate book are moved as well
             */
            final File sdrFolderDownloadedInUpdates = new File(SidecarFileUtil.getSidecarDirectory(new File(intermediateBookPath)));
            // listFiles returns null when the directory is missing, which is treated as nothing to
            // move.
            File[] children = sdrFolderDownloadedInUpdates.listFiles();
            if ( children != null ){
                for (int i = 0; i < children.length; i++){
                    final String dest = finalSidecarDirPath + File.separator + children[i].getName();
                    // The result is not checked, so a leftover file that cannot be moved does not
                    // fail the update.
                    moveFile(children[i].getAbsolutePath(), dest);
                }
            }
            return true;
        } catch (Exception e) {
            if(Log.isLoggingEnabled()) {
                LOG.logWarning(contentReplacerLogMessage, new String[]{contentKey, contentType}, "exception while moving sdr from updates to docs", e);
            }
            LOG.error( "exception while moving sdr from updates to docs");
            return false;
        }
    }

    /**
     * Moves each non-MAIN asset as it is reached, then the MAIN asset (the book), then the
     * manifest. Returns false when a non-MAIN move fails, when no usable MAIN asset was found,
     * when the book move fails, or on an exception. A failed manifest move is logged but still
     * returns true. If several MAIN assets appear, the last one wins.
     */
    private boolean moveBookToFinalLocation() {
        try {
            Asset manifestAsset = null;

            Iterator assetsIt = this.assets.iterator();
            while (assetsIt.hasNext()) {
                final Asset asset = (Asset)assetsIt.next();
                // A MAIN asset skipped here leaves finalBookPath unset, and if no other MAIN asset
                // follows, the method returns false.
                if(StringUtil.isNullOrEmpty(asset.getIntermediatePath()) || StringUtil.isNullOrEmpty(asset.getFinalPath())){
                    LOG.info("skipping replacement as file paths are empty");
                    continue;
                }
                /*
                 * The book asset is moved after all other assets.
                 */
                // (the book is the main content asset)
                if( AssetTypeEnum.MAIN.equals(asset.getAssetType())){
                	manifestAsset = asset;
                	// The paths are recorded before the book is moved, so rollback can remove the
                	// final book even when a later sidecar step fails.
                	finalBookPath = asset.getFinalPath();
                	intermediateBookPath = asset.getIntermediatePath();
                }
                else if(moveFile(asset.getIntermediatePath(), asset.getFinalPath()) == false){
                    return false;
                }

            }

            if (manifestAsset != null && moveFile(manifestAsset.getIntermediatePath(), finalBookPath)) {
                final String finalSidecarDirPath = SidecarFileUtil.getSidecarDirectory(new File(finalBookPath));
                // The manifest is named from the content key and the mf suffix, inside the final
                // book's sidecar directory.
                final String manifestFilePath = FileNameGenerator.buildPathInDirectory(finalSidecarDirPath, contentKey, manifestSuffix);
                final File moveToF = new File(manifestFilePath);
                final File moveFromF = new File(manifestPath);
                // A plain rename with no copy fallback; its failure does not undo the book move.
                if(!moveFromF.renameTo(moveToF)){
                    if(Log.isLoggingEnabled()) {
                        LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Moving manifest file to the final location failed from " + manifestPath + " to " + moveToF.getPath());
                        return true;
                    }
                    if(Log.isLoggingEnabled()) {
                        LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Moving manifest file to the final location failed");
                    }
                    LOG.error( "Moving manifest file to the final location failed");
                    return true;
                }

                return true;
            }
            return false;
        } catch (Exception e) {
            if(Log.isLoggingEnabled()) {
                LOG.logException( contentReplacerLogMessage, new String[]{contentKey, contentType}, "exception while moving book content from updates to docs", e);
            }
            LOG.error("exception while moving book content from updates to docs", e);
            return false;
        }

    }

    /**
     * Tries a rename first and falls back to copy-then-delete when the rename fails, e.g. across
     * file systems. Returns false for a null or empty path, a missing source, a copy that throws,
     * or a source that cannot be deleted after copying; in that last case the copy is left at the
     * destination.
     */
    private boolean moveFile(final String from, final String to) {
        if (StringUtil.isNullOrEmpty(from) ||
                StringUtil.isNullOrEmpty(to) ||
                FileUtils.fileExists(from) == false) {
            if(Log.isLoggingEnabled()) {
                LOG.logInfo(moveFileLogMessage, new String[]{from, to}, "Nothing to move");
            }else{
                if(Log.isLoggingEnabled()) {
                    LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Nothing to move");
                }
                LOG.info("Nothing to move");
            }
            return false;
        }

        final File fromFile = new File(from);
        final File toFile = new File(to);

        // Parent directories are created first, so the final sidecar directory does not need to
        // exist yet.
        toFile.getParentFile().mkdirs();
        if (fromFile.renameTo(toFile)) {
            if (Log.isLoggingEnabled()) {
                LOG.logInfo(moveFileLogMessage, new String[]{from, to}, "Success");
            }
            return true;
        } else {
            try{
                FileSystemUtil.copyFile(from, to);
            } catch (final IOException e){
                if(Log.isLoggingEnabled()) {
                    LOG.logWarning(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Unable to move the file from intermediate to final path", e);
                }
                LOG.error("Unable to move the file from intermediate to final path", e);
                if (Log.isLoggingEnabled()) {
                    LOG.logInfo(LoggingConstants.MOVE_FILE_FAILURE, new String[]{from, to}, null);
                }
                return false;
            }
            if (fromFile.delete()) {
                return true;
            } else {
                if (Log.isLoggingEnabled()) {
                    LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Unable to delete the intermediate file after copy");
                }
                LOG.error("Unable to delete the intermediate file after copy");
                return false;
            }
        }

    }

    /**
     * Writes the old book's state as JSON to the path from
     * ContentUpdateFileUtils.getPrevBookInfoPath. Returns false when the entry or its last access
     * date is missing, when the path is null, or when writing or closing the file throws.
     */
    private boolean writePreviousBookInfo(CatalogEntry oldCatalogEntry){
        if (oldCatalogEntry == null) {
            LOG.debug("Cannot write previous book info to file as the Catalog entry is null");
            return false;
        }

        final Date lastAccessDate = oldCatalogEntry.getLastAccessDate();
        final float percentFinished = oldCatalogEntry.getPercentFinished();
        if (lastAccessDate == null){
            LOG.debug("Cannot write previous book info to file as the last access time of the book is null");
            return false;
        }

        // Integer division truncates the milliseconds, e.g. 1234567 ms is stored as 1234.
        final JSONObject jsonInfoObject = new JSONObject();
        // The last access time is stored in seconds.
        jsonInfoObject.put(lastAccessKey, new Long(lastAccessDate.getTime()/1000));
        jsonInfoObject.put(percentFinishedKey, new Float(percentFinished));

        // newTag is written only when displayTags lists "NEW"; otherwise the key is absent rather
        // than false.
        final List tags = (List) oldCatalogEntry.getProperty("displayTags");
        if (tags != null && tags.size() != 0 && tags.contains("NEW")) {
            jsonInfoObject.put(newTagKey, Boolean.TRUE);
        }

        final String infoFilePath = ContentUpdateFileUtils.getPrevBookInfoPath(contentKey, contentType);
        if (infoFilePath == null) {
            if(Log.isLoggingEnabled()) {
                LOG.logInfo(contentReplacerLogMessage, new String[]{contentKey, contentType}, "Error generating path for storing old book info.");
            }
            LOG.error("Error generating path for storing old book info.");
            return false;
        }

        // A failure while closing counts as a failure even when the write itself succeeded.
        boolean exceptionOccured = false;
        FileWriter oldBookInfoWriter = null;

        try{
            oldBookInfoWriter = new FileWriter(infoFilePath);
            oldBookInfoWriter.write(jsonInfoObject.toJSONString());
            oldBookInfoWriter.flush();
        }catch (IOException e){
            LOG.warning("IO Exception while trying to write the previous book info to file.", e);
            exceptionOccured = true;
        }finally {
            try{
                if (oldBookInfoWriter != null){
                    oldBookInfoWriter.close();
                }
            } catch (IOException e){
                LOG.warning("IOException while trying to close previous book info file", e);
                exceptionOccured = true;
            }
        }

        return !exceptionOccured;
    }

    /**
     * Creates the empty marker file at the path from
     * ContentUpdateFileUtils.getDeleteHidingFilePath(bookPath). An existing file counts as
     * success, createNewFile's false result is returned as it is, and an IOException gives false.
     */
    private boolean createDeleteHidingFile() {
        final File deleteHidingFile = new File(ContentUpdateFileUtils.getDeleteHidingFilePath(bookPath));
        boolean exceptionOccurred = false;
        try{
            if (deleteHidingFile.exists()){
                return true;
            }
            return deleteHidingFile.createNewFile();
        }catch (IOException e){
            LOG.warning("IO Exception while trying to create file for hiding delete.", e);
            exceptionOccurred = true;
        }

        return !exceptionOccurred;

    }

    public boolean bookExists() {
        return FileUtils.fileExists(this.bookPath);
    }


}
