package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 * The view of a zoomed image page of a book of this format. The renderer shows it in its image-viewer
 * mode; this view reports and ends that mode for the open book.
 */
public class TopazBookImageView {

    private final ReaderSDK sdk;

    public TopazBookImageView(ReaderSDK sdk) {
        this.sdk = sdk;
    }

    private ManagedTopaz getManagedTopaz() {
        Book book = sdk.getCurrentBook();
        // Null when no book is open or it is of another format, so each method checks for it.
        return book instanceof TopazBook ? ((TopazBook) book).getManagedTopaz() : null;
    }

    /** Open while the renderer of the open book is in image-viewer mode. */
    public boolean isOpen() {
        ManagedTopaz managedTopaz = getManagedTopaz();
        // The document must be open as well as in image-viewer mode.
        return managedTopaz != null && managedTopaz.isOpen() && managedTopaz.isImageViewerMode();
    }

    /** Leaves image-viewer mode, back to the page. */
    public void close() {
        ManagedTopaz managedTopaz = getManagedTopaz();
        // Only an open document is checked; closing outside image-viewer mode still asks the
        // renderer to close the viewer.
        if (managedTopaz != null && managedTopaz.isOpen()) {
            managedTopaz.closeImageViewer();
        }
    }
}
