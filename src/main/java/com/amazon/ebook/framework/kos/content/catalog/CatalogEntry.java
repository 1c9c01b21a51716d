package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentTypes;

import java.util.List;

/**
 * A catalog item with a title, children, flags, a position and a page count used for page offsets.
 */
public interface CatalogEntry extends ContentItem {

    public String getTitle();

    /**
     * Tests whether this entry represents the specified item.
     *
     * @param item the item to compare
     * @return true if the item is the same; false otherwise
     */
    public boolean isSameItem(ContentItem item, Object type);

    /**
     * Opens the item.
     */
    public void open();

    /**
     * Adds a child to this catalog entry.
     * @param child
     */
    public void addChild(ContentItem child);

    /**
     * Gets all the children of this catalog entry.
     */
    public List getAllChildren();

    /**
     * Clears children.
     */
    public void clear();

    /**
     * Set the content type for this entry.
     *
     * @param contentType - content type
     */
    public void setContentType(ContentTypes.ContentType contentType);

    /**
     * Get the content type of this entry.
     *
     * @return content type
     */
    public ContentTypes.ContentType getContentType2();

    public void setTitle(String title);

    public void markDirty();

    /**
     * Flags and position are plain ints stored as given by the setters.
     */
    public int getFlags();

    public void setFlags(int flags);

    public int getPosition();

    public void setPosition(int position);

    /**
     * Compute the next good offset, by finding the cumulative page count of catalog entries
     * from the first entry upto the given entry's offset.
     */
    int computeOffset(final int idx);

    /**
     * Returns the catalog entry offset, given the page number. This is used for GoToPage operations.
     */
    int findPageIndex(final int pageNum);

    /**
     * Get the page count from the CatalogEntry
     */
    int getPageCount();

    /**
     * set the page count to the CatalogEntry
     */
    void setPageCount(final int count);

}
