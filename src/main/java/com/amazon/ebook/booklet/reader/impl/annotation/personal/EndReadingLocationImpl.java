package com.amazon.ebook.booklet.reader.impl.annotation.personal;

import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * DataStore for the EndReadingLocation.
 * This gets stored by the DataStore and used to write
 * the position of the last reading location. 
 *
 */
public class EndReadingLocationImpl
extends DefaultDataStore
implements
    EndReadingLocation,
    DataStoreFactory 
{

    /**
     * Last reading position; null when none is set or the stored string was empty.
     */
    private Position position; 
    
    /**
     * Default constructor
     */
    public EndReadingLocationImpl() {
    }
    
    /**
     * Constructor with Position 
     * @param thePosition Position
     */
    public EndReadingLocationImpl(final Position thePosition) {
        // set the position and force a write
        this.position = thePosition; 
        // Marks the new position for writing.
        super.dirty = true;
    }
    
    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation#getPosition()
     */
    @Override
    public Position getPosition() {
        // May be null.
        return this.position;
    }

    /**
     * Must match getKey so the stored entry and its factory pair up.
     */
    public String getAnnotationKey() {
        return "erl"; 
    }

    /**
     * Any change, even null, marks the object dirty so it is written again.
     */
    public void setPosition(Position newPosition) {
        this.position = newPosition; 
        // Without this flag the new position would not be written.
        super.dirty = true;
    }

    
    /**
     * This object is itself the data store object.
     */
    public DataStoreObject asDataStoreObject() {
        return this;
    }

    public DataStoreObject getDataStoreObject() {
        return this;
    }

    
    /**
     * Writes object data into the given DataOutput.
     * @param out ReaderDataOutput where this object's data should be stored
     * @throws IOException in case of I/O error
     */
    public void writeData(final ReaderDataOutput out) throws IOException {
        // A null position is passed as null to writeUTF; readData treats an empty string as no
        // position.
        out.writeUTF(this.position == null ? null : this.position.serialize()); 
    }

    /**
     * Reads object data from the given DataInput.
     * @param in ReaderDataInput to read object's data from
     * @param context ReaderDataInput context data, used during deserialization
     * @param props data store info properties, like the kind of object and its
     * interface hierarchy
     * @throws IOException in case of I/O error
     */
    public void readData(final ReaderDataInput in, 
                        final Object context,
                        final HashMap props) throws IOException {
        
        // The SDK supplies the position factories needed to rebuild the position.
        ReaderSDK sdk = null; 
        
        // try and fetch the SDK
        // we abort if we can't get it
        try {
            // A missing SDK is reported as an IOException, so the read fails instead of leaving a
            // stale position.
            sdk = (ReaderSDK) ReaderSDKImpl.getSDK(ReaderSDK.class);
        } catch (ReaderException e) {
            // Only the message is kept, not the cause.
            throw new IOException(e.getMessage());
        }
        
        // we're going to start getting the ebook
        // and the position 
        Book book = (Book) context; 
        
        // Obtain a position factory 
        PositionFactory anchorPosFactory = sdk.getPositionFactory(book);
        
        // get the string out and see if we can convert it
        // into a position
        String posString = in.readUTF(); 
        // An empty or null string restores a null position instead of trying to deserialize it.
        if (StringUtil.isNotEmpty(posString)) {
           // Positions are rebuilt by the factory tied to the book passed in as context.
           this.position = anchorPosFactory.deserialize(posString, book);
        } else {
            // Clears any earlier position.
            this.position = null; 
        }
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public DataStoreObject newDataStoreObject(Object key) {
        // The key is ignored; a blank instance is filled in by readData.
        return new EndReadingLocationImpl(); 
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        // define the same key used in the annotation
        return "erl"; 
    }
    
    /**
     * {@inheritDoc}
     */
    public HashMap getProperties() {
        // No properties are kept.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadState(HashMap properties) {
        // no implementation 
    }

}
