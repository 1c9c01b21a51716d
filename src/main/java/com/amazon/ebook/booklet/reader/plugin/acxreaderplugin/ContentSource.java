package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import java.io.IOException;

/**
 * Where the ACX properties read the open book's content from.
 */
public interface ContentSource {

    ContentItem getCurrentContentItem();

    ContentMetadata getCurrentContentMetadata();

    /** @return the selected text, or null */
    TextRange getCurrentSelection();

    /** @return the text on the current page */
    TextRange getCurrentPageBounds();

    /**
     * @param begin serialized start position
     * @param end serialized end position
     * @return the text between the two positions
     * @throws IOException when a position cannot be read
     */
    TextRange getContentForRange(String begin, String end) throws IOException;
}
