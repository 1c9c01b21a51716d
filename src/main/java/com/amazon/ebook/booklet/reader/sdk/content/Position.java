package com.amazon.ebook.booklet.reader.sdk.content;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A position in a book. This is an abstract class that the reader's client
 * extends and associates with their implementation of a {@link Book} A position
 * might be a page/line/word coordinate, a character location or an abstract
 * location such as chapter 2, part 3, verse 16.
 * 
 * Positions of the same book are ordered through {@link Comparable}. A
 * sortable integer key is also required.
 * 
 * The percentage method provides a measure of the position relative to the
 * beginning and end of the document. Positions near the beginning should
 * produce percentages near zero and positions near the end should produce
 * percentages near one. A value of zero means the position is the first, most
 * beginning position in the book. A value of one means the position is the
 * last, most ending position in the book.
 */
public abstract class Position implements Comparable, com.amazon.kindle.reader.commons.interfaces.IPosition {

    /**
     * @return the unique id of the book that this position is part of.
     */
    public abstract String getBookID();

    /**
     * @return a unique integer key suitable for use to index in a database.
     */
    public abstract int createSortableIndexKey();

    /**
     * Stores a string representation of the position that can later be passed to
     * the appropriate PositionFactory's createInstance() to create a Position
     * that is identical to this Position.
     * 
     * @return the store string
     */
    public abstract String store();

    /**
     * @return the percentage through the total document where this Position
     *         fits. If the Book contains single-page-height pages, these values
     *         must be monotonically increasing throughout the Book, and
     *         correspond to the indices determined for createSortableIndexKey()
     *         above.
     */
    public abstract double getPercentage();

    /** @return true if obj is a position equal to this one. */
    public abstract boolean equals(Object obj);

    /** @return the position's hash code. */
    public abstract int hashCode();

    /** @return a displayable position label, usually page number */
    public abstract String toString();

    /** @return a displayable position label, usually page number, but in
     * a human-readable format */
    public abstract String getUIString();

    /** @return a displayable position label that may or may not be formatted
     * as a label, e.g. "page 39" as opposed to just "39" */
    public String getUIString(boolean isLabel) {
        // With isLabel false the raw label is returned and no resource bundle is loaded.
        String uiString = getUIString();
        if (!isLabel) {
            return uiString;
        }
        else {
            // The format is looked up on each labeled call; if the bundle or the key is absent,
            // getBundle or getString throws a MissingResourceException rather than returning null.
            ResourceBundle bundle = ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.reader.sdk.resources.ReaderSDKResources");
            MessageFormat format = new MessageFormat(bundle.getString(
                    "position.label.message.format.pattern"));

            // The format gets the plain label as argument {0}, so "39" can come back as a full
            // label such as "page 39".
            Object[] obj = {uiString};
            return format.format(obj);
        }
    }

    /** @return a position that is similar, but that does not contain any elements
     * of the original position's book.
     */
    public abstract Position convertToSerializablePosition();

    //-----------------------------------------------------
    // Journaling
    //-----------------------------------------------------

    /**
     * Returns true if the position's valid for purposes of journaling.
     */
    public abstract boolean canBeJournaled();
    
    /** Converts an int to a 4-byte big-endian array.
     *
     * @param value the value to convert
     * @return the bytes of the value.
     */
    private static final byte[] intToByteArray(int value) {
        // The unsigned shift keeps the top byte free of sign extension; for example 0x01020304
        // becomes {1, 2, 3, 4}.
        return new byte[] {
            (byte)(value >>> 24), (byte)(value >> 16 & 0xff), (byte)(value >> 8
            & 0xff), (byte)(value & 0xff)};
    }

    /** Returns the default journaling state buffer for the position.
     * @return the current journal state.
     */
    public byte[] journalState() {
        // The default journal state is the four-byte big-endian sortable key, so positions with
        // equal keys journal identically.
        return (intToByteArray(createSortableIndexKey( )));
    }

    /** Default journal position field.
     * @return the current journal field
     */
    public int journalPosField() {
        return (createSortableIndexKey( ));
    }

    /**
     * @return the integer offset of this position; 0 by default.
     */
    public int getIntegerOffset( ) {
    	return 0;
    }

    public int getOffset() { return getIntegerOffset(); }
    public int getIntValue() { return getIntegerOffset(); }
    /** The integer offset, which page-based books use as the page number. */
    public int getPageNumber() { return getIntegerOffset(); }
    public int getValue() { return getIntegerOffset(); }
    public int getPositionValue() { return getIntegerOffset(); }
    public int getRawPosition() { return getIntegerOffset(); }
    public int getLocation() { return getIntegerOffset(); }
    public int getIndex() { return getIntegerOffset(); }
    public int toInt() { return getIntegerOffset(); }
    /** The integer location as text (metrics record it so). */
    public String ra() { return String.valueOf(getIntegerOffset()); }
    /** Same as store() (the serialized position). */
    public int intValue() { return getIntegerOffset(); }
    public int getInternalOffset() { return getIntegerOffset(); }
    public String toShortString() { return String.valueOf(getIntegerOffset()); }
    public String serialize() { return store(); }
    public String toSerializedString() { return store(); }
    public String toPositionString() { return store(); }
    public String toDisplayString() { return getUIString(); }
    /** Display type 0 is the plain position text; other types (label, accessible) take the label form. */
    public String toDisplayString(int displayType) { return displayType == 0 ? getUIString() : getUIString(true); }
    public String getDisplayString() { return getUIString(); }
    /** The position as shown to the user in a given format (formats that have several override it). */
    public String getDisplayString(int format) { return getDisplayString(); }
    public String getLocationString() { return getUIString(); }
    public String getLocationLabel() { return getUIString(true); }
    public String getLocationLabel(boolean isLabel) { return getUIString(isLabel); }
    public double getProgress() { return getPercentage(); }
    public double getReadFraction() { return getPercentage(); }
    public double avF() { return getPercentage(); }
    public double getFractionRead() { return getPercentage(); }
    public boolean isJournalable() { return canBeJournaled(); }
    public boolean isEquivalent(Position other) { return equals(other); }
    public boolean isSameLocation(Position other) { return equals(other); }
    public boolean isSamePosition(Position other) { return equals(other); }
    public boolean matches(Position other) { return equals(other); }
    public Position toPosition() { return this; }
    /** A copy of the position that stands on its own (for storing in a new annotation). */
    public Position copy() { return convertToSerializablePosition(); }
    /** The position as a point to navigate to; encode() gives the string createPosition parses. */
    public Position toNavigablePoint() { return this; }
    public String encode() { return store(); }
    public Position getOffsetPosition() { return this; }
    public int getOffsetValue() { return getIntegerOffset(); }
    public int getId() { return getIntegerOffset(); }
    public int getPositionId() { return getId(); }
    public String getBookIdentifier() { return getBookID(); }
    public String getBookId() { return getBookID(); }
    public boolean isNearby(Position other) { return isNear(other); }

