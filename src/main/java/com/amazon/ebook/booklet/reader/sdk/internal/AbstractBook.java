/*
 * Base for a book backed by a content file, with two sidecar State files, one frequently and one
 * rarely updated, kept in a .sdr folder beside the content. The constructor resolves both sidecar
 * names, which may migrate older files. The states are then loaded lazily on first access, written
 * by flush or close, and dropped by clearStateCache. The last page read comes from the frequent
 * state, merged with any pending updated entry, and can fall back to loading the rare state
 * through the reader SDK. Word text and the last word position are cached under their own locks,
 * apart from the object monitor that guards the states.
 */
package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.SearchHandler;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.util.CacheableObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.LocalizedInvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.content.util.UnknownFormatConversionException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.util.UXFlavorUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

/**
 * Subclasses supply doClose and extractWords; everything else here works from the path, the
 * controller and the two sidecar states.
 */
public abstract class AbstractBook extends CacheableObject implements Book
{
    private static final Log LOG = Log.getLogger("AbstractBook");

    private static final int INITIAL_OFFSET = 0;
    /**
     * Limit passed when scanning for the last word; the two-argument getWordIterator below does
     * not pass it on.
     */
    private static final int WORD_ITERATOR_LIMIT = 30000;
    /**
     * Suffix of the per-book sidecar folder, e.g. My.Book.sdr for My.Book.azw.
     */
    private static final String SIDECAR_DIR_SUFFIX = ".sdr";

    /**
     * Content file path; it fixes the sidecar locations and is the book's whole identity in equals
     * and hashCode.
     */
    protected final String path;

    /**
     * Resolved sidecar name suffixes, not full paths; getSidecarFilePath turns them into paths.
     */
    private final String rareSidecarPath;
    private final String frequentSidecarPath;

    protected BookController controller;

    /**
     * Loaded lazily by getFrequentState and getRareState under the object monitor; null means not
     * loaded, and saveStates writes only the loaded ones.
     */
    protected State frequentState;
    protected State rareState;

    // cached last word to improve performance
    private boolean lastWordCached = false;
    /**
     * Guarded by lastWordLock together with lastWordCached; a cached null is returned as is, so a
     * failed search is not repeated.
     */
    private Position cachedLastWordPosition = null;
    private final Object lastWordLock = new Object();
    
    /**
     * Guards the single-entry getWords cache; the three fields change together, so a reader never
     * sees positions from one call with words from another.
     */
    private final Object wordsLock = new Object();
    private Position cachedWordsStart = null;
    private Position cachedWordsEnd = null;
    private String cachedWords = "";

    protected BookStateManager stateManager;

    /**
     * Null when the book is built without a controller; getLastPageRead then returns null.
     */
    protected final ReaderContentSDK readerSdk;

    protected final Profile profile;

    protected AbstractBook(BookStateManager stateManager, BookController controller, String path, Profile profile, String rareSidecarPath,
            String frequentSidecarPath)
    {
        // profile and path must be set before resolveSidecarPath runs, since it reads profile and
        // builds file paths from getPath().
        this.profile = profile;

        this.stateManager = stateManager;

        this.path = path;

        // Resolving can move sidecar files and create the .sdr folder, so constructing a book
        // touches the file system.
        this.rareSidecarPath = resolveSidecarPath(rareSidecarPath);
        this.frequentSidecarPath = resolveSidecarPath(frequentSidecarPath);

        this.controller = controller;

        if (null != controller) {
            readerSdk = controller.getReaderContentSdk();
        } else {
            LOG.warning("Creating book without a ReaderSDK reference, this is only appropriate for some unit tests");
            readerSdk = null;
        }
    }

    /**
     * If the profile has a legacy key, prefixes the given sidecar name with the profile's key and migrates the unkeyed and legacy
     * keyed sidecar files to it. Otherwise the given argument is used unmodified.
     * 
     * @param frequentSidecarPath the sidecar name suffix
     * @return the resolved sidecar name suffix
     */
    private String resolveSidecarPath(String frequentSidecarPath)
    {
        // Example: sidecar key K, legacy key L and suffix .x give K.x, and the full paths for K.x,
        // .x and L.x are passed in that order to migrateLegacyPreferences; with no legacy key the
        // suffix comes back unchanged and no files are touched.
        String updatedFrequentSidecarPath = frequentSidecarPath;
        if (null != profile && StringUtil.isNotEmpty(profile.getLegacySidecarKey())) {
            updatedFrequentSidecarPath = new StringBuffer(46).append(profile.getSidecarKey()).append(frequentSidecarPath).toString();

            String legacySidecarPath = new StringBuffer(46).append(profile.getLegacySidecarKey()).append(frequentSidecarPath).toString();

            ReaderPermanentState.migrateLegacyPreferences(profile, getSidecarFilePath(updatedFrequentSidecarPath),
                    getSidecarFilePath(frequentSidecarPath), getSidecarFilePath(legacySidecarPath));
        }

        return updatedFrequentSidecarPath;
    }

