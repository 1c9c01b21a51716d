/*
 * Spanish footer settings: an Integer footer height of 33 and two GIF tile asset names.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class FooterUIResources_es  extends ListResourceBundle {
    
    /**
     * Unlike the static arrays in the sibling bundles, this is an instance field, so each bundle
     * object holds its own table.
     */
    private Object[][] contents = {
        {"footer.height", new Integer(33)},
        {"footer.tile.asset", "Home_BttmBarTILE.gif"},
        {"footer.blank.tile.asset", "Blank_BttmBarTILE.gif"}
    };
    
    protected Object[][] getContents() {
        return contents;
    }
}
