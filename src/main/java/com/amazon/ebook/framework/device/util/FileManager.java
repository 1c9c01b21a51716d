/*
 * Abstract file-access layer reached through a single static instance that a subclass must
 * install, since getInstance only returns the stored field. The convenience methods all funnel
 * into a few abstract primitives: the File-based output methods pass the file's absolute path to
 * openOutputStream(String, boolean), and the writer helpers pass the name to openWriter with
 * append false. MyFileHook ties a FileTarget to the manager, and closing a hook first unregisters
 * it from the current manager, then releases the target.
 */
package com.amazon.ebook.framework.device.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class FileManager
{
  /**
   * Returns whatever instance a subclass stored, or null if none has been assigned yet.
   */
  public static final FileManager getInstance()
  {
    return instance;
  }

  public abstract boolean isAvailable();

  public abstract boolean isReady();

  public abstract boolean exists(String filename);

  public abstract void flush();

  public abstract long copyFile(String infile, String outfile) 
                            throws IOException;

  public abstract FileInputStream openInputStream(String conffile)
                                          throws IOException;

  /**
   * Overload for File arguments that simply forwards to the abstract per-file method.
   */
  public FileInputStream openInputStream(File file) throws IOException
  {
    return openInputStreamForFile(file);
  }

  public abstract FileInputStream openInputStreamForFile(File file)
                                                  throws IOException;

  /**
   * A create call is an open call with append false, for example createOutputStream("a.cfg")
   * becomes openOutputStream("a.cfg", false).
   */
  public FileOutputStream createOutputStream(String conffile)
                                     throws IOException
  {
    return openOutputStream(conffile, false);
  }

  public FileOutputStream createOutputStreamForFile(File file)
                                        throws IOException
  {
    // getAbsolutePath resolves a relative File against the process working directory, so the
    // primitive always receives a full path.
    String fileName = file.getAbsolutePath();

    return openOutputStream(fileName, false);
  }

  public FileOutputStream openOutputStream(File file) throws IOException
  {
    return createOutputStreamForFile(file);
  }

  /**
   * Unlike the create variants, the caller chooses the append flag here.
   */
  public FileOutputStream createAppendStreamForFile(File file, boolean append)
                                        throws IOException
  {
    String fileName = file.getAbsolutePath();

    return openOutputStream(fileName, append);
  }

  public abstract FileOutputStream openOutputStream(String conffile, boolean append)
                                          throws IOException;

  public abstract MyFileHook createFileHook(FileTarget target);

  public abstract FileReader openReader(String conffile)
                                 throws IOException;

  public abstract boolean deleteFile(String filename);

  public FileWriter createWriterForFile(File file)
                                throws IOException
  {
    String fileName = file.getAbsolutePath();

    return openWriter(fileName, false);
  }

  public FileWriter createWriter(String conffile)
                        throws IOException
  {
    return openWriter(conffile, false);
  }

  public abstract FileWriter openWriter(String conffile, boolean append)
                                 throws IOException;

  public abstract RandomAccessFile openRandomAccessFile(String filename, String access)
                                           throws IOException;

  public abstract int getFreeSpace(String path);

  public abstract int getTotalSpace();

  public abstract int getBlockSize();

  protected abstract void unregisterFileAccess(FileAccessObject fao);

  public abstract String normalizePath(String path);

  public abstract String resolvePath(String base, String path);

  /**
   * Shared by every caller; subclasses assign it, and getInstance hands it out unchanged.
   */
  protected static FileManager instance;

  protected static abstract interface FileAccessObject
  {
    public abstract String getName();

    public abstract void close() throws IOException;
  }

  /**
   * Handle returned by createFileHook; it reports the wrapped target's file name and undoes the
   * registration when closed.
   */
  public static class MyFileHook implements FileAccessObject
  {
    public String getName()
    {
      return target.getFileName();
    }

    public void unregister()
    {
      // Goes through getInstance, so the hook unregisters from whichever manager is current at
      // that moment.
      FileManager.getInstance().unregisterFileAccess(this);
    }

    public void close()
    {
      // Unregistering comes before releasing, so the manager stops tracking the hook before its
      // target is released.
      unregister();

      target.release();
    }

    FileTarget target;

    public MyFileHook(FileTarget t)
    {
      this.target = t;
    }
  }
}
