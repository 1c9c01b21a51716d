package com.amazon.ebook.util.file;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * Utility for reading/writing strings to file.
 * 
 */
public class FileSystemUtil {

  private static final Log LOG = Log.getLogger("FileSystemUtil");

  private static final LogMessage createFileMessage = new LogMessage(
      "Could not create file", new String[] { "file" });

  private static final LogMessage createFileHashMessage = new LogMessage(
      "Could not create file", new String[] { "fileHash" });
  
  private static final int DEFAULT_BUFFER_SIZE = 512;

  private interface FileAccessObject {
    public String getName();

    public void close() throws IOException;
  }

  private static class NamedFileInputStream extends FileInputStream implements
      FileAccessObject {
    private final String name;

    public NamedFileInputStream(String name) throws FileNotFoundException {
      super(name);
      this.name = name;
    }

    public String getName() {
      return this.name;
    }
  }

  private static class NamedFileOutputStream extends FileOutputStream implements
      FileAccessObject {
    private final String name;

    public NamedFileOutputStream(String name, boolean append)
        throws FileNotFoundException {
      super(name, append);
      this.name = name;
    }

    public void close() throws IOException {
      super.flush();
      super.close();
    }

    public String getName() {
      return this.name;
    }
  }

  private static class NamedFileReader extends InputStreamReader implements
      FileAccessObject {
    private final String name;

    public NamedFileReader(String name) throws IOException {
      super(new FileInputStream(name), "UTF-8");
      this.name = name;
    }

    public String getName() {
      return this.name;
    }
  }

  private static class NamedFileWriter extends OutputStreamWriter implements
      FileAccessObject {
    private final String name;

    public NamedFileWriter(String name, boolean append) throws IOException {
      super(new FileOutputStream(name, append), "UTF-8");
      this.name = name;
    }

    public void close() throws IOException {
      super.flush();
      super.close();
    }

    public String getName() {
      return this.name;
    }
  }

  private static class NamedRandomAccessFile extends RandomAccessFile
      implements FileAccessObject {
    private final String name;

    public NamedRandomAccessFile(String name, String mode)
        throws FileNotFoundException {
      super(name, mode);
      this.name = name;
    }

    public String getName() {
      return this.name;
    }
  }

  public static FileOutputStream createFileOutputStream(String fileName)
      throws IOException {
    return createFileOutputStream(fileName, false);
  }

  public static FileOutputStream createFileOutputStream(File f)
      throws IOException {
    return createFileOutputStream(f.getAbsolutePath(), false);
  }

  public static FileOutputStream createFileOutputStream(File f, boolean append)
      throws IOException {
    return createFileOutputStream(f.getAbsolutePath(), append);
  }

  public static Writer createFileWriter(File f) throws IOException {
    return createFileWriter(f.getAbsolutePath(), false);
  }

  public static Writer createFileWriter(String fileName) throws IOException {
    return createFileWriter(fileName, false);
  }

  public static void writeStringToFile(String toWrite, File f)
      throws IOException {
    Writer fileWriter = createFileWriter(f);
    try {
      fileWriter.write(toWrite);
    } finally {
      fileWriter.close();
    }
  }

  public static String getFileNames(List fileList) {
    StringBuffer sb = new StringBuffer();

    synchronized (FileSystemUtil.class) {
      FileAccessObject curFile;
      for (Iterator fileIter = fileList.iterator(); fileIter.hasNext();) {
        curFile = (FileAccessObject) fileIter.next();
        sb.append(curFile.getName()).append(' ');
      }
    }

    return sb.toString();
  }
  
  /**
   * Deletes all sub-directories plus files of the specified directory.
   * The initial directory is not deleted.
   *
   * @param directory specifies the root of the tree to delete contents
   * from; it is never deleted itself
   * @return true if the tree was deleted; false if deletion of any
   * node in the tree failed
   */
  public static boolean deleteContents(File directory) {
    if (directory == null) {
      Log.INVALID_ARGUMENT.getClass();
      LOG.logMessage(Log.INVALID_ARGUMENT, new String[] {"dir"},
            "null Fil as parameter");
      return false;
    }

    boolean result = true;
    if (directory.isDirectory()) {
      String[] children = directory.list();
      for (int i = 0; i < children.length; i++) {
        result = result && deleteRecursively(new File(directory, children[i]));
      }
    }
    
    return result;
  }
  
