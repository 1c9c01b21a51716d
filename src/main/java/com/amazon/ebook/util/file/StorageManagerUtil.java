/*
 * Derives a sidecar directory path from a file's parent directory and its name without extension,
 * and formats byte counts through a pattern from a resource bundle.
 */
package com.amazon.ebook.util.file;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.io.File;

public class StorageManagerUtil {
  private static final String sidecarSuffix = "";
  
  private static final long KILOBYTE = 1024L;
  
  private static final long MEGABYTE = KILOBYTE * KILOBYTE;
  
  private static final long GIGABYTE = MEGABYTE * KILOBYTE;
  
  public static String getSidecarDirectory(File file) {
    File fileParent = file.getParentFile();
    
    // The file must have a parent path; for a bare name getParentFile returns null and this line
    // throws NullPointerException.
    StringBuffer result = new StringBuffer(fileParent.getAbsolutePath());
    result.append(File.separatorChar);
    result.append(getBasename(file));
    result.append(sidecarSuffix);
    return result.toString();
  }
  
  public static String getBasename(File file) {
    String fileName = file.getName();
    
    StringBuffer basename = new StringBuffer(fileName);
    
    // For "book.azw" the index is 4, giving "book"; for ".hidden" it is 0, so the whole name is
    // kept; for "a.b.c" the result is "a.b".
    int extIndex = fileName.lastIndexOf('.');

    // No extension separator, or it is the first character
    if (extIndex < 1) {
      extIndex = basename.length();
    }

    return basename.substring(0, extIndex);
  }
  
  public static String formatFileSize(long fileSize) {
    // The pattern receives the byte count, whole kilobytes and megabytes by integer division, and
    // gigabytes as a float; 1536 gives 1536, 1, 0 and about 0.0000014.
    return MessageFormat.format(ResourceBundleUtil.getBundle("com.amazon.ebook.util.file.resources.UtilResources").getString("file.size.format"),
                                new Object[] {new Long(fileSize),
                                new Long(fileSize / KILOBYTE),
                                new Long(fileSize / MEGABYTE),
                                new Float((float)fileSize / (float)GIGABYTE)
    });
  }
  
}
