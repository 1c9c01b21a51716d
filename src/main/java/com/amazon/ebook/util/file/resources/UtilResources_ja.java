/*
 * Supplies the Japanese file-size pattern. A choice on argument 0 picks the bytes, KB, MB or GB
 * text and reads arguments 0 to 3, and values below 0 give the unknown-size text.
 */
package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UtilResources_ja extends KindleResourceBundle { 

    public UtilResources_ja() {
        CONTENTS_DEFAULT =
            new Object[][] {
                {"file.size.format", "{0, choice, -1#GB不明|0#{0,number,integer}バイト|1023#{1,number,integer}KB|1048575#{2,number,integer}MB|1073741823#{3,number,#.##}GB}"},
            };
    }
}
