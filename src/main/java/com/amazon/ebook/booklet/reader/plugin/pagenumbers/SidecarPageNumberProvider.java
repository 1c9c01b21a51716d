package com.amazon.ebook.booklet.reader.plugin.pagenumbers;

import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.utils.NumberParser;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kedu.pagelabels.PageLabelIndex;
import com.amazon.kedu.pagelabels.PageLabelIndexParseException;
import com.amazon.kedu.pagelabels.PageLabelRange;
import com.amazon.kedu.pagelabels.PageLabelRangeFormatter;
import com.amazon.kedu.pagelabels.PageLabelSeq;
import com.amazon.kedu.pagelabels.PageLabelType;
import com.amazon.kedu.pagelabels.RomanNumber;
import com.amazon.kedu.pagesidecar.BinaryPageLabelSidecarReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Page number provider which uses the page label sidecar to provide a page numbering
 * scheme for books.
 */
public class SidecarPageNumberProvider implements PageNumberManager {

    /**
     * Package-visible so SidecarData can log page map parse failures through the same logger.
     */
    static final Log LOG = Log.getLogger(SidecarPageNumberProvider.class.getSimpleName());

    public static final String SIDECAR_KEY = "apnx.key";

    private static final String EMPTY_STRING = "";

    /**
     * Shared zero-length result for spans that contain no page break, so empty spans allocate
     * nothing.
     */
    private static final int[] EMPTY_POSITIONS = new int[ 0 ];

    // JSON metadata keys
    private static final String PAGE_MAP_KEY = "pageMap";
    private static final String FILE_REVISION_ID_KEY = "fileRevisionId";
    private static final String CDE_TYPE_KEY = "cdeType";

    /** Data about the sidecar (scraped from the file when loaded) */
    private SidecarData sidecarData = null;

    // Caching objects for the last start/end calls.
    private volatile CachedLookup lastStartCache = null;
    private volatile CachedLookup lastEndCache = null;

    /** Resources for formatting user visible strings */
    private static final ResourceBundle resources = ResourceBundle
            .getBundle("com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources.SidecarPageNumberProviderResources");

    /**
     * Holds one offset and ordinal pair. Each lookup publishes a new instance with both fields
     * already set, so a reader that copies the reference once always sees a matching pair.
     */
    private static class CachedLookup {
        volatile int position;
        volatile int ordinal;
    }

    public SidecarPageNumberProvider() {
        sidecarData = null;
    }

    /**
     * Constructor, also setting the sidecar data we were loaded with.
     *
     * @param sidecarData the data we're to use to provide page numbers
     */
    public SidecarPageNumberProvider(SidecarData sidecarData) {
        // This leaves sidecarData null when given null. The getters below dereference it, so
        // setSidecarData must be called before any lookup.
        this();

        if (sidecarData != null) {
            setSidecarData(sidecarData);
        }
    }

    /**
     * Sets the sidecar data and clears the cached lookups.
     */
    public synchronized void setSidecarData(SidecarData sidecarData) {
        this.sidecarData = sidecarData;

        // The cached ordinals index the previous data's page positions, so they must not survive a
        // data change.
        lastStartCache = null;
        lastEndCache = null;
    }

    /**
     * Loads the sidecar data from the given file. If the file is missing or unreadable, the
     * returned data is not valid; null is returned if loading fails unexpectedly.
     */
    public static SidecarData loadSidecarData(String sidecarFilePath) {

        // Read errors are caught and logged inside readSidecarFile, leaving the result with valid
        // false. Null is returned only when an unchecked exception escapes.
        SidecarData sidecardata = new SidecarData();

        try {
            readSidecarFile(sidecardata, sidecarFilePath);
            // The lookups binary search pagePositions, which needs ascending order, so positions
            // that go backwards make the data invalid.
            sidecardata.valid = sidecardata.valid && isMonotonic(sidecardata.pagePositions);
        } catch (Exception e) {
            LOG.error("Page number sidecar unavailable", e);
            sidecardata = null; // trash partial reads
        }
        return sidecardata;
    }

