/*
 * Computes a cached reading position for one book and records it as the book's last page read. The
 * constructor opens the book for the current profile. cachePosition decides from the parent
 * directory whether the book is a preview, builds params through YJBookCacheParamsFactory, and for
 * non-preview books first copies the LPR sidecar into the sidecar directory. The cache key then
 * goes to a static bounded queue shared by every instance, invokeRenderer gets a result from the
 * fixed-format controller or YJRenderer, and saveLastPageRead stores the parsed position in the
 * frequently updated state. Afterwards cleanupTempSidecars copies the state files next to the book
 * and removes the temporary copies, restoring the LPR sidecar if a copy fails.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.mobireader.impl.ProducerConsumerQueue;
import com.amazon.ebook.booklet.reader.sdk.BookCacheParams;
import com.amazon.ebook.booklet.reader.sdk.BookCacher;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * A book cacher which creates a params object for caching params and passes these to YJRenderer.
 */
public class YJBookCache implements BookCacher {

    private static final Log LOG = Log.vd(YJBookCache.class.getSimpleName());
    
    /**
     * Logged at debug level when caching is skipped or fails; both calls in cachePosition fill the
     * cdeKey and cdeType fields with empty strings.
     */
    private static final LogMessage cacheErrorMessage = 
        new LogMessage("Error generating cache", new String[] { "cdeKey", "cdeType" });
    
    /**
     * Logged from cleanupTempSidecars with the book's real cdeKey and cdeType when copying a state
     * file back next to the book fails.
     */
    private static final LogMessage cleanupErrorMessage =         
        new LogMessage("Error cleaning up temp sidecar directory", new String[] { "cdeKey", "cdeType" });   
    
    /**
     * Sidecar directory suffix
     */
    private static final String SDR_SUFFIX = ".sdr";

    /**
     * Maximum queue capacity.
     */
    private static final int QUEUE_CAPACITY = 6;

    /**
     * The caching queue.
     */
    private static final ProducerConsumerQueue cacheRequestQueue =
        new ProducerConsumerQueue(QUEUE_CAPACITY);
    
    /**
     * Timeout to wait for queue element in milliseconds. 
     */
    private static final int QUEUE_TIMEOUT_MS = 1 * 1000;

    /**
     * The book file path.
     */
    private final String bookPath;

    /**
     * The reader SDK.
     */
    private final ReaderSDK readerSdk;
    
    /**
     * The current profile.
     */    
    private final Profile profile;

    /**
     * Logged before each state file copy in cleanupTempSidecars, with the source and destination
     * paths as the from and to fields.
     */
    private static final LogMessage copyStateFileMessage =
            new LogMessage("copyingStateFile", new String[] { "from", "to" });
    
    /**
     * The Book.
     */
    private Book book;

    /**
     * Creates a book cache for the given book path.
     *
     * @param bookPath the absolute path to the book location
     * @param sdkIn the SDK instance which owns this rendering request
     */
    public YJBookCache(final String bookPath, final ReaderSDK sdkIn) {
        Validate.of(bookPath);
        Validate.requireNonNull(sdkIn);

        this.bookPath = bookPath;
        this.readerSdk = sdkIn;
        // The profile is fixed for the instance's lifetime; the same value taken from it opens the
        // book here, builds the params, and is passed again in close.
        profile = ProfileManager.avK().avL();
        book = null;
        try {
            // If opening fails, the error is only logged and book stays null; createParams then
            // returns null, so cachePosition does no caching, and close still receives the null
            // book.
            book = readerSdk.getContentSDK().openBookForCustomer(bookPath,profile.aQu());
        }
        catch (BookException e) {
            LOG.error("Unable to open book for getting YJCacheParams instance", e);
        }
    }

    /**
     * Closes the YJBookCache and it's internal resources.
     */
    public void close() {
        // Passes the same book, path and profile value that the constructor used to open the book;
        // book may be null if that open failed.
        readerSdk.getContentSDK().a(book, bookPath, profile.aQu());
    }

