/*
 * Holds one furthest-page-read record: a position, a time, a duration, a country and a locale.
 * DefaultDataStore persists it under the key "fpr". writeData stores the fields in a fixed order
 * and readData reads them back in that same order. When reading, the position is rebuilt from its
 * serialized string by the SDK's position factory for the book. Each setter marks the record
 * dirty, but the constructors do not.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

public class FurthestPageRead
extends DefaultDataStore {
    public static final String TYPE_KEY = "fpr";
    private final ReaderContentSDK sdk;
    /**
     * This stays null after the SDK-only constructor until readData or setPosition sets it, and
     * writeData needs it to be set.
     */
    private Position position;
    private long time;
    private long duration;
    private String country;
    private String locale;

    public FurthestPageRead(ReaderContentSDK readerContentSDK, Position position, long time, long duration, String country, String locale) {
        this.sdk = readerContentSDK;
        this.position = position;
        this.time = time;
        this.duration = duration;
        this.country = country;
        this.locale = locale;
    }

    public FurthestPageRead(ReaderContentSDK readerContentSDK) {
        this.sdk = readerContentSDK;
    }

    public FurthestPageRead(ReaderContentSDK readerContentSDK, Position position) {
        // Sets time and duration to -1 and leaves country and locale null.
        this(readerContentSDK, position, -1L, -1L, null, null);
    }

    @Override
    public void writeData(ReaderDataOutput readerDataOutput) throws IOException {
        // The field order here must match readData one field for one field. Otherwise a stored
        // record is read back into the wrong fields.
        readerDataOutput.writeUTF(this.position.serialize());
        readerDataOutput.writeLong(this.time);
        readerDataOutput.writeLong(this.duration);
        readerDataOutput.writeUTF(this.country);
        readerDataOutput.writeUTF(this.locale);
    }

    @Override
    public void readData(ReaderDataInput readerDataInput, Object object, HashMap hashMap) throws IOException {
        // The object must be a Book, or the cast fails. The factory for that book turns the
        // serialized string that writeData wrote back into a Position.
        this.position = this.sdk.getPositionFactory((Book)object).createPosition(readerDataInput.readUTF(), (Book)object);
        this.time = readerDataInput.readLong();
        this.duration = readerDataInput.readLong();
        this.country = readerDataInput.readUTF();
        this.locale = readerDataInput.readUTF();
    }

    @Override
    public String getKey() {
        return TYPE_KEY;
    }

    public void setPosition(Position position) {
        this.position = position;
        // Every setter flags the record dirty after it changes a field.
        this.setDirty(true);
    }

    public void setTime(long time) {
        this.time = time;
        this.setDirty(true);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        this.setDirty(true);
    }

    public void setCountry(String country) {
        this.country = country;
        this.setDirty(true);
    }

    public void setLocale(String locale) {
        this.locale = locale;
        this.setDirty(true);
    }

    public Position getPosition() {
        return this.position;
    }

    public long getTime() {
        return this.time;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getCountry() {
        return this.country;
    }

    public String getLocale() {
        return this.locale;
    }
}
