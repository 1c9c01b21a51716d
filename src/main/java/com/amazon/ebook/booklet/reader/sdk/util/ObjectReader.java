package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.util.log.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

/**
 * Object readers deserialize objects from abstract objects to Java objects.
 *
 */
public class ObjectReader implements ReaderDataInput {

    public static final Log log = Log.getInstance("ObjectReader");

    private DataInputStream input = null;

    /**
     * Constructs an ObjectReader given a file path.
     *
     * @param filename The full file path name of the object file to read.
     */
    public ObjectReader(String filename) throws FileNotFoundException,
            IOException {
        // The buffered stream supports mark, which peekObjectType needs. The file stays open until
        // close is called.
        this(new DataInputStream(new BufferedInputStream(
                new FileInputStream(filename))));
    }

    /**
     * Constructs an ObjectReader given a DataInputStream.
     *
     * @param input
     *            The DataInputStream to read an object from.
     */
    public ObjectReader(DataInputStream input) {
        this.input = input;
    }

    /**
     * Skips over an object, optionally recording the name and structure for later writing.
     *
     * @param retain true to record the skipped object
     * @param skippedFactories factory key of the skipped object
     * @return The skipped object (including name and data); null if not retained
     * @throws IOException
     */
    public DataStoreObject skipObject(boolean retain, String skippedFactories)
            throws IOException {
        // Either way, the stream is left just past the skipped object's OBJECT_END marker.
        if (retain) {
            return skipFields(skippedFactories);
        }
        skipFields();
        return null;
    }

    // Only used when objects are being skipped
    private void skipFields() throws IOException {
        boolean done = false;
        // The caller has already consumed this object's OBJECT_START, so counting starts at one
        // level. Each nested start adds a level and each end removes one.
        int nestings = 1;

        do {
            // An unknown type code throws, because its payload length is unknown and the stream
            // cannot be resynchronised.
            switch (this.input.readByte()) {
                case ObjectWriter.OBJECT_END: // exit field
                {
                    if (0 == --nestings) {
                        done = true;
                    }
                    break;
                }

                case ObjectWriter.OBJECT_START: // [Object]
                {
                    // The layout here matches writeObject: a null flag, then the key only when the
                    // flag is false.
                    boolean bookletWasNull = this.input.readBoolean();
                    if (!bookletWasNull) {
                        this.input.readUTF();
                    }
                    ++nestings;
                    break;
                }
                case ObjectWriter.BOOLEAN_TYPE: // [Boolean]
                {
                    this.input.readBoolean();
                    break;
                }
                case ObjectWriter.INT_TYPE: // [Integer]
                {
                    this.input.readInt();
                    break;
                }
                case ObjectWriter.LONG_TYPE: // [Long]
                {
                    this.input.readLong();
                    break;
                }
                case ObjectWriter.STRING_TYPE: // [String]
                {
                    boolean stringWasNull = this.input.readBoolean();
                    if (!stringWasNull)
                    {
                        this.input.readUTF();
                    }

                    break;
                }
                case ObjectWriter.DOUBLE_TYPE: // [Double]
                {
                    this.input.readDouble();
                    break;
                }
                case ObjectWriter.SHORT_TYPE: // [Short]
                {
                    this.input.readShort();
                    break;
                }
                case ObjectWriter.FLOAT_TYPE: // [Float]
                {
                    this.input.readFloat();
                    break;
                }
                case ObjectWriter.BYTE_TYPE: // [Byte]
                {
                    this.input.readByte();
                    break;
                }
                case ObjectWriter.CHAR_TYPE: // [Char]
                {
                    // This loop always runs exactly once, reading a single char, because done is
                    // still false inside the do loop.
                    while (done == false) {
                        this.input.readChar();
                        break;
                    }
                    break;
                }
                default:
                    throw new UnknownFormatConversionException("Invalid Data");
            }

        } while (!done);
    }

