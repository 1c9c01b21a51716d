package com.amazon.ebook.booklet.reader.sdk.content;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Creates Positions.
 * 
 */
public interface PositionFactory {

    /**
     * Creates a Position for the given String representation of the
     * of the position that was produced by {@link Position#store()}.
     * 
     * @param positionString the String representation of the positon, produced by a Position object.
     * @param contextBook the book that we will base our position on
     * @return the Position
     * @throws IOException
     * @throws InvalidObjectException 
     */
    public default Position createInstance(String positionString, Book contextBook)
            throws IOException, InvalidObjectException {
        return createPosition(positionString, contextBook);
    }

    /** A position from its stored form without a context book; null when the string is not one. */
    public default Position createPosition(String positionString) {
        try {
            return createInstance(positionString, null);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Creates a Position from index data read from a stream.
     * 
     * @param book the book that we will base our position on
     * @return the Position
     * @throws IOException
     */
    public default Position createFromIndexDataInputStream(DataInputStream s,
            int length, int offset, Book book) throws IOException {
        return readPosition(s, length, offset, book);
    }

    /**
     * Positions made by this factory are made up of the exact number
     * of entities the method returns.
     * 
     * @return number of entities in a position
     */
    public default int entitiesPerPosition() {
        // The formats' positions are stored as one offset each.
        return 1;
    }

    /** A position from its integer value (written as decimal text). */
    default Position createPosition(int value, Book contextBook) throws IOException, InvalidObjectException {
        return createPosition(String.valueOf(value), contextBook);
    }

    default Position createPosition(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        return fromString(positionString, contextBook);
    }

    default Position fromString(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        return parsePosition(positionString, contextBook);
    }

    default Position parsePosition(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        return parse(positionString, contextBook);
    }

    default Position parse(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        throw new InvalidObjectException("Position not supported: " + positionString);
    }

    default Position readPosition(DataInputStream s, int length, int offset, Book book) throws IOException {
        return read(s, length, offset, book);
    }

    default Position read(DataInputStream s, int length, int offset, Book book) throws IOException {
        throw new IOException("Position index data not supported");
    }

    default Position findPosition(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        return createPosition(positionString, contextBook);
    }
    default Position deserialize(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        return createPosition(positionString, contextBook);
    }
    default Position a(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        return createInstance(positionString, contextBook);
    }
}