    /**
     * True when the other position is at the same place; formats whose positions cover a range
     * (a page, a screen) widen this.
     */
    public boolean isNear(Position other) { return equals(other); }

    public boolean isCloseTo(Position other) { return isNear(other); }
    public boolean overlaps(Position other) { return isNear(other); }

    /**
     * @return the minimum value that this position implementation returns for
     *         createSortableIndexKey()
     */
    public abstract int getMinIndexValue();

    /**
     * @return the maximum value that this position implementation returns for
     *         createSortableIndexKey()
     */
    public abstract int getMaxIndexValue();

    public void toIndexDataOutputStream(DataOutputStream s,
            int offset, int length) throws IOException {
        write(s, length, offset);
    }

    // Writes the index entry (entry length or version, then the base offset the value is stored
    // relative to); each form leads on to the next.
    public void write(DataOutputStream out, int length, int offset) throws IOException {
        writeTo(out, length, offset);
    }

    public void writeTo(DataOutputStream out, int length, int offset) throws IOException {
        writeEntry(out, length, offset);
    }

    public void writeEntry(DataOutputStream out, int length, int offset) throws IOException {
        writeIndex(out, length, offset);
    }

    public void writeIndex(DataOutputStream out, int length, int offset) throws IOException {
        throw new IOException("Position cannot be indexed: " + getClass().getName());
    }

    /** The label of the page the position is on; null when the format has no page labels. */
    public String getPageLabel() {
        return null;
    }

    /** A label for the position in the given style (formats define the styles); the UI string here. */
    public String getLabel(int style) {
        return getUIString();
    }

    protected static final int readInt(DataInputStream s, int len) throws IOException {
        return fromDataInputStreamOneEntity(s, len);
    }

    protected static final void writeInt(DataOutputStream s, int len, int value) throws IOException {
        toDataOutputStreamOneEntity(s, len, value);
    }

    protected static final void writeValue(DataOutputStream s, int len, int value) throws IOException {
        toDataOutputStreamOneEntity(s, len, value);
    }

    protected static final void writeOffset(DataOutputStream s, int len, int value) throws IOException {
        toDataOutputStreamOneEntity(s, len, value);
    }

    public static final int readValue(DataInputStream s, int len) throws IOException {
        return fromDataInputStreamOneEntity(s, len);
    }

    public static final int readOffset(DataInputStream s, int len) throws IOException {
        return fromDataInputStreamOneEntity(s, len);
    }

    public static final int fromDataInputStreamOneEntity(DataInputStream s,
            int len) throws IOException {
        switch (len) {
        case 1:
            // Lengths 1 and 2 are read signed, so a stored byte 0xFF comes back as -1, while
            // length 3 is read unsigned.
            return s.readByte( );
        case 2:
            return s.readShort( );
        case 3: {
            byte[] bytes = new byte[3];
            // The return value of a single read is not checked, so a short read leaves trailing
            // zero bytes in the value.
            s.read(bytes);
            return intFromByteArray(bytes, 0, 3);
        }
        case 4:
            return s.readInt( );
            // Any length outside 1 to 4 yields -1 and consumes nothing from the stream.
            default:
                return -1;
        }
    }

    protected static final void toDataOutputStreamOneEntity(DataOutputStream s,
            int len, int value) throws IOException {
        // A length outside 1 to 4 writes nothing, so the reader and writer must agree on the
        // length.
        switch (len) {
        case 1:
            s.writeByte(value);
            break;
        case 2:
            s.writeShort(value);
            break;
        case 3: {
            byte[] bytes = new byte[3];
            intToByteArray(value, bytes, 0, 3);
            s.write(bytes);
            break;
        }
        case 4:
            s.writeInt(value);
            break;
        }
    }

    public static final int intFromByteArray(byte[] array, int baseOffset,
            int numBytes) {
        int value = 0;
        for (int i = 0; i < numBytes; ++i) {
            // This builds a big-endian unsigned value; the bytes {0x01, 0x00, 0x02} give 65538.
            value = (value << 8) + (array[baseOffset + i] & 0xFF);
        }
        return value;
    }

    private static final void intToByteArray(int value, byte[] array,
            int offset, int numBytes) {
        int index = offset;
        // This writes the low numBytes bytes, most significant first; with numBytes 3, the value
        // 65538 gives {0x01, 0x00, 0x02}.
        for (int i = 8 * (numBytes - 1); i >= 0; i -= 8) {
            array[index++] = (byte)(value >>> i);
        }
    }

}
