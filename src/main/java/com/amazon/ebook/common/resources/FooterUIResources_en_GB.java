/*
 * Supplies en_GB footer values: an Integer height, read with getObject, and two image asset file
 * names.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class FooterUIResources_en_GB extends ListResourceBundle
{

    /**
     * Instance field, so each bundle builds its own array.
     */
    private Object[][] contents =
    {
        { "footer.height", new Integer(33) },
        { "footer.tile.asset", "Home_BttmBarTILE.gif" },
        { "footer.blank.tile.asset", "Blank_BttmBarTILE.gif" },
    };

    protected Object[][] getContents() {
        return contents;
    }

}