    /**
     * Determine the sidecar path in this book's directory location: &lt;content file dir&gt;/&lt;content
     * base name&gt;.sdr/&lt;content base name&gt;&lt;tempId&gt;
     * 
     * @param tempId suffix appended to the sidecar file name
     * @return the full sidecar file path
     */
    public String getSidecarFilePath(String tempId)
    {
        // Example: /books/My.Book.azw with tempId .x gives /books/My.Book.sdr/My.Book.x, since
        // only the last dot starts the extension.
        File bookFile = new File(getPath());
        File contentFileFolder = bookFile.getParentFile();

        String filename = bookFile.getName();
        StringBuffer sbFilenameBase = new StringBuffer(filename);
        // Strip off the file extension if there is one
        int idx = filename.lastIndexOf('.');
        // No dot (-1) or a dot only at index 0 keeps the whole name, so a name like .cfg is not
        // cut down to nothing.
        if (idx < 1) {
            idx = filename.length();
        }
        sbFilenameBase.delete(idx, sbFilenameBase.length());

        // Get the folder location, and make sure it exists
        StringBuffer sbAstPath = new StringBuffer(contentFileFolder.getAbsolutePath());
        sbAstPath.append(File.separatorChar);
        sbAstPath.append(sbFilenameBase.toString());
        sbAstPath.append(SIDECAR_DIR_SUFFIX);
        File axtFolder = new File(sbAstPath.toString());

        // This runs on every lookup, so even a read creates the .sdr folder; a failed mkdirs is
        // only logged and the path is still returned.
        if (!axtFolder.exists()) {
            if (!axtFolder.mkdirs()) {
                LOG.info("Unable to create sidecar directory, sidecars will fail to be written.");
            }
        }
        // Append the file name and temp id
        sbAstPath.append(File.separatorChar);
        sbAstPath.append(sbFilenameBase.toString());
        sbAstPath.append(tempId);
        return sbAstPath.toString();
    }

    /**
     * Both type getters report INVALID_TYPE here; any other book type has to come from an
     * override.
     */
    public int getType()
    {
        return IBook.BookType.INVALID_TYPE.getType();
    }

    @Override
    public IBook.BookType getBookType()
    {
        return IBook.BookType.INVALID_TYPE;
    }

    public String getFrequentSidecarPath()
    {
        return frequentSidecarPath;
    }

    /** The sidecar getState is kept in: the frequently updated one. */
    public String getSidecarPath()
    {
        return getFrequentSidecarPath();
    }

    public String getRareSidecarPath()
    {
        return rareSidecarPath;
    }

    /** The extension of the rarely updated sidecar. */
    public String getRarelyUpdatedStateExtension()
    {
        // Same value as getRareSidecarPath: the resolved suffix, not a full path.
        return rareSidecarPath;
    }

    /** The rarely updated sidecar file of the book. */
    public File getRarelyUpdatedStateFile()
    {
        // Goes through getSidecarFilePath, so it may create the .sdr folder.
        return new File(getSidecarFilePath(rareSidecarPath));
    }

    @Override
    public synchronized State getFrequentState() throws InvalidSideCarFileException
    {
        // Without a state manager no sidecar state exists, so callers must handle null.
        if (stateManager == null) {
            return null;
        }
        if (null == frequentState) {
            String stateFilePath = null;
            try {
                stateFilePath = getSidecarFilePath(frequentSidecarPath);
                if (Log.isDebugEnabled()) {
                    LOG.debug("STATE - load frequently updated sidecar = " + stateFilePath);
                }
                // The State is assigned before load, so when the file is missing
                // (FileNotFoundException is ignored below) the new State stays cached and is
                // returned; unreadable or unparseable files raise
                // LocalizedInvalidSideCarFileException instead.
                frequentState = new State(stateFilePath, true);
                // Frequent entries are built with getFactories, rare ones with
                // getPendingFactories.
                frequentState.load(stateFilePath, this, stateManager.getFactories());
            } catch (UnknownFormatConversionException ex) {
                throw new LocalizedInvalidSideCarFileException(stateFilePath);
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
                LOG.error("Failed to read freq side car file.", e);
                throw new LocalizedInvalidSideCarFileException(stateFilePath);
            }
        }
        return frequentState;
    }

