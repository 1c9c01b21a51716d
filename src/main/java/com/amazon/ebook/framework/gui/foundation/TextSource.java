package com.amazon.ebook.framework.gui.foundation;

/**
 * Text that is read line by line from a read position.
 */
public interface TextSource {

    boolean hasMoreText();

    String getNextLine();

    /**
     * Moves the read position, so the next getNextLine reads from there.
     */
    void seek(int position);
}
