package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * The bundle of key-value pairs containing the GB English resources for this
 * package
 * 
 */
public class UtilResources_en_GB extends KindleResourceBundle {
  /**
   * The choice limits compare against the byte count in {0}. For example, 1023 bytes falls in the
   * "1023#" branch and shows {1}, which is 0 KB with integer division. Only the GB branch shows
   * fractions.
   */
  public UtilResources_en_GB() {
    // File sizes
    // file.size.format - use java.text.MessageFormat format, with
    // {0}: bytes
    // {1}: kilobytes (bytes / 1024)
    // {2}: megabytes (bytes / 1048576)
    // {3}: gigabytes (bytes / 1073741824)
    // A {0} of -1 denotes an unknown file size.
    CONTENTS_DEFAULT = new Object[][] { { "file.size.format", "{0, choice, -1#Unknown GB|0#{0,number,integer} BYTES|1023#{1,number,integer} KB|1048575#{2,number,integer} MB|1073741823#{3,number,#.##} GB}" } };
  }
}