    /**
     * Creates a params object and executes the cache operation.
     */
    public void cachePosition(Position position) {
        // Caching is skipped silently when ProfileManager does not accept the profile captured at
        // construction.
        if (!ProfileManager.avK().a(profile)) {
            return;
        }
        
        Profiler profiler = new Profiler("perfScenario YJCaching_getRenderingParams", LOG);
        BookCacheParams params = null;
        String paramsAsJSON = null;

        // Declared before the try so the catch and finally blocks can tell whether temporary
        // sidecars may have been set up.
        boolean isPreviewCache = false;

        try {
            File actualFile = new File(bookPath);
            String actualBookDir = actualFile.getParent();

            // A preview is detected by the name of the book's parent directory:
            // /docs/Book.sdr/x.kfx has parent Book.sdr, so isPreviewCache is false; /docs/x.kfx
            // has parent docs, so it is true. A null parent, or a parent of / whose split yields
            // no parts, leaves it false.
            if (actualBookDir!= null) {
                String [] parts = actualBookDir.split("/");

                if (parts.length >= 1) {
                    isPreviewCache = !parts[parts.length - 1].endsWith(SDR_SUFFIX);
                }
            }

            // Preview params receive bookPath a second time as the parent book path; the
            // non-preview overload passes null for it.
            if (isPreviewCache) {
                params = YJBookCacheParamsFactory.createParams(bookPath, readerSdk, position, profile.aQu(), book, bookPath);
            }
            else {
                params = YJBookCacheParamsFactory.createParams(bookPath, readerSdk, position, profile.aQu(), book);
            }

            // Null params mean the book could not be opened; nothing is queued, but the finally
            // block still runs.
            if (params != null) {
                if (!isPreviewCache) {
                    // The LPR sidecar is copied into the sidecar directory before the renderer
                    // runs; if that copy throws, the generic catch below cleans up.
                    prepareTempSidecar();
                }

                paramsAsJSON = params.getCacheKey();
                if (Log.bhD()) {
                    LOG.debug(paramsAsJSON.toString());
                }
                // The cache key is passed to the shared queue with the one-second
                // QUEUE_TIMEOUT_MS, and a FullException from that call skips rendering. The second
                // queue call is reached only when invokeRenderer returns normally.
                cacheRequestQueue.a(paramsAsJSON, QUEUE_TIMEOUT_MS);
                invokeRenderer(params, book);
                cacheRequestQueue.aa(0L);
            }
        }
        catch (ProducerConsumerQueue.FullException e) {
            // A full queue only logs; the finally block still runs, so the temporary sidecar copy
            // made by prepareTempSidecar is cleaned up.
            LOG.logDebug(cacheErrorMessage, new String[]{"", ""}, "Couldnt invoke caching as the cache request size is full", e);
            return;
        }
        catch (Exception e) {
            LOG.logDebug(cacheErrorMessage, new String[]{"", ""}, "Error retrieving cache parameters", e);

            // Clean up the temporary sidecar after a failure
            if (!isPreviewCache) {
                // Any other failure, including an IOException from prepareTempSidecar, cleans up
                // here, and the finally block then runs cleanupTempSidecars again for non-preview
                // books that have a book.
                cleanupAfterFailedCache();
            }
            return;
        }
        finally {
            // Runs on every exit, including the early returns in the catch blocks. Preview books
            // never reach prepareTempSidecar, and a null book leaves nothing to clean.
            if (!isPreviewCache && book != null) {
                try {
                    cleanupTempSidecars(book);
                }
                catch (InvalidSideCarFileException | IOException e) {
                    LOG.error("Exception in cleanupTempSidecarDir", e);
                }
            }
            // The timing covers params creation, queueing, rendering and cleanup.
            profiler.dump();
        }   
    }
    
    /**
     * Cleans up temporary sidecar after caching returned to an exceptional state.
     */
    private void cleanupAfterFailedCache() {
        ReaderSDK sdk = Framework.getService(ReaderSDK.class);

        try {
            // Errors are logged rather than rethrown, so cachePosition's own return path
            // continues.
            if (book != null) {
                cleanupTempSidecars(book);
            }
        }
        catch (Exception e) {
            LOG.error("Exception in attemptToCleanupTempSidecarDir", e);
        }
    }

