/*
 * Builds and queries a word index of books that is stored in a MasterIndexFile. Each book path can
 * own two titles, type 0 for metadata and type 1 for content. Indexing runs as a session:
 * beginIndexing allocates a title id and a property map, addPosition and addWordEntry record words
 * under that id and commit in batches, flushIndexProperties stores the properties, and endIndexing
 * clears the session state. Queries such as indexDocument stem a phrase, keep the titles that have
 * a record for each word, and hand the matches to an EntryRegistry. The context-clipping methods
 * use a PositionIndex to turn hit positions into snippet bounds. Most public methods open the
 * master file themselves and close it in a finally block.
 */
package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.booklet.search.sdk.stemming.Stemmer;
import com.amazon.ebook.util.text.LocaleUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MasterIndex {
    static final String revisionString = "$LastChangedRevision: 49960 $";
    /**
     * Number of word entries written between commits in addWordEntry. It is static and not final,
     * so one value applies to every instance.
     */
    static int maxPendingWrites = 400;

    public static class TryAgainLaterException extends Exception {
        private static final long serialVersionUID = 1;

        public TryAgainLaterException() {
        }
    }

    /**
     * Serves as the key under which the side-car map is stored in the file's extras, and also as
     * the monitor for the three side-car methods. String literals are interned, so that monitor is
     * shared by every MasterIndex in the JVM, not just by this instance.
     */
    private static final String sideCarCacheKey = "Side Car File Cache Info";
    public MasterIndexFile masterFile;
    /**
     * Properties of the title being indexed. beginIndexing creates the map with Path and Language
     * Tag, flushIndexProperties adds to it and writes it, and endIndexing sets it back to null.
     */
    private Map indexProperties;
    /**
     * Title id allocated by beginIndexing. addPosition stamps it on every IndexRecord, and it is
     * null outside an indexing session.
     */
    private Integer currentIndexId;
    /**
     * Lazily built set of title ids that are not scheduled for purge. It is read and reset only
     * while holding lock.
     */
    private Set wordIdCache;
    private Object lock;
    /**
     * Word entries added since the last commit. addWordEntry compares it with maxPendingWrites.
     */
    private int pendingWrites;
    /**
     * PositionIndex held open between openForContextClipping and closeContextClipping.
     * getEvenlySpacedPositions and clipToPosition read it.
     */
    private PositionIndex positionsFile;
    /**
     * Content (type 1) title id of the book being clipped. clipToPosition uses it to ignore word
     * records that belong to other titles.
     */
    private Integer contextWordId;
    /**
     * Set by checkDiskFull when a write fails because the disk is full, so that close swallows the
     * error that follows. It is reset on each open.
     */
    private boolean diskFull;

    /**
     * Creates the backing MasterIndexFile for the directory but does not open it. Each operation
     * opens and closes the file itself.
     */
    public MasterIndex(String indexDir) {
        this.lock = new Object();
        this.pendingWrites = 0;
        MasterIndexFile file = new MasterIndexFile(indexDir);

        this.masterFile = file;
    }

    /**
     * Package-private form that takes an already built MasterIndexFile.
     */
    MasterIndex(MasterIndexFile file) {
        this.lock = new Object();
        this.pendingWrites = 0;
        this.masterFile = file;
    }

    /**
     * Resets diskFull so that a disk-full error from an earlier session does not hide close errors
     * in this one.
     */
    private void open() throws IOException {
        this.diskFull = false;
        this.masterFile.open();
    }

    /**
     * Close errors are rethrown unless this session hit a full disk. In that case a failed close
     * is expected and is dropped.
     */
    public void close() throws IOException {
        try {
            this.masterFile.close();
        } catch (IOException e) {
            if (!this.diskFull) {
                throw e;
            }
        }
    }

    /**
     * Despite the name, this method searches rather than indexes. It stems the phrase per
     * language, finds the titles that have a record for every stemmed word, and creates or updates
     * a registry entry for each match. Metadata titles get the paths shared by all the words, and
     * content titles get the raw IndexRecords. A non-null titlePaths limits the search to those
     * paths. Every failure is logged rather than thrown, and the master file is closed on every
     * exit.
     */
    public void indexDocument(EntryRegistry registry, String phrase, Set titlePaths) {
        try {
            open();
        } catch (IOException e1) {
            SearchIndexer.logIndexingError("Unable to open MasterIndex.", e1);
            return;
        }
        Map languageTitles;

        try {
            try {
                Set ids = null;

                // Converts the requested paths into title ids of both types. ids stays null when
                // there is no filter, and null means that every unpurged title is kept.
                if (titlePaths != null && !titlePaths.isEmpty()) {
                    ids = new HashSet();
                    Iterator i = titlePaths.iterator();

                    while (i.hasNext()) {
                        String titlePath = (String) i.next();

                        for (int j = 0; j < 2; ++j) {
                            Integer titleId;

                            if ((titleId = this.masterFile.getTitleId(j, titlePath)) != null) {
                                ids.add(titleId);
                            }
                        }
                    }
                }

                // TreeMap keeps title ids in ascending order. The map is created once, before the
                // language loop, so its contents carry over from one language to the next.
                Map indexRecordsById = new TreeMap();

                // With no unpurged titles there is nothing to search. The finally block still
                // closes the file.
                if ((languageTitles = this.masterFile.getUnpurgedTitlesByLanguage()) == null) {

                    return;
                }

                Iterator i = languageTitles.entrySet().iterator();

                while (i.hasNext()) {
                    Map.Entry langEntry = (Map.Entry) i.next();
                    Set unpurgedTitles = (Set) langEntry.getValue();

                    if (ids != null) {
                        // Works on a copy, so that retainAll does not change the set returned by
                        // the master file.
                        unpurgedTitles = new HashSet(unpurgedTitles);
                        unpurgedTitles.retainAll(ids);
                    }

                    if (unpurgedTitles.isEmpty()) {
                        continue;
                    }

                    Stemmer stemmer = Stemmer.createStemmer((String) langEntry.getKey(), false);

                    if (stemmer == null) {
                        SearchIndexer.logMessage(new StringBuffer().append("Could not find stemmer for ")
                                .append(langEntry.getKey()).toString());
                        continue;
                    }

                    // Each language stems the phrase with its own rules, so the same phrase can
                    // give different words per language.
                    String[] words = stemmer.stem(phrase);

                    for (int j = 0; j < words.length; ++j) {
                        // lookupWord returns the records for this word across all titles. Only
                        // records whose title is in unpurgedTitles are grouped by title id.
                        Iterator recs = lookupWord(words[j]);

                        while (recs.hasNext()) {
                            IndexRecord record = (IndexRecord) recs.next();

                            if (unpurgedTitles.contains(record.id)) {
                                if (!indexRecordsById.containsKey(record.id)) {
                                    indexRecordsById.put(record.id, new ArrayList());
                                }

                                ((List) indexRecordsById.get(record.id)).add(record);
                            }
                        }
                    }

                    Iterator entries = indexRecordsById.entrySet().iterator();

                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        IndexRecord[] records = (IndexRecord[]) ((List) entry.getValue())
                                .toArray(new IndexRecord[0]);

                        // A title matches only when it has as many records as the phrase has
                        // words. For example, "red fox" stems to 2 words: a title with one record
                        // for each has 2 records and matches, while a title holding only "red" has
                        // 1 and is skipped.
                        if (records.length == words.length) {
                            Integer titleId = (Integer) entry.getKey();
                            Map titleInfo;

                            if ((titleInfo = this.masterFile.getTitle(titleId)) != null) {
                                String titlePath = (String) titleInfo.get("Path");

                                // Checks the path again, because a title id can match a requested
                                // id while its info reports another path.
                                if (titlePaths != null && !titlePaths.contains(titlePath)) {
                                    continue;
                                }

                                // A title whose info has "Metadata Positions" is answered with the
                                // paths on which all the words occur. An empty intersection adds
                                // nothing to the registry.
                                if (hasMetadataPositions(titleInfo)) {
                                    String[] paths;

                                    if ((paths = findMatchingPaths(titleInfo, records)).length > 0) {
                                        if (registry.containsEntry(titlePath)) {
                                            registry.get(titlePath).setTerms(paths);
                                        } else {
                                            registry.putEntry(titlePath,
                                                    registry.createEntry(titlePath, this, paths));
                                        }
                                    }
                                } else {
                                    ContentEntry entry2;

                                    // A content match creates a new entry. An existing entry is
                                    // only refilled, with this index as its source, while its
                                    // getStartIndex() is 0.
                                    if ((entry2 = registry.get(titlePath)) == null) {
                                        entry2 = registry.createEntry(titlePath, this, null);
                                        registry.putEntry(titlePath, entry2);
                                        entry2.setRecords(titleInfo, records);
                                    } else if (entry2.getStartIndex() == 0) {
                                        entry2.setSource(this);
                                        entry2.setRecords(titleInfo, records);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e1) {
                SearchIndexer.logIndexingError("Unable to read indexes.", e1);
                return;
            }
        } finally {
            try {
                // Runs on every exit, including the early return when there are no titles and the
                // return after an exception.
                close();
            } catch (IOException e1) {
                SearchIndexer.logIndexingError("Unable to close MasterIndexFile.", e1);
            }
        }
    }

    /**
     * Repairs the stored path of a downloaded title and commits the change. It returns true only
     * if the open, the repair, the commit and the close all succeed. The return false inside
     * finally replaces an earlier true when close fails.
     */
    boolean commitDownloadedIndex(String titlePath) {
        boolean result = false;

        try {
            open();
        } catch (IOException e) {
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Error opening downloaded index.", e);
            }
            return false;
        }
        try {
            try {
                this.masterFile.repairTitlePath(titlePath);
                this.masterFile.commit();
                result = true;
            } catch (IOException e) {
                if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Error committing downloaded index fixup changes.", e);
                }
            }
            return result;
        } finally {
            try {
                close();
            } catch (IOException e) {
                if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Error closing downloaded index.", e);
                }
                return false;
            }
        }
    }

    /**
     * Returns null only when the title info lookup failed. An unknown path gives an empty info
     * map, and a PositionIndex is still built from it.
     */
    public PositionIndex getBookIndex(String titlePath) {
        Map titleInfo;

        if ((titleInfo = getTitleInfo(titlePath)) == null) {
            return null;
        }
        return createBookIndex(titleInfo);
    }

    /**
     * The returned PositionIndex holds resources. computeContextPositions closes it in finally,
     * and closeContextClipping closes the instance stored in positionsFile.
     */
    private PositionIndex createBookIndex(Map titleInfo) {
        return new PositionIndex(this.masterFile.getDirectory(), titleInfo);
    }

    /**
     * The presence of this key is what separates metadata titles from content titles in
     * indexDocument.
     */
    private boolean hasMetadataPositions(Map titleInfo) {
        return titleInfo.containsKey("Metadata Positions");
    }

    /**
     * Takes record.offset consecutive entries of positionList, starting at index record.length.
     * For example, length 3 and offset 2 give the entries at indices 3 and 4. Duplicates collapse
     * in the set.
     */
    private Set collectWordPositions(List positionList, IndexRecord record) {
        Set paths = new HashSet();

        for (int i = 0; i < record.offset; ++i) {
            paths.add(positionList.get(record.length + i));
        }

        return paths;
    }

    /**
     * Intersects the position sets of all the records, so the result holds only values shared by
     * every word. records must not be empty, because records[0] is read first.
     */
    private String[] findMatchingPaths(Map titleInfo, IndexRecord[] records) {
        List positions = (List) titleInfo.get("Metadata Positions");
        String[] result = new String[0];
        Set paths = collectWordPositions(positions, records[0]);

        for (int i = 1; i < records.length; ++i) {
            paths.retainAll(collectWordPositions(positions, records[i]));
        }

        return (String[]) paths.toArray(result);
    }

    /**
     * Finds the positions where every word of the phrase occurs within one window. It repeatedly
     * takes the head of each word's sorted position list, and when the spread between the smallest
     * and the largest head fits the window and does not cross a chapter start, it records the
     * smallest head. It then drops heads up to a cutoff and stops as soon as any list runs empty.
     * Each list must hold at least one position on entry.
     */
    int[] computeContextPositions(Map titleInfo, IndexRecord[] records) {
        IntList contextPositions = new IntList();
        int minPosition = ((Integer) titleInfo.get("Min Position")).intValue();
        int maxPosition = ((Integer) titleInfo.get("Max Position")).intValue();
        int numWords = ((Integer) titleInfo.get("Number of Words Indexed")).intValue();
        // Window width grows with the number of words and the average spacing between indexed words
        int windowSize = 4 * records.length * (maxPosition - minPosition + 1) / numWords;
        IntList[] positionList = new IntList[records.length];
        PositionIndex book = createBookIndex(titleInfo);
        IntList chapterStarts;

        try {
            chapterStarts = new IntList(book.getSearchBoundaries());

            for (int i = 0; i < records.length; ++i) {
                positionList[i] = new IntList(book.getPositions(records[i]));
            }
        } finally {
            // Closes the PositionIndex even when reading positions throws. All later work uses the
            // copies in the IntLists.
            book.close();
        }

        if (chapterStarts == null) {
            chapterStarts = new IntList(0);
        }

        while (true) {
            int startPos = positionList[0].get(0);
            int endPos = startPos;

            for (int i = 1; i < positionList.length; ++i) {
                int nextPos = positionList[i].get(0);

                if (startPos > nextPos) {
                    startPos = nextPos;
                }

                if (endPos < nextPos) {
                    endPos = nextPos;
                }
            }

            int cutoff;

            // Worked case with a window of 40 and lists [10,200] and [30,500]. The spread is 30-10
            // = 20, so 10 is recorded and the cutoff is 50, leaving [200] and [500]. The next
            // spread is 300, so the cutoff becomes 460, the first list empties, and the result is
            // [10].
            if (endPos - startPos <= windowSize) {
                // Drops chapter starts at or before startPos, so that the head of chapterStarts is
                // the next boundary after the cluster begins.
                while (!chapterStarts.isEmpty() && chapterStarts.get(0) <= startPos) {
                    chapterStarts.remove(0);
                }

                cutoff = startPos + windowSize;
                // When the next chapter starts before endPos, the cluster spans two chapters. It
                // is not recorded, and everything before that chapter start is skipped.
                if (!chapterStarts.isEmpty() && endPos > chapterStarts.get(0)) {
                    if (!chapterStarts.isEmpty()) {
                        cutoff = chapterStarts.get(0);
                    }
                } else {
                    contextPositions.append(startPos);
                }
            } else {
                // When the spread is too wide, every head at or before endPos - windowSize can
                // never fit a window with endPos and is discarded. The cutoff is always at least
                // startPos, so each pass removes one head or more and the loop ends.
                cutoff = endPos - windowSize;
            }

            for (int i = 0; i < positionList.length; ++i) {
                IntList positions = positionList[i];

                while (positions.get(0) <= cutoff) {
                    positions.remove(0);
                    if (positions.isEmpty()) {
                        return contextPositions.toArray();
                    }
                }
            }
        }
    }

    /**
     * Merges the metadata (type 0) and content (type 1) info for a path into one map. Content
     * values overwrite metadata values under the same key. The result is empty when neither title
     * exists, and null when opening or reading fails.
     */
    public Map getTitleInfo(String titlePath) {
        Map titleInfo = null;
        try {
            open();
        } catch (IOException e) {
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Error opening index file.", e);
            }
            return null;
        }
        try {
            try {
                titleInfo = new HashMap();
                int[] types = { 0, 1 };
                Map[] partialTitles = new Map[types.length];

                for (int i = 0; i < types.length; ++i) {
                    partialTitles[i] = this.masterFile.getTitleByPath(types[i], titlePath);

                    if (partialTitles[i] != null) {
                        titleInfo.putAll(partialTitles[i]);
                    }
                }
            } catch (IOException e) {
                if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                    SearchIndexer.logIndexingError(new StringBuffer().append("Error looking up title info for: ")
                            .append(titlePath).toString(), e);
                }
                return null;
            }
            return titleInfo;
        } finally {
            try {
                close();
            } catch (IOException e) {
                if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Unable to close MasterIndexFile.", e);
                }
            }
        }
    }

    /**
     * Equivalent to reopenForWriting. Both only open the file and reset the disk-full flag.
     */
    public void openIndex() throws IOException {
        open();
    }

    /**
     * Drops the cached id set first, so that the next getPurgeableWordIds rebuilds it from the
     * file state.
     */
    public void flushAndClose() throws IOException {
        clearWordIdCache();
        close();
    }

    /**
     * Reports a change whenever it cannot prove there is none: when the cache or the book's entry
     * is missing, when reading fails, or when the stored map differs from the given one by
     * Map.equals.
     */
    public boolean isSideCarFileChanged(String bookId, Map fileMetadataMap) {
        synchronized (sideCarCacheKey) {
            try {
                Map cache;
                if ((cache = (Map) this.masterFile.getExtra(sideCarCacheKey)) == null) {
                    return true;
                }

                Map metadata;
                if ((metadata = (Map) cache.get(bookId)) == null) {
                    return true;
                }

                return !fileMetadataMap.equals(metadata);
            } catch (IOException e) {
                return true;
            }
        }
    }

    /**
     * Read-modify-write of the whole side-car map, done under the shared monitor so concurrent
     * writers do not lose entries. It stores the map through putExtra but does not commit.
     */
    public void putSideCarFileInfo(String bookId, Map fileMetadataMap) throws IOException {
        synchronized (sideCarCacheKey) {
            Map cache;
            if ((cache = (Map) this.masterFile.getExtra(sideCarCacheKey)) == null) {
                cache = new HashMap();
            }
            cache.put(bookId, fileMetadataMap);
            this.masterFile.putExtra(sideCarCacheKey, cache);
        }
    }

    /**
     * Treats each cache key as a file path and removes entries whose file no longer exists,
     * through the iterator so that the loop stays valid. The pruned map is then written back. A
     * read or write failure is only logged.
     */
    public void purgeObsoleteSideCarInfo() {
        synchronized (sideCarCacheKey) {
            try {
                Map cache;
                if ((cache = (Map) this.masterFile.getExtra(sideCarCacheKey)) != null) {
                    Iterator i = cache.keySet().iterator();

                    while (i.hasNext()) {
                        File f = new File((String) i.next());

                        if (!f.exists()) {
                            i.remove();
                        }
                    }

                    this.masterFile.putExtra(sideCarCacheKey, cache);
                }
            } catch (IOException e1) {
                if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Error purging obsolete side car file cache info.", e1);
                }
            }
        }
    }

    /**
     * Looks up the metadata (type 0) title for the path.
     */
    public boolean isMetadataIndexed(String titlePath) {
        Integer titleId = this.masterFile.getTitleId(0, titlePath);

        return isTitleInfoValid(titleId);
    }

    /**
     * Looks up the content (type 1) title for the book id.
     */
    public boolean isContentIndexed(String bookId) {
        Integer titleId = this.masterFile.getTitleId(1, bookId);

        return isTitleInfoValid(titleId);
    }

    /**
     * A title counts as indexed only if its id is in the non-purged set, its info exists and has a
     * Language Tag, and either it names no index file or that file exists in the index directory.
     * Any other case, an unknown id, or a read error, yields false.
     */
    private boolean isTitleInfoValid(Integer titleId) {
        try {
            if (titleId != null) {
                if (getPurgeableWordIds().contains(titleId)) {
                    Map info;

                    if ((info = this.masterFile.getTitle(titleId)) == null) {
                        return false;
                    }
                    if (!info.containsKey("Language Tag")) {
                        return false;
                    }
                    if (!info.containsKey("Index Filename")) {
                        return true;
                    }

                    String indexPath = new StringBuffer().append(this.masterFile.getDirectory()).append(File.separator)
                            .append((String) info.get("Index Filename")).toString();

                    return new File(indexPath).exists();
                }

                return false;
            }

            return false;
        } catch (IOException e) {
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Error reading MasterIndexFile to determine if title info is valid.", e);
            }
        }
        return false;
    }

    public void reopenForWriting() throws IOException {
        open();
    }

    /**
     * For callers that cannot handle an exception. Close errors are logged, not thrown.
     */
    public void closeQuietly() {
        try {
            close();
        } catch (IOException e) {
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Error closing index.", e);
            }
        }
    }

    /**
     * Always purges the book's old metadata title first. A new one is written only when the record
     * map is non-empty, so an empty map leaves the book with no metadata index. The language tag
     * is forced to the default locale. The side-car info and endIndexing run even when
     * writeMetadataIndex returns false. Abort is rethrown, and other errors are logged with false
     * returned.
     */
    public boolean indexMetadata(BookContext book, Map frequencies, Map deletionsByTitleId, Map fileMetadataMap)
            throws SearchIndexer.AbortIndexing {
        boolean wroteIndex = false;
        SearchIndexer.getResponsivenessHelper().checkForAbort();
        try {
            this.masterFile.purgeTitle(0, book.getBookId());
            if (!deletionsByTitleId.isEmpty()) {
                frequencies.put("Language Tag", LocaleUtil.getDefaultLanguageTag());
                beginIndexing(book.getBookId(), true, (String) frequencies.get("Language Tag"));
                wroteIndex = writeMetadataIndex(book, frequencies, deletionsByTitleId,
                        (String) frequencies.get("Language Tag"));
                putSideCarFileInfo(book.getBookId(), fileMetadataMap);
                endIndexing();
            }
        } catch (SearchIndexer.AbortIndexing e) {
            throw e;
        } catch (Exception e) {
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Error while indexing metadata.", e);
            }
        }
        return wroteIndex;
    }

    /**
     * Purges the old content title, tags the properties with the book's locale, and runs a full
     * indexing session unless the book is aborted. Unlike indexMetadata, IOExceptions propagate to
     * the caller. It returns the index file name, or null when aborted or when writeContentIndex
     * failed.
     */
    public String indexContent(BookContext book, Map frequencies, String indexBaseDir)
            throws SearchIndexer.AbortIndexing, IOException {
        SearchIndexer.getResponsivenessHelper().checkForAbort();
        String filename = null;
        this.masterFile.purgeTitle(1, book.getBookId());
        frequencies.put("Language Tag", book.getLocale());
        if (!book.isAborted()) {
            beginIndexing(book.getBookId(), false, (String) frequencies.get("Language Tag"));
            filename = writeContentIndex(book, frequencies, indexBaseDir);
            endIndexing();
        }
        return filename;
    }

    /**
     * A full disk is recognised only by the IOException message prefix. Other errors leave
     * diskFull unchanged.
     */
    void checkDiskFull(Throwable t) {
        if (t instanceof IOException) {
            if (t.getMessage() != null && t.getMessage().startsWith("No space left on device")) {
                this.diskFull = true;
            }
        }
    }

    /**
     * Returns true without writing anything when the record map is empty. Any Throwable, including
     * Errors, is logged and gives false, and it also sets diskFull when the disk is full.
     */
    boolean writeMetadataIndex(BookContext book, Map frequencies, Map bookIndexRecords, String languageTag) {
        SearchIndexer.logEventWithArgs(SearchIndexer.Messages.INDEXING_STARTED, new String[] {
                SdkUtils.obscureText(book.getBookId()), "metadata" });

        ElapsedTimer timer = new ElapsedTimer();
        try {
            if (!bookIndexRecords.isEmpty()) {
                // Stores the properties, merged with frequencies, under the current title before
                // the word counts are recorded.
                flushIndexProperties(frequencies);
                IndexBuilder builder = new IndexBuilder(null);
                builder.recordWordCounts(this, bookIndexRecords, languageTag);
            }
        } catch (Throwable t) {
            checkDiskFull(t);
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Error creating metadata index.", t);
            }
            return false;
        }

        SearchIndexer.logEventWithArgs(SearchIndexer.Messages.INDEXING_FINISHED, new String[] {
                SdkUtils.obscureText(book.getBookId()), "metadata", String.valueOf(timer.getElapsedMillis()) });
        return true;
    }

    /**
     * Builds the content index file and returns its name, or null when the book is aborted, has no
     * word iterator, or building fails. The finished event is logged even after a failure.
     */
    String writeContentIndex(BookContext book, Map frequencies, String indexBaseDir) {
        String filename = null;
        SearchIndexer.logEventWithArgs(SearchIndexer.Messages.INDEXING_STARTED, new String[] {
                SdkUtils.obscureText(book.getBookId()), "content" });

        ElapsedTimer timer = new ElapsedTimer();
        try {
            Iterator bookWordRecordIterator = book.iterator();
            if (!book.isAborted() && bookWordRecordIterator != null) {
                try {
                    flushIndexProperties(frequencies);
                    IndexBuilder builder = new IndexBuilder(indexBaseDir);
                    String indexName = getIndexFileName(book.getBookId());
                    builder.buildIndex(this, indexName, bookWordRecordIterator, book);
                    filename = indexName;
                } finally {
                    // Releases the book's word iterator whether or not the build succeeded.
                    book.closeWordIterator();
                }
            }
        } catch (Throwable t) {
            checkDiskFull(t);
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Error creating content index.", t);
            }
        }

        SearchIndexer.logEventWithArgs(SearchIndexer.Messages.INDEXING_FINISHED, new String[] {
                SdkUtils.obscureText(book.getBookId()), "content", String.valueOf(timer.getElapsedMillis()) });
        return filename;
    }

    /**
     * The index file name comes from SdkUtils.hashUtf16 of the path rather than from the path text
     * itself.
     */
    private String getIndexFileName(String titlePath) throws UnsupportedEncodingException {
        return SdkUtils.hashUtf16(titlePath);
    }

    private void allocateIndexId() throws IOException {
        this.currentIndexId = this.masterFile.nextFreeTitleId();
    }

    /**
     * Starts an indexing session. It allocates a new title id, registers it under type 0 or 1 with
     * Path and Language Tag, and reserves word slots. addPosition, flushIndexProperties and
     * endIndexing depend on the id and map set here, and flushIndexProperties dereferences
     * indexProperties, so it fails outside a session.
     */
    void beginIndexing(String titlePath, boolean metadata, String language) throws IOException {
        this.pendingWrites = 0;
        allocateIndexId();
        this.indexProperties = new HashMap();
        this.indexProperties.put("Path", titlePath);
        this.indexProperties.put("Language Tag", language);
        if (metadata) {
            this.masterFile.addTitle(0, this.currentIndexId, this.indexProperties);
        } else {
            this.masterFile.addTitle(1, this.currentIndexId, this.indexProperties);
        }
        this.masterFile.reserveWordSlots();
    }

    /**
     * Despite the name, this returns the ids of titles of both types that are not in the file's
     * purge list. The set is built once and then returned as the same cached instance until
     * clearWordIdCache runs, so callers share it.
     */
    Set getPurgeableWordIds() throws IOException {
        synchronized (this.lock) {
            if (this.wordIdCache == null) {
                Set purgeableTitleIds = this.masterFile.getTitlesToPurge();
                this.wordIdCache = new HashSet();
                String[] paths = this.masterFile.listTitleIdKeys();
                for (int i = 0; i < paths.length; ++i) {

                    Integer id;
                    if ((id = this.masterFile.getTitleId(0, paths[i])) != null) {
                        if (!purgeableTitleIds.contains(id)) {
                            this.wordIdCache.add(id);
                        }
                    }
                    if ((id = this.masterFile.getTitleId(1, paths[i])) != null) {
                        if (!purgeableTitleIds.contains(id)) {
                            this.wordIdCache.add(id);
                        }
                    }
                }
            }
            return this.wordIdCache;
        }
    }

    /**
     * Only drops the reference. A set already returned to a caller stays intact.
     */
    void clearWordIdCache() {
        synchronized (this.lock) {
            this.wordIdCache = null;
        }
    }

    /**
     * Writes the whole accumulated property map each time, so repeated calls rewrite earlier
     * values together with the new ones.
     */
    void flushIndexProperties(Map extra) throws IOException {
        if (extra != null) {
            this.indexProperties.putAll(extra);
        }
        this.masterFile.putTitleInfo(this.currentIndexId, this.indexProperties);
    }

    /**
     * Cancels the pending purge of the new title, which is the step that makes it count as live.
     * If the first abort check throws, cancelPurge is skipped. The finally block clears the
     * session state and the id cache either way.
     */
    void endIndexing() throws IOException, SearchIndexer.AbortIndexing {
        try {
            SearchIndexer.getResponsivenessHelper().checkForAbort();
            this.masterFile.cancelPurge(this.currentIndexId);
            SearchIndexer.getResponsivenessHelper().checkForAbort();
        } finally {
            this.currentIndexId = null;
            this.indexProperties = null;
            clearWordIdCache();
        }
    }

    /**
     * Goes through getTitleInfo, which opens and closes the file. It returns null on a lookup
     * failure or when the tag is absent.
     */
    public String getLanguageTag(String path) {
        Map titleInfo;
        if ((titleInfo = getTitleInfo(path)) == null) {
            return null;
        }
        return (String) titleInfo.get("Language Tag");
    }

    /**
     * Reads the title without opening or closing the file. clipToPosition reaches it through
     * getStemmer while context clipping holds the file open. A read error is logged and yields
     * null.
     */
    public String getLanguageTagById(Integer titleId) {
        Map titleInfo = null;
        try {
            titleInfo = this.masterFile.getTitle(titleId);
        } catch (IOException e) {
            SearchIndexer.logIndexingError("Error reading index for Language Tag", e);
        }
        if (titleInfo == null) {
            return null;
        }
        return (String) titleInfo.get("Language Tag");
    }

    public Stemmer getStemmer(Integer titleId, boolean exactWords) {
        String languageTag;
        if ((languageTag = getLanguageTagById(titleId)) == null) {
            return null;
        }
        return Stemmer.createStemmer(languageTag, exactWords);
    }

    /**
     * Opens the file and keeps it open for the following clipToPosition and
     * getEvenlySpacedPositions calls, which need contextWordId and positionsFile. Any failure is
     * logged and undone through closeContextClipping. Every open must be paired with
     * closeContextClipping.
     */
    public void openForContextClipping(BookContext book, Map titleInfo) {
        try {
            open();
            this.contextWordId = this.masterFile.getTitleId(1, book.getBookId());
            if (titleInfo != null) {
                this.positionsFile = createBookIndex(titleInfo);
            }
        } catch (Exception e) {
            SearchIndexer.logIndexingError("Error accessing MasterIndexFile for context clipping.", e);
            closeContextClipping();
        }
    }

    public void closeContextClipping() {
        if (this.positionsFile != null) {
            this.positionsFile.close();
            this.positionsFile = null;
        }
        this.contextWordId = null;

        try {
            close();
        } catch (IOException e) {
            SearchIndexer.logIndexingError("Error closing MasterIndexFile.", e);
        }
    }

    /**
     * Returns the index of key if present. Otherwise it decodes the negative result as -(insertion
     * point) - 1 and clamps it to the last index. For example, with [10,20,30], key 25 gives -3,
     * so 2, and key 40 gives -4, so 3, clamped to 2. An empty list yields -1.
     */
    private int binarySearchIndex(IntList list, int key) {
        int i = list.binarySearch(key);
        if (i < 0) {
            i = -i - 1;

            if (i == list.size()) {
                --i;
            }
        }
        return i;
    }

    /**
     * Returns up to two positions from the evenly spaced table that bracket pos, narrowed to the
     * nearest search boundaries around pos. positionsFile must be open. An IOException while
     * reading is logged, and the partial result is still used.
     */
    public int[] getEvenlySpacedPositions(int pos) {
        IntList ret = new IntList(4);
        int length = this.positionsFile.countEvenlySpaced();

        try {
            if (length > 0) {
                int min = 0;
                int max = length;

                while (min < max) {
                    // Addition binds tighter than the shift, so mid is (min+max)/2. The search
                    // ends with min at the first entry that is at least pos, or at length when
                    // there is none.
                    int mid = min + max >> 1;

                    if (this.positionsFile.readEvenlySpaced(mid) < pos) {
                        min = mid + 1;
                    } else {
                        max = mid;
                    }
                }

                // Collects up to four neighbours, indices min-2 to min+1, clipped to the table.
                // For example, table [0,100,200,300,400] and pos 250 give min 3 and
                // [100,200,300,400].
                for (int i = min - 2; i < min + 2; ++i) {
                    if (0 <= i && i < length) {
                        ret.append(this.positionsFile.readEvenlySpaced(i));
                    }
                }
            }
        } catch (IOException e) {
            SearchIndexer.logIndexingError("Error getting evenly spaced positions.", e);
        }

        // Removes middle elements until only the outer two remain. The example becomes [100,400].
        while (ret.size() > 2) {
            ret.remove(1);
        }

        IntList bounds = new IntList(this.positionsFile.getSearchBoundaries());

        if (!bounds.isEmpty() && !ret.isEmpty()) {
            // Moves the lower bound up to the last boundary at or before pos when that boundary
            // lies inside the bracket. With bounds [150,350] the example becomes [150,400].
            int i = binarySearchIndex(bounds, pos);
            if (bounds.get(i) > pos) {
                --i;
            }
            if (i >= 0) {
                int boundary = bounds.get(i);
                if (ret.get(0) < boundary && boundary <= pos) {
                    ret.set(0, boundary);
                }
            }

            // Moves the upper bound down to the first boundary after pos. The example becomes
            // [150,350]. A single result that is at or below pos is left alone.
            if (ret.size() > 1 || ret.get(0) > pos) {
                i = binarySearchIndex(bounds, pos);
                if (bounds.get(i) < pos) {
                    ++i;
                }
                if (i < bounds.size()) {
                    int boundary = bounds.get(i);
                    if (pos < boundary && boundary < ret.get(ret.size() - 1)) {
                        ret.set(ret.size() - 1, boundary);
                    }
                }
            }
        }

        return ret.toArray();
    }

    /**
     * Counts the stemmed terms equal to phrase, including phrase itself when it comes from terms.
     * clipToPosition uses the count to step back past repeated occurrences.
     */
    private static int countMatchingPhrases(String[][] terms, String[] phrase) {
        int count = 0;

        for (int i = 0; i < terms.length; ++i) {
            if (Arrays.equals(terms[i], phrase)) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Moves pos back to an occurrence of a single-word search term and prefixes the text with the
     * terms from that term on. It returns a Snippet with the new position, or a Snippet with the
     * text alone when clipping throws. It relies on state set by openForContextClipping.
     */
    public Snippet clipToPosition(String[] terms, int pos, String text) {
        try {
            Stemmer stemmer = getStemmer(this.contextWordId, false);
            String[][] phrases = new String[terms.length][];

            for (int i = 0; i < terms.length; ++i) {
                phrases[i] = stemmer.stem(terms[i]);
            }

            int term = -1;

            for (int j = 0; j < phrases.length; ++j) {

                // Only terms that stem to exactly one non-blank word can be looked up by position.
                // Multi-word stems are skipped.
                if (phrases[j].length != 1 || phrases[j][0].trim().length() <= 0) {
                    continue;
                }
                try {
                    Iterator i = lookupWord(phrases[j][0]);

                    while (i.hasNext()) {
                        IndexRecord rec = (IndexRecord) i.next();

                        // Uses only the first record that belongs to the title being clipped.
                        // Records of other titles are ignored.
                        if (!this.contextWordId.equals(rec.id)) {
                            continue;
                        }
                        int[] positions = this.positionsFile.getPositions(rec);
                        int center;
                        int min = 0;
                        int max = positions.length;

                        // Finds the first occurrence at or after pos.
                        while (min < max) {
                            center = min + max >> 1;
                            if (positions[center] < pos) {
                                min = center + 1;
                            } else {
                                max = center;
                            }
                        }
                        center = min;
                        // Ends at positions[center - count]. For example, with positions
                        // [5,40,90], pos 90 and the term given once, pos becomes 40. Given twice,
                        // it becomes 5. An index below zero throws, is logged, and the search
                        // moves on to the next term.
                        for (int n = 0; n < countMatchingPhrases(phrases, phrases[j]); ++n) {
                            pos = positions[center - 1 - n];
                        }
                        term = j;
                        break;
                    }
                } catch (Exception e) {
                    SearchIndexer.logIndexingError("Error clipping position.", e);
                }
                if (term >= 0) {
                    break;
                }
            }
            if (term >= 0) {
                StringBuffer ret = new StringBuffer();
                // The terms from SdkUtils.subArray are appended without separators, ahead of the
                // original text.
                String[] clippedTerms = (String[]) SdkUtils.subArray(terms, term);

                for (int k = 0; k < clippedTerms.length; ++k) {
                    ret.append(clippedTerms[k]);
                }
                ret.append(text);
                text = ret.toString();
            }

            return new Snippet(pos, text);

        } catch (Exception e) {
            SearchIndexer.logIndexingError("Error accessing positions file for clipping.", e);
        }
        return new Snippet(text);
    }

    Iterator lookupWord(String word) throws IOException {
        return this.masterFile.iterateWordEntries(word);
    }

    /**
     * Tags the word with the current session's title id, so beginIndexing must run first.
     */
    public void addPosition(String word, int offset, int length) throws IOException {
        addWordEntry(word, new IndexRecord(this.currentIndexId, offset, length));
    }

    /**
     * Commits every maxPendingWrites entries. With the default of 400, adding 1000 entries commits
     * after the 400th and the 800th, and the last 200 are not committed by this method.
     */
    public void addWordEntry(String word, IndexRecord record) throws IOException {
        this.masterFile.addWordLocation(word, record);
        ++this.pendingWrites;
        if (this.pendingWrites >= maxPendingWrites) {
            this.masterFile.commit();
            this.pendingWrites = 0;
        }
    }

    /**
     * Returns a new empty map when nothing is stored. That empty map is not saved until
     * setPersistentFailures is called.
     */
    public Map getPersistentFailures() throws IOException {
        Map map;
        if ((map = (Map) this.masterFile.getExtra("Persistent Failures")) == null) {
            return new HashMap();
        }
        return map;
    }

    /**
     * Writes and commits at once, so the failures persist even if the session ends abnormally.
     */
    public void setPersistentFailures(Map map) throws IOException {
        this.masterFile.putExtra("Persistent Failures", map);
        this.masterFile.commit();
    }

    /**
     * Removes indexes of books that are gone or stale. A metadata title is purged when its path is
     * no longer on the bookshelf or its metadata is stale. A content title is kept only if its
     * book is on the bookshelf and its index file exists. It then deletes unreferenced index files
     * and prunes side-car info, and returns true if any title was purged. Abort propagates, while
     * other per-title errors are logged and the loop continues.
     */
    public boolean purgeObsoleteIndexes() throws SearchIndexer.AbortIndexing {
        boolean wroteIndex = false;
        try {
            open();
        } catch (IOException e2) {
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Unable to open MasterIndex.", e2);
            }
            return wroteIndex;
        }
        try {
            try {
                Set bookshelfPaths = SearchIndexer.getFileFactory().getBookPaths();

                String[] titleKeys;
                titleKeys = this.masterFile.listTitleIdKeys();

                Set validIndexNames = new HashSet();
                // Ends with a separator so that index file names can be appended directly.
                String contentIndexDir = new StringBuffer().append(this.masterFile.getDirectory()).append(File.separator)
                        .toString();

                for (int i = 0; i < titleKeys.length; ++i) {

                    try {
                        Map metadataTitle;

                        SearchIndexer.getResponsivenessHelper().checkForAbort();

                        metadataTitle = this.masterFile.getTitleByPath(0, titleKeys[i]);

                        if (metadataTitle != null) {
                            if (!bookshelfPaths.contains(titleKeys[i])) {
                                this.masterFile.purgeTitle(0, titleKeys[i]);
                                wroteIndex = true;
                            } else if (SearchIndexer.getFileFactory().isMetadataStale(titleKeys[i])) {
                                this.masterFile.purgeTitle(0, titleKeys[i]);
                                wroteIndex = true;
                            }
                        }

                        SearchIndexer.getResponsivenessHelper().checkForAbort();
                        Map contentTitle = this.masterFile.getTitleByPath(1, titleKeys[i]);

                        if (contentTitle != null) {
                            String indexFile = (String) contentTitle.get("Index Filename");

                            if (bookshelfPaths.contains(titleKeys[i])
                                    && new File(new StringBuffer().append(contentIndexDir).append(indexFile).toString())
                                            .exists()) {
                                // Records the names of index files that are still in use, so that
                                // the directory sweep below does not delete them.
                                validIndexNames.add(indexFile);
                            } else {
                                this.masterFile.purgeTitle(1, titleKeys[i]);
                                wroteIndex = true;
                            }
                        }

                    } catch (SearchIndexer.AbortIndexing e) {
                        throw e;
                    } catch (Exception e) {
                        if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                            SearchIndexer.logIndexingError(new StringBuffer()
                                    .append("Error determining whether to purge index for ").append(titleKeys[i])
                                    .toString(), e);
                        }
                    }
                }

                File dir = new File(this.masterFile.getDirectory());
                File[] files = dir.listFiles();

                // Deletes regular files whose names begin with "y" and are not the index file of a
                // kept content title. Other files in the directory are left alone.
                for (int i = 0; i < files.length; ++i) {
                    SearchIndexer.getResponsivenessHelper().checkForAbort();

                    try {
                        File f = files[i].getCanonicalFile();
                        if (f.isFile() && f.exists() && f.getName().startsWith("y")
                                && !validIndexNames.contains(f.getName())) {
                            f.delete();
                        }
                    } catch (IOException e1) {
                        if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                            SearchIndexer.logIndexingError(new StringBuffer()
                                    .append("Unable to delete index file: ").append(files[i].toString()).toString(), e1);
                        }
                    }
                }

                purgeObsoleteSideCarInfo();
            } catch (SearchIndexer.AbortIndexing e) {
                throw e;
            } catch (Exception e) {
                if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Unable to purge obsolete indexes.", e);
                }
                return wroteIndex;
            }

            return wroteIndex;
        } finally {
            try {
                close();
            } catch (IOException e1) {
                if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Unable to close MasterIndexFile.", e1);
                }
            }
        }
    }

    /**
     * Compacts the word store only when the "Needs compaction" extra is set and the titles added
     * plus the titles purged since the last compaction reach 20. For example, 12 added and 8
     * purged give 20 and compaction runs, while 12 and 7 do not. A missing counter counts as 0.
     */
    public void compactWords() throws SearchIndexer.AbortIndexing {
        try {
            boolean invalidateCache = false;
            Set usableTitles = null;
            open();
            try {
                SearchIndexer.getResponsivenessHelper().checkForAbort();
                invalidateCache = this.masterFile.getExtra("Needs compaction") != null;

                if (invalidateCache) {
                    Integer titlesAdded;
                    Integer titlesPurged;

                    if ((titlesAdded = (Integer) this.masterFile.getExtra("Titles added since compaction")) == null) {
                        titlesAdded = new Integer(0);
                    }

                    if ((titlesPurged = (Integer) this.masterFile.getExtra("Titles purged since compaction")) == null) {
                        titlesPurged = new Integer(0);
                    }

                    invalidateCache = titlesAdded.intValue() + titlesPurged.intValue() >= 20;
                }

                if (invalidateCache) {
                    // Takes the live title ids while the file is still open. The set object
                    // survives clearWordIdCache in the finally block, because that only drops the
                    // cached reference.
                    usableTitles = getPurgeableWordIds();
                }
            } finally {
                if (invalidateCache) {
                    clearWordIdCache();
                    this.pendingWrites = 0;
                }
                close();
            }

            if (invalidateCache) {
                // compact runs after close has already been called on the master file.
                this.masterFile.compact(usableTitles);
            }
        } catch (SearchIndexer.AbortIndexing e) {
            throw e;
        } catch (Exception e) {
            if (SearchIndexer.getResponsivenessHelper().isLoggingEnabled()) {
                SearchIndexer.logIndexingError("Unable to purge words.", e);
            }
        }
    }
}
