package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * Contains resources for ondemand related stuffs. 
 */
public class OnDemandResources_nl extends ListResourceBundle
{
    /**
     * The {0} in the percentage pattern is not filled by the bundle; the caller formats it with
     * the progress value, so 45 gives 45%.
     */
    private static final Object[][] CONTENTS =
        {
        /** OnDemand: download failed */
        {"ondemand.asset.download.failed", "We kunnen deze pagina niet laden. Probeer het later opnieuw."},
        
        /** OnDemand: download progress */
        {"ondemand.asset.download.percentage", "Deze pagina downloaden - {0}%"}, 
        
        /** OnDemand: download progress */
        {"ondemand.asset.download.downloadStatus", "Deze pagina downloaden..."},
        };
    
    /**
     * This is how the class is called by ResourceBundle
     */
    protected Object [][] getContents()
    {
        return CONTENTS;
    }
}
