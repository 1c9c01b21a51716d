/*
 * Extends DataInput with a one-byte look-ahead and reading of whole objects built through a map of
 * factories; the two default methods only forward to peekByte and readObject.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;

public interface ReaderDataInput extends DataInput {
    byte peekByte() throws IOException;

    /** The type byte of the next object, left unread. */
    default byte peekObjectType() throws IOException { return peekByte(); }

    DataStoreObject readObject( Object container, HashMap factories ) throws IOException;

    default DataStoreObject readDataStore( Object container, HashMap factories ) throws IOException { return readObject( container, factories ); }
}
