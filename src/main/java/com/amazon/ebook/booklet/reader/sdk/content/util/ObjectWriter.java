package com.amazon.ebook.booklet.reader.sdk.content.util;

import com.amazon.ebook.util.log.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes each value as a one-byte type tag followed by the value in DataOutputStream form, so a
 * reader can check the type before it reads. Objects are framed between TAG_OBJECT_BEGIN and
 * TAG_OBJECT_END.
 */
public class ObjectWriter implements ReaderDataOutput
{
    
    public static final Log LOG = Log.getLogger("ObjectWriter");

    private DataOutputStream out;

    /**
     * Incremented once per tagged value. writeRawLong and the framing bytes of writeObjectRecord
     * do not count.
     */
    private int count;

    public static final String INVALID_DATA = "Invalid Data"; //$NON-NLS-1$

    public static final String NOT_SUPPORTED = "Not Supported"; //$NON-NLS-1$

    /**
     * Tag written before a boolean value.
     */
    public static final byte TAG_BOOLEAN = 0;

    /**
     * Tag written before an int value.
     */
    public static final byte TAG_INT = 1;

    /**
     * Tag written before a long value.
     */
    public static final byte TAG_LONG = 2;

    /**
     * Tag written before a String value.
     */
    public static final byte TAG_UTF = 3;

    /**
     * Tag written before a double value.
     */
    public static final byte TAG_DOUBLE = 4;

    /**
     * Tag written before a short value.
     */
    public static final byte TAG_SHORT = 5;

    /**
     * Tag written before a float value.
     */
    public static final byte TAG_FLOAT = 6;

    /**
     * Tag written before a byte value.
     */
    public static final byte TAG_BYTE = 7;

    /**
     * Tag written before a char value.
     */
    public static final byte TAG_CHAR = 9;

    /**
     * The framing tags are negative, so they never match any of the non-negative value tags above.
     */
    public static final byte TAG_OBJECT_BEGIN = -2;

    public static final byte TAG_OBJECT_END = -1;

    /**
     * Constructs a ObjectWriter object that writes to the given file
     * through a buffered DataOutputStream.
     * 
     * @param fileName  The path of the file to write.
     */
    public ObjectWriter( String fileName ) throws IOException
    {
        // The stream is buffered, so bytes reach the file only on flush or close.
        out = new DataOutputStream( new BufferedOutputStream( new FileOutputStream( fileName ) ) );
    }

    /**
     * Constructs a ObjectWriter object that wraps an existing
     * DataOutputStream.
     * 
     * @param out  A DataOutputStream.
     */
    public ObjectWriter( DataOutputStream out )
    {
        this.out = out;
    }

    /**
     * Writes any content stored in the write buffer to external storage.
     * 
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    public void flush() throws IOException
    {
        if ( out != null )
        {
            out.flush();
        }
    }

    /**
     * Closes the instance of ObjectWriter. No subsequent write methods
     * should be called after calling this method.
     * 
     * @throws IOException Thrown if there are any underlying IO problems.
     */

    public void close() throws IOException
    {
        if ( out != null )
        {
            out.close();
        }
    }

    /**
     * Writes an object record: begin tag, null flag, key and the object's
     * own data, then the end tag.
     * 
     * @return false if the key is missing or the object failed to serialize.
     */
    public boolean writeObjectRecord( DataStoreObject object ) throws IOException
    {
        boolean success = true;
        // The begin tag is written before any check, so every call emits a complete framed record.
        // A null object becomes three bytes: begin tag, true, end tag.
        out.writeByte( TAG_OBJECT_BEGIN );
        if ( object == null )
        {
            // This null flag goes straight to out with no TAG_BOOLEAN, unlike this class's own
            // writeBoolean.
            out.writeBoolean( true );
        }
        else
        {
            String key = object.getKey();
            if ( Log.isDebugEnabled() )
            {
                LOG.debug( "Writing Object for key: " + key ); //$NON-NLS-1$
            }
            if ( key == null )
            {
                LOG.error( "null key when attempting to write object" ); //$NON-NLS-1$
                // A missing key is written as a null record to keep the stream framed. writeTo is
                // not called and the object's dirty flag is left as it was.
                out.writeBoolean( true );
                out.writeByte( TAG_OBJECT_END );
                return false;
            }

            out.writeBoolean( false );
            // The key is untagged modified UTF-8 with a two-byte length, so keys over 65535
            // encoded bytes throw. Example: key "abc" plus one int field gives 1+1+2+3+5+1 = 13
            // bytes.
            out.writeUTF( key );

            try
            {
                // Fields written here pass back through this writer and get tagged. If writeTo
                // throws, the bytes it already wrote stay in the stream and the end tag still
                // follows.
                object.writeTo( this );
            }
            catch ( Exception e )
            {
                LOG.error( "Failed to serialize object header.", e ); //$NON-NLS-1$
                success = false;
            }

            if ( success )
            {
                // Dirty is cleared only after a full write, so an object that failed stays dirty
                // and is tried again on the next save.
                object.setDirty( false );
            }
        }
        out.writeByte( TAG_OBJECT_END );

        return success;
    }

