/*
 * Adds a tag number, a tag offset and a raw tag state to a plain offset position, and writes them
 * after the offset in toPositionString. toSerializablePosition returns the object itself.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.Base64;

/**
 * A MobiPosition that also carries the tag number, tag offset and tag state
 * needed to serialize it.
 */
public class MobiSerializedPosition extends MobiPosition {
    private static final Log LOG = Log.getLog("MobiSerializedPosition");
    private byte[] tagState;
    private final int tagNumber;
    private final int tagOffset;

    protected MobiSerializedPosition(int tagNumber, byte[] tagState, int position, int tagOffset, Book book) {
        super(position, book);
        this.tagState = tagState;
        this.tagNumber = tagNumber;
        this.tagOffset = tagOffset;
    }

    /**
     * Without tag data this can only build a plain MobiPosition, and it logs an error when used.
     */
    static MobiPosition create(int position, Book book) {
        LOG.error("created a MobiPosition when asking for a MobiSerializedPosition, this will cause errors.");
        return MobiPosition.create(position, book);
    }

    static MobiSerializedPosition create(int tagNumber, byte[] tagState, int position, int tagOffset, Book book) {
        return new MobiSerializedPosition(tagNumber, tagState, position, tagOffset, book);
    }

    @Override
    public String toString() {
        // Example: tag number 5 at position 1200 prints "MobiSerializedPosition: 5 1200".
        return "MobiSerializedPosition: " + Integer.toString(tagNumber) + ' ' + Integer.toString(position);
    }
    
    @Override
    public String toPositionString() {
        // Fields are separated by colons. Position 1200, tag number 5 and tag offset 3 give
        // "1200:5:3:" followed by the Base64 of the tag state. A null state drops that last part,
        // and a negative tag number leaves just "1200".
        StringBuffer buffer = new StringBuffer(256);
        buffer.append(Integer.toString(position));
        if (tagNumber < 0) {
            LOG.error("Attempting to serialize a MobiPosition as a MobiSerializedPosition");
        } else {
            buffer.append(":");
            buffer.append(Integer.toString(tagNumber));
            buffer.append(":");
            buffer.append(Integer.toString(tagOffset));
            if (tagState == null) {
                LOG.error("Attempting to serialize a null tag state to MobiSeriailzedPosition, skipped");
            } else {
                buffer.append(":");
                buffer.append(Base64.encode(tagState));
            }
        }
        return buffer.toString();
    }

    @Override
    public Position toSerializablePosition() {
        return this;
    }

    /**
     * Returns the stored array itself, as it was passed to the constructor.
     */
    public byte[] getTagState() {
        return tagState;
    }

    public int getTagNumber() {
        return tagNumber;
    }

    public int getTagOffset() {
        return tagOffset;
    }
}
