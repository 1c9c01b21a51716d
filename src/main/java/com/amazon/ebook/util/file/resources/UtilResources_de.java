package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * German resources for the util file package; the file size pattern picks its unit by the value
 * passed as argument 0.
 */
public class UtilResources_de extends KindleResourceBundle {

    public UtilResources_de() {
      CONTENTS_DEFAULT = new Object[][] {
          {
              "file.size.format",
              // A file size, shown in bytes, KB, MB or GB depending on its magnitude.
              "{0, choice, -1#Unknown GB|0#{0,number,integer} BYTES|1023#{1,number,integer} "
                  + "KB|1048575#{2,number,integer} MB|1073741823#{3,number,#.##} GB}"
          }
      };
    }
}
