/*
 * Supplies one file-size message pattern through the table the superclass reads.
 */
package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UtilResources_pt extends KindleResourceBundle {
    public UtilResources_pt() {
        // Argument 0 picks the branch by the highest limit not above it: 2048 lands on 1023, so
        // argument 1 prints as KB.
        this.CONTENTS_DEFAULT = new Object[][]{{"file.size.format", "{0, choice, -1#Unknown GB|0#{0,number,integer} BYTES|1023#{1,number,integer} KB|1048575#{2,number,integer} MB|1073741823#{3,number,#.##} GB}"}};
    }
}
