/*
 * Maps char keys to byte values as two parallel arrays kept sorted by key. Lookups fall back to
 * the nearest lower key, so the map acts as a step function over char ranges. put inserts by
 * binary search and array copy, and compact drops entries that repeat the previous value without
 * changing lookups. getInstance and writeToFile share one binary layout: an int count, that many
 * chars, then that many bytes.
 */
package com.amazon.ebook.util.lang;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;


public class CharByteMap {

    /**
     * Ascending without duplicates; values[i] belongs to keys[i], and put and compact keep both
     * arrays the same length.
     */
    private char[] keys;

    private byte[] values;

    private final static int MAX_CHAR = (int) Character.MAX_VALUE;

    private final static int NOT_FOUND = -1;

    private final static int MIN_CHAR = 0;

    private static final Logger log = Logger
            .getInstance("FontFallbackMap");

    private static final MessageId MALFORMED_INIT_ERROR =
        new MessageId("malformed init string", new String[]
                 { "token", "pos"
                 });
    private static final MessageId READ_ERROR =
        new MessageId("IO Error reading data file", new String[]
                 { "path"
                 });

    public CharByteMap( ) {
        if( Logger.isLoggingEnabled() ) {
            log.debug( "ctor" );
        }
        keys       = new char[ 0 ];
        values     = new byte[0];
    }

    public void put( char aKey, byte aValue ) {

      if( aKey < MIN_CHAR || aKey > MAX_CHAR ) {
        throw new IllegalArgumentException();
      }

      // For a missing key binarySearch returns -(insertionPoint)-1, and both branches below
      // recover insertionPoint: keys {a,c} and key b give -2, then -1, then 1, so b goes between
      // them.
      int i = Arrays.binarySearch( keys, aKey );
      if( i < 0 ) {

        if( i == -1 ) {
          i = 0;
        } else {
          i = Math.abs( ++i );
        }

        char[] newKeys = new char[ keys.length + 1 ];
        if( i > 0 ) {
          System.arraycopy( keys, 0, newKeys, 0, i );
        }
        if( i < keys.length ) {
          System.arraycopy( keys, i, newKeys, i + 1, keys.length - i );
        }
        newKeys[ i ] = aKey;
        keys         = newKeys;

        byte[] newValues = new byte[ values.length + 1 ];
        if( i > 0 ) {
          System.arraycopy( values, 0, newValues, 0, i );
        }
        if( i < values.length ) {
          System.arraycopy( values, i, newValues, i + 1, values.length - i );
        }
        newValues[ i ] = aValue;
        values         = newValues;
      }
      else {
        // An existing key just has its value replaced.
        values[ i ] = aValue;
      }
    }

    public int get( char aChar ) {

    if( aChar < MIN_CHAR || aChar > MAX_CHAR ) {
      return NOT_FOUND;
    }

    // An empty map answers 0 for every char.
    if( keys.length == 0 || values.length == 0 ) {
      return 0;
    }

    int i = Arrays.binarySearch( keys, aChar );
    if( i < 0 ) {
      // Turns the result into the insertion point minus one, the greatest key below aChar: keys
      // {a:1,c:2} and 'b' give -2, then 1, then 0, so 'b' returns 1. A char below the first key is
      // clamped to index 0 and gets the first value.
      i = Math.abs( ++i ) - 1;
      if( i < 0 ) {
        i = 0;
      }
    }
    if( i >= values.length ) {
      i = values.length - 1;
    }

    // The byte is sign-extended, so stored values above 0x7F come back negative.
    return values[i];
    }

    public int size( ) {
        return keys.length;
    }

    public boolean containsKey(char key){
        return ( Arrays.binarySearch(keys,key)>=0 );
    }

    public void compact() {
        if( Logger.isLoggingEnabled() ) {
            log.debug( "compact" );
        }
        if( keys.length == 0 ) {
            return;
        }
        
        // keep only the keys where the value changes from the previous entry
        StringBuffer chars  = new StringBuffer();
        int          i;
        byte[]       rights = new byte[values.length];
        // The first entry is always kept since no earlier entry precedes it.
        byte         last   = -1;
        
        for( i = 0; i < keys.length; i++ ) {
            char c = keys[i];
            byte v = values[i];
            // Because get resolves to the nearest lower key, a dropped entry is still answered by
            // the kept entry before it: a:1,b:1,c:2 compacts to a:1,c:2 and get('b') still returns
            // 1.
            if( i == 0 || v != last ) {
                chars.append(c);
                rights[chars.length()-1] = v;
                last = v;
            }
        }
        
        keys = chars.toString().toCharArray();
        
        values = new byte[keys.length];
        System.arraycopy(rights,0,values,0,keys.length);
    }

