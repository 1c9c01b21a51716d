package com.amazon.ebook.booklet.reader.plugin.systemcards;

/**
 * Names under which dictionary cards report to the reading streams.
 */
public class DictionaryReadingStreamsPublisher {

    /** Stream name of the dictionary cards. */
    public static final String DICTIONARY_STREAM_NAME = "Dictionary";
}
