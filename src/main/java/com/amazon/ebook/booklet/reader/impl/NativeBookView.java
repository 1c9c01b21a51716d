package com.amazon.ebook.booklet.reader.impl;

/**
 * The interface for objects who implement the native view
 * and therefore can start native rendering.
 *
 */
public interface NativeBookView {
	
    /**
     * Called to start native rendering.
     */
    void updateRegion(long dataObject, int offset, int length,
        int viewStart, int viewEnd);
    
}