    /**
     * A failed close is only logged, so it cannot replace an exception already thrown in the try
     * block this is called from.
     */
    private static void closeReader(BinaryPageLabelSidecarReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception e) {
                LOG.error("Could not close page label sidecar reader: " + e.getMessage(), e);
            }
        }
    }

    /** Gets the default edition index */
    private static int defaultEditionIndex() {
        return 0;
    }

    /**
     * The checked errors caught below are logged and leave valid false. Fields assigned before the
     * failure keep their values. A sidecar with no editions also leaves valid false.
     */
    private static final void readSidecarFile(SidecarData sidecarData, String filePath) {
        PerformanceLog.start("APNX_initializePageNumberData");

        File sidecarFile = new File(filePath);
        BinaryPageLabelSidecarReader sidecarReader = null;

        try {
            sidecarReader = new BinaryPageLabelSidecarReader(sidecarFile);

            JSONParser parser = new JSONParser();

            // File revision ID
            JSONObject objFileRevisionId = (JSONObject) parser.parse(sidecarReader.getHeaderJson());
            if (!objFileRevisionId.containsKey(FILE_REVISION_ID_KEY)) {
                // fileRevisionId is required. The IOException is caught below, so loading still
                // returns data, marked invalid.
                throw new IOException("Page number sidecar header doesn't contain appropriate"
                        + " metadata (missing " + FILE_REVISION_ID_KEY + ").");
            }
            sidecarData.fileRevisionId = objFileRevisionId.get(FILE_REVISION_ID_KEY).toString();
            if (objFileRevisionId.containsKey(CDE_TYPE_KEY)) {
                sidecarData.cdeType = objFileRevisionId.get(CDE_TYPE_KEY).toString();
            } else {
                // Default type used when the header has no cdeType.
                sidecarData.cdeType = "EBOK";
            }

            /* make sure edition count is at least 1 */
            // only the first edition is loaded
            if (sidecarReader.getEditionCount() > 0) {
                int editionIndex = defaultEditionIndex();
                JSONObject objPageMap = (JSONObject) parser.parse(sidecarReader.getEditionJson(editionIndex));
                if (!objPageMap.containsKey(PAGE_MAP_KEY)) {
                    throw new IOException("Page number sidecar edition doesn't contain appropriate"
                            + " metadata (missing " + PAGE_MAP_KEY + ").");
                }
                // The raw page map and page count are kept so SidecarData.read can rebuild
                // labelIndex without the sidecar file.
                sidecarData.pageMapJson = (String) objPageMap.get(PAGE_MAP_KEY);
                sidecarData.pageMapLength = sidecarReader.getEditionPageCount(editionIndex);
                PageLabelIndex labelIndex = new PageLabelIndex((String) objPageMap.get(PAGE_MAP_KEY),
                        sidecarReader.getEditionPageCount(editionIndex));

                Iterator it = labelIndex.getSequences().iterator();
                // An empty sequence list makes next() throw NoSuchElementException, which is not
                // caught here, so loadSidecarData returns null.
                PageLabelSeq firstSeq = (PageLabelSeq) it.next();
                if (firstSeq == null) {
                    throw new IOException("Page number sidecar edition doesn't contain " +
                            "a valid page label index");
                }
                PageLabelSeq lastSeq = firstSeq;
                while (it.hasNext()) {
                    lastSeq = (PageLabelSeq) it.next();
                }

                sidecarData.pagePositions = sidecarReader.getEditionPagePositions(editionIndex);
                sidecarData.labelIndex = labelIndex;
                sidecarData.firstSeqStart = firstSeq.getStart();
                sidecarData.lastSeqEnd = lastSeq.getEnd();
                sidecarData.firstLabel = labelIndex.getLabel(firstSeq.getStart());
                sidecarData.indexSummary = labelIndex.getSummary();
                // Set only after every field above is assigned. loadSidecarData may still clear
                // it.
                sidecarData.valid = true;

                sidecarData.setDirty(true);
            }
        } catch (FileNotFoundException e) {
            LOG.error("Could not read the page number sidecar", e);
        } catch (IOException e) {
            LOG.error("IOException while attempting to read the page number sidecar", e);
        } catch (ParseException e) {
            LOG.error("Could not parse JSON metadata from page number sidecar file", e);
        } catch (PageLabelIndexParseException e) {
            LOG.error("PageMap couldn't be understood from page number sidecar file", e);
        } finally {
            closeReader(sidecarReader);
        }

        PerformanceLog.end("APNX_initializePageNumberData");
    }

    /**
     * Gets the fileRevisionId from the APNX file
     */
    public String getFileRevisionId() {
        return sidecarData.fileRevisionId;
    }

    public String getCdeType() {
        return sidecarData.cdeType;
    }

    /**
     * Provides whether this page number provider is valid.
     *
     * @return true if provider is valid, false otherwise
     */
    @Override
    public boolean isValid() {
        return sidecarData.valid;
    }

    /**
     * Gets the page index summary, a string representing the distribution of page number styles in
     * the page count.
     *
     * @return a string showing the page index distribution
     */
    @Override
    public String getPageIndexSummary() {
        return sidecarData.indexSummary;
    }

    /**
     * Gets the first page label in the APNX file.
     *
     * @return first page label in the file
     */
    @Override
    public String getFirstPageLabel() {
        return sidecarData.firstLabel;
    }

    /**
     * Gets whether the page index has a standard start page
     *
     * @return true if the page label index has the standard start
     */
    @Override
    public boolean hasStandardStartPage() {
        return sidecarData.labelIndex.hasStandardStart();
    }

    /**
     * Formats and returns the page ranges for the page index
     *
     * @return formatted page ranges of the page index
     */
    @Override
    public String getFormattedPageRanges() {
        List<PageLabelRange> ranges = PageLabelRangeFormatter.getRanges(sidecarData.labelIndex);

        // The resource must be a MessageFormat object, not a pattern string. Argument {0} is the
        // start label and {1} the end label.
        MessageFormat rangeFormat = (MessageFormat) resources.getObject("pagelabel.range.format");
        String rangeDelim = resources.getString("pagelabel.range.list.delimiter");

        StringBuffer plrSB = new StringBuffer();

        for (Iterator<PageLabelRange> iterator = ranges.iterator(); iterator.hasNext();) {
            PageLabelRange range = iterator.next();

            rangeFormat.format(new Object[] { range.getStartLabel(), range.getEndLabel() }, plrSB, null);

            // The delimiter goes between ranges only. With "{0}-{1}" and ", ", ranges i to x and 1
            // to 300 give "i-x, 1-300".
            if (iterator.hasNext()) {
                plrSB.append(rangeDelim);
            }
        }
        return plrSB.toString();
    }

    /** Gets the byte offset for a given position (helper). */
    private int getByteOffset(ByteOffsetBasedPosition position) {
        return position.getOffset();
    }

    /**
     * Gets the page positions within the provided span.
     *
     * @param start the start position
     * @param end the end position
     * @return the page break positions for the provided span
     */
    @Override
    public int[] getPageBreakPositionsInSpan(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) {
        PerformanceLog.start("APNX_getPageBreakPositionsInSpan");

        int startOffset = getByteOffset(start);
        int endOffset = getByteOffset(end);

        int ord0 = findStartOrdinal(startOffset);
        int ord1 = findEndOrdinal(endOffset);

        int[] pagelist;
        if (ord0 >= ord1) {
            pagelist = EMPTY_POSITIONS;
        } else {
            // Starts after the start ordinal, whose break is at or before startOffset, and skips
            // any further breaks still before startOffset.
            for (ord0++; ord0 < sidecarData.pagePositions.length; ord0++) {
                if (sidecarData.pagePositions[ord0] >= startOffset) {
                    break;
                }
            }

            // Inclusive count from ord0 through ord1. For example, ord0 5 and ord1 8 copy 4
            // positions, at indices 5 to 8.
            pagelist = new int[ ord1 - (ord0 - 1) ];
            for (int i = 0; i < pagelist.length; ++i) {
                pagelist[ i ] = sidecarData.pagePositions[ i + ord0 ];
            }
        }

        PerformanceLog.end("APNX_getPageBreakPositionsInSpan");

        return pagelist;
    }

    // **** PageNumberManager methods ****

    private String getPageLabel(int ordinal) {
        // Ordinals below 1, including the -1 a failed search returns, have no label.
        if (ordinal < 1) {
            return EMPTY_STRING;
        } else {
            String pageLabel = sidecarData.labelIndex.getLabel(ordinal);
            // An unlabelled page at the same offset as the first labelled page takes that page's
            // label. For example, ordinals 1 to 3 all at offset 0 with firstSeqStart 3 make
            // ordinal 1 show the label of 3.
            if (StringUtil.isEmpty(pageLabel) &&
                    sidecarData.pagePositions[ ordinal ] == sidecarData.pagePositions[ sidecarData.firstSeqStart ]) {
                return sidecarData.labelIndex.getLabel(sidecarData.firstSeqStart);
            } else {
                return pageLabel;
            }
        }
    }

    private String getEndPageLabel(int ordinal) {
        if (ordinal < 1) {
            return EMPTY_STRING;
        } else {
            // The walk stops at the last labelled page and at the second-to-last index, so ordinal
            // + 1 stays inside the array.
            final int seqEnd = Math.min(sidecarData.lastSeqEnd,
                    sidecarData.pagePositions.length - 1);

            // Pages stacked at one offset are named by the last of them. For example, ordinals 4,
            // 5 and 6 all at offset 100 make ordinal 4 return the label of 6.
            while (ordinal < seqEnd && sidecarData.pagePositions[ ordinal ] ==
                    sidecarData.pagePositions[ ordinal + 1 ]) {
                ++ordinal;
            }

            return sidecarData.labelIndex.getLabel(ordinal);
        }
    }

    /** Gets the formatted start page label for a given position */
    @Override
    public String getStartPageName(ByteOffsetBasedPosition pos) {
        return getPageLabel(findStartOrdinal(getByteOffset(pos)));
    }

    /** Gets the formatted end page label for a given position */
    @Override
    public String getEndPageName(ByteOffsetBasedPosition pos) {
        return getEndPageLabel(findEndOrdinal(getByteOffset(pos)));
    }

    /** Gets the position associated with a page name, or -1 if none */
    @Override
    public int getPositionFromPageName(String pageName) {
        // map the pagename to the ordinal, then the ordinal to an apnx'd position

        int ord = sidecarData.labelIndex.getOrdinal(pageName);
        // With no exact label match, a positive integer name gets Integer.MAX_VALUE rather than
        // -1. A valid roman numeral falls back to the first roman page.
        if (ord <= 0) {
            Integer value = NumberParser.parseInteger(pageName);
            boolean asNumber = (value != null) && (value.intValue() > 0);
            if (asNumber) {
                return Integer.MAX_VALUE;
            }
            if (RomanNumber.isValid(pageName)) {
                ord = sidecarData.labelIndex.getFirstOrdinal(PageLabelType.ROMAN);
            }
        }

        if (ord <= 0) {
            return -1;

        } else {
            // Ordinals past the position array are clamped to its last entry.
            if (ord >= sidecarData.pagePositions.length) {
                ord = sidecarData.pagePositions.length - 1;
            }

            return sidecarData.pagePositions[ ord ];
        }
    }

    /** Gets a range of page numbers (or a single page number) covered by a pair of positions */
    @Override
    public String[] getPageNameRange(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) {
        // The start name is the first non-empty start label from startOrd through endOrd, and the
        // end name is the last non-empty end label. Both stay empty when startOrd is below 1 or
        // endOrd is below startOrd.
        int startOrd = findStartOrdinal(getByteOffset(start));
        int endOrd = findEndOrdinal(getByteOffset(end));

        String startName = EMPTY_STRING;
        String endName = EMPTY_STRING;
        String name;

        if (startOrd > 0) {
            for (int i = startOrd; i <= endOrd; ++i) {
                if (StringUtil.isEmpty(startName)) {
                    startName = getPageLabel(i);
                }

                name = getEndPageLabel(i);
                if (StringUtil.isNotEmpty(name)) {
                    endName = name;
                }
            }
        }

        return new String[] { startName, endName };
    }

    // helpers

    private int findStartOrdinal(int offset) {
        // Read the volatile field once, so the position check and the returned ordinal come from
        // the same object.
        CachedLookup cache = lastStartCache;
        if ((cache != null) && (cache.position == offset)) {
            return cache.ordinal;
        }

        int result = findOrdinal(offset, true);
        // Only the most recent offset is cached per direction, so a repeated query for the same
        // offset skips the search.
        lastStartCache = newCachedLookup(offset, result);

        return result;
    }

    private int findEndOrdinal(int offset) {
        CachedLookup cache = lastEndCache;
        if ((cache != null) && (cache.position == offset)) {
            return cache.ordinal;
        }

        int result = findOrdinal(offset, false);
        lastEndCache = newCachedLookup(offset, result);

        return result;
    }

    private static CachedLookup newCachedLookup(int position, int ordinal) {
        CachedLookup result = new CachedLookup();
        result.position = position;
        result.ordinal = ordinal;
        return result;
    }

    private int findOrdinal(int offset, boolean first) {
        return searchOrdinal(offset, sidecarData.pagePositions, sidecarData.labelIndex, first);
    }

    private int searchOrdinal(int offset, int[] pos, PageLabelIndex index, boolean first) {
        // The search starts from the last entry at or before the offset, or -1 when the offset
        // precedes every entry.
        int posIndex = findPositionIndex(offset, pos);
        PageLabelSeq seq = index.getSequence(posIndex);

        boolean found = false;
        PageLabelSeq numSeq0 = null;
        int ordinal = -1;

        // While the sequence is numeric, a start search steps to the ordinal before it and an end
        // search to the one after. The loop stops at a non-numeric sequence or null.
        while (isNumericSequence(seq)) {
            if (first) {
                ordinal = lastOrdinalBefore(seq);
            } else {
                ordinal = seq.getEnd() + 1;
                if (!found) {
                    // walk back to the sequence preceding the numeric run
                    numSeq0 = seq;
                    while (isNumericSequence(numSeq0)) {
                        numSeq0 = index.getSequence(lastOrdinalBefore(numSeq0));
                    }
                }
            }

            found = true;
            seq = index.getSequence(ordinal);
        }

        if (found) {
            ordinal = chooseOrdinal(seq, numSeq0, first);
        } else {
            ordinal = walkToRunBoundary(posIndex, pos, first);
        }

        return ordinal;
    }

    private int lastOrdinalBefore(PageLabelSeq seq) {
        return seq.getStart() - 1;
    }

    private static int findPositionIndex(int offset, int[] pos) {
        // With duplicate positions, binarySearch may land on any equal entry, which is why
        // walkToRunBoundary walks to the edge of the run. For a miss, the insertion point minus
        // one is the last smaller entry. For example, offset 200 in [0, 0, 120, 300] gives -4,
        // then 3, then 2.
        int posIndex = Arrays.binarySearch(pos, offset);
        if (posIndex < 0) {
            posIndex = -(posIndex + 1);
            posIndex--;
        }

        return posIndex;
    }

    // Picks the ordinal once the numeric run has been walked: the end of the reached sequence
    // for a start search, its start for an end search. Without a reached sequence, an end search
    // falls back to the end of the sequence preceding the run.
    private int chooseOrdinal(PageLabelSeq targeted, PageLabelSeq adjacent, boolean first) {
        int ordinal;

        if (targeted == null) {
            if ((first) || (adjacent == null)) {
                // -1 means no page. getPageLabel and getEndPageLabel turn it into an empty string.
                ordinal = -1;
            } else {
                ordinal = adjacent.getEnd();
            }
        } else if (first) {
            ordinal = targeted.getEnd();
        } else {
            ordinal = targeted.getStart();
        }

        return ordinal;
    }

    // Used when no numeric sequence was found: walks across neighbouring entries that share
    // the same position.
    private static int walkToRunBoundary(int posIndex, int[] pos, boolean first) {
        // A start search walks down and an end search walks up while the neighbour has the same
        // position. For example, in [0, 50, 50, 50, 90], index 2 gives 1 for a start and 3 for an
        // end.
        int walkLimit, walkEnd, walkIncr;
        if (first) {
            walkIncr = -1;
            // Stopping at 2 means a start walk never steps below index 1. The bound on the other
            // side keeps posIndex + walkIncr inside the array.
            walkLimit = 2;
            walkEnd = pos.length - 1;
        } else {
            walkIncr = 1;
            walkLimit = 0;
            walkEnd = pos.length - 2;
        }

        while (posIndex >= walkLimit
                && posIndex <= walkEnd
                && posIndex >= 0
                && posIndex < pos.length
                && pos[ posIndex ] == pos[ posIndex + walkIncr ]) {
            posIndex += walkIncr;
        }

        return posIndex;
    }

    /** Check numeric type **/
    private static boolean isNumericSequence(PageLabelSeq seq) {
        return ((seq != null) && (seq.getType() == PageLabelType.NUMERIC));
    }

    /**
     * Null passes, and equal neighbours are allowed because several pages may share one offset.
     * Only a decrease fails, and the first one found is logged.
     */
    private static boolean isMonotonic(int[] pagePositions) {
        if (pagePositions != null) {
            for (int i = 1; i < pagePositions.length; i++) {
                if (pagePositions[ i ] < pagePositions[ i - 1 ]) {
                    LOG.warning("Page positions going backwards detected at ordinal page " + i);
                    return false;
                }
            }
        }
        return true;
    }

    public static SidecarData loadSidecar(String sidecarFilePath) {
        return loadSidecarData(sidecarFilePath);
    }

    public SidecarData getSidecar() {
        return getSidecarData();
    }

    public void setSidecar(SidecarData sidecarData) {
        setSidecarData(sidecarData);
    }

    public SidecarData getSidecarData() {
        return sidecarData;
    }
}
