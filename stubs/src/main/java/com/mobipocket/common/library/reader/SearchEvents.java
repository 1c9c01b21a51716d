// Stand-in for the native e-book engine of the device (absent on this host): the SearchEvents callback interface.
package com.mobipocket.common.library.reader;

public interface SearchEvents {
    /** The search went over the text from start to end. */
    void onSearchProgress(int startOffset, int endOffset);
    /** The search entered the resource (section) resId. */
    void onSearchSection(int resId);
    /** A word (or match) was found. */
    void onItemFound(FoundItem item);
    /** The search is over. */
    void close(boolean isFullyClosed);
}
