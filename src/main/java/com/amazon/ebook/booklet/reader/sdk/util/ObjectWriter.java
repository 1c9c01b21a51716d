package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.util.log.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ObjectWriters serialize objects from Java objects to abstract objects.
 */
public class ObjectWriter implements ReaderDataOutput
{

  public static final Log log = Log.getInstance("ObjectWriter");

  public static final String INVALID_DATA_MESSAGE = "Invalid Data";

  public static final String NOT_SUPPORTED_MESSAGE = "Not Supported";

  public static final byte BOOLEAN_TYPE = 0;

  public static final byte INT_TYPE = 1;

  public static final byte LONG_TYPE = 2;

  public static final byte STRING_TYPE = 3;

  public static final byte DOUBLE_TYPE = 4;

  public static final byte SHORT_TYPE = 5;

  public static final byte FLOAT_TYPE = 6;

  public static final byte BYTE_TYPE = 7;

  /**
   * Code 8 is not used by any type in this writer or in the reader.
   */
  public static final byte CHAR_TYPE = 9;

  // special code to signify the start of an object
  public static final byte OBJECT_START = -2;

  // special code to signify the end of an object
  public static final byte OBJECT_END = -1;

  private DataOutputStream out = null;

  /**
   * Counts typed fields written, and raw writes are not counted. Nothing shown here reads this
   * counter.
   */
  private int fieldCount;