    /**
     * Invokes cache (which is currently done by the renderer).
     */
    private void invokeRenderer(final BookCacheParams params, final Book book) throws IOException, BookException {
        Profiler profiler = new Profiler("perfScenario YJCaching_InvokeRenderer", LOG);

        String result = null;
        try {
            // Without a book or its metadata there is nothing to render or save, so the method
            // returns before any renderer call.
            if (book == null || book.getMetadata() == null) {
                return;
            }

            // Fixed-layout books with fixed-format params get their result from the book
            // controller as JSON of the params' inner object; any other combination asks
            // YJRenderer using the cache key.
            if (book.getMetadata().isFixedLayout() && params instanceof YJFixedFormatCacheParams) {
                YJFixedFormatCacheParams yjParams = (YJFixedFormatCacheParams) params;
                result = readerSdk.getBookController(bookPath).getFixedFormatController().toJsonString(yjParams.getParams());
            }
            else {
                result = YJRenderer.getOpenBookCache(params.getCacheKey());
            }

            if (Log.bhD()) {
                LOG.debug(params.toString());
            }

            // When the StringUtil test on the result fails, the method returns without parsing or
            // saving a position.
            if (!StringUtil.wG(result)) {
                return;
            }
                
            // The renderer's string result is parsed into a Position through the book's position
            // factory.
            Position position = readerSdk.getContentSDK().getPositionFactory(book).a(result, book);

            // For fixed-layout books with fixed-format params, a parsed position of id 0 is not
            // saved when the stored LPR already has an id above 0. For example, LPR id 57 and
            // result id 0 only log a message.
            if (book.getMetadata().isFixedLayout() && params instanceof YJFixedFormatCacheParams
                    && book.getLastPageRead() != null && book.getLastPageRead().getLPRPosition().getId() > 0 && position.getId() == 0) { 
                LOG.info("Renderer cached value is lower than LPR value");
            } else {
                saveLastPageRead(position, book);
            }
        }
        catch (Exception e) {
            // Exceptions raised inside the try, from the controller, renderer, parsing or saving,
            // are logged and swallowed here.
            LOG.error("Exception while invoking renderer to cache book", e);
            return;
        }
        finally {
            profiler.dump();
        }
    }

    /**
     * Saves the position returned after caching.
     * 
     * @param lastPageRead the position to report
     * @param book the book to update
     * @throws IOException for issues in sidecar saves
     */
    private void saveLastPageRead(final Position lastPageRead, final Book book) throws IOException {
        // Locking on the book serializes this read, modify and save of its state with any other
        // code that synchronizes on the same Book.
        synchronized (book) {
            if (Log.bhD()) {
                LOG.debug("Saving the position after caching. New position = "
                        + Integer.toString(lastPageRead.getId()));
            }

            // cache, store and save the position
            State state = null;
            try {
                // On InvalidSideCarFileException the same call is made once more; if that also
                // throws, state stays null and the position is dropped without an error.
                state = book.getFrequentState();
            } catch (InvalidSideCarFileException e1) {
                LOG.error("Unable to open frequently updated sidecar during LPR save.", e1);
                try {
                    state = book.getFrequentState();
                } catch (InvalidSideCarFileException e2) {
                    LOG.error("Unable to create new frequently updated sidecar to save LPR.", e2);
                }
            }

            if (state != null) {
                // An absent lpr entry is created and added to the state, so the update below
                // always has an entry to work on.
                LastPageRead lpr = (LastPageRead) state.get("lpr");
                if (lpr == null) {
                    lpr = new LastPageRead(readerSdk.getContentSDK());
                    state.add(lpr);
                }

                LastPageRead currentLPR = book.getLastPageRead();
                Date date;
                // The creation date of the book's current LPR is kept; a new date is used only
                // when the book has no LPR.
                if (currentLPR == null) {
                    date = new Date();
                }
                else {
                    date = currentLPR.getCreationDate();
                }
                
                lpr.a(lastPageRead.copy(), date);

                if (Log.bhD()) {
                    LOG.debug("Updated LPR : " + lpr);
                }

                // Persists the updated state; an IOException here propagates to invokeRenderer,
                // which logs it.
                state.save();
            }
        }
    }
    
