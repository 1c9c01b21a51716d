/*
 * Wraps one reader Position so it can be written to a book data store as its serialized string and
 * read back. Reading asks the SDK's position factory for the book to rebuild a Position from that
 * string; any failure there is logged and rethrown as IllegalStateException carrying the original
 * cause. Dirty state is not tracked, so isDirty returns false whatever setDirty was given.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.HashMap;

/**
 * Persists a position object in a data store.
 */
public class BookPositionStore implements DataStoreObject
{
    Position position;
    
    final ReaderSDK readerSdk;

    public BookPositionStore(Position position, ReaderSDK readerSdk)
    {
        // Chains to the one-argument constructor first, because readerSdk is final and is assigned
        // there.
        this(readerSdk);
        this.position = position;
    }

    public Position getPosition()
    {
        return position;
    }
    
    public BookPositionStore(ReaderSDK readerSdk)
    {
        this.readerSdk = readerSdk;
    }

    public String getFactoryName()
    {
        // Must equal the name of the nested factory BookPositionCache registers, so that reading
        // back finds the factory that builds this class.
        return "acxBookPosition";
    }

    public boolean isDirty()
    {
        return false;
    }
    
    public synchronized void setDirty(boolean isDirty)
    {
    	// dirty state is not tracked
    }

    public void writeTo(ReaderDataOutput output) throws IOException
    {
        // Writes nothing when position is null.
        if ( position != null )
        {
            output.writeUTF(position.toSerializedString());
        }
    }

    public void readFrom(ReaderDataInput input, Object book, HashMap objectReferences) throws IOException
    {
        String positionStr = input.readUTF();
        // The untyped book argument is cast to Book; the position factory is looked up for that
        // book.
        this.position = createPosition(positionStr, (Book)book);
    }
    
    private Position createPosition(String positionStr, Book book)
    {
        try
        {
            return readerSdk
                    .getContentFactory().getPositionFactory(book)
                    .createPosition(positionStr, book);
        }
        catch (InvalidObjectException exception)
        {
            // InvalidObjectException is a subclass of IOException and is caught first; both
            // branches turn the checked exception into an unchecked one, so readFrom's caller sees
            // a runtime failure rather than an IOException.
            IllegalStateException ex = new IllegalStateException(
                    "Cannot create position object for position " + positionStr);
            ex.initCause(exception);
            
            BookPositionCache.getLogger().error("Failed to deserialize position", exception);
            
            throw ex;
        }
        catch (IOException exception)
        {
            IllegalStateException ex = new IllegalStateException(
                    "Cannot create position object for position " + positionStr);
            ex.initCause(exception);
            
            BookPositionCache.getLogger().error("Failed to deserialize position", exception);

            throw ex;
        }
    }

}
