// Stand-in for the device's reader commons API: what the reader's event handlers may ask of a book's metadata.
package com.amazon.kindle.reader.commons.interfaces;

public interface IBookMetadata {
    public enum ContentType {
        BOOK_TYPE_DICTIONARY, BOOK_TYPE_FEED, BOOK_TYPE_NEWSPAPER;
        public int getType() { return ordinal(); }
    }

    /** The content language (e.g. en, fr-FR), recognised from the text when asked and not stored; null when unknown. */
    default String getLanguage(boolean recognizeLanguageFromText) { return null; }

    /** Whether the content is laid out by the publisher (fixed layout); the TTS reader skips such books. */
    default boolean ny() { return false; }

    /** Whether the book is a sample; the book's metadata class answers from its own record of the content. */
    boolean isSample();
}
