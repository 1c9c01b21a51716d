package com.amazon.ebook.util.zip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Collection of useful Zip file related utilities.
 */
public class ZipUtil {

  private static final int BUFFER_SIZE = 2048;

  /**
   * Open a zip file and read a text file from within it.
   *
   * @param zipFile
   *          the zip file to open.
   * @param entryName
   *          the name of the entry whose text is to be returned.
   * @return all of the text from the entry, read as UTF-8, with the lines
   *         joined by '\n'.
   * @throws IOException
   */
  public static String readZipEntryText(File zipFile, String entryName)
      throws IOException {
    ZipFile zip = new ZipFile(zipFile);
    StringBuffer sb = new StringBuffer();
    try {
      ZipEntry entry = zip.getEntry(entryName);
      // An entry name that is not in the archive gives a null entry here.
      InputStream input = zip.getInputStream(entry);
      InputStreamReader inputReader = new InputStreamReader(input, "UTF-8");

      BufferedReader reader = new BufferedReader(inputReader);
      try {
        String line = null;
        while ((line = reader.readLine()) != null) {
          // A newline goes only between lines, so the result has no trailing '\n' and a final line
          // break in the entry is lost.
          if (sb.length() > 0) {
            sb.append('\n');
          }
          sb.append(line);
        }
      } finally {
        reader.close();
      }
    } finally {
      zip.close();
    }
    return sb.toString();
  }

  /**
   * Open a zip file and write one of its entries to the target file.
   *
   * @param zipFile
   *          the zip file to open.
   * @param entryName
   *          the name of the entry to extract.
   * @param targetFile
   *          the file the entry is written to.
   * @throws IOException
   */
  public static void extractZipEntry(File zipFile, String entryName,
      File targetFile) throws IOException {
    ZipFile zip = new ZipFile(zipFile);
    try {
      ZipEntry entry = zip.getEntry(entryName);
      InputStream is = zip.getInputStream(entry);
      File ensureExistsDir = targetFile.getParentFile();
      // A target given as a bare file name has no parent, hence the null check.
      if (ensureExistsDir != null && !ensureExistsDir.exists()) {
        ensureExistsDir.mkdirs();
      }
      FileOutputStream fos = new FileOutputStream(targetFile);
      BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER_SIZE);
      int count;
      byte data[] = new byte[BUFFER_SIZE];
      while ((count = is.read(data, 0, BUFFER_SIZE)) != -1) {
        dest.write(data, 0, count);
      }
      dest.flush();
      // Closing the output releases the target file; the entry's input stream is released when the
      // zip file is closed below.
      dest.close();
    }
    finally {
      zip.close();
    }
  }

  /**
   * Open a zip file and extract all of the contents to the specified
   * destination directory.
   *
   * @param zipFile
   *          the zip file to open.
   * @param destDir
   *          the directory where the files should be extracted.
   * @return list of strings representing the paths of each extracted file.
   * @throws ZipException
   * @throws IOException
   */
  public static List unzipAll(File zipFile, File destDir) throws ZipException,
      IOException {
    ZipEntry entry = null;
    List extractedFiles = new LinkedList();

    String destPath = destDir.getCanonicalPath();
    // A canonical root path may already end in the separator, so it is only appended when missing.
    String destPrefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;

    FileInputStream fis = new FileInputStream(zipFile);
    ZipInputStream zipis = new ZipInputStream(new BufferedInputStream(fis));
    File tempFile = null;
    while ((entry = zipis.getNextEntry()) != null) {
      tempFile = new File(destDir, entry.getName());

      // Reject entries that would be written outside the destination directory.
      String tempPath = tempFile.getCanonicalPath();
      // Comparing canonical paths stops an entry such as "../x" or one that leaves through a
      // symbolic link from writing outside destDir; the separator suffix keeps a sibling like
      // "/out2" from passing as inside "/out".
      if (!tempPath.equals(destPath) && !tempPath.startsWith(destPrefix)) {
        zipis.close();
        throw new ZipException("Entry is outside of the destination directory: " + entry.getName());
      }

      if (entry.isDirectory()) {
        if (!tempFile.exists()) {
          tempFile.mkdirs();
        }
      } else {
        // Make sure the file's parent exists before we write it out.
        File ensureExistsDir = tempFile.getParentFile();
        // A new File(destDir, name) always has a parent, so no null check is needed here, unlike
        // in extractZipEntry.
        if (!ensureExistsDir.exists()) {
          ensureExistsDir.mkdirs();
        }

        FileOutputStream fos = new FileOutputStream(tempFile);
        BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER_SIZE);
        int count;
        byte data[] = new byte[BUFFER_SIZE];

        // Reading from the ZipInputStream returns -1 at the end of the current entry, not of the
        // archive, so each file gets only its own bytes.
        while ((count = zipis.read(data, 0, BUFFER_SIZE)) != -1) {
          dest.write(data, 0, count);
        }
        dest.flush();
        dest.close();

        // Only regular files are listed; directory entries are created but not returned.
        extractedFiles.add(tempFile.getPath());
      }
      // Closing the entry moves the stream past any unread data before the next getNextEntry call.
      zipis.closeEntry();
    }
    zipis.close();
    return extractedFiles;
  }
}
