package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

/**
 * Perform action on completion of export
 */
public interface ExportNotesCompletionHandler {

    /**
     * Handle completion event;
     */
    public void onComplete();
}
