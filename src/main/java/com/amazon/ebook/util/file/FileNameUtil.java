package com.amazon.ebook.util.file;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;

/**
 * Utility for manipulating file names.
 *
 */
public class FileNameUtil {
  private static final Log LOG = Log.getLogger("FileNameUtil");

  private static final String illegalChars = "";

  private static final char minControlChar = '\u0001';
  
  private static final char maxControlChar = '\u001f';

  private static final char replacementChar = '_';
  
  /**
   * Replaces all the illegal chars in the file name with '_'.
   *
   * @param fileName the file name to clean up
   * @return a non-null String with the illegal chars replaced
   * @throws NullPointerException if fileName is null
   */
  public static String sanitizeFileName(String fileName)
      throws NullPointerException {
    return replaceIllegalChars(fileName, replacementChar);
  }
  
  /**
   * Replaces all the illegal chars in the file name with the given
   * character.
   *
   * @param fileName the file name to clean up
   * @param replacementChar The replacement character
   * @return a non-null String with the illegal chars replaced
   * @throws NullPointerException if fileName is null
   * @throws IllegalArgumentException if the replacementChar is an
   * illegal character
   */
  public static String replaceIllegalChars(String fileName, 
                                           char replacementChar) 
      throws IllegalArgumentException, NullPointerException {
    if (fileName == null) {
      throw new NullPointerException("File name may not be null");
    }
    
    if ((illegalChars.indexOf(replacementChar) != -1) || 
         ((minControlChar <= replacementChar) && 
          (replacementChar <= maxControlChar))) {
      throw new IllegalArgumentException
        ("The replacement character is an illegal FAT32 character");
    }

    StringBuffer filteredFileName = new StringBuffer(fileName);

    // Replace all illegal characters
    for (int i = 0; i < filteredFileName.length(); i++) {
      char curChar = filteredFileName.charAt(i);
      if ((illegalChars.indexOf(curChar) != -1) ||
          ((minControlChar <= curChar) && (curChar <= maxControlChar))) {
        filteredFileName.setCharAt(i, replacementChar);
      }
    }
    
    // Replace leading . characters
    for (int i = 0; 
         (i < filteredFileName.length()) && 
             (filteredFileName.charAt(i) == '.');
         i++) {
      filteredFileName.setCharAt(i, replacementChar);
    }
    
    // Strip trailing . and space characters
    for (int i = filteredFileName.length() - 1; i >= 0; i--) {
      char curChar = filteredFileName.charAt(i);
      if ((curChar == '.') || 
          (curChar == ' ')) {
        filteredFileName.deleteCharAt(i);
      } else {
        break;
      }
    }

    return filteredFileName.toString();
  }
  
  /**
   * Returns the extension of the File parameter, or null if one cannot
   * be found.
   */
  public static String getExtension(File f) {
    if (f == null) {
      return null;
    }

    String fileStr = f.getPath();
    int lastIndex = fileStr.lastIndexOf('.');

    if (lastIndex > 0) {
      return fileStr.substring(lastIndex + 1, fileStr.length());
    } else {
      return null;
    }
  }
  
  /**
   * Returns the basename of the File -- i.e., everything before the final
   * "." or file extension character.
   */
  public static String getBasename(File f) {
    if (f == null) {
      return null;
    }

    String fileStr = f.getPath();
    int lastIndex = fileStr.lastIndexOf('.');

    if (lastIndex > 0) {
      return fileStr.substring(0, lastIndex);
    } else {
      return fileStr;
    }
  }

  /**
   * Given a base directory, and an array of "relative" path names, it creates
   * an ArrayList of URLs containing the base directory, and one URL for
   * every file in the specified "relative" paths.
   * 
   * @param baseDir The base directory for this classpath
   * @param paths An array of "relative" path names starting from the base
   * directory. These paths may contain wildcards.
   * @return An ArrayList of class path URLs
   * @throws MalformedURLException If one of the paths results in an incorrect
   * URL.
   */
  public static ArrayList buildClassPathUrls(File baseDir, String[] paths)
      throws MalformedURLException {
    ArrayList classPathUrls = new ArrayList(paths != null ? paths.length + 1 
                                                          : 1);
    
    classPathUrls.add(baseDir.toURL());
    
    if (paths != null && paths.length > 0) {
      String curPath;
      String baseDirString;
      String fullBaseDirString;
      String fileName;
      for (int i = 0; i < paths.length; i++) {
        curPath = fullBaseDirString = baseDirString = fileName = null;
        
        int lastDirIndex = paths[i].lastIndexOf(File.separator);
        if (lastDirIndex > -1) {
          baseDirString = paths[i].substring(0, lastDirIndex + 1);
          fileName = paths[i].substring(lastDirIndex + 1);
        } else {
          baseDirString = "";
          fileName = paths[i];
        }
        
        File baseDir2 = new File(baseDir, baseDirString);
        
        if (baseDir2.exists() && baseDir2.isDirectory()) {
          String[] fileNames = StringUtil.filterByWildcard(fileName,
                                                    baseDir2.list());
          
          for (int j = 0; fileNames != null && j < fileNames.length; j++) {
            classPathUrls.add(new File(baseDir2, fileNames[j]).toURL());
            if (Log.isDebugEnabled()) {
              LOG.debug("Adding " + fileNames[j] + " to classpath");
            }
          }
        }
      }
    }
    
    return classPathUrls;
  }

  public static String toFileName(String fileName) {
    return sanitizeFileName(fileName);
  }

}
