package com.amazon.ebook.booklet.reader.sdk.util;

import java.io.IOException;
import java.util.HashMap;

/**
 * Interface for DataStore Objects
 */
public interface DataStoreObject
{
  /**
   * Get the unique ID for this Object type
   */
  String getFactoryKey();

  /**
   * ObjectReader clears this after a read and ObjectWriter clears it after a successful write.
   */
  boolean isDirty();

  void setDirty(boolean isDirty);

  /*
   * Stream format: an object is written as OBJECT_START, a null flag, the
   * factory key and the object's typed fields, followed by OBJECT_END. Each
   * field is preceded by its type code (see ObjectWriter).
   */

  /** This method is responsible for serializing object to output. */
  void serialize(ReaderDataOutput out) throws IOException;

  /** This method is responsible for deserializing object from input. */
  void deserialize(ReaderDataInput in, Object context,
      HashMap supportedDataStoreObjects) throws IOException;

}