    /**
     * Copies the LPR sidecar into the temporary sidecar directory.
     */
    private void prepareTempSidecar() throws IOException {
        // For example, for /d/Book.kfx the LPR sidecar is /d/Book.han, and it is copied into the
        // sidecar directory as Book.han. cleanupTempSidecars and restoreLprSidecar rebuild these
        // same two paths.
        String tempSidecarBase = SidecarFileUtil.getSidecarDirectory(new File(bookPath));
        String lprFilePath = new StringBuffer(stripExtension(bookPath)).append(YJBookConstants.DOT).append(YJBookConstants.LPR_SIDECAR_EXTENSION).toString();
        File lprSidecarFile = new File(lprFilePath);
        
        // With no LPR sidecar next to the book, nothing is copied and no error is raised.
        if (lprSidecarFile.exists()) {
            String tempDirPath = new StringBuffer(tempSidecarBase).append(File.separatorChar).append(lprSidecarFile.getName()).toString();
            
            try {
                FileSystemUtil.copyFile(lprSidecarFile.getAbsolutePath(), tempDirPath);
            }
            catch (IOException ioe) {
                LOG.error("Could not setup temp directory for caching");
                // The whole sidecar directory is deleted recursively before rethrowing, so
                // cachePosition's generic catch sees the original IOException.
                FileSystemUtil.deleteRecursively(new File(tempSidecarBase));
                throw ioe;
            }
        }
    }

    /**
     * Cleans up temporary sidecar after caching.  Copies the resulting state files next to the book,
     * removes the temporary sidecar directory and deletes the LPR sidecar next to the book.
     * On a copy failure, restores the LPR sidecar and deletes the temporary state file.
     */
    private void cleanupTempSidecars(final Book book) throws InvalidSideCarFileException, IOException {
        if (Log.bhD()) {
            LOG.debug("Cleaning up temporary sidecar directory after caching");
        }
        
        String lprSidecarBase = SidecarFileUtil.getSidecarDirectory(new File(bookPath));
        // The temporary file is the sidecar directory plus the base file name plus the book's
        // frequent-update extension. Its destination is the book path without extension plus the
        // same extension, so /d/Book.kfx gives /d/Book followed by that extension.
        String tempSidecarPath = new StringBuffer(lprSidecarBase).append(File.separatorChar).append(stripExtension(new File(bookPath).getName())).append(book.getFreqUpdateSidecarExtension()).toString();
        String newFPUSidecarPath = new StringBuffer(stripExtension(bookPath)).append(book.getFreqUpdateSidecarExtension()).toString();
        // Cleared when either copy fails, which blocks the rarely updated copy and the final
        // deletion of the directory and LPR sidecar.
        boolean fileCopied = true;
        
        // move over frequently updated sidecar
        if (new File(tempSidecarPath).exists()) {
            try {
                if (Log.bhD()) {
                    LOG.logInfo(copyStateFileMessage, new String[] { tempSidecarPath, newFPUSidecarPath }, "cleanup, moving frequently updated state file");
                }
                FileSystemUtil.copyFile(tempSidecarPath, newFPUSidecarPath);
            }
            catch (IOException e) {
                if (Log.bhD()) {
                    LOG.logInfo(cleanupErrorMessage, new String[] { book.getMetadata().getCdeKey(), book.getMetadata().getCdeType() }, "Error copying frequently updated state file");
                }
                LOG.warning("Error copying frequently updated state file");
                // After a failure, the LPR sidecar is copied back beside the book and only the
                // temporary frequent-update file is deleted. The sidecar directory itself is kept.
                fileCopied = false;
                restoreLprSidecar(lprSidecarBase);
                deleteTempSidecarDir(book, tempSidecarPath);
            }
        }
        
        // move over rarely updated sidecar assuming frequently updated sidecar successfully copied over.
        if (fileCopied && book.getRarelyUpdatedStateFile() != null) {
            // The rarely updated file's path comes from the book itself; it is copied to the book
            // path without extension plus the book's rarely updated extension.
            String tempFile = book.getRarelyUpdatedStateFile().getPath();
            String newRUSPath = new StringBuffer(stripExtension(bookPath)).append(book.getRarelyUpdatedStateExtension()).toString();
                    
            if (FileUtils.fileExists(tempFile)) {
                try {
                    if (Log.bhD()) {
                        LOG.logInfo(copyStateFileMessage, new String[] { tempFile, newRUSPath }, "cleanup, moving rarely updated state file");
                    }
                    FileSystemUtil.copyFile(tempFile, newRUSPath);
                }
                catch (IOException e) {
                    if (Log.bhD()) {
                        LOG.logInfo(cleanupErrorMessage, new String[] { book.getMetadata().getCdeKey(), book.getMetadata().getCdeType() }, "Error copying rarely updated state file");
                    }
                    LOG.warning("Error copying rarely updated state file");
                    fileCopied = false;
                    restoreLprSidecar(lprSidecarBase);
                    deleteTempSidecarDir(book, tempSidecarPath);
                }
            }
        }
        
        // Runs only when every state file that existed was copied. The whole sidecar directory is
        // removed first, then the LPR sidecar next to the book, and a failure of either reaches
        // the caller as an IOException.
        if (fileCopied) {
            deleteTempSidecarDir(book, lprSidecarBase);
            
            String parentLPRSidecarPath = new StringBuffer(stripExtension(bookPath).toString()).append(YJBookConstants.DOT).append(YJBookConstants.LPR_SIDECAR_EXTENSION).toString();
            File lprSidecarFile = new File(parentLPRSidecarPath);
            
            if (lprSidecarFile.exists()) {
                if (!lprSidecarFile.delete()) {
                    throw new IOException("LPRSidecar Delete failed for ASIN : " + book.getMetadata().getASIN());
                }
            }
        }
    }
    
