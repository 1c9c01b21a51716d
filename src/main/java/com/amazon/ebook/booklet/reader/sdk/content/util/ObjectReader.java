/*
 * Reads the data store's tagged binary format: each value is preceded by a one-byte type tag, and
 * each object is framed by a -2 start tag, a null flag and key, and a -1 end tag. readObject looks
 * the key up in a factory map, builds the object and lets it read its own fields back through the
 * typed read methods, which check each tag. Objects without a factory are either skipped by
 * counting nesting levels or, when forced, kept as an ObjectNode tree of raw values that can be
 * written out again.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import com.amazon.ebook.util.log.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

public class ObjectReader
  implements ReaderDataInput
{
  public static final Log LOG = Log.getLogger("ObjectReader");

  private DataInputStream input;

  public ObjectReader(String path)
    throws FileNotFoundException, IOException
  {
    // The buffered stream supports mark and reset, which peekByte relies on.
    this(new DataInputStream(new BufferedInputStream(new FileInputStream(path))));
  }

  public ObjectReader(DataInputStream input)
  {
    this.input = input;
  }

  /**
   * force decides what happens to an object whose key has no factory: true keeps it as an
   * ObjectNode tree, false discards its bytes and returns null.
   */
  public DataStoreObject readOrSkip(boolean read, String key)
    throws IOException
  {
    if (read) {
      return readObjectTree(key);
    }
    skipObject();
    return null;
  }

  private void skipObject()
    throws IOException
  {
    // Starts at 1 because the caller already read the object's -2 tag and key; each nested -2
    // raises the level and each -1 lowers it, so the loop ends right after this object's own -1.
    // Example: after -2, false, "k", the bytes 1, <int>, -1 read the int at level 1 and stop at
    // level 0.
    int level = 1;
    do
    {
      switch (this.input.readByte()) {
      case -2:
        // A true flag marks a null-keyed object, which has no key string to skip.
        if (!this.input.readBoolean()) {
          this.input.readUTF();
        }
        level++;
        break;
      case -1:
        level--;
        break;
      case 0:
        this.input.readBoolean();
        break;
      case 1:
        this.input.readInt();
        break;
      case 2:
        this.input.readLong();
        break;
      case 3:
        if (!this.input.readBoolean()) {
          this.input.readUTF();
        }
        break;
      case 4:
        this.input.readDouble();
        break;
      case 5:
        this.input.readShort();
        break;
      case 6:
        this.input.readFloat();
        break;
      case 7:
        this.input.readByte();
        break;
      case 9:
        this.input.readChar();
        break;
      // Tag 8 and unknown tags give no value size, so the walk stops with an exception.
      case 8:
      default:
        throw new UnknownFormatConversionException("Invalid Data");
      }
    }while (level != 0);
  }

  private DataStoreObject readObjectTree(String key)
    throws IOException
  {
    // The root takes the key the caller already read; each keyed child is attached to its parent
    // and becomes the current node until its -1 moves back up.
    ObjectNode root = new ObjectNode(null, key);
    ObjectNode node = root;
    int level = 1;
    do
    {
      switch (this.input.readByte()) {
      case -2:
        if (!this.input.readBoolean()) {
          ObjectNode child = new ObjectNode(node, this.input.readUTF());
          node.addValue(child);
          node = child;
        }

        level++;
        break;
      case -1:
        node = node.getParent();
        level--;
        break;
      case 0:
        node.addValue(new Boolean(this.input.readBoolean()));
        break;
      case 1:
        node.addValue(new Integer(this.input.readInt()));
        break;
      case 2:
        node.addValue(new Long(this.input.readLong()));
        break;
      case 3:
        // Wrapped in StringValue so a null string still becomes a value that ObjectNode.writeTo
        // writes.
        String temp = null;
        if (!this.input.readBoolean())
          temp = this.input.readUTF();
        node.addValue(new StringValue(temp));
        break;
      case 4:
        node.addValue(new Double(this.input.readDouble()));
        break;
      case 5:
        node.addValue(new Short(this.input.readShort()));
        break;
      case 6:
        node.addValue(new Float(this.input.readFloat()));
        break;
      case 7:
        node.addValue(new Byte(this.input.readByte()));
        break;
      case 9:
        node.addValue(new Character(this.input.readChar()));
        break;
      case 8:
      default:
        throw new UnknownFormatConversionException("Invalid Data");
      }
    }while (level != 0);
    return root;
  }

  public void close()
    throws IOException
  {
    if (this.input != null)
      this.input.close();
  }

  public boolean readBoolean()
    throws IOException
  {
    // Each typed read checks the tag the matching write puts before the value, so a field read in
    // a different order or type than written fails here instead of being misread.
    if (this.input.readByte() != 0) {
      throw new IOException("Invalid Data");
    }
    return this.input.readBoolean();
  }

  public byte readByte()
    throws IOException
  {
    if (this.input.readByte() != 7) {
      throw new IOException("Invalid Data");
    }
    return this.input.readByte();
  }

  public char readChar()
    throws IOException
  {
    if (this.input.readByte() != 9) {
      throw new IOException("Invalid Data");
    }
    return this.input.readChar();
  }

  public double readDouble()
    throws IOException
  {
    if (this.input.readByte() != 4) {
      throw new IOException("Invalid Data");
    }
    return this.input.readDouble();
  }

  public float readFloat()
    throws IOException
  {
    if (this.input.readByte() != 6) {
      throw new IOException("Invalid Data");
    }
    return this.input.readFloat();
  }

  public void readFully(byte[] byteArray)
    throws IOException
  {
    throw new IOException("Not Supported");
  }

  public void readFully(byte[] byteArray, int offset, int length)
    throws IOException
  {
    throw new IOException("Not Supported");
  }

  public int readInt()
    throws IOException
  {
    if (this.input.readByte() != 1) {
      throw new UnknownFormatConversionException("Invalid Data");
    }
    return this.input.readInt();
  }

  public String readLine()
    throws IOException
  {
    throw new IOException("Not Supported");
  }

  public long readRawLong()
    throws IOException
  {
    // Reads eight bytes with no tag check, unlike readLong.
    return this.input.readLong();
  }

  public long readLong()
    throws IOException
  {
    if (this.input.readByte() != 2) {
      throw new UnknownFormatConversionException("Invalid Data");
    }
    return this.input.readLong();
  }

  public short readShort()
    throws IOException
  {
    if (this.input.readByte() != 5) {
      throw new UnknownFormatConversionException("Invalid Data");
    }
    return this.input.readShort();
  }

  public String readUTF()
    throws IOException
  {
    if (this.input.readByte() != 3) {
      throw new UnknownFormatConversionException("Invalid Data");
    }

    // Tag 3 is followed by a null flag; true means the string was null and no UTF data follows.
    if (this.input.readBoolean()) {
      return null;
    }
    return this.input.readUTF();
  }

  public int readUnsignedByte()
    throws IOException
  {
    throw new IOException("Not Supported");
  }

  public int readUnsignedShort()
    throws IOException
  {
    throw new IOException("Not Supported");
  }

  public int skipBytes(int byteCount)
    throws IOException
  {
    throw new IOException("Not Supported");
  }

  public DataStoreObject readObject(Object owner, HashMap factoryMap)
    throws IOException
  {
    // Unknown keys are skipped, so callers get null for them just as for a null-keyed object.
    return readObjectMaybeSkip(owner, factoryMap, false);
  }

  public DataStoreObject readObjectMaybeSkip(Object owner, HashMap factoryMap, boolean force) throws IOException
  {
    DataStoreObject ret = null;

    // Every object starts with -2; a null object is only -2, true, -1.
    if (this.input.readByte() != -2) {
      throw new UnknownFormatConversionException("Invalid Data");
    }
    if (!this.input.readBoolean()) {
      String key = this.input.readUTF();
      if (Log.isDebugEnabled()) {
        LOG.debug("Reading Object for key: " + key);
      }
      DataStoreFactory cls = (DataStoreFactory)factoryMap.get(key);

      if (cls == null) {
        LOG.warning("Skipped reading object with key: " + key);
        // Returns at once because readOrSkip has already consumed the object's -1; falling through
        // to the end-tag check would read the next object's byte.
        return readOrSkip(force, key);
      }
      ret = cls.createObject(owner);
      // The object reads its own fields from this reader, with the factory's attributes as the
      // map, then is marked clean since it now matches the stored data.
      ret.readFrom(this, owner, cls.getAttributes());
      ret.setDirty(false);
    }

    if (this.input.readByte() != -1) {
      throw new UnknownFormatConversionException("Invalid Data");
    }
    return ret;
  }

  public byte peekByte() throws IOException {
    byte b = -1;
    if (this.input.markSupported())
    {
      // Marks a two-byte limit, reads one byte and resets, so the tag is seen without being
      // consumed; without mark support it returns -1 and reads nothing.
      this.input.mark(2);
      b = this.input.readByte();
      this.input.reset();
    }
    return b;
  }

  /**
   * Holds an object read without a factory: its key, its values in stream order and its parent, so
   * readObjectTree can climb back on each -1 and the values can be written again.
   */
  static class ObjectNode
    implements DataStoreObject
  {
    String key;
    Vector values;
    ObjectNode parent;

    public ObjectNode(ObjectNode parent, String key)
    {
      this.key = key;
      this.values = new Vector();
      this.parent = parent;
    }

    public ObjectNode getParent() {
      return this.parent;
    }

    public void addValue(Object t) {
      this.values.add(t);
    }

    /**
     * Empty because readObjectTree fills nodes directly.
     */
    public void readFrom(ReaderDataInput is, Object owner, HashMap props)
      throws IOException
    {
    }

    /**
     * Writes each value with the typed writer matching its class, and nested nodes through
     * writeObject.
     */
    public void writeTo(ReaderDataOutput os) throws IOException {
      Enumeration elements = this.values.elements();
      while (elements.hasMoreElements()) {
        Object val = elements.nextElement();
        if ((val instanceof Boolean))
          os.writeBoolean((Boolean)val);
        else if ((val instanceof Integer))
          os.writeInt((Integer)val);
        else if ((val instanceof Long))
          os.writeLong((Long)val);
        else if ((val instanceof StringValue))
          os.writeUTF(((StringValue)val).value);
        else if ((val instanceof Double))
          os.writeDouble((Double)val);
        else if ((val instanceof Short))
          os.writeShort((Short)val);
        else if ((val instanceof Float))
          os.writeFloat((Float)val);
        else if ((val instanceof Byte))
          os.writeByte((Byte)val);
        else if ((val instanceof Character))
          os.writeChar((Character)val);
        else if ((val instanceof ObjectNode))
          os.writeObject((ObjectNode)val);
      }
    }

    public String getKey()
    {
      return this.key;
    }

    /**
     * Always clean: the node only mirrors bytes that were already stored.
     */
    public boolean isDirty()
    {
      return false;
    }

    public void setDirty(boolean dirty)
    {
    }
  }

  /**
   * Boxes a string so a null one still matches writeTo's instanceof checks instead of being
   * dropped.
   */
  static class StringValue
  {
    String value;

    StringValue(String s)
    {
      this.value = s;
    }
  }
}
