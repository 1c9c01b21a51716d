/*
 * Turns one page's positioned characters into reading-ordered words, columns, header and footer
 * segments and zoomable regions, and also loads and merges the page's links. The public getters
 * build lazily: the first call runs buildPageElements, which loads the character data through
 * loadPageTextData, cuts it into words with an ICU word break iterator in extractWords, finds
 * column gaps and columns, groups each column's words into rows and splits off header and footer
 * rows. columnMode is shared state read by every coordinate helper, so it must be set before
 * findColumnGaps, addColumnElements or the orient and local conversions run. The word arrays and
 * the text reader are temporaries released after each build, while textElements, columns,
 * headersAndFooters and zoomableElements stay cached. The static verticalGap and horizontalGap
 * thresholds are written by findColumnGaps and read by the column comparators.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.text.LanguageRecognizer;
import com.amazon.ebook.util.text.LanguageTag;
import com.ibm.icu.text.BreakIterator;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * Responsible for parsing a PDFDocument and extracting its elements
 */
public class PDFPageContentImpl implements PDFPageContent {

    /** the maximum number of columns in the PDF page */
    private static final int MAX_COLUMN_COUNT = 45;

    private static final int ROTATION_TOP_DOWN = 1;

    private static final int ROTATION_BOTTOM_UP = 2;

    public static final int TEXT_ORDER_DEFAULT = 0;

    public static final int TEXT_ORDER_ALTERNATE = 1;

    private static final int MIN_COLUMN_SPAN = 2;

    /**
     * Lower bound for verticalGap, which findColumnGaps sets from the average word height in modes
     * 1 and 2; with an average height of 1 both gap thresholds become 2.
     */
    private static final int MIN_ROW_SPAN = 2;

    /**
     * Floor for the free space findColumnGaps needs left of a word before it counts as a column
     * gap: minGap is the larger of twice the average word gap and this value, so an average gap of
     * 1.5 still gives 4.
     */
    private static final int MAX_LINE_GAP = 4;

    /** minimum vertical distance between columns, updated by {@link #findColumnGaps()} */
    private static int verticalGap = 0;

    /** minimum horizontal distance between columns, updated by {@link #findColumnGaps()} */
    private static int horizontalGap = 0;

    private static final int MAX_WORD_DISTANCE = 8;
    /**
     * Bounds of all words lying fully on the page, in page coordinates with inclusive maxima (x +
     * width - 1). extractWords starts them inverted and widens them per word; detectColumns,
     * findColumnGaps and addColumnElements use them as trim edges and header and footer limits.
     */
    private int contentMinX;
    private int contentMaxX;
    private int contentMinY;
    private int contentMaxY;

    /**
     * Character position cache: stays null when the document lookup fails, becomes an empty array
     * when the page yields no text, and is reset to an empty array when too many columns are
     * found.
     */
    private PDFTextPositionData[] textPositions = null;

    /**
     * Character iterator over textPositions, read by the word break iterator and the language
     * recognizer; buildPageElements sets it back to null when it ends, and loadPageTextData builds
     * a new one on demand.
     */
    private PDFTextReader textIterator = null;
    /** flag for emitting debug messages to the log file */
    public static final boolean DEBUG = false;

    /**
     * All elements, including both horizontal and vertical words
     */
    private PDFTextElement[] allElements = null;

    /**
     * Final element list from buildElementList; once non-null, getTextElements returns it without
     * another build.
     */
    private PDFTextElement[] textElements = null;

    /**
     * Words found when textDirection is 2, used in column modes 3 and 4. extractWords puts every
     * word into one list chosen by textDirection, so at most one of horizontalWords and
     * verticalWords is non-empty per build.
     */
    private PDFTextElement[] horizontalWords = null;

    /**
     * Words found when textDirection is 1, used in column modes 1 and 2.
     */
    private PDFTextElement[] verticalWords = null;

    /**
     * Tally of character advances inside words: +1 for each word whose second visible character
     * moves to a larger lineX on the same lineY, -1 for a smaller one. A positive total selects
     * mode 1 and left-to-right order, anything else mode 2; horizontalDirectionVotes does the same
     * along lineY for modes 3 and 4.
     */
    private int verticalDirectionVotes = 0;
    private int horizontalDirectionVotes = 0;

    /**
     * Sum of the jumps between successive line coordinates, counted only when a jump keeps the
     * previous direction; a negative sum makes addColumnElements, toLocalRectangle and
     * toOrientedCoordinate mirror the axis. horizontalOffset plays the same role for lineX in
     * modes 3 and 4.
     */
    private int verticalOffset = 0;

    private int horizontalOffset = 0;

    /**
     * 0 = whole page
     * 1, 2 = words collected in verticalWords (forward, reverse)
     * 3, 4 = words collected in horizontalWords (forward, reverse)
     */
    private int columnMode = 0;

    /**
     * Word count of the last extraction; -1 means no extraction has set it, which getWordCount
     * uses as its build trigger.
     */
    private int breakCount = -1;
    private PDFLink[] links = null;
    private PDFDocument _document = null;

    /** the page whose content is extracted */
    private PDFPage page;

    /**
     * Final column list; stays null when the page has no words, and a non-null value keeps
     * buildPageElements from detecting columns again.
     */
    private ArrayList columns = null;

    /**
     * Columns found by detectColumns for the horizontal words.
     */
    private ArrayList horizontalColumns = null;

    /**
     * Columns found by detectColumns for the vertical words.
     */
    private ArrayList verticalColumns = null;

    /**
     * Reset to an empty list by buildPageLayout.
     */
    private ArrayList rowSegments = null;

    /**
     * One entry per column, filled by buildPageLayout; buildPageElements falls back to an empty
     * array.
     */
    private PDFZoomableElement[] zoomableElements = null;

    /**
     * This is a list of int arrays, which describe the start indexes of words
     * that must be concatenated back into a single word.
     */
    private ArrayList wordGroups = null;

    /**
     * A list of int arrays, one for each entry of wordGroups.
     */
    private ArrayList wordGroupFlags = null;

    /**
     * Built by buildPageLayout from pendingSegments, headers first, then footers.
     */
    private PDFHeaderOrFooter[] headersAndFooters = null;

    /**
     * The segments that haven't been added to an actual column/zoomableElement yet.
     */
    private ArrayList pendingSegments = null;

    /**
     * Starts true and is cleared, for example, when layoutColumnGroup finds a word outside every
     * detected column; nothing sets it back to true.
     */
    private boolean layoutComplete = true;
    /**
     * Pair counts from detectReadingDirection: verticalVotes counts consecutive characters whose
     * centers share a line, horizontalVotes those stacked one above the other; isHorizontalLayout
     * compares them.
     */
    private int verticalVotes;
    private int horizontalVotes;
    /**
     * 1 when same-line pairs outnumber stacked pairs, otherwise 2 (ties included); picks the word
     * list and element mode in extractWords and the axis addWordElement samples gaps on.
     */
    private int textDirection;
    /**
     * Set once addWordElement sees a word begin a new line; never reset.
     */
    private boolean hasLineBreaks = false;
    /**
     * Running means over words sharing the previous word's line; extractWords resets all three,
     * and findColumnGaps uses averageGap for minGap and averageLineHeight for the minimum gap
     * length.
     */
    private float averageGap = 0.f;
    private float averageLineHeight = 0.f;
    private int gapSampleCount = 0;
    /** The bounds of the text lines, keyed by line coordinate. */
    private TreeMap lineBounds = new TreeMap();

    /**
     * private logging instance
     */
    private static final Log LOG = Log.getLogger("PDFPageContentImpl");

    /**
     * Constructor, records the hierarchy
     *
     * @param document  the <tt>PDFDocument</tt> holding this page
     * @param page  the <tt>PDFPage</tt> this page layout belongs to
     */
    PDFPageContentImpl(final PDFDocument document,final PDFPage page) {
        // Only stores the document and page; nothing is loaded until a getter needs it.
        _document = document;
        this.page = page;
    }