    // Only used when objects are being skipped, but must be retained
    private DataStoreObject skipFields(String factoryKey) throws IOException {
        boolean done = false;
        SkippedObject current;
        // The root gets the factory key of the object being skipped and has no parent, so ending
        // the outermost level sets current back to null.
        SkippedObject root = current = new SkippedObject(null,
                factoryKey);
        int nestings = 1;

        do {
            switch (this.input.readByte()) {
                case ObjectWriter.OBJECT_END: // exit field
                {
                    // Moves back up one level. After the root's own end marker, current becomes
                    // null, but the loop stops at that point.
                    current = current.getParent();
                    if (0 == --nestings) {
                        done = true;
                    }

                    break;
                }
                case ObjectWriter.OBJECT_START: // [Object]
                {
                    boolean bookletWasNull = this.input.readBoolean();
                    if (!bookletWasNull) {
                        SkippedObject child = new SkippedObject(current, this.input.readUTF());
                        current.addObject(child);
                        current = child;
                    } else {
                        // null objects are not retained, but their end marker still leaves a level
                        current = new SkippedObject(current, null);
                    }
                    ++nestings;

                    break;
                }
                case ObjectWriter.BOOLEAN_TYPE: // [Boolean]
                {
                    current.addObject(new Boolean(this.input.readBoolean()));
                    break;
                }
                case ObjectWriter.INT_TYPE: // [Integer]
                {
                    current.addObject(new Integer(this.input.readInt()));
                    break;
                }
                case ObjectWriter.LONG_TYPE: // [Long]
                {
                    current.addObject(new Long(this.input.readLong()));
                    break;
                }
                case ObjectWriter.STRING_TYPE: // [String]
                {
                    String s = null;
                    boolean stringWasNull = this.input.readBoolean();
                    if (!stringWasNull)
                    {
                        s = this.input.readUTF();
                    }
                    // Strings are wrapped so that a null string keeps its place and serialize can
                    // tell it from other values.
                    current.addObject(new StringWrapper(s));

                    break;
                }
                case ObjectWriter.DOUBLE_TYPE: // [Double]
                {
                    current.addObject(new Double(this.input.readDouble()));
                    break;
                }
                case ObjectWriter.SHORT_TYPE: // [Short]
                {
                    current.addObject(new Short(this.input.readShort()));
                    break;
                }
                case ObjectWriter.FLOAT_TYPE: // [Float]
                {
                    current.addObject(new Float(this.input.readFloat()));
                    break;
                }
                case ObjectWriter.BYTE_TYPE: // [Byte]
                {
                    current.addObject(new Byte(this.input.readByte()));
                    break;
                }
                case ObjectWriter.CHAR_TYPE: // [Char]
                {
                    while (done == false) {
                        current.addObject(new Character(this.input.readChar()));
                        break;
                    }
                    break;
                }
                default:
                    throw new UnknownFormatConversionException("Invalid Data");
            }
        } while (!done);

        // The root holds the skipped fields in their original order. Writing it back through
        // writeObject puts its key and end marker around them again.
        return root;
    }

    /**
     * Closes the stream, when there is nothing else to read.
     *
     * @throws IOException
     */
    public void close() throws IOException {
        if (this.input != null) {
            this.input.close();
        }
    }

    /**
     * Read a Boolean value.
     *
     * @return The Boolean value read.
     * @throws IOException
     */
    public boolean readBoolean() throws IOException {
        // ObjectReader.readBoolean
        if (this.input.readByte() != ObjectWriter.BOOLEAN_TYPE) {
            // Every typed read consumes and checks a one-byte type code before the value. A
            // mismatch fails here, but the byte is already consumed.
            throw new IOException("Invalid Data");
        }

        return this.input.readBoolean();
    }

    /**
     * Read a Byte value.
     *
     * @return The Byte value read.
     * @throws IOException
     */
    public byte readByte() throws IOException {
        // ObjectReader.readByte
        if (this.input.readByte() != ObjectWriter.BYTE_TYPE) {
            throw new IOException("Invalid Data");
        }

        return this.input.readByte();
    }

    /**
     * Read a Character value.
     *
     * @return The Character value read.
     * @throws IOException
     */
    public char readChar() throws IOException {
        // ObjectReader.readChar
        if (this.input.readByte() != ObjectWriter.CHAR_TYPE) {
            throw new IOException("Invalid Data");
        }

        return this.input.readChar();
    }

    /**
     * Read a Double value.
     *
     * @return The Double value read.
     * @throws IOException
     */
    public double readDouble() throws IOException {
        // ObjectReader.readDouble
        if (this.input.readByte() != ObjectWriter.DOUBLE_TYPE) {
            throw new IOException("Invalid Data");
        }

        return this.input.readDouble();
    }

    /**
     * Read a Float value.
     *
     * @return The Float value read.
     * @throws IOException
     */
    public float readFloat() throws IOException {
        // ObjectReader.readFloat
        if (this.input.readByte() != ObjectWriter.FLOAT_TYPE) {
            throw new IOException("Invalid Data");
        }

        return this.input.readFloat();
    }

