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
    public Position createInstance(String positionString, Book contextBook)
            throws IOException, InvalidObjectException;

    /**
     * Creates a Position from index data read from a stream.
     * 
     * @param book the book that we will base our position on
     * @return the Position
     * @throws IOException
     */
    public Position createFromIndexDataInputStream(DataInputStream s,
            int length, int offset, Book book) throws IOException;

    /**
     * Positions made by this factory are made up of the exact number
     * of entities the method returns.
     * 
     * @return number of entities in a position
     */
    public int entitiesPerPosition();

    // Other names callers use for createInstance.
    default Position createPosition(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        return createInstance(positionString, contextBook);
    }

    default Position a(String positionString, Book contextBook) throws IOException, InvalidObjectException {
        return createInstance(positionString, contextBook);
    }
}
