/*
 * Extends DataOutput with writing of whole objects, reporting success as a boolean; writeDataStore
 * only forwards to writeObject.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.io.DataOutput;
import java.io.IOException;

public interface ReaderDataOutput extends DataOutput
{
    boolean writeObject( DataStoreObject object ) throws IOException;

    default boolean writeDataStore( DataStoreObject object ) throws IOException { return writeObject( object ); }
}
