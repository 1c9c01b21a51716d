package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Factory for the PDFPosition implementation.
 *
 */
public class PDFPositionFactory
implements PositionFactory {
    /**
     * Storage format version reported to callers; read() passes the caller's version straight
     * through to PDFPosition.read.
     */
    private static final int VERSION = 3;

    /**
     * Constructor.
     */
    public PDFPositionFactory() {
    }

    /**
     * Creates a position instance.
     *
     * @param str String to parse.
     * @param book Book to refer to.
     * @return Instance of a position.
     * @throws IOException If position cannot be restored from string.
     * @throws InvalidObjectException If position cannot be created.
     */
    public Position parse(String str, Book book)
    throws IOException, InvalidObjectException {
        // Throws IOException, InvalidObjectException, NumberFormatException or
        // NoSuchElementException on malformed input.
        return PDFPosition.parse(str, book);
    }


  /**
     * Creates a position instance.
     *
     * @param in Stream for position storage.
     * @param version Version of storage format to use.
     * @param offset Offset for stored integers.
     * @param book Book to refer to.
     * @return Instance of a position.
     * @throws IOException If position cannot be restored from stream.
     */
    public Position read(DataInputStream in, int version, int offset, Book book)
    throws IOException {
        return PDFPosition.read(in, version, offset, book);
    }


    public int getVersion() {
        return VERSION;
    }
}
