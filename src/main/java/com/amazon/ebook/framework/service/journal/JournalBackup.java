package com.amazon.ebook.framework.service.journal;

/**
 * Backs up and restores journal data.
 */
public interface JournalBackup {

   /**
    * Backup content.
    * 
    * @return {@code true} when backup succeeded, {@code false} otherwise.
    */
   boolean backup();

   /**
    * Restore backup content.
    * 
    * @return {@code true} when restore succeeded, {@code false} otherwise.
    */
   boolean restore();

   /**
    * Read the journal data.
    * 
    * @return Raw journal data.
    */
   Object read(boolean clear);

   /**
    * Location of the journal data that is backed up.
    */
   String getPath();

   /**
    * Clean up the backup.
    */
   void cleanup();
}