    /**
     * This comparator sorts PDFTextElements by x, then by y.
     */
    private static Comparator BY_X_THEN_Y = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            // Null entries compare as equal to everything instead of throwing; the comparators
            // below do the same.
            if (o1 == null || o2 == null) {
                return 0;
            }
            Rectangle r1 = ((PDFTextElement) o1).getRectangle(0);
            Rectangle r2 = ((PDFTextElement) o2).getRectangle(0);
            // Example: rectangles at (10, 50) and (10, 20) tie on x, so 50 - 20 = 30 puts the one
            // at y 20 first. Used for mode 1, where lines read left to right.
            int xCompare = r1.x - r2.x;
            if (xCompare == 0) {
                return r1.y - r2.y;
            }
            else {
                return xCompare;
            }
        }
    };

    /**
     * This comparator sorts PDFTextElements by their right edge, descending.
     */
    private static Comparator BY_RIGHT_EDGE_DESC = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            Rectangle r1 = ((PDFTextElement) o1).getRectangle(0);
            Rectangle r2 = ((PDFTextElement) o2).getRectangle(0);
            // Example: right edges 100 and 120 give 120 - 100 = 20, so the element ending at 120
            // sorts first; used for mode 2, where lines read right to left.
            return r2.x + r2.width - (r1.x + r1.width);
        }
    };

    /**
     * Orders elements by top edge ascending; used in mode 3 to sort words and to order words
     * inside a row.
     */
    private static Comparator BY_TOP = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            Rectangle r1 = ((PDFTextElement) o1).getRectangle(0);
            Rectangle r2 = ((PDFTextElement) o2).getRectangle(0);
            return r1.y - r2.y;
        }
    };

    /**
     * Orders elements by bottom edge, lowest first; the mode 4 counterpart of BY_TOP.
     */
    private static Comparator BY_BOTTOM_DESC = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            Rectangle r1 = ((PDFTextElement) o1).getRectangle(0);
            Rectangle r2 = ((PDFTextElement) o2).getRectangle(0);
            return r2.y + r2.height - (r1.y + r1.height);
        }
    };

    /**
     * Orders by the first char offset, which extractWords sets to the word's line coordinate
     * (lineY or lineX), so addColumnElements receives the words line by line.
     */
    private static Comparator BY_START_INDEX = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            PDFTextElement e1 = (PDFTextElement) o1;
            PDFTextElement e2 = (PDFTextElement) o2;
            return e1.getCharOffset(0) - e2.getCharOffset(0);
        }
    };

    /**
     * Reverse of BY_START_INDEX, used when rows are read bottom-up because the offset sum is
     * negative.
     */
    private static Comparator BY_START_INDEX_DESC = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            PDFTextElement e1 = (PDFTextElement) o1;
            PDFTextElement e2 = (PDFTextElement) o2;
            return e2.getCharOffset(0) - e1.getCharOffset(0);
        }
    };

    /**
     * Orders plain gap rectangles by left edge, then top; detectColumns sweeps the gaps in this
     * order.
     */
    private static Comparator BY_RECT_X_THEN_Y = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null) { return 0; }
            Rectangle r1 = (Rectangle) o1;
            Rectangle r2 = (Rectangle) o2;
            if (r1.x == r2.x) {
                return r1.y - r2.y;
            }
            else {
                return r1.x - r2.x;
            }
        }
    };

    /**
     * Orders columns by left edge, treating left edges within five horizontalGap of each other as
     * equal and then ordering by top. Example: with horizontalGap 12, columns at x 40 and x 90
     * differ by 50, within 60, so the upper one comes first.
     */
    private static Comparator COLUMNS_BY_X = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null
                    || !(o1 instanceof PDFColumn)
                    || !(o2 instanceof PDFColumn)) {
                 return 0;
            }
            Rectangle r1 = ((PDFColumn) o1).getRectangle(0);
            Rectangle r2 = ((PDFColumn) o2).getRectangle(0);
            // Columns starting at about the same x are sorted top to bottom.
            if (Math.abs(r1.x - r2.x) <= 5 * horizontalGap) {
                return r1.y - r2.y;
            }
            else {
                return r1.x - r2.x;
            }
        }
    };
    /*
     * Sort columns in reading order: columns that share rows or stand apart
     * horizontally are sorted left to right, the others top to bottom.
     */
    private static Comparator COLUMNS_READING_ORDER = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null
                    || !(o1 instanceof PDFColumn)
                    || !(o2 instanceof PDFColumn)) {
                return 0;
            }
            Rectangle r1 = ((PDFColumn) o1).getRectangle(0);
            Rectangle r2 = ((PDFColumn) o2).getRectangle(0);
            // Since && binds tighter than ||, this reads: vertical ranges overlap or lie within
            // verticalGap, or the columns stand more than horizontalGap apart. Example with both
            // gaps 10: y ranges 0-100 and 50-150 overlap, so the columns are ordered by x unless
            // their left edges lie within 10, when the upper comes first.
            if (r2.y - (r1.y + r1.height) <= verticalGap
                    && r1.y - (r2.y + r2.height) <= verticalGap
                    || r2.x - (r1.x + r1.width) > horizontalGap
                    || r1.x - (r2.x + r2.width) > horizontalGap) {
                if (Math.abs(r1.x - r2.x) <= horizontalGap) {
                    return r1.y - r2.y;
                }
                return r1.x - r2.x;
            }
            return r1.y - r2.y;
        }
    };

    /*
     * Sort columns in right-to-left reading order: columns that share rows or
     * stand apart horizontally are sorted right to left, the others top to bottom.
     */
    private static Comparator COLUMNS_READING_ORDER_RTL = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 == null || o2 == null
                    || !(o1 instanceof PDFColumn)
                    || !(o2 instanceof PDFColumn)) {
                return 0;
            }
            Rectangle r1 = ((PDFColumn) o1).getRectangle(0);
            Rectangle r2 = ((PDFColumn) o2).getRectangle(0);
            if (r2.y - (r1.y + r1.height) <= verticalGap
                    && r1.y - (r2.y + r2.height) <= verticalGap
                    || r2.x - (r1.x + r1.width) > horizontalGap
                    || r1.x - (r2.x + r2.width) > horizontalGap) {
                if (Math.abs(r1.x - r2.x) <= horizontalGap) {
                    return r1.y - r2.y;
                }
                // Same test as COLUMNS_READING_ORDER, but side-by-side columns with the greater x
                // sort first.
                return r2.x - r1.x;
            }
            return r1.y - r2.y;
        }
    };

    /**
     * A structure containing a rectangle's bounds and an ArrayList of all 
     * PDFTextElements contained therein.
     */
    static class TextBlock {
        private Rectangle bounds;
        private ArrayList elements;
        /**
         * The columnMode in effect when the block was made; splitSegment treats modes 2 and 4 as
         * right to left.
         */
        private final int mode;
        /**
         * Side code from addColumnElements: 3 or 4 for vertical-word modes, 1 or 2 for horizontal
         * ones, chosen by the sign of the offset sum.
         */
        private final int side;

        /**
         * The rectangle is copied but the element list is kept by reference, so additions or
         * removals through getElements change this block.
         */
        public TextBlock(Rectangle rect, ArrayList trn, int mode, int side) {
            bounds = new Rectangle(rect);
            elements = trn;
            this.mode = mode;
            this.side = side;
        }

        /**
         * Returns a copy, so addColumnElements and splitSegment can change the result without
         * touching the block.
         */
        Rectangle getBounds3() {
            return new Rectangle(bounds);
        }

        ArrayList getElements() {
            return elements;
        }

        public int getMode() {
            return mode;
        }

        public int getSide() {
            return side;
        }
    }

    /** The text block behind a header or footer, and which of the two it is. */
    static class HeaderFooterData {
        final TextBlock block;
        final boolean header;

        HeaderFooterData(TextBlock block, boolean header) {
            this.block = block;
            this.header = header;
        }
    }

    /**
     * This constructs a simple text reader object, containing
     * text and associated PDFPosition objects for the page
     *
     * @throws ElementsException If there was an error accessing the Foxit function.
     */
    public PDFTextPositionData[] loadPageTextData() throws ElementsException {
        // Loads once: a cached array, even an empty one, is reused.
        if (textPositions == null) {
            // get the text position data of this page from the PDF reading engine
            try {
                // Asks the shared PDF model for this page's character records by document
                // reference and page index.
                textPositions = PDFModel.getInstance().getTextElements(_document.getReference(), page.getPageIndex());
            }
            catch (PDFDocumentException docException) {
                // On a document error the cache stays null, no reader is built and null is
                // returned; a later call tries again.
                LOG.error( "Error loading document", docException );
            }
            catch (ElementsException exception) {
                // No elements from the engine: the page counts as empty so later calls don't
                // retry.
                LOG.info( exception.getMessage() );
                // empty page
                textPositions = new PDFTextPositionData[0];
            }
        }
        // The reader is built again once the last layout has released it.
        if (textPositions != null && textIterator == null) {
            textIterator = new PDFTextReader(textPositions);
        }
        return textPositions;
    }


    /**
     * Obtain a complete array of <tt>PDFTextElement</tt>. The first call for a given page will
     * trigger an extraction operation that will be cached for all future calls.
     *
     * @return the full array of text elements for this page or null if unsuccessful
     */
    @Override
    public synchronized PDFTextElement[] getTextElements() throws ElementsException {
        // If the text elements haven't been created for this page, create them.
        if (textElements == null) {
            buildPageElements();
        }
        return textElements;
    }

    /**
     * One full layout pass, in an order each step depends on: extractWords needs the reader,
     * detectColumns the word arrays and content bounds, layoutColumns the columns, and
     * buildPageLayout the pending segments.
     */
    private void buildPageElements() throws ElementsException {
        try {
            PerformanceLog.start("PDFPageContentImpl_setPageElement");

            // Position data is loaded only when not cached; extractWords treats a missing reader
            // as an empty page.
            if (textPositions == null) {
                loadPageTextData();
                PerformanceLog.mark("PDFPageContentImpl_getAllTextPositionData");
            }

            extractWords();
            PerformanceLog.mark("PDFPageContentImpl_getWordsFromTextPositionData");

            int wordOrderCount = 0;
            // Columns are built once and only for a page with words; for an empty page columns
            // stays null, no layout runs, and the header and zoomable arrays fall back to empty
            // below.
            if ((horizontalWords.length > 0 || verticalWords.length > 0) && columns == null) {
                columns = new ArrayList();
                detectColumns();
                PerformanceLog.mark("PDFPageContentImpl_getColumnsFromText");

                wordOrderCount = layoutColumns(); 
                // With more than MAX_COLUMN_COUNT columns the columns are dropped and the position
                // data emptied; buildPageLayout then sees an empty list and creates no zoomable
                // elements, while textElements from extractWords is kept.
                if (columns.size() > MAX_COLUMN_COUNT) {
                    LOG.warning("Number of columns found in the PDF is greater than maximum limit, ignoring the elements for this page");
                    columns.clear();
                    // remove all elements
                    textPositions = new PDFTextPositionData[0];                    
                    textIterator = new PDFTextReader(textPositions);

                }
                PerformanceLog.mark("PDFPageContentImpl_getWordOrderFromColumns");

                buildPageLayout( wordOrderCount );
            }

            // Empty defaults mark the pass as done, so the lazy getters don't start another one.
            if (headersAndFooters == null) {
                headersAndFooters = new PDFHeaderOrFooter[0];
            }

            if (zoomableElements == null) {
                zoomableElements = new PDFZoomableElement[0];
            }
            PerformanceLog.end("PDFPageContentImpl_setPageElement");
        }
        catch (Throwable e) {
            // Any failure, runtime errors included, is reported with the page index and the cause
            // attached.
            throw new ElementsException("Failed to get element for page " + page.getPageIndex(), e);
        }
        finally {
            // Word arrays, allElements and the reader are released whether or not the pass
            // succeeded; the cached results stay.
            allElements = null;
            verticalWords = null;
            horizontalWords = null;
            textIterator = null;
        }
    }

    /**
     * Lays out the columns of each side that has any, the side with more words first (horizontal
     * on a tie), and appends them to columns. The result sums layoutColumnGroup results, which are
     * 0 in this code. When neither side yields columns, one page-sized column in mode 0 takes
     * every element.
     */
    private int layoutColumns() throws PDFDocumentException, PDFPageException {

        int retVal = 0;

        // Winning side to process elements for.
        boolean sideVertical = (verticalWords.length > horizontalWords.length);

        // Segments on this list become headers and footers during page layout.
        pendingSegments = new ArrayList();

        // Two passes allow both sides; each branch flips sideVertical so the next pass takes the
        // other side, and a side without columns is skipped.
        for (int i = 0; i < 2; i++) {
            if (sideVertical && verticalColumns != null && verticalColumns.size() > 0) {
                // Zero votes count as right to left: mode 2 here, mode 4 below.
                columnMode = verticalDirectionVotes > 0 ? 1 : 2;
                retVal += layoutColumnGroup();
                columns.addAll(verticalColumns);
                sideVertical = false;

                // Do the other side, next loop
            }
            else if (!sideVertical && horizontalColumns != null && horizontalColumns.size() > 0) {
                columnMode = horizontalDirectionVotes > 0 ? 3 : 4;
                retVal += layoutColumnGroup();
                columns.addAll(horizontalColumns);
                sideVertical = true;

                // Do the other side, next loop
            }
        }

        // The fallback column spans the whole scaled page; mode 0 makes layoutColumnGroup use
        // allElements and the columns list itself.
        if (columns.size() == 0) {
            // Only one single column covering the whole page.
            columns.add(new PDFColumn(new Rectangle(
                       0,
                       0,
                       page.getScaledBounds().width,
                       page.getScaledBounds().height), 0, 0));
            columnMode = 0;
            retVal += layoutColumnGroup();
        }
        return retVal;
    }

    /**
     * Builds the textElements array from allElements, joining the words of
     * each complete word group into a single element.
     */
    private void buildElementList() {
        // Sized as if no group were merged, since a group whose parts don't follow each other stays
        // split; the unused slots are pruned below.
        textElements = new PDFTextElement[allElements.length];

        // oi indexes textElements and ci walks allElements; a merged group uses several ci steps
        // for one oi step.
        int oi = 0;
        int ci = 0;
        for (; oi < textElements.length && ci < allElements.length; oi++) {
            // An index other than -1 is a word group number from extractWords and also an index
            // into wordGroups.
            if (allElements[ci].getIndex() != -1) {
                // Check whether all parts of the group follow each other
                boolean match = true;
                int currentIndex = allElements[ci].getIndex();
                // The group size is the number of parts recorded in wordGroups: the split starts
                // plus the final part.
                PDFTextElement[] wGroup = new PDFTextElement[((int[]) wordGroups.get(currentIndex)).length];

                for (int q = 0; q < wGroup.length; q++) {
                    // Example: a three-part group needs allElements[ci], [ci + 1] and [ci + 2] to
                    // carry the same group number; if the third belongs elsewhere, only
                    // allElements[ci] is copied and the next part is tested again from its own
                    // position.
                    if (ci + q < allElements.length && allElements[ci + q].getIndex() == currentIndex) {
                        wGroup[q] = allElements[ci + q];
                    }
                    else {
                        match = false;
                        break;
                    }
                }

                if (match) {
                    textElements[oi] = mergeElements(wGroup).copy();
                    ci += wGroup.length;
                }
                else {
                    textElements[oi] = allElements[ci++].copy();
                }
            }
            else {
                textElements[oi] = allElements[ci++].copy();
            }
        }

        // If there's a disparity, prune unused elements from the end:
        if (oi < textElements.length) {
            PDFTextElement[] newArray = new PDFTextElement[oi];
            for (int j = 0; j < newArray.length; j++) {
                newArray[j] = textElements[j];
            }
            textElements = newArray;
        }
    }

    /**
     * Merges a series of elements into one, creating a new element 
     * which takes its text from the subelements and its alternate
     * text from the last one.
     *
     * @param elements The fragments to be reconstructed.
     * @return The newly reconstructed element.
     */
    private PDFTextElement mergeElements(PDFTextElement[] elements) {
        // Part texts are concatenated; null parts add nothing, but the first and last entries must
        // be present for the offsets and alternate text.
        StringBuffer trText = new StringBuffer();

        // One char offset and one rectangle per part, so a word broken across lines keeps one
        // rectangle for each line.
        int[] indexes = new int[elements.length];
        Rectangle[] rectangles = new Rectangle[elements.length];

        for (int i = 0; i < elements.length; i++) {
            if (elements[i] != null) {
                trText.append(elements[i].getText());
                indexes[i] = elements[i].getCharOffset(0);
                rectangles[i] = elements[i].getRectangle(0);
            }
        }
        // The merged element gets group -1 so it is not treated as a group part again; its
        // position starts at the first part's start index.
        return new PDFTextElement(trText.toString(),
                                  elements[elements.length - 1].getAlternateText(),
                                  true, 
                                  elements[0].getStartOffset(),
                                  elements[0].getEndOffset(),
                                  indexes, 
                                  -1,
                                  new PDFPosition(page.getPageIndex(),
                                                  elements[0].getStartIndex(),
                                                  rectangles,
                                                  (PDFBook) _document.getBook()));
    }

    private int mergeSplitElements() {
        int dupes = 0, trnsIndex = 0;
        int[] indexes;
        if (wordGroupFlags != null) {
            for (int i = 0; i < wordGroupFlags.size(); i++) {
                indexes = (int[]) wordGroupFlags.get(i);
                StringBuffer trText = new StringBuffer();
                int[] indexes2 = new int[indexes.length];
                Rectangle[] rectangles = new Rectangle[indexes.length];

                // Only groups of consecutive elements can be merged
                boolean canMerge = true;
                int lastVal = indexes[0] - 1;
                for (int q = 0; q < indexes.length; q++) {
                    if (indexes[q] != lastVal + 1) {
                        canMerge = false;
                        break;
                    }
                    lastVal++;
                    trText.append(allElements[lastVal].getText());
                    indexes2[q] = allElements[lastVal].getCharOffset(0);
                    rectangles[q] = allElements[lastVal].getRectangle(0);
                }

                if (canMerge) {
                    // the row segment is selected by the line offset divided by 100
                    trnsIndex = allElements[indexes[0]].getCharOffset(0) / 100;
                    ArrayList trns = ((TextBlock) rowSegments.get(trnsIndex)).getElements();
                    int listIndex = -1;
                    for (int s = trns.size() - 1; s >= 0; s--) {
                        if (trns.get(s) == allElements[indexes[0]]) {
                            listIndex = s;
                            break;
                        }
                    }
                    allElements[indexes[0]] =
                    new PDFTextElement(trText.toString(),
                                       allElements[indexes[indexes.length - 1]].getAlternateText(),
                                       true,
                                       allElements[indexes[0]].getStartOffset(),
                                       allElements[indexes[0]].getEndOffset(),
                                       indexes2,
                                       allElements[lastVal].getIndex(), 
                                       new PDFPosition(page.getPageIndex(),
                                                       allElements[lastVal].getStartIndex(),
                                                       lastVal,
                                                       rectangles,
                                                       (PDFBook) _document.getBook()));

                    // Update the row list to reference the change, as well:
                    trns.set(listIndex, allElements[indexes[0]]);

                    // ... and remove the other elements referenced by
                    // this grouping:

                    for (int b = 1; b < indexes.length; b++) {
                        ArrayList al = null;
                        for (int a = 0; a < trns.size(); a++) {
                            if (trns.get(a) == allElements[indexes[b]]) {
                                al = ((TextBlock) rowSegments.get(allElements[indexes[b]].getCharOffset(0) / 100)).getElements();
                                al.remove(a);
                                allElements[indexes[b]] = null;
                                dupes++;
                                break;
                            }
                        }
                    }

                }
                else {
                    layoutComplete = false;
                }
            }
        }
        return dupes;
    }


    /**
     * Assigns the words of the current column mode to their columns, merges
     * columns that belong together and sorts the columns into reading order.
     * The source words, the columns and the sort order depend on {@link #columnMode}.
     *
     * @return always 0
     * @throws PDFDocumentException excpetion
     * @throws PDFPageException excpetion
     */
    private int layoutColumnGroup() throws PDFDocumentException, PDFPageException {

        // Stays 0; nothing below changes it.
        int retVal = 0;
        PDFTextElement[] source = null;
        ArrayList cols = null;
        Comparator elementComparator = null;

        // Modes 1 and 2 take the vertical words and columns, 3 and 4 the horizontal ones, and mode
        // 0 all elements with the page column list; negative direction votes pick the
        // right-to-left column order.
        if (columnMode == 1 || columnMode == 2) {
            source = verticalWords;
            cols = verticalColumns;
            elementComparator = (verticalDirectionVotes < 0 ? COLUMNS_READING_ORDER_RTL
                    : COLUMNS_READING_ORDER);
        }
        else if (columnMode == 3 || columnMode == 4) {
            source = horizontalWords;
            cols = horizontalColumns;
            elementComparator = (horizontalDirectionVotes < 0 ? COLUMNS_READING_ORDER_RTL
                    : COLUMNS_READING_ORDER);
        }
        else {
            source = allElements;
            cols = columns;
            elementComparator = COLUMNS_READING_ORDER;
        }

        if (source.length >= 0) {
            // One element list per detected column, in the order of cols.
            ArrayList[] colLists = new ArrayList[cols.size()];
            for (int a = 0; a < cols.size(); a++) {
                colLists[a] = new ArrayList();
            }

            // group the elements by column
            for (int b = 0; b < source.length; b++) {
                Rectangle tr = source[b].getRectangle(0);
                boolean found = false;
                for (int d = 0; d < cols.size(); d++) {
                    // To prevent border issues with lists, just take the center of this rectangle
                    if (((PDFColumn) cols.get(d)).getRectangle(0)
                            .contains(tr.x + tr.width / 2, tr.y + tr.height / 2))
                    {
                        colLists[d].add(source[b]);
                        found = true;
                        break;
                    }
                }
                // A word outside every column marks the layout incomplete and gets a column of its
                // own rectangle; its list is appended by copying colLists into an array one
                // longer.
                if (!found) {
                    layoutComplete = false;
                    // If not within a column, add a column with this element.
                    cols.add(new PDFColumn(source[b].getRectangle(0),
                                           source[b].getStartOffset(), source[b].getEndOffset()));
                    // Update the colLists array to include this new entry:
                    ArrayList[] newColLists = new ArrayList[cols.size()];
                    for (int z = 0; z < cols.size() - 1; z++) {
                        newColLists[z] = colLists[z];
                    }
                    newColLists[cols.size() - 1] = new ArrayList();
                    newColLists[cols.size() - 1].add(source[b]);
                    colLists = newColLists;
                }
            }
            // Transfer the elements to their PDFColumns:
            for (int c = 0; c < colLists.length; c++) {
                PDFTextElement[] trnHolder = new PDFTextElement[colLists[c].size()];
                colLists[c].toArray(trnHolder);
                // addColumnElements groups the words into rows and stores the row blocks in the
                // column at the same index, so colLists must stay aligned with cols.
                addColumnElements(c, trnHolder);
            }

            // Cull any columns that are empty, now.
            for (int e = cols.size() - 1; e > -1; e--) {
                if (((PDFColumn) cols.get(e)).getElements().size() == 0) {
                    cols.remove(e);
                }
            }

            // Sort these columns by leftmost, then top-most boundary:
            PDFMergeSort.sort(cols, COLUMNS_BY_X);

            // Pairs of columns whose text continues from one into the other
            ArrayList mergedCols = new ArrayList();

            // Each pass looks for a column continuing column f's last word, then tries to merge f
            // with the column after it when their edges line up; a merge steps f back so the grown
            // column is tested again.
            for (int f = 0; f < cols.size() - 1; f++) {
                if (f < 0) {
                    if (!cols.isEmpty()) {
                        f = 0;
                    }
                }

                PDFColumn x1 = ((PDFColumn) cols.get(f));
                Rectangle xa = x1.getRectangle(0);
                ArrayList xaElements = x1.getElements();
                if (xaElements.size() == 0) {
                    cols.remove(f--);
                    continue;
                }
                else {
                    // The last word of column f: the last element of its last row block.
                    PDFTextElement lastRow = (PDFTextElement) ((TextBlock) xaElements.get(xaElements.size() - 1)).getElements().get(((TextBlock) xaElements.get(xaElements.size() - 1)).getElements().size() - 1);

                    boolean canMerge = true;

                    // Look for a column whose first word continues the last word of this column
                    for (int g = 0; g < cols.size(); g++) {
                        if (f == g) {
                            continue;
                        }
                        ArrayList yEls = ((PDFColumn) cols.get(g)).getElements();

                        // A column lying wholly inside column f gives its row blocks to f and is
                        // removed.
                        if (xa.contains(((PDFColumn)cols.get(g)).getRectangle(0))) {
                            // column contained: add its elements to the column at f
                            xaElements.addAll(yEls);
                            cols.remove(g);
                            continue;
                        }

                        if (yEls.size() == 0 || ((TextBlock) yEls.get(0)).getElements().size() == 0) {
                            continue;
                        }
                        PDFTextElement initEl =
                            (PDFTextElement) ((TextBlock) yEls.get(0)).getElements().get(0);

                        // Continuation test: same group number, and the candidate's first word
                        // starts right where lastRow's text ends. Example: lastRow at start index
                        // 120 with 5 characters needs a first word at start index 125.
                        if (lastRow.getIndex() != initEl.getIndex()
                                || lastRow.getStartIndex()
                                    + lastRow.getText().length() != initEl.getStartIndex()) {
                            continue;
                        }
                        // A continuation that isn't directly after f in x order turns off the edge
                        // merge for f; the pair is still recorded so the column can be moved
                        // behind f after sorting.
                        if (g != f + 1) {
                            canMerge = false;
                        }
                        mergedCols.add(new PDFColumn[] { x1, (PDFColumn) cols.get(g) });
                        break;
                    }

                    // Runs at most once, since its body ends with break; the loop form only lets
                    // the inner checks leave early.
                    while (canMerge && cols.size() > f + 1) {
                        PDFColumn xb = (PDFColumn) cols.get(f + 1);
                        Rectangle xb2 = xb.getRectangle(0);

                        // Merge with the next column when their left and right edges are aligned
                        if (Math.abs(xa.x - xb2.x) + Math.abs((xa.x + xa.width)
                                                              - (xb2.x + xb2.width)) < (5 * horizontalGap))
                        {
                            // Edges line up when the left-edge and right-edge differences add to
                            // less than five horizontalGap. Example: x 50 width 200 against x 52
                            // width 196 gives 2 + 2 = 4.
                            Rectangle joinedRect = xa.union(xb2);

                            // Check the combined area for containment or intersection of other columns:
                            for (int h = 0; h < cols.size(); h++) {
                                // Other columns inside the union are absorbed, with f decremented
                                // when a removed one came before it; a column crossing the union
                                // without touching either part blocks the merge, since it sits
                                // between them.
                                if (h >= f && h <= f + 1) { continue; }
                                Rectangle candidate = ((PDFColumn) cols.get(h)).getRectangle(0);
                                if (joinedRect.contains(candidate)) {
                                    xaElements.addAll(((PDFColumn) cols.get(h)).getElements());
                                    cols.remove(h);
                                    if (h < f) {
                                        f--;
                                    }
                                }
                                else if (!(xa.intersects(candidate)) && !(xb2.intersects(candidate)) && joinedRect.intersects(candidate)) {
                                    canMerge = false;
                                    break;
                                }
                            }

                            if (!canMerge)
                                break;

                            // Set boundaries of the first column to include the second, then merge elements:
                            x1.setArea(joinedRect);
                            xaElements.addAll(((PDFColumn) cols.get(f + 1)).getElements());

                            cols.remove(f + 1);

                            // After the loop's f++, the same grown column is checked against its
                            // new neighbor.
                            f--;
                        }
                        break;
                    }

                }
            }

            // lastly, remove remaining zero size column. 
            if (cols.size() >= 1) {
                if (((PDFColumn)cols.get(cols.size()-1)).getElements().size() == 0) {
                    cols.remove(cols.size()-1);
                }
            }

            // Final order in reading direction, with the comparator chosen above.
            PDFMergeSort.sort(cols, elementComparator);

            // Move each continuing column directly behind the column it continues:
            for (int i = 0; i < mergedCols.size(); i++) {
                PDFColumn[] columnPair = (PDFColumn[]) mergedCols.get(i);
                boolean refoundOuterColumn = false;
                for (int j = 0; j < cols.size(); j++) {
                    if (cols.get(j) == columnPair[0]) {
                        for (int k = 0; k < cols.size(); k++) {
                            // Example: a pair at j = 1 and k = 4 inserts the second column at 2,
                            // shifting its old entry to 5, which is removed; with k = 0 the
                            // insertion at j + 1 leaves the old entry at 0, which is removed.
                            if (cols.get(k) == columnPair[1] && k != j + 1) {
                                PDFColumn temp = new PDFColumn(new Rectangle(), 0, 0);
                                cols.add(j + 1, columnPair[1]);
                                if (k > j)
                                    k++;
                                cols.remove(k);
                                refoundOuterColumn = true;
                                break;
                            }
                        }

                        if (refoundOuterColumn)
                            break;
                    }
                }
            }

            for (int k = 0; k < cols.size(); k++) {
                // convert the coordinates back to page coordinates
                normalizeColumn((PDFColumn) cols.get(k));
            }
        }

        return retVal;
    }


    /**
     * This is responsible for going through all the {@link #columns}
     * and computing the page elements from them.
     */
    private void buildPageLayout(int rareAdjustCount) {

        // Only runs with a column list: rows moved to pendingSegments by addColumnElements and
        // splitSegment become headers or footers, and each column becomes a zoomable element.
        if (columns != null) {
            rowSegments = new ArrayList();

            int hfIndex = 0;

            // One slot per pending segment; the two loops together fill every slot, headers first.
            headersAndFooters = new PDFHeaderOrFooter[pendingSegments.size()];

            // Segments near the top of the content become headers.
            for (int i = 0; hfIndex < headersAndFooters.length && i < pendingSegments.size(); i++) {
                // The negative count of segments still pending, for example -3 for the first of
                // three.
                int disposition = -pendingSegments.size();
                // Example: contentMinY 40 and verticalGap 12 make segments with a top above 52
                // headers; i-- keeps the index on the entry that slides into the removed slot.
                if (((TextBlock) pendingSegments.get(i)).getBounds3().y < contentMinY + verticalGap) {
                    TextBlock segment = (TextBlock) pendingSegments.remove(i--);
                    ArrayList trns = segment.getElements();
                    // get first element position
                    PDFPosition startPos = (PDFPosition) ((PDFTextElement) trns.get(0)).getStartPosition();
                    // get last element position
                    PDFPosition endPos = (PDFPosition) ((PDFTextElement) trns.get(trns.size() - 1)).getStartPosition();
                    // Both positions come from getStartPosition, of the first and of the last
                    // element, so the segment needs at least one element.
                    headersAndFooters[hfIndex++] = new PDFHeaderOrFooter(segment,
                            segment.getBounds3(),
                            true,
                            disposition,
                            startPos,
                            endPos, segment.getMode(), segment.getSide());
                }
            }

            // The remaining segments become footers.
            for (int i = hfIndex; i < headersAndFooters.length && pendingSegments.size() > 0; i++) {
                int disposition = -pendingSegments.size();
                TextBlock segment = (TextBlock) pendingSegments.remove(0);
                ArrayList trns = segment.getElements();

                // get first element position
                PDFPosition startPos = (PDFPosition) ((PDFTextElement) trns.get(0)).getStartPosition();

                // get last element position
                PDFPosition endPos = (PDFPosition) ((PDFTextElement) trns.get(trns.size() - 1)).getStartPosition();

                headersAndFooters[i] = new PDFHeaderOrFooter(segment,
                        segment.getBounds3(),
                        false,
                        disposition,
                        startPos,
                        endPos,
                        segment.getMode(), segment.getSide());
            }


            zoomableElements = new PDFZoomableElement[columns.size()];

            // computeColumnPositions sets start and end positions for every column each time it
            // runs, so each iteration repeats the same work before storing its column.
            for (int c = 0; c < columns.size(); c++) {
                ((PDFColumn) columns.get(c)).getCharOffset(0);

                // set the start and end positions of the columns
                computeColumnPositions();

                zoomableElements[c] = (PDFColumn) columns.get(c);
            }
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("Number of columns in page:" + ((columns != null) ? columns.size() : -1));
        }
    }

    /**
     * This method iterates through the extracted elements in the processed columns
     * and sets positions.
     */
    private void computeColumnPositions() {
        // For each column, the earliest and latest start position among the text elements whose
        // rectangles it contains.
        PDFPosition[] startPosition = new PDFPosition[columns.size()];
        PDFPosition[] endPosition = new PDFPosition[columns.size()];

        int columnIndex = 0;
        // Starts with column 0, so the column list must not be empty.
        Rectangle colRect = ((PDFColumn) columns.get(columnIndex)).getRectangle(0);
        boolean colChange = false;
        for (int eIndex = 0; eIndex < textElements.length; eIndex++) {
            // The last matched column is tried first; otherwise every column is scanned and the
            // last one containing the element is taken. Elements in no column are skipped.
            if (colRect.contains(textElements[eIndex].getRectangle(0))) {
                colChange = true;
            }
            else {
                for (int cIndex = 0; cIndex < columns.size(); cIndex++) {
                    if (((PDFColumn) columns.get(cIndex)).getRectangle(0).contains(textElements[eIndex].getRectangle(0))) {
                        colChange = true;
                        columnIndex = cIndex;
                        colRect = ((PDFColumn) columns.get(columnIndex)).getRectangle(0);
                    }
                }
            }

            if (colChange) {
                if (startPosition[columnIndex] == null
                        || textElements[eIndex].getStartPosition().compareTo(startPosition[columnIndex]) < 0)
                {
                    startPosition[columnIndex] = (PDFPosition) textElements[eIndex].getStartPosition();
                }
                if (endPosition[columnIndex] == null
                        || textElements[eIndex].getStartPosition().compareTo(endPosition[columnIndex]) > 0)
                {
                    endPosition[columnIndex] = (PDFPosition) textElements[eIndex].getStartPosition();
                }
                colChange = false;
            }
        }

        PDFPosition currStartPosition = null;

        PDFPosition currEndPosition = null;

        // set respective start and end position to the columns
        for (int cIndex = 0; cIndex < columns.size(); cIndex++) {
            PDFColumn currColumn = (PDFColumn) columns.get(cIndex);

            // With only one side known, that position serves as both start and end; a column
            // holding no element gets positions built with 0 and 100000 as index arguments and the
            // column's rectangles.
            if (startPosition[cIndex] != null && endPosition[cIndex] != null) {
                currStartPosition = startPosition[cIndex];
                currEndPosition = endPosition[cIndex];

            }
            else if (endPosition[cIndex] != null) {
                currEndPosition = endPosition[cIndex];
                currStartPosition = currEndPosition;
            }
            else if (startPosition[cIndex] != null) {
                currStartPosition = startPosition[cIndex];
                currEndPosition = currStartPosition;
            }
            else {
                Rectangle[] bounds = new Rectangle[currColumn.getRectangleCount()];
                for (int i = 0; i < bounds.length; i ++) {
                    bounds[i] = currColumn.getRectangle(i);
                }
                currStartPosition = new PDFPosition(page.getPageIndex(),
                                0,
                                0,
                                bounds,
                                _document.getBook());
                currEndPosition = new PDFPosition(page.getPageIndex(),
                                100000,
                                100000,
                                bounds,
                                _document.getBook());
            }

            currColumn.setPositions(currStartPosition, currEndPosition);
        }
    }

    /**
     * Groups the elements of a column into rows, moves header and footer rows
     * to the pending segments and sets the area of the column.
     *
     * @param cindex column index
     * @param elements array list of elements
     * @throws PDFDocumentException excpetion
     * @throws PDFPageException excpetion
     */
    private void addColumnElements(int cindex, PDFTextElement[] elements) throws PDFDocumentException, PDFPageException {
        boolean inverse;
        Comparator elementComparator;
        ArrayList colList;
        int colSide, colOffset, elementSide, elementGap;

        // Modes 0, 1 and 2 use the vertical-word settings (mode 0 writes into columns), 3 and 4
        // the horizontal ones. elementSide and elementGap are the content start and end on the
        // reading axis, mirrored when inverse. Example: page height 800, contentMinY 50,
        // contentMaxY 700, inverse: 100 and 750.
        if (columnMode != 3 && columnMode != 4) {
            elementComparator = (verticalDirectionVotes > 0 ? BY_X_THEN_Y : BY_RIGHT_EDGE_DESC);
            colList = verticalColumns;
            inverse = (verticalOffset < 0);
            colSide = inverse ? 4 : 3;

            elementSide = inverse ? page.getScaledBounds().height - contentMaxY
                          : contentMinY;
            elementGap = inverse ? page.getScaledBounds().height - contentMinY : contentMaxY;
            // The page extent on the axis, used for the top-fifth header and last-fifth footer
            // limits.
            colOffset = page.getScaledBounds().height;
            if (columnMode == 0) {
                colList = columns;
            }
        }
        else {
            elementComparator = (horizontalDirectionVotes > 0 ? BY_TOP : BY_BOTTOM_DESC);
            colList = horizontalColumns;
            inverse = (horizontalOffset < 0);
            colSide = inverse ? 2 : 1;

            elementSide = inverse ? page.getScaledBounds().width - contentMaxX
                        : contentMinX;
            elementGap = inverse ? page.getScaledBounds().width - contentMinX
                        : contentMaxX;
            colOffset = page.getScaledBounds().width;
        }

        // Orders the column's words by line coordinate, descending when rows are read bottom-up.
        PDFMergeSort.sort(elements, inverse ? BY_START_INDEX_DESC : BY_START_INDEX);

        int minX = Integer.MAX_VALUE, maxX = 0, groupEnd = 0;
        Rectangle prevSegment = null;
        boolean forcedDrop = false;

        // Each pass forms one row from consecutive words and resumes after its last member,
        // groupEnd.
        for (int row = 0; row < elements.length; row = groupEnd + 1) {
            int smRow = toOrientedCoordinate(elements[row].getCharOffset(0));
            Rectangle trRow = toLocalRectangle(elements[row].getRectangle(0), false);

            ArrayList trns = new ArrayList();

            // Collect the elements that belong to the same line
            for (int end = row; end < elements.length; end++) {
                int inLogical = toOrientedCoordinate(elements[end].getCharOffset(0));
                Rectangle inRegion = toLocalRectangle(elements[end].getRectangle(0), false);

                if (smRow != inLogical
                        && (inLogical >= smRow || inLogical < trRow.y)
                        && (smRow >= inLogical || smRow < inRegion.y)) {
                    break;
                }
                if (inLogical > smRow) {
                    smRow = inLogical;
                }
                trns.add(elements[end]);
                trRow = trRow.union(inRegion);
                groupEnd = end;
            }

            // Inclusive horizontal extent over all rows, used for the column area unless a removed
            // header or footer row set it.
            minX = Math.min(trRow.x, minX);
            maxX = Math.max(trRow.width + trRow.x - 1, maxX);

            // One past the row's bottom.
            int to = trRow.y + trRow.height + 1;

            // After the previous row was stretched to meet this one, this row starts two below
            // that row's end; otherwise its top moves up one.
            if (forcedDrop) {
                trRow.y = prevSegment.y + prevSegment.height + 2;
            }
            else {
                trRow.y -= 1;
            }

            if (groupEnd < elements.length - 1) {
                int nextTop = toLocalRectangle(elements[groupEnd + 1].getRectangle(0), false).y;
                // Minus binds tighter than >>, so the space is halved. Example: to 121, next top
                // 131, row height 20: the space 10 is under 20, so to becomes 121 + 5 - 2 = 124
                // and the next row starts two below it.
                if (nextTop - to < trRow.height) {
                    // The next line is close: split the space between the lines
                    to += (nextTop - to >> 1) - 2;
                    forcedDrop = true;
                }
                else {
                    forcedDrop = false;
                }
            }
            trRow.height = to - trRow.y;

            Rectangle currentSegment = new Rectangle(trRow);

            // Each element gets the height of its row
            for (int a = 0; a < trns.size(); a++) {
                Rectangle itemBounds =
                        toLocalRectangle(((PDFTextElement) trns.get(a)).getRectangle(0), false);

                // Each word keeps its own x and width and takes the row's y and height; these
                // rectangles stay in local coordinates until normalizeSegment converts them.
                currentSegment.x = itemBounds.x;
                currentSegment.width = itemBounds.width;
                ((PDFTextElement) trns.get(a)).setRectangle(new Rectangle(currentSegment),
                                                            0);
            }

            // Words in the row are ordered by the comparator chosen at the top, then the row is
            // stored as a block with the current mode and side.
            PDFMergeSort.sort(trns, elementComparator);
            ((PDFColumn) colList.get(cindex)).getElements().add(new TextBlock(trRow, trns, columnMode, colSide));

            prevSegment = new Rectangle(trRow);
        }

        ArrayList segments = ((PDFColumn) colList.get(cindex)).getElements();
        Rectangle colRect = null;
        Rectangle colLast = null;

        if (segments.size() > 0) {
            // Header: a first row near the top, standing apart from the next row
            colRect = new Rectangle(((TextBlock) segments.get(0)).getBounds3());
            // Header test: the first row begins within verticalGap of the content start, in the
            // top fifth of the page, and is the only row or followed by space larger than its own
            // height. Example: a page 800 high needs a top above 160.
            if (colRect.y < elementSide + verticalGap
                    && colRect.y < colOffset / 5
                    && (segments.size() == 1
                        || segments.size() > 1
                            && ((TextBlock) segments.get(1)).getBounds3().y
                               - (colRect.y + colRect.height) > colRect.height))
            {
                // The row leaves the column and goes, split at wide gaps, into pendingSegments.
                splitSegment((TextBlock) segments.remove(0));
            }
        }

        if (segments.size() > 0) {
            // Footer: a last row near the bottom
            colLast = ((TextBlock) segments.get(segments.size() - 1)).getBounds3();
            // Footer test: the last row ends within verticalGap of the content end and past 80% of
            // the page; it is a footer when alone, when the space above exceeds its height, or
            // when the row above ends short. Example: column width 500, row above ending at 200,
            // last row 150 wide: 350 < 400.
            if (colLast.y + colLast.height > elementGap - verticalGap
                    && colLast.y + colLast.height > colOffset * 0.8) {
                boolean isFooter = false;
                if (segments.size() == 1) {
                    isFooter = true;
                }
                else {
                    TextBlock p = (TextBlock) segments.get(segments.size() - 2);
                    Rectangle pRect = p.getBounds3();
                    if (colLast.y - pRect.y - pRect.height > colLast.height) {
                        isFooter = true;
                    }
                    else {
                        List trns = p.getElements();
                        Rectangle q = ((PDFTextElement) trns.get(trns.size() - 1)).getRectangle(0);
                        Rectangle w = ((PDFColumn) colList.get(cindex)).getRectangle(0);
                        if (q.x + q.width + colLast.width < w.width * 0.8) {
                            isFooter = true;
                        }
                    }
                }

                if (isFooter) {
                    splitSegment((TextBlock) segments.remove(segments.size() - 1));
                }
            }
        }

        if (segments.size() > 0) {
            // If a removed header or footer row defined the left or right edge, the extent is
            // recomputed from the rows left.
            if (colRect != null
                    && (minX == colRect.x || maxX == colRect.x + colRect.width
                        - 1)
                    || (colLast != null && (minX == colLast.x || maxX == colLast.x
                                            + colLast.width - 1)))
            {
                // Recompute the horizontal extent from the remaining rows
                minX = Integer.MAX_VALUE;
                maxX = 0;
                for (int q = 0; q < segments.size(); q++) {
                    Rectangle w = ((TextBlock) segments.get(q)).getBounds3();
                    minX = Math.min(w.x, minX);
                    maxX = Math.max(w.width + w.x - 1, maxX);
                }
            }

            // The column area becomes the union of its remaining rows: sides from minX and maxX,
            // top from the first row, bottom from the last.
            Rectangle colArea = ((PDFColumn) colList.get(cindex)).getRectangle(0);
            colArea.x = minX;
            colArea.y = ((TextBlock) segments.get(0)).getBounds3().y;
            colArea.width = maxX - minX + 1;
            colArea.height = (((TextBlock) segments.get(segments.size() - 1)).getBounds3().y 
                    + ((TextBlock) segments.get(segments.size() - 1)).getBounds3().height) - colArea.y;

            ((PDFColumn) colList.get(cindex)).setElements(segments);
            ((PDFColumn) colList.get(cindex)).setArea(colArea);
        }
    }

    /* Splits the segment at large gaps between its elements and adds the parts to the pending segments */
    private void splitSegment(TextBlock segment) throws PDFDocumentException, PDFPageException {

        // Splits move elements out of the block's own list, which empties it from the front.
        ArrayList trns = segment.getElements();
        Rectangle aggRect = segment.getBounds3();

        // Modes 2 and 4 read right to left, so gaps are measured from the next element's right
        // edge to this one's left edge.
        boolean revert = (segment.getMode() == 4 || segment.getMode() == 2);

        int indexCap = 0;
        double aggWidth = 0.0;

        TextBlock nextBlock = segment;

        for (int a = 0; a < trns.size() - 1; a++) {
            Rectangle b = ((PDFTextElement) trns.get(a)).getRectangle(0);
            Rectangle c = ((PDFTextElement) trns.get(a + 1)).getRectangle(0);

            // gap between this element and the next one
            int tx = revert ? b.x - (c.x + c.width) : c.x - (b.x + b.width);

            // Splits when the gap exceeds a quarter of the remaining block width or three times
            // the running mean gap, and is also wider than three horizontalGap. Example: width
            // 400, horizontalGap 10, gap 120: 120 > 100 and 120 > 30.
            if ((tx > aggRect.width / 4 || (aggWidth > 0 && tx > aggWidth * 3))
                     && tx > 3 * horizontalGap) {
                // split after this item
                ArrayList former = new ArrayList();
                // The first a + 1 elements move to a new block whose rectangle ends at element a's
                // right edge, or starts at its left edge when reading right to left.
                for (int d = 0; d < a + 1; d++) {
                    former.add(trns.remove(0));
                }

                Rectangle nuRect =
                    new Rectangle(aggRect.x, aggRect.y, (b.x + b.width)
                            - aggRect.x, aggRect.height);

                if (revert) {
                    nuRect.x = b.x;
                    nuRect.width = aggRect.x + aggRect.width - nuRect.x;
                }
                pendingSegments.add(normalizeSegment(new TextBlock(nuRect,
                                                                   former,
                                                                   segment.getMode(),
                                                                   segment.getSide())));

                // The remaining block is narrowed to begin at element a + 1 and the scan restarts
                // with a = -1; the running mean carries over.
                if (revert) {
                    aggRect.width = c.width + c.x - aggRect.x;
                }
                else {
                    aggRect.width = aggRect.width + aggRect.x - c.x;
                    aggRect.x = c.x;
                }

                nextBlock = new TextBlock(aggRect,
                                          trns,
                                          segment.getMode(),
                                          segment.getSide());
                a = -1;
            }
            else {
                // Average gap so far
                if (tx > 0) {
                    // Running mean of positive gaps. Example: mean 6 over 2 gaps and a new gap of
                    // 9 give (12 + 9) / 3 = 7.
                    aggWidth = (aggWidth * indexCap + tx) / (++indexCap);
                }
            }
        }

        // The last part, or the whole segment when nothing was split, is converted and queued.
        pendingSegments.add(normalizeSegment(nextBlock));
    }

    /**
     * Builds the vertical and horizontal column lists from the gaps found
     * between the words.
     *
     * @throws PDFDocumentException
     * @throws PDFPageException
     */
    private void detectColumns() throws PDFDocumentException, PDFPageException {

        // Trim edges bound the columns across the sweep; mode 2 mirrors them. Example: page width
        // 600 and content x 40 to 500 give 40 and 500, or 100 and 560 in mode 2.
        int trimLeft = contentMinX;
        int trimRight = contentMaxX;
        // Far end of the sweep axis: page height for vertical words, page width for horizontal
        // ones.
        int maxLeft = page.getScaledBounds().height;

        for (int i = 0; i < 2; i++) {

            ArrayList colArray = null;
            ArrayList colList;
            int colSide;
            if (i == 0) { 
                if (verticalWords.length <= 0)
                    continue;

                // columnMode must be set before findColumnGaps, which reads it.
                columnMode = verticalDirectionVotes > 0 ? 1 : 2;
                colSide = verticalOffset > 0 ? 3 : 4;

                colArray = findColumnGaps();

                if (colArray == null) {
                    continue;
                }

                verticalColumns = new ArrayList();
                colList = verticalColumns;

                if (columnMode == 2) {
                    trimLeft = page.getScaledBounds().width - contentMaxX;
                    trimRight = page.getScaledBounds().width - contentMinX;
                }
            }
            else {
                if (horizontalWords.length <= 0)
                    continue;

                columnMode = horizontalDirectionVotes > 0 ? 3 : 4;
                colSide = horizontalOffset > 0 ? 1 : 2;

                colArray = findColumnGaps();

                if (colArray == null) {
                    continue;
                }

                horizontalColumns = new ArrayList();
                colList = horizontalColumns;
                maxLeft = page.getScaledBounds().width;

                if (columnMode == 3) {
                    trimLeft = contentMinY;
                    trimRight = contentMaxY;
                }
                else {
                    trimLeft = page.getScaledBounds().height - contentMaxY;
                    trimRight = page.getScaledBounds().height - contentMinY;
                }
            }

            // Sweep state: htPoints holds, in order of y, the left edge where each band of text
            // begins; a point holds from its y down to the next point's y, or to maxLeft. Gaps go
            // left to right, each cutting a column from the band it crosses and moving the band's
            // edge past the gap.
            PDFMergeSort.sort(colArray, BY_RECT_X_THEN_Y);
            List htPoints = new LinkedList();
            htPoints.add(new Point(trimLeft, 0));
            Rectangle r = new Rectangle(), filler = new Rectangle();

            for (int a = 0; a != colArray.size(); a++) {
                Rectangle trGap = (Rectangle) colArray.get(a);
                for (int b = 0; b < htPoints.size(); b++) {
                    Point colPos = (Point) htPoints.get(b);
                    Point nextPos;
                    if (b + 1 < htPoints.size()) {
                        nextPos = (Point) htPoints.get(b + 1);
                    }
                    else {
                        nextPos = new Point(trimLeft, maxLeft);
                    }

                    if (nextPos.y <= trGap.y) {
                        // this gap is not relevant to this range.
                        continue;
                    }
                    else if (nextPos.y >= trGap.y + trGap.height) {
                        // The gap ends within this range: add the column left of the gap
                        r.x = colPos.x;
                        r.y = trGap.y;
                        r.width = trGap.x - colPos.x;
                        r.height = trGap.height;

                        // A piece becomes a column only when wider than horizontalGap and taller
                        // than verticalGap.
                        if (r.width > horizontalGap
                                && r.height > verticalGap) {
                            colList.add(new PDFColumn(orientRectangle(r, true),
                                                      columnMode, colSide));
                        }

                        // When the band began more than verticalGap above the gap, a new point at
                        // the gap's top starts a band right of the gap while the upper part keeps
                        // its edge; otherwise the band's edge moves right, and a point left with
                        // the same x as the one before is merged into it.
                        if (r.y - colPos.y > verticalGap) {
                            Point newPoint =
                                new Point(trGap.x + trGap.width, trGap.y);
                            b++;
                            htPoints.add(b, newPoint);
                        }
                        else {
                            colPos.x = trGap.x + trGap.width;
                            if (b > 0
                                    && colPos.x == ((Point) htPoints.get(b - 1)).x) {
                                htPoints.remove(b--);
                            }
                            else {
                                htPoints.set(b, colPos);
                            }
                        }

                        if (nextPos.y
                                - (r.y + r.height) > verticalGap) {
                            // the range continues below the gap
                            Point newPoint2 = new Point(r.x, r.y + r.height);
                            htPoints.add(b + 1, newPoint2);
                        }

                        break;
                    }

                    // The gap reaches beyond this range: add the column left of the gap up to the range end
                    r.x = colPos.x;
                    r.y = trGap.y;
                    r.width = (trGap.x - colPos.x);
                    r.height = nextPos.y - r.y;

                    if (r.width > horizontalGap
                            && r.height > verticalGap) {
                        colList.add(new PDFColumn(orientRectangle(r, true),
                                                  columnMode, colSide));
                    }

                    if (r.y - colPos.y > verticalGap) {
                        Point newPoint =
                            new Point(trGap.x + trGap.width, trGap.y);
                        b++;
                        htPoints.add(b, newPoint);
                    }
                    else {
                        colPos.x = trGap.x + trGap.width;
                        if (b > 0
                                && colPos.x == ((Point) htPoints.get(b - 1)).x) {
                            htPoints.remove(b--);
                        }
                        else {
                            htPoints.set(b, colPos);
                        }
                    }

                    // The gap's share of this band is used up; the rest starts at the band end and
                    // is tested against the next band.
                    trGap.height =
                        (trGap.height + trGap.y) - nextPos.y;
                    trGap.y = nextPos.y;
                }
            }


            // Create columns for each rectangular region in the htPoints list.
            for (int a = 0; a < htPoints.size(); a++) {
                Point nextPos;
                Point colPos = (Point) htPoints.get(a);
                if (a + 1 < htPoints.size()) {
                    nextPos = (Point) htPoints.get(a + 1);
                }
                else {
                    nextPos = new Point(trimLeft, maxLeft);
                }

                r.x = colPos.x;
                r.y = colPos.y;
                // Each band becomes a column from its left edge to trimRight and from its y to the
                // next band's y.
                r.width = trimRight - colPos.x;
                r.height = nextPos.y
                    - r.y;

                if (r.width > horizontalGap
                        && r.height > verticalGap) {
                    colList.add(new PDFColumn(orientRectangle(r, true),
                                              columnMode, colSide));
                }
            }
        }
    }

    /**
     * This function analyzes all the positioned words in a page
     * and locates spaces larger than standard.
     *
     * @return ArrayList containing a list of Rectangle objects of the gaps found
     * @throws PDFDocumentException excpetion
     * @throws PDFPageException excpetion
     */
    private ArrayList findColumnGaps() throws PDFDocumentException, PDFPageException {
        // Sweeps the words in reading order while edges holds, for each line coordinate, the right
        // edge of the text met so far; a gap is free space left of a word that runs down many
        // lines.
        ArrayList gaps = new ArrayList();
        PDFTextElement[] mArray = null;
        // for each line coordinate, the right edge of the text seen so far
        int[] edges = null;
        int xRGap, xLGap;

        if (columnMode == 1 || columnMode == 2) {
            mArray = verticalWords;
            // Modes 1 and 2 index edges by y and measure along x; modes 3 and 4 index by x. Edges
            // start at the content start, mirrored for the right-to-left modes.
            edges = new int[page.getScaledBounds().height];
            xRGap = contentMaxY;
            xLGap = contentMinY;

            if (columnMode == 1) {
                PDFMergeSort.sort(mArray, BY_X_THEN_Y);
                for (int y = 0; y < edges.length; y++) {
                    edges[y] = contentMinX;
                }
            }
            else {
                PDFMergeSort.sort(mArray, BY_RIGHT_EDGE_DESC);
                for (int y = 0; y < edges.length; y++) {
                    edges[y] = page.getScaledBounds().width - contentMaxX;
                }
            }
        }
        else if (columnMode == 3 || columnMode == 4) {
            mArray = horizontalWords;
            edges = new int[page.getScaledBounds().width];
            xRGap = contentMaxX;
            xLGap = contentMinX;

            if (columnMode == 3) {
                PDFMergeSort.sort(mArray, BY_TOP);
                for (int y = 0; y < edges.length; y++) {
                    edges[y] = contentMinY;
                }
            }
            else {
                PDFMergeSort.sort(mArray, BY_BOTTOM_DESC);
                for (int y = 0; y < edges.length; y++) {
                    edges[y] = page.getScaledBounds().height - contentMaxY;
                }
            }
        }
        else {
            // Nothing to do
            return null;
        }

        // average height
        int averageHeight = 0, heightSamples = 1;
        // Example: averageGap 3.5 gives 7; averageGap 1 gives 2, raised to 4.
        int minGap = Math.max((int) (averageGap * 2.0F), MAX_LINE_GAP);

        for (int q = 0, midX = 0, minY = 0, maxY = 0, minX = 0; q < mArray.length; q++) {
            // Words without a first rectangle are skipped.
            if (mArray[q] == null || mArray[q].getRectangle(0) == null)
                continue;
            Rectangle trp = orientRectangle(mArray[q].getRectangle(0), false);
            int height = trp.height;
            // Integer running mean that starts with one zero sample: a first height of 10 gives (0
            // + 10) / 2 = 5.
            averageHeight = (((averageHeight * heightSamples) + height) / (++heightSamples));
            int altRef = Math.max(height, averageHeight);

            minX = trp.x - 1;
            minY = trp.y;
            maxY = minY;
            // minX is one left of the word; midX tracks the largest edge met and becomes the gap's
            // left side.
            midX = edges[minY];

            // count of crossings of much wider gaps
            int crossings = 0;
            // extend the gap left of this word downwards
            for (int a = minY; a < edges.length; a++) {
                // The downward scan stops past the content end or at the first line where the free
                // space is below minGap.
                if (a > xRGap) {
                    break;
                }
                if (minX - edges[a] >= minGap) {
                    if ((midX - edges[a]) >= 3 * minGap) {
                        crossings++;
                    }
                    midX = Math.max(midX, edges[a]);
                    maxY = a;
                }
                else {
                    break;
                }
            }

            // extend the gap upwards
            for (int b = minY; b >= xLGap; b--) {
                // Same test upwards down to the content start, moving minY to the highest line
                // that still has room.
                if (minX - edges[b] >= minGap) {
                    if ((midX - edges[b]) >= 3 * minGap) {
                        crossings++;
                    }
                    midX = Math.max(midX, edges[b]);

                    minY = b;
                }
                else {
                    break;
                }
            }

            // keep the gap if it spans the word and at least 8 average lines
            if (maxY >= trp.y + trp.height
                    && (float) (maxY - minY) >= 8 * averageLineHeight) {
                Rectangle fill = new Rectangle();
                fill.x = midX;
                fill.y = minY;
                fill.width = minX - midX + 1;
                fill.height = maxY - minY + 1;
                gaps.add(fill);
                // The gap's lines now end at the word's left edge, so later words measure their
                // free space from there.
                for (int z = fill.y; z <= maxY; z++) {
                    edges[z] = minX + 1;
                }
            }

            // the lines covered by this word now end at its right edge
            for (int y = trp.y; y < trp.y + trp.height
                         && y < edges.length; y++) {
                edges[y] = trp.x + trp.width;
            }
            int lastTop = minY;
        }

        if (columnMode == 1 || columnMode == 2) {
            // Updated only in modes 1 and 2; the fields are static, so the column comparators and
            // every instance read the latest values.
            verticalGap = Math.max(MIN_ROW_SPAN, averageHeight);
            horizontalGap = verticalGap;
        }

        // Kept for getSearchResults.
        columnGaps = gaps;
        return gaps;
    }

    /**
     * Maps a rectangle between page coordinates and the frame of the current columnMode: mode 1
     * leaves it, mode 2 mirrors x, mode 3 swaps axes, mode 4 swaps and mirrors, with forward
     * choosing the direction. Example: mode 2 on a 600-wide page maps x 100, width 50 to 600 - 149
     * = 451.
     */
    private Rectangle orientRectangle(Rectangle source, boolean forward) throws PDFDocumentException, PDFPageException {
        Rectangle r = new Rectangle(source);

        switch (columnMode) {
        case 1:
            break;
        case 2:
            r.x = page.getScaledBounds().width - ((source.x + source.width) - 1);
            break;
        case 3:
            r.x = source.y;
            r.y = source.x;
            r.width = source.height;
            r.height = source.width;
            break;
        case 4:
            // Example, forward on a page 800 high: source x 50, width 30 gives y 800 - 79 = 721,
            // and x takes the source y.
            r.x = forward ? source.y
                  : page.getScaledBounds().height
                  - ((source.y + source.height) - 1);
            r.y = forward ? page.getScaledBounds().height - ((source.x + source.width) - 1)
                  : source.x;
            r.width = source.height;
            r.height = source.width;
            break;
        default:
            break;
        }

        return r;
    }

    /**
     * Converts between page and row-local coordinates using the offset signs: modes 3 and 4 swap
     * axes and mirror when horizontalOffset is negative, other modes only mirror y when
     * verticalOffset is negative. Example: page height 800, y 100, height 20 gives 800 - 119 =
     * 681.
     */
    private Rectangle toLocalRectangle(Rectangle source, boolean forward) throws PDFDocumentException, PDFPageException {

        Rectangle r = new Rectangle(source);

        if (columnMode == 3 || columnMode == 4) {
            if (forward) {
                r.x = horizontalOffset < 0 ? page.getScaledBounds().width - ((source.y + source.height) - 1)
                      : source.y;
                r.y = source.x;
            }
            else {
                r.x = source.y;
                r.y = horizontalOffset < 0 ? page.getScaledBounds().width - ((source.x + source.width) - 1)
                      : source.x;
            }
            r.width = source.height;
            r.height = source.width;
        }
        else {
            r.y = verticalOffset < 0 ? page.getScaledBounds().height - ((source.y + source.height) - 1)
                  : source.y;
        }

        return r;
    }

    private int toOrientedCoordinate(int yOffset) throws PDFDocumentException, PDFPageException {

        int zOffset = yOffset;
        if (columnMode == 3 || columnMode == 4) {
            zOffset = horizontalOffset < 0 ? page.getScaledBounds().width - yOffset
                      : yOffset;
        }
        else {
            zOffset = verticalOffset < 0 ? page.getScaledBounds().height - yOffset
                      : yOffset;
        }

        return zOffset;
    }

    /**
     * Converts the rectangles of a column and of its segments back to page coordinates.
     *
     * @param sourceColumn The column to convert.
     * @throws PDFDocumentException excpetion
     * @throws PDFPageException excpetion
     * @return The column, with adjusted rectangles.
     */
    private PDFColumn normalizeColumn(PDFColumn sourceColumn) throws PDFDocumentException, PDFPageException {
        // Each row block is replaced by a converted one, while every rectangle of every word is
        // changed in place.
        ArrayList segments = sourceColumn.getElements();

        for (int a = 0; a < segments.size(); a++) {
            segments.set(a, normalizeSegment((TextBlock) segments.get(a)));
        }

        // The column area uses the same forward conversion.
        sourceColumn.setArea(toLocalRectangle(sourceColumn.getRectangle(0), true));

        return sourceColumn;
    }

    /**
     * Converts the rectangles of a row segment and of its elements back to page coordinates.
     *
     * @param segment The segment to normalize the elements of.
     * @return The new segment governing the given ones.
     * @throws PDFDocumentException excpetion
     * @throws PDFPageException excpetion
     */
    private TextBlock normalizeSegment(TextBlock segment) throws PDFDocumentException, PDFPageException {
        // Element rectangles are overwritten in place; only the block is new, with converted
        // bounds and the same element list.
        ArrayList orderedText = segment.getElements();

        for (int b = 0; b < orderedText.size(); b++) {
            PDFTextElement element = (PDFTextElement) orderedText.get(b);
            for (int a = 0; a < element.getRectangleCount(); a++) {
                Rectangle raw = element.getRectangle(a);
                element.setRectangle(toLocalRectangle(raw, true), a);
            }
        }
        return new TextBlock(toLocalRectangle(segment.getBounds3(), true),
                orderedText,
                segment.getMode(),
                segment.getSide());
    }

    /**
     * The gap rectangles found by the last call of {@link #findColumnGaps()}.
     */
    private ArrayList columnGaps = null;

    @Override
    public ArrayList getSearchResults() {
        // Null until findColumnGaps has run.
        return columnGaps;
    }


    /**
     * This iterates over this page's PDFTextPositionData elements and:
     * 1) aggregates characters into words using a word break iterator;
     * 2) builds a list of these words as PDFTextElements and assigns them to <tt>horizontalWords</tt> or <tt>verticalWords</tt> 
     * 3) ascertains the left, right, top, and bottom bounds of the text content, <tt>contentMinX, contentMaxX, contentMinY, contentMaxY</tt> 
     *
     * @throws ElementsException If we had some low-level error reading the PDF.
     */
    private void extractWords() throws ElementsException {

        // Without a reader the page is treated as empty.
        if (textIterator != null && textIterator.getBeginIndex() >= 0) {
            Rectangle pageBounds = null;
            try {
                pageBounds = page.getScaledBounds();
            }
            catch (Exception exception) {
                throw new ElementsException("Failed to get page size", exception);
            }

            // Start inverted so the first word sets each bound.
            contentMinX = pageBounds.width;
            contentMaxX = 0;
            contentMinY = pageBounds.height;
            contentMaxY = 0;

            int pageIndex = page.getPageIndex();
            PDFBook book = (PDFBook) _document.getBook();

            ArrayList horizontalList = new ArrayList();
            ArrayList verticalList = new ArrayList();

            // Positions in wordList of the last word added in a row mode and in a column mode.
            int lastColumnWordIndex = -1;
            int lastRowWordIndex = -1;
            int wordCount = 0;

            // Must run before the list choice below, since it sets textDirection.
            detectReadingDirection(textPositions);

            // Word break rules follow the book's language from its metadata.
            BreakIterator wordIterator = BreakIterator.getWordInstance(
                    LanguageTag.toLocale(_document.getBook().getMetadata().getLanguage(true)));
            wordIterator.setText(textIterator);
            int wordStart = wordIterator.first();

            Rectangle wordBounds = null;
            int lineY = -1;
            int lineX = -1;
            // Last detected advance of characters in a word: 1 to larger lineX on one lineY, 2 to
            // smaller lineX, 3 to larger lineY on one lineX, 4 to smaller lineY; it decides which
            // coordinate marks a new line for the next word.
            int flowMode = 1;
            // 3 or 4 for row modes, 4 when the new line's lineY is more than 2 smaller than the
            // last; 1 or 2 likewise for lineX in column modes.
            int lineDirection = 3;
            int lineTop = -1;
            int lineBottom = -1;
            int lineLeft = -1;
            int lineRight = -1;

            // One int array of part start indexes per split word, and a zeroed array of the same
            // length in wordGroupFlags.
            wordGroups = new ArrayList();
            wordGroupFlags = new ArrayList();

            // the last element that is a word, and the last element added
            PDFTextElement lastWord = null;
            // lastWord is the latest element with visible text, used by attachStandaloneChar;
            // lastElement is the latest of any kind and collects trailing whitespace.
            PDFTextElement lastElement = null;
            boolean newLine = false;

            averageGap = 0.f;
            averageLineHeight = 0.f;
            gapSampleCount = 0;
            lineBounds.clear();

            ArrayList wordList;
            int elementMode;
            int elementSide;
            // All words go into one list chosen by textDirection, tagged with element mode 1 and
            // side 3, or mode 3 and side 2.
            if (textDirection == 1) {
                wordList = verticalList;
                elementMode = 1;
                elementSide = 3;
            }
            else {
                wordList = horizontalList;
                elementMode = 3;
                elementSide = 2;
            }

            // Each iteration handles the break segment from wordStart to wordEnd, which may be cut
            // into parts when its characters leave their line.
            for (int wordEnd = wordIterator.next(); wordEnd != BreakIterator.DONE; wordEnd = wordIterator.next()) {
                boolean hasBounds = false;
                boolean isWord = false;
                String trailingSpace = "";
                int[] offsets = new int[1];
                Rectangle[] rects = new Rectangle[1];
                // One start index for each part that ended because the word left its line.
                ArrayList splitStarts = new ArrayList();
                int splitMode = 0;
                int charMode = 0;
                boolean firstChar = true;

                for (int ci = wordStart; ci < wordEnd; ci++) {
                    // Null entries and zero-width characters take the invisible path below.
                    if (textPositions[ci] != null && textPositions[ci].getBounds().width != 0) {
                        int charLineX = textPositions[ci].getLineX();
                        int charLineY = textPositions[ci].getLineY();
                        Rectangle bounds = textPositions[ci].getBounds();
                        hasBounds = true;

                        if (firstChar) {
                            firstChar = false;
                            if (flowMode == 1 || flowMode == 2) {
                                lineX = charLineX;
                                if (charLineY != lineY) {
                                    newLine = true;
                                    // Example: lines at lineY 100, 120 and 140 after the start
                                    // value -1: the first change gives direction 3, equal to the
                                    // start, and adds 101, then 20 twice, so the sum is positive
                                    // and rows read top-down.
                                    int direction = charLineY + 2 < lineY ? 4 : 3;
                                    if (direction == lineDirection) {
                                        verticalOffset += charLineY - lineY;
                                    }
                                    lineDirection = direction;
                                    lineY = charLineY;
                                }
                            }
                            else if (flowMode == 4 || flowMode == 3) {
                                lineY = charLineY;
                                if (charLineX != lineX) {
                                    newLine = true;
                                    int direction = charLineX + 2 < lineX ? 2 : 1;
                                    if (direction == lineDirection) {
                                        horizontalOffset += charLineX - lineX;
                                    }
                                    lineDirection = direction;
                                    lineX = charLineX;
                                }
                            }
                            else {
                                lineX = charLineX;
                                lineY = charLineY;
                                newLine = true;
                            }

                            // A new line resets the line box to the first visible character.
                            if (newLine) {
                                newLine = false;
                                lineTop = bounds.y;
                                lineLeft = bounds.x;
                                lineBottom = lineTop + bounds.height - 1;
                                lineRight = lineLeft + bounds.width - 1;
                            }
                            wordBounds = bounds;
                        }
                        else if (textDirection == 1
                                && (charMode == 0 && charLineY != lineY && charLineX != lineX
                                    || charMode == 1 && (charLineY != lineY || charLineX <= lineX)
                                    || charMode == 2 && (charLineY != lineY || charLineX >= lineX)
                                    || charMode == 3 && (charLineY <= lineY || charLineX != lineX)
                                    || charMode == 4 && (charLineY >= lineY || charLineX != lineX))) {
                            // The word leaves its line: add the part read so far as an element of a word group
                            if (splitStarts == null) {
                                splitStarts = new ArrayList();
                            }
                            // charMode 0 means no direction was seen yet, so it takes flowMode;
                            // splitMode keeps the first split's direction, and only splits in that
                            // direction add a group start.
                            if (charMode == 0) {
                                charMode = flowMode;
                            }
                            if (splitMode == 0) {
                                splitMode = charMode;
                            }
                            if (splitMode == charMode) {
                                splitStarts.add(new Integer(wordStart));
                            }
                            // Row modes record lineY and stretch the part to the line's top and
                            // bottom; column modes record lineX and stretch it to the line's left
                            // and right.
                            if (charMode != 4 && charMode != 3) {
                                offsets[0] = lineY;
                                wordBounds.y = Math.min(wordBounds.y, lineTop);
                                wordBounds.height = Math.max(wordBounds.y + wordBounds.height - 1, lineBottom)
                                        - wordBounds.y + 1;
                                // Parts not wholly on the page are dropped but still end the part.
                                if (pageBounds.contains(wordBounds)) {
                                    int direction = charLineY + 2 < lineY ? 4 : 3;
                                    if (direction == lineDirection) {
                                        verticalOffset += charLineY - lineY;
                                    }
                                    lineDirection = direction;
                                    rects[0] = wordBounds;
                                    // Element for the part read so far, up to this character; its
                                    // group number is wordGroups.size(), the index the group
                                    // receives when the word is finished.
                                    lastElement = new PDFTextElement(textIterator.substring(wordStart, ci), trailingSpace,
                                            isWord, elementMode, elementSide, offsets, wordGroups.size(),
                                            new PDFPosition(pageIndex, wordStart, rects, book));
                                    addWordElement(wordList, lastElement);
                                }
                            }
                            else {
                                offsets[0] = lineX;
                                wordBounds.x = Math.min(wordBounds.x, lineLeft);
                                wordBounds.width = Math.max(wordBounds.x + wordBounds.width - 1, lineRight)
                                        - wordBounds.x + 1;
                                if (pageBounds.contains(wordBounds)) {
                                    int direction = charLineX + 2 < lineX ? 2 : 1;
                                    if (direction == lineDirection) {
                                        horizontalOffset += charLineX - lineX;
                                    }
                                    lineDirection = direction;
                                    rects[0] = wordBounds;
                                    lastElement = new PDFTextElement(textIterator.substring(wordStart, ci), trailingSpace,
                                            isWord, elementMode, elementSide, offsets, wordGroups.size(),
                                            new PDFPosition(pageIndex, wordStart, rects, book));
                                    addWordElement(wordList, lastElement);
                                }
                            }
                            if (pageBounds.contains(wordBounds)) {
                                contentMinX = Math.min(contentMinX, wordBounds.x);
                                contentMaxX = Math.max(contentMaxX, wordBounds.x + wordBounds.width - 1);
                                contentMinY = Math.min(contentMinY, wordBounds.y);
                                contentMaxY = Math.max(contentMaxY, wordBounds.y + wordBounds.height - 1);
                            }
                            // The next part starts at this character, with line state and box
                            // taken from it.
                            wordStart = ci;
                            isWord = false;
                            offsets = new int[1];
                            rects = new Rectangle[1];
                            lineY = charLineY;
                            lineX = charLineX;
                            lineTop = bounds.y;
                            lineLeft = bounds.x;
                            lineBottom = lineTop + bounds.height - 1;
                            lineRight = lineLeft + bounds.width - 1;
                            wordBounds = bounds;
                            charMode = 0;
                        }
                        else {
                            // Example: lineX 100 then 110 on the same lineY gives mode 1 and one
                            // vote for left to right.
                            if (charMode == 0) {
                                // determine the direction in which the characters advance
                                if (charLineY == lineY) {
                                    if (charLineX > lineX) {
                                        charMode = 1;
                                        verticalDirectionVotes++;
                                    }
                                    else if (charLineX < lineX) {
                                        charMode = 2;
                                        verticalDirectionVotes--;
                                    }
                                }
                                else if (charLineX != lineX) {
                                    // Diagonal steps leave the direction undecided.
                                    charMode = 0;
                                }
                                else if (charLineY > lineY) {
                                    charMode = 3;
                                    horizontalDirectionVotes++;
                                }
                                else if (charLineY < lineY) {
                                    charMode = 4;
                                    horizontalDirectionVotes--;
                                }
                                flowMode = charMode;
                            }
                            if (wordBounds != null) {
                                wordBounds = wordBounds.union(bounds);
                            }
                            else {
                                wordBounds = bounds;
                            }
                        }
                        // A part counts as a word once it has any visible non-whitespace
                        // character.
                        if (!Character.isWhitespace(textPositions[ci].getChar())) {
                            isWord = true;
                        }
                    }
                    else {
                        // Invisible characters only update the line state when they start the
                        // word.
                        int charLineX = textPositions[ci].getLineX();
                        int charLineY = textPositions[ci].getLineY();
                        if (ci == wordStart) {
                            if (flowMode == 1 || flowMode == 2) {
                                lineX = charLineX;
                                if (charLineY != lineY) {
                                    newLine = true;
                                    lineY = charLineY;
                                }
                            }
                            else if (flowMode == 4 || flowMode == 3) {
                                lineY = charLineY;
                                if (charLineX != lineX) {
                                    newLine = true;
                                    lineX = charLineX;
                                }
                            }
                            else {
                                lineX = charLineX;
                                lineY = charLineY;
                            }
                        }
                        // Whitespace gathered while the previous element is a word becomes
                        // alternate text: of the element made from this segment, or of the
                        // previous element when the segment has nothing visible.
                        if (lastElement != null && lastElement.isWordEnd()
                                && Character.isWhitespace(textPositions[ci].getChar())) {
                            trailingSpace = trailingSpace + textPositions[ci].getChar();
                        }
                    }
                }

                // A word whose direction was never set, such as one visible character, takes the
                // last known flow direction.
                if (charMode == 0) {
                    charMode = flowMode;
                }

                if (hasBounds) {
                    int groupIndex = -1;
                    ArrayList candidates;
                    int candidateIndex;
                    // Both branches use the same list; only the remembered index differs, row
                    // modes using the last row word and column modes the last column word.
                    if (charMode != 4 && charMode != 3) {
                        candidates = wordList;
                        candidateIndex = lastRowWordIndex;
                    }
                    else {
                        candidates = wordList;
                        candidateIndex = lastColumnWordIndex;
                    }
                    if (attachStandaloneChar(lastWord, wordStart, charMode, lineDirection, splitStarts, candidates,
                            candidateIndex)) {
                        // Flips within the pair: 3 and 4 swap, as do 1 and 2.
                        lineDirection += lineDirection % 2 == 0 ? -1 : 1;
                        offsets = new int[1];
                        rects = new Rectangle[1];
                    }
                    // Example: a word split once at character 40 whose last part starts at 45
                    // gives the group {40, 45} and a zeroed flag array of length 2.
                    if (splitStarts.size() > 0) {
                        groupIndex = wordGroups.size();
                        int[] group = new int[splitStarts.size() + 1];
                        for (int k = 0; k < group.length - 1; k++) {
                            group[k] = ((Integer) splitStarts.get(k)).intValue();
                        }
                        group[group.length - 1] = wordStart;
                        wordGroups.add(group);
                        wordGroupFlags.add(new int[group.length]);
                    }
                    // The word box is stretched to the line box and the line box grows with it, so
                    // words of one line share one extent across the line.
                    if (charMode != 4 && charMode != 3) {
                        offsets[0] = lineY;
                        wordBounds.y = Math.min(wordBounds.y, lineTop);
                        wordBounds.height = Math.max(wordBounds.y + wordBounds.height - 1, lineBottom) - wordBounds.y + 1;
                        lineTop = wordBounds.y;
                        lineBottom = wordBounds.y + wordBounds.height - 1;
                        if (pageBounds.contains(wordBounds)) {
                            rects[0] = wordBounds;
                            lastElement = new PDFTextElement(textIterator.substring(wordStart, wordEnd), trailingSpace,
                                    isWord, elementMode, elementSide, offsets, groupIndex,
                                    new PDFPosition(pageIndex, wordStart, rects, book));
                            addWordElement(wordList, lastElement);
                            // Only elements with visible non-whitespace text count as words and
                            // can later be taken by attachStandaloneChar.
                            if (isWord) {
                                wordCount++;
                                lastRowWordIndex = wordList.size() - 1;
                                lastWord = (PDFTextElement) wordList.get(lastRowWordIndex);
                            }
                            else {
                                lastWord = null;
                            }
                        }
                    }
                    else {
                        offsets[0] = lineX;
                        wordBounds.x = Math.min(wordBounds.x, lineLeft);
                        wordBounds.width = Math.max(wordBounds.x + wordBounds.width - 1, lineRight) - wordBounds.x + 1;
                        lineLeft = wordBounds.x;
                        lineRight = wordBounds.x + wordBounds.width - 1;
                        if (pageBounds.contains(wordBounds)) {
                            rects[0] = wordBounds;
                            lastElement = new PDFTextElement(textIterator.substring(wordStart, wordEnd), trailingSpace,
                                    isWord, elementMode, elementSide, offsets, groupIndex,
                                    new PDFPosition(pageIndex, wordStart, rects, book));
                            addWordElement(wordList, lastElement);
                            if (isWord) {
                                wordCount++;
                                lastColumnWordIndex = wordList.size() - 1;
                                lastWord = (PDFTextElement) wordList.get(lastColumnWordIndex);
                            }
                            else {
                                lastWord = null;
                            }
                        }
                    }
                    // Only words wholly on the page widen the content bounds.
                    if (pageBounds.contains(wordBounds)) {
                        contentMinX = Math.min(contentMinX, wordBounds.x);
                        contentMaxX = Math.max(contentMaxX, wordBounds.x + wordBounds.width - 1);
                        contentMinY = Math.min(contentMinY, wordBounds.y);
                        contentMaxY = Math.max(contentMaxY, wordBounds.y + wordBounds.height - 1);
                    }
                }
                else if (lastElement != null) {
                    // a word without visible characters only adds its whitespace to the previous element
                    lastElement.setAlternateText(lastElement.getAlternateText() + trailingSpace);
                }
                wordStart = wordEnd;
            }

            // Counts kept elements with visible non-whitespace text; allElements lists vertical
            // words before horizontal ones.
            breakCount = wordCount;
            horizontalWords = new PDFTextElement[horizontalList.size()];
            horizontalList.toArray(horizontalWords);
            verticalWords = new PDFTextElement[verticalList.size()];
            verticalList.toArray(verticalWords);
            verticalList.addAll(horizontalList);
            allElements = new PDFTextElement[verticalList.size()];
            verticalList.toArray(allElements);
        }
        else {
            // empty page
            horizontalWords = new PDFTextElement[0];
            verticalWords = new PDFTextElement[0];
            allElements = new PDFTextElement[0];
        }

        // Also runs for an empty page, which gives an empty textElements.
        buildElementList();
    }

    /**
     * Compares each pair of consecutive characters and sets <tt>verticalVotes</tt>
     * (characters on the same line) and <tt>horizontalVotes</tt> (characters one above
     * the other), and from these <tt>textDirection</tt>.
     *
     * @param datas An array of PDFTextPositionData objects
     */
    private void detectReadingDirection(PDFTextPositionData[] datas) {

        // Votes restart each call; a null or empty array returns early and leaves textDirection
        // unchanged.
        horizontalVotes = 0;
        verticalVotes = 0;

        if (datas == null || datas.length == 0) {
            return;
        }

        PDFTextPositionData data = null;
        PDFTextPositionData nextData = datas[0];

        for (int a = 1; a < datas.length; a++) {
            data = nextData;
            nextData = datas[a];

            Rectangle b = data.getBounds();
            Rectangle c = nextData.getBounds();
            // the smaller half height of both characters
            int minAbsHeight = b.height / 2;
            if (minAbsHeight > c.height / 2) {
                minAbsHeight = c.height / 2;
            }
            // Get the vertical distance between the centers.
            int minRelY = (b.y + b.height / 2) - c.y - c.height
                          / 2;

            minRelY = minRelY < 0 ? -minRelY : minRelY;

            // Example: heights 20 and 14 give a limit of 7; centers at y 110 and 115 are 5 apart,
            // so the pair counts as one line.
            if (minRelY <= minAbsHeight) {
                verticalVotes++;
            }
            else {
                // Only pairs not on one line are tested for stacking; pairs matching neither add
                // no vote.
                int minAbsWidth = b.width / 2;
                if (minAbsWidth > c.width / 2) {
                    minAbsWidth = c.width / 2;
                }
                // Get the horizontal distance between the centers.
                int minRelX = (b.x + b.width / 2) - c.x - c.width
                              / 2;
                minRelX = minRelX < 0 ? -minRelX : minRelX;
                if (minRelX <= minAbsWidth) {
                    horizontalVotes++;
                }
            }
        }

        // Ties give 2.
        if (verticalVotes > horizontalVotes) {
            textDirection = 1;
        }
        else {
            textDirection = 2;
        }
    }

    /**
     * Adds an element to the word list, records its line bounds and
     * updates the average word gap and line height.
     */
    private void addWordElement(List list, PDFTextElement element) {
        list.add(element);

        // The key is the element's line coordinate; the first rectangle for a line is stored, and
        // later words on that line are added into it with Rectangle.add.
        int key = element.getCharOffset(0);
        Rectangle lineBounds2 = (Rectangle) lineBounds.get(new Integer(key));

        if (lineBounds2 != null) {
            lineBounds2.add(element.getRectangle(0));
        }
        else {
            Rectangle trn = element.getRectangle(0);
            this.lineBounds.put(new Integer(key), trn);
        }

        if (list.size() > 1) {
            PDFTextElement lastElement = (PDFTextElement) list.get(list.size() - 2);
            PDFTextElement currentElement = element;

            Rectangle a = lastElement.getRectangle(0);
            Rectangle b = currentElement.getRectangle(0);
            if (textDirection == 1) {
                // For text read along lines, a word wholly above the previous one starts a new
                // line: it sets hasLineBreaks and adds no sample.
                if (b.y + b.height <= a.y) {
                    hasLineBreaks = true;
                    return;
                }
                int minAbsHeight = a.height / 2;
                if (minAbsHeight > b.height / 2) {
                    minAbsHeight = b.height / 2;
                }
                // Get the vertical distance between the centers.
                int minRelY = (a.y + a.height / 2) - b.y - b.height / 2;
                minRelY = minRelY < 0 ? -minRelY : minRelY;
                // Only words centered on the previous word's line add a sample. Example: mean gap
                // 4 over 3 samples and a new gap of 8 give (12 + 8) / 4 = 5.
                if (minRelY <= minAbsHeight) {
                    int wGap = b.x - (a.x + a.width);
                    averageGap = (averageGap * gapSampleCount + wGap) / (gapSampleCount + 1);
                    averageLineHeight = (averageLineHeight * gapSampleCount + b.height)
                                        / (gapSampleCount + 1);

                    gapSampleCount++;
                }
            }
            else
                if (textDirection == 2) {
                    // For textDirection 2, a word wholly right of the previous one marks a line
                    // break.
                    if (a.x + a.width < b.x) {
                        hasLineBreaks = true;
                        return;
                    }
                    int minAbsWidth = a.width / 2;
                    if (minAbsWidth > b.width / 2) {
                        minAbsWidth = b.width / 2;
                    }
                    // Get the horizontal distance between the centers.
                    int minRelX = (a.x + a.width / 2) - b.x - b.width / 2;
                    minRelX = minRelX < 0 ? -minRelX : minRelX;
                    if (minRelX <= minAbsWidth) {
                        int wGap = b.x - (a.x + a.width);
                        averageGap = (averageGap * gapSampleCount + wGap)
                                     / (gapSampleCount + 1);
                        averageLineHeight = (averageLineHeight * gapSampleCount + b.height)
                                            / (gapSampleCount + 1);

                        gapSampleCount++;
                    }
                }
        }
    }

    @Override
    public boolean isHorizontalLayout() {
        // Both counts are 0 before the first extraction, which gives false.
        return verticalVotes > horizontalVotes;
    }

    @Override
    public boolean hasLineBreaks() {
        return hasLineBreaks;
    }

    @Override
    public TreeMap getLineBounds() {
        return lineBounds;
    }

    /**
     * Checks whether the last single-character word belongs to the word starting
     * at the given index; if so, it is replaced by an element of the new word group.
     */
    private boolean attachStandaloneChar(PDFTextElement last,
                                         int index,
                                         int mode,
                                         int offsetDirection,
                                         ArrayList trns,
                                         ArrayList currentWordList,
                                         int currentWordListIndex)
    {
        // True when the previous word is a single character outside any group, more than twice as
        // tall (or wide, in column modes) as the current word's first character and right beside
        // it and aligned with it; the caller then opens a word group that begins with it.
        boolean skipped = false;

        Rectangle[] newBounds = new Rectangle[1];
        int[] newIndex = new int[1];

        if (last != null && last.getText().length() == 1
                && last.getIndex() == -1) {
            // The reference character is the word's first part: the first split start when the
            // word was split, else its start.
            int proposedPos = index;
            if (trns.size() > 0) {
                proposedPos = ((Integer) trns.get(0)).intValue();
            }

            // last's char offset is its line coordinate.
            int cEnd = last.getCharOffset(0);
            Rectangle b = last.getRectangle(0);
            Rectangle a = textPositions[proposedPos].getBounds();

            // find the last element that is a word
            int maxCharIndex;
            // Walks back from the entry before currentWordListIndex to the nearest element whose
            // isWordEnd is true; one must exist, and last must lie on a different line from it.
            for (maxCharIndex = currentWordListIndex - 1; maxCharIndex >= 0
                    && !((PDFTextElement) currentWordList.get(maxCharIndex)).isWordEnd(); maxCharIndex--) {
            }

            if (mode != 4 && mode != 3) {
                // For line direction 3, last's line must come before the character's line and
                // their bottoms must lie within half the character height. Example: character
                // height 10, last height 30, bottoms 150 and 147: 3 < 5 passes.
                if (offsetDirection == 3) {
                    skipped = maxCharIndex >= 0
                        && cEnd != ((PDFTextElement) currentWordList.get(maxCharIndex))
                            .getCharOffset(0)
                        && cEnd < textPositions[proposedPos].getLineY()
                        && b.height > 2 * a.height
                        && Math.abs(b.y + b.height - (a.y + a.height)) < a.height / 2;
                }
                else {
                    skipped = maxCharIndex >= 0
                        && cEnd != ((PDFTextElement) currentWordList.get(maxCharIndex))
                            .getCharOffset(0)
                        && cEnd > textPositions[proposedPos].getLineY()
                        && b.height > 2 * a.height
                        && Math.abs(b.y - a.y) < a.height / 2;
                }

                // In mode 1 the character must start right of last with under half its width of
                // space; otherwise it must end left of last with that spacing.
                if (skipped) {
                    if (mode == 1) {
                        skipped = (a.x > b.x + b.width)
                            && (a.x - (b.x + b.width)) < a.width / 2;
                    }
                    else {
                        skipped = (a.x + a.width) < b.x
                            && (b.x - (a.x + a.width)) < a.width / 2;
                    }
                }

                // The replacement element gets the character's line coordinate minus one as its
                // char offset.
                newIndex[0] =
                    textPositions[proposedPos]
                            .getLineY() - 1;
            }
            else {
                // Column modes run the same checks with axes swapped.
                if (offsetDirection == 1) {
                    skipped = maxCharIndex >= 0
                        && cEnd != ((PDFTextElement) currentWordList.get(maxCharIndex))
                            .getCharOffset(0)
                        && cEnd < textPositions[proposedPos].getLineX()
                        && b.width > 2 * a.width
                        && Math.abs(b.x + b.width - (a.x + a.width)) < a.width / 2;
                }
                else {
                    skipped = maxCharIndex >= 0
                        && cEnd != ((PDFTextElement) currentWordList.get(maxCharIndex))
                            .getCharOffset(0)
                        && cEnd > textPositions[proposedPos].getLineX()
                        && b.width > 2 * a.width
                        && Math.abs(b.x - a.x) < a.width / 2;
                }

                if (skipped) {
                    if (mode == 3) {
                        skipped = a.y > b.y + b.height
                            && a.y - (b.y + b.height) < a.height / 2;
                    }
                    else {
                        skipped = (a.y + a.height) < b.y
                            && b.y - (a.y + a.height) < a.height / 2;
                    }
                }

                newIndex[0] =
                    textPositions[proposedPos]
                            .getLineX() - 1;
            }

            // last's start index becomes the first split start, and last is replaced in the word
            // list by an element with empty alternate text in the group number the word is about
            // to receive.
            if (skipped) {
                trns
                        .add(0, new Integer(last.getStartIndex()));

                newBounds[0] = b;
                currentWordList
                        .set(currentWordListIndex,
                             new PDFTextElement(last.getText(),
                                                "",
                                                last.isWordEnd(),
                                                last.getStartOffset(),
                                                last.getEndOffset(),
                                                newIndex,
                                                wordGroups.size(),
                                                new PDFPosition(page.getPageIndex(),
                                                                last.getStartIndex(),
                                                                newBounds,
                                                                _document.getBook())));
            }
        }

        return skipped;
    }

    /**
     * Get the zoomable elements, computing the page elements if needed.
     * @return PDFZoomableElement list
     * @throws ElementsException 
     */
    @Override
    public PDFZoomableElement[] getZoomableElements() throws ElementsException {
        // A full build runs when no zoomable array exists; any finished build leaves an array,
        // possibly empty.
        if (zoomableElements == null) {
            buildPageElements();
        }
        return zoomableElements;
    }

    @Override
    public PDFHeaderOrFooter[] getHeadersAndFooters() throws ElementsException {
        if (headersAndFooters == null) {
            buildPageElements();
        }
        return headersAndFooters;
    }

    @Override
    public int getWordCount() throws ElementsException {
        // A negative count means no extraction has set it yet.
        if (breakCount < 0) {
            buildPageElements();
        }

        return breakCount;
    }

    @Override
    public PDFLink[] getLinks() {
        if (links == null) {
            loadLinks();
        }
        return links;
    }

    private void loadLinks() {
        // Links are fetched once per page and merged in place before being cached.
        PerformanceLog.start("PDFPageContentImpl_getLinks");
        try {
            if (links == null) {
                links = PDFModel.getInstance().getLinks(_document,
                                                         page.getPageIndex());
                // Merge links that can be combined into one
                if (links != null) {
                    PDFLink linkOne, linkTwo;
                    PDFLink al;
                    int length = links.length;
                    // Each mergeable link tries every later mergeable one; a non-null merge result
                    // replaces the earlier entry and clears the later, and length counts the links
                    // left.
                    for (int in = 0; in < links.length - 1; in++) {
                        linkOne = links[in];
                        if (linkOne == null || !linkOne.isMergeable()) {
                            continue;
                        }
                        for (int xi = in + 1; xi < links.length; xi++) {
                            linkTwo = links[xi];
                            if (linkTwo != null && linkTwo.isMergeable()) {
                                al = linkOne.merge(linkTwo);
                                if (al != null) {
                                    links[in] = al;
                                    links[xi] = null;
                                    length--;
                                }
                            }
                        }
                    }
                    // Example: four links where only the first and third merge give [merged,
                    // second, fourth], order kept.
                    if (length < links.length) {
                        PDFLink[] newLinks = new PDFLink[length];
                        for (int a = 0, b = 0; b < links.length
                                        && a < newLinks.length; b++) {
                            if (links[b] != null) {
                                newLinks[a++] = links[b];
                            }
                        }
                        links = newLinks;
                    }
                }
                else {
                    // A null result becomes an empty array, so getLinkCount and getPageElements
                    // can read its length.
                    links = new PDFLink[0];
                }
            }
        }
        finally {
            PerformanceLog.end("PDFPageContentImpl_getLinks");
        }
    }

    /**
     * Asks the model for this page's element count with type argument 1; gives 0 when the document
     * has no reference, and 0 with a logged error when the lookup fails.
     */
    public int countPageItems() {
        int count = 0;
        try {
            if (_document.getReference() == null) {
                return 0;
            }
            count = PDFModel.getInstance().getElementCount(_document.getReference(),
                                                             page.getPageIndex(),
                                                             1);
        }
        catch (PDFPageException ex) {
            LOG.error("Error loading page", ex);
        }
        catch (PDFDocumentException ex) {
            LOG.error("Error loading document", ex);
        }
        return count;
    }

    /**
     * Counts the number of links for a page
     * @return amount of links
     */
    @Override
    public int getLinkCount() {
        // Loads the links on first use.
        if (links == null) {
            loadLinks();
        }
        return links.length;
    }

    /**
     * Get the text elements, links, headers and footers and zoomable elements of the page.
     *
     * @return <tt>PDFElement</tt> list
     * @throws ElementsException 
     */
    @Override
    public PDFPageElement[] getPageElements() throws ElementsException {
        // Order is text elements, links, headers and footers, then zoomable elements;
        // getTextAndLinkElements relies on the text-then-links prefix. Each getter here may run
        // the lazy build that fills the fields read below.
        PDFPageElement[] trns = null;
        int len = 0;
        int pageIndex = page.getPageIndex();

        PDFBook book = (PDFBook) _document.getBook();

        if (getTextElements() != null && textElements.length > 0) {
            len += textElements.length;
        }
        if (getLinks() != null && links.length > 0) {
            len += links.length;
        }
        if (getHeaderFooterElements() != null && headersAndFooters.length > 0) {
            len += headersAndFooters.length;
        }
        if (getZoomableElements() != null && zoomableElements.length > 0) {
            len += zoomableElements.length;
        }

        if (len > 0) {
            trns = new PDFPageElement[len];
            int idx = 0;
            for (int i = 0; i < textElements.length && idx < len; i++, idx++) {
                trns[idx] = textElements[i];
            }
            for (int i = 0; i < links.length && idx < len; i++, idx++) {
                // Each link is given its page, book and its index in this combined array.
                trns[idx] = (PDFPageElement) links[i];
                ((PDFLink) trns[idx]).setPageInfo(pageIndex, book, idx);
            }
            for (int i = 0; i < headersAndFooters.length && idx < len; i++, idx++) {
                trns[idx] = headersAndFooters[i];
            }
            for (int i = 0; i < zoomableElements.length && idx < len; i++, idx++) {
                trns[idx] = zoomableElements[i];
            }
        }
        else {
            trns = new PDFPageElement[0];
        }

        return trns;
    }

    @Override
    public PDFHeaderOrFooter[] getHeaderFooterElements() throws ElementsException {
        if (headersAndFooters == null) {
            buildPageElements();
        }
        return headersAndFooters;
    }

    @Override
    public boolean isLayoutComplete() {
        return layoutComplete;
    }

    @Override
    public PDFPageElement[] getTextAndLinkElements() throws ElementsException {
        // Takes the first textElements.length + links.length entries of getPageElements: the text
        // elements followed by the links.
        PDFPageElement[] allElements1 = getPageElements();
        int len = textElements.length + links.length;

        PDFPageElement[] trns = new PDFPageElement[len];

        if (len > 0) {
            for (int i = 0; i < trns.length; i++) {
                trns[i] = allElements1[i];
            }
        }
        return trns;
    }

    @Override
    public String getContentLanguage() {
        // The reader is released after each build, so the position data may be read again here.
        if (textIterator == null) {
            try {
                loadPageTextData();
            }
            catch (Exception err) {
                LOG.warning("Failed to get page text for language detection", err);
            }
        }

        // can be null here when the exception has occurred
        if (textIterator == null) {
            // "und" when no reader could be built.
            return "und";
        }

        String recognizedLanguage = null;
        LanguageRecognizer recognizer = LanguageRecognizer.getInstance();
        // Rewinds the reader, since earlier use may have moved it.
        textIterator.first();
        recognizer.analyze(textIterator);
        LanguageRecognizer.Result[] languages = recognizer.getResults();

        // The first result is taken; with none, null is returned after an error is logged.
        if (languages != null && languages.length > 0) {
            recognizedLanguage = languages[0].getLanguage();
        }
        if (recognizedLanguage == null || "und".equals(recognizedLanguage)) {
            LOG.error("Failed to recognize content language");
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Recognizing content language for page " + page.getPageIndex());
        }
        return recognizedLanguage;
    }

    /**
     * Returns the positions of the start of the first and the end of the last text element.
     * @return Position array
     */
    @Override
    public Position[] getStartAndEndPositions() {
        // Null when the text elements aren't built or are empty; no build is started here.
        Position[] page = null;

        if (textElements != null && textElements.length > 0) {
            page = new Position[2];
            try {
                // The copies keep page index, character index and book but no rectangles.
                PDFPosition pAp = (PDFPosition) textElements[0].getStartPosition();
                // has no rectangles
                page[0] = new PDFPosition(pAp.getPageIndex(),
                                          pAp.getFoxitIndex(),
                                          null,
                                          (PDFBook) pAp.getBook());

                pAp = (PDFPosition) textElements[textElements.length - 1].getEndPosition();
                page[1] = new PDFPosition(pAp.getPageIndex(),
                                          pAp.getFoxitIndex(),
                                          null,
                                          (PDFBook) pAp.getBook());
                ((PDFPosition) page[1]).setKindleIndex(0);

            }
            catch (Throwable ex) {
                // Any failure while building them gives null for both.
                return null;
            }
        }

        return page;
    }

    /**
     * Does a binary search on the text elements for the supplied index
     *
     * @param index character index into the page's text
     * @return a copy of the corresponding <tt>PDFTextElement</tt>
     */
    @Override
    public PDFPageElement getElement(final int index) {
        PDFTextElement element = null;

        // Get all text elements
        if (textElements == null) {
            // Builds the elements if needed; on failure logs and returns null.
            try {
                getTextElements();
            }
            catch (ElementsException exception) {
                LOG.warning("Unable to get page text for search", exception);
                return element;
            }
        }

        // Binary search by start index, so textElements must be ordered by it with non-overlapping
        // text ranges. Example: starts 0 (5 chars), 5 (1 char), 6 (4 chars) and index 7: the
        // middle entry fails 5 + 1 > 7, start becomes 2, and entry 2 has 6 + 4 > 7.
        int start = 0;
        int stop = textElements.length - 1;

        for ( ; ; ) {
            int index2 = (stop+start)/2;
            if (stop < start) {
                break;
            }
            // not in second half
            if (index < textElements[index2].getStartIndex()) {
                stop = index2 - 1;
                continue;
            }
            if (index < textElements[index2].getStartIndex()) {
                element =  textElements[index2].copy();
                element.setIndex(index2);
                break;
            }
            // The returned copy carries its array position as its index.
            if (textElements[index2].getText().length() + textElements[index2].getStartIndex() > index) {
                // found element
                element =  textElements[index2].copy();
                // set the index of the element; this is used for searching only
                element.setIndex(index2);
                break;
            }
            start = index2 + 1;
        }

        if (element == null) {
            LOG.error("No element found for foxit index " + index);
        }

        return element;
    }

    /**
     * Get the bounds of a word, contained in the given element.
     *
     * @param e element
     * @param s string
     * @return the array of bounds for this string
     */
    @Override
    public Rectangle[] getElementBounds(final PDFTextElement e,final String s) {
        // Builds one rectangle per line for the last occurrence of s in the element's text from
        // the per-character bounds, then aligns each with the element's rectangles on the cross
        // axis.
        Rectangle[] allBounds = null;
        ArrayList array = new ArrayList();

        // look for last instance of this word
        int diff = e.getText().lastIndexOf(s);
        // The offset inside the element's text becomes a page character index by adding the
        // element's start index.
        if (diff == -1) {
            LOG.error(s + " is not a substring of the current element");
            return allBounds;
        } else {
            diff += e.getStartIndex();
        }
        
        // mergeElements fills the constructor slot that extractWords uses for elementMode from
        // getStartOffset; modes 1 and 2 take lineY as the line key, others lineX.
        int direction = e.getStartOffset();

        int crossAxis = 0;

        int MHCrossAxis = direction == 1 || direction == 2 ? 1 : 0;

        // make a copy of the first rectangle
        Rectangle first = new Rectangle(textPositions[diff].getBounds());
        crossAxis = MHCrossAxis != 0 ? textPositions[diff].getLineY()
                    : textPositions[diff].getLineX();

        // Consecutive characters on one line coordinate extend the current rectangle, and a change
        // starts a new one; a string wrapping after 6 of 10 characters gives two rectangles.
        // textPositions must be loaded and cover diff + s.length().
        for (int i = 1; i < s.length(); i++) {
            if ((MHCrossAxis != 0 && 
                    textPositions[i + diff].getLineY() == crossAxis) 
                || (MHCrossAxis == 0 && textPositions[i + diff].getLineX() == crossAxis))
            {
                first.add(textPositions[i + diff].getBounds());
            }
            else {
                // the character is on another line: start a new rectangle
                array.add(new Rectangle(first));
                first = new Rectangle(textPositions[i + diff].getBounds());
                crossAxis = MHCrossAxis != 0 ? textPositions[i + diff].getLineY()
                            : textPositions[i + diff].getLineX();
                
            }
        }
        
        // copy rectangle into list
        array.add(new Rectangle(first));

        if (array.size() == 0) {
            LOG.error(s + " bounds not found");
            return allBounds;
        }

        allBounds = new Rectangle[array.size()];
        array.toArray(allBounds);

        int cIndex = 0;
        // now compare rectangles with element
        for (int eIndex = 0; cIndex < allBounds.length && eIndex < e.getRectangleCount(); eIndex++) {
            // Rectangles are matched to the element's rectangles in order; a match takes the
            // element's y and height for rows, or x and width for columns, and unmatched ones keep
            // their character bounds.
            if (e.getRectangle(eIndex).intersects(allBounds[cIndex])) {
                // one axis should have the same values as the element
                if (MHCrossAxis != 0) {
                    allBounds[cIndex].y = e.getRectangle(eIndex).y;
                    allBounds[cIndex].height = e.getRectangle(eIndex).height;
                } else {
                    allBounds[cIndex].x = e.getRectangle(eIndex).x;
                    allBounds[cIndex].width = e.getRectangle(eIndex).width;
                }
                cIndex++;
            }
        }
        return allBounds;
    }
}
