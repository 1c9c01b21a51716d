package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the resources for the Screen Footer.
 */
public class FooterUIResources extends ListResourceBundle {
    
    /**
     * Entries are read by key, so the order of rows has no effect. footer.height is an Integer, so
     * callers must read it with getObject and cast it; getString would throw a ClassCastException.
     */
    private Object[][] footerStrings =
    {
        //height of the footer bar
        { "footer.height",              new Integer(33) },
        
        //Tile Background Asset
        { "footer.tile.asset",          "Home_BttmBarTILE.gif" },
        
        //Blank Tile Background Asset
        { "footer.blank.tile.asset",    "Blank_BttmBarTILE.gif" },
        
    };
   
    /**
     * Overrides ListResourceBundle.getContents.  This method is called by getObject,
     * which is ListResourceBundle's method, which gets an Object for a given key. 
     * 
     *@return the key/value contents of this resource bundle
    */
    protected Object[][] getContents() {
        // The instance field itself is returned, not a copy.
        return footerStrings;
    }
}