    /**
     * Not Supported
     *
     * @see <code>java.io.DataInputStream</code>
     */
    public void readFully(byte[] offset) throws IOException {
        throw new IOException("Not Supported");
    }

    /**
     * Not Supported
     *
     * @see <code>java.io.DataInputStream</code>
     */
    public void readFully(byte[] offset, int other, int another)
            throws IOException {
        throw new IOException("Not Supported");
    }

    /**
     * Read a Int value.
     *
     * @return The Int value read.
     * @throws IOException
     */
    public int readInt() throws IOException {
        // ObjectReader.readInt
        if (this.input.readByte() != ObjectWriter.INT_TYPE) {
            // Some type mismatches throw UnknownFormatConversionException and others throw
            // IOException, so callers catching only one of them can miss the other.
            throw new UnknownFormatConversionException("Invalid Data");
        }

        return this.input.readInt();
    }

    /**
     * Not Supported
     *
     * @see <code>java.io.DataInputStream</code>
     */
    public String readLine() throws IOException {
        throw new IOException("Not Supported");
    }

    /**
     * Read a long without type information.
     *
     * (Used with data where we already know the type.)
     *
     * @return The long value read.
     * @throws IOException
     */
    public long readRawLong() throws IOException {
        // This has no type code and has to pair with writeRawLong. A typed readLong cannot read
        // this data.
        return this.input.readLong();
    }

    /**
     * Read a Long value.
     *
     * @return The Long value read.
     * @throws IOException
     */
    public long readLong() throws IOException {
        // ObjectReader.readLong
        if (this.input.readByte() != ObjectWriter.LONG_TYPE) {
            throw new UnknownFormatConversionException("Invalid Data");
        }

        return this.input.readLong();
    }

    /**
     * Read a Short value.
     *
     * @return The Short value read.
     * @throws IOException
     */
    public short readShort() throws IOException {
        // ObjectReader.readShort
        if (this.input.readByte() != ObjectWriter.SHORT_TYPE) {
            throw new UnknownFormatConversionException("Invalid Data");
        }

        return this.input.readShort();
    }

    /**
     * Read a UNICODE string.
     *
     * @return The UNICODE string read.
     * @throws IOException
     */
    public String readUTF() throws IOException {
        // ObjectReader.readUTF
        if (this.input.readByte() != ObjectWriter.STRING_TYPE) {
            throw new UnknownFormatConversionException("Invalid Data");
        }
        boolean stringWasNull = this.input.readBoolean();
        return stringWasNull ? null : this.input.readUTF();
    }

    /**
     * Not Supported
     *
     * @see <code>java.io.DataInputStream</code>
     */
    public int readUnsignedByte() throws IOException {
        throw new IOException("Not Supported");
    }

    /**
     * Not Supported
     *
     * @see <code>java.io.DataInputStream</code>
     */
    public int readUnsignedShort() throws IOException {
        throw new IOException("Not Supported");
    }

    /**
     * Not Supported
     *
     * @see <code>java.io.DataInputStream</code>
     */
    public int skipBytes(int states) throws IOException {
        throw new IOException("Not Supported");
    }

    /**
     * Read object from access to DataStoreFactoryObjects
     *
     * @param context - Parent Entity - used for RefID Factory
     * @param allObjects - HashMap of DataStoreFactoryObjects
     * @return DataStoreObject - DataStoreObject that reads from <code>in</code>
     */
    public DataStoreObject readObject(Object context, HashMap allObjects)
            throws IOException {
        return readObject(context, allObjects, false);
    }