    /**
     * Writes an int to the underlying OutputStream as four bytes, high byte
     * first.
     * 
     * @param i The int to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void write( int i ) throws IOException
    {
        // This writes a tagged four-byte int (5 bytes in all), not a single raw byte.
        writeInt( i );
    }

    /**
     * Not supported; always throws.
     * 
     * @param b  An array with the bytes to store.
     * @throws IOException Always.
     */
    @Override
    public void write( byte[] b ) throws IOException
    {
        throw new IOException( NOT_SUPPORTED );
    }

    /**
     * Not supported; always throws.
     * 
     * @param b  An array with the bytes to store.
     * @param off An offset to start storing at.
     * @param len The number of bytes to store
     * @throws IOException Always.
     */
    @Override
    public void write( byte[] b, int off, int len ) throws IOException
    {
        throw new IOException( NOT_SUPPORTED );
    }

    /**
     * Writes a boolean value to the underlying OutputStream as one byte.
     * 
     * @param v The boolean to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeBoolean( boolean v ) throws IOException
    {
        out.writeByte( TAG_BOOLEAN );
        out.writeBoolean( v );
        // Each tagged value costs one tag byte plus its payload. For example writeBoolean takes 2
        // bytes, writeInt 5 and writeLong 9.
        count++;
    }

    /**
     * Writes a byte value to the underlying OutputStream as one byte.
     * 
     * @param v The byte to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeByte( int v ) throws IOException
    {
        out.writeByte( TAG_BYTE );
        out.writeByte( v );
        count++;
    }

    /**
     * Not supported; always throws.
     * 
     * @param s The String to store.
     * @throws IOException Always.
     */
    @Override
    public void writeBytes( String s ) throws IOException
    {
        throw new IOException( NOT_SUPPORTED );
    }

    /**
     * Writes a char value to the underlying OutputStream as two bytes.
     * 
     * @param v The char to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeChar( int v ) throws IOException
    {
        out.writeByte( TAG_CHAR );
        out.writeChar( v );
        count++;
    }

    /**
     * Not supported; always throws.
     * 
     * @param s The String to store.
     * @throws IOException Always.
     */
    @Override
    public void writeChars( String s ) throws IOException
    {
        throw new IOException( NOT_SUPPORTED );
    }
    
    /**
     * Writes a double value to the underlying OutputStream as eight bytes,
     * high byte first.
     * 
     * @param v The double to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeDouble( double v ) throws IOException
    {
        out.writeByte( TAG_DOUBLE );
        out.writeDouble( v );
        count++;
    }

    /**
     * Writes a float value to the underlying OutputStream as four bytes,
     * high byte first.
     * 
     * @param v The float to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeFloat( float v ) throws IOException
    {
        out.writeByte( TAG_FLOAT );
        out.writeFloat( v );
        count++;
    }
    
    /**
     * Writes an int value to the underlying OutputStream as four bytes,
     * high byte first.
     * 
     * @param v The int to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeInt( int v ) throws IOException
    {
        out.writeByte( TAG_INT );
        out.writeInt( v );
        count++;
    }
    
    /**
     * Writes a long value to the underlying OutputStream as 8 bytes, high byte
     * first, without a type tag.
     * 
     * @param v The long to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    public void writeRawLong( long v ) throws IOException
    {
        // There is no tag and count is not incremented. The reader must read this with a matching
        // untagged read.
        out.writeLong( v );
    }

    /**
     * Writes a long value to the underlying OutputStream as 8 bytes, high byte
     * first.
     * 
     * @param v The long to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeLong( long v ) throws IOException
    {
        out.writeByte( TAG_LONG );
        out.writeLong( v );
        count++;
    }    
    
    /**
     * Writes a short value to the underlying OutputStream as two bytes,
     * high byte first.
     * 
     * @param v The short to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeShort( int v ) throws IOException
    {
        out.writeByte( TAG_SHORT );
        out.writeShort( v );
        count++;
    }
        
    /**
     * Writes a UTF-8 encoded String to the underlying OutputStream.
     * 
     * @param s The String to store.
     * @throws IOException Thrown if there are any underlying IO problems.
     */
    @Override
    public void writeUTF( String s ) throws IOException
    {
        out.writeByte( TAG_UTF );
        // The flag byte keeps null distinct from any real string. A non-null value is followed by
        // a two-byte length and modified UTF-8 text, limited to 65535 encoded bytes.
        if( s == null )
        {
            out.writeBoolean( true );
        }
        else
        {
            out.writeBoolean( false );
            out.writeUTF( s );
        }
        count++;
    }
    
    /**
     * Returns false when the key was null or writeTo threw. A record is written in either case.
     */
    @Override
    public boolean writeObject( DataStoreObject object ) throws IOException
    {
        return writeObjectRecord( object );
    }
}
