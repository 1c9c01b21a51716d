package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * The reader state ACX views are opened with.
 */
public interface ReaderState {

    /** @return the selected text and its range, or null when nothing is selected */
    TextRange getContentSection();
}