    /**
     * Read object from access to DataStoreFactoryObjects
     *
     * @param obj - Parent Entity - used for RefID Factory
     * @param allObjects - HashMap of DataStoreFactoryObjects
     * @param skipUnknown - When true, unknown objects will be deserialized as
     *            SkippedObjects. When false, they will not be deserialized, but will be discarded
     *            and will produce a warning log line.
     * @return DataStoreObject - DataStoreObject that reads from <code>in</code>
     */
    public DataStoreObject readObject(Object obj, HashMap allObjects,
            boolean skipUnknown) throws IOException {
        // ObjectReader.readDataStore

        // Is of type Object
        if (this.input.readByte() != ObjectWriter.OBJECT_START) {
            throw new UnknownFormatConversionException("Invalid Data");
        }

        // The flag is true for a null object. In that case no key or body follows, and only the
        // OBJECT_END marker is left.
        boolean createObject = !this.input.readBoolean();
        DataStoreObject obj2 = null;
        if (createObject) {
            DataStoreFactory dsf = null;
            String skippyKey = this.input.readUTF();
            if (Log.isDebugOn()) {
                log.debug("Reading Object for key: " + skippyKey);
            }
            if (null == (dsf = (DataStoreFactory) allObjects.get(skippyKey))) {
                log.warning("Skipped reading object with key: " + skippyKey);
                // The unknown object's body and end marker are consumed by skipFields, so this
                // returns before the OBJECT_END check below.
                return this.skipObject(skipUnknown, skippyKey);
            }
            // Create object from the given DataStoreObject class
            obj2 = dsf.getEmptyObject(obj);

            // The nested objects are resolved against the factory's own supported map, not the map
            // the caller passed in.
            obj2.deserialize(this, obj, dsf.getSupportedDataStoreFactories());
            // A freshly read object matches the stored data, so it is marked clean.
            obj2.setDirty(false);
        }

        // Is of type Not Object
        if (this.input.readByte() != ObjectWriter.OBJECT_END) {
            throw new UnknownFormatConversionException("Invalid Data");
        }

        return obj2;
    }

    /**
     * Get the Object type from the current object. (This can be used to determine which class needs
     * to be reconstructed for the ReaderDataStore.)
     *
     * @return The object type, or the OBJECT_END constant if not peekable.
     * @exception IOException
     */
    public byte peekObjectType() throws IOException {
        byte objectType = ObjectWriter.OBJECT_END;
        // Without mark support, OBJECT_END is returned without reading, so callers cannot tell
        // that case from a real end marker.
        if (this.input.markSupported()) {
            // The limit of 2 covers the single byte that is read before reset.
            this.input.mark(2);

            // Is of type Object
            objectType = this.input.readByte();
            this.input.reset();
        }
        return objectType;
    }

    /**
     * SkippedObject is a fake DataStoreObject that contains the information from an object that has
     * been retained, but the calling code does not understand.
     */
    class SkippedObject implements DataStoreObject {

        String factoryKey;

        Vector children;

        SkippedObject parent;

        public SkippedObject(SkippedObject parent, String factoryKey) {
            this.factoryKey = factoryKey;
            this.children = new Vector();
            this.parent = parent;
        }

        public SkippedObject getParent() {
            return this.parent;
        }

        public void addObject(Object value) {
            this.children.add(value);
        }

        /**
         * Does nothing, because the content is gathered while skipping instead of through
         * deserialize.
         */
        public void deserialize(ReaderDataInput in, Object obj, HashMap allObjects) throws IOException
        {
          // nothing to do; the contents are collected while skipping
        }

        /**
         * Writes the children back with their original type codes. writeObject adds the factory
         * key and the start and end markers around them, which keeps the round trip
         * byte-compatible.
         */
        public void serialize(ReaderDataOutput out) throws IOException {
            Enumeration e = this.children.elements();
            while (e.hasMoreElements()) {
                Object curr = e.nextElement();

                if (curr instanceof Boolean) {
                    out.writeBoolean(((Boolean) curr).booleanValue());
                } else if (curr instanceof Integer) {
                    out.writeInt(((Integer) curr).intValue());
                } else if (curr instanceof Long) {
                    out.writeLong(((Long) curr).longValue());
                } else if (curr instanceof StringWrapper) {
                    out.writeUTF(((StringWrapper) curr).value);
                } else if (curr instanceof Double) {
                    out.writeDouble(((Double) curr).doubleValue());
                } else if (curr instanceof Short) {
                    out.writeShort(((Short) curr).shortValue());
                } else if (curr instanceof Float) {
                    out.writeFloat(((Float) curr).floatValue());
                } else if (curr instanceof Byte) {
                    out.writeByte(((Byte) curr).byteValue());
                } else if (curr instanceof Character) {
                    out.writeChar(((Character) curr).charValue());
                } else if (curr instanceof SkippedObject) {
                    out.writeDataStore((SkippedObject) curr);
                }
            }
        }

        public String getFactoryKey() {
            return this.factoryKey;
        }

        /**
         * Always reports clean, and setDirty is ignored.
         */
        public boolean isDirty() {
            return false;
        }

        public void setDirty(boolean isDirty) {
        }
    }

    /**
     * StringWrapper is a representation of a String object contained within a
     * SkippedObject
     *
     */
    class StringWrapper {

        String value;

        StringWrapper(String s) {
            this.value = s;
        }
    }
}
