package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

import org.json.simple.JSONObject;

/**
 * Gives the reader's data on a book to the bird's eye view (the device's page overview screen).
 */
public interface ReaderInfoProvider {

    /** No data: the view is opened without reader information. */
    ReaderInfoProvider NONE = new ReaderInfoProvider() {
        // NONE always answers null, so every caller of getReaderInfo must accept a null result.
        public JSONObject getReaderInfo(Book book) {
            return null;
        }
    };

    /** The book's reader data, or null. */
    JSONObject getReaderInfo(Book book);
}
