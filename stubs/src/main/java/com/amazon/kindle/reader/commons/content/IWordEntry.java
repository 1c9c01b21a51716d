// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.content;

import com.amazon.kindle.reader.commons.interfaces.IPosition;

public interface IWordEntry {
    IPosition getEndPosition();
    IPosition getStartPosition();
    /** The word's text. */
    String getText();
    boolean hasLeadingSpace();
    boolean isSectionStart();

    // The TTS reader's names for the word's two ends.
}
