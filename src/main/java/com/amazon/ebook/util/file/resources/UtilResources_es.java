/*
 * Supplies the Spanish file-size format, a choice pattern that chooses on argument 0 and prints
 * the byte, KB, MB or GB argument.
 */
package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UtilResources_es extends KindleResourceBundle
{
    public UtilResources_es()
    {
        CONTENTS_DEFAULT = new Object[][]{{"file.size.format", "{0, choice, -1#Unknown GB|0#{0,number,integer} BYTE(S)|1023#{1,number,integer} KB|1048575#{2,number,integer} MB|1073741823#{3,number,#.##} GB}"}};
    }
}
