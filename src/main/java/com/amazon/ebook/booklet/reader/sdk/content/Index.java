package com.amazon.ebook.booklet.reader.sdk.content;

/**
 *Class Index is a cursor which navigates through the book's table of contents
 *
 */
public interface Index {
    /**
     * Closes the index. All data resources for the index are closed and released. They must be reopened again.
     *
     */
    void close();

    /**
     * Moves the cursor.
     *
     * @param numItems is the number of items to move forward (+) or backwards (-)
     *
     * @return is true if there is the cursor can move from the current position to the desired
     *      position, or false if not. The cursor will stop at the end of the index.
     *      The cursor can move to the end of the list, and in that case the cursor will
     *      move to the requested position, but report false (the cursor does not return to the previous position).
     */
    boolean moveCursor(int numItems);

    /**
     * Moves the cursor to a specified position. The targetPosition can be anywhere in within the index.
     *
     * @param targetPosition The target position.
     *
     * @return is true if there is the cursor can move from the current position to the desired
     *          position, or false if not. The cursor will stop at the end of the index. The cursor can move
     *              to the end of the list, and in that case the cursor will move to the requested position,
     *              but report false (i.e. the cursor does not return to the previous position).
     */
    boolean moveCursorTo(String targetPosition);

    /**
     * Get the current item in the book's TOC.
     *
     * @return the current item in the book's TOC.
     *
     */
    IndexItem getCurrentIndexItem();

    default IndexItem getCurrentItem() { return getCurrentIndexItem(); }

    default boolean move(int numItems) { return moveCursor(numItems); }

    default boolean advance(int numItems) { return moveCursor(numItems); }

    default boolean seek(String target) { return moveCursorTo(target); }
    default boolean isOpen() { return isIndexOpened(); }
    default boolean open() { return openIndex(); }
    /** Moves the cursor to the first item at or after the search term. */
    default boolean search(String term) { return moveCursorTo(term); }

    /** True when the index is open or opens now. */
    default boolean isAvailable() { return isIndexOpened() || openIndex(); }

    /**
     * Checks whether the index is open.
     *
     * @return whether the index is open.
     *
     */
    boolean isIndexOpened();

    /**
     * Opens the index. The operation allocates necessary memory to read the TOC.
     *
     * @return true if index is opened successfully, otherwise false.
     *
     */
    boolean openIndex();

    /**
     * Opens the index item. The operation allocates necessary memory to read the TOC. This method will return false if the target item does
     * not exist.
     *
     * @return true if the specified index item is opened successfully or has already been.
     *  Return false if the specified index item of the current book does not exist or NCX can not be opened successfully.
     */
    boolean openIndexItem(IndexItem indexItem);
}
