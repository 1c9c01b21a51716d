/*
 * French footer bundle giving the footer height and the names of its two tile image assets.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class FooterUIResources_fr extends ListResourceBundle{
    
    /**
     * Instance field, not static: each bundle object builds its own array, which getContents
     * returns.
     */
    private Object[][] contents = {
        {"footer.height", new Integer(33)},
        
        {"footer.tile.asset",                 "Home_BttmBarTILE.gif"},
        {"footer.blank.tile.asset",           "Blank_BttmBarTILE.gif"},

    };
    
    protected Object[][] getContents(){
        return contents;
    }
}
