/*
 * Holds one position update and its metadata, and turns it into a record and back through the
 * DefaultDataStore serialize and deserialize hooks. The full constructors require a position. The
 * ReaderSDK-only constructor leaves the position null until deserialize or setPosition fills it.
 * serialize and deserialize use the same field order. Each setter marks the store dirty.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.HashMap;

/**
 * Stores an updated position together with its time, local time offset,
 * country and source device name.
 */
public class UpdatedLpr extends DefaultDataStore {

    /**
     * getFactoryKey returns this key, and UPDATED_LPR_KEY is the same string under a second name.
     */
    public final static String FACTORY_KEY = "updated_lpr";
    public final static String UPDATED_LPR_KEY = FACTORY_KEY;

    /**
     * The constructors that take a position ensure it is not null, but setPosition stores whatever
     * it is given.
     */
    private Position position;
    private long time;
    private long localTimeOffset;
    private String country;
    private String sourceDeviceName;
    
    private final ReaderSDK readerSdk;

    public UpdatedLpr(Position position, ReaderSDK readerSdk) {
        // The time and local time offset both default to -1, and the country and device name
        // default to null.
        this(position, -1, -1, null, null, readerSdk);
    }

    public UpdatedLpr(Position position, long time, long localTimeOffset, String country, String sourceDeviceName, ReaderSDK readerSdk) {
        this.position = position;

        // The position is checked after it is assigned, so a null throws before any other field or
        // readerSdk is set.
        if (this.position == null)
            throw new InvalidParameterException("Position may not be null.");

        this.time = time;
        this.localTimeOffset = localTimeOffset;
        this.country = country;
        this.sourceDeviceName = sourceDeviceName;
        
        this.readerSdk = readerSdk;
    }

    /** An update made at the given time (milliseconds as a string; -1 when it is not a number). */
    public UpdatedLpr(Position position, String creationTime, com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK readerSdk) {
        // A readerSdk that is not a ReaderSDK is stored as null, and deserialize needs a non-null
        // one to look up the factory.
        this(position, parseTime(creationTime), -1, null, null,
            readerSdk instanceof ReaderSDK ? (ReaderSDK) readerSdk : null);
    }

    private static long parseTime(String time) {
        try {
            // For example, " 1500 " trims to 1500, while "12abc" (NumberFormatException) or null
            // (NullPointerException) both end up as -1 through the catch.
            return Long.parseLong(time.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Creates an object that can be populated with deserialized data.
     */
    public UpdatedLpr(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }
    
    // See DefaultDataStore#deserialize
    public void deserialize(ReaderDataInput rdi, Object context, HashMap resolvedRefs) throws IOException {

        // The factory is chosen for the book passed as context, so the same stored string can
        // rebuild differently in each book.
        PositionFactory positionFactory = readerSdk.getPositionFactory((Book) context);
        
        position = positionFactory.createInstance(rdi.readUTF(), (Book)context);

        // These reads must follow the order in which serialize writes: the position string, time,
        // offset, country, then device name.
        time = rdi.readLong();
        localTimeOffset = rdi.readLong();
        country = rdi.readUTF();
        sourceDeviceName = rdi.readUTF();
    }

    // See DefaultDataStore#serialize
    public void serialize(ReaderDataOutput rdo) throws IOException {
        // The position is written as its store() string, which the factory's createInstance parses
        // back in deserialize.
        rdo.writeUTF(position.store( ));

        rdo.writeLong(time);
        rdo.writeLong(localTimeOffset);
        rdo.writeUTF(country);
        rdo.writeUTF(sourceDeviceName);
    }

    // See DefaultDataStore#getFactoryKey
    public String getFactoryKey() {
        return FACTORY_KEY;
    }
    
    public void setPosition(Position position) {
        this.position = position;
        // Each setter sets the inherited flag dirty after storing the new value.
        dirty = true;
    }

    public void setTime(long time) {
        this.time = time;
        dirty = true;
    }

    public void setLocalTimeOffset(long localTimeOffset) {
        this.localTimeOffset = localTimeOffset;
        dirty = true;
    }

    public void setCountry(String country) {
        this.country = country;
        dirty = true;
    }

    public void setSourceDeviceName(String sourceDeviceName) {
        this.sourceDeviceName = sourceDeviceName;
        dirty = true;
    }
    
    public Position getPosition() {
        return position;
    }

    public long getTime() {
        return time;
    }
    
    public long getLocalTimeOffset() {
        return localTimeOffset;
    }

    public String getCountry() {
        return country;
    }

    /** Where the update came from (the sending device's name). */
    public String getSource() {
        return getSourceDeviceName();
    }

    public String getSourceDeviceName() {
        return sourceDeviceName;
    }

    public String getDeviceName() {
        return getSourceDeviceName();
    }

    /** The sending device's offset from UTC, in minutes. */
    public long getTimeZoneOffset() {
        return getLocalTimeOffset();
    }
}