    @Override
    public synchronized State getRareState() throws InvalidSideCarFileException
    {
        if (stateManager == null) {
            return null;
        }
        if (null == rareState) {
            String stateFilePath = null;
            try {
                stateFilePath = getSidecarFilePath(rareSidecarPath);
                if (Log.isDebugEnabled()) {
                    LOG.debug("STATE - load rarely updated sidecar = " + stateFilePath);
                }
                // Same lazy scheme as getFrequentState, but for the rare sidecar.
                rareState = new State(stateFilePath, false);
                rareState.load(stateFilePath, this, stateManager.getPendingFactories());
            } catch (UnknownFormatConversionException ex) {
                throw new LocalizedInvalidSideCarFileException(stateFilePath);
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
                LOG.error("Failed to read rare side car file.", e);
                throw new LocalizedInvalidSideCarFileException(stateFilePath);
            }
        }
        return rareState;
    }

    public synchronized void saveStates() throws IOException
    {
        // A frequent-state save failure is logged and swallowed so the rare state is still
        // written; a rare-state failure propagates to the caller.
        if (null != frequentState) {
            try {
                frequentState.save(getSidecarFilePath(frequentSidecarPath), true);
            } catch (Exception ex) {
                LOG.error("Failed to save frequent update side car file! Session data has been lost!", ex);
            }
        }
        if (null != rareState) {
            rareState.save(getSidecarFilePath(rareSidecarPath), false);
        }
    }

    /**
     * Releases the subclass's resources; close calls it after saveStates, closeResource calls it
     * without saving.
     */
    protected abstract void doClose() throws IOException;

    /** The last page read as stored in the sidecar (not re-read from disk). */
    public LastPageRead getLPR()
    {
        // false means that with no LPR entry the result is null rather than a load of the rare
        // state.
        return getLastPageRead(false);
    }

    /** The extension of the frequently updated sidecar. */
    public String getFreqUpdateSidecarExtension()
    {
        return frequentSidecarPath;
    }

    /** The supplier of annotations kept in the format's older sidecars. */
    public AnnotationProvider getLegacyAnnotationProvider()
    {
        // Both annotation getters need a non-null controller and return the same provider.
        return controller.getAnnotationProvider();
    }

    /** Saves the book's sidecar states, as flush does. */
    public void saveSideCars() throws IOException
    {
        flush();
    }

    /** The path of the book's data (sidecar) file with the given extension. */
    public String getDataFilePath(String extension) throws IOException
    {
        return getSidecarFilePath(extension);
    }

    /** A close deferred while the book is still in use: its state is saved now, the release comes later. */
    public void scheduleClose() throws IOException
    {
        // Unlike close, this never calls doClose.
        flush();
    }

    /** Releases the book when the cache lets it go: the subclass's resources, as close does. */
    public void closeResource() throws IOException
    {
        doClose();
    }

    public void flush() throws IOException
    {
        saveStates();
    }

    public void close() throws IOException
    {
        // Saving comes first; if saveStates throws, doClose is not reached.
        saveStates();

        doClose();
    }

    @Override
    public WordIterator getWordIterator(Position position, int limit, boolean forward)
    {
        // Limit, maxWords and direction are dropped: every overload here ends in
        // getWordIterator(position), so callers' bounds and direction have no effect at this
        // level.
        return getWordIterator(position, limit, -1, forward);
    }

    @Override
    public WordIterator getWordIterator(Position position, int limit, int maxWords, boolean forward)
    {
        return getWordIterator(position);
    }

    public WordIterator getWordIterator(Position position, int limit)
    {
        return getWordIterator(position);
    }

    public LanguageTag.TextDirection getTextDirection()
    {
        // Direction comes from the metadata's language, so getMetadata must not return null here.
        return LanguageTag.getTextDirection(getMetadata().getLanguage(true));
    }

    public boolean isPaginated()
    {
        return true;
    }
    
    @Override
    public boolean isReadable()
    {
        return true;
    }

    public AnnotationProvider getAnnotationProvider()
    {
        return controller.getAnnotationProvider();
    }

