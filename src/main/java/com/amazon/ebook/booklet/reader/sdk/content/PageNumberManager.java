package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Interface for book page number related queries
 *
 */
public interface PageNumberManager {
    /**
     * Is page numbering supported for the book.
     *
     * @return  true if page numbering is supported for this book, false otherwise
     */
    default boolean isPageNumberingSupported() { return hasPageNumbers(); }

    /**
     * Get page label for the first position in the page
     *
     * @param position start position for the page
     * @return page label of the page i.e. page label saved in the page list for this position
     * null otherwise.
     */
    default String getPageLabelForFirstPosition(ByteOffsetBasedPosition position) { return getPageLabel(position); }

    /**
     * Get page label for the last position in the page
     *
     * @param position last position for the page
     * @return page label of the page i.e. page label saved in the page list for this position
     * null otherwise.
     */
    default String getPageLabelForLastPosition(ByteOffsetBasedPosition position) { return getEndPageName(position); }

    /**
     * Get maximum page label available for the book
     *
     * @return max page label of the book
     */
    default String getMaxPageLabel() { return getLastPageLabel(); }


    /**
     * Get an array of break character positions at which page label changes within the specified span.
     * @param startPosition of the span for which we need the page break positions
     * @param endPosition of the span for which we need the page break positions
     * @return an array of break positions. Returns empty array if no break char positions exist within the span
     */
    default int[] getPageBreakPositionsInSpan(ByteOffsetBasedPosition startPosition, ByteOffsetBasedPosition endPosition) {
        return getPageIndexRange(startPosition, endPosition);
    }

    /**
     * Get the array of page label pairs at which the page labels change within the specified span.
     * @param startPosition of the span for which we need the page break positions
     * @param endPosition of the span for which we need the page break positions
     * @return an array of page label pair - first of them goes to the start of the pair, second one goes to the end.
     * Returns null if no page label pairs exists within the specified span.
     */
    default String[] getPageLabelPairInSpan(ByteOffsetBasedPosition startPosition, ByteOffsetBasedPosition endPosition) {
        return getPageNameRange(startPosition, endPosition);
    }

    /**
     * Get the position associated with the page number.
     * @param pageNumber
     * @return the position according to the page number. Returns -1 if page number is not available
     */
    default int getPositionForPageLabel(String pageNumber) { return getPositionFromPageName(pageNumber); }

    /**
     * Gets a boolean indicating if the book content's pagination contains only numeric chars
     *
     * @return true if the pagination contains just numbers. False if (rare) has alphabets & numbers.
     */
    default boolean isPaginationNumericOnly() { return false; }

    /**
     * Gets a string indicating the range for numeric pagination. The method will
     * return null if is not supported.
     *
     * @return the string representing the range of the pagination.
     */
    default String getPageRangeSummary() { return getPageIndexSummary(); }
    /** The go-to dialog's names for the page range summary and the last page label. */
    default String getPageRange() { return getPageRangeSummary(); }
    default String getMaxPage() { return getMaxPageLabel(); }

    default String getPageNumber(ByteOffsetBasedPosition position) { return getPageLabelForFirstPosition(position); }
    /** True once the page index is loaded (the search results show page numbers then). */
    default boolean isIndexReady() { return isPageNumberingSupported(); }
    /** The page label the search results show for a position. */
    default String serializePosition(ByteOffsetBasedPosition position) { return getPageNumber(position); }
    // Label to position, last label, the label pair of a span.
    default int getPositionForLabel(String label) { return getPositionForPageLabel(label); }
    default int getPositionIdForLabel(String label) { return getPositionForPageLabel(label); }
    default int getOffsetForLabel(String label) { return getPositionForPageLabel(label); }
    default boolean hasPageLabels() { return isPageNumberingSupported(); }
    default String[] getPageLabels(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return getPageLabelPairInSpan(start, end); }
    default String[] getPageNames(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return getPageLabelPairInSpan(start, end); }
    default String[] getPageNumbers(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return getPageLabelPairInSpan(start, end); }

    /*
     * Providers write one name of each chain above (the page-number plug-in's providers, the YJ navigation
     * provider); these are the further links and the last answers: no page numbers, no label, -1.
     */
    default boolean hasPageNumbers() { return isValid(); }
    default boolean isValid() { return false; }
    default boolean isEmpty() { return !isPageNumberingSupported(); }
    default String getPageLabel(ByteOffsetBasedPosition position) { return getStartPageName(position); }
    default String getStartPageName(ByteOffsetBasedPosition position) { return getLabelAt(position); }
    default String getLabelAt(ByteOffsetBasedPosition position) { return null; }
    default String getEndPageName(ByteOffsetBasedPosition position) { return getPageLabelForFirstPosition(position); }
    default String getLastPageLabel() { return null; }
    default String getMaxPageNumber() { return getMaxPageLabel(); }
    default String getMinPageLabel() { return getFirstPageLabel(); }
    default String getFirstPageLabel() { return null; }
    /** The label of the cover page: the first label. */
    default String getCoverPageLabel() { return getFirstPageLabel(); }
    default String getDefaultPageLabel() { return getDefaultLabel(); }
    default String getDefaultLabel() { return null; }
    default int[] getPageIndexRange(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return null; }
    default String[] getPageNameRange(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return getPageLabelRange(start, end); }
    default String[] getPageLabelRange(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return null; }
    default int getPositionFromPageName(String pageName) { return -1; }
    default String getPageIndexSummary() { return null; }
    default String getFormattedPageRanges() { return getPageRangeSummary(); }
    default boolean hasStandardStartPage() { return false; }
}
