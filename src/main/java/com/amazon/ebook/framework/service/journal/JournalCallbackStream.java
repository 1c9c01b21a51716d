package com.amazon.ebook.framework.service.journal;

import java.io.InputStream;

/**
 * Journal data stream with a registered callback.
 */
public interface JournalCallbackStream {

   /**
    * Register callback for data transfer from client.
    */
   void setCallback(JournalBackup callback);

   /**
    * @return A stream to all journal data
    */
   InputStream openStream();

   /**
    * Release this object.
    */
   void release();

   /**
    * Returns the stream to its starting state, so it can be read again.
    */
   void reset();
}