    public String toString() {
        StringBuffer out = new StringBuffer();

        // Compacts the map itself as a side effect before formatting.
        compact();

        int i;
        for( i = 0; i < keys.length; i++ ) {
            if( out.length() > 0 ) {
                out.append(',');
            }
            // Pairs print in hex, e.g. 'A' mapped to 1 gives "41:1".
            out.append(Integer.toHexString(keys[i]));
            out.append(':');
            out.append(Integer.toHexString(values[i]));
        }

        return out.toString();
	}
	
        public char firstNonZeroKey() {
            int i;
            for (i = 0; i < values.length; i++) {
                if (values[i] != 0) {
                    return keys[i];
                }
            }
            return '\uffff';
        }
        
	private static CharByteMap fromArrays( char[] theKeys, byte[] theValues) {
		CharByteMap result = null;
		// Either array null yields null; otherwise both are copied so the map does not share the
		// caller's arrays.
		if (theKeys != null && theValues != null) {
			result = new CharByteMap();
			result.keys = new char[theKeys.length];
			System.arraycopy(theKeys, 0, result.keys, 0, theKeys.length);
			result.values = new byte[theValues.length];
			System.arraycopy(theValues, 0, result.values, 0, theValues.length);
		}
		return result;
	}

	public static CharByteMap getInstance(String aPath) {
		if( Logger.isLoggingEnabled() ) {
			log.debug( "getInstance:" + aPath );
		}

		CharByteMap result          = null;
		DataInputStream data        = null;
		InputStream fileIn          = null;
		try {
			// Loaded as a system class loader resource, not from the file system; a missing
			// resource becomes an IOException, so the method logs and returns null.
			fileIn = ClassLoader.getSystemResourceAsStream(aPath);
			if (fileIn == null) {
				throw new IOException(aPath);
			}
			data = new DataInputStream(fileIn);

			char[] keys   = null;
			byte[] values = null;
			int i;
			int len;

			// readChar takes two big-endian bytes per key, mirroring writeChar in writeToFile.
			len  = data.readInt();
			keys = new char[len];
			for (i = 0; i < len; i++) {
				keys[i] = data.readChar();
			}

			values = new byte[len];
			// All len bytes are read; a short stream raises an IOException.
			data.readFully(values);

			result = fromArrays(keys, values);
		} catch(IOException ex) {
			log.logErrorDetails(READ_ERROR, new String[]{aPath}, "");
		} finally {
			try {
				if (data != null) {
					data.close();
					fileIn.close();
				}
			} catch( IOException ex ) {
				log.warning("error closing data stream");
			}
		}

		return result;
	}

	public static void writeToFile( CharByteMap aMap, String aPath ) {
		if (aMap == null || aPath == null || aPath.length() == 0) {
			return;
		}
		DataOutputStream out   = null;
		FileOutputStream fileOut = null;
		try {
			final File file = new File(aPath);
			fileOut = new FileOutputStream(file);
			out = new DataOutputStream( fileOut );

			// Keys and values are written as stored, without compacting first; errors are only
			// logged at debug level.
			out.writeInt(aMap.size());

			int i;
			char[] chars = aMap.keys;
			for( i = 0; i < chars.length; i++ ) {
				out.writeChar(chars[i]);
			}

			byte[] bytes = aMap.values;
			out.write(bytes, 0, bytes.length);
		} catch (Exception e) {
			if( Logger.isLoggingEnabled() ) {
				log.debug( "error writing:" + aPath + ':' + e.getMessage() );
			}
		} finally {
			if (out != null) {
				try {
					out.flush();
                    out.close();
                    fileOut.close();
                } catch (IOException ex) {
                	if( Logger.isLoggingEnabled() ) {
            			log.debug( "error closing:" + aPath + ':' + ex.getMessage() );
            		}
                }
            }
        }
	}
	
}
