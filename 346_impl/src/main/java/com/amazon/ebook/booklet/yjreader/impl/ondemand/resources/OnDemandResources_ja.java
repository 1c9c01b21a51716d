package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * Japanese Resources class for On Demand interfaces and apps
 */

public class OnDemandResources_ja extends ListResourceBundle {
   /**
    * Each row is a key followed by its Japanese text. ListResourceBundle looks keys up by exact
    * string, so these keys must match the ones used by the default bundle, or lookups fall back to
    * the parent locale.
    */
   private static final Object[][] CONTENTS = {
         {
               /*
                * Message shown when the on demand asset could not be loaded.
                */
               "ondemand.asset.download.failed",
               "このページを読み込めませんでした。後でもう一度お試しください。"
         },
            
         {
               /*
                * Message shown while a particular page is being downloaded.
                */  
               "ondemand.asset.download.downloadStatus",
               "このページをダウンロード中..."
         },
         
   };
   
   /*
    * (non-Javadoc)
    * 
    * @see java.util.ListResourceBundle#getContents()
    */
   @Override
   protected Object[][] getContents() {
      // Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
      // build its lookup table, so the rows must never be changed at runtime.
      return CONTENTS;
   }
}
