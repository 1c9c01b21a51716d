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
    boolean isPageNumberingSupported();

    /**
     * Get page label for the first position in the page
     *
     * @param position start position for the page
     * @return page label of the page i.e. page label saved in the page list for this position
     * null otherwise.
     */
    String getPageLabelForFirstPosition(ByteOffsetBasedPosition position);

    /**
     * Get page label for the last position in the page
     *
     * @param position last position for the page
     * @return page label of the page i.e. page label saved in the page list for this position
     * null otherwise.
     */
    String getPageLabelForLastPosition(ByteOffsetBasedPosition position);

    /**
     * Get maximum page label available for the book
     *
     * @return max page label of the book
     */
    String getMaxPageLabel();


    /**
     * Get an array of break character positions at which page label changes within the specified span.
     * @param startPosition of the span for which we need the page break positions
     * @param endPosition of the span for which we need the page break positions
     * @return an array of break positions. Returns empty array if no break char positions exist within the span
     */
    int[] getPageBreakPositionsInSpan(ByteOffsetBasedPosition startPosition, ByteOffsetBasedPosition endPosition);

    /**
     * Get the array of page label pairs at which the page labels change within the specified span.
     * @param startPosition of the span for which we need the page break positions
     * @param endPosition of the span for which we need the page break positions
     * @return an array of page label pair - first of them goes to the start of the pair, second one goes to the end.
     * Returns null if no page label pairs exists within the specified span.
     */
    String[] getPageLabelPairInSpan(ByteOffsetBasedPosition startPosition, ByteOffsetBasedPosition endPosition);

    /**
     * Get the position associated with the page number.
     * @param pageNumber
     * @return the position according to the page number. Returns -1 if page number is not available
     */
    int getPositionForPageLabel(String pageNumber);

    /**
     * Gets a boolean indicating if the book content's pagination contains only numeric chars
     *
     * @return true if the pagination contains just numbers. False if (rare) has alphabets & numbers.
     */
    boolean isPaginationNumericOnly();

    /**
     * Gets a string indicating the range for numeric pagination. The method will
     * return null if is not supported.
     *
     * @return the string representing the range of the pagination.
     */
    String getPageRangeSummary();

    // Other names callers use for isPageNumberingSupported and getPageLabelForFirstPosition.
    default boolean hasPageNumbers() { return isPageNumberingSupported(); }
    default String getPageLabel(ByteOffsetBasedPosition position) { return getPageLabelForFirstPosition(position); }
    // Names the format readers use: label to position, last label, the label pair of a span.
    default int getPositionForLabel(String label) { return getPositionForPageLabel(label); }
    default int getPositionIdForLabel(String label) { return getPositionForPageLabel(label); }
    default String getLastPageLabel() { return getMaxPageLabel(); }
    default String[] getPageLabels(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return getPageLabelPairInSpan(start, end); }
    default String[] getPageNames(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return getPageLabelPairInSpan(start, end); }
    default String[] getPageNumbers(ByteOffsetBasedPosition start, ByteOffsetBasedPosition end) { return getPageLabelPairInSpan(start, end); }
}