  /**
   * Deletes the specified file or directory. If the file represents a
   * directory that has children, all child sub-directories are
   * deleted.

   * @param fileOrDirectory The file or directory to delete
   * @return true if successfully deleted
   */
  public static boolean deleteRecursively(File fileOrDirectory) {
    boolean result = deleteContents(fileOrDirectory);
    if (result) {
      if (!fileOrDirectory.delete()) {
        result = false;
      }
    }
    return result;
  }
  
  
  /**
   * Copies the contents of the original file to a new file.
   *
   * @param originalFileLoc path of the file to copy
   * @param newFileLoc path of the copy
   * @return the number of bytes copied
   * @throws IOException
   */
  public static long copyFile(String originalFileLoc, String newFileLoc)
      throws IOException {
    return copyFile(originalFileLoc, newFileLoc, DEFAULT_BUFFER_SIZE);
  }

  /**
   * Copies the contents of the original file to a new file.
   *
   * @param originalFileLoc path of the file to copy
   * @param newFileLoc path of the copy
   * @param bufferSize size of the copy buffer
   * @return the number of bytes copied, or -1 if a path is null
   * @throws IOException
   */
  public static long copyFile(String originalFileLoc, String newFileLoc,
      int bufferSize) throws IOException {
    if (originalFileLoc == null || newFileLoc == null) {
      return -1;
    }

    if (Log.isDebugEnabled()) {
      LOG.debug("Copying " + originalFileLoc + "" + newFileLoc);
    }

    long transferred = 0;

    byte[] buffer = new byte[bufferSize];
    int bytesRead;

    File originalFile = new File(originalFileLoc);

    if (!originalFile.exists()) {
      throw new IOException("File doesn't exist:" + originalFileLoc);
    }
    
    File newFile = new File(newFileLoc);
    
    try {
      newFile.createNewFile();
    } catch (SecurityException se) {
      if (Log.isDebugEnabled()) {
        LOG.logMessage(createFileMessage, new String[] { newFile.toString() },
              "Unsatisfied credentials");
      } else {
        LOG.logMessage(createFileHashMessage, 
              new String[] { Integer.toString(newFile.hashCode()) }, 
              "Unsatisfied credentials");        
      }
    } catch (IOException ioe) {
      if (Log.isDebugEnabled()) {
        LOG.logMessage(createFileMessage, new String[] { newFile.toString() },
              "IOException");
      } else {
        LOG.logMessage(createFileHashMessage, 
              new String[] { Integer.toString(newFile.hashCode()) }, 
              "IOException");        
      }
    }

    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
        originalFile));
    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
        newFile));
    try {
      while ((bytesRead = bis.read(buffer)) > 0) {
        bos.write(buffer, 0, bytesRead);
        transferred = transferred + bytesRead;
      }
    } finally {
      if (bis != null) {
        bis.close();
      }
      if (bos != null) {
        // flush before close
        bos.flush();
        bos.close();
      }
    }

    return transferred;
  }

  /**
   * Create a FileInputStream object for reading a file.
   *
   * @param fileName the name of the file for which an input stream in bytes is
   * to be obtained
   * @return the resulting FileInputStream
   * @throws IOException
   */
  public static synchronized FileInputStream createFileInputStream(
      String fileName) throws IOException {
    FileInputStream fis = null;

    fis = new NamedFileInputStream(fileName);

    return fis;
  }

  public static synchronized FileInputStream createFileInputStream(File f)
      throws IOException {
    return createFileInputStream(f.getAbsolutePath());
  }

  /**
   * Creates a FileOutputStream object for writing a file.
   *
   * @param fileName the name of the file to which an output stream for bytes is
   * to be obtained
   * @param append true if the output should be appended to the end of an
   * existing file, false if the file should be overwritten.
   * @return the resulting FileOutputStream
   * @throws IOException.
   */
  public static synchronized FileOutputStream createFileOutputStream(
      String fileName, boolean append) throws IOException {
    FileOutputStream fileOutStream = null;

    fileOutStream = new NamedFileOutputStream(fileName, append);

    return fileOutStream;
  }

  /**
   * Reads the given file, without line terminators.
   * 
   * @param f File to read
   * @return file's contents as a String
   * @throws IOException if there are input or output errors
   */
  public static String readFileToString(File f) throws IOException {
    return readFileToString(f.getAbsolutePath());
  }

  /**
   * Reads the named file as UTF-8, without line terminators.
   *
   * @param fileName name of the file to read
   * @return file's contents as a String
   * @throws IOException if there are input or output errors
   */
  public static String readFileToString(String fileName) throws IOException {
    if (fileName == null) {
      return null;
    }

    BufferedReader reader;

    StringBuffer f = new StringBuffer();

    reader = null;

    try {
      reader = new BufferedReader(FileSystemUtil.createFileReader(fileName));
      String str;
      str = null;

      while ((str = reader.readLine()) != null) {
        f.append(str);
      }
    } finally {
      if (reader != null) {
        reader.close();
      }
    }

    return f.toString();
  }

  public static synchronized Reader createFileReader(String fileName)
      throws IOException {
    Reader fileReader = null;

    fileReader = new NamedFileReader(fileName);

    return fileReader;
  }

  public static synchronized Writer createFileWriter(String fileName,
      boolean append) throws IOException {
    Writer retVal;

    retVal = null;
    retVal = new NamedFileWriter(fileName, append);

    return retVal;
  }

  public static synchronized RandomAccessFile createRandomAccessFile(
      String name, String mode) throws IOException {
    RandomAccessFile retVal;

    retVal = null;
    retVal = new NamedRandomAccessFile(name, mode);

    return retVal;
  }

  /**
   * Delete a file. Return true in if successfully deleted, false otherwise.
   * 
   * @param fileName the name of the file to delete
   * @return true if successfully deleted, false otherwise.
   */
  public static boolean deleteFile(String fileName) {
    if (fileName == null) {
      return false;
    }

    File f;
    boolean retVal;

    f = null;

    f = new File(fileName);

    retVal = false;

    if ((f != null) && f.exists()) {
      retVal = f.delete();

    }

    return retVal;
  }

  /**
   * Returns true if the file refers to an existing ordinary file; false
   * otherwise.
   *
   * @param fileName the name of the file to query
   * @return true if the file refers to an existing ordinary file; false
   * otherwise.
   */
  public static boolean isRegularFile(String fileName) {
    if (fileName == null) {
      return false;
    }

    boolean retVal;
    File file;

    file = null;
    file = new File(fileName);
    retVal = false;

    if (file != null) {
      retVal = file.isFile() && file.exists();
    }

    return retVal;
  }
  
  /**
   * Create a directory, return true if the directory was successfully created,
   * a false otherwise.
   * 
   * @param fileName name of the directory to create
   * @return true if the directory was successfully created, false otherwise
   */
  public static boolean createDirectory(String fileName) {
    File f = new File(fileName);
    if (f.isDirectory()) {
      return true;
    }
    if (f.exists()) {
      LOG.warning("Deleting file since we need to create directory");
      f.delete();
    }
    if (f.mkdirs() == false) {
      LOG.warning("Cannot created directory in path" + fileName);
      return false;
    }

    return true;
  }

  public static FileInputStream openInputStream(File f) throws IOException { return createFileInputStream(f); }
  public static String readFile(File f) throws IOException { return readFileToString(f); }
  public static String readFile(String fileName) throws IOException { return readFileToString(fileName); }
  public static boolean deleteDirectory(File dir) { return deleteRecursively(dir); }
  public static boolean clearDirectory(File dir) { return deleteContents(dir); }
  public static boolean deleteFile(File f) { return f != null && deleteFile(f.getPath()); }
  public static FileOutputStream openOutputStream(File f) throws IOException { return createFileOutputStream(f); }
  public static FileOutputStream openOutputStream(File f, boolean append) throws IOException { return createFileOutputStream(f, append); }
  public static boolean exists(String fileName) { return fileName != null && new File(fileName).exists(); }
  public static Reader getReader(String fileName) throws IOException { return createFileReader(fileName); }

  /** Copies the file to the destination only when nothing is there yet. */
  public static void copyIfMissing(String from, String to) throws IOException {
    if (!exists(to)) {
      copyFile(from, to);
    }
  }
}
