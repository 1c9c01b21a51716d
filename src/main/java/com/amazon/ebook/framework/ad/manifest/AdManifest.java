/*
 * Holds the ads read from one manifest, together with the file's location and character encoding.
 * Both addAd and addAdUnit append to the same untyped list, so that list can hold both item types.
 */
package com.amazon.ebook.framework.ad.manifest;

import com.amazon.ebook.framework.ad.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class AdManifest {

   private List ads;

   public AdManifest() {
      this.ads = new ArrayList();
   }

   public void addAd(ContentItem ad) {
      this.ads.add(ad);
   }

   public String getLocation() {
      return this.location;
   }

   public void setLocation( String loc )
   {
      this.location = loc;
   }

   /**
    * Returns the manifest's own list rather than a copy, so changes made through it change the
    * manifest.
    */
   public List getAds()
   {
      return this.ads;
   }

   public boolean isValid()
   {
      return true;
   }

   private String location;

   /**
    * The file name a manifest is stored under.
    */
   public static final String MANIFEST_FILE_NAME = "ad-manifest.json";


   /** The manifest file's character encoding. */
   private String encoding;

   public void setEncoding( String encoding )
   {
      this.encoding = encoding;
   }

   public String getEncoding()
   {
      return this.encoding;
   }

   /** Adds a parsed ad unit to the manifest's ads. */
   public void addAdUnit( com.amazon.ebook.framework.ad.AdDescriptor adUnit )
   {
      this.ads.add(adUnit);
   }
}
