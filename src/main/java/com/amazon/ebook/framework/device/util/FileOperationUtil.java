/*
 * Static helpers that close streams or store Properties and swallow any IOException by logging it
 * under a named command, so callers never see the exception. Each close method ignores a null
 * stream, and storeProperties reports success as a boolean.
 */
package com.amazon.ebook.framework.device.util;

import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class FileOperationUtil
{
  public static void closeInputStream(FileInputStream ifile)
  {
    // A null stream is skipped silently, so callers can pass a stream that was never opened.
    if (ifile != null)
      try
      {
        ifile.close();
      }
      catch (IOException ioe)
      {
        logger.logError(closeErrorLogger, null, "Error closing file", ioe);
      }
  }

  public static void closeOutputStream(FileOutputStream ofile)
  {
    if (ofile != null)
      try
      {
        ofile.close();
      }
      catch (IOException ioe)
      {
        logger.logError(closeErrorLogger, null, "Error closing file", ioe);
      }
  }

  public static boolean storeProperties(Properties props, FileOutputStream ofile, String header)
  {
    // Null properties return false without writing anything to the stream.
    if (props == null)
      return false;
    try
    {
      // Only writes; the stream stays open and the caller still has to close it, for example with
      // closeOutputStream.
      props.store(ofile, header);
    }
    catch (IOException ioe)
    {
      logger.logError(writeErrorLogger, null, "Error writing file", ioe);
      return false;
    }
    return true;
  }

  public static final int BUFFER_SIZE = 32768;
  private static final Command closeErrorLogger;
  private static final Command writeErrorLogger;
  protected static final Logger logger;
  /**
   * Builds the two log commands and the logger once, when the class loads.
   */
  static
  {
    closeErrorLogger = new Command("FileCloseError", null);
    writeErrorLogger = new Command("FileWriteError", null);

    logger = Logger.getInstance("FileOperationUtil");
  }
}