  /**
   * Construct an ObjectWriter from full file path name
   *
   * @param filename : full file path name
   */
  public ObjectWriter(String filename) throws IOException
  {
    // Creating the stream truncates an existing file. The data is buffered until flush or close is
    // called.
    this(new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename))));
  }

  /**
   * Construct an ObjectWriter from DataOutputStream
   *
   * @param output: data output stream
   */
  public ObjectWriter(DataOutputStream output)
  {
    this.out = output;
  }

  /**
   * Flush out the datastream to the file system
   */
  public void flush()
      throws IOException
  {
    if (null != this.out)
    {
      this.out.flush();
    }
  }

  /**
   * Closes out the stream.
   */
  public void close()
      throws IOException
  {
    if (null != this.out)
    {
      this.out.close();
    }
  }

  /**
   * Write out a single DataStoreObject
   *
   * @param object - DataStoreObject
   * @return boolean - true denotes success
   */
  public boolean writeObject(DataStoreObject object)
      throws IOException
  {
    boolean result = true;

    // ObjectWriter.writeObject
    this.out.writeByte(OBJECT_START);

    if (null == object)
    {
      // A null object is written as start, a true flag and end, which readObject turns back into
      // null.
      this.out.writeBoolean(true); // Null Object
    }
    else
    {
      String key = object.getFactoryKey();
      if (Log.isDebugOn())
      {
        log.debug("Writing Object for key: " + key);
      }

      if (null == key)
      {
        log.error("null key when attempting to write object");
        result = false;
        // An object without a key is written as null, so the stream stays readable and false tells
        // the caller the write failed.
        this.out.writeBoolean(true); // Null Object
        this.out.writeByte(OBJECT_END);
        return result;
      }

      this.out.writeBoolean(false); // Not Null Object
      this.out.writeUTF(key);
      try
      {
        // If serialize fails partway, the fields already written stay in the stream. The end
        // marker is still written, but a reader may then fail on the short body.
        object.serialize(this); // Write object from supported DataStoreObject
      }
      catch (Exception ex)
      {
        log.error("Failed to serialize object header.", ex);
        result = false;
      }
      if (result)
      {
        // Only a fully serialized object is marked clean, so a failed write stays dirty and is
        // written again.
        object.setDirty(false);
      }
    }

    // ObjectWriter.writeObject
    this.out.writeByte(OBJECT_END);
    return result;
  }

  /**
   * Writes the value as an int field.
   *
   * @param b value to write
   */
  public void write(int b)
      throws IOException
  {
    // This does not write a single byte as DataOutput.write does. The value goes out as a full
    // typed int field.
    writeInt(b);
  }

  /**
   * Not Supported
   *
   * @see <code>java.io.DataOutputStream</code>
   */
  public void write(byte[] b)
      throws IOException
  {
    throw new IOException(NOT_SUPPORTED_MESSAGE);
  }

  /**
   * Not Supported
   *
   * @see <code>java.io.DataOutputStream</code>
   */
  public void write(byte[] b, int off, int len)
      throws IOException
  {
    throw new IOException(NOT_SUPPORTED_MESSAGE);
  }

  /**
   * Write Boolean to ObjectWriter Stream
   *
   * @param v value to write
   */
  public void writeBoolean(boolean v)
      throws IOException
  {
    // ObjectWriter.writeBoolean
    this.out.writeByte(BOOLEAN_TYPE);

    this.out.writeBoolean(v);

    ++this.fieldCount;
  }

  /**
   * Write byte to ObjectWriter Stream
   *
   * @param v value to write
   */
  public void writeByte(int v)
      throws IOException
  {
    // ObjectWriter.writeByte
    this.out.writeByte(BYTE_TYPE);

    this.out.writeByte(v);

    ++this.fieldCount;
  }

  /**
   * Not Supported
   *
   * @see <code>java.io.DataOutputStream</code>
   */
  public void writeBytes(String x)
      throws IOException
  {
    throw new IOException(NOT_SUPPORTED_MESSAGE);
  }

  /**
   * Write character to ObjectWriter Stream
   *
   * @param v value to write
   */
  public void writeChar(int v)
      throws IOException
  {
    // ObjectWriter.writeChar
    this.out.writeByte(CHAR_TYPE);

    this.out.writeChar(v);

    ++this.fieldCount;
  }

  /**
   * Not Supported
   *
   * @see <code>java.io.DataOutputStream</code>
   */
  public void writeChars(String x)
      throws IOException
  {
    throw new IOException(NOT_SUPPORTED_MESSAGE);
  }

  /**
   * Write double to ObjectWriter Stream
   *
   * @param v value to write
   */
  public void writeDouble(double v)
      throws IOException
  {
    // ObjectWriter.writeDouble
    this.out.writeByte(DOUBLE_TYPE);

    this.out.writeDouble(v);

    ++this.fieldCount;
  }

  /**
   * Write float to ObjectWriter Stream
   *
   * @param v value to write
   */
  public void writeFloat(float v)
      throws IOException
  {
    // ObjectWriter.writeFloat
    this.out.writeByte(FLOAT_TYPE);

    this.out.writeFloat(v);

    ++this.fieldCount;
  }

  /**
   * Write int to ObjectWriter Stream
   *
   * @param v value to write
   */
  public void writeInt(int v)
      throws IOException
  {
    // ObjectWriter.writeInt
    this.out.writeByte(INT_TYPE);

    this.out.writeInt(v);

    ++this.fieldCount;
  }

  /**
   * Write long without type information.
   * (Used with data where we already know the type.)
   *
   * @param v value to write
   */
  public void writeRawLong(long v)
      throws IOException
  {
    // Writes no type code and does not count as a field. The reader has to use readRawLong at
    // exactly this position.
    this.out.writeLong(v);
  }

  /**
   * Write long to ObjectWriter Stream
   *
   * @param v value to write
   */
  public void writeLong(long v)
      throws IOException
  {
    // ObjectWriter.writeLong
    this.out.writeByte(LONG_TYPE);

    this.out.writeLong(v);

    ++this.fieldCount;
  }

  /**
   * Write short to ObjectWriter Stream
   *
   * @param v value to write
   */
  public void writeShort(int v)
      throws IOException
  {
    // ObjectWriter.writeShort
    this.out.writeByte(SHORT_TYPE);

    this.out.writeShort(v);

    ++this.fieldCount;
  }

  /**
   * Write UTF-8 string to ObjectWriter Stream
   *
   * @param s value to write
   */
  public void writeUTF(String s)
      throws IOException
  {
    // ObjectWriter.writeUTF
    this.out.writeByte(STRING_TYPE);

    if (s == null)
    {
      // A null string is written as a true flag with no payload, which readUTF turns back into
      // null.
      this.out.writeBoolean(true); // Null String
    }
    else
    {
      this.out.writeBoolean(false); // Not null String
      this.out.writeUTF(s);
    }

    ++this.fieldCount;
  }

  public boolean writeDataStore(DataStoreObject object)
      throws IOException
  {
    return writeObject(object);
  }
}
