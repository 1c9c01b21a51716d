package com.amazon.ebook.framework.service.journal.impl;

import com.amazon.ebook.util.file.FileUtil;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.Command;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;

import org.json.simple.JSONArray;

/**
 * Implementation of I/O operations on a journal file.
 */
public abstract class JournalFile {
   /** Logger */
   private static final Logger logger = Logger.getInstance("ReadingExperienceJournaler");

   /** Declaration for file errors */
   private static final Command fileError = new Command("FileError", new String[] {
      "path"
   });

   /** Suffix for rotated file */
   private static final String BACKUP_SUFFIX = ".0";

   /** TAB separator for storing entries */
   protected static final String TAB = "\t";

   /** New line separator for storing entries */
   protected static final String NEWLINE = "\n";

   /**
    * Read this file
    * 
    * @param backup
    *           Read backup file if this is true.
    */
   public final synchronized JSONArray read(boolean backup) {
      // With backup set to true, the rotated ".0" file is parsed instead of the live one.
      return parseFile(getFile(backup));
   }

   /**
    * Method to parse the file and return data.
    * 
    * @param file
    *           A file to parse.
    * 
    * @return JSONArray parsed from the file.
    */
   protected abstract JSONArray parseFile(File file);

   /**
    * @return The full path of the file as a string
    */
   protected abstract String getFilePath();

   public abstract String getPath();

   /**
    * Append a string to current file.
    * 
    * @param text
    *           A string to append to file.
    */
   protected synchronized boolean append2(String text) {
      // Writes in append mode to the live file; the return value reports whether the write
      // succeeded.
      return FileUtil.writeToFile(getFile(false), text, true);
   }

   /**
    * Get file handler, current file if {@code backup == false} and backup file
    * otherwise
    * 
    * @param backup
    *           get backup file handler.
    * @return the file
    */
   public File getFile(boolean backup) {
      String path = getFilePath();
      // The backup is always the live path plus ".0".
      if (backup) path = path + BACKUP_SUFFIX;
      return new File(path);
   }

   /**
    * Backup by rotate the current context.
    * 
    * @return {@code true} if rotate succeeded. {@code false} otherwise.
    */
   public synchronized boolean backup() {
      File current = getFile(false);
      // An empty or missing journal is not rotated, so a previous backup is kept.
      if (current == null || !current.exists() || current.length() <= 0) {
         return false;
      }
      File backup = getFile(true);
      // Rename fails if the target exists on some platforms; callers should clean up first.
      return current.renameTo(backup);
   }

   /**
    * Restore current file with backup file
    * 
    * @return {@code true} if restore succeed. {@code false} otherwise.
    */
   public synchronized boolean restore() {
      File backup = getFile(true);
      if (backup == null || !backup.exists() || backup.length() <= 0) {
         return false;
      }
      File current = getFile(false);
      if (current == null || !current.exists() || current.length() <= 0) {
         // With no live data, the backup is simply renamed back into place.
         return backup.renameTo(current);
      }
      // Journal file exist with positive length, merge the files
      BufferedInputStream input = null;
      BufferedOutputStream output = null;
      try {
         input = new BufferedInputStream(FileUtil.openInputStream(backup));
         // Backup content is appended after the newer live entries, so the merged file is not in
         // chronological order.
         output = new BufferedOutputStream(FileUtil.openOutputStream(current, true));
         int bytesRead = -1;
         byte[] buf = new byte[512];
         while ((bytesRead = input.read(buf)) != -1) {
            output.write(buf, 0, bytesRead);
         }
         output.flush();
         // After merging, the backup file stays on disk until cleanup() is called.
         return true;
      } catch (IOException x) {
         logger.errorException(fileError, new String[] {
            current.getAbsolutePath()
         }, "Failed to read or write file", x);
         return false;
      } finally {
         try {
            if (input != null) input.close();
         } catch (IOException e) {
            logger.warnException(fileError, new String[] {
               current.getAbsolutePath()
            }, "Cannot close file: ", e);
         }
         try {
            if (output != null) output.close();
         } catch (IOException e) {
            logger.warnException(fileError, new String[] {
               backup.getAbsolutePath()
            }, "Cannot close rotated file: ", e);
         }
      }
   }

   /**
    * Clean up the rotated file
    */
   public synchronized void cleanup() {
      // Only the ".0" file is deleted; the live journal is left untouched.
      File backup = getFile(true);
      if (backup != null && backup.exists()) {
         backup.delete();
      }
   }
}
