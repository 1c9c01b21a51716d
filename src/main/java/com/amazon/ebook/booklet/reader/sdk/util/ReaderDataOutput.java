package com.amazon.ebook.booklet.reader.sdk.util;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Adds object writing on top of DataOutput. Each primitive write is expected to go out with a type
 * code in front.
 */
public interface ReaderDataOutput extends DataOutput {

    /**
     * Write out an object.
     *
     * <p>A null Object is written as a null Object tag.
     * Otherwise the serialized Object will be written.
     */
    public boolean writeDataStore(DataStoreObject object) throws IOException;
}
