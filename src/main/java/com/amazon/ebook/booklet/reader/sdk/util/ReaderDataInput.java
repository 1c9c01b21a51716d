package com.amazon.ebook.booklet.reader.sdk.util;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;

/**
 * This subclass of the DataInput input interface also defines additional methods for handling object data.
 *
 */
public interface ReaderDataInput extends DataInput {

    /**
     * Read object from access to DataStoreFactoryObjects
     *
     * @param obj - Parent Entity - used for RefID Factory
     * @param supportedObjects - HashMap of DataStoreFactoryObjects
     * @return DataStoreObject - DataStoreObject that reads from <code>in</code>
     */
    DataStoreObject readObject(Object obj, HashMap supportedObjects)
            throws IOException;

    /**
     * Get the Object type from the current object. (This can be used to determine which class needs
     * to be reconstructed for the ReaderDataStore.)
     *
     * @return The object type, or the OBJECT_END constant if not peekable.
     * @exception IOException
     */
    byte peekObjectType() throws IOException;

}
