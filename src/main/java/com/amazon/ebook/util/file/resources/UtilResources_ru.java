/*
 * Defines one Russian file-size pattern: ChoiceFormat shows argument 0 as bytes, or argument 1, 2
 * or 3 as KB, MB or GB, and any negative value as Unknown GB.
 */
package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UtilResources_ru extends KindleResourceBundle {

    public UtilResources_ru() {
        CONTENTS_DEFAULT = new Object[][] {
            {"file.size.format", "{0, choice, -1#Unknown GB|0#{0,number,integer} БАЙТ|1023#{1,number,integer} КБАЙТ|1048575#{2,number,integer} МБАЙТ|1073741823#{3,number,#.##} ГБАЙТ}"} //$NON-NLS-1$ //$NON-NLS-2$
        };
    }

}
