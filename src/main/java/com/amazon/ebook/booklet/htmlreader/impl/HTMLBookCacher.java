/*
 * Pre-renders a book's cache for one profile. cache builds parameters through
 * HTMLBookCacheParamsFactory, copies the LPR sidecar into the temporary sidecar directory, and
 * takes a slot in a bounded queue shared by all cachers. It then runs the fixed-layout or
 * reflowable renderer and frees the slot. For reflowable books, a positive last-page location from
 * the renderer is saved as the last page read in the book's frequently updated state. After
 * rendering, cleanUpTempSidecars copies the state files next to the book, deletes the temporary
 * directory, and removes the LPR sidecar; when a state copy fails, recoverLprSidecar first copies
 * the LPR file back.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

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
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.io.IOException;

public class HTMLBookCacher implements BookCacher {
    private static final Log LOG = Log.getLogger("HtmlBookCacher");
    private static final int MAX_QUEUE_SIZE = 6;
    /**
     * Static, so at most six cache requests are in flight across all instances; a request that
     * cannot get a slot within the timeout ends with FullException.
     */
    private static final ProducerConsumerQueue requestQueue = new ProducerConsumerQueue(
            MAX_QUEUE_SIZE);
    private static final int QUEUE_TIMEOUT_MS = 1000;
    /**
     * The key arrays name the values that the logError and logDebug calls fill in, in the same
     * order.
     */
    private static final LogMessage fixedLayoutLogMessage = 
        new LogMessage("Caching mobi8 fixed layout book", 
                new String[] {"cdeKey", "cdeType"});
    private static final LogMessage errorLogMessage = 
        new LogMessage("Error generating cache", 
                new String[] {"cdeKey", "cdeType"});
    private static final LogMessage cleanupErrorLogMessage = 
        new LogMessage("Error cleaning up temp sidecar directory", 
                new String[] {"cdeKey", "cdeType"});
    private static final LogMessage copyStateLogMessage = 
        new LogMessage("copyingStateFile", 
                new String[] {"from", "to"});
    private static final LogMessage reflowableLogMessage = 
            new LogMessage("Caching mobi8 reflowable book", 
                    new String[] {"cdeKey", "cdeType"});

    private final String bookPath;
    private final ReaderSDK sdk;
    /**
     * Caching runs only while this profile is the active one.
     */
    private final Profile profile;

    public HTMLBookCacher(final String path, final ReaderSDK sdk) {
        // Uses the profile that is current when the cacher is created, not when cache is called.
        this(path, sdk, ProfileManager.getInstance().getCurrentProfile());
    }

    public HTMLBookCacher(final String path, final ReaderSDK sdk,
            final Profile profile) {
        Validate.notEmpty(path);
        Validate.notNull(sdk);
        this.bookPath = path;
        this.sdk = sdk;
        this.profile = profile;
    }

    public void cache(final Position position) { 
        // Returns without doing anything when the profile is not active; a null params result also
        // skips all work.
        if(!ProfileManager.getInstance().isActiveProfile(profile)) return;
        BookCacheParams params = HTMLBookCacheParamsFactory
                .createParams(bookPath, sdk, position, profile.getProfileId());
        if (null != params) {
            Profiler p = new Profiler("perfScenario kf8Caching_getRenderingParams", LOG);
            String rendererConfigString;
            try {
                // The sidecar copy is made before the renderer config is read or a queue slot is
                // taken.
                setupTempSidecars();
                rendererConfigString = params.getRendererConfig();
                requestQueue.enqueue(rendererConfigString, QUEUE_TIMEOUT_MS);
                try {
                    invokeRenderer(this.bookPath, this.profile, rendererConfigString);
                } finally {
                    // The request's slot is released even when the renderer throws.
                    requestQueue.dequeue(0);
                }
            } catch(ProducerConsumerQueue.FullException fe) {
                // A full queue ends the call without running cleanUpAfterFailure, even though the
                // temporary sidecars were already set up.
                LOG.logError(errorLogMessage, 
                        new String[] {"", ""}, 
                        "Couldnt invoke caching as the cache request size is full", 
                        fe);
                return;
            } catch (Exception e) {
                LOG.logError(errorLogMessage, 
                        new String[] {"", ""}, 
                        "Error retrieving cache parameters", 
                        e);
                // Any other failure, including from sidecar setup or rendering, reopens the book
                // to restore or remove the temporary sidecars.
                cleanUpAfterFailure();
                return;
            } 
            // The config is logged and the profiler dumped only after a successful render.
            if (Log.isDebugEnabled()) {
                LOG.debug(rendererConfigString);
            }
            p.dump();
        }
    }

    /*
     * If an error occurs during the pre-caching process, opportunity is 
     * given for some clean up. Clean up consists mostly of copying 
     * sidecar files into a save location and deleting the temporary 
     * sidecar directory.
     */
    private void cleanUpAfterFailure() {
        // Uses the ReaderSDK from the framework service, not the instance field; failures here are
        // printed and not rethrown.
        ReaderSDK sdk = Framework.getService(ReaderSDK.class);
        try {
            Book book = sdk.getBookFactory().openBook(bookPath, profile.getProfileId());
            if(null != book){
                cleanUpTempSidecars(book);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }

    /**
     * Opens its own copy of the book. The finally block closes it and cleans up the temporary
     * sidecars whether rendering succeeded or not.
     */
    private void invokeRenderer(final String path, final Profile profile,
            final String rendererCfg) throws IOException, BookException  {
        Profiler p = new Profiler("perfScenario kf8Caching_InvokeRenderer", LOG);
        ReaderSDK sdk = Framework.getService(ReaderSDK.class);
        Book book = null;
         try {
            book = sdk.getBookFactory().openBook(path, profile.getProfileId());
            if (null != book && null != book.getMetadata()) {
                if (book.getMetadata().isFixedLayout()) {
                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(fixedLayoutLogMessage, 
                                new String[] {book.getMetadata().getCdeKey(), book.getMetadata().getCdeType()},
                                "");
                    }
                    LOG.info("LOG_CACHE_FIXED_LAYOUT");
                    HTMLRendererFixedLayout.generateCache(rendererCfg);
                } else {
                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(reflowableLogMessage, 
                                new String[] {book.getMetadata().getCdeKey(), book.getMetadata().getCdeType()},
                                "");
                    }
                    LOG.info("LOG_CACHE_REFLOWABLE_LAYOUT");
                    // The reflowable renderer returns a last-page location; only values above 0
                    // are turned into a position, built from its decimal string, and saved.
                    int lastPageLocation = HTMLRenderer.generateCache(rendererCfg);
                    if (Log.isDebugEnabled()) LOG.debug(rendererCfg.toString());
                    if (lastPageLocation > 0) {
                            Position pos = sdk.getBookFactory().getPositionFactory(book).createPosition(Integer.toString(lastPageLocation), book);
                        saveLastPageRead(pos, book);
                    }
                }
            }
        } finally {    
            if(null != book){
                book.close();
            }
            cleanUpTempSidecars(book);
        }

        p.dump();
    }

    /**
     * Synchronized on the book object. If the first read of the frequently updated state throws
     * InvalidSideCarFileException, it is tried once more; if there is still no state, nothing is
     * saved. An existing "lpr" item is updated, otherwise a new LastPageRead is added first.
     */
    private void saveLastPageRead(final Position p, final Book book) throws IOException {
        synchronized(book) {
            LOG.info("Saving the position after caching. New position = " + Integer.toString(p.getOffset()));
            State state = null;
            try {
                state = book.getFrequentlyUpdatedState();
            } catch (InvalidSideCarFileException e) {
                LOG.error("Unable to open frequently updated sidecar during LPR save.", e);
                try {
                    state = book.getFrequentlyUpdatedState();
                } catch (InvalidSideCarFileException ex) {
                    LOG.error("Unable to create new frequently updated sidecar to save LPR.");
                }
            }
            if(null != state){
                LastPageRead lastPageRead = (LastPageRead) state.getStateItem("lpr");
                if (null == lastPageRead) {
                    lastPageRead = new LastPageRead(sdk.getBookFactory());
                    state.addStateItem(lastPageRead);
                }
                lastPageRead.setPosition(p.serialize());
                state.save();
            }
        }
    }

    /*
     * Before pre-caching, the most current lpr/annotations sidecar is 
     * copied into the temporary sidecar directory. After pre-caching, 
     * either the temp sidecar files are copied to their destination, 
     * or the sidecar directory is deleted.
     */
    
    private void setupTempSidecars() throws IOException {
        //target dir
        String tempSidecarPath = SidecarFileUtil.getSidecarDirectory(new File(
                bookPath));
        //set up temp lpr file
        File LPRFile = new File(
                new StringBuffer(getBasePath(bookPath).toString())
                        .append('.').append(HTMLBookConstants.LPR_EXTENSION)
                        .toString());
        // With no LPR file beside the book, nothing is copied and setup still succeeds. The file
        // name is the book path without its extension plus ".han", for example /books/a.azw3 gives
        // /books/a.han.
        if (LPRFile.exists()) {
            String tempLPR = new StringBuffer(tempSidecarPath).append(
                    File.separatorChar).append(LPRFile.getName()).toString();
            if (Log.isDebugEnabled()) {
                LOG.debug("LPR/Annotations sidecar found, copying from - "
                            + LPRFile.getPath() + " to - " + tempLPR);
            }
            try {
                FileSystemUtil.copyFile(LPRFile.getAbsolutePath(), tempLPR);
            } catch (IOException e) {
                LOG.error("Could not setup temp directory for caching");
                // On copy failure the temporary directory is removed and the IOException is
                // rethrown, which sends cache into its failure path.
                FileSystemUtil.deleteRecursively(new File(tempSidecarPath));
                throw e;
            }
        }
        LOG.info("Successfully setup temporary sidecar directory for caching");
    }

    /*
     *  Temp sidecar cleanup happens after caching is complete or 
     *  when an error occurs. When files are copied from temp to runtime 
     *  sidecar directories, they are copied to specific locations known to 
     *  the Mobi8 Booklet. After the copy, the temp location will 
     *  be deleted.
     */
    private void cleanUpTempSidecars(final Book book) throws InvalidSideCarFileException,
            IOException {
        LOG.info("Cleaning up temporary sidecar directory after caching"); 
        
        String tMPPath = SidecarFileUtil
                .getSidecarDirectory(new File(bookPath));
        // Built from the temporary directory and the book's file name without extension; for
        // /books/a.azw3 this is the temporary directory, a separator, "a", and the state
        // extension.
        String tmpStatePath = new StringBuffer(tMPPath)
                .append(File.separatorChar)
                .append(getBaseFileName(bookPath).append(book.getFrequentlyUpdatedStateExtension()))
                .toString();
        // The destination sits beside the book, for example /books/a followed by the state
        // extension.
        String freqUpdatedStatePath = getBasePath(bookPath).append(book.getFrequentlyUpdatedStateExtension()).toString();
        // Process Frequently Updated State 
        if (new File(tmpStatePath).exists()) {
            try {
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(copyStateLogMessage, 
                            new String[]{tmpStatePath, freqUpdatedStatePath}, 
                            "cleanup, moving frequently updated state file");
                }
                FileSystemUtil.copyFile(tmpStatePath, freqUpdatedStatePath);
            } catch (IOException e) {
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(cleanupErrorLogMessage, 
                            new String[] {book.getMetadata().getCdeKey(), book.getMetadata().getCdeType()}, 
                            "Error copying frequently updated state file");
                }
                // On a copy error the LPR copy is restored and the method returns early, skipping
                // the rarely updated state and the LPR deletion.
                LOG.warning("Error copying frequently updated state file due to TMP directory cleanup error");
                recoverLprSidecar(tMPPath);
                deleteTempDirectory(book, tmpStatePath);
                return;
            }
        }
        // The rarely updated state is handled only when the book reports such a file, and copied
        // only if that file exists.
        if(null != book.getRarelyUpdatedStateFile()) {
            String tmpRRPath = book.getRarelyUpdatedStateFile().getPath();

            String rrPath = getBasePath(this.bookPath)
                    .append(book.getRarelyUpdatedStateExtension()).toString();
            // Process Rarely-Updated State
            if (new File(tmpRRPath).exists()) {
                try {
                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(copyStateLogMessage, 
                                new String[]{tmpRRPath, rrPath}, 
                                "cleanup, moving rarely updated state file");
                    }
                    FileSystemUtil.copyFile(tmpRRPath, rrPath);
                } catch (IOException e) {
                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(cleanupErrorLogMessage, 
                                new String[] {book.getMetadata().getCdeKey(), book.getMetadata().getCdeType()}, 
                                        "Error copying rarely updated state file");
                    }
                    LOG.warning("Error copying rarely updated state file due to TMP directory cleanup error");
                    recoverLprSidecar(tMPPath);
                    deleteTempDirectory(book, tmpStatePath);
                    return;
                }
            }
      }   
        // Delete the temp sidecar directory
        deleteTempDirectory(book, tMPPath);
        
        // remove the lpr sidecar file next to the book
        String LPRPath = new StringBuffer(getBasePath(bookPath).toString())
                .append('.').append(HTMLBookConstants.LPR_EXTENSION).toString();
        File LPRFile = new File(LPRPath);
        if (LPRFile.exists()) {
            // The LPR file is removed here only after both state files were copied and the
            // temporary directory was deleted.
            if(!LPRFile.delete()) {
                throw new IOException("Delete Failed: "
                        + LPRFile.getParent() + ':'
                        + book.getMetadata().getASIN());
            }
        }
    }

    /**
     * Cuts the whole path at its last dot, so /books/a.azw3 gives /books/a. A path with no dot, or
     * a dot only at index 0, is returned unchanged.
     */
    private StringBuffer getBasePath(final String pathName) {
        StringBuffer bPN = new StringBuffer(pathName);
        int eot = pathName.lastIndexOf('.');
        if(eot < 1) eot = pathName.length();
        bPN.delete(eot, pathName.length());
        return bPN;
    }

    /**
     * Works on the file name only, so /books/a.azw3 gives a. A name like .han, whose only dot is
     * at index 0, is kept whole.
     */
    private StringBuffer getBaseFileName(final String pathName) {
        File f = new File(pathName);
        String bPN = f.getName();
        int eot = bPN.lastIndexOf('.');
        if(eot < 1) eot = bPN.length();
        StringBuffer bfn = new StringBuffer(bPN);
        bfn.delete(eot, bPN.length());
        return bfn;
    }
    
    private void deleteTempDirectory(Book book, String tempDirectoryPath)
            throws IOException {
        // Throws when the recursive delete reports failure, naming the book's key in the message.
        if(!FileSystemUtil.deleteRecursively(new File(tempDirectoryPath))) {
            throw new IOException("Temp sidecar directory delete dailed: :" + book.getMetadata().getCdeKey());
        }
    }

    /**
     * Copies the temporary LPR copy back beside the book, but only if that copy exists.
     */
    private void recoverLprSidecar(final String tMPPath) throws IOException {
        LOG.warning("Possible error, attempting recovery of lpr annotation sidecar");
         File LPRFile = new File(new StringBuffer(getBasePath(bookPath).toString()).append('.').append(HTMLBookConstants.LPR_EXTENSION).toString());
         String tempLPR = new StringBuffer(tMPPath).append(File.separatorChar).append(LPRFile.getName()).toString();
         if(new File(tempLPR).exists()){
             FileSystemUtil.copyFile(tempLPR, LPRFile.getAbsolutePath());
         }
    }
}
