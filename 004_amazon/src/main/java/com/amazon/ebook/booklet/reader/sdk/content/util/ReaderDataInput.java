package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;

/**
 * Input counterpart of ReaderDataOutput, adding object reads built through a factory map.
 */
public interface ReaderDataInput extends DataInput {
    byte peekByte() throws IOException;

    DataStoreObject readObject( Object container, HashMap factories ) throws IOException;
}