    /**
     * Strips the file extension, if it exists.
     * 
     * @param pathWithSuffix path and suffix to strip
     * @return base path (minus extension)
     */
    private String stripExtension(final String pathWithSuffix) {
        // For example, /d/Book.kfx gives /d/Book. An index below 1 means there is no dot, or only
        // a leading dot as in .hidden, and then the whole string is kept.
        int lastDot = pathWithSuffix.lastIndexOf('.');
        if (lastDot < 1) {
            lastDot = pathWithSuffix.length();
        }
        return pathWithSuffix.substring(0, lastDot);
    }

    /**
     * Deletes the temporary sidecar directory
     * @param book the book whose ASIN is reported on failure
     * @param tempSidecarPath the path to delete
     * @throws IOException if the delete fails
     */
    private void deleteTempSidecarDir(final Book book, final String tempSidecarPath) throws IOException {
        // A false result from the recursive delete becomes an IOException naming the book's ASIN,
        // which propagates out of cleanupTempSidecars.
        if (!FileSystemUtil.deleteRecursively(new File(tempSidecarPath))) {
            throw new IOException("Temp sidecar directory delete dailed for ASIN : " + book.getMetadata().getASIN());
        }
    }
    
    /**
     * Restores the LPR sidecar file in the case of an error during caching. 
     */
    private void restoreLprSidecar(final String lprSidecarBase) throws IOException {
        // Rebuilds the same LPR path as prepareTempSidecar, such as /d/Book.han, along with its
        // copy inside lprSidecarBase.
        File lprSidecarFile = new File(new StringBuffer(stripExtension(bookPath).toString()).append(YJBookConstants.DOT).append(YJBookConstants.LPR_SIDECAR_EXTENSION).toString());
        String tempDirPath = new StringBuffer(lprSidecarBase).append(File.separatorChar).append(lprSidecarFile.getName()).toString();
        
        // Only restore file if it exists
        if (FileUtils.fileExists(tempDirPath)) {
            // Copies the saved LPR back over the file next to the book; when no saved copy exists,
            // that file is left as it is.
            FileSystemUtil.copyFile(tempDirPath, lprSidecarFile.getAbsolutePath());
        }
    }
}
