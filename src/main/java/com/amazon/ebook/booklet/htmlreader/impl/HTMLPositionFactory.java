package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.util.log.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Builds HTMLPositions from decimal strings, or from stream offsets stored relative to a start
 * offset.
 */
public class HTMLPositionFactory implements PositionFactory
{
    private static final Log LOG = Log.getLogger( HTMLPositionFactory.class.getSimpleName() );

    private static final int VERSION = 1;

    // Public Methods

    /**
     * Create a position from the string form of the position.
     *
     * @return position
     */
    @Override
    public Position createPosition(String positionURI, Book book)
            throws IOException, InvalidObjectException {

        int value = 0;

        try{
            // Non-numeric text such as "12.5", null, or a value beyond int range becomes an
            // InvalidObjectException.
            value = Integer.parseInt( positionURI );
        }catch(NumberFormatException err) {
            throw new InvalidObjectException( err.getMessage() );
        }        

        return new HTMLPosition( book, value );
    }

    /**
     * Returns a new position based on serialized format from input stream.
     *
     * @return position
     */
    public Position readPosition( DataInputStream inputStream, int type,
            int startOffset, Book book) throws IOException {

        // This undoes HTMLPosition.writeIndex. With startOffset 1000 and a stored delta of 25, the
        // position is 1025.
        int value = startOffset + Position.readOffset( inputStream, type);

        return new HTMLPosition( book, value );
    }

    /**
     * Returns the version of the factory.
     */
    public int getVersion(){
        return VERSION;
    }
}