    @Override
    public String getPath()
    {
        return path;
    }

    public synchronized LastPageRead getLastPageRead(boolean syncFromDisk)
    {
        // Without an SDK there is nothing to load state through, so null is returned even when a
        // sidecar exists.
        if (null == readerSdk) {
            return null;
        }
        LastPageRead lpr = getLastPageReadFromState();
        // Only when the frequent state has no LPR and the caller asks for a disk sync is the rare
        // state loaded and handed to readerSdk.loadState, after which the frequent state is read
        // again.
        if (null == lpr && syncFromDisk) {
            State rareState = null;
            try {
                rareState = getRareState();
            } catch (InvalidSideCarFileException ex) {
                // A bad rare sidecar is only logged; loadState is still called, with a null state.
                if (Log.isDebugEnabled()) {
                    LOG.debug("Unable to access LPR/annotations sidecar for asin - " + getMetadata().getASIN(), ex);
                }
                LOG.error("Unable to access LPR/annotations sidecar for the asin ", ex);
            }
            try {
                readerSdk.loadState(this, rareState, controller.getAnnotationProvider());
            } catch (IOException ex) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Failed to load state files for asin - " + getMetadata().getASIN(), ex);
                }
                LOG.error("Failed to load state files for asin ", ex);
                // A failed load gives null, not whatever the frequent state held before.
                return null;
            }
            lpr = getLastPageReadFromState();
        }
        return lpr;
    }

    public synchronized LastPageRead getLastPageReadFromState()
    {
        // An invalid frequent sidecar is ignored here and treated like a missing state below.
        State frequentState = null;
        try {
            frequentState = getFrequentState();
        } catch (InvalidSideCarFileException e) {
        }
        if (null != frequentState) {
            LastPageRead lpr = (LastPageRead) frequentState.getEntry("lpr");
            UpdatedLpr updatedLpr = (UpdatedLpr)frequentState.getEntry("updated_lpr");
            // An updated_lpr entry is merged only when it has no source, or when its source is
            // MARU and the running UX flavor is MARU.
            if (updatedLpr != null && (null == updatedLpr.getSource() || (UXFlavorUtils.isUXFlavor(UXFlavorService.UXFlavor.MARU) && updatedLpr.getSource().contentEquals("MARU")))) {
                // With no LPR yet, a new one takes the update's position and time, and the update
                // entry is removed so it is applied only once.
                if (lpr == null) {
                    lpr = new LastPageRead(readerSdk);
                    frequentState.addEntry(lpr);
                    
                    lpr.update(updatedLpr.getPosition(), new Date(updatedLpr.getTime()));
                    frequentState.removeEntry(updatedLpr);
                } else {
                    // When the LPR is already past the update, e.g. LPR at 500 and update at 300,
                    // the update is dropped; if the update is ahead (LPR 300, update 500) it stays
                    // in the state and the returned LPR is unchanged.
                    if (lpr.getPosition().compareTo(updatedLpr.getPosition()) > 0) {
                        frequentState.removeEntry(updatedLpr);
                    }
                }
            }
            return lpr;
        }
        // The identifier exists only for the debug line: the metadata's ASIN, else the path's hash
        // code when that is null or empty.
        String id = "";
        if(null != getMetadata()) {
            id = getMetadata().getASIN();
        }
        
        if ((null == id) || (id.length() == 0)) {
            id = (null == getPath()) ? "" : String.valueOf(getPath().hashCode());
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("null frequently updated state in getLPR() for book identifier: " + id);
        }
        LOG.error("null frequently updated state in getLPR() for book identifier");
        return null;
    }

    public FurthestPageRead getFurthestPageRead()
    {
        LprSidecarAdapter adapter = new LprSidecarAdapter(this);
        return adapter.getFurthestPageRead(false);
    }


    public SearchHandler getSearchHandler()
    {
        // No search handler at this level; searchability rests on getSearchIndex instead.
        return null;
    }

    /** The index that searches within the book use. */
    public com.amazon.ebook.booklet.reader.sdk.content.Index getSearchIndex()
    {
        return getIndexManager();
    }

    public boolean isSearchable()
    {
        // True exactly when getIndexManager returns an index.
        return (getSearchIndex() == null) ? false : true;
    }

    @Override
    public int hashCode()
    {
        // Two instances for the same file are equal and hash alike, whatever state each has
        // loaded.
        return getPath().hashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof AbstractBook && getPath().equals(((AbstractBook) other).getPath())) {
            return true;
        }
        return false;
    }

    /**
     * Get the position of the last complete word in the book. Returns null if the last word cannot be determined (if there was an
     * error when constructing the word iterator, or if the last position of a book is not byte offset based).
     * 
     * The result is cached: if the end of the book changes, this function will still return the old value.
     */
    @Override
    public Position getLastWordPosition()
    {
         synchronized (lastWordLock) {
            if (lastWordCached) {
                return cachedLastWordPosition;
            }
            Position lastWordPosition = null;
            Position newPosition = null;
            // Example: end offset 1000 gives start offsets 900, 700, 300 and then 0, since each
            // try steps back from the previous start by a margin that doubles from 100; once at 0,
            // later tries rescan from the start.
            int wordMargin = 100;
            int maxRetry = 10;
            Position base = getEndPosition();

            if (!(base instanceof ByteOffsetBasedPosition)) {
                LOG.debug("Non-byte offset book, no last word position available");
                return null;
            }

            try {
                int numRetry = 0;
                // Up to ten tries; each one scans forward from its start and keeps the last word
                // seen, so a try succeeds once any word lies between that start and the end.
                while ((lastWordPosition == null) && (numRetry < maxRetry)) {
                    numRetry++;
                    ByteOffsetBasedPosition newPosition2 = (ByteOffsetBasedPosition) base;
                    int bias = Math.max(0, newPosition2.getByteOffset() - wordMargin);
                    newPosition = controller.getPositionFactory().createPosition(Integer.toString(bias), this);
                    // update new position from base
                    base = newPosition;
                    wordMargin = wordMargin * 2; // exponential increase

                    WordIterator wit = getWordIterator(newPosition, WORD_ITERATOR_LIMIT);

                    // Iterate forward and keep the last position found
                    if (wit != null) {
                        while (wit.hasNext()) {
                            WordEntry word = wit.nextWord();
                            if (word == null) {
                                break;
                            }
                            lastWordPosition = word.position;
                        }
                        wit.close();
                        // A last word with a negative location is discarded, so the loop tries
                        // again from further back.
                        if(null != lastWordPosition && ((ByteOffsetBasedPosition) lastWordPosition).getLocation() < 0)
                        	lastWordPosition = null;
                    }
                }
            } catch (Exception e) {
                // Any exception, such as the factory returning a position that is not byte-offset
                // based, ends the search; the result so far, possibly null, is still cached.
                if (Log.isDebugEnabled()) {
                    LOG.debug("Exception on getting word iterator", e);
                }
            }
            // The result is cached even when null, while the non-byte-offset early return above
            // caches nothing, so that check runs again on each call.
            cachedLastWordPosition = lastWordPosition;
            lastWordCached = true;
            return lastWordPosition;
        }
    }

    public synchronized void clearStateCache()
    {
        // Drops the loaded states without saving them; changes are lost unless saveStates ran
        // first, and the next access reloads from disk.
        frequentState = null;
        rareState = null;
    }

    /** The loaded states are dropped, so the next open of the cached book reads its saved sidecars again. */
    public void prepareForCache()
    {
        // Call flush first to keep changes made since the last save.
        clearStateCache();
    }
    
    /**
     * Called by getWords on a cache miss; a null or empty result is never cached.
     */
    protected abstract String extractWords(Position begin, Position end);
    
    public final String getWords(Position begin, Position end)
    {
        synchronized(wordsLock) {
            // Positions are compared by reference, so equal but distinct Position objects miss the
            // cache and extract again.
            if(begin == cachedWordsStart && end == cachedWordsEnd) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("getWords Cache hit!");
                }
                return cachedWords;
            }
        }
        
        // Extraction runs outside the lock, so concurrent misses may each extract; whichever
        // finishes last fills the cache.
        String words = extractWords(begin, end);
        
        if (!StringUtil.isEmpty(words)) {
            synchronized(wordsLock) {
                // Only one set of positions and words is cached.
                cachedWordsStart = begin;
                cachedWordsEnd = end;
                cachedWords = words;
            }
        }
        
        return words;
    }
    
    public PageNumberManager getPageNumberManager()
    {
        // No page number manager at this level; callers must handle null.
        return null;
    }
    
    public String getText(IPosition beginPosition, IPosition endPosition)
    {
        // Both arguments must be Position instances, or the cast throws ClassCastException.
        return getWords((Position)beginPosition, (Position)endPosition);
    }

}
